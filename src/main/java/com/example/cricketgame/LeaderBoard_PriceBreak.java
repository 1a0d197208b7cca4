/*
 * Reads the contest id, status and match id from the launching intent into statics, picks the game
 * type from whichever screen opened the contest, and then builds the tab pager from
 * LeaderBoardAdapter.
 */
package com.example.cricketgame;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.cricketgame.Adapter.LeaderBoardAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * One contest: its prize table, its joined teams and, when live, its player stats. The statics
 * are read by those pages, so they are set before the pager is built.
 */
public class LeaderBoard_PriceBreak extends AppCompatActivity {
    public static String Status, ContestID, Mid, Match;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board_price_break);
        Bundle extras = getIntent().getExtras();
        ContestID = extras.getString("cid");
        Status = extras.getString("st");
        Mid = extras.getString("mid");
        // No caller passes the game type: a live contest is opened from MyJoinTeams_SingleMatch,
        // an upcoming one from MyLiveGameDetails.
        if (Status.equalsIgnoreCase("live")) {
            // This branch is taken when Status equals "live" ignoring case, for example "Live" or
            // "LIVE". Any other status, including an empty one, reads MyLiveGameDetails.Match
            // instead.
            Match = MyJoinTeams_SingleMatch.Match;
        } else {
            Match = MyLiveGameDetails.Match;
        }
        ViewPager viewPager = findViewById(R.id.view_pager_leader);
        viewPager.setAdapter(new LeaderBoardAdapter(this, getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.tabs_leader);
        // The tabs take their titles from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
