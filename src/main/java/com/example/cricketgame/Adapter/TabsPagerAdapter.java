/*
 * Supplies the four role tabs of the team builder, making a new fragment for each page, while
 * TitledPagerAdapter gives the titles and the page count.
 */
package com.example.cricketgame.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.cricketgame.ui.home.MatchWisePlayer_WK;
import com.example.cricketgame.ui.home.MatchWisePlayer_BAT;
import com.example.cricketgame.ui.home.MatchWisePlayer_AR;
import com.example.cricketgame.ui.home.MatchWisePlayer_BOWL;

/**
 * Tabs of the team builder: one player list per role.
 */
public class TabsPagerAdapter extends TitledPagerAdapter {

    public TabsPagerAdapter(Context context, FragmentManager fm) {
        // Titles are given in page order, so position 2 shows the tab titled AR and getItem
        // returns MatchWisePlayer_AR for it.
        super(fm, "WK", "BAT", "AR", "BOWL");
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MatchWisePlayer_WK();
            case 1:
                return new MatchWisePlayer_BAT();
            case 2:
                return new MatchWisePlayer_AR();
            case 3:
                return new MatchWisePlayer_BOWL();
        }
        // The pager never asks for this position, because getCount is four and positions run from
        // 0 to 3.
        return null;
    }
}
