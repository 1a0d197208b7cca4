/*
 * Shows the all-rounder players of one match while the user edits an existing team, with the same
 * sorting and row building as team creation but reading from Edit_Team. onCreateView builds the
 * list and starts getmatech with Edit_Team.Mid before wiring the three sort headers. getmatech
 * posts that id, turns the JSON reply into Game rows and marks as picked each row whose player id
 * appears in Edit_Team.ARID. Those rows go into a new PlayerAdapter_AR_Edit, which replaces the
 * empty placeholder that header taps sort until then.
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
import com.example.cricketgame.Adapter.PlayerAdapter_AR_Edit;
import com.example.cricketgame.Edit_Team;
import com.example.cricketgame.MyLiveGameDetails;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchWisePlayer_AR_Edit extends Fragment {



    View rootView;
    RecyclerView list;
    PlayerAdapter_AR_Edit adapter;
    ArrayList<Game> data;
    TextView txtsby,txtp,txtcr,txtnos;

    /**
     * Sort state per header, for credits, points and selected-by: 0 means not yet tapped, 1 means
     * ascending, 2 means descending.
     */
    int cr=0;
    int p=0;
    int sb=0;
/**
 * Endpoint that getmatech posts the match id to.
 */
String get_match="https://cricketapp.example/MobileApp/get_match_wise_player_ar.php";


    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_cricket_match_list, container, false);
        list = rootView.findViewById(R.id.matcheslist_1);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(mLayoutManager);
        // Until the reply builds the player list, the header taps sort this empty one.
        adapter = new PlayerAdapter_AR_Edit(new ArrayList<>(), getActivity());
        list.setNestedScrollingEnabled(false);


       // The request starts before the headers are wired. The reply handler only touches list and
       // adapter, both assigned above, so this order is safe to keep.
       getmatech(Edit_Team.Mid);
        txtnos= rootView.findViewById(R.id.minpays);
        // Hint shown above the list about how many all-rounders a team may hold.
        txtnos.setText("Select 1 - 4 All-Rounders");
        txtsby= rootView.findViewById(R.id.filter_sby);
        txtp=rootView.findViewById(R.id.filter_point);
        txtcr=rootView.findViewById(R.id.filter_cr);

        // Each tap on the credits header sorts by credits through the adapter filter, using
        // "cr-asc" or "cr-desc", and shows an up or down arrow.
        txtcr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps go 0 → ascending, then descending, then ascending again. State 0 is never
                // revisited, so the cycle after the first tap is asc/desc.
                if (cr==0)
                {
                    adapter.getFilter().filter("cr-asc");

                    Drawable img = getResources().getDrawable( R.drawable.ic_arrow_upward );
                    // setCompoundDrawables uses the drawable's own bounds, so the arrow is sized
                    // to 40×40 here before being attached.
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
                // Only the other headers' arrows are cleared; their counters keep their values. A
                // later tap on one of those headers continues its own cycle from where it stopped.
                txtsby.setCompoundDrawables(null, null, null, null);
                txtp.setCompoundDrawables(null, null, null, null);
            }
        });

        // Same cycle for points, with the keys "p-asc" and "p-desc".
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

        // Same cycle for selected-by share, with the keys "s-asc" and "s-desc".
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

        return rootView;
    }

/**
 * Loads the all-rounders for match id and rebuilds the list. Each call attaches a new adapter, so
 * the order from earlier header taps is lost.
 */
public void getmatech(String id)

    {


    final StringRequest stringRequest = new StringRequest(Request.Method.POST, get_match, new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {


            try {

                JSONObject jsonObj = new JSONObject(response);


                // The rows must sit under "wk" in a JSON object. A missing key or a body that is
                // not JSON goes to the catch, and the list keeps its current adapter.
                JSONArray datalist = jsonObj.getJSONArray("wk");
                ArrayList<Game> data= new ArrayList<>();
                data.clear();
               for (int i = 0; i < datalist.length(); i++) {


                   JSONObject responseobj = datalist.getJSONObject(i);


                    Game objdata = new Game();

                    // Every field is read with getString, so one row lacking any key, including
                    // "toss" and "isplay", aborts the whole list. Numbers are stored as the
                    // server's strings.
                    objdata.setPlayer_id(responseobj.getString("pid"));
                    objdata.setPlayerNm(responseobj.getString("pnm"));
                    objdata.setPlayer_credits(responseobj.getString("cr"));
                    objdata.setPlayer_points(responseobj.getString("points"));
                    objdata.setPlayer_img(responseobj.getString("pimg"));
                    objdata.setSmallTitlel(responseobj.getString("teamnm"));
                    objdata.setSelByPoint(responseobj.getString("selby"));

                    // Rows of the first team get black text on a white badge and any other team
                    // gets white text. Team1 is trimmed, case is ignored, and the server name is
                    // not trimmed.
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

                    // An empty "toss" value hides the announce marker.
                    if (responseobj.getString("toss").isEmpty()) {
                        objdata.setAnnounce(View.GONE);
                    } else {
                        objdata.setAnnounce(View.VISIBLE);
                    }

                    // Only "isplay" equal to "Play", in any case, gives the green dot and the
                    // "Announced" label.
                    if (responseobj.getString("isplay").equalsIgnoreCase("Play")) {
                        objdata.setLeftDrawable(R.drawable.ic_fiber_green);
                        objdata.setAnnounceTitle("Announced");
                    } else {
                        objdata.setLeftDrawable(R.drawable.ic_fiber_red);
                        objdata.setAnnounceTitle("");
                    }
                    objdata.setColor("#FFFFFFFF");


                    objdata.setIsadded(View.VISIBLE);
                    objdata.setIsremove(View.GONE);
                    // The row is picked only if some Edit_Team.ARID entry matches its pid,
                    // ignoring case. A non-matching entry just reapplies the unpicked defaults,
                    // and the first match stops the loop. Example: ids [3, 9] with pid 3 means
                    // picked at j=0.
                    for (int j=0;j<Edit_Team.ARID.size();j++)
                    {

                       if (Edit_Team.ARID.get(j).getPID().equalsIgnoreCase(responseobj.getString("pid")))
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


                // The new adapter replaces the placeholder field, so header taps from now on sort
                // the loaded rows.
                adapter = new PlayerAdapter_AR_Edit(data,getActivity());
                list.setAdapter(adapter);



            } catch (Exception ex) {
                // Parse errors are only logged; no message reaches the user.
                ex.printStackTrace();

            }

        }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (getActivity() == null) {
                return;   // the fragment has left its screen
            }

            // Network or server failures show Volley's error message in a short toast.
            Toast.makeText(getActivity(), error.getMessage(),Toast.LENGTH_SHORT).show();

        }
    }) {

        @Override
        protected Map<String, String> getParams() {

            // Volley sends this map as the POST form body, with the match id under "id".
            Map<String, String> params = new HashMap<>();
            params.put("id", id);


            return params;
        }
    };
    RequestQueue requestQueue = AppRequestQueue.get(getActivity());

    requestQueue.add(stringRequest);

}
}
