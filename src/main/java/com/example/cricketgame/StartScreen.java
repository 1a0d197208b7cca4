/*
 * Shows the splash layout with red status and navigation bars, then hands over to Home through
 * whichever path runs first. The three paths are a tap on the cordi view, the delayed task, and an
 * interrupt of the background counting thread. Each path starts Home and finishes this activity.
 */
package com.example.cricketgame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

/**
 * Splash screen that opens the main screen (Home) after 900 ms, or sooner when the user taps it.
 */
public class StartScreen extends Activity {
    private ProgressBar progressBar;
    private int progressStatus = 0;
    /**
     * Created on the main thread, so runnables posted to it run on the main thread.
     */
    private Handler handler = new Handler();
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        try {
            // Setting the bar colours needs API 21. Older devices keep the theme's bars, and any
            // failure here is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#c10702"));
                window.setNavigationBarColor(Color.parseColor("#c10702"));
            }
        } catch (Exception ex) {
        }
        findViewById(R.id.cordi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent gh = new Intent(StartScreen.this,Home.class);
                    startActivity(gh);
                    finish();
                }catch (Exception ex){
                    Intent gh = new Intent(StartScreen.this,Home.class);
                    startActivity(gh);
                    finish();
                }
            }
        });
        // Raises progressStatus from 0 to 100 in steps of 1 with a 10 ms sleep after each step,
        // about one second in all.
        new Thread(new Runnable() {
            public void run() {
                while (progressStatus < 100) {
                    progressStatus += 1;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Intent gh = new Intent(StartScreen.this, Home.class);
                        startActivity(gh);
                        finish();
                    }
                }
            }
        }).start();
        // This delayed task moves on to Home and closes the splash, unless a tap already has.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isFinishing is true once a tap has called finish, so Home is not opened a second
                // time.
                if (isFinishing()) {
                    return;
                }
                Intent gh = new Intent(StartScreen.this, Home.class);
                startActivity(gh);
                finish();
            }
        }, 900);
    }
}
