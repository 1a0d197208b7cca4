package com.example.cricketgame;

import androidx.appcompat.app.AppCompatActivity;

public class Transaction_list extends AppCompatActivity {
}
