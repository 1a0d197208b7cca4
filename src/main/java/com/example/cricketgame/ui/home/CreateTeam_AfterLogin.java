/*
 * Runs the screen where the user picks an eleven-player team for one match: it reads the match id
 * from the launching intent, fetches that match by POST, and fills in the team names, logos, toss
 * text and a countdown to the start in the title bar. Picks are held in four static role lists
 * (WKID, BATID, ARID, BOWLID), and the views and side counters are also static, so the four static
 * setChange methods can be called without an instance. Each of those methods rebuilds the total
 * from the list sizes, so it must run after a list has changed. Continue only moves on at exactly
 * 11 players, and a "done" reply from the captain screen ends this screen with result code 3.
 */
package com.example.cricketgame.ui.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.TabsPagerAdapter;
import com.example.cricketgame.Home;
import com.example.cricketgame.MyLiveGameDetails;
import com.example.cricketgame.R;
import com.example.cricketgame.SetCaptains_AfterLogin;
import com.example.cricketgame.SetGetClasses.Players;
import com.example.cricketgame.TeamPreview;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreateTeam_AfterLogin extends AppCompatActivity {

    /**
     * Static so that the static setChange methods can recolour it green or gray as the team fills.
     */
    static Button btconti;
    public static TextView txttotalplayer, txtoneCount, txttwocount, txtTotalCr;
    public static TextView team1, team2;
    /**
     * Players picked from each side; a player counts for team2 whenever its team name does not
     * match team1's text.
     */
    public static int team1count = 0, team2count;
    ImageView img1, img2;
    /**
     * One list per role; the sum of the four sizes is the team size that the screen checks against
     * 11.
     */
    public static ArrayList<Players> WKID,BATID,BOWLID,ARID;

    public static TextView t1,t2,t3,t4,t5,t6,t7,t8,t9,t10,t11;
    /**
     * Holds the eleven slot boxes in order, so index i is slot i+1; the setChange methods paint
     * from index 0 up to the current total.
     */
    static TextView[] txt;

    /**
     * Shown as the credit total, and printed as "100.0" because a double is joined to a string.
     */
    double totalPoints=100;
    String get_match = "https://cricket.example/MobileApp/get_Single_match_list.php";
    /**
     * Match id from the "mid" extra; the fetch and the clear-team relaunch both use it.
     */
    public static String Mid = "";
    TextView txttoss;
    /**
     * At most one countdown runs at a time: a new one cancels the old before replacing it, and
     * onDestroy cancels the last.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team);
        setTitle("Create Team");
        try{
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){}
        // Static counters keep their values from an earlier instance of this screen, so each new
        // screen starts them again from zero.
        team1count = 0;
        team2count = 0;

        // New empty lists on every onCreate; the clear-team relaunch relies on this to drop all
        // picks.
        WKID=new ArrayList<Players>();
        BATID=new ArrayList<Players>();
        BOWLID=new ArrayList<Players>();
        ARID=new ArrayList<Players>();
        // The intent must carry extras, since getExtras() returns null when there are none and
        // this line would then throw.
        Mid = getIntent().getExtras().getString("mid");
        txttoss = (TextView)findViewById(R.id.txttoss);

        findViewById(R.id.removeallteam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog cannot be dismissed by tapping outside it, so only Confirm or Cancel
                // closes it.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CreateTeam_AfterLogin.this);
                alertDialogBuilder.setTitle("Clear Team")
                        .setMessage("Are you sure you want to clear your player selection? ")
                        .setCancelable(false)
                        .setPositiveButton("Confirm",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent intent;
                                        try{
                                            // Clearing works by relaunching this screen for the
                                            // same match. The new onCreate rebuilds the lists and
                                            // counters, and finish() drops the old instance.
                                            // The new screen answers the caller that opened this one.
                                            intent = new Intent(CreateTeam_AfterLogin.this, CreateTeam_AfterLogin.class);
                                            intent.putExtra("mid", Mid);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                            startActivity(intent);
                                            finish();
                                        }catch (Exception ex){}
                                    }
                                })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Clear Team");
                alertDialog.show();

            }
        });

        t1=(TextView)findViewById(R.id.txt1);
        t2=(TextView)findViewById(R.id.txt2);
        t3=(TextView)findViewById(R.id.txt3);
        t4=(TextView)findViewById(R.id.txt4);
        t5=(TextView)findViewById(R.id.txt5);
        t6=(TextView)findViewById(R.id.txt6);
        t7=(TextView)findViewById(R.id.txt7);
        t8=(TextView)findViewById(R.id.txt8);
        t9=(TextView)findViewById(R.id.txt9);
        t10=(TextView)findViewById(R.id.txt10);
        t11=(TextView)findViewById(R.id.txt11);

        // The order here fixes slot numbering; a total above 11 would index past the end of this
        // array in the setChange methods.
        txt = new TextView[]{t1, t2, t3, t4, t5,t6,t7,t8,t9,t10,t11};
        txttotalplayer = (TextView) findViewById(R.id.tpl_count);
        txtoneCount = (TextView) findViewById(R.id.crtm_onecount);
        txttwocount = (TextView) findViewById(R.id.crtm_twocount);
        txtTotalCr = (TextView) findViewById(R.id.crtm_totalcr);

        // With totalPoints at 100 this shows "100.0".
        txtTotalCr.setText(totalPoints+"");

        img1 = (ImageView) findViewById(R.id.crtm_onelogo);
        img2 = (ImageView) findViewById(R.id.crtm_twologo);

        team1 = (TextView) findViewById(R.id.crtm_onenm);
        team2 = (TextView) findViewById(R.id.crtm_twonm);

        LinearLayout lay_crteam = findViewById(R.id.lay_crteam);
        // The team creation layout stays hidden on this screen.
        lay_crteam.setVisibility(View.GONE);

        findViewById(R.id.btpreview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the preview with no extras attached.
                Intent intent = new Intent(CreateTeam_AfterLogin.this, TeamPreview.class);
                startActivity(intent);

            }
        });

        btconti = (Button) findViewById(R.id.btconti);
        btconti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For example 1 WK + 4 BAT + 2 AR + 4 BOWL = 11 opens the captain screen; 10
                // players only shows the toast.
                int totalPlayer  = WKID.size()+BATID.size()+ARID.size()+BOWLID.size();
                if(totalPlayer==11){
                    Intent intent = new Intent(CreateTeam_AfterLogin.this, SetCaptains_AfterLogin.class);
                    // Request code 23 is the one onActivityResult checks.
                    startActivityForResult(intent,23);
                }
                else{
                    Toast.makeText(CreateTeam_AfterLogin.this, "Select 11 player..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Initializing the TabLayout
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        TabsPagerAdapter adapter = new TabsPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        // Tabs are built from the adapter's pages, and the setChange methods address tabs 0 to 3,
        // so the adapter must supply at least four pages.
        tabLayout.setupWithViewPager(viewPager);



        // Runs last because the response writes into team1, team2, img1, img2 and txttoss, which
        // must already be bound.
        getmatech(Mid);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow takes the same path as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so the caller gets RESULT_CANCELED.
        finish();
    }

    /**
     * Refresh after a wicket-keeper pick changes: recolours Continue from the new total, relabels
     * tab 0 with the WK count, moves one side's counter by one, then repaints the slot boxes. Any
     * type other than "add" is treated as a removal, and a tname that does not match team1's text
     * case-insensitively is counted for team2.
     */
    public static void setChange(String tname, String type) {


        // Taken from the lists themselves, so the caller must have added or removed the player
        // already.
        int totalPlayer  = WKID.size()+BATID.size()+ARID.size()+BOWLID.size();
        if(totalPlayer==11){
            btconti.setBackgroundResource(R.drawable.editback_green);
            btconti.setTextColor(Color.WHITE);
        }
        else{
            btconti.setBackgroundResource(R.drawable.editback_gray);
            btconti.setTextColor(Color.GRAY);
        }

        txttotalplayer.setText(""+totalPlayer);
        tabLayout.getTabAt(0).setText("WK("+WKID.size()+")");
        // team1 holds the name from the match response; before that response arrives it shows
        // whatever text the layout gives it.
        if(tname.equalsIgnoreCase(team1.getText().toString())){
            if(type.equalsIgnoreCase("add")){
                System.out.println("**********CSS****"+team1count);
                team1count = team1count + 1;
            }
            else{
                team1count = team1count - 1;
            }
            // A removal with nothing counted would go to -1; this keeps the shown count at zero or
            // more.
            if(team1count<0){
                team1count = 0;
            }
            txtoneCount.setText(""+team1count);
        }
        else{
            if(type.equalsIgnoreCase("add")){
                team2count = team2count + 1;
            }
            else{
                team2count = team2count - 1;
            }
            if(team2count<0){
                team2count = 0;
            }

            txttwocount.setText(""+team2count);
        }


        // Every box is reset first, so boxes beyond a smaller total go back to the plain shape.
        for(int a=0;a<11;a++){
            txt[a].setBackgroundResource(R.drawable.shape);
            txt[a].setTextColor(Color.WHITE);
        }

        // With a total of 3, boxes 0 to 2 turn green and only box 2 gets its number written,
        // showing "3".
        for (int i = 0; i < totalPlayer; i++) {
            if(i==totalPlayer-1) {
                txt[i].setBackgroundResource(R.drawable.shape_green);
                txt[i].setText("" + (i + 1));
                txt[i].setTextColor(Color.WHITE);
            }
            else{
                txt[i].setBackgroundResource(R.drawable.shape_green);
                txt[i].setTextColor(Color.WHITE);
            }
        }
    }
    /**
     * Same refresh as setChange, but it relabels tab 1 with the batsman count.
     */
    public static void setChangeBat(String tname, String type) {

        int totalPlayer  = WKID.size()+BATID.size()+ARID.size()+BOWLID.size();
        if(totalPlayer==11){
            btconti.setBackgroundResource(R.drawable.editback_green);
            btconti.setTextColor(Color.WHITE);
        }
        else{
            btconti.setBackgroundResource(R.drawable.editback_gray);
            btconti.setTextColor(Color.GRAY);
        }
        txttotalplayer.setText(""+totalPlayer);
        tabLayout.getTabAt(1).setText("BAT("+BATID.size()+")");

        if(tname.equalsIgnoreCase(team1.getText().toString())){
            if(type.equalsIgnoreCase("add")){
                team1count = team1count + 1;
            }
            else{
                team1count = team1count - 1;
            }
            if(team1count<0){
                team1count = 0;
            }
            txtoneCount.setText(""+team1count);
        }
        else{
            if(type.equalsIgnoreCase("add")){
                team2count = team2count + 1;
            }
            else{
                team2count = team2count - 1;
            }
            if(team2count<0){
                team2count = 0;
            }
            txttwocount.setText(""+team2count);
        }
        for(int a=0;a<11;a++){
            txt[a].setBackgroundResource(R.drawable.shape);
            txt[a].setTextColor(Color.WHITE);
        }

        for (int i = 0; i < totalPlayer; i++) {
            System.out.println("i="+i+"  list-"+WKID.size());
            if(i==totalPlayer-1) {
                txt[i].setBackgroundResource(R.drawable.shape_green);
                txt[i].setText("" + (i + 1));
                txt[i].setTextColor(Color.WHITE);
            }
            else{
                txt[i].setBackgroundResource(R.drawable.shape_green);
                txt[i].setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Same refresh as setChange, but it relabels tab 2 with the all-rounder count.
     */
    public static void setChangeAR(String tname, String type) {

        int totalPlayer  = WKID.size()+BATID.size()+ARID.size()+BOWLID.size();
        if(totalPlayer==11){
            btconti.setBackgroundResource(R.drawable.editback_green);
            btconti.setTextColor(Color.WHITE);
        }
        else{
            btconti.setBackgroundResource(R.drawable.editback_gray);
            btconti.setTextColor(Color.GRAY);
        }

        txttotalplayer.setText(""+totalPlayer);
        tabLayout.getTabAt(2).setText("AR("+ARID.size()+")");
        if(tname.equalsIgnoreCase(team1.getText().toString())){
            if(type.equalsIgnoreCase("add")){
                team1count = team1count + 1;
            }
            else{
                team1count = team1count - 1;
            }
            if(team1count<0){
                team1count = 0;
            }
            txtoneCount.setText(""+team1count);
        }
        else{
            if(type.equalsIgnoreCase("add")){
                team2count = team2count + 1;
            }
            else{
                team2count = team2count - 1;
            }
            if(team2count<0){
                team2count = 0;
            }
            txttwocount.setText(""+team2count);
        }
        for(int a=0;a<11;a++){
            txt[a].setBackgroundResource(R.drawable.shape);
            txt[a].setTextColor(Color.WHITE);
        }

        for (int i = 0; i < totalPlayer; i++) {
            if(i==totalPlayer-1) {
                txt[i].setBackgroundResource(R.drawable.shape_green);
                txt[i].setText("" + (i + 1));
                txt[i].setTextColor(Color.WHITE);
            }
            else {

                txt[i].setBackgroundResource(R.drawable.shape_green);
                txt[i].setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Same refresh as setChange, but it relabels tab 3 with the bowler count.
     */
    public static void setChangeBowl(String tname, String type) {

        int totalPlayer  = WKID.size()+BATID.size()+ARID.size()+BOWLID.size();
        if(totalPlayer==11){
            btconti.setBackgroundResource(R.drawable.editback_green);
            btconti.setTextColor(Color.WHITE);
        }
        else{
            btconti.setBackgroundResource(R.drawable.editback_gray);
            btconti.setTextColor(Color.GRAY);
        }
        txttotalplayer.setText(""+totalPlayer);
        tabLayout.getTabAt(3).setText("BOWL("+BOWLID.size()+")");

        if(tname.equalsIgnoreCase(team1.getText().toString())){
            if(type.equalsIgnoreCase("add")){
                team1count = team1count + 1;
            }
            else{
                team1count = team1count - 1;
            }
            if(team1count<0){
                team1count = 0;
            }
            txtoneCount.setText(""+team1count);
        }
        else{
            if(type.equalsIgnoreCase("add")){
                team2count = team2count + 1;
            }
            else{
                team2count = team2count - 1;
            }
            if(team2count<0){
                team2count = 0;
            }
            txttwocount.setText(""+team2count);
        }

        for(int a=0;a<11;a++){
            txt[a].setBackgroundResource(R.drawable.shape);
            txt[a].setTextColor(Color.WHITE);
        }

        for (int i = 0; i < totalPlayer; i++) {
            if(i==totalPlayer-1) {
                txt[i].setBackgroundResource(R.drawable.shape_green);
                txt[i].setText("" + (i + 1));
                txt[i].setTextColor(Color.WHITE);
            }
            else {

                txt[i].setBackgroundResource(R.drawable.shape_green);
                txt[i].setTextColor(Color.WHITE);
            }
        }

    }

    /**
     * Posts the match id and game type, then reads the "matches" array from the JSON reply. Each
     * entry overwrites the same views, so if the array has several entries the last one decides
     * what is shown. Any parse or format error stops the loop and is only printed, which leaves
     * the views as far as they had got.
     */
    private void getmatech(final String mid) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_match,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("matches");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jarray = jsonArray.getJSONObject(i);

                                team1.setText(jarray.getString("ft"));
                                team2.setText(jarray.getString("st"));

                                // Spaces in the logo URL are escaped as %20 before Picasso loads
                                // the image.
                                Picasso.get().load(jarray.getString("flogo").replace(" ", "%20")).into(img1);
                                Picasso.get().load(jarray.getString("slogo").replace(" ", "%20")).into(img2);


                                String toss = jarray.getString("toss");
                                // An empty toss string leaves the layout's own text in place.
                                if (!toss.isEmpty()) {
                                    txttoss.setText(toss);
                                }

                                String date2 = "";

                                String date1 = jarray.getString("cdt");
                                date2 = jarray.getString("dt");

                                String ans = "";
                                // Whole days from cdt to dt, truncated: a gap of 1 day 23 hours
                                // gives "1" and a title of "1 day left", while a gap of 23 hours
                                // gives "0" and falls through to the live countdown. A date that
                                // fails to parse gives "", and parseInt then throws into the outer
                                // catch.
                                String day = getday(date1, date2);
                                if (Integer.parseInt(day) > 0) {
                                    ans = day + " day left";
                                    setTitle(ans);
                                } else {
                                    // The arguments are reversed compared with getday, so both
                                    // calls measure dt minus cdt; here the result is the remaining
                                    // time in milliseconds.
                                    String timeLeft = gettime(jarray.getString("dt"), jarray.getString("cdt"));

                                    // A repeated response would otherwise leave two timers writing
                                    // the title.
                                    if (timer != null) {
                                        timer.cancel();
                                    }

                                    // A "" result from gettime makes parseLong throw into the
                                    // outer catch, and no countdown starts.
                                    long value = Long.parseLong(timeLeft);

                                    // Ticks once a second; a start time already passed gives a
                                    // value at or below zero, and the timer then goes straight to
                                    // onFinish.
                                    timer = new CountDownTimer(value, 1000) {
                                        public void onTick(long millisUntilFinished) {

                                            // Example: 3,725,000 ms left gives 1 hour, 2 minutes
                                            // and 5 seconds, so the title reads "1h 2m 5s left".
                                            int seconds = (int) (millisUntilFinished / 1000) % 60;
                                            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                                            int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                                            String title = "";

                                            // Only a gap under one day reaches this branch, so the
                                            // hours stay below 24, and at zero hours the title
                                            // starts at the minutes, as in "2m 5s left".
                                            if (hours > 0)
                                                title = hours + "h ";

                                            title = title + minutes + "m " + seconds + "s left";
                                            setTitle(title);
                                        }

                                        // When time runs out, a full-screen popup from the
                                        // deadline layout covers the screen, and its button is the
                                        // way out to Home.
                                        public void onFinish() {
                                            setTitle("0s left");
                                            try {

                                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                                View popupView = inflater.inflate(R.layout.deadline, null);

                                                // create the popup window
                                                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                                                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                                                // Not focusable, so the popup does not take key
                                                // focus from the activity.
                                                boolean focusable = false;
                                                final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);

                                                // show the popup window
                                                // which view you pass in doesn't matter, it is only used for the window token
                                                popupWindow.showAtLocation(tabLayout, Gravity.BOTTOM, 0, 0);
                                                Button bttimeout = (Button) popupView.findViewById(R.id.bttimeout);
                                                bttimeout.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        try {
                                                            Intent intent = new Intent(CreateTeam_AfterLogin.this, Home.class);
                                                            startActivity(intent);
                                                            finish();
                                                            // Dismissed after finish() so the popup does not
                                                            // stay tied to a closing window.
                                                            popupWindow.dismiss();
                                                        } catch (Exception ex) {
                                                        }
                                                    }
                                                });
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }.start();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Shows the Volley error text for a failed request; the screen then keeps
                        // its layout defaults.
                        Toast.makeText(CreateTeam_AfterLogin.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("id", mid);
                params.put("gtype", MyLiveGameDetails.Match);
                return params;
            }

        };

        // The request goes onto the queue from AppRequestQueue, and the listeners run once it
        // completes.
        RequestQueue requestQueue = AppRequestQueue.get(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Parses both strings as "yyyy-MM-dd HH:mm:ss" and turns date2 minus date1 into whole days,
     * truncated toward zero, so the result is negative when date2 is earlier. A parse failure is
     * printed and "" is returned.
     */
    public String getday(String date1,String date2) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        String ans="";
        try {
            d1 = format.parse(date1);
            Date d2 = format.parse(date2);
            long diff = d2.getTime() - d1.getTime();
            ans=""+TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            System.out.println ("Days: " + ans);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ans;
    }

    /**
     * Returns date1 minus date2 in milliseconds as a string, for example "5000" for a five-second
     * gap; any failure is printed and "" is returned.
     */
    public String gettime(String date1,String date2) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        String ans="";
        try {
            d1 = format.parse(date1);
            Date d2 = format.parse(date2);

            long diff = d1.getTime() - d2.getTime();
            ans=""+diff;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ans;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 23 is the request code used when Continue opens the captain screen.
        if (requestCode == 23) {
            // data is null when the captain screen is left with the back button
            String result = data != null ? data.getStringExtra("MESSAGE") : null;
            // Only a "done" reply passes the message back with result code 3 and closes this
            // screen; any other reply leaves the user here to change the team.
            if ("done".equalsIgnoreCase(result)) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("MESSAGE", result);
                setResult(3, returnIntent);
                finish();
            }
        }
    }
    ViewPager viewPager;
    /**
     * Static so that the static setChange methods can relabel the role tabs.
     */
    public static TabLayout tabLayout;

    @Override
    protected void onDestroy() {
        // The countdown would otherwise keep this finished screen alive and go on updating it.
        if (timer != null) {
            // Cancelled before super.onDestroy so that no tick or finish runs on this screen once
            // it has been torn down.
            timer.cancel();
        }
        super.onDestroy();
    }
}
