package com.example.cricketgame.ui.home;

import androidx.fragment.app.Fragment;

public class HomeFragment extends Fragment {
}
