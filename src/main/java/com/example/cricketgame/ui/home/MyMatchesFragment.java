/*
 * Hosts the upcoming, live and completed match tabs. Three text labels act as tab buttons: each
 * click swaps its fragment into mymatch_frame, colours its own label red and the other two gray.
 * The labels live in public static fields so the child tab fragments, such as MyLiveMatches, can
 * recolour them when they switch tabs by swipe.
 */
package com.example.cricketgame.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.cricketgame.R;
import com.example.cricketgame.Tabs.MyUpcoming;

public class MyMatchesFragment extends Fragment {
    /**
     * These fields are reassigned on each onCreateView, so the child fragments always see the
     * labels of the most recently created view.
     */
    public static TextView txtup,txtcmp,txtlive;
    View rootView;

    public MyMatchesFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_my_matches, container, false);
       txtup=rootView.findViewById(R.id.btup);
        txtlive=rootView.findViewById(R.id.btlive);
        txtcmp=rootView.findViewById(R.id.btcmp);
        // Upcoming is the default tab, which is why only its label starts red.
        loadFragment(new MyUpcoming());
       txtup.setTextColor(Color.RED);
        txtup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                loadFragment(new MyUpcoming());
                txtup.setTextColor(Color.RED);
                txtlive.setTextColor(Color.GRAY);
                txtcmp.setTextColor(Color.GRAY);
            }

        });
       txtlive.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

               loadFragment(new MyLiveMatches());
               txtlive.setTextColor(Color.RED);
               txtup.setTextColor(Color.GRAY);
               txtcmp.setTextColor(Color.GRAY);
           }

       });
        txtcmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFragment(new MyCompletedMatches());
                txtcmp.setTextColor(Color.RED);
                txtlive.setTextColor(Color.GRAY);
                txtup.setTextColor(Color.GRAY);
            }

        });
        return rootView;
    }
    /**
     * Uses the activity's fragment manager, not a child manager, so the mymatch_frame container
     * must be reachable from the activity. commit schedules the swap rather than running it
     * immediately.
     */
    public void loadFragment(Fragment fragment) {
        // load fragment
        FragmentManager fm= getActivity().getSupportFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();  // Begin a transaction
        ft.replace(R.id.mymatch_frame,fragment);
        ft.commit();

    }


}
