/*
 * Shows one row per player from the server, holding the player's name, id, image, points and the
 * "cby", "vcby" and "selby" figures, in a RecyclerView through match_state_adapter. getmatech
 * posts a match id and type taken from static fields on LeaderBoard_PriceBreak, together with the
 * stored user id. Each entry of the JSON "data" array becomes a Game row, and rows marked as the
 * user's own get a tinted background. The list loads once when the view is created and again on
 * each pull-to-refresh.
 */
package com.example.cricketgame.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.match_state_adapter;
import com.example.cricketgame.LeaderBoard_PriceBreak;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContestStats extends Fragment {
    View rootView;
    String get_team = "https://api.example/MobileApp/getSingleTeamPlayerStat.php";
    RecyclerView list;
    SwipeRefreshLayout swip;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contest_stats, container, false);
        list = rootView.findViewById(R.id.match_stat_list);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        list.setLayoutManager(lm);
        swip = rootView.findViewById(R.id.swiperefresh_state);
        // This first load needs LeaderBoard_PriceBreak.Mid and Match to be set already, because
        // getParams reads them when the request is sent.
        getmatech();
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getmatech();
                // The request is only queued here, so the spinner stays on until a callback turns
                // it off.
                swip.setRefreshing(true);
            }
        });
        return rootView;
    }

    private void getmatech() {
        StringRequest str = new StringRequest(Request.Method.POST, get_team, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The spinner is stopped before parsing, so it stops whether or not parsing
                // succeeds.
                swip.setRefreshing(false);

                try {
                    JSONObject jobj = new JSONObject(response);

                    // Every key read below must be present in each entry; a missing one throws and
                    // skips the whole list update.
                    JSONArray postarry = jobj.getJSONArray("data");
                    ArrayList<Game> game = new ArrayList<>();
                    for (int i = 0; i < postarry.length(); i++) {
                        JSONObject json = postarry.getJSONObject(i);
                        Game game_data = new Game();
                        game_data.setMatchID(json.getString("mid"));
                        // For example, "tnm" "Alpha" and "ptype" "BAT" give "Alpha-BAT".
                        game_data.setTeamName(json.getString("tnm") + "-" + json.getString("ptype"));
                        game_data.setPlayerNm(json.getString("pnm"));
                        game_data.setPlayer_id(json.getString("pid"));
                        // Only spaces are encoded as %20, and any other character stays as sent.
                        game_data.setPlayer_img(json.getString("img").replace(" ", "%20"));
                        game_data.setPlayer_points(json.getString("point"));
                        game_data.setCByPoint(json.getString("cby"));
                        game_data.setVCPoint(json.getString("vcby"));
                        game_data.setSelByPoint(json.getString("selby"));
                        // Highlight the user's own players
                        if (json.getString("ismy").equalsIgnoreCase("yes")) {
                            game_data.setColor("#FDF9ED");
                        } else {
                            // "#FFFFFFFF" is opaque white in ARGB form.
                            game_data.setColor("#FFFFFFFF");
                        }
                        game.add(game_data);

                    }
                    // An empty "data" array leaves an empty list, because this screen has no
                    // empty-state view.
                    list.setAdapter(new match_state_adapter(game, getActivity()));

                } catch (Exception e) {
                    // On a parse failure the adapter from the previous load stays in place.
                    e.printStackTrace();
                    swip.setRefreshing(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley can deliver the error after the fragment is detached, when getActivity()
                // returns null and the Toast below would have no context.
                if (getActivity() == null) {
                    return;   // the fragment has left its screen
                }
                swip.setRefreshing(false);
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> pams = new HashMap<String, String>();
                // These static values are read when the request is sent, so they must already hold
                // the current match before this fragment loads.
                pams.put("mid", LeaderBoard_PriceBreak.Mid);
                pams.put("type", LeaderBoard_PriceBreak.Match);
                // The user id is read again for every request rather than cached in a field.
                pams.put("uid", SaveSharedPreference.getUserId(getActivity()));

                return pams;
            }
        };
        RequestQueue queue = AppRequestQueue.get(getActivity());
        queue.add(str);
    }
}
