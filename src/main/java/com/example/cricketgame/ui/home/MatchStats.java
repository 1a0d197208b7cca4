/*
 * Shows per-player statistics for the match held in MyJoinTeams_SingleMatch.Mid. getmatech posts
 * the match id, the match type and the stored user id. It maps each entry of the "data" array to a
 * Game carrying its points and its "cby", "vcby" and "selby" values. It then shows the list
 * through a new match_state_adapter. Players flagged as the user's own get a tinted row, and
 * swipe-to-refresh repeats the request.
 */
package com.example.cricketgame.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.match_state_adapter;
import com.example.cricketgame.MyJoinTeams_SingleMatch;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchStats extends Fragment {
    View rootView;
    RecyclerView list;
    SwipeRefreshLayout swip;
    String get_team = "https://api.fantasyleague.example/MobileApp/getSingleTeamPlayerStat.php";

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_contest_stats, container, false);


        list = (RecyclerView) rootView.findViewById(R.id.match_stat_list);
        swip = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh_state);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        // Runs once per view creation; the pull-to-refresh listener below repeats it.
        getmatech();
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getmatech();
                // Turned on after the request is queued; the response and error callbacks turn it
                // off.
                swip.setRefreshing(true);

            }
        });


        return rootView;
    }

    private void getmatech() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_team,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Stopped before parsing, so a body that is not JSON still ends the
                        // spinner.
                        swip.setRefreshing(false);
                        try {


                            JSONObject object = new JSONObject(response);

                            // JsonArray
                            JSONArray dataArray = object.getJSONArray("data");

                            ArrayList<Game> dataList = new ArrayList<>();
                            for (int i = 0; i < dataArray.length(); i++) {

                                JSONObject dataobj = dataArray.getJSONObject(i);
                                Game game = new Game();
                                game.setMatchID(dataobj.getString("mid"));
                                // Team name and player type are joined with a hyphen, e.g. "tnm"
                                // IND and "ptype" BAT give "IND-BAT".
                                game.setTeamName(dataobj.getString("tnm")+"-"+dataobj.getString("ptype"));
                                game.setPlayerNm(dataobj.getString("pnm"));
                                game.setPlayer_id(dataobj.getString("pid"));
                                // Overwrites the "mid" value set above, so every row carries the
                                // locally selected match id.
                                game.setMatchID(MyJoinTeams_SingleMatch.Mid);
                                // Only spaces are percent-encoded, e.g. "a b.png" becomes
                                // "a%20b.png"; other characters pass through unchanged.
                                game.setPlayer_img(dataobj.getString("img").replace(" ", "%20"));
                                game.setPlayer_points(dataobj.getString("point"));
                                game.setCByPoint(dataobj.getString("cby"));
                                game.setVCPoint(dataobj.getString("vcby"));
                                game.setSelByPoint(dataobj.getString("selby"));

                                // Only "yes", in any letter case, tints the row; any other value
                                // gives a white background.
                                if(dataobj.getString("ismy").equalsIgnoreCase("yes"))
                                {
                                    game.setColor("#FDF9ED");
                                }
                                else{
                                    game.setColor("#FFFFFFFF");
                                }


                                dataList.add(game);

                            }
                            // A new adapter per response replaces the previous rows.
                            com.example.cricketgame.Adapter.match_state_adapter adapter = new match_state_adapter(dataList, getActivity());
                            list.setAdapter(adapter);
                        } catch (Exception e) {
                            // A parse failure keeps the rows already on screen.
                            e.printStackTrace();
                            swip.setRefreshing(false);
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) {
                            return;   // the fragment has left its screen
                        }
                        swip.setRefreshing(false);
                        Toast.makeText(getActivity(),error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley reads these when it builds the POST body, so Mid, Match and the user id
                // are taken at send time.
                Map<String, String> data = new HashMap<>();
                data.put("mid", MyJoinTeams_SingleMatch.Mid);
                data.put("type", MyJoinTeams_SingleMatch.Match);
                data.put("uid", SaveSharedPreference.getUserId(getActivity()));
                return data;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);
    }

}
