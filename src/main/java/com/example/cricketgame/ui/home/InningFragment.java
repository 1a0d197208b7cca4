/*
 * Loads the match list for one inning view and shows it in a RecyclerView. onCreateView sets up
 * the list and calls getmatech, which posts GameWindowFragment.DoubleInning to the server. Each
 * entry of the "matches" array becomes a Game, and the finished list goes to a new GameAdapter.
 * For each match, getday gives the whole days from the server's current time to the start time. A
 * positive count is shown as is; otherwise gettime gives the remaining milliseconds and the row's
 * timer flag is set.
 */
package com.example.cricketgame.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.GameAdapter;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class InningFragment extends Fragment {
    RecyclerView list;
    View rootView;
    String get_match = "https://api.fantasyleague.example/MobileApp/get_upcomming_match_list.php";
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_inning, container, false);
        list = (RecyclerView)rootView.findViewById(R.id.matcheslist_frag);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        // Runs once per view creation; the adapter is attached only when the response arrives, so
        // the list stays empty until then.
        getmatech();

        return rootView;
    }

    private void getmatech() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_match,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {


                            // Any JSON error, missing key or unparseable day count lands in the
                            // catch below, and then no adapter is set for this response.
                            JSONObject object = new JSONObject(response);

                            // JsonArray
                            JSONArray dataArray = object.getJSONArray("matches");

                            ArrayList<Game> dataList = new ArrayList<>();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = new Date();
                            String cdt = dateFormat.format(date);
                            for (int i = 0; i < dataArray.length(); i++) {

                                JSONObject dataobj = dataArray.getJSONObject(i);

                                 Game games = new Game();

                                games.setMatchID(dataobj.getString("match_id"));
                                games.setTeamOneName(dataobj.getString("ft"));
                                games.setTeamTwoName(dataobj.getString("st"));
                                games.setTeamLogoUrl2(dataobj.getString("slogo"));
                                games.setTeamLogoUrl1(dataobj.getString("flogo"));
                                games.setTextGravity(Gravity.CENTER);
                                games.setPrice(dataobj.getString("ts"));
                                // An empty "ts" value gives a white row; any other value, even
                                // whitespace, gives the light grey one.
                                if(dataobj.getString("ts").isEmpty())
                                {
                                    games.setColor("#FFFFFFFF");
                                }
                                else{
                                    games.setColor("#F5F3F3");
                                }
                                games.setSmallTitlel(dataobj.getString("info"));
                                games.setGameType(dataobj.getString("gtype"));
                                // Only "yes", in any letter case, marks the match as cancelled;
                                // every other value, including empty, hides the marker.
                                if(dataobj.getString("cancel").equalsIgnoreCase("yes"))
                                {
                                    games.setIsCancel(View.VISIBLE);
                                }
                                else{
                                    games.setIsCancel(View.GONE);
                                }
                                // An empty "toss" string hides the announcement marker; any other
                                // value shows it.
                                if(dataobj.getString("toss").isEmpty())
                                {
                                    games.setAnnounce(View.GONE);
                                }
                                else{
                                    games.setAnnounce(View.VISIBLE);
                                }

                                // Both times must match the "yyyy-MM-dd HH:mm:ss" pattern. If
                                // either fails to parse, getday returns an empty string,
                                // Integer.parseInt throws, and the outer catch abandons the whole
                                // list.
                                String days=getday(dataobj.getString("cdt"),dataobj.getString("dt"));
                                // Whole days are truncated toward zero. A start 36 hours away
                                // gives 1 and shows the day count with no timer. One 23 hours away
                                // gives 0 and falls to the millisecond countdown. A start already
                                // passed gives zero or a negative count and also takes the
                                // countdown branch.
                                if(Integer.parseInt(days)>0)
                                {
                                    games.setRemaningTime(days);
                                    games.setStartTimer(false);
                                }
                                else {
                                    // The arguments go start first, then current, so the value is
                                    // start minus current in milliseconds: a start 2 hours ahead
                                    // gives "7200000", and a passed start gives a negative number.
                                    games.setRemaningTime(gettime(dataobj.getString("dt"),dataobj.getString("cdt")));
                                    games.setStartTimer(true);
                                }

                                dataList.add(games);
                            }
                            GameAdapter adapter=new GameAdapter(dataList, getActivity(),"frag");
                            list.setAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the POST body, so DoubleInning is read at send
                // time rather than when getmatech runs.
                Map<String, String> data = new HashMap<>();
                data.put("data", GameWindowFragment.DoubleInning);
                return data;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);
    }

    /**
     * Returns dt minus cdt as whole days in decimal text, or an empty string when either date
     * fails to parse; TimeUnit.DAYS.convert drops any partial day.
     */
    public String getday(String cdt,String dt){

        String diff="";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date fromDate = date.parse(cdt);
            Date toDate = date.parse(dt);
            long duration  = toDate.getTime() - fromDate.getTime();
            long diffInDays = TimeUnit.DAYS.convert(duration, TimeUnit.MILLISECONDS);
            diff=String.valueOf(diffInDays);
            System.out.println("Days: " + diffInDays);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }
    /**
     * Returns localdate minus cdt in milliseconds as text, with no unit conversion; on any parse
     * failure the result is the empty string.
     */
    public String gettime(String localdate,String cdt){

        String diff="";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat select_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = select_date.parse(localdate);
            Date date2 = select_date.parse(cdt);
            diff=""+(date.getTime()-date2.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return diff;
    }


}
