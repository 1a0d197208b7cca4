package com.example.cricketgame;

/**
 * Element type of a list in SetCaptains_AfterLogin that the code declares but never fills.
 */
public class myMatcheslist2 {
}
