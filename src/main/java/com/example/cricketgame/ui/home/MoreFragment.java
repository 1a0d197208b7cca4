/*
 * Wires four buttons of the menu layout in onCreateView, each to a single navigation action on
 * tap.
 */
package com.example.cricketgame.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.cricketgame.AboutUs;
import com.example.cricketgame.Legalty;
import com.example.cricketgame.PointsSystem.Test;
import com.example.cricketgame.R;

/**
 * Menu of links. Terms opens in an external viewer, About and Legality start in-app screens
 * without extras, and Points System shows the points list in Home's fragment container.
 */
public class MoreFragment extends Fragment {

    View rooView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rooView = inflater.inflate(R.layout.fragment_more, container, false);

        rooView.findViewById(R.id.terms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity throws ActivityNotFoundException when no installed app can view
                // the document; the empty catch swallows it, so the tap then does nothing.
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://fantasy-cricket.example/Terms&Condition.pdf"));
                    startActivity(browserIntent);
                } catch (Exception e) {

                }
            }
        });
        rooView.findViewById(R.id.btabout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explicit intent starts the screen above the host activity, so Back returns to
                // it.
                startActivity(new Intent(getActivity(), AboutUs.class));
            }
        });
        rooView.findViewById(R.id.btlegality).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), Legalty.class));
            }
        });
        rooView.findViewById(R.id.btpoints).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transaction is not added to the back stack, so Back does not bring this
                // fragment back into the container. The replacement runs asynchronously after
                // commit.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new Test(), null).commit();
            }
        });

        return rooView;
    }
}
