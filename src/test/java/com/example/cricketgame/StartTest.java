/*
 * Drives the app from launch: the splash activity must start Home only once its timer passes the
 * 900 ms mark, or at once on a tap, and Home's bottom navigation must swap both the fragment in
 * the nav host and the activity title for each tab. Each test begins from the signed-in device
 * that TestSupport prepares. All timing runs on Robolectric's paused main-looper clock through
 * TestSupport.advance, so the delays are exact and need no real waiting.
 */
package com.example.cricketgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.example.cricketgame.ui.home.HomeFragment;
import com.example.cricketgame.ui.home.MoreFragment;
import com.example.cricketgame.ui.home.MyMatchesFragment;
import com.example.cricketgame.ui.home.MyWalletFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start of the program: the splash hands over to Home, whose tabs show their fragments. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Runs before every test so the screens find a stored user and a backend holding fresh
        // seed data.
        TestSupport.signedIn();
    }

    @Test
    public void splashOpensHomeAfter900ms() {
        StartScreen splash = Robolectric.buildActivity(StartScreen.class).setup().get();
        // At 800 ms the timer has not fired, so no start is recorded; the next 200 ms carries the
        // clock to 1000 ms, past the 900 ms mark.
        TestSupport.advance(800);
        assertNull(shadowOf(splash).getNextStartedActivity());
        TestSupport.advance(200);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOnSplashOpensHomeAtOnce() {
        StartScreen splash = Robolectric.buildActivity(StartScreen.class).setup().get();
        splash.findViewById(R.id.cordi).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Moving the clock to 1000 ms passes the 900 ms timer, so a delayed start still posted
        // after the tap would run now and be recorded.
        TestSupport.advance(1000);
        assertNull(shadowOf(splash).getNextStartedActivity()); // the timed move opens no second one
    }

    @Test
    public void homeShowsEachTabInNavHost() {
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        assertTab(home, HomeFragment.class, "Home");
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        // Each selection must replace the fragment in the nav host before assertTab reads it.
        nav.setSelectedItemId(R.id.navigation_matches);
        assertTab(home, MyMatchesFragment.class, "My Matches");
        nav.setSelectedItemId(R.id.navigation_wallet);
        assertTab(home, MyWalletFragment.class, "Wallet");
        nav.setSelectedItemId(R.id.navigation_more);
        assertTab(home, MoreFragment.class, "More");
    }

    private static void assertTab(Home home, Class<? extends Fragment> type, String title) {
        // A zero-length advance runs only what is already due, such as the pending fragment
        // transaction, so the fragment and title are read after it lands.
        TestSupport.advance(0);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(type, shown.getClass());
        assertEquals(title, home.getTitle().toString());
    }
}
