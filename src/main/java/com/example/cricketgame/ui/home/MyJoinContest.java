/*
 * Lists the contests the user has joined for the match chosen in MyLiveGameDetails and shows their
 * count in that screen's second tab. The swipe layout, list, root view and activity are kept in
 * static fields so that the static getmycontest can reload the list from outside this fragment.
 * onCreateView must have run at least once first, because the method reads those fields. Each load
 * posts the match id, match type and user id, then builds Game rows for
 * Befor_Complete_ContestAdapter or shows the empty-state layout.
 */
package com.example.cricketgame.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.Befor_Complete_ContestAdapter;
import com.example.cricketgame.MyLiveGameDetails;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyJoinContest extends Fragment {

    /**
     * Static because the static getmycontest needs it; the endpoint is posted with mid, type and
     * uid.
     */
    static String get_team= "https://cricket-api.example/MobileApp/get_my_contest.php";
    static SwipeRefreshLayout swip;
    ArrayList<Game> data;
    static RecyclerView list;
    /**
     * Static copies of this fragment's views and activity. Each onCreateView overwrites them, so a
     * later static reload updates whichever view was created last.
     */
    static android.view.View rootView;
    static Activity activity;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_my_join_contest, container, false);
        swip=(SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh_joincontest);
        list=(RecyclerView) rootView.findViewById(R.id.mycontest_list);
        // Captured here because the static request code has no fragment instance to call
        // getActivity on. It supplies the request queue, the user id and the adapter's context.
        activity=getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        // Sends the user to tab 0 of MyLiveGameDetails; a failure there is shown as a toast
        // instead of propagating.
        rootView.findViewById(R.id.btjoincf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MyLiveGameDetails.changeTab(0);
                }catch (Exception e)
                {
                    Toast.makeText(getActivity(), e+"", Toast.LENGTH_SHORT).show();

                }
            }
        });



        // Loads once as soon as the view exists; pull-to-refresh repeats the same request.
        getmycontest();
        swip.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getmycontest();
                        swip.setRefreshing(true);
                    }
                });
        return rootView;
    }


    /**
     * Static so that other screens can trigger a reload. It reads only the static fields and the
     * static match id and type of MyLiveGameDetails, never instance state.
     */
    public static void getmycontest() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_team,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The spinner stops before parsing, so it ends even if the reply cannot be
                        // read.
                        swip.setRefreshing(false);
                        try {
                            JSONObject jobj = new JSONObject(response);

                            JSONArray jsonArray = jobj.getJSONArray("contest");
                            ArrayList<Game> data=new ArrayList<>();
                            // Each array entry becomes one Game row. A missing key in any entry
                            // throws, and the whole response is then dropped without touching the
                            // list or the tab title.
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject object = jsonArray.getJSONObject(i);
                                Game List=new Game();
                                List.setContestID(object.getString("cid"));
                                List.setTeamName(object.getString("nm"));
                                List.setTotaljoin(object.getString("left"));
                                List.setTotalSpots(object.getString("size"));
                                List.setSmallTitlel(object.getString("cnm"));
                                List.setJoinFees(object.getString("fee"));
                                List.setJoinPercentage(object.getString("joinp"));
                                List.setFirstPrice(object.getString("wprice"));
                                List.setCategoryName(object.getString("cat"));
                                // Practice contests hide the remove control and use font size 14;
                                // every other category shows it at size 18.
                                if (object.getString("cat").equalsIgnoreCase("Practice Contest")){
                                    List.setIsremove(View.GONE);
                                    List.setFontsize(14);
                                }
                                else {
                                    List.setIsremove(View.VISIBLE);
                                    List.setFontsize(18);
                                }
                                List.setEntry(object.getString("no"));
                                // Rank starts at 0 for every row here.
                                List.setRankNo("0");
                                // Only contests of type Permanent, compared without case, show the
                                // announce marker.
                                if (object.getString("type").equalsIgnoreCase("Permanent")){
                                    List.setAnnounce(View.VISIBLE);
                                }
                                else {
                                    List.setAnnounce(View.GONE);
                                }
                                data.add(List);
                            }


                            // An empty result shows the empty-state layout in place of the rows
                            // and the tab title without a count.
                            if (data.size()==0){
                                rootView.findViewById(R.id.layjoinc).setVisibility(View.VISIBLE);
                                // Setting a null adapter clears any rows left from an earlier
                                // load.
                                list.setAdapter(null);
                                MyLiveGameDetails.tabLayout.getTabAt(1).setText("My Contests");
                            }
                            else {
                                rootView.findViewById(R.id.layjoinc).setVisibility(View.GONE);
                                list.setAdapter(new Befor_Complete_ContestAdapter(data, activity,"up"));
                                // The count is the number of parsed rows, so three contests give
                                // My Contests(3). Tab index 1 must exist in MyLiveGameDetails,
                                // otherwise this throws and is caught below.
                                MyLiveGameDetails.tabLayout.getTabAt(1).setText("My Contests("+data.size()+")");
                            }


                        }catch (Exception e) {
                            e.printStackTrace();
                            swip.setRefreshing(false);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors only stop the spinner; the list, the empty state and the tab
                        // title stay as before.
                        swip.setRefreshing(false);

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Read from the static fields of MyLiveGameDetails when Volley builds the body, so
                // they reflect that screen's state at send time rather than when getmycontest was
                // called.
                params.put("mid", MyLiveGameDetails.Mid);
                params.put("type", MyLiveGameDetails.Match);
                params.put("uid", SaveSharedPreference.getUserId(activity));
                return params;
            }

        };
        RequestQueue requestQueue = AppRequestQueue.get(activity);
        requestQueue.add(stringRequest);



    }







}
