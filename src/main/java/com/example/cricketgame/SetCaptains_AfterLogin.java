/*
 * Lets the user pick a captain and a voice captain from the players chosen on the previous screen,
 * then posts the finished team to the server. onCreate clears the two static choice fields and
 * merges CreateTeam_AfterLogin's WKID, BATID, ARID and BOWLID lists into one list for
 * CaptainAdapter. It then asks the server for the match so the title can show either the days left
 * or a live countdown. The save button sends only once captainID and voiceID are both set, packing
 * the player ids and the two choices into comma strings. Results go back to the caller with code
 * 23 and a MESSAGE extra of "done" or "no", and when the countdown ends a full-screen popup sends
 * the user Home.
 */
package com.example.cricketgame;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.CaptainAdapter;
import com.example.cricketgame.SetGetClasses.Players;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.example.cricketgame.ui.home.CreateTeam_AfterLogin;
import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class SetCaptains_AfterLogin extends AppCompatActivity {
/**
 * Endpoint that saveTeam posts the team to; get_match below is the one getmatech queries for the
 * match times.
 */
String url="https://cricket-app.example/MobileApp/adduserteam.php";
    RecyclerView list;
   /**
    * Public and static so the choice can be set from outside this activity; the save button treats
    * an empty value as not chosen.
    */
   public static String captainID="";
    public static String voiceID="";
    /**
     * Flattened list built by loaddata from the four selection lists and handed to CaptainAdapter.
     */
    ArrayList<Players> data;
    String get_match="https://cricket-app.example/MobileApp/get_Single_match_list.php";
    /**
     * Only one countdown is held here; getmatech cancels the old one before replacing it, and
     * onDestroy cancels whatever is left.
     */
    CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_captains);

        // Static fields outlive the activity instance, so without this reset a choice from an
        // earlier visit could be sent with a different team.
        captainID="";
        voiceID="";
        setTitle("Create Team Captain");
        // getSupportActionBar returns null when the theme has no action bar; the empty catch keeps
        // that from crashing the screen.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        catch (Exception ex){}

        final LinearLayout list1=findViewById(R.id.lay_setcapt);
        list1.setVisibility(LinearLayout.GONE);

        // The layout manager is set before loaddata attaches the adapter, so the rows can be laid
        // out.
        list=findViewById(R.id.matcheslist_2);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setNestedScrollingEnabled(false);

        loaddata();

        // Runs asynchronously; the title set above stays until the match response arrives.
        getmatech(CreateTeam_AfterLogin.Mid);

        findViewById(R.id.btsaveteam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both choices must be non-empty; if either is missing, nothing is sent and only a
                // toast is shown.
                if(!captainID.isEmpty() && !voiceID.isEmpty()) {
                    // Builds a comma-terminated id list in the same WKID, BATID, ARID, BOWLID
                    // order as loaddata; players 5, 9 and 12 become "5,9,12," with the trailing
                    // comma kept.
                    String pids = "";
                    for (int i = 0; i < CreateTeam_AfterLogin.WKID.size(); i++) {
                        pids += CreateTeam_AfterLogin.WKID.get(i).getPID() + ",";
                    }
                    for (int i = 0; i < CreateTeam_AfterLogin.BATID.size(); i++) {
                        pids += CreateTeam_AfterLogin.BATID.get(i).getPID() + ",";
                    }
                    for (int i = 0; i < CreateTeam_AfterLogin.ARID.size(); i++) {
                        pids += CreateTeam_AfterLogin.ARID.get(i).getPID() + ",";
                    }
                    for (int i = 0; i < CreateTeam_AfterLogin.BOWLID.size(); i++) {
                        pids += CreateTeam_AfterLogin.BOWLID.get(i).getPID() + ",";
                    }
                    // Captain first and voice captain second, e.g. "9,12"; the server receives
                    // this as the capt parameter.
                    String stringcapt = captainID + "," + voiceID;

                    saveTeam(CreateTeam_AfterLogin.Mid, pids, stringcapt, SaveSharedPreference.getUserId(SetCaptains_AfterLogin.this));
                } else {
                    Toast.makeText(SetCaptains_AfterLogin.this, "Set Captain/Voice Captain", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.btpreview12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the preview without finishing, so coming back lands here with the choices
                // still set.
                Intent intent=new Intent(SetCaptains_AfterLogin.this,TeamPreview.class);
               startActivity(intent);
            }
        });
    }
    /**
     * Sends the toolbar up arrow through the same path as the back key, so both report the same
     * result.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    public void onBackPressed() {
            // Result code 23 is shared with the success path; the caller tells the two apart only
            // by the MESSAGE extra, "no" here and "done" after a save.
            Intent resultIntent = new Intent();
            resultIntent.putExtra("MESSAGE", "no");
            setResult(23, resultIntent);
            finish();
    }

    public void loaddata(){
        // Rebuilt from scratch on each call; every Players is re-created from its getters rather
        // than reusing the source objects.
        data=new ArrayList<>();
        for (int i=0;i<CreateTeam_AfterLogin.WKID.size();i++){
            Players item=CreateTeam_AfterLogin.WKID.get(i);
            data.add(new Players(item.getPID(),item.getPNM(),item.getPimg(),item.getPtype(),item.getPoints(),item.getTeam()));
        }
        for (int i=0;i<CreateTeam_AfterLogin.BATID.size();i++){
            Players item=CreateTeam_AfterLogin.BATID.get(i);
            data.add(new Players(item.getPID(),item.getPNM(),item.getPimg(),item.getPtype(),item.getPoints(),item.getTeam()));
        }
        for (int i=0;i<CreateTeam_AfterLogin.ARID.size();i++){
            Players item=CreateTeam_AfterLogin.ARID.get(i);
            data.add(new Players(item.getPID(),item.getPNM(),item.getPimg(),item.getPtype(),item.getPoints(),item.getTeam()));
        }
        for (int i=0;i<CreateTeam_AfterLogin.BOWLID.size();i++){
            Players item=CreateTeam_AfterLogin.BOWLID.get(i);
            data.add(new Players(item.getPID(),item.getPNM(),item.getPimg(),item.getPtype(),item.getPoints(),item.getTeam()));
        }
        CaptainAdapter adapter=new CaptainAdapter(data,SetCaptains_AfterLogin.this);
        list.setAdapter(adapter);
    }

    //** saveTeam

    private void saveTeam(final String mid, final String pids, final String captans, final String uid) {
        // Cancelable, so the user can hide it while the request keeps running; both the success
        // and error listeners dismiss it.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Wait...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.print("data"+response);
                        // Dismissed before parsing, so a malformed response, which the catch below
                        // absorbs, cannot leave the dialog on screen.
                        pDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            Intent intent;
                            // Each entry's res value picks the outcome: yes saves and closes with
                            // "done", repeat and limit show a snackbar, no asks to retry, and any
                            // other value is reported as a connection problem.
                            for ( int i =0; i< jsonArray.length();i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String ch = jsonObject1.getString("res");
                                if (ch.equals("yes")) {
                                    Toast.makeText(SetCaptains_AfterLogin.this, "Team Added Successfully !", Toast.LENGTH_SHORT).show();
                                    intent=new Intent();
                                    intent.putExtra("MESSAGE", "done");
                                    setResult(23,intent);
                                    // Returns to the caller, which receives the result set on the
                                    // line above.
                                    finish();
                                }

                                else if (ch.equals("repeat")) {
                                    Snackbar.make(list, "You have already created this team! ", Snackbar.LENGTH_LONG).show();

                                } else if(ch.equals("limit")){
                                    Snackbar.make(list, "You can create 11 team only! ", Snackbar.LENGTH_LONG).show();

                                }
                                else if(ch.equals("no")){
                                    Toast.makeText(SetCaptains_AfterLogin.this, " try again !", Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    Toast.makeText(SetCaptains_AfterLogin.this, "poor internet connection try again !", Toast.LENGTH_SHORT).show();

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
                        // The team is not saved on this path, so the user can press save again.
                        pDialog.dismiss();
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mid", mid);
                params.put("pids", pids);
                params.put("capt", captans);
                params.put("type", MyLiveGameDetails.Match);
                params.put("uid", uid);
                return params;
            }
        };
        // Volley runs the request off the main thread and delivers both listeners back on it, so
        // the UI calls inside them are allowed.
        RequestQueue requestQueue = AppRequestQueue.get(SetCaptains_AfterLogin.this);
        requestQueue.add(stringRequest);
    }



    //** get match, then show days left or a countdown
    private void getmatech(final  String mat_id){
        StringRequest mactchlist = new StringRequest(Request.Method.POST, get_match, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray jsonArray = object.getJSONArray("matches");
                    ArrayList<myMatcheslist2> data2 = new ArrayList<>();

                    // Named data, this local hides the data field for the rest of the loop.
                    JSONObject data=null;
                    String daysleft;
                    for (int i = 0 ;i<jsonArray.length();i++){
                        // set time

                        data=jsonArray.getJSONObject(i);
                        // getday(cdt, dt) returns the whole days from cdt to dt, truncated toward
                        // zero: 36 hours apart gives 1 and 20 hours gives 0.
                        daysleft=getday(data.getString("cdt"),data.getString("dt"));

                        // A positive day count gives a static title, and zero or negative falls
                        // through to the countdown. An unparseable date makes getday return an
                        // empty string, so parseInt throws and the outer catch leaves the title
                        // unchanged.
                        if(Integer.parseInt(daysleft)>0) {
                            setTitle(daysleft+" day left");
                        }
                        else{

                            // Same dt minus cdt difference as getday, but in milliseconds, e.g.
                            // 3725000 for 1 hour 2 minutes 5 seconds.
                            daysleft=gettime(data.getString("dt"),data.getString("cdt"));

                            // Without this, each matches entry and each repeated response would
                            // start another timer competing for the title.
                            if(timer!=null){
                                timer.cancel();
                            }

                            // Ticks once a second; a zero or negative length finishes almost at
                            // once and goes straight to onFinish.
                            timer=new CountDownTimer(Long.parseLong(daysleft),1000) {
                                public void onTick(long millisUntilFinished) {

                                    // 3725000 ms is 3725 s, which gives 5 seconds, 62 % 60 = 2
                                    // minutes and 1 hour, shown as "1h 2m 5s left"; at 125000 ms
                                    // hours is 0, so only "2m 5s left" appears. The % 24 never
                                    // drops hours here, because this branch runs only with less
                                    // than a full day left.
                                    int seconds = (int) ((millisUntilFinished / 1000) % 60);
                                    int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                                    int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                                    String time="";
                                    if(hours>0)
                                        time=hours+"h ";
                                     time=time+minutes+"m "+seconds+"s left";
                                    setTitle(time);
                                }

                                // Any exception while building the popup is swallowed, leaving
                                // just the "0s left" title.
                                public void onFinish() {
                                    setTitle("0s left");
                                    try {

                                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                        final View popupView = inflater.inflate(R.layout.deadline, null);
                                        // create the popup window
                                        int width = LinearLayout.LayoutParams.MATCH_PARENT;
                                        int height = LinearLayout.LayoutParams.MATCH_PARENT;
                                        // Not focusable, so the popup does not take key focus from
                                        // the activity.
                                        boolean focusable = false;
                                        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);
                                        // show the popup window
                                        // which view you pass in doesn't matter, it is only used for the window tolken
                                        popupWindow.showAtLocation(list, Gravity.BOTTOM, 0, 0);
                                        // go back home when the timeout button is pressed
                                        Button timeout=popupView.findViewById(R.id.bttimeout);
                                        timeout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                              try{
                                                // Home is started and this screen finished, so
                                                // pressing back from Home does not return here.
                                                Intent intent=new Intent(SetCaptains_AfterLogin.this,Home.class);
                                                startActivity(intent);
                                                finish();
                                                popupWindow.dismiss();
                                            }catch (Exception e){}
                                            }
                                        });

                                    }catch (Exception e){}
                                }
                            }.start();
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the title keeps what onCreate set, and no timer starts.
                Toast.makeText(SetCaptains_AfterLogin.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                // gtype, like saveTeam's type, is read from MyLiveGameDetails.Match at send time.
                Map<String, String> parms = new HashMap<>();
                parms.put("id", mat_id);
                parms.put("gtype", MyLiveGameDetails.Match);
                return parms;
            }
        };
        RequestQueue rque = AppRequestQueue.get(this);
        rque.add(mactchlist);
    }
    // Function to calculate difference between two dates in days
    public String getday(String startdate,String endDate)
    {
        // Stays empty if either date fails to parse, and the caller's parseInt then throws.
        String diff = "";

        // SimpleDateFormat converts the
        // string format to date object
        SimpleDateFormat sdf
                = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date d1;
        try {
            d1 = sdf.parse(startdate);
                    Date d2 = sdf.parse(endDate);

            long difference_In_Time
                    = d2.getTime() - d1.getTime();
            // DAYS.convert truncates toward zero, so partial days are dropped for both positive
            // and negative differences.
            diff = String.valueOf(TimeUnit.DAYS
                    .convert(
                            difference_In_Time,
                            TimeUnit.MILLISECONDS));

            System.out.println("Days: " + diff);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return diff;
    }
    /**
     * Unlike getday, this subtracts the second argument from the first and keeps milliseconds, and
     * any exception, not only ParseException, leaves the result empty.
     */
    public String gettime(String startdate,String endDate)
    {
        String diff = "";

        // SimpleDateFormat converts the
        // string format to date object
        SimpleDateFormat sdf
                = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date d1;
        try {
            d1 = sdf.parse(startdate);
            Date d2 = sdf.parse(endDate);

            long difference_In_Time= d1.getTime() - d2.getTime();

           diff=""+difference_In_Time;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return diff;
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
