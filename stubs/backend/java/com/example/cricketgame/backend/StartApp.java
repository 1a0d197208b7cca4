// Stand-in for the Android host that starts the app (a device is not rebuilt): under Robolectric it
// starts the backend stand-in, signs in the seeded user as a signed-in device would have it,
// launches the manifest's launcher activity, lets the splash hand over, and prints what the main
// screen shows. Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package com.example.cricketgame.backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in on 127.0.0.1:" + BackendStandIn.start());
        Robolectric.setupContentProvider(PicassoProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        SaveSharedPreference.setUserId(app, BackendStandIn.SEED_UID);
        SaveSharedPreference.setUserName(app, BackendStandIn.SEED_NAME);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(splash);
        // Robolectric's paused main looper has its clock moved on 900 ms and runs what falls due,
        // where a device waits in real time, so a splash hand-over posted later leaves next null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // The answers arrive on the main looper: run it until the screen has stayed the same for a while.
        String shown = "";
        for (int i = 0, same = 0; i < 500 && same < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            String now = texts(main.getWindow().getDecorView(), new StringBuilder()).toString();
            same = now.equals(shown) ? same + 1 : 0;
            shown = now;
        }
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        System.out.print(texts(activity.getWindow().getDecorView(), new StringBuilder()));
    }

    /** The texts of the visible TextViews under the view, a line each. */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
