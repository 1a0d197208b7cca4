/*
 * Drives the pre-start match screen, MyLiveGameDetails, under Robolectric as a signed-in user.
 * Each test opens the screen for one match id, waits for rows that load over the network, clicks
 * views and checks the Intents that get started along with their extras. Joining a contest goes
 * through AddBalance: the test checks its fee, bonus and balance texts and then picks a team in
 * the dialog that teamDialog opens. Some tests set static fields on MyLiveGameDetails or
 * ContestsListFragments before building a screen, and tab checks read the static
 * MyLiveGameDetails.tabLayout. Calls to post act as other users, changing backend data partway
 * through a test.
 */
package com.example.cricketgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.example.cricketgame.TestSupport.post;
import static com.example.cricketgame.TestSupport.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.example.cricketgame.ui.home.ContestsListFragments;
import com.example.cricketgame.ui.home.CreateTeam_AfterLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The match screen before the start: contests, joining one, my contests, my teams, the deadline. */
@RunWith(RobolectricTestRunner.class)
public class MatchScreenTest {
    /**
     * Kept from setUp so that a test can switch the stored user id to a user with other data, such
     * as "104".
     */
    private Context context;

    @Before
    public void setUp() {
        // Every test starts signed in, and the other users' data is set up relative to this user.
        context = TestSupport.signedIn();
    }

    @Test
    public void openingMatchShowsTeamsDaysLeftAndContestsByCategoryAndRefreshReloads() throws Exception {
        // Match 1 has a full set of contests in every category, and the signed-in user already has
        // a team and a joined contest in it.
        MyLiveGameDetails live = open("1");
        assertEquals("Strikers vs Kings", text(live, R.id.matchnm));
        // Matching either 1 or 2 keeps the check stable whichever side of a day boundary the run
        // happens to fall on.
        assertTrue(text(live, R.id.match_times).matches("[12] day left")); // whole days, truncated
        View mega = card(live, R.id.list_mega, 0);
        List<String> t = TestSupport.texts(mega);
        // Passing t.toString() as the message prints every text on the card when the check fails.
        assertTrue(t.toString(), t.containsAll(List.of("₹32000", "₹49", "998 Spots left", "1000 Spots", "₹5000", "Bonus 10%", "Guaranteed")));
        // Every one of the seven category sections must be visible for this match, not only the
        // ones checked row by row.
        for (int lay : new int[]{R.id.lay_mega, R.id.lay_hot, R.id.lay_head, R.id.lay_champ, R.id.lay_all, R.id.lay_more, R.id.lay_practice})
            assertEquals(View.VISIBLE, live.findViewById(lay).getVisibility());
        assertTrue(TestSupport.texts(card(live, R.id.list_practice, 0)).containsAll(List.of("Practice Contest", "Join", "Glory awaits!")));
        // The in/out player line stays hidden for match 1, which is the opposite of match 2 in the
        // next test.
        assertEquals(View.GONE, live.findViewById(R.id.in_out_linear_out).getVisibility());
        // Nobody has joined the hot contest yet, so its joined share starts at 0%.
        assertEquals("0%", text(card(live, R.id.list_hot, 0), R.id.CON_jp));

        // another user joins the hot contest; pulling down reloads the list
        assertEquals("yes", post("https://backend.example/MobileApp/joincontests.php", "cid=2&uid=102&tid=2"));
        // Pulling this layout reloads the contest lists from the backend, which now includes the
        // other user's join.
        SwipeRefreshLayout swip = live.findViewById(R.id.swiperefresh_contest);
        TestSupport.pullToRefresh(swip);
        // The reload finishes asynchronously, so the test polls until the row shows 49 spots left,
        // one fewer than the 50 total.
        TestSupport.waitUntil("reloaded hot contest", () -> text(card(live, R.id.list_hot, 0), R.id.CON_tjoin).equals("49 Spots left"));
        // Worked example: 1 of 50 spots taken is 1/50, which is 2%. The progress bar below takes
        // the same 2.
        assertEquals("2%", text(card(live, R.id.list_hot, 0), R.id.CON_jp));
        assertEquals(2, ((ProgressBar) card(live, R.id.list_hot, 0).findViewById(R.id.CON_prog)).getProgress());
        // Checked after the data so that a reload which updates the rows but leaves the spinner
        // running still fails.
        TestSupport.waitUntil("spinner off", () -> !swip.isRefreshing());
    }

    @Test
    public void matchWithoutTeamsShowsInOutLineAndLeadsToTeamCreation() {
        // Set to 1 ahead of time so that the wait below proves the screen itself brought the team
        // count down to 0 for a match with no team.
        ContestsListFragments.Noof = 1;
        MyLiveGameDetails live = open("2");
        // The countdown starts at about three hours. A tick may pass before the check, so 2h 59m
        // with any seconds is accepted as well.
        TestSupport.waitUntil("countdown", () -> text(live, R.id.match_times).matches("(2h 59m \\d+s|3h 0m 0s) left"));
        // The in/out line loads on its own and shows only for this match.
        TestSupport.waitUntil("in/out line", () -> live.findViewById(R.id.in_out_linear_out).getVisibility() == View.VISIBLE);
        assertEquals("IN : Hamza Zaidi", text(live, R.id.in_player_name));
        assertEquals("OUT : Usman Tahir,Henry Vance", text(live, R.id.out_player_name));
        // The fee click comes only after the count is known, because with no team the click must
        // start team creation and not payment.
        TestSupport.waitUntil("team count", () -> ContestsListFragments.Noof == 0);
        card(live, R.id.list_mega, 0).findViewById(R.id.CON_fee).performClick();
        // getNextStartedActivity removes the Intent it returns, so each later call sees the next
        // activity that was started.
        Intent create = shadowOf(live).getNextStartedActivity();
        assertEquals(CreateTeam_AfterLogin.class.getName(), create.getComponent().getClassName());
        assertEquals("2", create.getStringExtra("mid"));

        // My Contests is empty and leads back to the contests; My Teams says there is no team
        TestSupport.waitUntil("no contest joined", () -> live.findViewById(R.id.layjoinc).getVisibility() == View.VISIBLE);
        // Tab 2 is My Teams and tab 1 is My Contests, the same indexes that tabText reads.
        MyLiveGameDetails.tabLayout.getTabAt(2).select();
        // The null check is needed because the My Teams view may not exist until that tab has
        // built its layout.
        TestSupport.waitUntil("no team", () -> live.findViewById(R.id.notanyteam) != null
                && live.findViewById(R.id.notanyteam).getVisibility() == View.VISIBLE);
        // With no team, the create button on My Teams passes the same match id "2".
        live.findViewById(R.id.btcreateteam_129876).performClick();
        assertEquals("2", shadowOf(live).getNextStartedActivity().getStringExtra("mid"));
        MyLiveGameDetails.tabLayout.getTabAt(1).select();
        // The join button on the empty My Contests tab must switch back to tab 0, the contest
        // list.
        live.findViewById(R.id.btjoincf).performClick();
        assertEquals(0, MyLiveGameDetails.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void joiningContestWithTeamPicksTeamAndRaisesMyContestsCount() {
        // Home is built first so that Home.txtbal exists; the last check of this test reads it.
        Robolectric.buildActivity(Home.class).setup();
        MyLiveGameDetails live = open("1");
        // Tab titles carry counts. The signed-in user has 1 team and 1 contest in match 1.
        TestSupport.waitUntil("team count", () -> "My Teams(1)".equals(tabText(2)));
        assertEquals("My Contests(1)", tabText(1));
        // With a team in hand, the fee button goes to payment and not to team creation. It carries
        // the contest id, the fee and the bonus share.
        card(live, R.id.list_hot, 0).findViewById(R.id.CON_fee).performClick();
        Intent pay = shadowOf(live).getNextStartedActivity();
        assertEquals(AddBalance.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("cid"));
        assertEquals("25", pay.getStringExtra("amt"));
        assertEquals("5", pay.getStringExtra("bp"));

        // AddBalance is built from the exact Intent the match screen started, as if the user had
        // navigated to it.
        AddBalance add = Robolectric.buildActivity(AddBalance.class, pay).setup().get();
        // The wallet balance arrives over the network, so the fee texts are only checked after it
        // shows.
        TestSupport.waitUntil("balance", () -> text(add, R.id.jcbal).equals("1450"));
        assertEquals("25", text(add, R.id.txtcfees));
        // Worked example: a bonus share of 5 on a fee of 25 takes 5 off, so the user pays 25 − 5 =
        // 20.00.
        assertEquals("-5.00", text(add, R.id.txtbonusfee));
        assertEquals("20.00", text(add, R.id.txttotalpay));
        // The add-money section stays hidden because a balance of 1450 covers the 20.00 to pay.
        assertEquals(View.GONE, add.findViewById(R.id.layamtadd).getVisibility());
        AlertDialog dialog = teamDialog(add);
        // Submitting before a team is chosen is refused with a toast, and the dialog stays open.
        dialog.findViewById(R.id.btsubjoin).performClick();
        assertEquals("Select Team...", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        RecyclerView teams = dialog.findViewById(R.id.team_list);
        assertEquals("Arjun(Team 1)", text(teams.getChildAt(0), R.id.TM_nm11));
        teams.getChildAt(0).findViewById(R.id.teamcard1).performClick();
        dialog.findViewById(R.id.btsubjoin).performClick();
        // Joining ends AddBalance with result code 111, and the checks below depend on that code.
        TestSupport.waitUntil("joined", add::isFinishing);
        assertEquals("Contest Join Successfully ", ShadowToast.getTextOfLatestToast());
        assertEquals(111, shadowOf(add).getResultCode());

        // The result is handed back to the match screen as if AddBalance had returned, which
        // should make it reload the My Contests count.
        shadowOf(live).receiveResult(pay, 111, shadowOf(add).getResultIntent());
        TestSupport.waitUntil("my contests count", () -> "My Contests(2)".equals(tabText(1)));
        // The balance shown on Home is refreshed after the join, so the test polls until the new
        // amount appears.
        TestSupport.waitUntil("balance less fee", () -> "₹1525.00".equals(Home.txtbal.getText().toString()));
    }

    @Test
    public void joinRefusedByServerKeepsScreenAndBonusRulesCoverFee() {
        // AddBalance is built here without the match screen, so the static match id and match type
        // are set by hand first.
        MyLiveGameDetails.Mid = "1";
        MyLiveGameDetails.Match = "full";
        AddBalance add = addBalance("2", "25", "5");
        AlertDialog dialog = teamDialog(add);
        RecyclerView teams = dialog.findViewById(R.id.team_list);
        // Tapping the radio button must select the team just as tapping the card does.
        teams.getChildAt(0).findViewById(R.id.radio_team1).performClick();
        // The same user joins contest 2 with team 1 directly beforehand, so the app's own attempt
        // must come back refused.
        assertEquals("yes", post("https://backend.example/MobileApp/joincontests.php", "cid=2&uid=101&tid=1"));
        dialog.findViewById(R.id.btsubjoin).performClick();
        TestSupport.waitUntil("refusal", () -> "Not Join try again !".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal leaves AddBalance open so the user can try again.
        assertFalse(add.isFinishing());

        // bonus share above the fee pays it all; a contest without bonus share takes none
        AddBalance all = addBalance("6", "10", "20");
        // Worked example: a bonus share of 20 on a fee of 10 is capped at the fee, so the bonus
        // takes off 10.00 and nothing is left to pay.
        assertEquals("-10.00", text(all, R.id.txtbonusfee));
        assertEquals("0.00", text(all, R.id.txttotalpay));
        AddBalance none = addBalance("3", "100", "0");
        // With no bonus share, the bonus text is the bare "-0" and not a two-decimal amount, while
        // the total keeps two decimals.
        assertEquals("-0", text(none, R.id.txtbonusfee));
        assertEquals("100.00", text(none, R.id.txttotalpay));
    }

    @Test
    public void shortBalanceOpensBalanceAddWithMissingAmount() {
        // User 104 has a balance of 170.
        SaveSharedPreference.setUserId(context, "104");
        AddBalance add = addBalance("4", "500", "0");
        // Worked example: a fee of 500 against a balance of 170 is short by 330, so the join
        // button is hidden and only adding money is offered.
        assertEquals("170", text(add, R.id.jcbal));
        assertEquals(View.GONE, add.findViewById(R.id.btjoin).getVisibility());
        add.findViewById(R.id.btgoadd).performClick();
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(BalanceAdd.class.getName(), next.getComponent().getClassName());
        // The missing amount is passed as a formatted double, "330.0", not as "330".
        assertEquals("330.0", next.getStringExtra("amt"));
    }

    @Test
    public void myContestsListsJoinedContestAndCardOpensLeaderboard() {
        MyLiveGameDetails live = open("1");
        // My Contests for match 1 lists the joined mega contest with the same texts as its card in
        // the contest list.
        View c = card(live, R.id.mycontest_list, 0);
        assertTrue(TestSupport.texts(c).containsAll(List.of("Mega Contest", "₹32000", "₹49", "998 Spots left", "1000 Spots")));
        c.findViewById(R.id.carview_const).performClick();
        Intent board = shadowOf(live).getNextStartedActivity();
        assertEquals(LeaderBoard_PriceBreak.class.getName(), board.getComponent().getClassName());
        assertEquals("1", board.getStringExtra("cid"));
        // The extra "up" is what the leaderboard receives from the My Contests card, the same as
        // from JoinContests below.
        assertEquals("up", board.getStringExtra("st"));

        // a pull that finds no contest any more leaves none of the old rows
        TestSupport.waitUntil("contest count", () -> "My Contests(1)".equals(tabText(1)));
        // User 104 has joined no contest, so the next pull must empty the list.
        SaveSharedPreference.setUserId(context, "104");
        TestSupport.pullToRefresh(live.findViewById(R.id.swiperefresh_joincontest));
        TestSupport.waitUntil("no contest", () -> live.findViewById(R.id.layjoinc).getVisibility() == View.VISIBLE);
        // No child rows may remain, and the tab title loses its count altogether.
        assertEquals(0, ((RecyclerView) live.findViewById(R.id.mycontest_list)).getChildCount());
        assertEquals("My Contests", tabText(1));
    }

    @Test
    public void myTeamsShowsTeamAndOpensPreviewEditCopyAndCreate() {
        MyLiveGameDetails live = open("1");
        MyLiveGameDetails.tabLayout.getTabAt(2).select();
        // The team card shows the team name, the captain and vice-captain, and the player count
        // for each role.
        View team = card(live, R.id.myteams_list, 0);
        assertEquals("Arjun(Team 1)", text(team, R.id.TM_nm));
        assertEquals("Aman Kale", text(team, R.id.TM_cnm));
        assertEquals("Harsh Toor", text(team, R.id.TM_vnm));
        assertEquals("WK 1", text(team, R.id.TM_wk));
        assertEquals("BAT 4", text(team, R.id.TM_bat));
        assertEquals("AR 3", text(team, R.id.TM_ar));
        assertEquals("BOWL 3", text(team, R.id.TM_bowl));

        // Edit and copy both open Edit_Team for team 1 in match 1 and differ only in the "for"
        // extra.
        team.findViewById(R.id.edit_team).performClick();
        assertEditTeam(shadowOf(live).getNextStartedActivity(), "edit");
        team.findViewById(R.id.copy_team).performClick();
        assertEditTeam(shadowOf(live).getNextStartedActivity(), "copy");
        live.findViewById(R.id.btcreateteam_129876).performClick();
        Intent create = shadowOf(live).getNextStartedActivity();
        assertEquals(CreateTeam_AfterLogin.class.getName(), create.getComponent().getClassName());
        assertEquals("1", create.getStringExtra("mid"));

        // Tapping the card opens a preview in a PopupWindow, and the preview loads its players
        // asynchronously.
        team.findViewById(R.id.teamcard).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View preview = popup.getContentView();
        TestSupport.waitUntil("preview players", () -> text(preview, R.id.wkplnm1).equals("Rohan Dev"));
        assertEquals("C", text(preview, R.id.batc1));
        assertEquals("Aman Kale", text(preview, R.id.batplnm1));
        preview.findViewById(R.id.editteams).performClick();
        // The preview's edit is taken from the for-result queue so that its result can be
        // delivered back below.
        Intent edit = shadowOf(live).getNextStartedActivityForResult().intent;
        assertEditTeam(edit, "edit");
        // Starting the edit must also dismiss the preview.
        assertFalse(popup.isShowing());
        // the edit screen's answer reaches My Teams, which loads the teams again
        RecyclerView teams = live.findViewById(R.id.myteams_list);
        // The adapter is cleared so that a new adapter appearing proves the teams were loaded
        // again after the result.
        teams.setAdapter(null);
        shadowOf(live).receiveResult(edit, 3, new Intent().putExtra("MESSAGE", "done"));
        TestSupport.waitUntil("teams again", () -> teams.getAdapter() != null);
    }

    @Test
    public void leavingBeforeMyTeamsAnswersIsQuiet_andTheCountdownStops() throws Exception {
        // A controller is kept, not just the activity, so that the test can step the screen
        // through pause, stop and destroy.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MyLiveGameDetails.class).putExtra("mid", "2").putExtra("match", "full");
        ActivityController<MyLiveGameDetails> c = Robolectric.buildActivity(MyLiveGameDetails.class, in).setup();
        TestSupport.waitUntil("countdown", () -> text(c.get(), R.id.match_times).endsWith("s left"));
        MyLiveGameDetails.tabLayout.getTabAt(2).select();
        TestSupport.waitUntil("no team", () -> c.get().findViewById(R.id.notanyteam) != null
                && c.get().findViewById(R.id.notanyteam).getVisibility() == View.VISIBLE);
        // The refresh is pulled while the backend stays silent, and the screen is destroyed before
        // any answer comes, all inside the block.
        try (AutoCloseable network = TestSupport.silentBackend()) {
            TestSupport.pullToRefresh(c.get().findViewById(R.id.swiperefresh_myteam));
            c.pause().stop().destroy();
        }
        // Once the screen is gone, neither the countdown nor any pending request callback may
        // still be scheduled.
        TestSupport.assertNothingScheduled();
    }

    @Test
    public void passedDeadlineShowsPopupLeadingHome() {
        // Match 3's deadline has already passed, so the countdown reaches "0s left" and the
        // timeout popup appears.
        MyLiveGameDetails live = open("3");
        TestSupport.waitUntil("deadline popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("0s left", text(live, R.id.match_times));
        assertTrue(popup.isShowing());
        // The popup's button goes to Home, finishes the match screen and closes the popup.
        popup.getContentView().findViewById(R.id.bttimeout).performClick();
        assertEquals(Home.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
        assertTrue(live.isFinishing());
        assertFalse(popup.isShowing());
    }

    @Test
    public void teamCreatedOpensJoinContestsListingContestsOfCurrentMatch() {
        // TeamCreated and JoinContests are built without the match screen, so the static match
        // they read is set here first.
        MyLiveGameDetails.Mid = "1";
        MyLiveGameDetails.Match = "full";
        TeamCreated done = Robolectric.buildActivity(TeamCreated.class).setup().get();
        assertTrue(text(done, R.id.txtmote).startsWith("You'll score points as your selected players play in the"));
        done.findViewById(R.id.btjoincontest).performClick();
        Intent next = shadowOf(done).getNextStartedActivity();
        assertEquals(JoinContests.class.getName(), next.getComponent().getClassName());

        JoinContests join = Robolectric.buildActivity(JoinContests.class, next).setup().get();
        View mega = card(join, R.id.contest_list, 0);
        // JoinContests lists all 7 contests of match 1 in a single list, not split by category.
        assertEquals(7, ((RecyclerView) join.findViewById(R.id.contest_list)).getAdapter().getItemCount());
        assertTrue(TestSupport.texts(mega).containsAll(List.of("₹32000", "₹49", "998 Spots left", "1000 Spots", "₹5000", "Bonus 10%", "Guaranteed")));
        // The second card hides its txtc view, unlike the mega card.
        assertEquals(View.GONE, card(join, R.id.contest_list, 1).findViewById(R.id.txtc).getVisibility());
        mega.findViewById(R.id.carview_const).performClick();
        Intent board = shadowOf(join).getNextStartedActivity();
        assertEquals(LeaderBoard_PriceBreak.class.getName(), board.getComponent().getClassName());
        assertEquals("1", board.getStringExtra("cid"));
        assertEquals("up", board.getStringExtra("st"));
        mega.findViewById(R.id.CON_fee).performClick();
        Intent pay = shadowOf(join).getNextStartedActivity();
        assertEquals(AddBalance.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("cid"));
        assertEquals("49", pay.getStringExtra("amt"));
        // The mega contest passes fee 49 and bonus share 10, and these are what AddBalance uses
        // for its arithmetic.
        assertEquals("10", pay.getStringExtra("bp"));
    }

    // ---- helpers ----

    private static MyLiveGameDetails open(String mid) {
        // "full" is the match type every test here uses; the match id picks which backend match is
        // loaded.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MyLiveGameDetails.class)
                .putExtra("mid", mid).putExtra("match", "full");
        MyLiveGameDetails live = Robolectric.buildActivity(MyLiveGameDetails.class, in).setup().get();
        // The match name is empty until the match details arrive, so its being filled in shows the
        // screen has loaded.
        TestSupport.waitUntil("match loaded", () -> !text(live, R.id.matchnm).isEmpty());
        return live;
    }

    /**
     * Builds AddBalance directly from a contest id, a fee and a bonus share, skipping the match
     * screen.
     */
    private static AddBalance addBalance(String cid, String amt, String bp) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AddBalance.class)
                .putExtra("cid", cid).putExtra("amt", amt).putExtra("bp", bp);
        AddBalance add = Robolectric.buildActivity(AddBalance.class, in).setup().get();
        // The amount to pay is filled in only after the balance has loaded, so waiting for it
        // makes every fee text ready.
        TestSupport.waitUntil("amount to pay", () -> !text(add, R.id.txttotalpay).isEmpty());
        return add;
    }

    /** Opens the select-team dialog once the teams have loaded. */
    private static AlertDialog teamDialog(AddBalance add) {
        // The dialog lists sliderItemList, so the join button is clicked only once that list has
        // arrived.
        TestSupport.waitUntil("teams loaded", () -> add.sliderItemList != null);
        add.findViewById(R.id.btjoin).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView teams = dialog.findViewById(R.id.team_list);
        // Rows are laid out after the dialog shows, so the wait keeps callers from reading an
        // empty list.
        TestSupport.waitUntil("team rows", () -> teams.getChildCount() > 0);
        return dialog;
    }

    /** The row at pos of the list, once it is laid out. */
    private static View card(Activity a, int list, int pos) {
        // The list is looked up again on every poll because a tab's RecyclerView may not exist
        // until its fragment has built its view.
        TestSupport.waitUntil("row " + pos, () -> {
            RecyclerView rv = a.findViewById(list);
            return rv != null && rv.getChildCount() > pos;
        });
        return ((RecyclerView) a.findViewById(list)).getChildAt(pos);
    }

    private static String tabText(int i) {
        // String.valueOf turns a missing title into "null", so a comparison fails instead of
        // throwing.
        return String.valueOf(MyLiveGameDetails.tabLayout.getTabAt(i).getText());
    }

    /**
     * Every edit or copy in these tests targets team 1 of match 1; only the mode changes.
     */
    private static void assertEditTeam(Intent in, String mode) {
        assertEquals(Edit_Team.class.getName(), in.getComponent().getClassName());
        assertEquals("1", in.getStringExtra("tid"));
        assertEquals("1", in.getStringExtra("mid"));
        assertEquals(mode, in.getStringExtra("for"));
    }

    /** A request from another device to the backend stand-in. */
}
