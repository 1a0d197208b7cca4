/*
 * Contest screen for one match. It has a header with the team names and the time left before the
 * match starts, plus tabs from TabsPagerAdapter_live. onCreate reads the match id and type into
 * static fields and calls getmatech. For each object in the "matches" array, getmatech sets the
 * header and the team names, then shows either the whole days left or a one-second CountDownTimer.
 * When the countdown ends, call_timeout covers the screen with a popup whose button opens Home and
 * finishes this activity. Selecting the second tab asks MyJoinContest to reload the contests.
 */
package com.example.cricketgame;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.example.cricketgame.Adapter.TabsPagerAdapter_live;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.example.cricketgame.ui.home.MyJoinContest;
import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyLiveGameDetails extends AppCompatActivity {
    public static TabLayout tabLayout;
    /**
     * Static, so changeTab can reach it without an instance. It holds the pager from the most
     * recent onCreate.
     */
    static ViewPager viewPager;
    public  static String Mid = "",Match="",Team1="",Team2="";
    TextView txtmatch,txttimer;
    /**
     * Holds the running countdown so that onDestroy can cancel it.
     */
    CountDownTimer timer;
    String uid="";


    String  get_match="https://app-backend.example/MobileApp/get_Single_match_list.php";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_live_game_details);
        // The action bar is hidden, so the backgo view below provides the way out.
        getSupportActionBar().hide();
        setTitle("Contests");
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){}
        uid=SaveSharedPreference.getUserId(MyLiveGameDetails.this);
        // The intent must carry "mid" and "match". Mid is passed to getmatech, and Match is read
        // in getParams.
        Bundle extras = getIntent().getExtras();
        Mid = extras.getString("mid");
        Match = extras.getString("match");
        txtmatch=findViewById(R.id.matchnm);
        txttimer=findViewById(R.id.match_times);

        findViewById(R.id.backgo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.tabs_live);

        viewPager = (ViewPager) findViewById(R.id.view_pager_live);
        TabsPagerAdapter_live adapter = new TabsPagerAdapter_live(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 is the second tab. Each time it is selected,
                // MyJoinContest.getmycontest runs.
                if (tab.getPosition()==1){
                    MyJoinContest.getmycontest();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        getmatech(Mid);


    }
    @Override
    public boolean onSupportNavigateUp(){

        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Switches tabs with animation on the pager stored by the latest onCreate.
     */
    public static void changeTab(int posi)
    {
        viewPager.setCurrentItem(posi, true);
    }
    private void getmatech(String mid) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_match,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject( response );
                            JSONArray array = jsonObject.getJSONArray( "matches" );
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject( i );
                                String ts=o.getString("ft")+" vs "+o.getString("st");
                                txtmatch.setText(ts);
                                // Splitting "India vs Australia" on "vs" gives "India " and "
                                // Australia", so Team1 keeps a trailing space and Team2 a leading
                                // one.
                                String[] arr=ts.split( "vs" );
                                Team1=arr[0];
                                Team2=arr[1];
                                // getday counts whole days from cdt to dt. 36 hours apart gives
                                // "1", which shows "1 day left". 20 hours apart gives "0", which
                                // falls through to the countdown.
                                String cdt=getday(o.getString( "cdt" ),o.getString( "dt" ));

                                // If either date failed to parse, cdt is "" and parseInt throws,
                                // which the catch below takes.
                                if (Integer.parseInt(cdt)>0)
                                {
                                    txttimer.setText(cdt+" day left");
                                }else {
                                    // gettime subtracts its second argument from its first, so
                                    // this is dt minus cdt in milliseconds. Five hours gives
                                    // 18000000.
                                    long rt=Long.parseLong(gettime(o.getString( "dt" ),o.getString( "cdt" )));


                                    timer = new CountDownTimer(rt, 1000) {

                                        public void onTick(long millisUntilFinished) {

                                            // For 3723000 ms left, seconds = 3723 % 60 = 3,
                                            // minutes = 62 % 60 = 2 and hours = 1. The text is "1h
                                            // 2m 3s left".
                                            int seconds = (int) (millisUntilFinished / 1000) % 60;
                                            int minutes = (int) ((millisUntilFinished / (1000*60)) % 60);
                                            int hours   = (int) ((millisUntilFinished / (1000*60*60)) % 24);
                                            String hs="";
                                            // The hours part is dropped when it is zero, so 125000
                                            // ms shows "2m 5s left".
                                            if(hours > 0)
                                            {
                                                hs=hours+"h ";
                                            }

                                            txttimer.setText(hs+minutes + "m "+seconds + "s left");

                                        }

                                        // CountDownTimer calls onFinish at zero. If rt is zero or
                                        // negative, it calls onFinish straight away.
                                        public void onFinish() {
                                            txttimer.setText( "0s left" );
                                            call_timeout();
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
                        // Shows Volley's error message as a short toast.
                        Toast.makeText( MyLiveGameDetails.this, error.getMessage(), Toast.LENGTH_SHORT ).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put( "id", mid );
                // The match type comes from the static field set in onCreate.
                params.put( "gtype", MyLiveGameDetails.Match);

                return params;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(MyLiveGameDetails.this);
        requestQueue.add(stringRequest);
    }
    public void call_timeout() {
        try {
            LayoutInflater inflater = (LayoutInflater) MyLiveGameDetails.this.getSystemService(LAYOUT_INFLATER_SERVICE);

            View popupView = inflater.inflate(R.layout.deadline, null);
            // A full-screen popup that does not take focus, shown from tabLayout's window at the
            // bottom. Any exception while building it is swallowed.
            final PopupWindow popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);

            popup.showAtLocation(tabLayout, Gravity.BOTTOM, 0, 0);
            Button bt=popupView.findViewById(R.id.bttimeout);
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens Home, finishes this screen, then dismisses the popup.
                        Intent in = new Intent(MyLiveGameDetails.this, Home.class);
                        startActivity(in);
                        finish();
                        popup.dismiss();
                    }catch (Exception es){}
                }
            });
        }catch (Exception e){}
    }
    public String getday(String strDate,String endDate)
    {
        String result="";
        // Both strings must match "yyyy-MM-dd HH:mm:ss" in the device's default time zone. If
        // either fails to parse, result stays "".
        SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date1 = dates.parse(strDate);
            Date date2 = dates.parse(endDate);
            long diff = date2.getTime() - date1.getTime();
            // TimeUnit.DAYS.convert truncates toward zero: 47 hours gives 1 and minus 30 hours
            // gives -1.
            result=String.valueOf(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
            System.out.println ("Days: " + result);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }
    public String gettime(String strDate,String endDate)
    {
        String result="";
        SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date1 = dates.parse(strDate);
            Date date2 = dates.parse(endDate);
            // The result is the first date minus the second, in milliseconds. On any exception it
            // stays "", and Long.parseLong in the caller then throws into that caller's catch.
            result=String.valueOf(date1.getTime() - date2.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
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
