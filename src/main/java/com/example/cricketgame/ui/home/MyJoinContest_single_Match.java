/*
 * Shows the user's joined contests for one match, each with its own list of entered teams, ranks,
 * points and winnings, and keeps the count in the first tab of MyJoinTeams_SingleMatch.
 * onCreateView loads the list once, wires pull-to-refresh and starts a one-second poll on the main
 * thread. On each tick the poll reads a shared-preference flag. When the flag is 1 and
 * MyJoinTeams_SingleMatch.pagestate is not pause, the poll clears the notification, reloads the
 * list and resets the flag to 0. onDestroyView stops the poll and onDestroy cancels the timer.
 */
package com.example.cricketgame.ui.home;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.example.cricketgame.Adapter.JoinContest_Adapter;
import com.example.cricketgame.MyFirebaseMessagingService;
import com.example.cricketgame.MyJoinTeams_SingleMatch;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.example.cricketgame.SetGetClasses.SubItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyJoinContest_single_Match extends Fragment {

    private Timer timer = new Timer();
    /**
     * Posted with mid, type and uid, read from MyJoinTeams_SingleMatch and from shared
     * preferences.
     */
    String get_team= "https://cricket-api.example/MobileApp/get_my_join_contest_all.php";
    SwipeRefreshLayout swip;
    ArrayList<Game> data;
    RecyclerView list;
    android.view.View rootView;
    /**
     * The handler and the runnable together form the reload poll. Both are kept so that
     * onDestroyView can remove the pending callback.
     */
    Handler ha;
    Runnable runnable;


    /**
     * Builds the view, loads once, wires refresh and starts polling. Each call starts a new poll,
     * and onDestroyView stops the one tied to the old view.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_join_contest, container, false);
        swip=(SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh_joincontest);
        list=(RecyclerView) rootView.findViewById(R.id.mycontest_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);

        // Hidden until a reply arrives, so the empty-state message does not flash before data
        // loads.
        rootView.findViewById(R.id.layjoinc).setVisibility(View.GONE);


        getmycontest();
        swip.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getmycontest();
                        // Queued first; the response is delivered later on the main thread, so the
                        // callbacks still turn off the spinner set here.
                        swip.setRefreshing(true);
                    }
                });
        reload();
        return rootView;
    }

    // Checks every second whether a new contest was flagged and reloads the list if so.
    public void reload() {

          try {
              // The no-argument Handler binds to the calling thread's looper. Called from
              // onCreateView, that is the main thread, so the runnable may touch views.
              ha = new Handler();
              runnable = new Runnable() {
                  @Override
                  public void run() {

                      try {

                      // Reloads only when the flag is exactly the string 1 and the match screen is
                      // not paused. The flag stays set while paused, so the reload happens on the
                      // first tick after pagestate changes.
                      if (SaveSharedPreference.getIsnew(getActivity()).equals("1")  && !MyJoinTeams_SingleMatch.pagestate.equals("pause"))
                      {
                          // Removes the notification posted under
                          // MyFirebaseMessagingService.NOTIFICATION_ID before reloading.
                          NotificationManager notificationManager= (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

                          // using the notification manager the cancel notification
                          notificationManager.cancel(MyFirebaseMessagingService.NOTIFICATION_ID);
                          getmycontest();

                          // Reset after queuing the reload, so one flag change causes one reload
                          // rather than one per second.
                          SaveSharedPreference.setIsnew(getActivity(),"0");

                      }

                      }
                      catch (Exception e)
                      {
                      }



                      // Rescheduled outside the try. An exception in the check, for instance when
                      // getActivity returns null after detach, skips that tick but keeps the poll
                      // running.
                      ha.postDelayed(this, 1000);
                  }




              };

              // The first check happens one second after the view is created.
              ha.postDelayed(runnable, 1000);
          }catch (Exception e){}

    }

    /**
     * Queues the POST and rebuilds every row from the reply, including a nested team list for each
     * contest.
     */
    private void getmycontest() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_team,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Stopped before parsing, so the spinner ends whatever the reply holds.
                        swip.setRefreshing(false);
                        try {
                            JSONObject jobj = new JSONObject(response);
                            JSONArray jsonArray = jobj.getJSONArray("contest");
                            System.out.println("*********Contest*************"+jsonArray);
                            ArrayList<Game> data=new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject object = jsonArray.getJSONObject(i);
                                Game List=new Game();
                                // A second parse of the same entry from its string form; the teams
                                // array is read from this copy and the other fields from object.
                                JSONObject object2 = new JSONObject(String.valueOf(jsonArray.getJSONObject(i)));

                                List.setContestID(object.getString("cid"));
                                List.setTeamName(object.getString("nm"));
                                List.setSmallTitlel(object.getString("cnm"));
                                // The match id comes from MyJoinTeams_SingleMatch rather than from
                                // the reply, so every row carries the id this screen was opened
                                // for.
                                List.setMatchID(MyJoinTeams_SingleMatch.Mid);
                                List.setFirstPrice(object.getString("wprice"));
                                List.setCategoryName(object.getString("cat"));
                                List.setJoinFees(object.getString("fee"));
                                // Practice contests show a size such as 100 as 100 Spots, hide the
                                // added marker and use font size 12. Other categories show the
                                // bare size at size 16.
                                if (object.getString("cat").equalsIgnoreCase("Practice Contest")){
                                    List.setTotalSpots(object.getString("size")+" Spots");
                                    List.setIsadded(View.GONE);
                                    List.setFontsize(12);
                                }
                                else {
                                    List.setTotalSpots(object.getString("size"));
                                    List.setIsadded(View.VISIBLE);
                                    List.setFontsize(16);
                                }

                                String status="";
                                String Entry="";

                                // Only the exact text Single Entry, ignoring case, gives S and the
                                // single-entry status. Anything else, including an empty value,
                                // gives M.
                                if (object.getString("no").equalsIgnoreCase("Single Entry")){
                                    Entry="S";
                                    status="Single entry allowed in this contest";

                                }
                                else {
                                    Entry="M";
                                    status="Multiple entries allowed in this contest";
                                }

                                List.setStatus(status);
                                List.setEntry(Entry);


                                if (object.getString("type").equalsIgnoreCase("Permanent")){
                                    List.setAnnounce(View.VISIBLE);
                                }
                                else {
                                    List.setAnnounce(View.GONE);
                                }

                                // A failure in the teams array is caught here and shown as a
                                // toast, and the contest is still added, just without a team list.
                                try {
                                    JSONArray array = object2.getJSONArray("teams");
                                     ArrayList<SubItem> sliderTeamItems = new ArrayList<SubItem>();
                                    for (int j = 0; j < array.length(); j++) {
                                        JSONObject object3 = array.getJSONObject(j);

                                        SubItem subItem = new SubItem();
                                        subItem.setTeamName(object3.getString("tnm"));
                                        subItem.setPoints(object3.getString("points"));
                                        subItem.setRanks(object3.getString("rank"));
                                        subItem.setTeamId(object3.getString("tid"));
                                        // An empty wins value hides the winnings line; otherwise
                                        // the value itself becomes the message.
                                        if (object3.getString("wins").isEmpty()) {
                                            subItem.setIsWon(View.GONE);
                                            subItem.setWonMsg("");
                                        } else {
                                            subItem.setIsWon(View.VISIBLE);
                                            subItem.setWonMsg(object3.getString("wins"));
                                        }

                                        // A cancelled contest hides winnings on every team,
                                        // overriding the check above.
                                        if (object.getString("cancel").equalsIgnoreCase("yes")){
                                            subItem.setIsWon(View.GONE);
                                            subItem.setWonMsg("");
                                        }


                                        sliderTeamItems.add(subItem);
                                    }
                                   List.setSliderItemList(sliderTeamItems);
                                } catch (Exception e) {
                                    Toast.makeText(getActivity(), e+"", Toast.LENGTH_SHORT).show();
                                }

                                data.add(List);
                            }


                            // An empty result shows the empty-state layout in place of the rows
                            // and the tab title without a count.
                            if (data.size()==0){
                                rootView.findViewById(R.id.layjoinc).setVisibility(View.VISIBLE);
                                list.setAdapter(null);
                                // This screen's contest tab is index 0. It gets the plain title
                                // when the list is empty and the row count otherwise, for example
                                // My Contests(2).
                                MyJoinTeams_SingleMatch.tabLayout.getTabAt(0).setText("My Contests");
                            }
                            else {
                                rootView.findViewById(R.id.layjoinc).setVisibility(View.GONE);
                                // A fresh adapter in live mode replaces any earlier rows.
                                list.setAdapter(new JoinContest_Adapter(data, getActivity(),"live"));
                                MyJoinTeams_SingleMatch.tabLayout.getTabAt(0).setText("My Contests("+data.size()+")");

                            }

                        }catch (Exception e) {
                            // A parse failure leaves the list and the tab title as they were.
                            swip.setRefreshing(false);
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors only stop the spinner.
                        swip.setRefreshing(false);

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Read when Volley builds the body, so these are the screen's values at send time.
                params.put("mid", MyJoinTeams_SingleMatch.Mid);
                params.put("type",MyJoinTeams_SingleMatch.Match);
                params.put("uid", SaveSharedPreference.getUserId(getActivity()));
                return params;
            }

        };
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);



    }




    @Override
    public void onDestroyView() {
        // The poll holds this view; onCreateView starts it again for a new one.
        ha.removeCallbacks(runnable);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The timer's thread would otherwise outlive this fragment.
        timer.cancel();
        super.onDestroy();
    }
}
