/*
 * Lists a match's bowlers for changing an existing team, with the same flow as the create-team
 * bowler list but using Edit_Team's state. onCreateView builds the list and a placeholder
 * PlayerAdapter_BOWL_Edit, then queues a POST with Edit_Team.Mid. The reply handler turns each
 * entry into a Game row and marks rows whose id appears in Edit_Team.BOWLID as already picked. It
 * then attaches a fresh adapter over the rows. Three header labels sort through the current
 * adapter's filter, each label with its own counter and arrow.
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
import com.example.cricketgame.Adapter.PlayerAdapter_BOWL_Edit;
import com.example.cricketgame.Edit_Team;
import com.example.cricketgame.MyLiveGameDetails;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchWisePlayer_BOWL_Edit extends Fragment {
    View rootView;
    RecyclerView list;
    /**
     * Swapped by the reply handler. The header listeners read this field on every tap, so they
     * sort whichever adapter is current when tapped.
     */
    PlayerAdapter_BOWL_Edit adapter;
    ArrayList<Game> data;

    /**
     * Receives the match id as the POST form field "id".
     */
    String get_match = "https://cricket-app.example/MobileApp/get_match_wise_player_bowl.php";

    TextView txtnos,txtsby,txtp,txtcr;

    /**
     * Per-header sort state: 0 means not yet tapped, 1 means ascending last, 2 means descending
     * last. Only the tapped header's counter changes, so an earlier header left at 1 sorts
     * descending when tapped again.
     */
    int cr=0,p=0,sb=0;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The inflater is told not to attach, because the fragment manager places the returned
        // view.
        rootView = inflater.inflate(R.layout.fragment_cricket_match_list, container, false);


        list = (RecyclerView) rootView.findViewById(R.id.matcheslist_1);
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(mManager);
        // Until the reply builds the player list, the header taps sort this empty one.
        adapter = new PlayerAdapter_BOWL_Edit(new ArrayList<>(), getActivity());
        // Disables nested scrolling on the list, relevant when an outer scrolling parent holds it.
        list.setNestedScrollingEnabled(false);

        // Asynchronous. The adapter over the players is only assigned once the response has been
        // parsed.
        getmatech(Edit_Team.Mid);

        txtnos=(TextView)rootView.findViewById(R.id.minpays);
        txtnos.setText("Select 3 - 6 Bowlers");
        txtsby=(TextView)rootView.findViewById(R.id.filter_sby);
        txtp=(TextView)rootView.findViewById(R.id.filter_point);
        txtcr=(TextView) rootView.findViewById(R.id.filter_cr);

        txtcr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: taps send "cr-asc", "cr-desc", "cr-asc"…, with the counter going 0→1→2→1,
                // so states 0 and 2 behave the same.
                if(cr==0){
                    adapter.getFilter().filter("cr-asc");
                    Drawable img = getResources().getDrawable(R.drawable.ic_arrow_upward);
                    // Bounds are required for setCompoundDrawables to show the icon, so each arrow
                    // is sized to 40×40 pixels.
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
                // Clears the other headers' arrows so only the tapped header shows one.
                txtsby.setCompoundDrawables(null, null, null, null);
                txtp.setCompoundDrawables(null, null, null, null);
            }
        });
        txtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cycle as the credits header, with the "p-" keys.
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
                // Same cycle with the "s-" keys; what each key sorts by is up to the adapter's
                // filter.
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
     * Queues a POST for match id mid. On success it parses the rows and installs a new adapter; on
     * failure it toasts the error.
     */
    private void getmatech(final String mid){
        StringRequest stringRequest=new StringRequest(Request.Method.POST, get_match, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Requires a JSON object holding an array under "wk". Otherwise an exception
                    // is thrown, caught below, and the list is left unchanged.
                    JSONArray jsonArray = json.getJSONArray("wk");
                    ArrayList<Game> bowlers = new ArrayList<>();
                    bowlers.clear();
                    // A missing key in any entry makes getString throw, which drops the whole list
                    // rather than one row.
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

                        // Compares teamnm with Team1 after trimming, ignoring case. Example: Team1
                        // "Eagles " and teamnm "eagles" give black text on the white badge, while
                        // a non-match gives white text on the default badge.
                        if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(jsonObject.getString("teamnm"))) {
                            bowler.setTeamTextColor(Color.BLACK);
                            bowler.setTeamBack(R.drawable.editback_team_white);

                        } else {
                            bowler.setTeamTextColor(Color.WHITE);
                            bowler.setTeamBack(R.drawable.editback);
                        }

                        // Unpicked defaults; the loop below only changes them when an id in
                        // Edit_Team.BOWLID matches.
                        bowler.setIsadded(View.VISIBLE);
                        bowler.setIsremove(View.GONE);
                        bowler.setColor("#FFFFFFFF");


                        // Shows the announce view whenever "toss" is non-empty.
                        if(jsonObject.getString("toss").isEmpty()) {
                            bowler.setAnnounce(View.GONE);
                        }else{
                            bowler.setAnnounce(View.VISIBLE);
                        }

                        // Only "Play", case ignored, yields the green marker and the "Announced"
                        // title.
                        if(jsonObject.getString("isplay").equalsIgnoreCase("Play")) {
                            bowler.setLeftDrawable(R.drawable.ic_fiber_green);
                            bowler.setAnnounceTitle("Announced");
                        }else{
                            bowler.setLeftDrawable(R.drawable.ic_fiber_red);
                            bowler.setAnnounceTitle("");
                        }

                        // Scans the team's picked bowlers, comparing ids case-insensitively.
                        // Example: ids [X, Y] and row id X. At j=0 they match, so the row shows
                        // the remove control with the #FAF7D4 tint and the scan stops. For row id
                        // Z, every pass writes the defaults.
                        for (int j = 0; j < Edit_Team.BOWLID.size(); j++) {
                            if (Edit_Team.BOWLID.get(j).getPID().equalsIgnoreCase(jsonObject.getString("pid"))) {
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

                    // The rows reach the screen only through this new adapter. The header arrows
                    // and counters keep their earlier state.
                    adapter = new PlayerAdapter_BOWL_Edit(bowlers,getActivity());
                    list.setAdapter(adapter);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Once the fragment is detached there is no context for the Toast, so the error is
                // dropped.
                if (getActivity() == null) {
                    return;   // the fragment has left its screen
                }
                Toast.makeText(getActivity(),error.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }){
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The only form field sent to the endpoint.
                Map<String,String> params = new HashMap<String, String>();
                params.put("id",mid);
                return params;
            }
        };
        // Adding the request starts it asynchronously, and its listeners run later on the main
        // thread.
        RequestQueue requestQueue= AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);
    }
}
