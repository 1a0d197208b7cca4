/*
 * Drives LeaderBoard_PriceBreak under Robolectric against the backend data that
 * TestSupport.signedIn prepares. It covers the prize and leaderboard tabs of an upcoming contest
 * and the live contest's ordering, team popup and refresh. It also covers the own-team-only rule
 * before a match, PDF export with its storage permission, behaviour with a silent backend, and
 * player stats. setUp writes static match fields of MyJoinTeams_SingleMatch and MyLiveGameDetails,
 * which the screens under test read. Every screen is built through open, which records its
 * controller so that closeScreens can destroy it after the test. Replies arrive asynchronously, so
 * checks on loaded views first wait through TestSupport helpers.
 */
package com.example.cricketgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.example.cricketgame.TestSupport.rows;
import static com.example.cricketgame.TestSupport.text;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.ui.home.LeaderboardFragmnet;
import com.google.android.material.tabs.TabLayout;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The contest screen: prize table, leaderboard with team previews and PDF export, player stats. */
@RunWith(RobolectricTestRunner.class)
public class ContestScreenTest {
    /**
     * OWN is the leaderboard tint for the signed-in user's teams; MY_PLAYER tints player-stats
     * rows of players the user picked.
     */
    private static final int OWN = Color.parseColor("#F7F1DA"), MY_PLAYER = Color.parseColor("#FDF9ED");
    private Application app;
    private final List<ActivityController<LeaderBoard_PriceBreak>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        app = (Application) TestSupport.signedIn();
        // The screen a live contest is opened from (match 3, Strikers vs Tigers) ...
        MyJoinTeams_SingleMatch.Mid = "3";
        MyJoinTeams_SingleMatch.Match = "full";
        MyJoinTeams_SingleMatch.Team1 = "Strikers ";
        MyJoinTeams_SingleMatch.MatchStatus = "LIVE";
        // ... and the one an upcoming contest is opened from (match 1, Strikers vs Kings)
        MyLiveGameDetails.Mid = "1";
        MyLiveGameDetails.Match = "1st";
        MyLiveGameDetails.Team1 = "Strikers ";
    }

    /**
     * st chooses upcoming ("up") or live ("live") behaviour, and mid is passed only for live
     * contests; setup() takes the activity through create, start and resume.
     */
    private LeaderBoard_PriceBreak open(String cid, String st, String mid) {
        Intent in = new Intent(app, LeaderBoard_PriceBreak.class).putExtra("cid", cid).putExtra("st", st).putExtra("mid", mid);
        ActivityController<LeaderBoard_PriceBreak> controller = Robolectric.buildActivity(LeaderBoard_PriceBreak.class, in).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The pager's page count follows the static Status, so no screen of an earlier test may outlive it. */
    @After
    public void closeScreens() {
        for (ActivityController<LeaderBoard_PriceBreak> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private static int tint(View v) {
        // Casts without checking, so a view whose background is not a plain ColorDrawable fails
        // the test with a ClassCastException.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private View popup() {
        // Asks the application's shadow for the newest popup and fails if that popup has already
        // closed.
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    @Test
    public void upcomingContestShowsPrizesAndJoinedTeams_liveAddsPlayerStats() {
        LeaderBoard_PriceBreak a = open("1", "up", null);
        TabLayout tabs = a.findViewById(R.id.tabs_leader);
        // An upcoming contest has only the prize and leaderboard tabs.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Prize Breakup", tabs.getTabAt(0).getText());
        assertEquals("Leaderboard", tabs.getTabAt(1).getText());

        List<String> prizes = new ArrayList<>();
        // Rows are flattened in order, each giving its rank text and then its prize.
        for (View r : rows(a, R.id.price_list, 3)) prizes.addAll(TestSupport.texts(r));
        assertEquals(List.of("#1", "\u20B95000", "#2-10", "\u20B91000", "#11-100", "\u20B9200"), prizes);

        tabs.getTabAt(1).select();
        List<View> teams = rows(a, R.id.leader_list, 2);
        assertEquals("ALL TEAMS(2)", ((TextView) a.findViewById(R.id.tcon)).getText().toString());
        assertEquals(List.of("Arjun(Team 1)"), TestSupport.texts(teams.get(0)));
        // The user's team comes first and is tinted; another user's team stays white.
        assertEquals(OWN, tint(teams.get(0).findViewById(R.id.lay_led)));
        assertEquals(List.of("Meera(Team 1)"), TestSupport.texts(teams.get(1)));
        assertEquals(Color.WHITE, tint(teams.get(1).findViewById(R.id.lay_led)));
        // The PDF download button and tpr are hidden for an upcoming contest.
        assertEquals(View.GONE, a.findViewById(R.id.dowl_list).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tpr).getVisibility());

        // A live contest opened in the same test gains a third tab; closeScreens destroys both
        // screens.
        LeaderBoard_PriceBreak live = open("15", "live", "3");
        TabLayout liveTabs = live.findViewById(R.id.tabs_leader);
        assertEquals(3, liveTabs.getTabCount());
        assertEquals("Player Stats", liveTabs.getTabAt(2).getText());
    }

    @Test
    public void liveLeaderboardRanksOwnTeamsFirst_rowOpensTeamWithPoints_refreshReloads() {
        LeaderBoard_PriceBreak a = open("15", "live", "3");
        List<View> teams = rows(a, R.id.leader_list, 5);
        assertEquals("ALL TEAMS(5)", ((TextView) a.findViewById(R.id.tcon)).getText().toString());
        // Only the live board offers the PDF download.
        assertEquals(View.VISIBLE, a.findViewById(R.id.dowl_list).getVisibility());
        for (int i = 0; i < 5; i++) {
            View row = teams.get(i);
            // The signed-in user's two teams lead the list whatever their ranks, and they are the
            // only tinted rows; every rank is one of #1 to #5.
            assertEquals(i < 2, text(row, R.id.LED_nm).startsWith("Arjun("));
            assertEquals(i < 2 ? OWN : Color.WHITE, tint(row.findViewById(R.id.lay_led)));
            assertTrue(text(row, R.id.LED_rank).matches("#[1-5]"));
        }
        // the others keep the server's order: best first, rank by points
        for (int i = 2; i < 4; i++) {
            // Checks the pairs at positions 2–3 and 3–4. Ranks are compared as strings, which
            // matches numeric order only because they are single digits such as "#2" and "#3".
            double p = Double.parseDouble(text(teams.get(i), R.id.LED_points)), next = Double.parseDouble(text(teams.get(i + 1), R.id.LED_points));
            assertTrue(p >= next);
            assertTrue(text(teams.get(i), R.id.LED_rank).compareTo(text(teams.get(i + 1), R.id.LED_rank)) <= 0);
        }

        View row = teams.get(0);
        // Tapping a row opens the team in a popup whose totals are filled in by a later reply.
        row.findViewById(R.id.carview_lead).performClick();
        View team = popup();
        TextView total = team.findViewById(R.id.txtttpoints);
        TestSupport.waitUntil("team players", () -> total.getText().length() > 0);
        assertEquals(text(row, R.id.LED_nm), text(team, R.id.txttnms));
        // The popup shows the row's points with two decimals; for example, a row of 42 gives
        // "Total Points - 42.00". The assertion therefore holds only when the row shows a whole
        // number.
        assertEquals("Total Points - " + text(row, R.id.LED_points) + ".00", total.getText().toString());
        assertEquals(View.VISIBLE, team.findViewById(R.id.team_refresh).getVisibility());
        // During a live match the popup offers refresh but not edit.
        assertEquals(View.GONE, team.findViewById(R.id.editteams).getVisibility());
        // the team's eleven players, their points adding up to the row's, one captain and one vice-captain
        int[] names = {R.id.wkplnm1, R.id.batplnm1, R.id.batplnm2, R.id.batplnm3, R.id.batplnm4, R.id.alplnm1,
                R.id.alplnm2, R.id.alplnm3, R.id.bowlplnm1, R.id.bowlplnm2, R.id.bowlplnm3};
        int[] points = {R.id.wkplpoints1, R.id.batplpoint1, R.id.batplpoint2, R.id.batplpoint3, R.id.batplpoint4, R.id.alplpoint1,
                R.id.alplpoint2, R.id.alplpoint3, R.id.bowlplpoints1, R.id.bowlplpoint2, R.id.bowlplpoint3};
        int[] badges = {R.id.wkc1, R.id.batc1, R.id.batc2, R.id.batc3, R.id.batc4, R.id.alc1, R.id.alc2, R.id.alc3, R.id.bowc1, R.id.bowc2, R.id.bowc3};
        double sum = 0;
        List<String> shown = new ArrayList<>();
        // Strips the " Pts" suffix before adding each slot's points, and records only the badges
        // that are visible.
        for (int i = 0; i < 11; i++) {
            assertFalse(text(team, names[i]).isEmpty());
            sum += Double.parseDouble(text(team, points[i]).replace(" Pts", ""));
            TextView badge = team.findViewById(badges[i]);
            if (badge.getVisibility() == View.VISIBLE) shown.add(badge.getText().toString());
        }
        // A tolerance of 0.001 allows for rounding in the sum of doubles.
        assertEquals(Double.parseDouble(text(row, R.id.LED_points)), sum, 0.001);
        // Sorting makes the check independent of which slots carry the captain and vice-captain
        // badges.
        shown.sort(null);
        assertEquals(List.of("C", "VC"), shown);

        // Emptying the total first lets the next wait prove that refresh filled it again.
        total.setText("");
        team.findViewById(R.id.team_refresh).performClick();
        TestSupport.waitUntil("reloaded team", () -> total.getText().length() > 0);
    }

    @Test
    public void beforeTheMatchOnlyOwnTeamOpens_withEditAndThisMatchsPlayers() {
        // Stale values in MyJoinTeams_SingleMatch must not steer an upcoming contest; the colour
        // check below follows MyLiveGameDetails, which setUp sets.
        MyJoinTeams_SingleMatch.Mid = "4"; // left by an earlier visit to Kings vs Wolves
        MyJoinTeams_SingleMatch.Team1 = "Kings ";
        LeaderBoard_PriceBreak a = open("1", "up", null);
        a.<TabLayout>findViewById(R.id.tabs_leader).getTabAt(1).select();
        List<View> teams = rows(a, R.id.leader_list, 2);

        // Before the match another user's team does not open; a snackbar explains why instead.
        teams.get(1).findViewById(R.id.carview_lead).performClick();
        View decor = a.getWindow().getDecorView();
        // The snackbar is found by Material's id in the window's decor view once it has appeared.
        TestSupport.waitUntil("snackbar", () -> decor.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView snack = decor.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please wait till the match start to view other teams.", snack.getText().toString());

        teams.get(0).findViewById(R.id.carview_lead).performClick();
        View team = popup();
        TextView captain = team.findViewById(R.id.batplnm1);
        TestSupport.waitUntil("own team", () -> captain.getText().length() > 0);
        assertEquals("Arjun(Team 1)", text(team, R.id.txttnms));
        // Before the match the popup has no refresh button.
        assertEquals(View.GONE, team.findViewById(R.id.team_refresh).getVisibility());
        // The first batting slot holds the captain badge, the player's name and his points with a
        // trailing space.
        assertEquals(List.of("C", "Aman Kale", "10.5 "), TestSupport.texts(team.findViewById(R.id.batlay1)));
        // this match's first team (Strikers) is the one set apart
        assertEquals(Color.BLACK, captain.getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) team.findViewById(R.id.batplnm3)).getCurrentTextColor());

        ShadowActivity shadow = shadowOf(a);
        // Tapping a player opens his score card with this match's ID and the player's ID.
        team.findViewById(R.id.batlay3).performClick();
        Intent card = shadow.getNextStartedActivity();
        assertEquals(SinglePlayerScoreCard.class.getName(), card.getComponent().getClassName());
        assertEquals("1", card.getStringExtra("mid"));
        assertEquals("16", card.getStringExtra("pid"));

        View edit = team.findViewById(R.id.editteams);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(Edit_Team.class.getName(), started.intent.getComponent().getClassName());
        // Edit_Team is started for a result with request code 3, and the popup closes.
        assertEquals(3, started.requestCode);
        assertEquals("1", started.intent.getStringExtra("tid"));
        assertEquals("1", started.intent.getStringExtra("mid"));
        assertEquals("edit", started.intent.getStringExtra("for"));
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void pdfExportWritesEachTeamsPlayersAndOffersItToAViewer_askingForStorageFirst() throws Exception {
        LeaderBoard_PriceBreak a = open("15", "live", "3");
        rows(a, R.id.leader_list, 5);
        // The leaderboard is the second fragment in the manager's list.
        Fragment board = a.getSupportFragmentManager().getFragments().get(1);
        assertTrue(board instanceof LeaderboardFragmnet);
        // Reads the fragment's private PlayerList field by reflection and waits until the player
        // names the export needs have loaded.
        TestSupport.waitUntil("player names", () -> !ReflectionHelpers.<List<?>>getField(board, "PlayerList").isEmpty());
        File dir = new File(Environment.getExternalStorageDirectory(), "FantasyLeague");

        // Without storage permission the first tap only requests it: no folder is created and no
        // dialog stays open.
        a.findViewById(R.id.dowl_list).performClick();
        TestSupport.advance(1000);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(asked.requestedPermissions));
        assertFalse(dir.exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Once permission is granted, a second tap writes exactly one PDF, named Player_Team_List
        // followed by digits.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.dowl_list).performClick();
        TestSupport.advance(1000);
        File[] pdfs = dir.listFiles();
        assertEquals(1, pdfs.length);
        assertTrue(pdfs[0].getName().matches("Player_Team_List\\d+\\.pdf"));
        // Page 1 must list the user's teams and their players.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdfs[0].getPath()), 1);
        assertTrue(text, text.contains("Arjun(Team 1)") && text.contains("Kabir(Team 1)") && text.contains("Imran Sadiq"));

        // The file is offered through a chooser that wraps ACTION_VIEW on a FileProvider content
        // address, with read permission granted so the chosen viewer can open it.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(Uri.parse("content://com.example.cricketgame.fileprovider/fantasy_league/" + pdfs[0].getName()), view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // No toast means the export reported no error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadBeforeTheTeamsArriveExportsNone_leavingBeforeTheRequestsFailIsQuiet() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runs under TestSupport.silentBackend until the try block closes it, so the teams have
        // not arrived when the download is tapped.
        try (AutoCloseable network = TestSupport.silentBackend()) {
            LeaderBoard_PriceBreak a = open("15", "live", "3");
            a.findViewById(R.id.dowl_list).performClick();
            TestSupport.advance(1000);
            File[] pdfs = new File(Environment.getExternalStorageDirectory(), "FantasyLeague").listFiles();
            String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdfs[0].getPath()), 1);
            // With no teams loaded the PDF is still written, holding placeholder player names such
            // as "Player 11" and none of the user's teams.
            assertTrue(text, text.contains("Player 11") && !text.contains("Arjun"));

            // Opening player stats starts its request too, so that request is also pending when
            // the screen closes.
            a.<TabLayout>findViewById(R.id.tabs_leader).getTabAt(2).select();   // player stats
            TestSupport.advance(0);
            // Removed from opened so that closeScreens does not destroy it a second time.
            opened.remove(0).pause().stop().destroy();
        }
        // Once the backend is restored nothing may remain scheduled, showing that requests failing
        // after the screen left do no further work.
        TestSupport.assertNothingScheduled();
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void playerStatsListPointsAndShares_usersPlayersTinted() {
        LeaderBoard_PriceBreak a = open("15", "live", "3");
        a.<TabLayout>findViewById(R.id.tabs_leader).getTabAt(2).select();
        List<View> players = rows(a, R.id.match_stat_list, 24);
        View top = players.get(0), other = null;
        // Each row reads name, team and role, selection share, captain share, vice-captain share,
        // then points.
        assertEquals(List.of("Imran Sadiq", "Tigers-BAT", "Sel by 60%", "C by 40%", "VC by 20%", "60"), TestSupport.texts(top));
        assertEquals(MY_PLAYER, tint(top));
        // The other player is found by name, since only the top row's position is fixed.
        for (View p : players) if (text(p, R.id.stat_pnm).equals("Dev Malhar")) other = p;
        assertEquals(List.of("Dev Malhar", "Strikers-BAT", "Sel by 40%", "C by 0%", "VC by 0%", "4"), TestSupport.texts(other));
        assertEquals(Color.WHITE, tint(other));
    }
}
