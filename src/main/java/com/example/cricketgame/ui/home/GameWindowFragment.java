package com.example.cricketgame.ui.home;

import androidx.fragment.app.Fragment;

public class GameWindowFragment extends Fragment {
    static String DoubleInning = "full";
}
