/*
 * Shows the screen for editing a saved fantasy team for one match. It loads the match header and
 * the saved players from two POST endpoints. The picks are kept in four static lists split by
 * role, with a count of picks from each side. The role tabs come from TabsPagerAdapter_Edit_Team,
 * and the static setChange methods repaint the totals, tab titles, side counts and eleven slot
 * markers after a pick changes. Continue opens SetCaptains_Edit only with exactly 11 players, and
 * a "done" reply goes back to the caller with result code 3. onCreate must run before any
 * setChange call, because it sets the static views those methods use.
 */
package com.example.cricketgame;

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
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.TabsPagerAdapter_Edit_Team;
import com.example.cricketgame.SetGetClasses.Players;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.example.cricketgame.ui.home.MatchWisePlayer_WK_Edit;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class Edit_Team extends AppCompatActivity {

    TextView txttoss;
    public static TextView txtoneCount;
    public static TextView txttwocount;
    public static TextView txtTotalCr;
    public static TextView txttotalplayer;
    /**
     * Match id from the "mid" extra; it is posted as "id" to get_match and passed on when Clear
     * Team restarts the screen.
     */
    public static String Mid = "";
    public static TextView t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11;
    /**
     * The eleven slot markers t1 to t11 in order; the setChange methods and getplayer paint the
     * first count of them green and number the last filled one.
     */
    static TextView[] txt;
    /**
     * Starting credit budget, shown as it is until getplayer replaces it with 100 minus the sum of
     * the saved players' credits.
     */
    double totalPoints = 100;
    /**
     * Picked players by role, held in static fields so code outside this class can reach them;
     * each total on this screen is the sum of these four sizes, and onCreate replaces them with
     * new empty lists every time the screen opens.
     */
    public static ArrayList<Players> WKID, BATID, BOWLID, ARID;
    /**
     * Picks from the side whose name is shown in team1; team2count holds the rest. Both are set
     * from the saved team's t1 and t2 values and then moved up or down by the setChange methods.
     */
    public static int team1count;
    public static int team2count;
    public static TextView team1, team2;
    ImageView img1, img2;
    /**
     * Id of the saved team being edited, from the "tid" extra; getplayer posts it to load that
     * team's players.
     */
    public static String tid = "";
    /**
     * Player ids of the saved captain and vice captain, set by getplayer from rows whose cnm is C
     * or VC; they keep their earlier value when no row matches.
     */
    public static String captainID1 = "";
    public static String voiceID1 = "";
    String teamcmp;
    public static TabLayout tabLayout;
    ViewPager viewPager;
    String get_match = "https://fantasy-cricket.example/MobileApp/get_Single_match_list.php";
    String get_team = "https://fantasy-cricket.example/MobileApp/get_team_player_unisng_teamId.php";
    /**
     * Value of the "for" extra; here it is only carried forward when Clear Team restarts the
     * screen.
     */
    public static String cfor = "";
    /**
     * Continue button; it is static so the static setChange methods can paint it ready or not
     * ready.
     */
    static Button btconti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team);
        setTitle("Create Team");
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }

        // The counts are static and outlive an earlier instance, so they are reset before any load
        // or pick adds to them.
        team1count = 0;
        team2count = 0;

        teamcmp = MyLiveGameDetails.Team1;

        WKID = new ArrayList<Players>();
        BATID = new ArrayList<Players>();
        BOWLID = new ArrayList<Players>();
        ARID = new ArrayList<Players>();
        txttoss = findViewById(R.id.txttoss);

        // getExtras() must not be null here, so the screen has to be started with the mid, tid and
        // for extras.
        Mid = getIntent().getExtras().getString("mid");
        tid = getIntent().getExtras().getString("tid");
        cfor = getIntent().getExtras().getString("for");

        // Asks before clearing; Cancel only closes the dialog, while Confirm restarts the screen
        // empty.
        findViewById(R.id.removeallteam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(Edit_Team.this);
                builder1.setTitle("Clear Team")
                        .setMessage("Are you sure you want to clear your player selection? ")
                        .setCancelable(false)
                        .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    // Clearing restarts the screen for the same team, and the
                                    // new onCreate builds empty lists and zero counts; "clear"
                                    // keeps it from loading the saved players again. The new
                                    // screen answers the caller that opened this one.
                                    Intent j = new Intent(Edit_Team.this, Edit_Team.class);
                                    j.putExtra("mid", Mid);
                                    j.putExtra("tid", tid);
                                    j.putExtra("for", cfor);
                                    j.putExtra("clear", true);
                                    j.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                    startActivity(j);
                                    finish();
                                } catch (Exception e) {
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert11 = builder1.create();
                alert11.setTitle("Clear Team");
                alert11.show();
            }
        });

        t1 = (TextView) findViewById(R.id.txt1);
        t2 = (TextView) findViewById(R.id.txt2);
        t3 = (TextView) findViewById(R.id.txt3);
        t4 = (TextView) findViewById(R.id.txt4);
        t5 = (TextView) findViewById(R.id.txt5);
        t6 = (TextView) findViewById(R.id.txt6);
        t7 = (TextView) findViewById(R.id.txt7);
        t8 = (TextView) findViewById(R.id.txt8);
        t9 = (TextView) findViewById(R.id.txt9);
        t10 = (TextView) findViewById(R.id.txt10);
        t11 = (TextView) findViewById(R.id.txt11);
        txt = new TextView[]{t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11};
        txttotalplayer = (TextView) findViewById(R.id.tpl_count);
        txtoneCount = (TextView) findViewById(R.id.crtm_onecount);
        txttwocount = (TextView) findViewById(R.id.crtm_twocount);
        txtTotalCr = (TextView) findViewById(R.id.crtm_totalcr);
        // Shows "100.0", since totalPoints is a double.
        txtTotalCr.setText(totalPoints + "");
        img1 = (ImageView) findViewById(R.id.crtm_onelogo);
        img2 = (ImageView) findViewById(R.id.crtm_twologo);
        team1 = (TextView) findViewById(R.id.crtm_onenm);
        team2 = (TextView) findViewById(R.id.crtm_twonm);
        LinearLayout score_team_preview = (LinearLayout) findViewById(R.id.lay_crteam);
        score_team_preview.setVisibility(View.GONE);

        // Opens the preview screen with no extras; this screen stays open underneath it.
        findViewById(R.id.btpreview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent j = new Intent(Edit_Team.this, TeamPreview_Edit.class);
                startActivity(j);
            }
        });

        btconti = (Button) findViewById(R.id.btconti);
        btconti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The team is complete only at exactly 11 picks over the four role lists; at any
                // other count a toast is shown and nothing opens.
                int count = WKID.size() + BATID.size() + ARID.size() + BOWLID.size();
                if (count == 11) {
                    Intent j = new Intent(Edit_Team.this, SetCaptains_Edit.class);
                    // Request code 2 is the one onActivityResult checks for the captain screen's
                    // reply.
                    startActivityForResult(j, 2);
                } else {
                    Toast.makeText(Edit_Team.this, "Select 11 player..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        // The adapter builds the role tabs; tabs 0 to 3 are the WK, BAT, AR and BOWL titles that
        // the setChange methods and getplayer rewrite.
        TabsPagerAdapter_Edit_Team adapter = new TabsPagerAdapter_Edit_Team(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // After a Clear Team restart the saved players are not loaded, so the lists stay empty;
        // the match header is loaded either way.
        if (!getIntent().getBooleanExtra("clear", false)) {
            getplayer(tid);
        }
        getmatech(Mid);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed so it returns the same result as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Result code 3 with MESSAGE "no" tells the caller the screen was left by back; the same
        // code with "done" is sent from onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("MESSAGE", "no");
        setResult(3, intent);
        finish();
        finish();
    }

    /**
     * Called after a wicketkeeper is added or removed: tm is the player's side and textis is "add"
     * for an add, with any other value taken as a removal. The total is recounted from the four
     * lists, so they must already hold the change; only the side count moves by one here.
     */
    public static void setChange(String tm, String textis) {

        int count = WKID.size() + BATID.size() + ARID.size() + BOWLID.size();
        // The continue button looks ready at exactly 11 picks and gray at any other count.
        if (count == 11) {
            btconti.setBackgroundResource(R.drawable.editback_green);
            btconti.setTextColor(Color.WHITE);
        } else {
            btconti.setBackgroundResource(R.drawable.editback_gray);
            btconti.setTextColor(Color.GRAY);
        }
        txttotalplayer.setText("" + count);
        // Only the WK tab title is updated here; the matching methods below update tabs 1, 2 and
        // 3.
        tabLayout.getTabAt(0).setText("WK(" + WKID.size() + ")");

        // Sides are told apart by the name shown in team1, which getmatech fills in; any other
        // name, including every pick made before that reply arrives, counts toward team2.
        if (tm.equalsIgnoreCase(team1.getText().toString())) {
            if (textis.equalsIgnoreCase("add")) {
                System.out.println("**********CSS****" + team1count);
                team1count++;
            } else {
                team1count--;
            }
            // Clamped so that a removal when the count is already zero still shows 0.
            if (team1count < 0) {
                team1count = 0;
            }
            txtoneCount.setText("" + team1count);
        } else {
            if (textis.equalsIgnoreCase("add")) {
                team2count++;
            } else {
                team2count--;
            }
            if (team2count < 0) {
                team2count = 0;
            }
            txttwocount.setText("" + team2count);
        }
        // All eleven markers are reset first, so a removal also clears the slot that was filled
        // last.
        for (int i = 0; i < 11; i++) {
            txt[i].setBackgroundResource(R.drawable.shape);
            txt[i].setTextColor(Color.WHITE);
        }
        // Example: with 4 picks, markers 0 to 3 turn green and marker 3 shows "4"; markers past
        // the count keep whatever number was set on them before.
        for (int i = 0; i < count; i++) {
            if (i == count - 1) {
                txt[i].setBackgroundResource(R.drawable.shape_green);
                txt[i].setText("" + (i + 1));
                txt[i].setTextColor(Color.WHITE);
            } else {
                txt[i].setBackgroundResource(R.drawable.shape_green);
                txt[i].setTextColor(Color.WHITE);
            }

        }
    }


    /**
     * Same steps as setChange for a batter, rewriting tab 1's title with the BAT count.
     */
    public static void setChangeBat(String tm, String textis) {
        int count = WKID.size() + BATID.size() + ARID.size() + BOWLID.size();
        if (count == 11) {
            btconti.setBackgroundResource(R.drawable.editback_green);
            btconti.setTextColor(Color.WHITE);
        } else {
            btconti.setBackgroundResource(R.drawable.editback_gray);
            btconti.setTextColor(Color.GRAY);
        }
        txttotalplayer.setText("" + count);
        tabLayout.getTabAt(1).setText("BAT(" + BATID.size() + ")");

        if (tm.equalsIgnoreCase(team1.getText().toString())) {
            if (textis.equalsIgnoreCase("add")) {
                team1count++;
            } else {
                team1count--;
            }
            if (team1count < 0) {
                team1count = 0;
            }
            txtoneCount.setText("" + team1count);
        } else {
            if (textis.equalsIgnoreCase("add")) {
                team2count++;
            } else {
                team2count--;
            }
            if (team2count < 0) {
                team2count = 0;
            }
            txttwocount.setText("" + team2count);
        }
        for (int i = 0; i < 11; i++) {
            txt[i].setBackgroundResource(R.drawable.shape);
            txt[i].setTextColor(Color.WHITE);
        }
        for (int i = 0; i < count; i++) {
            System.out.println("i=" + i + "  list-" + WKID.size());
            if (i == count - 1) {
                txt[i].setBackgroundResource(R.drawable.shape_green);
                txt[i].setText("" + (i + 1));
                txt[i].setTextColor(Color.WHITE);
            } else {
                txt[i].setBackgroundResource(R.drawable.shape_green);
                txt[i].setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Same steps as setChange for an all-rounder, rewriting tab 2's title with the AR count.
     */
    public static void setChangeAR(String tm, String textis) {
        int count = WKID.size() + BATID.size() + ARID.size() + BOWLID.size();
        if (count == 11) {
            btconti.setBackgroundResource(R.drawable.editback_green);
            btconti.setTextColor(Color.WHITE);
        } else {
            btconti.setBackgroundResource(R.drawable.editback_gray);
            btconti.setTextColor(Color.GRAY);
        }
        txttotalplayer.setText("" + count);
        tabLayout.getTabAt(2).setText("AR(" + ARID.size() + ")");

        if (tm.equalsIgnoreCase(team1.getText().toString())) {
            if (textis.equalsIgnoreCase("add")) {
                team1count++;
            } else {
                team1count--;
            }
            if (team1count < 0) {
                team1count = 0;
            }
            txtoneCount.setText("" + team1count);
        } else {
            if (textis.equalsIgnoreCase("add")) {
                team2count++;
            } else {
                team2count--;
            }
            if (team2count < 0) {
                team2count = 0;
            }
            txttwocount.setText("" + team2count);
        }
        for (int i = 0; i < 11; i++) {
            txt[i].setBackgroundResource(R.drawable.shape);
            txt[i].setTextColor(Color.WHITE);
        }
        for (int i = 0; i < count; i++) {
            if (i == count - 1) {
                txt[i].setBackgroundResource(R.drawable.shape_green);
                txt[i].setText("" + (i + 1));
                txt[i].setTextColor(Color.WHITE);
            } else {
                txt[i].setBackgroundResource(R.drawable.shape_green);
                txt[i].setTextColor(Color.WHITE);
            }

        }
    }

    /**
     * Same steps as setChange for a bowler, rewriting tab 3's title with the BOWL count.
     */
    public static void setChangeBowl(String tm, String textis) {
        int count = WKID.size() + BATID.size() + ARID.size() + BOWLID.size();
        if (count == 11) {
            btconti.setBackgroundResource(R.drawable.editback_green);
            btconti.setTextColor(Color.WHITE);
        } else {
            btconti.setBackgroundResource(R.drawable.editback_gray);
            btconti.setTextColor(Color.GRAY);
        }
        txttotalplayer.setText("" + count);

        tabLayout.getTabAt(3).setText("BOWL(" + BOWLID.size() + ")");

        if (tm.equalsIgnoreCase(team1.getText().toString())) {
            if (textis.equalsIgnoreCase("add")) {
                team1count++;
            } else {
                team1count--;
            }
            if (team1count < 0) {
                team1count = 0;
            }
            txtoneCount.setText("" + team1count);
        } else {
            if (textis.equalsIgnoreCase("add")) {
                team2count++;
            } else {
                team2count--;
            }
            if (team2count < 0) {
                team2count = 0;
            }
            txttwocount.setText("" + team2count);
        }
        for (int i = 0; i < 11; i++) {
            txt[i].setBackgroundResource(R.drawable.shape);
            txt[i].setTextColor(Color.WHITE);
        }
        for (int i = 0; i < count; i++) {
            if (i == count - 1) {
                txt[i].setBackgroundResource(R.drawable.shape_green);
                txt[i].setText("" + (i + 1));
                txt[i].setTextColor(Color.WHITE);
            } else {
                txt[i].setBackgroundResource(R.drawable.shape_green);
                txt[i].setTextColor(Color.WHITE);
            }

        }
    }


    /**
     * The deadline countdown, kept in a field so a later reply and onDestroy can cancel it.
     */
    CountDownTimer timer;

    /**
     * Posts the match id and game type, then fills the header from the reply: team names, logos,
     * toss text and a title that shows the days left or a live countdown to the deadline. An error
     * reply only shows its message in a toast.
     */
    private void getmatech(final String Mid) {
        StringRequest sr = new StringRequest(Request.Method.POST, get_match,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jobj = new JSONObject(response);
                            JSONArray jarr = jobj.getJSONArray("matches");
                            ArrayList<String> id = new ArrayList<String>();
                            // Each row overwrites the header, so if the reply holds several rows
                            // the last one is shown.
                            for (int i = 0; i < jarr.length(); i++) {
                                JSONObject obj = jarr.getJSONObject(i);

                                team1.setText(obj.getString("ft"));
                                team2.setText(obj.getString("st"));
                                String imgUrl = obj.getString("flogo");
                                // Spaces in the logo address are escaped before Picasso loads it.
                                imgUrl = imgUrl.replace(" ", "%20");
                                Picasso.get().load(imgUrl).into(img1);
                                imgUrl = obj.getString("slogo");
                                imgUrl = imgUrl.replace(" ", "%20");
                                Picasso.get().load(imgUrl).into(img2);
                                String toss = obj.getString("toss");
                                // An empty toss value keeps the toss text the layout already
                                // shows.
                                if (!toss.isEmpty()) {
                                    txttoss.setText(toss);
                                }
                                String currentDateandTime = (obj.getString("cdt"));
                                // Whole days from cdt to dt, cut toward zero: 36 hours gives "1"
                                // and 20 hours gives "0".
                                currentDateandTime = getday(currentDateandTime, obj.getString("dt"));

                                // If getday could not parse a date it returns "", so parseInt
                                // throws and the catch below skips the rest of the header.
                                if (Integer.parseInt(currentDateandTime) > 0) {

                                    setTitle(currentDateandTime + " day left");
                                } else {
                                    currentDateandTime = (obj.getString("cdt"));
                                    // gettime returns its first date minus its second, so passing
                                    // dt first gives the milliseconds from cdt until dt; 20 hours
                                    // gives 72000000.
                                    currentDateandTime = gettime(obj.getString("dt"), currentDateandTime);
                                    // A countdown from an earlier reply is stopped so only one
                                    // timer writes the title.
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                    // Ticks every second; a zero or negative time makes
                                    // CountDownTimer call onFinish right away.
                                    timer = new CountDownTimer(Long.parseLong(currentDateandTime), 1000) {

                                        public void onTick(long millisUntilFinished) {
                                            // Example: 3725000 ms left gives 1 h, 2 m and 5 s,
                                            // shown as "1h 2m 5s left"; the hour part is left out
                                            // when it is zero.
                                            int seconds = (int) (millisUntilFinished / 1000) % 60;
                                            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                                            int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                                            String st = "";
                                            if (hours > 0) {
                                                st = hours + "h ";
                                            }
                                            setTitle(st + minutes + "m " + seconds + "s left");
                                        }

                                        // Once the deadline passes, a full-screen deadline popup
                                        // covers the tabs, and its button leads back to Home.
                                        public void onFinish() {
                                            setTitle("0s left");
                                            try {
                                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

                                                //Inflate the view from a predefined XML layout
                                                final View layout = inflater.inflate(R.layout.deadline,
                                                        null);
                                                // The last argument is false, so the popup does not
                                                // take focus.
                                                final PopupWindow popupWindow = new PopupWindow(layout,
                                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
                                                // display the popup at the bottom
                                                popupWindow.showAtLocation(tabLayout, Gravity.BOTTOM, 0, 0);

                                                Button deadtime = layout.findViewById(R.id.bttimeout);
                                                deadtime.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        try {
                                                            Intent j = new Intent(Edit_Team.this, Home.class);
                                                            startActivity(j);
                                                            // This screen is finished before the popup is
                                                            // dismissed, so going back from Home does not return
                                                            // to a closed match.
                                                            finish();
                                                            popupWindow.dismiss();
                                                        } catch (Exception e) {
                                                        }
                                                    }
                                                });

                                            } catch (Exception e) {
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

                        // Any network error only shows its message; the header keeps the layout's
                        // default text.
                        Toast.makeText(Edit_Team.this, error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("id", Mid);
                params.put("gtype", MyLiveGameDetails.Match);
                return params;
            }
        };
        RequestQueue rQueue = AppRequestQueue.get(Edit_Team.this);
        rQueue.add(sr);
    }

    /**
     * Returns the whole number of days from x to y as text, cut toward zero by TimeUnit. Both
     * strings must match the yyyy-MM-dd HH:mm:ss pattern; if either fails to parse, an empty
     * string is returned.
     */
    public String getday(String x, String y) {
        String diff = "";
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date d1 = null;

        try {
            d1 = myFormat.parse(x);
            java.util.Date d2 = myFormat.parse(y);
            long diffInMS = d2.getTime() - d1.getTime();


            diff = String.valueOf(TimeUnit.DAYS.convert(diffInMS, TimeUnit.MILLISECONDS));
            System.out.println("Days: " + diff);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return diff;
    }

    /**
     * Returns d1 minus d2 in milliseconds as text, negative when d1 is earlier. Both use the same
     * pattern as getday, and a parse failure returns an empty string.
     */
    public String gettime(String d1, String d2) {
        String hour = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date date1 = format.parse(d1);
            java.util.Date date2 = format.parse(d2);

            long different = date1.getTime() - date2.getTime();

            hour = "" + different;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hour;

    }

    /**
     * Posts the team id and the saved user id, then rebuilds the saved team from the reply. Each
     * row goes into the list for its role, and its credit adds to the total spent. The tabs,
     * credit left, player total, side counts and slot markers are set from what was read. Finally
     * the keeper tab is told to reload so it can show these picks.
     */
    public void getplayer(final String tid) {
        StringRequest sr = new StringRequest(Request.Method.POST, get_team,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jobj = new JSONObject(response);
                            JSONArray jarr = jobj.getJSONArray("data");
                            int w = 0, b = 0, a = 0, bo = 0;
                            double point = 0;
                            System.out.println("********BOWL*******" + jarr);
                            // Side counts come from t1 and t2; each row overwrites them, so the
                            // last row's values are used, and with no rows both stay "0".
                            String team1 = "0", team2 = "0";
                            for (int i = 0; i < jarr.length(); i++) {
                                JSONObject obj = jarr.getJSONObject(i);
                                String color = obj.getString("isplay");
                                String type = obj.getString("type");
                                team1 = obj.getString("t1");
                                team2 = obj.getString("t2");
                                // isplay becomes a drawable id, held as text and parsed back to an
                                // int for Players: red gets the red icon, and green or any other
                                // value gets the white one.
                                if (color.equalsIgnoreCase("red")) {
                                    color = R.drawable.ic_fiber_red + "";
                                } else if (color.equalsIgnoreCase("green")) {
                                    color = R.drawable.ic_fiber_white + "";
                                } else {
                                    color = R.drawable.ic_fiber_white + "";
                                }
                                // Only the rows with cnm C or VC set the captain ids, so a team
                                // without them keeps the earlier ids.
                                if (obj.getString("cnm").equalsIgnoreCase("C")) {
                                    captainID1 = obj.getString("pid");
                                } else if (obj.getString("cnm").equalsIgnoreCase("VC")) {
                                    voiceID1 = obj.getString("pid");
                                }
                                String captain = obj.getString("cnm");
                                int vi;
                                // The captain badge is shown only on rows that have a cnm value.
                                if (captain.isEmpty()) {
                                    vi = View.GONE;
                                } else {
                                    vi = View.VISIBLE;
                                }
                                // A type other than WK, BAT, AR or BOWL adds no player, but its
                                // credit is still counted below.
                                if (type.equalsIgnoreCase("WK")) {
                                    // The credit text is cr and cr_l joined by a space.
                                    WKID.add(new Players(obj.getString("pid"), obj.getString("pnm"), obj.getString("img").replace(" ", "%20"), type, obj.getString("cr") + " " + obj.getString("cr_l"), obj.getString("teamnm"), Integer.parseInt(color), captain, vi));
                                    w = w + 1;
                                }
                                if (type.equalsIgnoreCase("AR")) {
                                    ARID.add(new Players(obj.getString("pid"), obj.getString("pnm"), obj.getString("img").replace(" ", "%20"), type, obj.getString("cr") + " " + obj.getString("cr_l"), obj.getString("teamnm"), Integer.parseInt(color), captain, vi));
                                    a = a + 1;
                                }
                                if (type.equalsIgnoreCase("BOWL")) {
                                    BOWLID.add(new Players(obj.getString("pid"), obj.getString("pnm"), obj.getString("img").replace(" ", "%20"), type, obj.getString("cr") + " " + obj.getString("cr_l"), obj.getString("teamnm"), Integer.parseInt(color), captain, vi));
                                    bo = bo + 1;
                                }
                                if (type.equalsIgnoreCase("BAT")) {
                                    BATID.add(new Players(obj.getString("pid"), obj.getString("pnm"), obj.getString("img").replace(" ", "%20"), type, obj.getString("cr") + " " + obj.getString("cr_l"), obj.getString("teamnm"), Integer.parseInt(color), captain, vi));
                                    b = b + 1;
                                }
                                // Credits are summed for the budget: picks that add up to 92.5
                                // leave 7.5 shown in txtTotalCr.
                                point = point + (Double.parseDouble(obj.getString("cr")));
                            }
                            tabLayout.getTabAt(0).setText("WK(" + w + ")");
                            tabLayout.getTabAt(1).setText("BAT(" + b + ")");
                            tabLayout.getTabAt(2).setText("AR(" + a + ")");
                            tabLayout.getTabAt(3).setText("BOWL(" + bo + ")");

                            txtTotalCr.setText("" + (100 - point));
                            txttotalplayer.setText("" + (w + b + bo + a));

                            txtoneCount.setText("" + team1);
                            txttwocount.setText("" + team2);
                            // These become the starting counts that the setChange methods move
                            // later; text that is not a number throws, and the catch skips the
                            // rest.
                            team1count = Integer.parseInt(team1);
                            team2count = Integer.parseInt(team2);

                            int count = w + b + bo + a;
                            // Same painting as in setChange, but with no reset first, since
                            // onCreate started from the layout's markers.
                            for (int i = 0; i < count; i++) {
                                if (i == count - 1) {
                                    txt[i].setBackgroundResource(R.drawable.shape_green);
                                    txt[i].setText("" + (i + 1));
                                    txt[i].setTextColor(Color.WHITE);
                                } else {
                                    txt[i].setBackgroundResource(R.drawable.shape_green);
                                }
                            }

                            // The button is painted ready without checking the count; its click
                            // handler still requires 11 picks.
                            btconti.setBackgroundResource(R.drawable.editback_green);
                            btconti.setTextColor(Color.WHITE);

                            // Runs only after the four lists are filled, on the keeper tab the
                            // pager holds; a tab made later loads the filled lists itself.
                            for (Fragment f : getSupportFragmentManager().getFragments()) {
                                if (f instanceof MatchWisePlayer_WK_Edit) {
                                    ((MatchWisePlayer_WK_Edit) f).getmatech(Mid);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            System.out.println("************Edit Team**************" + e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Toast.makeText(Edit_Team.this, error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("tid", tid);
                // The user id comes from SaveSharedPreference, so the team is looked up for the
                // signed-in user.
                params.put("uid", SaveSharedPreference.getUserId(Edit_Team.this));
                return params;
            }
        };
        RequestQueue rQueue = AppRequestQueue.get(Edit_Team.this);
        rQueue.add(sr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the captain screen's reply (request code 2) is handled. A MESSAGE of "done" is
        // passed up with result code 3 and this screen closes; any other message keeps it open.
        if (requestCode == 2) {
            if (data.getStringExtra("MESSAGE").equalsIgnoreCase("done")) {
                Intent intent = new Intent();
                intent.putExtra("MESSAGE", "done");
                setResult(3, intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown would otherwise keep this finished screen alive and go on updating it.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
