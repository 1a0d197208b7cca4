/*
 * Sends the current match id, game type and user id in one POST, turns the "contest" array of the
 * reply into Game objects and gives them to ContestAdapter. All of this starts in onCreate. The
 * request goes onto the shared AppRequestQueue, and the list is filled only when the response
 * arrives.
 */
package com.example.cricketgame;

import android.os.Bundle;
import android.view.View;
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
import com.example.cricketgame.Adapter.ContestAdapter;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The contests of the current match (MyLiveGameDetails.Mid and Match), reached from TeamCreated.
 * ContestAdapter adds the rupee sign, so the server's amounts are kept bare.
 */
public class JoinContests extends AppCompatActivity {
    RecyclerView list;
    String get_team = "https://contest-api.example/MobileApp/getMatch_Contest.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_contests);
        setTitle("Join Contest");
        list = findViewById(R.id.contest_list);
        // The layout manager is set before the request, so the list can draw as soon as the
        // adapter arrives.
        list.setLayoutManager(new LinearLayoutManager(this));
        StringRequest str = new StringRequest(Request.Method.POST, get_team, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    ArrayList<Game> data = new ArrayList<>();
                    // The response must be an object with a "contest" array. If any entry lacks a
                    // key, getString throws and the whole list is dropped, which leaves the screen
                    // empty.
                    JSONArray ja = new JSONObject(response).getJSONArray("contest");
                    for (int j = 0; j < ja.length(); j++) {
                        JSONObject jo1 = ja.getJSONObject(j);
                        Game ssnList = new Game();
                        ssnList.setContestID(jo1.getString("id"));
                        ssnList.setTotalPrice(jo1.getString("tprice"));
                        ssnList.setJoinFees(jo1.getString("fees"));
                        ssnList.setFirstPrice(jo1.getString("wprice"));
                        // The value of "left" is stored as Totaljoin and the value of "size" as
                        // TotalSpots, both kept as the raw strings.
                        ssnList.setTotaljoin(jo1.getString("left"));
                        ssnList.setTotalSpots(jo1.getString("size"));
                        ssnList.setEntry(jo1.getString("no"));
                        ssnList.setJoinPercentage(jo1.getString("joinp"));
                        ssnList.setBonus_point(jo1.getString("bonus"));
                        // The visibility flags are worked out here so the adapter can apply them
                        // as they are. For example, an "isjoin" of "SHOW" gives VISIBLE, and any
                        // other value gives GONE.
                        ssnList.setJoinButton(jo1.getString("isjoin").equalsIgnoreCase("show") ? View.VISIBLE : View.GONE);
                        // A bonus of "0" or "" hides the bonus mark, while a bonus of "10" shows
                        // it.
                        ssnList.setBonusApp(jo1.getString("bonus").equalsIgnoreCase("0") || jo1.getString("bonus").isEmpty() ? View.GONE : View.VISIBLE);
                        // A "type" of "Permanent", in any letter case, shows the announce mark;
                        // any other type hides it.
                        ssnList.setAnnounce(jo1.getString("type").equalsIgnoreCase("Permanent") ? View.VISIBLE : View.GONE);
                        data.add(ssnList);
                    }
                    // Each response builds a new adapter, which replaces any earlier one.
                    list.setAdapter(new ContestAdapter(data, JoinContests.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error only a short toast appears, and the list stays
                // empty.
                Toast.makeText(JoinContests.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
            // Volley sends this map as the form-encoded POST body, not as HTTP headers. It reads
            // the statics when the request is sent, so MyLiveGameDetails must have set Mid and
            // Match before then.
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("mid", MyLiveGameDetails.Mid);
                headers.put("type", MyLiveGameDetails.Match);
                headers.put("uid", SaveSharedPreference.getUserId(JoinContests.this));
                return headers;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(this);
        requestQueue.add(str);
    }
}
