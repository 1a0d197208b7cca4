package com.example.cricketgame;

import androidx.appcompat.app.AppCompatActivity;

public class Legalty extends AppCompatActivity {
}
