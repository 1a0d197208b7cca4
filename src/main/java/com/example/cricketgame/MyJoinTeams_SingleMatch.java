/*
 * Shows the score card of one match the user has joined, with tabs from
 * TabsPagerAdapter_SingleMatch, and keeps it current. onCreate reads the match id and type from
 * the intent into static fields and loads the card once with getmatech. It then starts reload, a
 * one-second Handler loop that fetches again while SaveSharedPreference's new-data flag is "1" and
 * the screen is not paused. onPause marks pagestate and removes the loop's callback. onResume
 * clears pagestate and restarts the loop. Team names and the match status are stored in public
 * static fields as well as shown.
 */
package com.example.cricketgame;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.TabsPagerAdapter_SingleMatch;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyJoinTeams_SingleMatch extends AppCompatActivity {
    public static TabLayout tabLayout;
    static ViewPager viewPager;
    /**
     * These fields are static, so each new instance of this screen overwrites the previous one's
     * values. Mid and Match must be set before getmatech runs, because getParams reads them.
     */
    public  static String Mid = "",Match="",Team1="",Team2="",pagestate="";
    private Timer timer = new Timer();
    TextView txtt1,txtt2,txtstatus,txtres,txtr1,txtr2;
    String get_team="https://app-backend.example/MobileApp/get_match_scrore_card.php";
    SwipeRefreshLayout swip;
    public  static   String MatchStatus="";
    /**
     * Kept as fields so that reload and onPause can remove the callback that is pending.
     */
    Handler ha;
    Runnable runnable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_join_teams__single_match);

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){}

        // The intent must carry "mid" and "match". With no extras at all, getExtras returns null
        // and the next line throws.
        Bundle extras = getIntent().getExtras();
        Mid = extras.getString("mid");
        Match = extras.getString("match");
        setTitle("");

        tabLayout = (TabLayout) findViewById(R.id.tabs_mylive);

        viewPager = (ViewPager) findViewById(R.id.view_pager_live);
        TabsPagerAdapter_SingleMatch adapter = new TabsPagerAdapter_SingleMatch(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        swip=findViewById(R.id.swiperefresh_sm);
        txtstatus=findViewById(R.id.lstatus);
        txtres=findViewById(R.id.lres);
        txtt1=findViewById(R.id.lv_t1);
        txtt2=findViewById(R.id.lv_t2);
        txtr1=findViewById(R.id.lv_r1);
        txtr2=findViewById(R.id.lv_r2);

        // This first load runs without checking the new-data flag.
        getmatech(MyJoinTeams_SingleMatch.this);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getmatech(MyJoinTeams_SingleMatch.this);
                // The spinner stops as soon as the request is queued, not when the answer arrives,
                // because the request runs asynchronously.
                swip.setRefreshing(false);
            }
        });
        // In the normal lifecycle onResume calls reload again right after onCreate. reload removes
        // the pending callback first, so the second call replaces the loop instead of starting a
        // second one.
        reload();

    }
    // Polls every second and reloads the score card when a push flagged new data
    public  void reload(){
        try {
            // On the first call ha is still null, so there is nothing to remove.
            if (ha != null) {
                ha.removeCallbacks(runnable);
            }
            ha=new Handler();
            runnable =new Runnable() {
                @Override
                public void run() {
                    try {
                        // Work happens only when the flag is exactly "1" and pagestate is not
                        // "pause". The pause check adds to onPause removing the callback.
                        if(SaveSharedPreference.getIsnew(MyJoinTeams_SingleMatch.this).equals("1"))
                        {   if (!pagestate.equals("pause")) {
                            // The shown push is dismissed once its data is fetched.
                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.cancel(MyFirebaseMessagingService.NOTIFICATION_ID);
                            getmatech(MyJoinTeams_SingleMatch.this);
                        }}

                    }catch (Exception es){}
                    // The runnable posts itself again after every run, even after an exception
                    // caught above. The loop only stops when a caller removes the callback.
                    ha.postDelayed(this,1000);
                }
            };
            ha.postDelayed(runnable,1000);
        }catch (Exception e){}
    }
    @Override
    public void onResume() {
        // pagestate is cleared before reload restarts the loop, so the first tick after resuming
        // may fetch again.
        pagestate="";
        super.onResume();
        reload();
    }
    @Override
    public void onPause() {
        pagestate="pause";
        // Removing the pending callback stops the loop until onResume calls reload again.
        ha.removeCallbacks(runnable);
        super.onPause();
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

    public  void getmatech(Context context) {
        // Posts mid, type and the user id from getParams. The response listener fills the header
        // views and the static fields.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_team,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray array = jsonObject.getJSONArray("data");

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);

                                // For ft "A" and st "B", the title becomes "A vs B".
                                String ts=o.getString("ft")+" vs "+o.getString("st");

                                setTitle(ts);
                                Team1=o.getString("ft");
                                Team2=o.getString("st");

                                txtt1.setText(o.getString("ft"));
                                txtt2.setText(o.getString("st"));
                                txtres.setText(o.getString("res"));
                                // A cancel value of "yes" in any case wins over status. Otherwise
                                // status "pending" means LIVE and any other status means
                                // COMPLETED. For example, cancel "no" with status "done" shows
                                // COMPLETED with the green icon.
                                if (o.getString("cancel").equalsIgnoreCase("yes")){
                                    txtstatus.setText("CANCELLED");
                                    MatchStatus="CANCELLED";
                                    Drawable icon = getResources().getDrawable(R.drawable.ic_fiber_red);
                                    // setCompoundDrawables draws the drawable within its own
                                    // bounds, so the bounds must be set first. Here they are 25 by
                                    // 25 pixels.
                                    icon.setBounds(0,0,25,25);
                                    txtstatus.setCompoundDrawables(icon,null,null,null);

                                    // Replaces the "res" text that was set above.
                                    txtres.setText("Match Cancelled!");
                                } else {
                                    if (o.getString("status").equalsIgnoreCase("pending")){
                                        txtstatus.setText("LIVE");
                                        MatchStatus="LIVE";
                                        Drawable icon = getResources().getDrawable(R.drawable.ic_fiber_red);
                                        icon.setBounds(0,0,25,25);
                                        txtstatus.setCompoundDrawables(icon,null,null,null);
                                    } else {
                                        txtstatus.setText("COMPLETED");
                                        MatchStatus="COMPLETED";
                                        Drawable icon = getResources().getDrawable(R.drawable.ic_fiber_green);
                                        icon.setBounds(0,0,25,25);
                                        txtstatus.setCompoundDrawables(icon,null,null,null);
                                    }

                                }

                                // A missing key throws a JSONException, which is caught below.
                                // Views not reached yet keep their text from the previous load.
                                txtr1.setText(o.getString("runs1"));
                                txtr2.setText(o.getString("runs2"));



                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Network errors are ignored, and the card keeps its last content until the
                    // next fetch.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mid", Mid);
                params.put("type", Match);
                // The user id is read again from preferences for each request.
                params.put("uid", SaveSharedPreference.getUserId(context));

                return params;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(context);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // The timer's thread would otherwise outlive this screen.
        timer.cancel();
        super.onDestroy();
    }
}
