/*
 * Holds one team's entry in a results list: its name, points, rank, win message and id as strings,
 * and a whole-number win flag, each read and written by its own getter and setter.
 */
package com.example.cricketgame.SetGetClasses;

public class SubItem {
    /**
     * Points and ranks are kept as strings, so the holder neither parses nor checks them.
     */
    String TeamName,Points,Ranks,WonMsg,TeamId;
    /**
     * The holder puts no limit on this value; callers decide what each number means.
     */
    int IsWon;

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public String getPoints() {
        return Points;
    }

    public void setPoints(String points) {
        Points = points;
    }

    public String getRanks() {
        return Ranks;
    }

    public void setRanks(String ranks) {
        Ranks = ranks;
    }

    public String getWonMsg() {
        return WonMsg;
    }

    public void setWonMsg(String wonMsg) {
        WonMsg = wonMsg;
    }

    public int getIsWon() {
        return IsWon;
    }

    public String getTeamId() {
        return TeamId;
    }

    public void setTeamId(String teamId) {
        TeamId = teamId;
    }

    public void setIsWon(int isWon) {
        IsWon = isWon;
    }
}
