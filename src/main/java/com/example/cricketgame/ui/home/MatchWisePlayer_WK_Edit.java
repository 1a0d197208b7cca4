/*
 * Shows the players in the reply's "wk" array for the match whose id is in Edit_Team.Mid, one Game
 * row each, and marks those already present in Edit_Team.WKID as removable. onCreateView prepares
 * the RecyclerView and three sort headers and calls getmatech. Its callback turns each JSON entry
 * into a Game and puts a new PlayerAdapter_Edit into both the adapter field and the list. Sorting
 * goes through that adapter's Filter with column-direction keys, and the header listeners read the
 * field only when tapped.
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
import com.example.cricketgame.Adapter.PlayerAdapter_Edit;
import com.example.cricketgame.Edit_Team;
import com.example.cricketgame.MyLiveGameDetails;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchWisePlayer_WK_Edit extends Fragment {
    View rootView;
    RecyclerView list;
    PlayerAdapter_Edit adapter;
    ArrayList<Game> data;

    /**
     * Per-header sort state: 0 means untouched, 1 means ascending was last applied, 2 means
     * descending. Each counter is kept across taps on other headers and across a new reply.
     */
    int cr = 0;
    int p = 0;
    int sb = 0;

    TextView txtsby, txtp, txtcr;
    /**
     * Same endpoint the non-edit fragment posts to; getmatech sends the match id as form field
     * "id".
     */
    String get_match = "https://fantasy-cricket.example/MobileApp/get_match_wise_player_wk.php";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_cricket_match_list, container, false);

        list = (RecyclerView) rootView.findViewById(R.id.matcheslist_1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());     //create linearlayout
        list.setLayoutManager(linearLayoutManager);
        // Until the reply builds the player list, the header taps sort this empty one.
        adapter = new PlayerAdapter_Edit(new ArrayList<>(), getActivity());

        // The list does not join a parent's nested scrolling.
        list.setNestedScrollingEnabled(false);

        // adapter is replaced by one over the players only when this request's reply has been
        // parsed. The header listeners below sort the empty one before then, or after a failed
        // request.
        getmatech(Edit_Team.Mid);

        txtsby = (TextView) rootView.findViewById(R.id.filter_sby);
        txtp = (TextView) rootView.findViewById(R.id.filter_point);
        txtcr = (TextView) rootView.findViewById(R.id.filter_cr);

        // Credits header: the first tap applies "cr-asc" with an up arrow, and later taps
        // alternate "cr-desc" with a down arrow and "cr-asc". Example: taps one to four give asc,
        // desc, asc, desc while cr goes 0, 1, 2, 1, 2.
        txtcr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cr == 0) {
                    adapter.getFilter().filter("cr-asc");
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_upward);
                    // setCompoundDrawables uses the drawable's bounds as given, so the 40 by 40
                    // pixel rectangle is what makes the arrow visible at all.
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
                // Clearing the other two arrows leaves their counters alone. A header whose arrow
                // was cleared here resumes its own cycle on its next tap, which may be descending
                // with no arrow shown first.
                txtsby.setCompoundDrawables(null, null, null, null);
                txtp.setCompoundDrawables(null, null, null, null);
            }
        });
        // Points header, same cycle with "p-asc" and "p-desc".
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
        // Selected-by header, same cycle with "s-asc" and "s-desc"; it removes the points and
        // credits arrows.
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
     * Each call sends a new request and, if the reply parses, replaces the adapter with a freshly
     * built list. Being public, it can be called again on this fragment to rebuild the rows from
     * the server.
     */
    public void getmatech(String mid) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_match, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    // The body must be a JSON object holding a "wk" array. Otherwise, or if any
                    // entry lacks one of the keys read below, the catch takes over, no row is
                    // shown from this reply, and the adapter stays as it was.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("wk");

                    ArrayList<Game> tempdata = new ArrayList<>();
                    tempdata.clear();

                    // Trace output goes to standard output: once per reply, once per player found
                    // among the selections, and once per row when the selection list is empty.
                    System.out.println("*********cls***********cls");

                    // Rows keep reply order; an empty array still replaces the adapter with an
                    // empty list.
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

                        // Any non-empty "toss" value, spaces included, shows the announce view.
                        if (data1.getString("toss").isEmpty()) {
                            wk.setAnnounce(View.GONE);
                        } else {
                            wk.setAnnounce(View.VISIBLE);
                        }

                        // Only "Play", in any letter case, gives the green marker and the
                        // "Announced" title; every other value gives red and an empty title.
                        if (data1.getString("isplay").equalsIgnoreCase("Play")) {
                            wk.setLeftDrawable(R.drawable.ic_fiber_green);
                            wk.setAnnounceTitle("Announced");
                        } else {
                            wk.setLeftDrawable(R.drawable.ic_fiber_red);
                            wk.setAnnounceTitle("");
                        }

                        // The selected ids come from Edit_Team.WKID and are compared
                        // case-insensitively. Each mismatch sets the add state until a match sets
                        // the remove state and breaks, so the final state depends only on whether
                        // any id matches. Example: ids [x, y] and pid "x": j=0 matches at once and
                        // the row is removable. The empty-list branch is needed because the loop
                        // would otherwise set nothing.
                        if (Edit_Team.WKID.size() != 0) {

                            for (int j = 0; j < Edit_Team.WKID.size(); j++) {

                                if (Edit_Team.WKID.get(j).getPID().equalsIgnoreCase(data1.getString("pid"))) {
                                    wk.setIsadded(View.GONE);
                                    wk.setIsremove(View.VISIBLE);
                                    wk.setColor("#FAF7D4");

                                    System.out.println("*********cls***********" + data1.getString("pnm"));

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

                            System.out.println("*********cls***********Empty");
                        }

                        tempdata.add(wk);
                    }

                    // The header listeners now sort this list. Their counters and any arrows stay
                    // from earlier taps, so the next tap on a header continues where that header
                    // left off.
                    adapter = new PlayerAdapter_Edit(tempdata, getActivity());
                    list.setAdapter(adapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            // Volley form-encodes the returned map as the POST body; mid is the value passed to
            // getmatech.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("id", mid);
                return params;
            }
        };
        // Queued on the queue from AppRequestQueue.get; the listeners above fire when the request
        // finishes.
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);
    }
}
