/*
 * Shows the all-rounder players of one match in a list while the user builds a team, and lets the
 * user sort that list by credits, points or selection share. onCreateView builds the views, wires
 * the three sort headers and calls getmatech with the match id from CreateTeam_AfterLogin.Mid.
 * getmatech posts that id to the server and turns the JSON reply into Game rows. Rows whose player
 * id is already in CreateTeam_AfterLogin.ARID are marked as picked. The rows then go into a new
 * adapter, which replaces the placeholder that the header taps sort until the reply arrives.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.PlayerAdapter_AR;
import com.example.cricketgame.MyLiveGameDetails;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchWisePlayer_AR extends Fragment {


    View rootView;
    RecyclerView list;
    PlayerAdapter_AR adapter;
    ArrayList<Game> data;
    TextView txtsby,txtp,txtcr,txtnos;
    /**
     * Endpoint that getmatech posts the match id to; the reply holds the player rows.
     */
    String get_match="https://cricketapp.example/MobileApp/get_match_wise_player_ar.php";
    /**
     * Sort state of the credits header: 0 means not yet tapped, 1 means ascending and 2 means
     * descending. p and sb hold the same for points and selected-by.
     */
    int cr=0;
    int p=0;
    int sb=0;



    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_cricket_match_list, container, false);
        list = rootView.findViewById(R.id.matcheslist_1);

        // A vertical linear layout, so the players show as one scrolling column.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(mLayoutManager);
        // Until the reply builds the player list, the header taps sort this empty one.
        adapter = new PlayerAdapter_AR(new ArrayList<>(), getActivity());
        list.setNestedScrollingEnabled(false);


        txtsby= rootView.findViewById(R.id.filter_sby);
        txtp=rootView.findViewById(R.id.filter_point);
        txtcr=rootView.findViewById(R.id.filter_cr);

        // Each tap on the credits header sorts by credits through the adapter's filter, using the
        // key "cr-asc" or "cr-desc", and shows the matching arrow beside the header text.
        txtcr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps cycle 0 → ascending, then descending, then ascending again. State 0 is
                // never reached again, so the list is never unsorted after the first tap.
                if (cr==0)
                {
                    adapter.getFilter().filter("cr-asc");

                    Drawable img = getResources().getDrawable( R.drawable.ic_arrow_upward );
                    // setCompoundDrawables draws a drawable at its own bounds, so they are set
                    // here to a fixed 40×40 box; without them the arrow would not show at the
                    // expected size.
                    img.setBounds( 0, 0, 40, 40 );
                    txtcr.setCompoundDrawables(null, null, img, null);


                    cr=1;


                }
                else if(cr==1)
                {
                    adapter.getFilter().filter("cr-desc");
                    cr=2;



                    Drawable img = getResources().getDrawable( R.drawable.ic_arrow_downward );
                    img.setBounds( 0, 0, 40, 40 );
                    txtcr.setCompoundDrawables(null, null, img, null);
                }
                else if(cr==2)
                {
                    adapter.getFilter().filter("cr-asc");
                    Drawable img = getResources().getDrawable( R.drawable.ic_arrow_upward );
                    img.setBounds( 0, 0, 40, 40 );
                    txtcr.setCompoundDrawables(null, null, img, null);



                    cr=1;
                }
                // Only the arrows of the other two headers are cleared; their counters keep their
                // values. For example, if points is at 1 and the user taps points again after
                // sorting by credits, the list goes to "p-desc", not back to ascending.
                txtsby.setCompoundDrawables(null, null, null, null);
                txtp.setCompoundDrawables(null, null, null, null);
            }
        });

        // Same three-state cycle as the credits header, using the keys "p-asc" and "p-desc" for
        // points.
        txtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (p==0)
                {
                    adapter.getFilter().filter("p-asc");

                    Drawable img = getResources().getDrawable( R.drawable.ic_arrow_upward );
                    img.setBounds( 0, 0, 40, 40 );
                    txtp.setCompoundDrawables(null, null, img, null);


                    p=1;

                }
                else if(p==1)
                {
                    adapter.getFilter().filter("p-desc");
                    p=2;


                    Drawable img = getResources().getDrawable( R.drawable.ic_arrow_downward );
                    img.setBounds( 0, 0, 40, 40 );
                    txtp.setCompoundDrawables(null, null, img, null);
                }
                else if(p==2)
                {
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

        // Same cycle again, using the keys "s-asc" and "s-desc" for the selected-by share.
        txtsby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sb==0)
                {
                    adapter.getFilter().filter("s-asc");

                    Drawable img = getResources().getDrawable( R.drawable.ic_arrow_upward );
                    img.setBounds( 0, 0, 40, 40 );
                    txtsby.setCompoundDrawables(null, null, img, null);


                    sb=1;

                }
                else if(sb==1)
                {
                    adapter.getFilter().filter("s-desc");
                    sb=2;


                    Drawable img = getResources().getDrawable( R.drawable.ic_arrow_downward );
                    img.setBounds( 0, 0, 40, 40 );
                    txtsby.setCompoundDrawables(null, null, img, null);
                }
                else if(sb==2)
                {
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

        // The request runs asynchronously, so onCreateView returns before any rows exist. The
        // empty placeholder adapter covers header taps until then.
        getmatech(CreateTeam_AfterLogin.Mid);
        txtnos= rootView.findViewById(R.id.minpays);
        txtnos.setText("Select 1 - 4 All-Rounders");
        return rootView;
    }

    /**
     * Fetches the all-rounders for match id and rebuilds the list from the reply. Each call makes
     * a new adapter and attaches it, which drops any order set by earlier header taps.
     */
    private void getmatech(String id)

    {


        final StringRequest stringRequest = new StringRequest(Request.Method.POST, get_match, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                try {

                    JSONObject jsonObj = new JSONObject(response);


                    // The reply must be a JSON object with the rows under "wk". If the key is
                    // missing or the text is not JSON, an exception jumps to the catch below and
                    // the list is left as it was.
                    JSONArray datalist = jsonObj.getJSONArray("wk");


                    ArrayList<Game> data= new ArrayList<>();
                    for (int i = 0; i < datalist.length(); i++) {


                        JSONObject responseobj = datalist.getJSONObject(i);


                        Game objdata = new Game();

                        // Each field is read with getString, so a row missing any key, including
                        // "toss" and "isplay" below, throws. That abandons the whole reply, not
                        // just that row. Credits, points and selected-by are kept as the strings
                        // the server sends.
                        objdata.setPlayer_id(responseobj.getString("pid"));
                        objdata.setPlayerNm(responseobj.getString("pnm"));
                        objdata.setPlayer_credits(responseobj.getString("cr"));
                        objdata.setPlayer_points(responseobj.getString("points"));
                        objdata.setPlayer_img(responseobj.getString("pimg"));
                        objdata.setSmallTitlel(responseobj.getString("teamnm"));
                        objdata.setSelByPoint(responseobj.getString("selby"));

                        // A row from the first team gets black text on a white badge, and any
                        // other team gets white text on the other badge. Only Team1 is trimmed,
                        // and case is ignored: " Lions " matches "lions".
                        if(MyLiveGameDetails.Team1.trim().equalsIgnoreCase(responseobj.getString("teamnm")))
                        {
                            objdata.setTeamTextColor(Color.BLACK);
                            objdata.setTeamBack(R.drawable.editback_team_white);
                        }
                        else
                        {
                            objdata.setTeamTextColor(Color.WHITE);
                            objdata.setTeamBack(R.drawable.editback);
                        }

                        // An empty "toss" value hides the announce marker, and any other value
                        // shows it.
                        if (responseobj.getString("toss").isEmpty()) {
                            objdata.setAnnounce(View.GONE);
                        } else {
                            objdata.setAnnounce(View.VISIBLE);
                        }

                        // An "isplay" of "Play", in any case, gives a green dot and the
                        // "Announced" label; anything else gives a red dot and no label.
                        if (responseobj.getString("isplay").equalsIgnoreCase("Play")) {
                            objdata.setLeftDrawable(R.drawable.ic_fiber_green);
                            objdata.setAnnounceTitle("Announced");
                        } else {
                            objdata.setLeftDrawable(R.drawable.ic_fiber_red);
                            objdata.setAnnounceTitle("");
                        }
                        // Defaults for a player not yet picked: white row, add control shown,
                        // remove control hidden.
                        objdata.setColor("#FFFFFFFF");


                        objdata.setIsadded(View.VISIBLE);
                        objdata.setIsremove(View.GONE);
                        // The row ends up as picked only if some ARID entry has the same player
                        // id, ignoring case. Example: ARID ids [7, 12] and row pid 12. At j=0
                        // there is no match, so the defaults are reapplied; at j=1 there is a
                        // match, so the row turns picked and the loop stops.
                        for (int j=0;j<CreateTeam_AfterLogin.ARID.size();j++)
                        {

                            if (CreateTeam_AfterLogin.ARID.get(j).getPID().equalsIgnoreCase(responseobj.getString("pid")))
                            {


                                objdata.setIsadded(View.GONE);
                                objdata.setIsremove(View.VISIBLE);
                                objdata.setColor("#FAF7D4");
                                break;
                            }
                            else
                            {
                                objdata.setIsadded(View.VISIBLE);
                                objdata.setIsremove(View.GONE);

                                objdata.setColor("#FFFFFFFF");
                            }

                        }
                        data.add(objdata);

                    }


                   // The new adapter replaces the placeholder field, so later header taps sort
                   // these rows.
                   adapter = new PlayerAdapter_AR(data,getActivity());
                    list.setAdapter(adapter);



                } catch (Exception ex) {
                    // A parse failure is only logged; the user sees no message and the list keeps
                    // its previous adapter.
                    ex.printStackTrace();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) {
                    return;   // the fragment has left its screen
                }

                // Network and server errors show Volley's error message as a short toast.
                Toast.makeText(getActivity(), error.getMessage(),Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                // Volley sends these pairs as the form body of the POST; the server receives the
                // match id under "id".
                Map<String, String> params = new HashMap<>();
                params.put("id", id);


                return params;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());

        requestQueue.add(stringRequest);

    }
}
