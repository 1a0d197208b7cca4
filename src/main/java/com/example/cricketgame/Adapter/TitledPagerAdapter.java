/*
 * Base for the fixed tab pagers: each subclass passes its titles and supplies getItem, and the
 * number of titles sets the number of pages.
 */
package com.example.cricketgame.Adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A pager whose pages are fixed: one title per page, in page order.
 */
public abstract class TitledPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    /**
     * Package-private, so only adapters in this package can extend it.
     */
    TitledPagerAdapter(FragmentManager fm, String... titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the titles array throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
