/*
 * Shared helpers for the Robolectric tests. signedIn resets BackendStandIn to its seed data and
 * stores the seeded user's id and name in preferences; waitUntil and advance drive the paused main
 * looper, so answers posted there by Volley get delivered. silentBackend and requestsWaiting let a
 * test hold the app's requests unanswered by redirecting the backend.port system property, then
 * wait for them to fail. The rest read views: texts walks a tree for visible text, rows waits for
 * a RecyclerView to hold a given number of items, and post sends a form over HttpURLConnection.
 */
package com.example.cricketgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.example.cricketgame.backend.BackendStandIn;
import com.example.cricketgame.utility.AppRequestQueue;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the backend stand-in with its seed data, the seeded user signed in on the
 * device, and waiting for the answers that Volley posts to the main looper.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the backend stand-in with fresh seed data and stores the seeded user, as a signed-in device has it. */
    public static Context signedIn() {
        BackendStandIn.start();
        // reset puts the seed data back, so whatever earlier tests saved does not carry into this
        // one.
        BackendStandIn.reset();
        // Picasso takes its context from this content provider, which Robolectric does not start
        // on its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        SaveSharedPreference.setUserId(context, BackendStandIn.SEED_UID);
        SaveSharedPreference.setUserName(context, BackendStandIn.SEED_NAME);
        return context;
    }

    /**
     * Runs the main looper until the condition holds; fails after about ten seconds. A condition
     * that throws (its views not there yet) counts as not holding.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        RuntimeException last = null;
        // 500 rounds with a 20 ms sleep each give the roughly ten seconds; the sleep also lets
        // Volley's background threads deliver answers between idles.
        for (int i = 0; i < 500; i++) {
            // idle runs everything due now on the paused clock, answers posted by Volley included,
            // without moving time on.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                // The last exception becomes the cause of the timeout, so a failure shows why the
                // condition kept throwing.
                last = e;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and polling goes on.
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what, last);
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void advance(long millis) {
        // idleFor moves Robolectric's paused clock, so posted delays run at once without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What a pull-down gesture ends in (its spinner animation, which calls the listener, does not run here). */
    public static void pullToRefresh(SwipeRefreshLayout swip) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swip, "mListener")).onRefresh();
    }

    /**
     * Points the app's *.example hosts at a socket that takes connections and never answers, so
     * the app's requests wait. Closing it drops them, as a lost network does: each one fails, and
     * once none is left the hosts point at the backend stand-in again.
     */
    public static AutoCloseable silentBackend() throws IOException {
        // The snapshot lets close wait only for requests made after it; leftovers from earlier
        // tests are already in it.
        Set<Object> before = requestsWaiting();   // what an earlier test left unfinished
        // Port 0 takes any free port, and the backlog of 50 accepts connections that are never
        // read.
        ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // setProperty returns the previous value, which close puts back.
        String backend = System.setProperty("backend.port", String.valueOf(silent.getLocalPort()));
        return () -> {
            try {
                silent.close();
                // Done once every request still waiting was already waiting before; closing the
                // socket makes the held connections fail.
                waitUntil("the requests to fail", () -> before.containsAll(requestsWaiting()));
            } finally {
                // Restored in finally, so a timeout does not leave later tests pointed at a closed
                // port.
                System.setProperty("backend.port", backend);
            }
        };
    }

    /** The requests that the app's queue has taken and not yet finished, as they stand now. */
    public static Set<Object> requestsWaiting() {
        // Volley's RequestQueue keeps its taken requests in mCurrentRequests; it is read by
        // reflection.
        Set<?> waiting = ReflectionHelpers.getField(AppRequestQueue.get(RuntimeEnvironment.getApplication()), "mCurrentRequests");
        // RequestQueue synchronizes on this set, so the copy is taken under the same lock.
        synchronized (waiting) {
            return new HashSet<>(waiting);
        }
    }

    /** Fails when, ten seconds on, something still has work waiting on the main looper. */
    public static void assertNothingScheduled() {
        // Ten seconds run first, so timers that end by then are not counted.
        advance(10_000);
        // Robolectric reports Duration.ZERO when nothing is left on the queue.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** Posts a form to the backend stand-in as another device would, through the same *.example setting. */
    public static String post(String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            // Enabling output makes HttpURLConnection send the body as a POST.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Network failures become test failures naming the URL.
            throw new AssertionError(url, e);
        }
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The shown rows of a list, once its adapter holds the given number of items. */
    public static List<View> rows(View root, int list, int size) {
        RecyclerView rv = root.findViewById(list);
        // Waits for the expected item count and at least one laid-out child, so an older adapter
        // or a list not yet laid out is not read.
        waitUntil("rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == size && rv.getChildCount() > 0);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(rv.getChildAt(i));
        }
        return out;
    }

    public static List<View> rows(Activity activity, int list, int size) {
        return rows(activity.getWindow().getDecorView(), list, size);
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null and empty texts are left out.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
