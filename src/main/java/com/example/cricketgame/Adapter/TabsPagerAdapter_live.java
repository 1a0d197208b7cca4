/*
 * Supplies three tabs for a match that has not started, one new fragment per page, with titles and
 * count taken from TitledPagerAdapter.
 */
package com.example.cricketgame.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.cricketgame.ui.home.ContestsListFragments;
import com.example.cricketgame.ui.home.MyJoinContest;
import com.example.cricketgame.ui.home.MyTeams;

/**
 * Tabs of a match before it starts: its contests, the user's contests and the user's teams.
 */
public class TabsPagerAdapter_live extends TitledPagerAdapter {

    public TabsPagerAdapter_live(Context context, FragmentManager fm) {
        // The title order must match the cases in getItem, so position 0 titled Contests gets
        // ContestsListFragments.
        super(fm, "Contests", "My Contests", "My Teams");
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ContestsListFragments();
            case 1:
                return new MyJoinContest();
            case 2:
                return new MyTeams();
        }
        // The pager never asks for this position, because getCount is three.
        return null;
    }
}
