/*
 * Lists the user's teams for one match inside MyJoinTeams_SingleMatch. getmatech posts the match
 * id and match type that the activity holds in static fields, together with the user id, and fills
 * the list from the reply. Besides pull-to-refresh, reload starts a one-second poll on the main
 * thread. The poll refetches when a shared-preference flag is "1" and the host page is not paused,
 * then clears the flag and cancels the push notification. onCreateView starts the poll and
 * onDestroyView removes it, and a non-empty team count is written into the host's second tab
 * title.
 */
package com.example.cricketgame.ui.home;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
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
import com.example.cricketgame.Adapter.Team_Adapter_live;
import com.example.cricketgame.MyFirebaseMessagingService;
import com.example.cricketgame.MyJoinTeams_SingleMatch;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyTeams_single_match extends Fragment {
    RecyclerView list;
    View rootView;
    SwipeRefreshLayout swip;
    String get_team ="https://api.fantasycricket.example/MobileApp/get_team_using_match_id.php";
    /**
     * The handler and runnable are kept as fields so onDestroyView can remove exactly the callback
     * that reload posted.
     */
    Handler ha;
    Runnable runnable;

    public MyTeams_single_match() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_my_teams, container, false);
        list=rootView.findViewById(R.id.myteams_list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(manager);
        swip=rootView.findViewById(R.id.swiperefresh_myteam);
        View bt_create=rootView.findViewById(R.id.btcreateteam_129876);
        // The shared layout includes a create-team button, and this fragment hides it.
        bt_create.setVisibility(View.GONE);
        getmatech();

        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               getmatech();
                swip.setRefreshing(true);

            }
        });

       // The poll starts after the first fetch has been queued, so its first check comes about a
       // second later.
       reload();

        return rootView;
    }
    // Polls every second and reloads the teams when a new-team flag is set
    public void reload(){
        try {
            // A Handler built here binds to the looper of the calling thread, which is the main
            // thread inside onCreateView, so the runnable can touch views.
            ha = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    try{
                        // Both conditions must hold: the flag equals "1" and the host page state
                        // is not "pause". If the fragment has lost its activity, the lookup
                        // throws, the catch swallows it, and that tick does nothing.
                        if(SaveSharedPreference.getIsnew(getActivity()).equals("1") && !MyJoinTeams_SingleMatch.pagestate.equals("pause")){
                            NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                            // Removes the pushed notification before the reload.
                            notificationManager.cancel(MyFirebaseMessagingService.NOTIFICATION_ID);
                            getmatech();
                            // The flag is reset right after the fetch is queued, so a flag set
                            // once triggers a single reload within about one second, not one per
                            // tick.
                            SaveSharedPreference.setIsnew(getActivity(),"0");
                        }

                    }catch (Exception e){

                    }
                    // The runnable reschedules itself after every tick, including ticks that
                    // threw, so it runs until removeCallbacks stops it.
                    ha.postDelayed(this, 1000);
                }
            };
            ha.postDelayed(runnable, 1000);
        }catch (Exception e){

        }
    }
    private void getmatech() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_team,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The spinner stops before parsing, so it stops even when the reply later
                        // fails to parse.
                        swip.setRefreshing(false);
                        try {

                            JSONObject outer=new JSONObject(response);

                            final JSONArray jsonArray1 = outer.getJSONArray("matches");
                            ArrayList<Game> team_list = new ArrayList<>();
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject jsonObject = jsonArray1.getJSONObject(i);
                                Game team = new Game();
                                team.setTeamID(jsonObject.getString("tid"));
                                team.setTeamName(jsonObject.getString("tnm"));
                                team.setCaptainNm(jsonObject.getString("cnm"));
                                // Spaces become %20 so the image URL can be loaded. For example,
                                // "a b.png" becomes "a%20b.png".
                                team.setCaptainImg(jsonObject.getString("cimg").replace(" ","%20"));
                                team.setVoiceCNm(jsonObject.getString("vnm"));
                                team.setVoiceCImg(jsonObject.getString("vimg").replace(" ","%20"));
                                team.setWkNo(jsonObject.getString("wkno"));
                                team.setBatNo(jsonObject.getString("batno"));
                                team.setArNo(jsonObject.getString("arno"));
                                team.setBowlNo(jsonObject.getString("bowlno"));
                                team.setTotalPoints(jsonObject.getString("totalp"));
                                team.setTeamOneName(jsonObject.getString("ft"));
                                team.setTeamTwoName(jsonObject.getString("st"));
                                team.setFTeamCount(jsonObject.getString("t1"));
                                team.setSTeamCount(jsonObject.getString("t2"));

                                // When "tnm1" is "same" (in any case), both team labels are white
                                // on editback. Otherwise the first label turns black on the white
                                // background, and the second keeps white on editback.
                                if (jsonObject.getString("tnm1").equalsIgnoreCase("same")) {
                                    team.setTeamTextColor1(Color.WHITE);
                                    team.setTeamBack1(R.drawable.editback);
                                    team.setTeamTextColor(Color.WHITE);
                                    team.setTeamBack(R.drawable.editback);
                                } else {
                                    team.setTeamTextColor1(Color.BLACK);
                                    team.setTeamBack1(R.drawable.editback_team_white);
                                    team.setTeamTextColor(Color.WHITE);
                                    team.setTeamBack(R.drawable.editback);
                                }
                                team_list.add(team);
                            }
                            // Each response builds a new adapter, which replaces the previous
                            // list.
                            Team_Adapter_live team_adapter=new Team_Adapter_live(team_list,getActivity());
                            list.setAdapter(team_adapter);
                            // With zero teams the title keeps whatever text it already had. With
                            // three teams, tab 1 reads "My Teams(3)".
                            if(team_list.size()!=0){
                                MyJoinTeams_SingleMatch.tabLayout.getTabAt(1).setText("My Teams(" + team_list.size() + ")");

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            swip.setRefreshing(false);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) {
                            return;   // the fragment has left its screen
                        }
                        swip.setRefreshing(false);
                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            // Add parameters
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                // Reads the host activity's static fields when the request is sent, so they must
                // already hold the current match.
                params.put("mid", MyJoinTeams_SingleMatch.Mid);
                params.put("type",MyJoinTeams_SingleMatch.Match);
                params.put("uid",SaveSharedPreference.getUserId(getActivity()));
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
}
