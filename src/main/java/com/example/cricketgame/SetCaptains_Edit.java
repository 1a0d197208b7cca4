/*
 * Lets the user pick a captain and vice captain for a team assembled elsewhere, then posts that
 * team to the server either as an edit or as a new team. The players come from four static lists
 * on Edit_Team. loaddata copies those lists into the list adapter, and the save button flattens
 * them into one comma separated id string for saveTeam. captainID and voiceID are static and start
 * from Edit_Team's values, and loaddata must run before any save so that IDs of players no longer
 * in the team are cleared. At the same time, getmatech keeps the title showing the time left
 * before the match deadline and, when the countdown ends, shows a popup that leads Home.
 */
package com.example.cricketgame;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.cricketgame.Adapter.CaptainAdapter_Edit;
import com.example.cricketgame.SetGetClasses.Players;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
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

/**
 * Both the back path and a successful save finish with result code 2. The caller tells them apart
 * only by the MESSAGE extra, which is "no" or "done".
 */
public class SetCaptains_Edit extends AppCompatActivity {
    RecyclerView list;
    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through onBackPressed, so it returns the same "no" result as
        // the back key.
        onBackPressed();
        return true;
    }
    public void onBackPressed() {
        Intent a = new Intent();
        a.putExtra("MESSAGE", "no");
        setResult(2, a);
        finish();
    }
    ArrayList<Players> data;
    /**
     * Public static, so one value is shared by every instance and by any code that assigns
     * SetCaptains_Edit.captainID. An empty string means no captain is chosen, and that blocks
     * saving.
     */
    public static String captainID = "";
    /**
     * Follows the same rules as captainID, for the vice captain, and is sent second in the capt
     * parameter.
     */
    public static String voiceID = "";
    /**
     * Holds the running deadline countdown so that a newer one can replace it and onDestroy can
     * stop it.
     */
    CountDownTimer timer;
    /**
     * POST target of saveTeam. onCreate reassigns it from Edit_Team.cfor before any save can run.
     */
    String url="https://fantasy-cricket.example/MobileApp/updateuserteam.php";
    String get_match="https://fantasy-cricket.example/MobileApp/get_Single_match_list.php";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_captains);
        setTitle("Create Team Captain");
        try {
            // Wrapped because getSupportActionBar returns null when the theme has no action bar.
            // In that case the empty catch leaves the screen without an up arrow.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ex) {
        }
        // Only "edit", in any letter case, updates an existing team. Every other value of cfor
        // posts to the add endpoint, and saveTeam's success toast uses the same test.
        if (Edit_Team.cfor.equalsIgnoreCase("edit")) {
            url="https://fantasy-cricket.example/MobileApp/updateuserteam.php";
        } else {
            url="https://fantasy-cricket.example/MobileApp/adduserteam.php";
        }
        ((LinearLayout) findViewById(R.id.lay_setcapt)).setVisibility(View.GONE);
        // Starts from the selections stored on Edit_Team. The loaddata call below may still clear
        // either of them.
        captainID = Edit_Team.captainID1;
        voiceID = Edit_Team.voiceID1;
        list = findViewById(R.id.matcheslist_2);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        // Must run after list has its layout manager and before any save, because it also drops
        // captain IDs that no longer match a team player.
        loaddata();
        getmatech(Edit_Team.Mid);
        findViewById(R.id.btsaveteam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both IDs are required. An empty one, including one cleared by loaddata, only
                // shows a toast and sends nothing.
                if (captainID.isEmpty() || voiceID.isEmpty()) {
                    Toast.makeText(SetCaptains_Edit.this, "Set Captain/Voice Captain", Toast.LENGTH_SHORT).show();
                } else {
                    // Builds the ids in the same group order that loaddata uses, each followed by
                    // a comma, so players 12, 7 and 33 give "12,7,33," with a trailing comma.
                    String pids = "";
                    for (int i = 0; i < Edit_Team.WKID.size(); i++) {
                        pids = pids + Edit_Team.WKID.get(i).getPID() + ",";
                    }
                    for (int i = 0; i < Edit_Team.BATID.size(); i++) {
                        pids = pids + Edit_Team.BATID.get(i).getPID() + ",";
                    }
                    for (int i = 0; i < Edit_Team.ARID.size(); i++) {
                        pids = pids + Edit_Team.ARID.get(i).getPID() + ",";
                    }
                    for (int i = 0; i < Edit_Team.BOWLID.size(); i++) {
                        pids = pids + Edit_Team.BOWLID.get(i).getPID() + ",";
                    }
                    // Captain first and vice captain second, for example "12,7".
                    String capt = captainID + "," + voiceID;
                    saveTeam(Edit_Team.Mid, pids, capt, SaveSharedPreference.getUserId(SetCaptains_Edit.this));
                }
            }
        });
        findViewById(R.id.btpreview12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the preview with no extras and leaves this screen underneath.
                Intent gg = new Intent(SetCaptains_Edit.this, TeamPreview_Edit.class);
                startActivity(gg);
            }
        });
    }
    /**
     * Rebuilds the adapter list as fresh Players copies of the four Edit_Team groups. While
     * copying, it checks case-insensitively whether the current captain and vice captain IDs are
     * still among them.
     */
    public void loaddata() {
        data = new ArrayList<>();
        // Used only as flags: any non-empty value means a match was found in one of the four
        // loops.
        String presentcap = "";
        String presentvoice = "";
        for (int i = 0; i < Edit_Team.WKID.size(); i++) {
            Players ds = Edit_Team.WKID.get(i);
            data.add(new Players(ds.getPID(), ds.getPNM(), ds.getPimg(), ds.getPtype(), ds.getPoints(), ds.getTeam()));
            if (ds.getPID().equalsIgnoreCase(captainID)) {
                presentcap = "yes";
            }
            if (ds.getPID().equalsIgnoreCase(voiceID)) {
                presentvoice = "yes";
            }
        }
        for (int i = 0; i < Edit_Team.BATID.size(); i++) {
            Players ds = Edit_Team.BATID.get(i);
            data.add(new Players(ds.getPID(), ds.getPNM(), ds.getPimg(), ds.getPtype(), ds.getPoints(), ds.getTeam()));
            if (ds.getPID().equalsIgnoreCase(captainID)) {
                presentcap = "yes";
            }
            if (ds.getPID().equalsIgnoreCase(voiceID)) {
                presentvoice = "yes";
            }
        }
        for (int i = 0; i < Edit_Team.ARID.size(); i++) {
            Players ds = Edit_Team.ARID.get(i);
            data.add(new Players(ds.getPID(), ds.getPNM(), ds.getPimg(), ds.getPtype(), ds.getPoints(), ds.getTeam()));
            if (ds.getPID().equalsIgnoreCase(captainID)) {
                presentcap = "yes";
            }
            if (ds.getPID().equalsIgnoreCase(voiceID)) {
                presentvoice = "yes";
            }
        }
        for (int i = 0; i < Edit_Team.BOWLID.size(); i++) {
            Players ds = Edit_Team.BOWLID.get(i);
            data.add(new Players(ds.getPID(), ds.getPNM(), ds.getPimg(), ds.getPtype(), ds.getPoints(), ds.getTeam()));
            if (ds.getPID().equalsIgnoreCase(captainID)) {
                presentcap = "yes";
            }
            if (ds.getPID().equalsIgnoreCase(voiceID)) {
                presentvoice = "yes";
            }
        }
        // The adapter receives the copies, so changes to these objects leave the Edit_Team lists
        // as they were.
        CaptainAdapter_Edit adapter = new CaptainAdapter_Edit(data, SetCaptains_Edit.this);
        list.setAdapter(adapter);
        // Clear a captain or vice captain that is no longer in the team
        if (presentcap.isEmpty()) {
            captainID = "";
        }
        if (presentvoice.isEmpty()) {
            voiceID="";
        }
    }
    /**
     * Posts the team to url with the match id, player ids, captain pair, user id, Edit_Team.tid
     * and MyLiveGameDetails.Match as form fields. A cancelable progress dialog shows while the
     * request runs.
     */
    private void saveTeam(final String Mid, final String pids, final String capt, final String uid) {
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Wait...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.print("data" + response);
                // Dismissed before parsing, so the dialog also closes when the body is not valid
                // JSON. Such a failure is only printed.
                pDialog.dismiss();
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray ja = obj.getJSONArray("result");
                    // Handles each entry of the result array. A "yes" entry finishes the screen
                    // with result 2 and MESSAGE "done". Values are trimmed, so " yes " also
                    // counts.
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        String rea = jo.getString("res");
                        if (rea.trim().equals("yes")) {
                            if (Edit_Team.cfor.equalsIgnoreCase("edit")) {
                                Toast.makeText(SetCaptains_Edit.this, "Team Updated Successfully !", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(SetCaptains_Edit.this, "Team Clone Successfully !", Toast.LENGTH_SHORT).show();
                            }
                            Intent a = new Intent();
                            a.putExtra("MESSAGE", "done");
                            setResult(2, a);
                            finish();
                        } else if (rea.trim().equals("repeat")) {
                            Snackbar.make(list, "You have already created this team! ", Snackbar.LENGTH_LONG).show();
                        } else if (rea.trim().equals("limit")) {
                            Snackbar.make(list, "You can create 11 team only! ", Snackbar.LENGTH_LONG).show();
                        } else if (rea.trim().equals("no")) {
                            Toast.makeText(SetCaptains_Edit.this, "try again !", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SetCaptains_Edit.this, "poor internet connection try again !", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
            // Volley calls this when it builds the request body, so Edit_Team.tid and
            // MyLiveGameDetails.Match are read at send time, not when saveTeam is called.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mid", Mid);
                params.put("pids", pids);
                params.put("capt", capt);
                params.put("uid", uid);
                params.put("tid", Edit_Team.tid);
                params.put("type", MyLiveGameDetails.Match);
                return params;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(this);
        requestQueue.add(sr);
    }
    /**
     * Fetches the match identified by Mid. For each entry in matches, it sets the title from the
     * gap between that entry's cdt and dt times.
     */
    private void getmatech(final String Mid) {
        StringRequest sr = new StringRequest(Request.Method.POST, get_match, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray ja = obj.getJSONArray("matches");
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        // getday and gettime both work out dt minus cdt. getday gives whole days,
                        // so a 36 hour gap gives "1" and the title "1 day left", while a 20 hour
                        // gap gives "0" and falls through to the countdown.
                        String dldate = getday(jo.getString("cdt"), jo.getString("dt"));
                        // If either time fails to parse, getday returns an empty string and
                        // parseInt throws. The outer catch then leaves the title unchanged.
                        if (Integer.parseInt(dldate) > 0) {
                            SetCaptains_Edit.this.setTitle(dldate + " day left");
                        } else {
                            // Less than a day left: count down to the deadline in the title
                            String dl = gettime(jo.getString("dt"), jo.getString("cdt"));
                            // Cancels any earlier countdown so two timers never write the title,
                            // for example when matches has more than one entry.
                            if (timer != null) {
                                timer.cancel();
                            }
                            // An empty result from gettime makes parseLong throw, which ends the
                            // loop in the outer catch with no countdown started.
                            long millisInFuture = Long.parseLong(dl);
                            // Ticks once a second. A zero or negative remainder goes straight to
                            // onFinish with no ticks.
                            timer = new CountDownTimer(millisInFuture, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Example: 5,025,000 ms left is 5025 s, which gives 45
                                    // seconds, 83 % 60 = 23 minutes and 1 hour, shown as "1h 23m
                                    // 45s left". The hours part is left out of the text when it is
                                    // zero.
                                    int seconds = (int) (millisUntilFinished / 1000) % 60;
                                    int minutes = (int) ((millisUntilFinished / (1000 * 60) % 60));
                                    int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                                    String a = "";
                                    if (hours > 0) {
                                        a = hours + "h ";
                                    }
                                    SetCaptains_Edit.this.setTitle(a + minutes + "m " + seconds + "s left");
                                }

                                @Override
                                public void onFinish() {
                                    SetCaptains_Edit.this.setTitle("0s left");
                                    try {
                                        LayoutInflater layoutInflater
                                                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                        final View popupView = layoutInflater.inflate(R.layout.deadline, null);
                                        // Fills the whole window over list and does not take
                                        // focus.
                                        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
                                        popupWindow.showAtLocation(list, Gravity.BOTTOM, 0, 0);
                                        Button isu = popupView.findViewById(R.id.bttimeout);
                                        isu.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                try {
                                                    // Opens Home and finishes without calling setResult,
                                                    // so the caller gets the default cancelled result
                                                    // instead of code 2.
                                                    Intent fr = new Intent(SetCaptains_Edit.this, Home.class);
                                                    startActivity(fr);
                                                    finish();
                                                    popupWindow.dismiss();
                                                } catch (Exception ex) {
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                    }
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
                Toast.makeText(SetCaptains_Edit.this,error.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }) {
            // Sends the match id as id and the game type as gtype.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("id", Mid);
                params.put("gtype", MyLiveGameDetails.Match);
                return params;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(this);
        requestQueue.add(sr);
    }
    /**
     * Parses both times with the same pattern in the device's default time zone and returns the
     * whole days from sdt to edt as text. It returns an empty string when either value fails to
     * parse.
     */
    public String getday(String sdt, String edt) {
        String days = "";
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = myFormat.parse(sdt);
            Date date2 = myFormat.parse(edt);
            long diff = date2.getTime() - date1.getTime();
            // convert truncates toward zero, so 47 hours 59 minutes counts as 1 day and a negative
            // gap shorter than a day counts as 0.
            days = String.valueOf(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
            System.out.println("Days: " + days);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }
    /**
     * Returns sdt minus edt in milliseconds as text, or an empty string on any failure. getmatech
     * passes dt first, so the result is the time left before dt.
     */
    public String gettime(String sdt, String edt) {
        String time = "";
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = myFormat.parse(sdt);
            Date date2 = myFormat.parse(edt);
            long diff = date1.getTime() - date2.getTime();
            time = "" + diff;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return time;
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
