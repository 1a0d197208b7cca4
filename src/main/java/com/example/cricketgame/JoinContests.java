package com.example.cricketgame;

import androidx.appcompat.app.AppCompatActivity;

public class JoinContests extends AppCompatActivity {
}
