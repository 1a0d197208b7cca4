/*
 * Robolectric tests of the Home screen's match list, innings tab, live slider and banner carousel,
 * checked against what the running activity shows. Each test signs in, builds Home with setup(),
 * waits until the expected card text appears, then clicks views and reads the Intent the shadow
 * activity recorded. The helpers work on the RecyclerView's laid-out children, so only rows that
 * have been laid out can be found. The last test drives GameAdapter directly to check that a
 * recycled card drops the countdown of the match it showed before.
 */
package com.example.cricketgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.Adapter.BaseViewHolder;
import com.example.cricketgame.Adapter.GameAdapter;
import com.example.cricketgame.SetGetClasses.Game;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The Home tab: upcoming full matches and innings games, the user's live matches and the banners. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void setUp() {
        // Every test needs a signed-in user before any activity is built, because the screens load
        // their data as soon as they are created.
        TestSupport.signedIn();
    }

    @Test
    public void upcomingMatchesShowTeamsTitleAndTimeLeftAndOpenTheirDetails() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        RecyclerView list = waitForCards(home, "Tigers");
        // Three upcoming matches are expected, among them the Kings match, the Tigers match and
        // the Friendly Cup match.
        assertEquals(3, list.getAdapter().getItemCount());
        List<String> first = TestSupport.texts(card(list, "Kings"));
        assertTrue(first.toString(), first.containsAll(List.of("Premier Cup", "Strikers", "Kings")));
        // Either 1 or 2 days is accepted, since the day count depends on when in the day the test
        // runs.
        assertTrue(first.toString(), first.stream().anyMatch(t -> t.matches("[12] days left")));
        List<String> second = TestSupport.texts(card(list, "Tigers"));
        // The Tigers match has a running countdown that starts near three hours, so the text is 3h
        // 0m 0s before the first tick or 2h 59m and some seconds after it.
        assertTrue(second.toString(), second.stream().anyMatch(t -> t.matches("(2h 59m \\d+s|3h 0m 0s) left")));

        card(list, "Tigers").performClick();
        // The Tigers card opens the match details with mid 2 and the full-match kind.
        assertOpened(home, MyLiveGameDetails.class, "2", "full");
    }

    @Test
    public void cancelledMatchOnlyToasts() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        View card = card(waitForCards(home, "Friendly Cup"), "Friendly Cup");
        // The cancel mark is shown, and clicking the card gives a toast instead of opening a
        // screen, so no Intent is recorded.
        assertEquals(View.VISIBLE, card.findViewById(R.id.tcontest_cancel_1).getVisibility());
        card.performClick();
        assertEquals("This match canceled!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void inningsTabListsInningsGamesUntilHomeIsShownAgain() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        waitForCards(home, "Tigers");
        TabLayout tabs = home.findViewById(R.id.tabs_game);
        // Tab index 1 is the innings list, which holds two cards.
        tabs.getTabAt(1).select();
        RecyclerView list = waitForCards(home, "Premier Cup | 2nd Inning");
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(list).contains("Premier Cup | 1st Inning"));
        card(list, "Premier Cup | 2nd Inning").performClick();
        // An innings card sends its inning ("2nd") as the match extra instead of "full".
        assertOpened(home, MyLiveGameDetails.class, "1", "2nd");

        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_matches);
        // advance(0) lets the fragment switch finish before Home is chosen again, and coming back
        // to Home must show full matches with no innings titles.
        TestSupport.advance(0);
        nav.setSelectedItemId(R.id.navigation_home);
        assertFalse(TestSupport.texts(waitForCards(home, "Tigers")).toString().contains("Inning"));
    }

    @Test
    public void liveSliderOpensTheMatchAndBannersCycle() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        View live = home.findViewById(R.id.live_slider);
        // The live slider stays hidden until its data arrives, so the test waits for it to become
        // visible before reading it.
        TestSupport.waitUntil("live slider", () -> live.getVisibility() == View.VISIBLE);
        List<String> texts = TestSupport.texts(live);
        assertTrue(texts.toString(), texts.containsAll(List.of("Premier Cup", "Live", "Strikers", "Tigers", "2 Team", "3 Contest")));
        assertFalse(texts.toString(), texts.contains("This match has been cancelled"));
        live.findViewById(R.id.carview_live).performClick();
        // Unlike the upcoming cards, a live match opens MyJoinTeams_SingleMatch with mid 3.
        assertOpened(home, MyJoinTeams_SingleMatch.class, "3", "full");

        View banners = home.findViewById(R.id.imageSlider);
        TestSupport.waitUntil("banners", () -> TestSupport.texts(banners).contains("Mega Contest: ₹5,000 for first place"));
        // After 4000 ms the carousel has moved on, so only the second banner text is showing.
        TestSupport.advance(4000);
        assertEquals(List.of("Create up to 11 teams for every match"), TestSupport.texts(banners));
    }

    @Test
    public void cardBoundAgainToAnotherMatchShowsOnlyThatMatchsTime() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The first game runs a timer over 7200000 ms, which is two hours.
        ArrayList<Game> games = new ArrayList<>(List.of(game(true, "7200000")));
        GameAdapter adapter = new GameAdapter(games, screen, "frag");
        BaseViewHolder card = adapter.onCreateViewHolder(new FrameLayout(screen), GameAdapter.VIEW_TYPE_NORMAL);
        adapter.onBindViewHolder(card, 0);
        TestSupport.advance(1000);
        // Rebinding the same holder to a game with no timer must stop the old countdown.
        // Otherwise, in the next 3000 ms a tick would overwrite "2 days left" with an
        // hours-minutes-seconds text.
        games.set(0, game(false, "2"));   // the list scrolled: the same card now shows a match days away
        adapter.onBindViewHolder(card, 0);
        TestSupport.advance(3000);
        assertEquals("2 days left", TestSupport.text(card.itemView, R.id.lefttime));
    }

    /**
     * Builds a Game with every field the card binds set. Only the timer flag and the time left
     * vary between calls.
     */
    private static Game game(boolean timer, String left) {
        Game g = new Game();
        g.setSmallTitlel("Premier Cup");
        g.setGameType("");
        g.setTeamOneName("Strikers");
        g.setTeamTwoName("Kings");
        g.setPrice("");
        g.setTextGravity(Gravity.END);
        g.setAnnounce(View.GONE);
        g.setIsCancel(View.GONE);
        g.setColor("#FFFFFF");
        g.setStartTimer(timer);
        g.setRemaningTime(left);
        return g;
    }

    private static RecyclerView waitForCards(Home home, String text) {
        // The list can still be null or empty while data loads, so the condition looks it up again
        // on every check.
        TestSupport.waitUntil("cards with " + text, () -> {
            RecyclerView list = home.findViewById(R.id.matcheslist_frag);
            return list != null && TestSupport.texts(list).contains(text);
        });
        return home.findViewById(R.id.matcheslist_frag);
    }

    /**
     * Returns the carview inside the first laid-out row whose texts contain the given text. That
     * inner view is the one the tests click, not the row itself.
     */
    private static View card(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i).findViewById(R.id.carview);
            }
        }
        throw new AssertionError("no card with " + text);
    }

    /**
     * Reads the next Intent Home started and checks its target class and its mid and match extras.
     * The Intent is consumed, so a second call sees the next one.
     */
    static void assertOpened(Home home, Class<?> screen, String mid, String match) {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(mid, next.getStringExtra("mid"));
        assertEquals(match, next.getStringExtra("match"));
    }
}
