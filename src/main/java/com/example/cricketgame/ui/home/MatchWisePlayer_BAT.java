/*
 * Shows the batsmen of one match as a sortable list in which already-picked players are marked.
 * onCreateView inflates the list screen and starts getmatech with the match id from
 * CreateTeam_AfterLogin. It also wires three header labels that sort the adapter through its
 * filter, by credits, points or the "selby" value. getmatech posts the id and turns each entry of
 * the reply's "wk" array into a Game row, styled by team, toss and play status. It checks each
 * row's pid against CreateTeam_AfterLogin.BATID to choose between the add and remove buttons, then
 * puts a new adapter over the rows.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.PlayerAdapter_Bat;
import com.example.cricketgame.MyLiveGameDetails;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchWisePlayer_BAT extends Fragment {

    View rootView;
    RecyclerView list;
    ArrayList<Game> data;

    TextView txtcr,txtsby,txtp;
    /**
     * Sort state for the credits, points and selby headers: 0 means never tapped, 1 means last
     * sorted ascending, 2 means last sorted descending. Each header keeps its own counter, and
     * tapping another header does not reset it.
     */
    int cr=0,p=0,sb=0;
    /**
     * Replaced in getmatech once the reply is parsed; the click handlers read this field at tap
     * time, so they sort whichever adapter it holds at that moment.
     */
    PlayerAdapter_Bat adapter;
    String get_match="https://cricket-app.example/MobileApp/get_match_wise_player_bat.php";// url for the match's batsmen

    public MatchWisePlayer_BAT() {

    }
    TextView txtnos;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cricket_match_list, container, false);


        list=rootView.findViewById(R.id.matcheslist_1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(linearLayoutManager);
        // Until the reply builds the player list, the header taps sort this empty one.
        adapter = new PlayerAdapter_Bat(new ArrayList<>(), getActivity());
        list.setNestedScrollingEnabled(false);

        // The match id comes from a static field on CreateTeam_AfterLogin, so it must be set
        // before this fragment's view is created; the request runs in the background while this
        // method goes on.
        getmatech(CreateTeam_AfterLogin.Mid);
        txtnos=rootView.findViewById(R.id.minpays);
        txtnos.setText("Select 3 - 6 Batsmen");

        txtsby=rootView.findViewById(R.id.filter_sby);
        txtp=rootView.findViewById(R.id.filter_point);
        txtcr=rootView.findViewById(R.id.filter_cr);


        txtcr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three-state cycle: the first tap sorts ascending and later taps alternate,
                // because state 2 leads back to ascending and state 1 rather than to 0. Example:
                // taps one, two and three send cr-asc, cr-desc and cr-asc, leaving cr at 1.
                if(cr==0){
                    adapter.getFilter().filter("cr-asc");
                    Drawable img = getResources().getDrawable( R.drawable.ic_arrow_upward );
                    // setCompoundDrawables draws with the drawable's own bounds, so the arrow
                    // needs this 40x40 box or it would have empty bounds and not show.
                    img.setBounds( 0, 0, 40, 40 );
                    txtcr.setCompoundDrawables(null, null, img, null);
                    cr=1;
                }else if(cr==1){
                    adapter.getFilter().filter("cr-desc");
                    cr=2;
                    Drawable img = getResources().getDrawable( R.drawable.ic_arrow_downward );
                    img.setBounds( 0, 0, 40, 40 );
                    txtcr.setCompoundDrawables(null, null, img, null);
                }else if(cr==2){
                    adapter.getFilter().filter("cr-asc");
                    Drawable img = getResources().getDrawable( R.drawable.ic_arrow_upward );
                    img.setBounds( 0, 0, 40, 40 );
                    txtcr.setCompoundDrawables(null, null, img, null);
                    cr=1;
                }


                // Only the other two headers' arrows are cleared; their counters keep their
                // values. So if points was left at 1, the next points tap sends p-desc even after
                // a credits sort.
                txtsby.setCompoundDrawables(null, null, null, null);
                txtp.setCompoundDrawables(null, null, null, null);
            }
        });

        txtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same cycle as the credits header, sending p-asc and p-desc to the adapter's
                // filter.
                if(p==0){
                    adapter.getFilter().filter("p-asc");
                    Drawable img = getResources().getDrawable( R.drawable.ic_arrow_upward );
                    img.setBounds( 0, 0, 40, 40 );
                    txtp.setCompoundDrawables(null, null, img, null);
                    p=1;
                }else if(p==1){
                    adapter.getFilter().filter("p-desc");
                    p=2;
                    Drawable img = getResources().getDrawable( R.drawable.ic_arrow_downward );
                    img.setBounds( 0, 0, 40, 40 );
                    txtp.setCompoundDrawables(null, null, img, null);
                }else if(p==2){
                    adapter.getFilter().filter("p-asc");
                    Drawable img = getResources().getDrawable( R.drawable.ic_arrow_upward );
                    img.setBounds( 0, 0, 40, 40 );
                    txtp.setCompoundDrawables(null, null, img, null);
                    p=1;
                }


                txtsby.setCompoundDrawables(null, null, null, null);
                txtcr.setCompoundDrawables(null, null, null, null);
            }
        });

        txtsby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same cycle again, with s-asc and s-desc for the selby value.
                if(sb==0){
                    adapter.getFilter().filter("s-asc");
                    Drawable img = getResources().getDrawable( R.drawable.ic_arrow_upward );
                    img.setBounds( 0, 0, 40, 40 );
                    txtsby.setCompoundDrawables(null, null, img, null);
                    sb=1;
                }else if(sb==1){
                    adapter.getFilter().filter("s-desc");
                    sb=2;
                    Drawable img = getResources().getDrawable( R.drawable.ic_arrow_downward );
                    img.setBounds( 0, 0, 40, 40 );
                    txtsby.setCompoundDrawables(null, null, img, null);
                }else if(sb==2){
                    adapter.getFilter().filter("s-asc");
                    Drawable img = getResources().getDrawable( R.drawable.ic_arrow_upward );
                    img.setBounds( 0, 0, 40, 40 );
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
     * Posts the match id and rebuilds the list from the reply. The call is asynchronous, so the
     * adapter over the players is only created once the response arrives on the main thread, after
     * onCreateView has returned.
     */
    private void getmatech(final String mid) {

        // Volley delivers both listeners on the main thread, which is why they can touch the
        // RecyclerView directly.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, get_match,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Every row comes from the "wk" array. Malformed JSON or a missing key
                            // throws, the catch only logs it, and no adapter from this reply is
                            // set, so one bad entry drops the whole list.
                            JSONArray jsonArray = jsonObject.getJSONArray("wk");
                            ArrayList<Game> listst = new ArrayList<Game>();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Game batsman = new Game();

                                batsman.setPlayer_id(jsonObject1.getString("pid"));
                                batsman.setPlayerNm(jsonObject1.getString("pnm"));
                                batsman.setPlayer_credits(jsonObject1.getString("cr"));
                                batsman.setPlayer_points(jsonObject1.getString("points"));
                                batsman.setPlayer_img(jsonObject1.getString("pimg"));
                                batsman.setSmallTitlel(jsonObject1.getString("teamnm"));
                                batsman.setSelByPoint(jsonObject1.getString("selby"));

                                // Team1 is trimmed but teamnm is not, and the match ignores case.
                                // Rows of that team get black text on the white team background,
                                // and every other team name gets white text on editback.
                                if(MyLiveGameDetails.Team1.trim().equalsIgnoreCase(jsonObject1.getString("teamnm"))){
                                    batsman.setTeamTextColor(Color.BLACK);
                                    batsman.setTeamBack(R.drawable.editback_team_white);
                                }else {
                                    batsman.setTeamTextColor(Color.WHITE);
                                    batsman.setTeamBack(R.drawable.editback);
                                }

                                // An empty toss string hides the announce view; any non-empty
                                // value shows it.
                                if(jsonObject1.getString("toss").isEmpty()){
                                    batsman.setAnnounce(View.GONE);
                                }else{
                                    batsman.setAnnounce(View.VISIBLE);
                                }

                                // An isplay value equal to "Play" in any letter case gives a green
                                // dot and the "Announced" title; every other value gives a red dot
                                // and an empty title.
                                if(jsonObject1.getString("isplay").equalsIgnoreCase("Play")){
                                    batsman.setLeftDrawable(R.drawable.ic_fiber_green);
                                    batsman.setAnnounceTitle("Announced");

                                }else{
                                    batsman.setLeftDrawable(R.drawable.ic_fiber_red);
                                    batsman.setAnnounceTitle("");
                                }


                                // Defaults for an unpicked player; they stand when BATID is empty
                                // and the loop below never runs.
                                batsman.setIsadded(View.VISIBLE);
                                batsman.setIsremove(View.GONE);
                                batsman.setColor("#FFFFFFFF");
                                // players already picked show the remove button on a highlighted row
                                for (int j = 0; j < CreateTeam_AfterLogin.BATID.size(); j++) {
                                    // The pid match ignores case, and the loop stops at the first
                                    // hit; the else branch only rewrites the defaults. Example:
                                    // BATID holds pids 7 and 12 and this row is 12, so j=0
                                    // rewrites the defaults, and j=1 marks the row picked and
                                    // breaks.
                                    if (CreateTeam_AfterLogin.BATID.get(j).getPID().equalsIgnoreCase(jsonObject1.getString("pid"))) {
                                        batsman.setIsadded(View.GONE);
                                        batsman.setIsremove(View.VISIBLE);
                                        batsman.setColor("#FAF7D4");
                                        break;
                                    }else {
                                        batsman.setIsadded(View.VISIBLE);
                                        batsman.setIsremove(View.GONE);
                                        batsman.setColor("#FFFFFFFF");
                                    }
                                }


                                listst.add(batsman);
                            }

                            // The rows start in reply order; from now on the header taps sort this
                            // list instead of the empty placeholder.
                            adapter = new PlayerAdapter_Bat(listst,getActivity());
                            MatchWisePlayer_BAT.this.list.setAdapter(adapter);



                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) {
                            return;   // the fragment has left its screen
                        }
                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();


                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();

                map.put("id", mid);


                return map;
            }

        };
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());//calling volley
        requestQueue.add(stringRequest);//send data


    }


}
