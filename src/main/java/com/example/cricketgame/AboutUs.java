package com.example.cricketgame;

import androidx.appcompat.app.AppCompatActivity;

public class AboutUs extends AppCompatActivity {
}
