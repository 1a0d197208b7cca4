/*
 * Hosts the bottom-navigation tabs: on each selection it puts a new fragment into
 * nav_host_fragment and sets the matching title. The balance TextView sits in a static field so
 * that other screens can write to it directly.
 */
package com.example.cricketgame;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.cricketgame.ui.home.HomeFragment;
import com.example.cricketgame.ui.home.MoreFragment;
import com.example.cricketgame.ui.home.MyMatchesFragment;
import com.example.cricketgame.ui.home.MyWalletFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen: a bottom navigation over the Home, My Matches, Wallet and More tabs, each shown
 * in nav_host_fragment, and the wallet balance above them, which the wallet screens write and
 * which opens MyBalance when tapped.
 */
public class Home extends AppCompatActivity {
    /**
     * This is static and reassigned on every onCreate, so it always points at the view of the most
     * recently created Home.
     */
    public static TextView txtbal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        txtbal = findViewById(R.id.txtbal);
        txtbal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, MyBalance.class));
            }
        });
        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning true marks the tapped item as the selected one.
                showTab(item.getItemId());
                return true;
            }
        });
        // After a recreation the fragment manager restores the fragment already shown, so the Home
        // tab is put in place only on a fresh start; otherwise it would replace the tab the user
        // had open.
        if (savedInstanceState == null) {
            showTab(R.id.navigation_home);
        }
    }

    private void showTab(int itemId) {
        Fragment fragment;
        String title;
        if (itemId == R.id.navigation_matches) {
            fragment = new MyMatchesFragment();
            title = "My Matches";
        } else if (itemId == R.id.navigation_wallet) {
            fragment = new MyWalletFragment();
            title = "Wallet";
        } else if (itemId == R.id.navigation_more) {
            fragment = new MoreFragment();
            title = "More";
        } else {
            fragment = new HomeFragment();
            title = "Home";
        }
        // replace removes the fragment already in the container, so each tap builds the tab anew.
        // Nothing is added to the back stack, so Back leaves the activity instead of returning to
        // the previous tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).commit();
        setTitle(title);
    }
}
