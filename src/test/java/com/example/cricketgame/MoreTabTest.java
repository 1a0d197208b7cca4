/*
 * Exercises Home's More tab under Robolectric. setUp signs in, builds Home and selects the More
 * item, and each test then taps one button. The tests check either the Intent that is started, a
 * screen built from that Intent, or the points-system fragment and its expandable category rows.
 * The points fragment's class is named Test, which is why JUnit's annotation is written out in
 * full everywhere in this file.
 */
package com.example.cricketgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.PointsSystem.Test;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Home's More tab: terms in an external viewer, the About and Legality screens, the points system. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    /**
     * The terms are opened as a VIEW Intent on this exact URL, and the URL is compared with the
     * started Intent's data string.
     */
    private static final String TERMS = "https://fantasy-cricket.example/Terms&Condition.pdf";
    private Home home;

    @Before
    public void setUp() {
        TestSupport.signedIn();
        home = Robolectric.buildActivity(Home.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_more);
        // Lets the queued navigation run so the More tab's views exist before each test looks them
        // up.
        TestSupport.advance(0);
    }

    @org.junit.Test
    public void termsOpenInViewerAndTapDoesNothingWithoutOne() {
        // With activity checking on, starting an Intent that nothing resolves throws, so this tap
        // tests that the app swallows the failure.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.terms).performClick();
        // No viewer is installed yet, so nothing is started and Home stays open.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(TERMS));
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "viewer.app";
        viewer.activityInfo.name = "viewer.app.View";
        // Registering a resolver for that exact Intent lets the second tap start it.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(view, viewer);
        home.findViewById(R.id.terms).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(TERMS, started.getDataString());
    }

    @org.junit.Test
    public void aboutAndLegalityOpenTheirScreensAndUpReturns() {
        checkScreen(R.id.btabout, AboutUs.class, "About Us");
        checkScreen(R.id.btlegality, Legalty.class, "Legality");
    }

    /**
     * Opens a screen from the More tab, checks that it shows exactly two texts with the title
     * first, and checks that Up finishes it.
     */
    private void checkScreen(int button, Class<? extends Activity> type, String title) {
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        List<String> texts = TestSupport.texts(screen.findViewById(android.R.id.content));
        assertEquals(title, texts.get(0));
        assertEquals(2, texts.size());
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @org.junit.Test
    public void pointsSystemListsCategoriesAndTapOpensAndClosesRows() {
        RecyclerView list = openPoints();
        // Collapsed, each of the four category rows shows only its name and "Show", which makes 8
        // texts.
        assertEquals(Arrays.asList("Batting", "Show", "Bowling", "Show", "Fielding", "Show", "Others", "Show"),
                TestSupport.texts(list));

        // Tapping the category name expands that row to list its rules and their points, while the
        // other rows stay collapsed.
        row(list, "Bowling").findViewById(R.id.txttype).performClick();
        TestSupport.advance(0);
        assertEquals(Arrays.asList("Bowling", "Show", "Wicket (excluding run out)", "16",
                        "4 wicket haul bonus", "4", "5 wicket haul bonus", "8"),
                TestSupport.texts(row(list, "Bowling")));
        assertEquals(2, TestSupport.texts(row(list, "Batting")).size());

        // Tapping pbat on an open row closes it again, bringing the list back to 8 texts. The next
        // test shows that pbat also opens a row.
        row(list, "Bowling").findViewById(R.id.pbat).performClick();
        TestSupport.advance(0);
        assertEquals(8, TestSupport.texts(list).size());
    }

    @org.junit.Test
    public void pointRowsAreShadedInTurnAndPointsColouredByRule() {
        RecyclerView list = openPoints();
        row(list, "Batting").findViewById(R.id.pbat).performClick();
        TestSupport.advance(0);
        RecyclerView rows = row(list, "Batting").findViewById(R.id.list_point);
        assertEquals(6, rows.getChildCount());
        for (int i = 0; i < 6; i++) {
            // Rule rows alternate in shade: even positions are light gray and odd positions are
            // white.
            assertEquals("row " + i, i % 2 == 0 ? Color.LTGRAY : Color.WHITE, color(rows.getChildAt(i)));
        }
        // Positive points are drawn green and negative ones red; for example, row 5's "-4" is red.
        assertEquals(Color.parseColor("#6DE8A0"), color(rows.getChildAt(0).findViewById(R.id.txtpoints)));
        View duck = rows.getChildAt(5);
        assertEquals("-4", ((TextView) duck.findViewById(R.id.txtpoints)).getText().toString());
        assertEquals(Color.parseColor("#FD7B7B"), color(duck.findViewById(R.id.txtpoints)));
    }

    @org.junit.Test
    public void leavingThePointsSystemBeforeItsRequestFailsIsQuiet() throws Exception {
        // With the backend silent, the user leaves the points system before its request can fail,
        // and nothing may go wrong afterwards.
        try (AutoCloseable network = TestSupport.silentBackend()) {
            home.findViewById(R.id.btpoints).performClick();
            TestSupport.advance(0);
            ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_home);
            TestSupport.advance(0);
        }
    }

    private RecyclerView openPoints() {
        home.findViewById(R.id.btpoints).performClick();
        TestSupport.advance(0);
        // The Points button replaces the nav host's fragment with PointsSystem.Test.
        assertEquals(Test.class, home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getClass());
        RecyclerView list = home.findViewById(R.id.list_psystem);
        // Its list loads from the network, and the four categories have to be laid out before any
        // test uses them.
        TestSupport.waitUntil("points", () -> list.getChildCount() == 4);
        return list;
    }

    /**
     * Finds a category row by its displayed name, because row order is not assumed anywhere else
     * in this file.
     */
    private static View row(RecyclerView list, String category) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txttype)).getText().toString().equals(category)) {
                return row;
            }
        }
        throw new AssertionError("no row " + category);
    }

    private static int color(View view) {
        // Only a plain color background can be read this way; any other drawable makes the cast
        // throw.
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
