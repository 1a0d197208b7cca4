/*
 * Shows the signed-in user's completed and cancelled matches in a list, fetched from the server
 * with a Volley POST. onCreateView inflates the layout, reads the user id from shared preferences
 * and calls getmatech_live once, and pull-to-refresh calls it again. Each response is turned into
 * Game rows for CompletedGameAdapter, and an empty-state layout is swapped in when there are none.
 * A right swipe recolours the three tab labels held statically by MyMatchesFragment and replaces
 * this fragment with MyLiveMatches in the mymatch_frame container.
 */
package com.example.cricketgame.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.example.cricketgame.Adapter.CompletedGameAdapter;
import com.example.cricketgame.OnSwipeTouchListener;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyCompletedMatches extends Fragment {
    /**
     * Endpoint for the POST in getmatech_live; the user id is its only form parameter.
     */
    String get_match= "https://cricket-api.example/MobileApp/get_my_completed_match_list.php";
    RecyclerView list;
    SwipeRefreshLayout swip;
    LinearLayout lay;
    /**
     * Filled in onCreateView before the first request. getParams reads it when Volley builds the
     * request body, so it must be set before getmatech_live runs.
     */
    String uid="";
    android.view.View rootView;


    /**
     * Wires the list, the empty-state layout and the refresh gesture, then starts the first load,
     * so the list is fetched each time the view is created.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_my_completed_matches, container, false);
        list=(RecyclerView) rootView.findViewById(R.id.cmp_m_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        swip=(SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh_live);
        lay=rootView.findViewById(R.id.cmp_m_lay);
        uid= SaveSharedPreference.getUserId(getActivity());
        getmatech_live();
        // The spinner is turned on after the request is queued. Volley hands the response back on
        // the main thread later, so setRefreshing(false) in the callbacks still runs after this.
        swip.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getmatech_live();
                        swip.setRefreshing(true);
                    }
                });

        // A left swipe on the refresh layout does nothing beyond the base class, while a right
        // swipe moves back to the live matches tab.
        swip.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
            }

            @Override
            public void onSwipeRight() {
                super.onSwipeRight();
                // Highlights the live tab label red and greys the other two, to match the fragment
                // about to be shown.
                MyMatchesFragment.txtlive.setTextColor(Color.RED);
                MyMatchesFragment.txtup.setTextColor(Color.GRAY);
                MyMatchesFragment.txtcmp.setTextColor(Color.GRAY);
                FragmentTransaction fr = getActivity().getSupportFragmentManager().beginTransaction();
                // Replacing rather than adding leaves only MyLiveMatches in the frame. No
                // back-stack entry is added, so Back does not return here.
                fr.replace(R.id.mymatch_frame, new MyLiveMatches());
                fr.commit();
            }

        });
        return rootView;
    }

    /**
     * Queues a POST with the user id and rebuilds the whole list from the reply. Nothing is kept
     * between calls, so each refresh replaces the previous rows.
     */
    private void getmatech_live() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_match,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jobj = new JSONObject(response);
                            // The reply must be an object with a matches array. A missing key
                            // throws and lands in the catch below, which leaves the previous list
                            // on screen.
                            JSONArray jsonArray=jobj.getJSONArray("matches");

                            ArrayList<Game> data = new ArrayList<>();

                            for (int i=0;i<jsonArray.length();i++){
                                JSONObject object=jsonArray.getJSONObject(i);
                                Game List = new Game();

                                List.setMatchID(object.getString("match_id"));
                                List.setTeamOneName(object.getString("ft"));
                                List.setTeamTwoName(object.getString("st"));
                                List.setTeamLogoUrl2(object.getString("slogo"));
                                List.setTeamLogoUrl1(object.getString("flogo"));
                                List.setSmallTitlel(object.getString("info"));
                                List.setTeamNo(object.getString("team"));
                                List.setGameType(object.getString("gtype"));
                                List.setContestNo(object.getString("contest"));
                                // Completed matches never run a countdown, so the timer flag is
                                // off for every row.
                                List.setStartTimer(false);
                                // The cancel flag is compared without case, so yes and YES both
                                // mark a match cancelled and show the cancel marker.
                                if (object.getString("cancel").equalsIgnoreCase("yes")){
                                    List.setIsCancel(View.VISIBLE);
                                }
                                else {
                                    List.setIsCancel(View.GONE);
                                }
                                // The same test again, this time choosing the status text, colour
                                // and dot icon: cancelled rows are red with no winnings message,
                                // and the others are green and COMPLETED.
                                if (object.getString("cancel").equalsIgnoreCase("yes")){
                                    List.setRemaningTime("CANCELLED");
                                    List.setStartTimer(false);
                                    List.setColor("#FFF02222");
                                    List.setLeftDrawable(R.drawable.ic_fiber_red);
                                    List.setWonmsg("");
                                }
                                else {
                                    List.setRemaningTime("COMPLETED");
                                    List.setStartTimer(false);
                                    List.setColor("#179B1D");
                                    List.setLeftDrawable(R.drawable.ic_fiber_green);
                                    // An empty win field means nothing was won, so there is no
                                    // message; a value such as 50 becomes You Won ₹50.
                                    if (object.getString("win").isEmpty()){
                                        List.setWonmsg("");

                                    }
                                    else {
                                        List.setWonmsg("You Won ₹"+object.getString("win"));

                                    }
                                }

                                data.add(List);
                            }
                            // A new adapter is set on every load, so the adapter holds only this
                            // response's rows.
                            list.setAdapter(new CompletedGameAdapter(data, getActivity()));
                          // With zero rows the list is hidden and the empty-state layout shown,
                          // and otherwise the reverse, so exactly one of the two is visible.
                          if (data.size()==0){
                              list.setVisibility(View.GONE);
                              lay.setVisibility(View.VISIBLE);
                          }
                          else {
                              list.setVisibility(View.VISIBLE);
                              lay.setVisibility(View.GONE);
                          }

                            swip.setRefreshing(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            swip.setRefreshing(false);
                            Toast.makeText(getActivity(), ""+e, Toast.LENGTH_SHORT).show();

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) {
                            return;   // the fragment has left its screen
                        }
                        // Network or server errors only stop the spinner and show Volley's
                        // message; the list keeps what it had.
                        swip.setRefreshing(false);
                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as form fields of the POST body.
                Map<String, String> params = new HashMap<>();
                params.put("uid",uid);
                return params;
            }

        };
        // The request runs asynchronously on the queue from AppRequestQueue, and its callbacks
        // come back on the main thread.
        RequestQueue  requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);
    }
}
