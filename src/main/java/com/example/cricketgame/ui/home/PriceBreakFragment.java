/*
 * Fetches and shows the prize breakup of one contest. onCreateView inflates the layout, gives the
 * list a vertical LinearLayoutManager and then calls getprice, so every new view starts a fresh
 * request. getprice posts the contest ID from LeaderBoard_PriceBreak.ContestID through the
 * app-wide Volley queue. The reply's "data" array becomes one Game per entry, holding its rank and
 * price, and the finished list is set on the RecyclerView in one step. A failed request shows
 * Volley's message as a toast, but only while the fragment is still attached to an activity.
 */
package com.example.cricketgame.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.Price_Breakup_Adapter;
import com.example.cricketgame.LeaderBoard_PriceBreak;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Prize table of contest LeaderBoard_PriceBreak.ContestID: one row per rank (or rank range) and
 * its prize.
 */
public class PriceBreakFragment extends Fragment {
    View rootView;
    RecyclerView list;
    String url_get = "https://api.fantasyleague.example/MobileApp/get_contest_price_breakup.php";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_price_break, container, false);
        list = rootView.findViewById(R.id.price_list);
        // RecyclerView shows no rows without a layout manager, so this must be in place before the
        // adapter arrives.
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        getprice();
        return rootView;
    }

    private void getprice() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_get,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A reply that is not JSON, or that has no "data" array, throws here;
                            // the catch then leaves the list without an adapter, so it stays
                            // empty.
                            JSONArray dataArray = new JSONObject(response).getJSONArray("data");
                            ArrayList<Game> dataList = new ArrayList<>();
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataobj = dataArray.getJSONObject(i);
                                Game games = new Game();
                                games.setRankNo(dataobj.getString("rank"));
                                games.setPrice(dataobj.getString("price"));
                                dataList.add(games);
                            }
                            // A new adapter is built each time, so a repeated request replaces the
                            // rows instead of adding to them.
                            list.setAdapter(new Price_Breakup_Adapter(dataList, getActivity()));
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
                Map<String, String> data = new HashMap<>();
                // Volley calls getParams when it builds the body, so the contest ID posted is the
                // one current at send time.
                data.put("cid", LeaderBoard_PriceBreak.ContestID);
                return data;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);
    }
}
