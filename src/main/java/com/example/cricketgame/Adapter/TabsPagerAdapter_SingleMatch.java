/*
 * Supplies three tabs for a joined match, one new fragment per page, with titles and count taken
 * from TitledPagerAdapter.
 */
package com.example.cricketgame.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.cricketgame.ui.home.MyJoinContest_single_Match;
import com.example.cricketgame.ui.home.MyTeams_single_match;
import com.example.cricketgame.ui.home.MatchStats;

/**
 * Tabs of a joined live or completed match: the user's contests, the user's teams and the players' stats.
 */
public class TabsPagerAdapter_SingleMatch extends TitledPagerAdapter {

    public TabsPagerAdapter_SingleMatch(Context context, FragmentManager fm) {
        // The title order must match the cases in getItem, so the page titled Player Stats is
        // MatchStats at position 2.
        super(fm, "My Contests", "My Teams", "Player Stats");
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MyJoinContest_single_Match();
            case 1:
                return new MyTeams_single_match();
            case 2:
                return new MatchStats();
        }
        // The pager never asks for this position, because getCount is three.
        return null;
    }
}
