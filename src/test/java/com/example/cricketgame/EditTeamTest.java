/*
 * Exercises the edit and copy flows for the signed-in user's team 1 of match 1, starting from the
 * My Teams tab of MyLiveGameDetails. It reuses TeamBuilderTest's helpers to read and change
 * selections. A test taps an icon on the team row, builds Edit_Team from the intent that tap
 * started, moves on to SetCaptains_Edit and saves. Because each activity is built on its own,
 * assertReturned passes results up the chain by hand with receiveResult. Other tests cover
 * clearing the team, sort headers with a silent backend, and stopping countdown timers; the
 * class-wide large screen lets lists lay out all their rows.
 */
package com.example.cricketgame;

import static com.example.cricketgame.TeamBuilderTest.AR;
import static com.example.cricketgame.TeamBuilderTest.BAT;
import static com.example.cricketgame.TeamBuilderTest.BOWL;
import static com.example.cricketgame.TeamBuilderTest.WK;
import static com.example.cricketgame.TeamBuilderTest.badges;
import static com.example.cricketgame.TeamBuilderTest.header;
import static com.example.cricketgame.TeamBuilderTest.pick;
import static com.example.cricketgame.TeamBuilderTest.picked;
import static com.example.cricketgame.TeamBuilderTest.picks;
import static com.example.cricketgame.TeamBuilderTest.save;
import static com.example.cricketgame.TeamBuilderTest.snack;
import static com.example.cricketgame.TeamBuilderTest.tap;
import static com.example.cricketgame.TestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.List;
import java.util.stream.Collectors;

/** Editing and copying the signed-in user's seed team 1 of match 1, opened from My Teams of the match screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class EditTeamTest {
    private MyLiveGameDetails match;

    @Before
    public void setUp() {
        TestSupport.signedIn();
        openMyTeams();
    }

    private void openMyTeams() {
        // Opens match 1 and switches to its third tab, My Teams, then waits until at least one
        // team row is laid out.
        match = Robolectric.buildActivity(MyLiveGameDetails.class, new Intent().putExtra("mid", "1").putExtra("match", "full")).setup().get();
        ((TabLayout) match.findViewById(R.id.tabs_live)).getTabAt(2).select();
        TeamBuilderTest.await("my teams", () -> teams().getChildCount() > 0);
    }

    @Test
    public void editLoadsSavedTeamAndUpdatesIt() {
        Intent toEdit = open(R.id.edit_team);
        Edit_Team e = loaded(toEdit);
        // The header reads players picked, picks from the first and second side, credits left, and
        // then a count that tracks the first field; the saved team has 0.5 credits spare.
        assertEquals("11 5 6 0.5 11", header(e));
        assertEquals("WK(1) BAT(4) AR(3) BOWL(3)", TeamBuilderTest.tabs(e));
        assertEquals("[Rohan Dev] [Aman Kale, Sunil Rane, Eli Brandt, Max Doyle] [Harsh Toor, Adam Wills, Ben Marsh] [Jatin Suri, Tom Keane, Joe Lyle]",
                picks(e, WK) + " " + picks(e, BAT) + " " + picks(e, AR) + " " + picks(e, BOWL));

        // Dropping a picked second-side batsman returns his 8.5 credits: 0.5 becomes 9.0, and that
        // side falls from 6 to 5.
        tap(e, BAT, "Max Doyle", R.id.carviewwk);
        assertEquals("10 5 5 9.0 10", header(e));
        // Adding a first-side batsman costs 9.0 credits, leaving 0.0 and eleven players again.
        tap(e, BAT, "Kiran Bose", R.id.PL_add);
        assertEquals("11 6 5 0.0 11", header(e));
        Intent toCaptains = next(e, SetCaptains_Edit.class);
        Activity c = Robolectric.buildActivity(SetCaptains_Edit.class, toCaptains).setup().get();
        // Badges list the captain, then the vice-captain.
        assertEquals("[Aman Kale] [Harsh Toor]", badges(c));
        TeamBuilderTest.badge(c, "Jatin Suri", R.id.CP_captain);
        // Making a second player captain replaces the first, so only the last choice holds the
        // badge.
        TeamBuilderTest.badge(c, "Tom Keane", R.id.CP_captain);
        assertEquals("[Tom Keane] [Harsh Toor]", badges(c));
        c.findViewById(R.id.btsaveteam).performClick();
        // The save reply arrives asynchronously, and the captain screen finishes once it does.
        TestSupport.waitUntil("saved", c::isFinishing);
        assertEquals("Team Updated Successfully !", ShadowToast.getTextOfLatestToast());
        assertReturned(e, toCaptains, c, toEdit);

        // My Teams reloads after receiving the result and must show the new captain.
        TestSupport.waitUntil("changed team", () -> TestSupport.texts(teams()).contains("Tom Keane"));
        // The row reads the team name, each side with its pick count, the captain and
        // vice-captain, then the role counts.
        assertEquals(List.of("Arjun(Team 1)", "Strikers", "6", "Kings", "5", "C", "Tom Keane", "VC", "Harsh Toor",
                "WK 1", "BAT 4", "AR 3", "BOWL 3"), TestSupport.texts(teams()));
    }

    @Test
    public void copyLoadsSameTeamAndAddsNewOne() {
        Intent toCopy = open(R.id.copy_team);
        // The copy icon starts the same screen with "for" set to "copy".
        assertEquals("copy", toCopy.getStringExtra("for"));
        Edit_Team e = loaded(toCopy);
        assertEquals("11 5 6 0.5 11", header(e));
        assertTrue(picked(e, BOWL, "Joe Lyle"));
        Intent toCaptains = next(e, SetCaptains_Edit.class);
        // Saving with no new captain or vice-captain chosen is refused, because the copy equals an
        // existing team.
        assertEquals("You have already created this team! ", snack(save(SetCaptains_Edit.class, toCaptains, null, null)));
        // Choosing a different captain makes the copy distinct, so it saves.
        Activity c = save(SetCaptains_Edit.class, toCaptains, "Max Doyle", null);
        assertTrue(c.isFinishing());
        assertEquals("Team Clone Successfully !", ShadowToast.getTextOfLatestToast());
        assertReturned(e, toCaptains, c, toCopy);

        TestSupport.waitUntil("two teams", () -> teams().getChildCount() == 2);
        // The tab title counts the teams.
        assertEquals("My Teams(2)", ((TabLayout) match.findViewById(R.id.tabs_live)).getTabAt(2).getText());
        // The copy appears second as the user's Team 2 with the new captain, while the original
        // keeps its own.
        assertTrue(TestSupport.texts(teams().getChildAt(1)).containsAll(List.of("Arjun(Team 2)", "Max Doyle", "Harsh Toor")));
        assertTrue(TestSupport.texts(teams().getChildAt(0)).containsAll(List.of("Arjun(Team 1)", "Aman Kale")));
    }

    @Test
    public void previewAndClearKeepTheTeam() {
        Edit_Team e = loaded(open(R.id.edit_team));
        // The preview lists section headings and places the C and VC badges just before their
        // players.
        assertEquals(List.of("Wicket-Keepers", "Rohan Dev", "Batsmen", "C", "Aman Kale", "Sunil Rane", "Eli Brandt", "Max Doyle",
                "All-Rounders", "VC", "Harsh Toor", "Adam Wills", "Ben Marsh", "Bowlers", "Jatin Suri", "Tom Keane", "Joe Lyle"), preview(e));

        e.findViewById(R.id.removeallteam).performClick();
        // Confirming the clear restarts the editor with a new intent and finishes this one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.advance(0);
        Intent again = shadowOf(e).getNextStartedActivity();
        assertTrue(e.isFinishing());
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0); // the new screen answers My Teams
        Edit_Team cleared = Robolectric.buildActivity(Edit_Team.class, again).setup().get();
        // Edit_Team.team1 is static and is filled by the match request, so it shows that the new
        // screen has loaded.
        TestSupport.waitUntil("match", () -> Edit_Team.team1.getText().length() > 0);
        // Nothing is picked and the full 100 credits are left.
        assertEquals("0 0 0 100.0 0", header(cleared));
        assertFalse(picked(cleared, WK, "Rohan Dev"));
        cleared.findViewById(R.id.btconti).performClick();
        // Continuing with fewer than eleven players only shows a toast.
        assertEquals("Select 11 player..", ShadowToast.getTextOfLatestToast());

        pick(cleared, WK, "Liam Hart", BAT, "Owen Pryce", BAT, "Noah Finch", BAT, "Kiran Bose", BAT, "Dev Malhar",
                AR, "Vikas Oberoi", BOWL, "Sam Tully", BOWL, "Dan Royce", BOWL, "Pranav Goel", AR, "Nikhil Rawal", AR, "Ryan Coles");
        // These eleven picks leave 1.5 credits.
        assertEquals("11 5 6 1.5 11", header(cleared));
        assertEquals(List.of("Wicket-Keepers", "Liam Hart", "Batsmen", "Owen Pryce", "Noah Finch", "Kiran Bose", "Dev Malhar",
                "All-Rounders", "Vikas Oberoi", "Nikhil Rawal", "Ryan Coles", "Bowlers", "Sam Tully", "Dan Royce", "Pranav Goel"), preview(cleared));
        // Saving from a cleared edit still updates the same team rather than adding one.
        Activity c = save(SetCaptains_Edit.class, next(cleared, SetCaptains_Edit.class), "Owen Pryce", "Noah Finch");
        assertTrue(c.isFinishing());
        assertEquals("Team Updated Successfully !", ShadowToast.getTextOfLatestToast());

        openMyTeams();   // the same team, changed
        // Still one team, now with the new picks.
        assertEquals(1, teams().getChildCount());
        assertTrue(TestSupport.texts(teams()).containsAll(List.of("Arjun(Team 1)", "Owen Pryce", "Noah Finch", "WK 1", "BAT 4", "AR 3", "BOWL 3")));
    }

    @Test
    public void sortHeadersBeforeThePlayersArrive_leavingBeforeTheRequestsFailIsQuiet() throws Exception {
        // The silent backend keeps the players from arriving, so the sort headers are tapped on
        // empty lists and the screen is closed before the requests fail.
        try (AutoCloseable network = TestSupport.silentBackend()) {
            Intent in = new Intent().putExtra("tid", "1").putExtra("mid", "1").putExtra("for", "edit");
            ActivityController<Edit_Team> c = Robolectric.buildActivity(Edit_Team.class, in).setup();
            TeamBuilderTest.tapEachSortHeader(c.get());
            c.pause().stop().destroy();
        }
    }

    @Test
    public void countdownsStopWhenEditAndCaptainScreenClose() {
        // the user's team for match 2, which starts in three hours
        assertTrue(post("https://backend.example/MobileApp/adduserteam.php",
                "mid=2&uid=101&type=full&pids=25,26,27,28,38,30,42,33,34,45,46,&capt=26,30").contains("yes"));
        Intent in = new Intent().putExtra("tid", "14").putExtra("mid", "2").putExtra("for", "edit");
        ActivityController<Edit_Team> e = Robolectric.buildActivity(Edit_Team.class, in).setup();
        // Waits on Edit_Team's static total until the saved team has loaded.
        TestSupport.waitUntil("team", () -> "11".contentEquals(Edit_Team.txttotalplayer.getText()));
        // The captain screen is built without an intent, yet its title must still show a
        // countdown.
        ActivityController<SetCaptains_Edit> c = Robolectric.buildActivity(SetCaptains_Edit.class).setup();
        TestSupport.waitUntil("countdowns", () -> e.get().getTitle().toString().endsWith("s left")
                && c.get().getTitle().toString().endsWith("s left"));
        // Closing both screens must cancel their timers, which assertNothingScheduled checks.
        c.pause().stop().destroy();
        e.pause().stop().destroy();
        TestSupport.assertNothingScheduled();
    }

    private RecyclerView teams() {
        return match.findViewById(R.id.myteams_list);
    }

    /** Taps the icon on the first team of My Teams and gives the screen it starts. */
    private Intent open(int icon) {
        teams().getChildAt(0).findViewById(icon).performClick();
        // The edit and copy icons start Edit_Team for a result, naming team 1 of match 1.
        Intent in = shadowOf(match).getNextStartedActivityForResult().intent;
        assertEquals(Edit_Team.class.getName(), in.getComponent().getClassName());
        assertEquals("1 1", in.getStringExtra("tid") + " " + in.getStringExtra("mid"));
        return in;
    }

    private static Edit_Team loaded(Intent in) {
        Edit_Team e = Robolectric.buildActivity(Edit_Team.class, in).setup().get();
        // Waits on two static views of Edit_Team: the total reaching 11 shows the saved team has
        // loaded, and team1 shows the match details have.
        TestSupport.waitUntil("saved team", () -> "11".contentEquals(Edit_Team.txttotalplayer.getText()) && Edit_Team.team1.getText().length() > 0);
        return e;
    }

    private static Intent next(Activity a, Class<?> screen) {
        // Taps continue and returns the intent of the screen it started for a result, after
        // checking which screen that was.
        a.findViewById(R.id.btconti).performClick();
        Intent in = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), in.getComponent().getClassName());
        return in;
    }

    /** What the preview of the current selection shows, credits left out. */
    private static List<String> preview(Activity e) {
        e.findViewById(R.id.btpreview).performClick();
        TeamPreview_Edit p = Robolectric.buildActivity(TeamPreview_Edit.class, shadowOf(e).getNextStartedActivity()).setup().get();
        // Credit values end in " Cr" and are dropped, so the list holds only names, headings and
        // badges.
        return TestSupport.texts(p.getWindow().getDecorView()).stream().filter(t -> !t.endsWith(" Cr")).collect(Collectors.toList());
    }

    /** The captain screen answers "done" to the edit screen, which answers "done" with result 3 to My Teams. */
    private void assertReturned(Edit_Team e, Intent toCaptains, Activity c, Intent toEdit) {
        // Result code 2 from the captain screen is fed to the edit screen, which must then finish
        // with code 3 and the "done" message; that result is then passed on to My Teams.
        assertEquals(2, shadowOf(c).getResultCode());
        shadowOf(e).receiveResult(toCaptains, 2, shadowOf(c).getResultIntent());
        assertTrue(e.isFinishing());
        assertEquals(3, shadowOf(e).getResultCode());
        assertEquals("done", shadowOf(e).getResultIntent().getStringExtra("MESSAGE"));
        shadowOf(match).receiveResult(toEdit, 3, shadowOf(e).getResultIntent());
    }
}
