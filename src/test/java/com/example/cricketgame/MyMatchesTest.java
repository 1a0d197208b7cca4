/*
 * Checks Home's My Matches tab under Robolectric for a signed-in user. myMatches opens Home on
 * that tab, and the tests then switch among the upcoming, live and completed sub-tabs by tapping
 * their labels or by swiping. Each sub-tab is a fragment in mymatch_frame, and the selected one is
 * marked by a red label. Live and completed share the cmp_m_list and swiperefresh_live ids, so one
 * wait helper and one refresh layout serve both. Cards open MyJoinTeams_SingleMatch with the match
 * id.
 */
package com.example.cricketgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkDispatcher;

import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.example.cricketgame.Tabs.MyUpcoming;
import com.example.cricketgame.ui.home.HomeFragment;
import com.example.cricketgame.ui.home.MyCompletedMatches;
import com.example.cricketgame.ui.home.MyLiveMatches;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The My Matches tab: the user's upcoming, live and completed matches and how the three tabs switch. */
@RunWith(RobolectricTestRunner.class)
public class MyMatchesTest {
    /**
     * Kept so that a test can switch the stored user id, for example to "104", which has no
     * upcoming match.
     */
    private Context context;

    @Before
    public void setUp() {
        context = TestSupport.signedIn();
    }

    @Test
    public void upcomingListsTheMatchesTheUserIsIn() {
        Home home = myMatches();
        // The card's summary text arrives last, so the test waits for it before counting rows.
        TestSupport.waitUntil("upcoming", () -> TestSupport.texts(home.findViewById(R.id.upcomm_list)).contains("1 Team    1 Contest"));
        RecyclerView list = home.findViewById(R.id.upcomm_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(list).containsAll(List.of("Premier Cup", "Strikers", "Kings")));
        // A red label marks the selected sub-tab.
        assertEquals(Color.RED, label(home, R.id.btup).getCurrentTextColor());
    }

    @Test
    public void noUpcomingMatchButtonReturnsToHomeTab() {
        // User 104 is in no upcoming match, which shows the empty view instead of the list.
        SaveSharedPreference.setUserId(context, "104");
        Home home = myMatches();
        View none = home.findViewById(R.id.noupcom);
        TestSupport.waitUntil("no upcoming view", () -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.upcomm_list).getVisibility());
        // The button in the empty view switches the bottom navigation back to the Home fragment
        // and its title.
        home.findViewById(R.id.btviewupc).performClick();
        TestSupport.advance(0);
        assertEquals(HomeFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getClass());
        assertEquals("Home", home.getTitle().toString());
    }

    @Test
    public void liveAndCompletedCardsOpenTheJoinedMatch() {
        Home home = myMatches();
        label(home, R.id.btlive).performClick();
        // The live list for this user shows one match with 3 contests and 2 teams.
        RecyclerView live = waitForList(home, "3 Contest");
        assertTrue(TestSupport.texts(live).containsAll(List.of("LIVE", "Strikers", "Tigers", "2 Team")));
        assertEquals(Color.RED, label(home, R.id.btlive).getCurrentTextColor());
        assertEquals(Color.GRAY, label(home, R.id.btup).getCurrentTextColor());
        card(live, "Tigers").performClick();
        // The live card opens match "3" with the "full" match type.
        HomeTabTest.assertOpened(home, MyJoinTeams_SingleMatch.class, "3", "full");

        label(home, R.id.btcmp).performClick();
        RecyclerView done = waitForList(home, "CANCELLED");
        List<String> won = TestSupport.texts(card(done, "Kings"));
        // The won amount may be whole or decimal, so the regex accepts either form.
        assertTrue(won.toString(), won.contains("COMPLETED") && won.stream().anyMatch(t -> t.matches("You Won ₹\\d+(\\.\\d+)?")));
        assertEquals(Color.RED, label(home, R.id.btcmp).getCurrentTextColor());
        assertEquals(Color.GRAY, label(home, R.id.btlive).getCurrentTextColor());
        card(done, "Kings").performClick();
        // The completed card opens match "4" in the same way as the live card.
        HomeTabTest.assertOpened(home, MyJoinTeams_SingleMatch.class, "4", "full");
    }

    @Test
    public void pullsShareOneSetOfNetworkThreads_leavingBeforeAPullFailsIsQuiet() throws Exception {
        Home home = myMatches();
        label(home, R.id.btcmp).performClick();
        waitForList(home, "CANCELLED");
        SwipeRefreshLayout swip = home.findViewById(R.id.swiperefresh_live);
        for (int i = 0; i < 5; i++) {
            TestSupport.pullToRefresh(swip);
            TestSupport.waitUntil("answer", () -> !swip.isRefreshing());
        }
        // Volley's default queue runs four network dispatcher threads. Finding exactly 4 after
        // five pulls shows that the pulls share one queue and do not create a new one each time.
        assertEquals(4, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count());

        // The last pull is left unanswered while the completed tab is replaced, and this must not
        // fail.
        try (AutoCloseable network = TestSupport.silentBackend()) {
            TestSupport.pullToRefresh(swip);
            label(home, R.id.btlive).performClick();   // the live tab takes the completed one's place
            TestSupport.advance(0);
        }
    }

    @Test
    public void swipesMoveBetweenTheTabs() {
        Home home = myMatches();
        // A right swipe on the first sub-tab leaves it where it is, while left swipes move on
        // through live to completed.
        swipe(home, R.id.swiperefresh_up, true);
        assertShown(home, MyUpcoming.class, R.id.btup);
        swipe(home, R.id.swiperefresh_up, false);
        assertShown(home, MyLiveMatches.class, R.id.btlive);
        swipe(home, R.id.swiperefresh_live, false);
        assertShown(home, MyCompletedMatches.class, R.id.btcmp);
        // A left swipe on the last sub-tab leaves completed where it is, and right swipes move
        // back through live to upcoming.
        swipe(home, R.id.swiperefresh_live, false);
        assertShown(home, MyCompletedMatches.class, R.id.btcmp);
        swipe(home, R.id.swiperefresh_live, true);
        assertShown(home, MyLiveMatches.class, R.id.btlive);
        swipe(home, R.id.swiperefresh_live, true);
        assertShown(home, MyUpcoming.class, R.id.btup);
    }

    private static Home myMatches() {
        // Home opens on its home tab, so the bottom item is selected here and the queued switch is
        // let run.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_matches);
        TestSupport.advance(0);
        return home;
    }

    private static TextView label(Home home, int id) {
        return home.findViewById(id);
    }

    private static RecyclerView waitForList(Home home, String text) {
        TestSupport.waitUntil(text, () -> {
            // Live and completed both use this list id, and it may not exist until the sub-tab has
            // built its view.
            View list = home.findViewById(R.id.cmp_m_list);
            return list != null && TestSupport.texts(list).contains(text);
        });
        return home.findViewById(R.id.cmp_m_list);
    }

    private static View card(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.texts(list.getChildAt(i)).contains(text)) {
                // Returns the clickable card inside the first row that contains the text, not the
                // row itself.
                return list.getChildAt(i).findViewById(R.id.carview_live1);
            }
        }
        throw new AssertionError("no card with " + text);
    }

    /**
     * A quick horizontal fling handed to the tab's own swipe listener on its pull-to-refresh layout
     * (on a device that listener sees only the touches no child takes).
     */
    private static void swipe(Home home, int id, boolean right) {
        // The listener is called directly, because touches performed on the view would not reach
        // it in the same way.
        View view = home.findViewById(id);
        View.OnTouchListener listener = shadowOf(view).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        // Worked example: a right fling runs from x 20 to x 300 at a fixed y of 100, taking 80 ms
        // from down to up with a move at x 160 in between.
        float from = right ? 20 : 300, to = right ? 300 : 20;
        listener.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 100, 0));
        listener.onTouch(view, MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, (from + to) / 2, 100, 0));
        listener.onTouch(view, MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, to, 100, 0));
        TestSupport.advance(0);
    }

    private static void assertShown(Home home, Class<? extends Fragment> tab, int label) {
        // The fragment class and the red label must agree: exactly the expected label is red, and
        // the other two are not.
        assertEquals(tab, home.getSupportFragmentManager().findFragmentById(R.id.mymatch_frame).getClass());
        for (int id : new int[]{R.id.btup, R.id.btlive, R.id.btcmp}) {
            assertEquals(id == label, label(home, id).getCurrentTextColor() == Color.RED);
        }
    }
}
