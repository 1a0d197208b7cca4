/*
 * Supplies the pages of a tabbed leaderboard screen and decides how many there are from the shared
 * static LeaderBoard_PriceBreak.Status. When that status equals live, ignoring case, there are
 * three pages: prize breakup, leaderboard and contest stats. Any other status gives only the first
 * two pages.
 */
package com.example.cricketgame.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.cricketgame.LeaderBoard_PriceBreak;
import com.example.cricketgame.ui.home.ContestStats;
import com.example.cricketgame.ui.home.LeaderboardFragmnet;
import com.example.cricketgame.ui.home.PriceBreakFragment;

public class LeaderBoardAdapter extends FragmentPagerAdapter {


    private final Context mContext;

    /**
     * Titles are looked up by page position, so the third title is only reached when getCount
     * returns 3.
     */
    private static final String[] TAB_TITLES = new String[]{
            "Prize Breakup",
            "Leaderboard",
            "Player Stats"
    };

    public LeaderBoardAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        // Live contests get an extra stats page.

        if (LeaderBoard_PriceBreak.Status.equalsIgnoreCase("live") ) {
            switch (position){
                case 0:
                    return  new PriceBreakFragment();
                case 1:
                    return  new LeaderboardFragmnet();
                case 2:
                    return new ContestStats();

            }
            return null;
        } else {
            switch (position){
                case 0:
                    return new PriceBreakFragment();
                case 1:
                    return new LeaderboardFragmnet();


            }
            return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        // Must agree with getItem, since both test the same static Status. That value therefore
        // has to stay the same while the pager is using this adapter.
        if (LeaderBoard_PriceBreak.Status.equalsIgnoreCase("live"))
        { return 3;}
        else { return 2;}

    }
}
