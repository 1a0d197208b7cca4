/*
 * Gives every caller the same Volley queue, created lazily on first use.
 */
package com.example.cricketgame.utility;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue. Every screen adds its requests to it, so its dispatcher
 * threads start once and serve the whole app, instead of a new set that is never stopped for
 * each request.
 */
public class AppRequestQueue {
    private static RequestQueue queue;

    /**
     * Synchronized so two first calls cannot each build a queue; using the application context
     * keeps the queue from holding on to any single screen.
     */
    public static synchronized RequestQueue get(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}
