/*
 * Shows a match's bowlers as a list that the user picks from while building a team. onCreateView
 * sets up the list and a placeholder adapter, then queues a POST carrying
 * CreateTeam_AfterLogin.Mid. When the reply arrives, each entry becomes a Game row, and rows whose
 * id appears in CreateTeam_AfterLogin.BOWLID are marked as picked. A new PlayerAdapter_BOWL over
 * those rows then replaces the placeholder and is attached to the list. Three header labels sort
 * whichever adapter is current through its filter, and each label keeps its own tap counter and
 * arrow icon.
 */
package com.example.cricketgame.ui.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.PlayerAdapter_BOWL;
import com.example.cricketgame.MyLiveGameDetails;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchWisePlayer_BOWL extends Fragment {
    View rootView;
    RecyclerView list;
    /**
     * The reply handler replaces this field, and the click listeners read it at tap time, so a tap
     * acts on whichever adapter is current when it happens.
     */
    PlayerAdapter_BOWL adapter;
    ArrayList<Game> data;

    /**
     * The match id is sent to this endpoint as the POST form field "id" (see getParams below).
     */
    String get_match = "https://cricket-app.example/MobileApp/get_match_wise_player_bowl.php";

    TextView txtnos,txtsby,txtp,txtcr;

    /**
     * Sort state for each header: 0 means not yet tapped, 1 means it last sorted ascending, 2
     * means descending. A tap clears the other two arrows but not their counters, so going back to
     * a header left at 1 sorts it descending.
     */
    int cr=0,p=0,sb=0;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_cricket_match_list, container, false);

        list = (RecyclerView) rootView.findViewById(R.id.matcheslist_1);
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(mManager);
        // Until the reply builds the player list, the header taps sort this empty one.
        adapter = new PlayerAdapter_BOWL(new ArrayList<>(), getActivity());
        // Turns off the list's own nested scrolling, which matters when it sits inside another
        // scrolling parent.
        list.setNestedScrollingEnabled(false);

        // The request is only queued here, and Volley delivers the reply later on the main thread,
        // so the labels and listeners below are in place before any reply is handled.
        getmatech(CreateTeam_AfterLogin.Mid);

        txtnos=(TextView)rootView.findViewById(R.id.minpays);
        txtnos.setText("Select 3 - 6 Bowlers");
        txtsby=(TextView)rootView.findViewById(R.id.filter_sby);
        txtp=(TextView)rootView.findViewById(R.id.filter_point);
        txtcr=(TextView) rootView.findViewById(R.id.filter_cr);

        txtcr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: the first tap sends "cr-asc" (0→1), the second "cr-desc" (1→2), the third
                // "cr-asc" (2→1), and so on, so after the first tap the header just alternates.
                if(cr==0){
                    adapter.getFilter().filter("cr-asc");
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_upward);
                    // setCompoundDrawables draws nothing unless bounds are set, so each arrow gets
                    // a 40×40 pixel box.
                    img.setBounds(0, 0, 40, 40);
                    txtcr.setCompoundDrawables(null, null, img, null);
                    cr=1;
                }else if(cr==1){
                    adapter.getFilter().filter("cr-desc");
                    cr=2;
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_downward);
                    img.setBounds(0, 0, 40, 40);
                    txtcr.setCompoundDrawables(null, null, img, null);
                }else if(cr==2){
                    adapter.getFilter().filter("cr-asc");
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_upward);
                    img.setBounds(0, 0, 40, 40);
                    txtcr.setCompoundDrawables(null, null, img, null);
                    cr=1;
                }
                // Clearing the other two icons leaves at most one header showing an arrow.
                txtsby.setCompoundDrawables(null, null, null, null);
                txtp.setCompoundDrawables(null, null, null, null);
            }
        });
        txtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same three-state cycle as the credits header, using the "p-" sort keys.
                if(p==0){
                    adapter.getFilter().filter("p-asc");
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_upward);
                    img.setBounds(0, 0, 40, 40);
                    txtp.setCompoundDrawables(null, null, img, null);
                    p=1;
                }else if(p==1){
                    adapter.getFilter().filter("p-desc");
                    p=2;
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_downward);
                    img.setBounds(0, 0, 40, 40);
                    txtp.setCompoundDrawables(null, null, img, null);
                }else if(p==2){
                    adapter.getFilter().filter("p-asc");
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_upward);
                    img.setBounds(0, 0, 40, 40);
                    txtp.setCompoundDrawables(null, null, img, null);
                    p=1;
                }
                txtsby.setCompoundDrawables(null, null, null, null);
                txtcr.setCompoundDrawables(null, null, null, null);
            }
        });
        txtsby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cycle again with the "s-" keys; the adapter's filter decides what each key
                // sorts by.
                if(sb==0){
                    adapter.getFilter().filter("s-asc");
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_upward);
                    img.setBounds(0, 0, 40, 40);
                    txtsby.setCompoundDrawables(null, null, img, null);
                    sb=1;
                }else if(sb==1){
                    adapter.getFilter().filter("s-desc");
                    sb=2;
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_downward);
                    img.setBounds(0, 0, 40, 40);
                    txtsby.setCompoundDrawables(null, null, img, null);
                }else if(sb==2){
                    adapter.getFilter().filter("s-asc");
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_upward);
                    img.setBounds(0, 0, 40, 40);
                    txtsby.setCompoundDrawables(null, null, img, null);
                    sb=1;
                }
                txtp.setCompoundDrawables(null, null, null, null);
                txtcr.setCompoundDrawables(null, null, null, null);
            }
        });

        return rootView;
    }

    /**
     * Builds and queues the player request for match id mid and returns nothing. Its only results
     * are the new adapter on success or a toast on failure.
     */
    private void getmatech(final String mid){
        StringRequest stringRequest=new StringRequest(Request.Method.POST, get_match, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // The body must be a JSON object with an array under "wk". A non-JSON body or
                    // a missing key throws, the exception is caught below, and the list keeps its
                    // previous state.
                    JSONArray jsonArray = json.getJSONArray("wk");

                    ArrayList<Game> bowlers = new ArrayList<>();
                    // getString throws when a key is absent, so one incomplete entry aborts the
                    // whole list, not just that row.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Game bowler = new Game();

                        bowler.setPlayer_id(jsonObject.getString("pid"));
                        bowler.setPlayerNm(jsonObject.getString("pnm"));
                        bowler.setPlayer_credits(jsonObject.getString("cr"));
                        bowler.setPlayer_points(jsonObject.getString("points"));
                        bowler.setPlayer_img(jsonObject.getString("pimg"));
                        bowler.setSmallTitlel(jsonObject.getString("teamnm"));
                        bowler.setSelByPoint(jsonObject.getString("selby"));
                        bowler.setSelByPoint(jsonObject.getString("selby"));

                        // Trimmed, case-insensitive match against Team1: for example, Team1 "
                        // Lions " matches teamnm "LIONS" and gives black text on the white badge,
                        // while any other team gets white text on the default badge.
                        if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(jsonObject.getString("teamnm"))) {
                            bowler.setTeamTextColor(Color.BLACK);
                            bowler.setTeamBack(R.drawable.editback_team_white);

                        } else {
                            bowler.setTeamTextColor(Color.WHITE);
                            bowler.setTeamBack(R.drawable.editback);
                        }

                        // Any non-empty "toss" value shows the announce view, and an empty one
                        // hides it.
                        if(jsonObject.getString("toss").isEmpty()) {
                            bowler.setAnnounce(View.GONE);
                        }else{
                            bowler.setAnnounce(View.VISIBLE);
                        }

                        // Only "Play", in any letter case, gets the green marker and the
                        // "Announced" title; every other value gets red and an empty title.
                        if(jsonObject.getString("isplay").equalsIgnoreCase("Play")) {
                            bowler.setLeftDrawable(R.drawable.ic_fiber_green);
                            bowler.setAnnounceTitle("Announced");
                        }else{
                            bowler.setLeftDrawable(R.drawable.ic_fiber_red);
                            bowler.setAnnounceTitle("");
                        }

                        // Defaults for an unpicked row; they stay as they are when BOWLID is
                        // empty.
                        bowler.setIsadded(View.VISIBLE);
                        bowler.setIsremove(View.GONE);
                        bowler.setColor("#FFFFFFFF");
                        // Linear scan of the picked bowlers, comparing ids without regard to case.
                        // Example: BOWLID ids [A, B] and row id B. At j=0 the else branch rewrites
                        // the defaults, and at j=1 the ids match, so the remove control shows, the
                        // tint becomes #FAF7D4 and the loop breaks.
                        for (int j = 0; j < CreateTeam_AfterLogin.BOWLID.size(); j++) {
                            if (CreateTeam_AfterLogin.BOWLID.get(j).getPID().equalsIgnoreCase(jsonObject.getString("pid"))) {
                                bowler.setIsadded(View.GONE);
                                bowler.setIsremove(View.VISIBLE);
                                bowler.setColor("#FAF7D4");
                                break;
                            } else {
                                bowler.setIsadded(View.VISIBLE);
                                bowler.setIsremove(View.GONE);
                                bowler.setColor("#FFFFFFFF");
                            }
                        }
                        bowlers.add(bowler);
                    }

                    // Replaces the placeholder adapter, so later header taps sort this list. The
                    // header arrows and counters keep their earlier values.
                    adapter = new PlayerAdapter_BOWL(bowlers,getActivity());
                    list.setAdapter(adapter);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // getActivity() returns null once the fragment is detached, and the Toast below
                // needs a context.
                if (getActivity() == null) {
                    return;   // the fragment has left its screen
                }
                Toast.makeText(getActivity(),error.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }){
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The single form field the endpoint receives.
                Map<String,String> params = new HashMap<String, String>();
                params.put("id",mid);
                return params;
            }
        };
        // The request runs asynchronously, and both listeners run later on the main thread.
        RequestQueue requestQueue= AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);
    }
}
