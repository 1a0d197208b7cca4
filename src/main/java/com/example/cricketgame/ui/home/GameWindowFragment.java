/*
 * Switches the innings list between full matches and innings games. Each tab change writes the
 * kind into a static field and puts a new InningFragment into inning_frame, and that fragment
 * reads the field.
 */
package com.example.cricketgame.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.cricketgame.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The upcoming matches of the Home tab: two tabs pick full matches ("full") or innings games
 * ("inning"), and InningFragment lists that kind.
 */
public class GameWindowFragment extends Fragment {
    /** The kind of games InningFragment asks for, sent as "data". */
    static String DoubleInning = "full";
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_game_window, container, false);
        TabLayout tabLayout = rootView.findViewById(R.id.tabs_game);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadGames(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the current tab again does nothing, so the list is not reloaded.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // A new view starts on the first tab, so the list starts with full matches too.
        loadGames(0);
        return rootView;
    }

    private void loadGames(int position) {
        // Position 0 gives "full" and any other tab gives "inning". The value is set before the
        // transaction, so the new InningFragment reads the right kind.
        DoubleInning = position == 0 ? "full" : "inning";
        // replace drops the previous InningFragment, and because the child manager is used, the
        // list is tied to this fragment's lifecycle.
        getChildFragmentManager().beginTransaction().replace(R.id.inning_frame, new InningFragment()).commit();
    }
}
