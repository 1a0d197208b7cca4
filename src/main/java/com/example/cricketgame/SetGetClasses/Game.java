/*
 * Holds one mutable record: every field has a getter and setter pair that just stores or returns
 * the value, and there is no other logic, so nothing here keeps fields consistent with each other.
 * No constructor is declared, so a new Game starts with null strings, list and Bitmap, 0 ints and
 * false booleans. The points fragment Test fills only CategoryName, isadded and the SubItem list.
 * All fields are package-private except IsSelected, isadded and isremove, which are public and can
 * be written directly as well as through their accessors.
 */
package com.example.cricketgame.SetGetClasses;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class Game {
    /**
     * IsWon, Announce, IsCancel and the other int fields are stored as given, with no range check,
     * and hold 0 until a setter runs.
     */
    int IsWon;
    int Announce;
    String AnnounceTitle;
    int LeftDrawable;
    int IsCancel;
    int JoinButton;
    /**
     * Entry fees, counts, ids and prize amounts are kept as text, not numbers; nothing in this
     * class parses them, so code doing arithmetic on them must handle null and non-numeric values
     * itself.
     */
    String Entry,Date,Totaljoin,TotalSpots,ContestID,JoinFees,JoinPercentage,TotalPrice,FirstPrice,FTeamCount,STeamCount;
    String TeamNo,RankNo,ContestNo;
    String GameType;
    //for point info
    String Start11_ac,Runs_ac,Four_ac,Six_ac,Sr_point,Comman_ac,Duck_ac,Wkts_ac,Er_ac,Bonus_ac,Catch_ac,Runout_ac,Maiden_ac,Start11_point
            ,Runs_point,Four_point,Six_point, Sr_ac,Comman_point,Duck_point,Wkts_point,Er_point,Bonus_point,Catch_point,Runout_point, Mainden_point;

    /**
     * Returns the stored list itself, not a copy, so changes made through it reach this Game. It
     * stays null until setSliderItemList runs, and Test skips that call when a category's
     * "pointlist" fails to parse, so readers should expect null.
     */
    public ArrayList<SubItem> getSliderItemList() {
        return sliderItemList;
    }

    /**
     * Keeps the caller's reference; later changes the caller makes to that list also show through
     * this Game.
     */
    public void setSliderItemList(ArrayList<SubItem> sliderItemList) {
        this.sliderItemList = sliderItemList;
    }

    /**
     * Declared below its accessors, which Java allows for fields; the placement has no effect on
     * behavior.
     */
    ArrayList<SubItem> sliderItemList;

    String CategoryName;
int TextGravity;
     /**
      * RemaningTime and Price are text as well, and the spelling RemaningTime is carried into its
      * getter and setter.
      */
     String RemaningTime,Price,TeamOneName,TeamTwoName;
    int TeamOneLogo,TeamTwoLogo;
    String CaptainImg,CaptainNm,VoiceCImg,VoiceCNm,TeamName,PlayerNm, Player_points, Player_credits,PayType,Bonus;
    /**
     * MatchID, TeamID and Player_id are string ids; TotalPoints and Status are strings too, so
     * equality and ordering on them are text operations.
     */
    String MatchID, TeamID, Player_id,ArNo,BatNo,BowlNo,WkNo,TotalPoints,Status;

    int BonusApp,RankIcon;
    /**
     * Color is a String field here; this class imports only Bitmap from android.graphics, so
     * inside Game the name never refers to android.graphics.Color.
     */
    String VCPoint,CByPoint,SelByPoint,Color,Thrower_p,Catcher_p,Thrower_ac,Catcher_ac,TotalPaid;
    /**
     * Public and also reached through isSelected and setSelected; both paths use the same field,
     * which starts false.
     */
    public boolean IsSelected;
    /**
     * An int default of 0 equals View.VISIBLE, so a Game whose isadded is never set holds
     * VISIBLE's value rather than View.GONE, which Test assigns; isremove likewise starts at 0.
     */
    public int  isadded,isremove;
    String TeamLogoUrl1,TeamLogoUrl2;
    /**
     * Holds a Bitmap by reference, so its pixel memory stays reachable for as long as this Game
     * does.
     */
    Bitmap PlayeImg;
    String Wonmsg;
    /**
     * Starts false and is read through isStartTimer, not a get-prefixed method.
     */
    boolean startTimer;
    /**
     * TeamTextColor, TeamBack, their 1-suffixed twins and Fontsize are plain ints stored without
     * any check, 0 until set.
     */
    int TeamTextColor,TeamBack,TeamTextColor1,TeamBack1;int Fontsize;
/**
 * These counts are independent ints starting at 0; no relation among them is enforced.
 */
int full_count,f_count,s_count;
    int Capt1Back,Capt2Back;
    public String getSmallTitlel() {
        return smallTitlel;
    }

    public void setSmallTitlel(String smallTitlel) {
        this.smallTitlel = smallTitlel;
    }

    /**
     * Backs getSmallTitlel and setSmallTitlel; callers must use the name as it stands.
     */
    String smallTitlel;
    public int getTeamOneLogo() {
        return TeamOneLogo;
    }

    /**
     * Logo values are ints and stay 0 until set.
     */
    public void setTeamOneLogo(int teamOneLogo) {
        TeamOneLogo = teamOneLogo;
    }

    public int getTeamTwoLogo() {
        return TeamTwoLogo;
    }

    public void setTeamTwoLogo(int teamTwoLogo) {
        TeamTwoLogo = teamTwoLogo;
    }

    public String getTeamOneName() {
        return TeamOneName;
    }

    /**
     * TeamOneName and TeamTwoName are stored separately with no check that they differ.
     */
    public void setTeamOneName(String teamOneName) {
        TeamOneName = teamOneName;
    }

    public String getTeamTwoName() {
        return TeamTwoName;
    }

    public void setTeamTwoName(String teamTwoName) {
        TeamTwoName = teamTwoName;
    }

    public String getRemaningTime() {
        return RemaningTime;
    }

    public void setRemaningTime(String remaningTime) {
        RemaningTime = remaningTime;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getMatchID() {
        return MatchID;
    }

    /**
     * Stores the id string unchanged, with no trimming or format check.
     */
    public void setMatchID(String matchID) {
        MatchID = matchID;
    }

    public String getTeamLogoUrl1() {
        return TeamLogoUrl1;
    }

    public void setTeamLogoUrl1(String teamLogoUrl1) {
        TeamLogoUrl1 = teamLogoUrl1;
    }

    public String getTeamLogoUrl2() {
        return TeamLogoUrl2;
    }

    public void setTeamLogoUrl2(String teamLogoUrl2) {
        TeamLogoUrl2 = teamLogoUrl2;
    }

    public boolean isStartTimer() {
        return startTimer;
    }

    public void setStartTimer(boolean startTimer) {
        this.startTimer = startTimer;
    }


    public String getPlayerNm() {
        return PlayerNm;
    }

    public void setPlayerNm(String playerNm) {
        PlayerNm = playerNm;
    }

    /**
     * Player points and credits are kept as text, so a caller comparing them must parse them
     * first, because as strings "10" sorts before "9".
     */
    public String getPlayer_points() {
        return Player_points;
    }

    public void setPlayer_points(String player_points) {
        Player_points = player_points;
    }

    public String getPlayer_credits() {
        return Player_credits;
    }

    public void setPlayer_credits(String player_credits) {
        Player_credits = player_credits;
    }

    /**
     * A String kept apart from the Bitmap field PlayeImg; setting one never changes the other.
     */
    String player_img;
    public String getPlayer_img() {
        return player_img;
    }

    public void setPlayer_img(String player_img) {
        this.player_img = player_img;
    }

    public String getPlayer_id() {
        return Player_id;
    }

    public void setPlayer_id(String player_id) {
        Player_id = player_id;
    }
    /**
     * isadded is an int, not a boolean. The point-system screen sets it to View.GONE, so callers
     * must not treat it as a 0/1 flag.
     */
    public int getIsadded() {
        return isadded;
    }

    public void setIsadded(int isadded) {
        this.isadded = isadded;
    }

    public int getIsremove() {
        return isremove;
    }

    public void setIsremove(int isremove) {
        this.isremove = isremove;
    }

    public String getTeamID() {
        return TeamID;
    }

    public void setTeamID(String teamID) {
        TeamID = teamID;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public String getWkNo() {
        return WkNo;
    }

    public void setWkNo(String wkNo) {
        WkNo = wkNo;
    }

    public String getBatNo() {
        return BatNo;
    }

    public void setBatNo(String batNo) {
        BatNo = batNo;
    }

    public String getBowlNo() {
        return BowlNo;
    }

    public void setBowlNo(String bowlNo) {
        BowlNo = bowlNo;
    }

    public String getArNo() {
        return ArNo;
    }

    public void setArNo(String arNo) {
        ArNo = arNo;
    }

    /**
     * CaptainNm, CaptainImg, VoiceCNm and VoiceCImg are four independent strings; setting one
     * leaves the others unchanged.
     */
    public String getCaptainNm() {
        return CaptainNm;
    }

    public void setCaptainNm(String captainNm) {
        CaptainNm = captainNm;
    }

    public String getCaptainImg() {
        return CaptainImg;
    }

    public void setCaptainImg(String captainImg) {
        CaptainImg = captainImg;
    }

    public String getVoiceCNm() {
        return VoiceCNm;
    }

    public void setVoiceCNm(String voiceCNm) {
        VoiceCNm = voiceCNm;
    }

    public String getVoiceCImg() {
        return VoiceCImg;
    }

    public void setVoiceCImg(String voiceCImg) {
        VoiceCImg = voiceCImg;
    }
    /**
     * FTeamCount and STeamCount are returned as stored text and checked against nothing, neither
     * each other nor any total.
     */
    public String getFTeamCount() {
        return FTeamCount;
    }

    public void setFTeamCount(String FTeamCount) {
        this.FTeamCount = FTeamCount;
    }

    public String getSTeamCount() {
        return STeamCount;
    }

    public void setSTeamCount(String STeamCount) {
        this.STeamCount = STeamCount;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(String TotalPrice) {
        this.TotalPrice = TotalPrice;
    }
    public String getFirstPrice() {
        return FirstPrice;
    }

    public void setFirstPrice(String FirstPrice) {
        this.FirstPrice = FirstPrice;
    }
    public String getTotaljoin() {
        return Totaljoin;
    }

    public void setTotaljoin(String Totaljoin) {
        this.Totaljoin = Totaljoin;
    }
    public String getTotalSpots() {
        return TotalSpots;
    }

    public void setTotalSpots(String TotalSpots) {
        this.TotalSpots = TotalSpots;
    }

    public String getContestID() {
        return ContestID;
    }

    public void setContestID(String ContestID) {
        this.ContestID = ContestID;
    }
    public String getJoinFees() {
        return JoinFees;
    }

    public void setJoinFees(String JoinFees) {
        this.JoinFees = JoinFees;
    }
    public String getJoinPercentage() {
        // JoinPercentage is text, so a caller wanting a number must parse it, and a null or
        // malformed string fails there, not here.
        return JoinPercentage;
    }

    public void setJoinPercentage(String JoinPercentage) {
        this.JoinPercentage = JoinPercentage;
    }
    public String getRankNo() {
        return RankNo;
    }

    public void setRankNo(String RankNo) {
        this.RankNo = RankNo;
    }
    public String getTeamNo() {
        return TeamNo;
    }

    public void setTeamNo(String TeamNo) {
        this.TeamNo = TeamNo;
    }  public String getContestNo() {
        return ContestNo;
    }

    public void setContestNo(String ContestNo) {
        this.ContestNo = ContestNo;
    }

    /**
     * Returns the String field Color, null until setColor runs.
     */
    public String getColor() {
        return Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }
    public String getCByPoint() {
        return CByPoint;
    }

    public void setCByPoint(String CByPoint) {
        this.CByPoint = CByPoint;
    }public String getSelByPoint() {
        return SelByPoint;
    }

    public void setSelByPoint(String selByPoint) {
        SelByPoint = selByPoint;
    } public String getVCPoint() {
        return VCPoint;
    }

    public void setVCPoint(String VCPoint) {
        this.VCPoint = VCPoint;
    }
    /**
     * The point-info fields come in pairs, one ending in _ac and one in _point, each with its own
     * getter and setter; no method links a pair, so a caller that fills one side must set the
     * other itself.
     */
    public String getStart11_ac() {
        return Start11_ac;
    }

    public void setStart11_ac(String Start11_ac) {
        this.Start11_ac = Start11_ac;
    }
    public String getStart11_point() {
        return Start11_point;
    }

    public void setStart11_point(String Start11_point) {
        this.Start11_point = Start11_point;
    }
    public String getRuns_ac() {
        return Runs_ac;
    }

    public void setRuns_ac(String Runs_ac) {
        this.Runs_ac = Runs_ac;
    }
    public String getRuns_point() {
        return Runs_point;
    }

    public void setRuns_point(String Runs_point) {
        this.Runs_point = Runs_point;
    }
    public String getFour_ac() {
        return Four_ac;
    }

    public void setFour_ac(String Four_ac) {
        this.Four_ac = Four_ac;
    }
    public String getFour_point() {
        return Four_point;
    }

    public void setFour_point(String Four_point) {
        this.Four_point = Four_point;
    }
    public String getSix_ac() {
        return Six_ac;
    }

    public void setSix_ac(String Six_ac) {
        this.Six_ac = Six_ac;
    }
    public String getSix_point() {
        return Six_point;
    }

    public void setSix_point(String Six_point) {
        this.Six_point = Six_point;
    }public String getSr_ac() {
        return Sr_ac;
    }

    public void setSr_ac(String Sr_ac) {
        this.Sr_ac = Sr_ac;
    }
    /**
     * Sr_point is declared near the start of the point-info list and Sr_ac near its end, but they
     * still form one pair through these accessors.
     */
    public String getSr_point() {
        return Sr_point;
    }

    public void setSr_point(String Sr_point) {
        this.Sr_point = Sr_point;
    }
    public String getComman_ac() {
        return Comman_ac;
    }

    public void setComman_ac(String Comman_ac) {
        this.Comman_ac = Comman_ac;
    }
    public String getComman_point() {
        return Comman_point;
    }

    public void setComman_point(String Comman_point) {
        this.Comman_point = Comman_point;
    }public String getDuck_ac() {
        return Duck_ac;
    }

    public void setDuck_ac(String Duck_ac) {
        this.Duck_ac = Duck_ac;
    }
    public String getDuck_point() {
        return Duck_point;
    }

    public void setDuck_point(String Duck_point) {
        this.Duck_point = Duck_point;
    }public String getWkts_ac() {
        return Wkts_ac;
    }

    public void setWkts_ac(String Wkts_ac) {
        this.Wkts_ac = Wkts_ac;
    }
    public String getWkts_point() {
        return Wkts_point;
    }

    public void setWkts_point(String Wkts_point) {
        this.Wkts_point = Wkts_point;
    }
    public String getEr_ac() {
        return Er_ac;
    }

    public void setEr_ac(String Er_ac) {
        this.Er_ac = Er_ac;
    }
    public String getEr_point() {
        return Er_point;
    }

    public void setEr_point(String er_point) {
        Er_point = er_point;
    }public String getBonus_ac() {
        return Bonus_ac;
    }

    public void setBonus_ac(String Bonus_ac) {
        this.Bonus_ac = Bonus_ac;
    }
    public String getBonus_point() {
        return Bonus_point;
    }

    public void setBonus_point(String Bonus_point) {
        this.Bonus_point = Bonus_point;
    }public String getCatch_ac() {
        return Catch_ac;
    }

    public void setCatch_ac(String Catch_ac) {
        this.Catch_ac = Catch_ac;
    }
    public String getCatch_point() {
        return Catch_point;
    }

    public void setCatch_point(String Catch_point) {
        this.Catch_point = Catch_point;
    }
    public String getRunout_ac() {
        return Runout_ac;
    }

    public void setRunout_ac(String Runout_ac) {
        this.Runout_ac = Runout_ac;
    }
    public String getRunout_point() {
        return Runout_point;
    }

    public void setRunout_point(String Runout_point) {
        this.Runout_point = Runout_point;
    }public String getTotalPoints() {
        return TotalPoints;
    }

    /**
     * TotalPoints is stored as text like the per-item point fields, so it is not kept equal to any
     * sum of them.
     */
    public void setTotalPoints(String TotalPoints) {
        this.TotalPoints = TotalPoints;
    }public String getMaiden_ac() {
        return Maiden_ac;
    }

    public void setMaiden_ac(String Maiden_ac) {
        this.Maiden_ac = Maiden_ac;
    }
    /**
     * The spelling differs from getMaiden_ac, so a search for one name misses the other half of
     * this pair.
     */
    public String getMainden_point() {
        return Mainden_point;
    }

    public void setMainden_point(String Mainden_point) {
        this.Mainden_point = Mainden_point;
    }public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        // Status is free text; any value is accepted.
        this.Status = Status;
    }

    public int getRankIcon() {
        return RankIcon;
    }

    public void setRankIcon(int RankIcon) {
        this.RankIcon = RankIcon;
    }

    public int getAnnounce() {
        return Announce;
    }

    public void setAnnounce(int Announce) {
        this.Announce = Announce;
    }public int getLeftDrawable() {
        return LeftDrawable;
    }

    public void setLeftDrawable(int LeftDrawable) {
        this.LeftDrawable = LeftDrawable;
    }
    public String getAnnounceTitle() {
        return AnnounceTitle;
    }

    public void setAnnounceTitle(String AnnounceTitle) {
        this.AnnounceTitle = AnnounceTitle;
    }
    public int getBonusApp() {
        return BonusApp;
    }

    public void setBonusApp(int BonusApp) {
        this.BonusApp = BonusApp;
    }

    /**
     * Returns the same Bitmap instance that was stored, or null if none was.
     */
    public Bitmap getPlayeImg() {
        return PlayeImg;
    }

    /**
     * Replacing the Bitmap drops this Game's reference to the old one but does not recycle it.
     */
    public void setPlayeImg(Bitmap playeImg) {
        PlayeImg = playeImg;
    }

    public String getEntry() {
        return Entry;
    }

    public void setEntry(String Entry) {
        this.Entry = Entry;
    }

    public int getJoinButton() {
        return JoinButton;
    }

    public void setJoinButton(int joinButton) {
        JoinButton = joinButton;
    }

    public int getIsWon() {
        return IsWon;
    }

    /**
     * Stores any int; this field is separate from SubItem's IsWon, which Test fills with row
     * background colors.
     */
    public void setIsWon(int isWon) {
        IsWon = isWon;
    }

    public String getWonmsg() {
        return Wonmsg;
    }

    /**
     * Separate from the hex string Test stores on SubItem through setWonMsg; the two setters
     * differ in capitalization.
     */
    public void setWonmsg(String wonmsg) {
        Wonmsg = wonmsg;
    }

    public int getIsCancel() {
        return IsCancel;
    }

    public void setIsCancel(int isCancel) {
        IsCancel = isCancel;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    /**
     * PayType is any string; no set of allowed values is checked.
     */
    public String getPayType() {
        return PayType;
    }

    public void setPayType(String PayType) {
        this.PayType = PayType;
    }

    public String getCatcher_ac( ) {
        return Catcher_ac;
    }

    /**
     * The Catcher and Thrower setters assign the field directly; their short parameter names ac
     * and p do not shadow a field, so no this prefix is needed.
     */
    public void setCatcher_ac(String ac) {
        Catcher_ac= ac;
    }
    public String getCatcher_p( ) {
        return Catcher_p;
    }

    public void setCatcher_p(String p) {
        Catcher_p= p;
    }
    public String getThrower_ac( ) {
        return Thrower_ac;
    }

    public void setThrower_ac(String ac) {
        Thrower_ac= ac;
    }
    public String getThrower_p( ) {
        return Thrower_p;
    }

    public void setThrower_p(String p) {
        Thrower_p= p;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    /**
     * Test calls this with each points entry's "nm" value; otherwise the field stays null.
     */
    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    /**
     * Writes the same field as direct assignment to the public IsSelected, so whichever runs last
     * wins.
     */
    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

    public int getTextGravity() {
        return TextGravity;
    }

    public void setTextGravity(int textGravity) {
        TextGravity = textGravity;
    }

    public String getBonus() {
        return Bonus;
    }

    public void setBonus(String Bonus) {
        this.Bonus = Bonus;
    }

    /**
     * TotalPaid is text like the other amounts, with no link to JoinFees or Bonus.
     */
    public String getTotalPaid() {
        return TotalPaid;
    }

    public void setTotalPaid(String TotalPaid) {
        this.TotalPaid = TotalPaid;
    }

    public int getTeamTextColor() {
        return TeamTextColor;
    }

    public void setTeamTextColor(int teamTextColor) {
        TeamTextColor = teamTextColor;
    }

    public int getTeamBack() {
        return TeamBack;
    }

    public void setTeamBack(int teamBack) {
        TeamBack = teamBack;
    }

    public int getTeamTextColor1() {
        return TeamTextColor1;
    }

    public void setTeamTextColor1(int teamTextColor1) {
        TeamTextColor1 = teamTextColor1;
    }

    public int getTeamBack1() {
        return TeamBack1;
    }

    public void setTeamBack1(int teamBack1) {
        TeamBack1 = teamBack1;
    }

    public int getFontsize() {
        return Fontsize;
    }

    public void setFontsize(int fontsize) {
        Fontsize = fontsize;
    }

    public int getFull_count() {
        return full_count;
    }

    public void setFull_count(int full_count) {
        this.full_count = full_count;
    }

    public int getF_count() {
        return f_count;
    }

    public void setF_count(int f_count) {
        this.f_count = f_count;
    }

    public int getS_count() {
        return s_count;
    }

    public void setS_count(int s_count) {
        this.s_count = s_count;
    }

    public String getGameType() {
        return GameType;
    }

    public void setGameType(String gameType) {
        GameType = gameType;
    }

    /**
     * Capt1Back and Capt2Back are independent ints that start at 0.
     */
    public int getCapt1Back() {
        return Capt1Back;
    }

    public void setCapt1Back(int capt1Back) {
        Capt1Back = capt1Back;
    }

    public int getCapt2Back() {
        return Capt2Back;
    }

    public void setCapt2Back(int capt2Back) {
        Capt2Back = capt2Back;
    }
}
