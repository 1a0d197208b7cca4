/*
 * Shows the signed-in user's live matches. onCreateView wires up the list, a pull-to-refresh
 * control and horizontal swipes, then getmatech_live posts the user id and rebuilds the list from
 * the reply, turning each entry into a Game through liveMatch. A non-empty reply shows the
 * RecyclerView and hides the empty-state layout, and an empty one does the reverse. Swiping left
 * or right puts the completed or upcoming tab into mymatch_frame and recolours the three static
 * tab labels of MyMatchesFragment, so that fragment's view must already have been created.
 */
package com.example.cricketgame.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.MyLiveMatchAdapter;
import com.example.cricketgame.OnSwipeTouchListener;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.example.cricketgame.Tabs.MyUpcoming;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyLiveMatches extends Fragment {
    RecyclerView list;
    LinearLayout lay;
    View rootView;
    SwipeRefreshLayout swip;
    /**
     * The server receives a POST to this endpoint with a single "uid" form field, which is built
     * in getParams.
     */
    String get_match = "https://api.fantasycricket.example/MobileApp/get_my_only_Live_match_list.php";
    /**
     * Holds an empty string until onCreateView reads the stored id. getParams reads the field only
     * when Volley sends the request.
     */
    String uid = "";
    public MyLiveMatches() {
        // Required empty public constructor
    }
 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_my_completed_matches, container, false);
        list=rootView.findViewById(R.id.cmp_m_list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(manager);
        swip=rootView.findViewById(R.id.swiperefresh_live);
        lay=rootView.findViewById(R.id.cmp_m_lay);
        // This must be read before getmatech_live queues its first request, or that request would
        // post an empty uid.
        uid= SaveSharedPreference.getUserId(getActivity());
        getmatech_live();
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is already showing when this listener fires. Setting it to true
                // keeps it on until the response or error listener turns it off.
                getmatech_live();
                swip.setRefreshing(true);
            }
        });
        // The swipe detector is attached to the SwipeRefreshLayout itself, so horizontal swipes
        // anywhere over the list switch tabs.
        swip.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
                // Red marks the active tab. A left swipe moves on to the completed matches.
                MyMatchesFragment.txtlive.setTextColor(Color.GRAY);
                MyMatchesFragment.txtup.setTextColor(Color.GRAY);
                MyMatchesFragment.txtcmp.setTextColor(Color.RED);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // replace discards this fragment and builds a fresh one, so coming back to the
                // live tab fetches the list again.
                fragmentTransaction.replace(R.id.mymatch_frame, new MyCompletedMatches());
                fragmentTransaction.commit();
            }

            @Override
            public void onSwipeRight() {
                super.onSwipeRight();
                MyMatchesFragment.txtlive.setTextColor(Color.GRAY);
                MyMatchesFragment.txtup.setTextColor(Color.RED);
                MyMatchesFragment.txtcmp.setTextColor(Color.GRAY);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.mymatch_frame, new MyUpcoming());
                fragmentTransaction.commit();

            }

        });
        return rootView;
    }

    /** One entry of the live-match list, as this list and HomeFragment's live slider show it. */
    static Game liveMatch(JSONObject jsonObject) throws JSONException {
        // A missing key makes getString throw a JSONException, which reaches the caller and aborts
        // the whole list.
        Game match = new Game();
        match.setMatchID(jsonObject.getString("match_id"));
        match.setTeamOneName(jsonObject.getString("ft"));
        match.setTeamTwoName(jsonObject.getString("st"));
        match.setTeamLogoUrl2(jsonObject.getString("slogo"));
        match.setTeamLogoUrl1(jsonObject.getString("flogo"));
        match.setSmallTitlel(jsonObject.getString("info"));
        match.setTeamNo(jsonObject.getString("team"));
        match.setContestNo(jsonObject.getString("contest"));
        match.setGameType(jsonObject.getString("gtype"));
        // Every live match gets this same ARGB red and the red dot drawable, whatever the reply
        // contains.
        match.setColor("#FFF02222");
        match.setLeftDrawable(R.drawable.ic_fiber_red);
        return match;
    }

    /**
     * The request is asynchronous. Volley runs both listeners on the main thread, which is why
     * they can touch the views directly.
     */
    private void getmatech_live() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_match,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            // Expects a reply shaped like {"matches":[...]}. A malformed body or a
                            // missing key jumps to the catch, and the previous adapter stays on
                            // screen.
                            JSONObject outer=new JSONObject(response);

                            final JSONArray jsonArray1 = outer.getJSONArray("matches");
                            ArrayList<Game> match_list = new ArrayList<>();
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                // One bad entry aborts the loop, so nothing from that reply is
                                // shown, not even the entries that parsed.
                                match_list.add(liveMatch(jsonArray1.getJSONObject(i)));
                            }
                            // The spinner stops here only after every entry has parsed. A failure
                            // stops it in the catch instead.
                            swip.setRefreshing(false);
                            // A new adapter replaces the old one on each successful response
                            // rather than updating it in place.
                            list.setAdapter(new MyLiveMatchAdapter(match_list,getActivity()));
                            // For example, a reply with "matches":[] gives size 0, which hides the
                            // list and shows the empty-state layout.
                            if(match_list.size()>0){
                                list.setVisibility(View.VISIBLE);
                                lay.setVisibility(View.GONE);
                                System.out.println("Record");
                            }else{
                                list.setVisibility(View.GONE);
                                lay.setVisibility(View.VISIBLE);
                                System.out.println("No Record");
                            }


                        } catch (Exception e) {
                            // On a parse failure the list and the empty-state layout keep whatever
                            // visibility they had before.
                            swip.setRefreshing(false);
                            e.printStackTrace();
                        }
                        
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error only the spinner stops. The list keeps its earlier
                        // contents.
                        swip.setRefreshing(false);

                    }
                }) {
            // Add parameters
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("uid", uid);
                return params;
            }
        };

        // Requests go through the app-wide queue that AppRequestQueue hands out for this activity.
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);

    }
}
