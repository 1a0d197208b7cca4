/*
 * Holds one player record as strings plus two int fields, created through one of two constructors
 * and then changed through setters; there is no validation and no logic beyond storing values.
 */
package com.example.cricketgame.SetGetClasses;

public class Players {

   String PNM,Pimg,Ptype,PID,Points,Captain,Team;
    int PlayDrawable;
    int IsCaptain;

    /**
     * Sets the six string fields, while PlayDrawable and IsCaptain stay 0 and Captain stays null.
     * Arguments go id first, then name, though the fields declare PNM before PID.
     */
    public Players(String PID, String PNM, String pimg, String ptype,String points,String team) {
        this.PID = PID;
        this.PNM = PNM;
        this.Pimg = pimg;
        this.Ptype = ptype;
        this.Points = points;
        this.Team = team;

    }

    /**
     * Sets every field; iscaptain is an int and captain a String, stored separately, so nothing
     * keeps them consistent.
     */
    public Players(String PID, String PNM, String pimg, String ptype, String points, String team,int playDrawable,String captain,int iscaptain) {
        this.PID = PID;
        this.PNM = PNM;
        this.Pimg = pimg;
        this.Ptype = ptype;
        this.Points = points;
        this.Team = team;
        this.PlayDrawable=playDrawable;
        this.Captain=captain;
        this.IsCaptain=iscaptain;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getPimg() {
        return Pimg;
    }

    public void setPimg(String pimg) {
        Pimg = pimg;
    }

    public String getPNM() {
        return PNM;
    }

    public void setPNM(String PNM) {
        this.PNM = PNM;
    }

    public String getPoints() {
        return Points;
    }

    public void setPoints(String points) {
        Points = points;
    }

    public String getPtype() {
        return Ptype;
    }

    public void setPtype(String ptype) {
        Ptype = ptype;
    }

    public int getPlayDrawable() {
        return PlayDrawable;
    }

    public void setPlayDrawable(int playDrawable) {
        PlayDrawable = playDrawable;
    }

    public String getTeam() {
        return Team;
    }

    public void setTeam(String team) {
        Team = team;
    }

    public String getCaptain() {
        return Captain;
    }

    public void setCaptain(String captain) {
        Captain = captain;
    }

    /**
     * Returns the int as passed in; no range is enforced.
     */
    public int getIsCaptain() {
        return IsCaptain;
    }

    public void setIsCaptain(int isCaptain) {
        IsCaptain = isCaptain;
    }
}
