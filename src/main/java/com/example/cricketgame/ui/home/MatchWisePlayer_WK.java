/*
 * Shows the players in the reply's "wk" array for the match whose id is in
 * CreateTeam_AfterLogin.Mid, one Game row each, and lets the user sort them by three header
 * labels. onCreateView prepares the RecyclerView, starts getmatech, then wires each header to call
 * the adapter's Filter with a column-direction key. getmatech posts the id and, in its callback,
 * marks each player already present in CreateTeam_AfterLogin.WKID as removable and puts a new
 * PlayerAdapter into both the adapter field and the list. The header listeners read the field at
 * tap time, so taps after the reply sort the fetched rows.
 */
package com.example.cricketgame.ui.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.PlayerAdapter;
import com.example.cricketgame.MyLiveGameDetails;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchWisePlayer_WK extends Fragment {
    View rootView;
    RecyclerView list;
    PlayerAdapter adapter;
    ArrayList<Game> data;

    /**
     * Per-header sort state: 0 means never tapped, 1 means ascending was last applied, 2 means
     * descending. Each counter belongs to its own header and is never reset, neither by taps on
     * other headers nor by a new reply.
     */
    int cr = 0;
    int p = 0;
    int sb = 0;

    TextView txtsby, txtp, txtcr;
    /**
     * Endpoint that getmatech posts the match id to, as form field "id".
     */
    String get_match = "https://fantasy-cricket.example/MobileApp/get_match_wise_player_wk.php";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_cricket_match_list, container, false);

        list = rootView.findViewById(R.id.matcheslist_1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());     //create linearlayout
        list.setLayoutManager(linearLayoutManager);
        // The header listeners below sort adapter. Until the response callback has parsed a
        // reply, or if the request or parsing fails, it holds this empty list.
        adapter = new PlayerAdapter(new ArrayList<>(), getActivity());
        // The list does not take part in a parent's nested scrolling.
        list.setNestedScrollingEnabled(false);

        // The reply is delivered later on the main thread, so the header views and listeners set
        // up below are in place before the callback runs.
        getmatech(CreateTeam_AfterLogin.Mid);

        txtsby = rootView.findViewById(R.id.filter_sby);
        txtp = rootView.findViewById(R.id.filter_point);
        txtcr = rootView.findViewById(R.id.filter_cr);

        // The credits header cycles: the first tap applies "cr-asc" with an up arrow, and later
        // taps alternate between "cr-desc" with a down arrow and "cr-asc" again. Example: three
        // taps give asc, desc, asc while cr goes 0, 1, 2, 1, so state 0 is never reached again.
        txtcr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cr == 0) {
                    adapter.getFilter().filter("cr-asc");
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_upward);
                    // setCompoundDrawables draws with the drawable's own bounds, so without
                    // setBounds the icon would have an empty rectangle and not show; 40 by 40 is
                    // in pixels.
                    img.setBounds(0, 0, 40, 40);
                    txtcr.setCompoundDrawables(null, null, img, null);
                    cr = 1;
                } else if (cr == 1) {
                    adapter.getFilter().filter("cr-desc");
                    cr = 2;
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_downward);
                    img.setBounds(0, 0, 40, 40);
                    txtcr.setCompoundDrawables(null, null, img, null);
                } else if (cr == 2) {
                    adapter.getFilter().filter("cr-asc");
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_upward);
                    img.setBounds(0, 0, 40, 40);
                    txtcr.setCompoundDrawables(null, null, img, null);
                    cr = 1;
                }
                // Only the other headers' arrows are cleared, not their counters. Example: after
                // one tap on the selected-by header (sb = 1), a tap here, then another tap there,
                // that header sorts "s-desc" although its arrow had been removed.
                txtsby.setCompoundDrawables(null, null, null, null);
                txtp.setCompoundDrawables(null, null, null, null);
            }
        });
        // Same three-state cycle for points, using the keys "p-asc" and "p-desc".
        txtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (p == 0) {
                    adapter.getFilter().filter("p-asc");
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_upward);
                    img.setBounds(0, 0, 40, 40);
                    txtp.setCompoundDrawables(null, null, img, null);
                    p = 1;
                } else if (p == 1) {
                    adapter.getFilter().filter("p-desc");
                    p = 2;
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_downward);
                    img.setBounds(0, 0, 40, 40);
                    txtp.setCompoundDrawables(null, null, img, null);
                } else if (p == 2) {
                    adapter.getFilter().filter("p-asc");
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_upward);
                    img.setBounds(0, 0, 40, 40);
                    txtp.setCompoundDrawables(null, null, img, null);
                    p = 1;
                }
                txtsby.setCompoundDrawables(null, null, null, null);
                txtcr.setCompoundDrawables(null, null, null, null);
            }
        });
        // Same cycle for the selected-by header with "s-asc" and "s-desc"; it clears the points
        // and credits arrows.
        txtsby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sb == 0) {
                    adapter.getFilter().filter("s-asc");
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_upward);
                    img.setBounds(0, 0, 40, 40);
                    txtsby.setCompoundDrawables(null, null, img, null);
                    sb = 1;
                } else if (sb == 1) {
                    adapter.getFilter().filter("s-desc");
                    sb = 2;
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_downward);
                    img.setBounds(0, 0, 40, 40);
                    txtsby.setCompoundDrawables(null, null, img, null);
                } else if (sb == 2) {
                    adapter.getFilter().filter("s-asc");
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_upward);
                    img.setBounds(0, 0, 40, 40);
                    txtsby.setCompoundDrawables(null, null, img, null);
                    sb = 1;
                }
                txtp.setCompoundDrawables(null, null, null, null);
                txtcr.setCompoundDrawables(null, null, null, null);
            }
        });

        return rootView;
    }

    /**
     * Sends mid as "id" and builds the rows from the reply. Any JSON problem goes to the catch,
     * and the list built so far is discarded while the adapter keeps what it had: a body that is
     * not an object, a missing "wk" array, or an entry lacking any of the keys read below. So no
     * partial list is ever shown.
     */
    private void getmatech(String mid) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_match, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("wk");

                    ArrayList<Game> tempdata = new ArrayList<>();

                    // One Game per entry, kept in reply order; an empty array still produces an
                    // empty list that replaces the adapter.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject data1 = jsonArray.getJSONObject(i);

                        Game wk = new Game();

                        wk.setPlayer_id(data1.getString("pid"));
                        wk.setPlayerNm(data1.getString("pnm"));
                        wk.setPlayer_credits(data1.getString("cr"));
                        wk.setPlayer_points(data1.getString("points"));
                        wk.setPlayer_img(data1.getString("pimg"));
                        wk.setSmallTitlel(data1.getString("teamnm"));
                        wk.setSelByPoint(data1.getString("selby"));

                        // Team1 is trimmed but teamnm is not, and case is ignored. A match gets
                        // black text on the white team background; every other team name gets
                        // white text on the other background.
                        if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(data1.getString("teamnm"))) {
                            wk.setTeamTextColor(Color.BLACK);
                            wk.setTeamBack(R.drawable.editback_team_white);
                        } else {
                            wk.setTeamTextColor(Color.WHITE);
                            wk.setTeamBack(R.drawable.editback);
                        }

                        // Any non-empty "toss" value, even spaces, makes the announce view
                        // visible.
                        if (data1.getString("toss").isEmpty()) {
                            wk.setAnnounce(View.GONE);
                        } else {
                            wk.setAnnounce(View.VISIBLE);
                        }

                        // Only "Play", in any letter case, gives the green marker and the
                        // "Announced" title; every other value, including empty, gives red and an
                        // empty title.
                        if (data1.getString("isplay").equalsIgnoreCase("Play")) {
                            wk.setLeftDrawable(R.drawable.ic_fiber_green);
                            wk.setAnnounceTitle("Announced");
                        } else {
                            wk.setLeftDrawable(R.drawable.ic_fiber_red);
                            wk.setAnnounceTitle("");
                        }

                        // The ids are compared case-insensitively. A mismatch sets the not-added
                        // state, and a match overrides it and stops the scan, so the row ends as
                        // removable exactly when some entry's PID equals pid. Example: ids [a, b]
                        // and pid "B": j=0 sets added, j=1 matches and sets remove. The else
                        // covers an empty list, where the loop would set nothing.
                        if (CreateTeam_AfterLogin.WKID.size() != 0) {

                            for (int j = 0; j < CreateTeam_AfterLogin.WKID.size(); j++) {

                                if (CreateTeam_AfterLogin.WKID.get(j).getPID().equalsIgnoreCase(data1.getString("pid"))) {
                                    wk.setIsadded(View.GONE);
                                    wk.setIsremove(View.VISIBLE);
                                    wk.setColor("#FAF7D4");
                                    break;
                                } else {
                                    wk.setIsadded(View.VISIBLE);
                                    wk.setIsremove(View.GONE);
                                    wk.setColor("#FFFFFFFF");
                                }
                            }
                        } else {
                            wk.setIsadded(View.VISIBLE);
                            wk.setIsremove(View.GONE);
                            wk.setColor("#FFFFFFFF");
                        }

                        tempdata.add(wk);
                    }

                    // From now on the header listeners sort this list. Their counters and arrows
                    // carry over from earlier taps, so a header's next tap continues its old
                    // cycle.
                    adapter = new PlayerAdapter(tempdata, getActivity());
                    list.setAdapter(adapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored, so the list and adapter stay as they were.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            // Volley sends the returned map as the form-encoded body of the POST; mid is captured
            // from getmatech's parameter.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("id", mid);
                return params;
            }
        };
        // The request goes on the queue returned by AppRequestQueue.get, and the listeners above
        // run when it completes.
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);
    }
}
