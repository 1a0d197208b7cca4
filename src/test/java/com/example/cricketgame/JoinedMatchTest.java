/*
 * Robolectric tests of the joined-match screen MyJoinTeams_SingleMatch and what it opens: the
 * score header, the My Contests, My Teams and player-stats tabs, the team preview popup, the
 * single-player score card, and the reload a push message sets off. Each test starts the activity
 * with a mid and "full", waits for the status header, then reaches each tab's root view through
 * the fragment manager and reads its rows. Several tests blank a view or drop an adapter before an
 * action, so the reload can be seen when the content comes back. Other tests point the backend
 * port at a closed socket, or keep the backend silent, to check what happens when requests fail or
 * outlive the screen.
 */
package com.example.cricketgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.example.cricketgame.TestSupport.rows;
import static com.example.cricketgame.TestSupport.text;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.example.cricketgame.ui.home.MatchStats;
import com.example.cricketgame.ui.home.MyJoinContest_single_Match;
import com.example.cricketgame.ui.home.MyTeams_single_match;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** A joined live or completed match: score header, my contests, my teams, player stats, score card, push refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class JoinedMatchTest {
    /**
     * Set once per test from the signed-in setup and used to build Intents and to find the latest
     * popup window.
     */
    private Application app;

    @Before
    public void setUp() {
        app = (Application) TestSupport.signedIn();
    }

    /**
     * setup() runs the activity through create, start and resume, so its requests are already
     * started when this returns.
     */
    private ActivityController<MyJoinTeams_SingleMatch> start(String mid) {
        Intent in = new Intent(app, MyJoinTeams_SingleMatch.class).putExtra("mid", mid).putExtra("match", "full");
        return Robolectric.buildActivity(MyJoinTeams_SingleMatch.class, in).setup();
    }

    /** Opens the match and waits for its header. */
    private MyJoinTeams_SingleMatch open(String mid, String status) {
        MyJoinTeams_SingleMatch a = start(mid).get();
        // The header status is filled in only once the match data arrives, so waiting for it means
        // the screen has loaded.
        TestSupport.waitUntil(status, () -> status(a).equals(status));
        return a;
    }

    private static String status(MyJoinTeams_SingleMatch a) {
        return ((TextView) a.findViewById(R.id.lstatus)).getText().toString();
    }

    private static View tab(MyJoinTeams_SingleMatch a, Class<? extends Fragment> type) {
        // Only fragments added directly to the activity's own fragment manager are searched, and
        // the first one of the given type wins.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void pull(View root, int id) {
        TestSupport.pullToRefresh(root.findViewById(id));
    }

    /** The preview popup a tap opened, once its players are in. */
    private View popup() {
        // Each tap on a team opens a new popup, so the latest one is the one just opened.
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        assertTrue(p.isShowing());
        View team = p.getContentView();
        // Points stay empty until the team's players load, so callers can blank the points text
        // and call this again to wait for a reload.
        TestSupport.waitUntil("team players", () -> text(team, R.id.txtttpoints).length() > 0);
        return team;
    }

    @Test
    public void liveMatchShowsTeamsScoresAndLive_pullReloads() {
        MyJoinTeams_SingleMatch a = open("3", "LIVE");
        assertEquals("Strikers vs Tigers", a.getTitle().toString());
        View head = a.findViewById(R.id.swiperefresh_sm);
        assertEquals(List.of("LIVE", "Strikers", "Yet to bat", "Tigers", "156/4 (17.2)", "Tigers are batting"),
                TestSupport.texts(head).subList(0, 6));
        // MatchStatus is a static field the screen sets from the loaded status, so it keeps the
        // last value loaded across instances.
        assertEquals("LIVE", MyJoinTeams_SingleMatch.MatchStatus);

        ((TextView) a.findViewById(R.id.lstatus)).setText("");
        // The status was blanked just before, so its return to LIVE after the pull shows that the
        // data was fetched again.
        pull(head, R.id.swiperefresh_sm);
        // The refreshing indicator must already be off, right after the pull starts the reload.
        assertFalse(((SwipeRefreshLayout) head).isRefreshing());
        TestSupport.waitUntil("reloaded", () -> status(a).equals("LIVE"));
    }

    @Test
    public void completedMatchShowsItsResult_cancelledMatchSaysSo() {
        MyJoinTeams_SingleMatch done = open("4", "COMPLETED");
        assertEquals("Kings vs Wolves", done.getTitle().toString());
        assertEquals(List.of("COMPLETED", "Kings", "182/6 (20)", "Wolves", "158/9 (20)", "Kings won by 24 runs"),
                TestSupport.texts(done.findViewById(R.id.swiperefresh_sm)).subList(0, 6));
        assertEquals("COMPLETED", MyJoinTeams_SingleMatch.MatchStatus);

        MyJoinTeams_SingleMatch off = open("5", "CANCELLED");
        assertEquals("Match Cancelled!", text(off.getWindow().getDecorView(), R.id.lres));
        assertEquals("CANCELLED", MyJoinTeams_SingleMatch.MatchStatus);
    }

    @Test
    public void myContestsListEachContestWithMyTeams_teamOpensPreview_cardOpensLeaderboard() {
        MyJoinTeams_SingleMatch a = open("3", "LIVE");
        View page = tab(a, MyJoinContest_single_Match.class);
        // The live match has three contests, which the first tab's title also counts.
        List<View> contests = rows(page, R.id.mycontest_list, 3);
        TabLayout tabs = a.findViewById(R.id.tabs_mylive);
        assertEquals("My Contests(3)", tabs.getTabAt(0).getText());
        // A contest lists one row per team of mine in it, with the team name, points and rank, so
        // the first contest holds both teams.
        assertEquals(List.of("Team 1", "356", "#1", "Team 2", "215", "#5"), teams(contests.get(0)));
        assertEquals(List.of("Team 1", "356", "#1"), teams(contests.get(1)));
        assertEquals(List.of("Team 2", "215", "#1"), teams(contests.get(2)));

        contests.get(0).findViewById(R.id.mycontestcard_1).performClick();
        View team = popup();
        assertEquals("Total Points - 356.00", text(team, R.id.txtttpoints));
        assertEquals(List.of("C", "Imran Sadiq", "120 Pts"), TestSupport.texts(team.findViewById(R.id.batlay1)));
        assertEquals(List.of("VC", "Jatin Suri", "54 Pts"), TestSupport.texts(team.findViewById(R.id.bowllay1)));
        assertEquals(List.of("Rohan Dev", "20 Pts"), TestSupport.texts(team.findViewById(R.id.wklay1)));
        assertEquals(View.GONE, team.findViewById(R.id.editteams).getVisibility());
        View refresh = team.findViewById(R.id.team_refresh);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        ((TextView) team.findViewById(R.id.txtttpoints)).setText("");
        // The points were blanked just before, so popup() waits for the refresh to fill them in
        // again.
        refresh.performClick();
        popup();

        // The card itself, unlike its team row, opens the leaderboard with contest id 15, status
        // "live" and the match id.
        contests.get(0).findViewById(R.id.mycontestcard).performClick();
        Intent board = shadowOf(a).getNextStartedActivity();
        assertEquals(LeaderBoard_PriceBreak.class.getName(), board.getComponent().getClassName());
        assertEquals("15", board.getStringExtra("cid"));
        assertEquals("live", board.getStringExtra("st"));
        assertEquals("3", board.getStringExtra("mid"));
    }

    /** The texts of a contest card's team rows. */
    private static List<String> teams(View contest) {
        return TestSupport.texts(contest.findViewById(R.id.mycontest_list_1));
    }

    @Test
    public void completedMatchShowsWhatEachTeamWon_previewHasNoRefresh() {
        MyJoinTeams_SingleMatch a = open("4", "COMPLETED");
        List<View> contests = rows(tab(a, MyJoinContest_single_Match.class), R.id.mycontest_list, 3);
        assertEquals(List.of("Team 1", "You Won \u20B9500", "646", "#2", "Team 2", "You Won \u20B9100", "383", "#4"), teams(contests.get(0)));
        assertEquals(List.of("Team 1", "You Won \u20B9200", "646", "#1"), teams(contests.get(1)));
        // a practice contest pays nothing, so no won line
        assertEquals(List.of("Team 2", "383", "#1"), teams(contests.get(2)));

        contests.get(1).findViewById(R.id.mycontestcard_1).performClick();
        View team = popup();
        assertEquals("Total Points - 646.00", text(team, R.id.txtttpoints));
        // The refresh button shows only for a live match, because a completed match's points no
        // longer change.
        assertEquals(View.GONE, team.findViewById(R.id.team_refresh).getVisibility());
    }

    @Test
    public void myTeamsListTeamsWithPoints_cardOpensPreview() {
        MyJoinTeams_SingleMatch a = open("3", "LIVE");
        View page = tab(a, MyTeams_single_match.class);
        List<View> cards = rows(page, R.id.myteams_list, 2);
        assertEquals("My Teams(2)", ((TabLayout) a.findViewById(R.id.tabs_mylive)).getTabAt(1).getText());
        // The create-team button is hidden once the match is live.
        assertEquals(View.GONE, page.findViewById(R.id.btcreateteam_129876).getVisibility());
        assertEquals(List.of("Arjun(Team 1)", "POINTS", "356", "C", "Imran Sadiq", "VC", "Jatin Suri", "WK 1", "BAT 4", "AR 3", "BOWL 3"),
                TestSupport.texts(cards.get(0)));
        assertEquals(List.of("Arjun(Team 2)", "POINTS", "215"), TestSupport.texts(cards.get(1)).subList(0, 3));

        cards.get(1).findViewById(R.id.teamcard).performClick();
        View team = popup();
        assertEquals("Total Points - 215.00", text(team, R.id.txtttpoints));
        assertEquals(List.of("C", "Tariq Aziz", "92 Pts"), TestSupport.texts(team.findViewById(R.id.batlay4)));
        assertEquals(View.VISIBLE, team.findViewById(R.id.team_refresh).getVisibility());
    }

    @Test
    public void answerForAClosedPreviewStaysOutOfTheOneOpenedNext() throws Exception {
        MyJoinTeams_SingleMatch a = open("3", "LIVE");
        List<View> cards = rows(tab(a, MyTeams_single_match.class), R.id.myteams_list, 2);
        // Taking the set of waiting requests before and after the click leaves only the request
        // the click started. The test expects exactly one.
        Set<Object> earlier = TestSupport.requestsWaiting();
        cards.get(0).findViewById(R.id.teamcard).performClick();
        View first = shadowOf(app).getLatestPopupWindow().getContentView();
        Set<Object> asked = TestSupport.requestsWaiting();
        asked.removeAll(earlier);
        Request<?> team1 = (Request<?>) asked.iterator().next();
        // the main looper does not run here, so team 1's answer waits to be shown
        for (int i = 0; i < 500 && !team1.hasHadResponseDelivered(); i++) Thread.sleep(20);
        assertTrue("team 1 answered", team1.hasHadResponseDelivered());
        // Binding to port 0 takes a free loopback port and closing the socket frees it again, so
        // connections to that port are refused.
        ServerSocket gone = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        gone.close();
        // setProperty returns the old value, which the finally block puts back so later tests
        // reach the backend again.
        String backend = System.setProperty("backend.port", String.valueOf(gone.getLocalPort()));   // nothing listens: team 2's request fails
        try {
            // Team 1's answer has not been shown yet when its popup closes and team 2's popup
            // opens, so if it were shown later it could fill the wrong popup.
            first.findViewById(R.id.closeteam).performClick();
            cards.get(1).findViewById(R.id.teamcard).performClick();
            View second = shadowOf(app).getLatestPopupWindow().getContentView();
            // The wait ends only when no request started during this test is still waiting, so
            // team 1's delayed answer and team 2's failure have both been handled.
            TestSupport.waitUntil("both requests to end", () -> earlier.containsAll(TestSupport.requestsWaiting()));
            // Both fields stay empty: team 1's answer did not land in the new popup, and team 2's
            // request failed.
            assertEquals("", text(second, R.id.txtttpoints));
            assertEquals("", text(second, R.id.wkplnm1));
        } finally {
            System.setProperty("backend.port", backend);
        }
    }

    @Test
    public void playerStatsListPlayersWithPointsAndShares() {
        MyJoinTeams_SingleMatch a = open("3", "LIVE");
        ((TabLayout) a.findViewById(R.id.tabs_mylive)).getTabAt(2).select();
        // The tall screen set by the class's qualifiers lets all 24 player rows be laid out at
        // once.
        List<View> players = rows(tab(a, MatchStats.class), R.id.match_stat_list, 24);
        assertEquals(List.of("Imran Sadiq", "Tigers-BAT", "Sel by 60%", "C by 40%", "VC by 20%", "60"), TestSupport.texts(players.get(0)));
        // The first player row gets a background colour of its own.
        assertEquals(Color.parseColor("#FDF9ED"), ((ColorDrawable) players.get(0).getBackground()).getColor());
    }

    @Test
    public void playerInPreviewOpensScoreCard_withStatsAndPoints() {
        MyJoinTeams_SingleMatch a = open("3", "LIVE");
        rows(tab(a, MyTeams_single_match.class), R.id.myteams_list, 2).get(0).findViewById(R.id.teamcard).performClick();
        // Tapping the captain's row in the preview opens the score card for player 26 in this
        // match.
        popup().findViewById(R.id.batlay1).performClick();
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(SinglePlayerScoreCard.class.getName(), in.getComponent().getClassName());
        assertEquals("3", in.getStringExtra("mid"));
        assertEquals("26", in.getStringExtra("pid"));

        SinglePlayerScoreCard card = Robolectric.buildActivity(SinglePlayerScoreCard.class, in).setup().get();
        assertEquals("Score Card", card.getTitle().toString());
        View slider = card.findViewById(R.id.scorecardlist);
        TestSupport.waitUntil("score card", () -> text(slider, R.id.sc_total).length() > 0);
        List<String> shown = TestSupport.texts(slider);
        // Entries 7 to 9 are skipped here, and the rest of the score card is checked from index 10
        // on.
        assertEquals(List.of("Imran Sadiq", "Points", "60", "Credits", "10", "Selected By", "60"), shown.subList(0, 7));
        assertEquals(List.of("Starting XI", "Yes", "4", "Runs", "48", "48", "4s", "4", "4", "6s", "2", "4",
                "Strike Rate", "160.00", "0"), shown.subList(10, 25));
        assertEquals("60", text(slider, R.id.sc_total));
    }

    @Test
    public void leavingBeforeTheRequestsFailIsQuiet_andStopsPollsAndTimers() throws Exception {
        // java.util.Timer names its threads "Timer-" plus a number, so this count is the baseline
        // that destroying the screen must return to.
        long timers = timerThreads();
        try (AutoCloseable network = TestSupport.silentBackend()) {
            ActivityController<MyJoinTeams_SingleMatch> c = start("3");
            // Opening the stats tab starts that tab's loading as well, so its requests and timers
            // are also left running when the screen is torn down.
            c.get().<TabLayout>findViewById(R.id.tabs_mylive).getTabAt(2).select();   // player stats
            // advance(0) runs the pending main-thread work so the tab change takes effect before
            // teardown.
            TestSupport.advance(0);
            // The screen goes through pause, stop and destroy while its requests are still
            // unanswered, and it must not fail or show anything when they end.
            c.pause().stop().destroy();
        }
        // After teardown no task may be left queued and every timer thread the screen started must
        // end.
        TestSupport.assertNothingScheduled();
        TestSupport.waitUntil("timer threads gone", () -> timerThreads() == timers);
    }

    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void pushFlagsNewData_screenAndContestsReloadOnTheirPoll_userNameKept() {
        ActivityController<MyJoinTeams_SingleMatch> c = start("3");
        MyJoinTeams_SingleMatch a = c.get();
        RecyclerView contests = tab(a, MyJoinContest_single_Match.class).findViewById(R.id.mycontest_list);
        View teams = tab(a, MyTeams_single_match.class);
        rows(teams, R.id.myteams_list, 2);
        TestSupport.waitUntil("loaded", () -> status(a).equals("LIVE") && contests.getAdapter() != null);
        ((TextView) a.findViewById(R.id.lstatus)).setText("");
        // Blanking the status and dropping the adapter makes a reload visible, and 2000 ms without
        // a push must leave both untouched.
        contests.setAdapter(null);
        TestSupport.advance(2000);
        assertEquals("", status(a)); // nothing new, nothing reloaded

        // An empty message is enough, because the service only has to set the new-data flag.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("1@gcm.googleapis.com").build());
        assertEquals("1", SaveSharedPreference.getIsnew(app));
        // One more second of polling finds the flag, resets it to "0" and reloads both the header
        // and the contests.
        TestSupport.advance(1000);
        assertEquals("0", SaveSharedPreference.getIsnew(app));
        TestSupport.waitUntil("reloaded", () -> status(a).equals("LIVE") && contests.getAdapter() != null);
        // the flag has a key of its own, so the user name in the team titles is still there
        ((RecyclerView) teams.findViewById(R.id.myteams_list)).setAdapter(null);
        // Reloading the teams after the flag was used must still show the user name in the team
        // titles.
        pull(teams, R.id.swiperefresh_myteam);
        TestSupport.waitUntil("teams", () -> TestSupport.texts(teams).contains("Arjun(Team 1)"));

        // while another screen is on top the flag waits; back on this one, the next poll takes it
        c.pause();
        // The adapter is dropped while the screen is paused, so a reload after resume can be seen.
        contests.setAdapter(null);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("1@gcm.googleapis.com").build());
        TestSupport.advance(2000);
        // No poll takes the flag while the screen is paused, so it is still "1" after 2000 ms.
        assertEquals("1", SaveSharedPreference.getIsnew(app));
        c.resume();
        // After resume, the next poll within a second takes the flag and reloads the contests.
        TestSupport.advance(1000);
        assertEquals("0", SaveSharedPreference.getIsnew(app));
        TestSupport.waitUntil("reloaded after resume", () -> contests.getAdapter() != null);
    }
}
