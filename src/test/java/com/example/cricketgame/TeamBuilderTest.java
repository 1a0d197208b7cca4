/*
 * Exercises the team builder against the seed data of BackendStandIn: loading a match, sorting
 * each role tab by credits, points and selected-by, the selection rules and their refusals, the
 * preview, and the captain screen with its save, duplicate and eleven-team limits. Helpers read
 * the screens by walking views: page selects a role tab and returns the ViewPager fragment's view,
 * names and row read the RecyclerView's bound children, and header condenses the counters and
 * eleven slot backgrounds into one comparable string. Player lists arrive through answers posted
 * to the main looper, so every read waits through await or TestSupport.waitUntil.
 */
package com.example.cricketgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.ui.home.CreateTeam_AfterLogin;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The team builder of a match (seed match 1: Strikers v Kings), its preview and its captain screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class TeamBuilderTest {
    /**
     * Tab positions of the role pages in TabLayout order; page also uses them as the pager
     * position in the fragment tag.
     */
    static final int WK = 0, BAT = 1, AR = 2, BOWL = 3;

    @Before
    public void setUp() {
        TestSupport.signedIn();
        // as the match screen sets them before it opens the builder
        MyLiveGameDetails.Mid = "1";
        MyLiveGameDetails.Match = "full";
    }

    @Test
    public void builderShowsMatchAndSortsEachWay() {
        CreateTeam_AfterLogin b = open("1");
        assertEquals("Strikers Kings", text(b, R.id.crtm_onenm) + " " + text(b, R.id.crtm_twonm));
        // A fresh builder: no players, zero per team, 100.0 credits left and no green slot, in the
        // field order header documents.
        assertEquals("0 0 0 100.0 0", header(b));
        assertEquals("WK BAT AR BOWL", tabs(b));
        View wk = page(b, WK);
        // The wait is on Liam Hart, yet Rohan Dev is expected first, so both keeper rows are bound
        // before their order is checked.
        await("keepers", () -> row(wk, "Liam Hart") != null);
        assertEquals(List.of("Rohan Dev", "Strikers", "Sel By 50%", "0", "9"), TestSupport.texts(row(wk, "Rohan Dev")));
        assertEquals(List.of("Rohan Dev", "Liam Hart"), names(wk));

        View bat = page(b, BAT);
        await("batsmen", () -> names(bat).size() == 8);
        // The first tap on the credits header sorts ascending and the second descending; Aman
        // Kale, last at index 7 after the first tap, must head the list after the second.
        sortBy(bat, R.id.filter_cr, "Dev Malhar");   // credits up: 8.5 first
        assertEquals("Aman Kale", names(bat).get(7));
        sortBy(bat, R.id.filter_cr, "Aman Kale");    // down: 10.5 first
        sortBy(bat, R.id.filter_sby, "Noah Finch");  // selected by 0% first
        sortBy(bat, R.id.filter_sby, "Eli Brandt");  // 100% first

        // points differ only once a match is played: match 3
        MyLiveGameDetails.Mid = "3";
        CreateTeam_AfterLogin b2 = open("3");
        View bowl = page(b2, BOWL);
        await("bowlers", () -> names(bowl).size() == 8);
        sortBy(bowl, R.id.filter_point, "Tarun Lal");
        // Ascending by points: the first two bowlers show 0 and the third 4; after the second tap
        // the last of the eight, index 7, shows 0.
        assertEquals(List.of("0", "0", "4"), List.of(point(bowl, 0), point(bowl, 1), point(bowl, 2)));
        sortBy(bowl, R.id.filter_point, "Jatin Suri");
        assertEquals("0", point(bowl, 7));
    }

    @Test
    public void addingCountsAndEachRuleRefuses() {
        CreateTeam_AfterLogin b = open("1");
        // Both the add button PL_add and the card carviewwk are used, so either way of adding is
        // covered.
        tap(b, BAT, "Aman Kale", R.id.PL_add);
        tap(b, BAT, "Sunil Rane", R.id.carviewwk);
        tap(b, BAT, "Kiran Bose", R.id.carviewwk);
        tap(b, BAT, "Owen Pryce", R.id.PL_add);
        tap(b, BAT, "Noah Finch", R.id.carviewwk);
        tap(b, BAT, "Eli Brandt", R.id.carviewwk);
        // Six batsmen, three from each team, cost 57.5 credits together, so 100 − 57.5 leaves 42.5
        // and six of the eleven slots turn green.
        assertEquals("6 3 3 42.5 6", header(b));
        assertEquals("WK BAT(6) AR BOWL", tabs(b));
        assertTrue(picked(b, BAT, "Eli Brandt"));
        // refused also checks that the header and the pick state stay as before, so the cap of six
        // batsmen blocks a seventh without side effects.
        refused(b, BAT, "Dev Malhar", R.id.carviewwk, "You Can Select Only 6 Batsmen");
        tap(b, AR, "Harsh Toor", R.id.carviewwk);
        // Harsh Toor counts for team 1 (3 to 4) and costs 9.5 credits: 42.5 − 9.5 = 33.0.
        assertEquals("7 4 3 33.0 7", header(b));
        // With seven picks and no keeper, an eighth player is refused with the keeper message.
        refused(b, AR, "Vikas Oberoi", R.id.PL_add, "You must select at least 1 Wicket-Keepers.");
        tap(b, WK, "Rohan Dev", R.id.carviewwk);
        tap(b, BOWL, "Jatin Suri", R.id.carviewwk);
        tap(b, BOWL, "Manav Seth", R.id.PL_add);
        // Three more team-1 picks cost 26.5 together (33.0 − 6.5), raising team 1 to seven.
        assertEquals("10 7 3 6.5 10", header(b));
        // Team 1 already holds seven, so another team-1 bowler is refused.
        refused(b, BOWL, "Pranav Goel", R.id.carviewwk, "You can select only 7 from each team.");
        tap(b, BOWL, "Sam Tully", R.id.carviewwk);
        // Sam Tully costs more than the 6.5 left; this refusal is a toast, not a snackbar, and the
        // header stays the same.
        assertEquals("Less Credit..", ShadowToast.getTextOfLatestToast());
        assertEquals("10 7 3 6.5 10", header(b));
        // Dropping Aman Kale refunds his 10.5 credits (6.5 + 10.5 = 17.0) and lowers team 1 to
        // six.
        tap(b, BAT, "Aman Kale", R.id.carviewwk);   // a second tap drops him again
        assertFalse(picked(b, BAT, "Aman Kale"));
        assertEquals("9 6 3 17.0 9", header(b));
        tap(b, BOWL, "Sam Tully", R.id.carviewwk);
        tap(b, BOWL, "Dan Royce", R.id.carviewwk);
        // Sam Tully and Dan Royce, both of team 2, use exactly the 17.0 left, filling all eleven
        // slots with no credit remaining.
        assertEquals("11 6 5 0.0 11", header(b));
        // With eleven picked, a twelfth is refused with the continue prompt.
        refused(b, AR, "Ben Marsh", R.id.carviewwk, "11 player selected,tap continue.");

        b.findViewById(R.id.removeallteam).performClick();
        // Confirming remove-all restarts the builder rather than clearing it in place: the old
        // activity finishes and a new start is recorded.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.advance(0);
        Intent again = shadowOf(b).getNextStartedActivity();
        assertTrue(b.isFinishing());
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0); // the new screen answers b's caller
        // The recorded restart intent is built into a new builder so its empty state can be
        // checked.
        CreateTeam_AfterLogin cleared = Robolectric.buildActivity(CreateTeam_AfterLogin.class, again).setup().get();
        // The restarted builder loads its match again, so the same wait as in open is needed
        // before reading it.
        TestSupport.waitUntil("match", () -> CreateTeam_AfterLogin.team1.getText().length() > 0);
        assertEquals("0 0 0 100.0 0", header(cleared));
        assertFalse(picked(cleared, BAT, "Sunil Rane"));
        // Three team-1 all-rounders and one of team 2 use 36.5 credits, leaving 63.5.
        pick(cleared, AR, "Harsh Toor", AR, "Vikas Oberoi", AR, "Nikhil Rawal", AR, "Ryan Coles");
        assertEquals("4 3 1 63.5 4", header(cleared));
        // A fifth all-rounder is refused by the cap of four.
        refused(cleared, AR, "Adam Wills", R.id.PL_add, "You Can Select Only 4 All-Rounders");
    }

    @Test
    public void previewShowsPicksInTheirRoleRows() {
        CreateTeam_AfterLogin b = open("1");
        // One pick per role; the preview must list each role heading followed by its picks with
        // their credits, in keeper, batsman, all-rounder, bowler order.
        pick(b, WK, "Liam Hart", BAT, "Aman Kale", BAT, "Owen Pryce", AR, "Ryan Coles", BOWL, "Tom Keane");
        b.findViewById(R.id.btpreview).performClick();
        TeamPreview p = Robolectric.buildActivity(TeamPreview.class, shadowOf(b).getNextStartedActivity()).setup().get();
        assertEquals(List.of("Wicket-Keepers", "Liam Hart", "9 Cr", "Batsmen", "Aman Kale", "10.5 Cr", "Owen Pryce", "10 Cr",
                "All-Rounders", "Ryan Coles", "10 Cr", "Bowlers", "Tom Keane", "8.5 Cr"), TestSupport.texts(p.getWindow().getDecorView()));
    }

    @Test
    public void captainsThenSaveRepeatAndLimit() {
        CreateTeam_AfterLogin b = open("1");
        // Continuing with fewer than eleven players gives a toast and starts nothing.
        b.findViewById(R.id.btconti).performClick();
        assertEquals("Select 11 player..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(b).getNextStartedActivity());
        // seed team 1 of the user (captain Aman Kale, vice-captain Harsh Toor), in an order the rules accept
        pick(b, WK, "Rohan Dev", BAT, "Aman Kale", BAT, "Sunil Rane", BAT, "Eli Brandt", BAT, "Max Doyle", AR, "Harsh Toor",
                BOWL, "Jatin Suri", BOWL, "Tom Keane", BOWL, "Joe Lyle", AR, "Adam Wills", AR, "Ben Marsh");
        // With eleven picked, continue starts the captain screen for a result, which is handed
        // back to b further down.
        b.findViewById(R.id.btconti).performClick();
        Intent toCaptains = shadowOf(b).getNextStartedActivityForResult().intent;
        assertEquals(SetCaptains_AfterLogin.class.getName(), toCaptains.getComponent().getClassName());

        Activity c = Robolectric.buildActivity(SetCaptains_AfterLogin.class, toCaptains).setup().get();
        // The tall screen set in @Config lets all eleven captain rows be laid out at once, so
        // captainRow can find any of them.
        assertEquals(11, ((RecyclerView) c.findViewById(R.id.matcheslist_2)).getChildCount());
        // rows late in the list: their holders are the ones the list keeps and binds again to other rows
        badge(c, "Adam Wills", R.id.CP_captain);
        // Only one captain is kept: choosing Ben Marsh moves the 2x badge off Adam Wills, and
        // badges checks that no other row still shows it.
        badge(c, "Ben Marsh", R.id.CP_captain);
        assertEquals("[Ben Marsh] []", badges(c));
        c.findViewById(R.id.btsaveteam).performClick();
        // Saving with a captain but no vice-captain is refused.
        assertEquals("Set Captain/Voice Captain", ShadowToast.getTextOfLatestToast());
        badge(c, "Jatin Suri", R.id.CP_voice_cap);
        badge(c, "Tom Keane", R.id.CP_voice_cap);
        assertEquals("[Ben Marsh] [Tom Keane]", badges(c));
        c.findViewById(R.id.btsaveteam).performClick();
        TestSupport.waitUntil("saved", c::isFinishing);
        assertEquals("Team Added Successfully !", ShadowToast.getTextOfLatestToast());
        // A successful save finishes with code 23; receiveResult delivers that result to b
        // directly, which must then finish with code 3 and MESSAGE done.
        assertEquals(23, shadowOf(c).getResultCode());
        shadowOf(b).receiveResult(toCaptains, 23, shadowOf(c).getResultIntent());
        assertTrue(b.isFinishing());
        assertEquals(3, shadowOf(b).getResultCode());
        assertEquals("done", shadowOf(b).getResultIntent().getStringExtra("MESSAGE"));

        // A fresh captain screen from the same intent, saved with the captain and vice-captain of
        // the team just saved, is refused as a duplicate.
        assertEquals("You have already created this team! ", snack(save(SetCaptains_AfterLogin.class, toCaptains, "Ben Marsh", "Tom Keane")));
        // the user now has 2 teams for this match; 9 more fill the 11
        String[] pairs = {"Rohan Dev", "Aman Kale", "Rohan Dev", "Sunil Rane", "Rohan Dev", "Eli Brandt", "Rohan Dev", "Max Doyle",
                "Aman Kale", "Rohan Dev", "Aman Kale", "Sunil Rane", "Aman Kale", "Eli Brandt", "Aman Kale", "Max Doyle", "Eli Brandt", "Rohan Dev"};
        // Nine captain and vice-captain pairs, each different from the saved teams, make nine more
        // teams; every one of these saves must finish its screen.
        for (int i = 0; i < pairs.length; i += 2) {
            assertTrue(save(SetCaptains_AfterLogin.class, toCaptains, pairs[i], pairs[i + 1]).isFinishing());
        }
        // A twelfth team for the match is refused.
        assertEquals("You can create 11 team only! ", snack(save(SetCaptains_AfterLogin.class, toCaptains, "Eli Brandt", "Aman Kale")));
    }

    @Test
    public void sortHeadersBeforeThePlayersArrive_leavingBeforeTheRequestsFailIsQuiet() throws Exception {
        // While silentBackend is open, the builder's requests get no answer, so the headers are
        // tapped on empty lists and the activity is destroyed with requests still waiting; closing
        // then makes them fail after the activity is gone, and the test passes only if nothing
        // throws.
        try (AutoCloseable network = TestSupport.silentBackend()) {
            ActivityController<CreateTeam_AfterLogin> c = Robolectric.buildActivity(CreateTeam_AfterLogin.class, new Intent().putExtra("mid", "1")).setup();
            tapEachSortHeader(c.get());
            c.pause().stop().destroy();
        }
    }

    /** Taps each sort header of each role tab twice. */
    static void tapEachSortHeader(AppCompatActivity a) {
        // Each header appears twice so both sort directions run; the 20 ms step lets posted work
        // run between taps.
        for (int tab : new int[]{WK, BAT, AR, BOWL}) {
            View page = page(a, tab);
            for (int header : new int[]{R.id.filter_cr, R.id.filter_point, R.id.filter_sby, R.id.filter_cr, R.id.filter_point, R.id.filter_sby}) {
                page.findViewById(header).performClick();
                TestSupport.advance(20);
            }
        }
    }

    @Test
    public void countdownsStopWhenBuilderAndCaptainScreenClose() {
        // Both screens are opened and awaited until their titles show a countdown ending in "s
        // left".
        ActivityController<CreateTeam_AfterLogin> b = Robolectric.buildActivity(CreateTeam_AfterLogin.class, new Intent().putExtra("mid", "2")).setup();
        ActivityController<SetCaptains_AfterLogin> c = Robolectric.buildActivity(SetCaptains_AfterLogin.class).setup();
        TestSupport.waitUntil("countdowns", () -> b.get().getTitle().toString().endsWith("s left")
                && c.get().getTitle().toString().endsWith("s left"));
        c.pause().stop().destroy();
        b.pause().stop().destroy();
        // After both are destroyed, nothing may still be scheduled on the main looper, so their
        // countdowns must have stopped.
        TestSupport.assertNothingScheduled();
    }

    /** Opens a new captain screen, picks captain and vice-captain (null keeps the shown one), saves and waits for the answer. */
    static Activity save(Class<? extends Activity> screen, Intent toCaptains, String captain, String vice) {
        // Each call builds a fresh captain screen from the same intent, as a new open of that
        // screen would.
        Activity c = Robolectric.buildActivity(screen, toCaptains).setup().get();
        if (captain != null) badge(c, captain, R.id.CP_captain);
        if (vice != null) badge(c, vice, R.id.CP_voice_cap);
        c.findViewById(R.id.btsaveteam).performClick();
        // The screen either finishes on success or shows a snackbar on refusal; callers tell the
        // two apart.
        TestSupport.waitUntil("answer", () -> c.isFinishing() || snack(c) != null);
        return c;
    }

    static CreateTeam_AfterLogin open(String mid) {
        CreateTeam_AfterLogin b = Robolectric.buildActivity(CreateTeam_AfterLogin.class, new Intent().putExtra("mid", mid)).setup().get();
        // The match names are set only once the network answer arrives, so the wait is on team 1's
        // name becoming non-empty.
        TestSupport.waitUntil("match", () -> CreateTeam_AfterLogin.team1.getText().length() > 0);
        return b;
    }

    /** Waits while letting the main looper's clock run, so layout passes and filters happen. */
    static void await(String what, BooleanSupplier condition) {
        // The advance runs inside the condition, so every polling round also moves the paused
        // clock and lets delayed layout and filter work finish.
        TestSupport.waitUntil(what, () -> {
            TestSupport.advance(20);
            return condition.getAsBoolean();
        });
    }

    /** Selects the role tab and gives its page. */
    static View page(AppCompatActivity a, int tab) {
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(tab).select();
        TestSupport.advance(20);
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and
        // position, so the page is found by that tag.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab).getView();
    }

    static View row(View page, String name) {
        RecyclerView list = page.findViewById(R.id.matcheslist_1);
        int at = names(page).indexOf(name);
        // Names and children share index order, so the index maps to the child view; only rows the
        // list has laid out are found.
        return at < 0 ? null : list.getChildAt(at);
    }

    static List<String> names(View page) {
        RecyclerView list = page.findViewById(R.id.matcheslist_1);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(R.id.PL_nm)).getText().toString());
        return out;
    }

    static String point(View page, int position) {
        return ((TextView) ((RecyclerView) page.findViewById(R.id.matcheslist_1)).getChildAt(position).findViewById(R.id.PL_point)).getText().toString();
    }

    static void sortBy(View page, int header, String first) {
        page.findViewById(header).performClick();
        // An empty list makes get(0) throw, which waitUntil counts as not yet holding.
        await(first + " first", () -> first.equals(names(page).get(0)));
    }

    /** Taps the player's card or add button on the role tab. */
    static void tap(AppCompatActivity a, int tab, String name, int view) {
        View page = page(a, tab);
        await(name, () -> row(page, name) != null);
        row(page, name).findViewById(view).performClick();
        TestSupport.advance(20);
    }

    /** Taps (tab, name) pairs, each one expected to be added. */
    static void pick(AppCompatActivity a, Object... tabAndName) {
        for (int i = 0; i < tabAndName.length; i += 2) {
            tap(a, (Integer) tabAndName[i], (String) tabAndName[i + 1], R.id.carviewwk);
            // The player's name is the failure message, pointing at the pick that was not made.
            assertTrue((String) tabAndName[i + 1], picked(a, (Integer) tabAndName[i], (String) tabAndName[i + 1]));
        }
    }

    /** The players the role tab marks as picked. */
    static List<String> picks(AppCompatActivity a, int tab) {
        View page = page(a, tab);
        await("players", () -> !names(page).isEmpty());
        List<String> out = new ArrayList<>();
        for (String name : names(page)) {
            // A pick is recognised by its row's remove control being visible.
            if (row(page, name).findViewById(R.id.PL_remove).getVisibility() == View.VISIBLE) out.add(name);
        }
        return out;
    }

    static boolean picked(AppCompatActivity a, int tab, String name) {
        return picks(a, tab).contains(name);
    }

    static void refused(AppCompatActivity a, int tab, String name, int view, String message) {
        String before = header(a);
        tap(a, tab, name, view);
        // The snackbar may appear after posted work, so its text is awaited.
        await(message, () -> message.equals(snack(a)));
        assertEquals(before, header(a));
        assertFalse(picked(a, tab, name));
        // Without this wait, the next refused or snack call could still read this snackbar's text.
        TestSupport.advance(4000);   // the snackbar goes
    }

    /** Players, team-1 count, team-2 count, credit left, green slots. */
    static String header(Activity a) {
        int green = 0;
        int[] slots = {R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5, R.id.txt6, R.id.txt7, R.id.txt8, R.id.txt9, R.id.txt10, R.id.txt11};
        for (int id : slots) {
            // A slot counts as green when its background was inflated from shape_green, read
            // through Robolectric's drawable shadow.
            if (shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.shape_green) green++;
        }
        return text(a, R.id.tpl_count) + " " + text(a, R.id.crtm_onecount) + " " + text(a, R.id.crtm_twocount) + " "
                + text(a, R.id.crtm_totalcr) + " " + green;
    }

    static String tabs(Activity a) {
        TabLayout tabs = a.findViewById(R.id.tabs);
        return tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText() + " " + tabs.getTabAt(3).getText();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar shown, or null. */
    static String snack(Activity a) {
        TextView shown = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Searching from the decor view finds the snackbar wherever it is attached.
        return shown == null ? null : shown.getText().toString();
    }

    /** The captain-screen row of the player. */
    static View captainRow(Activity c, String name) {
        RecyclerView list = c.findViewById(R.id.matcheslist_2);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.CP_nm)).getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    static void badge(Activity c, String name, int which) {
        captainRow(c, name).findViewById(which).performClick();
        TestSupport.advance(20);
    }

    /** The rows showing "2x", then those showing "1.5x"; every other row must show the plain "C" and "VC". */
    static String badges(Activity c) {
        RecyclerView list = c.findViewById(R.id.matcheslist_2);
        List<String> captains = new ArrayList<>(), vices = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            String name = ((TextView) r.findViewById(R.id.CP_nm)).getText().toString();
            String cap = ((TextView) r.findViewById(R.id.CP_captain)).getText().toString();
            String vice = ((TextView) r.findViewById(R.id.CP_voice_cap)).getText().toString();
            // Every row without the badge must show the plain label, so a recycled holder that
            // kept 2x or 1.5x fails here.
            if (cap.equals("2x")) captains.add(name); else assertEquals("C", cap);
            if (vice.equals("1.5x")) vices.add(name); else assertEquals("VC", vice);
        }
        return captains + " " + vices;
    }
}
