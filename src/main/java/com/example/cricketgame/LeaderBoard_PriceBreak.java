package com.example.cricketgame;

import androidx.appcompat.app.AppCompatActivity;

public class LeaderBoard_PriceBreak extends AppCompatActivity {
    public static String Status, ContestID, Mid, Match;
}
