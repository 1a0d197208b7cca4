/*
 * Supplies the four role tabs of the team editor, one new edit fragment per page, with titles and
 * page count taken from TitledPagerAdapter.
 */
package com.example.cricketgame.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.cricketgame.ui.home.MatchWisePlayer_WK_Edit;
import com.example.cricketgame.ui.home.MatchWisePlayer_BAT_Edit;
import com.example.cricketgame.ui.home.MatchWisePlayer_AR_Edit;
import com.example.cricketgame.ui.home.MatchWisePlayer_BOWL_Edit;

/**
 * Tabs of the team editor: one player list per role.
 */
public class TabsPagerAdapter_Edit_Team extends TitledPagerAdapter {

    public TabsPagerAdapter_Edit_Team(Context context, FragmentManager fm) {
        // The title order must match the cases in getItem, so position 1 titled BAT gets
        // MatchWisePlayer_BAT_Edit.
        super(fm, "WK", "BAT", "AR", "BOWL");
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MatchWisePlayer_WK_Edit();
            case 1:
                return new MatchWisePlayer_BAT_Edit();
            case 2:
                return new MatchWisePlayer_AR_Edit();
            case 3:
                return new MatchWisePlayer_BOWL_Edit();
        }
        // The pager never asks for this position, because getCount is four.
        return null;
    }
}
