/*
 * Builds a screen that shows a points table fetched from a server. onCreateView inflates the
 * layout, gives the RecyclerView a vertical LinearLayoutManager and starts getmycontest, which
 * posts type=Test to the endpoint in get_team. Each entry of the JSON reply's "points" array
 * becomes one Game holding a list of SubItem rows with team name, points, an alternating row color
 * and a hex color string. The finished list goes to a Point_Adapter, while failures in the outer
 * parse or the network show a Toast instead.
 */
package com.example.cricketgame.PointsSystem;

import android.graphics.Color;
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
import com.example.cricketgame.Adapter.Point_Adapter;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.SubItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Test extends Fragment {
    View rootView;
    RecyclerView list;
    /**
     * Endpoint posted to by getmycontest; the form body sent with it is built in getParams.
     */
    String get_team = "https://cricket-points.example/MobileApp/get_point_system.php";
    ArrayList<Game> data ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_t20, container, false);
        list = rootView.findViewById(R.id.list_psystem);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(linearLayoutManager);
        // Runs after list has its layout manager, so the adapter set later in onResponse finds a
        // ready RecyclerView; the reply arrives afterwards through Volley's main-thread delivery,
        // not inside this call.
        getmycontest();
        return rootView;
    }

    private void getmycontest() {

        StringRequest request = new StringRequest(Request.Method.POST, get_team, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getActivity() == null) {
                    return;   // the fragment has left its screen
                }
                try {
                    JSONObject jobj1 = new JSONObject(response);
                    // A missing or non-array "points" key throws here and jumps to the outer
                    // catch: a Toast shows and no adapter is set, so the list stays empty.
                    JSONArray array = jobj1.getJSONArray("points");

                   ArrayList<Game> data = new ArrayList<>();

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jobj = array.getJSONObject(i);
                        Game category = new Game();
                        // A second JSONObject parsed from the text of the same entry; "pointlist"
                        // is read from it, while "nm" comes from jobj.
                        JSONObject jobj2 = new JSONObject(String.valueOf(array.getJSONObject(i)));
                        category.setCategoryName(jobj.getString("nm"));
                        category.setIsadded(View.GONE);
                        // Failures in this block are swallowed. If "pointlist" or any row's "tnm",
                        // "points" or "color" is missing, the rows built so far are dropped
                        // because sdata is attached only after the loop, and the category is still
                        // added below with whatever slider list it had, which is null for a new
                        // Game.
                        try {
                            JSONArray array11 = jobj2.getJSONArray("pointlist");
                          ArrayList<SubItem> sdata = new ArrayList<>();
                            // Alternates row shading: row 0 gets LTGRAY, row 1 WHITE, row 2 LTGRAY
                            // and so on; the color int goes into setIsWon.
                            boolean isback=false;

                            for (int j = 0; j < array11.length(); j++) {

                                JSONObject jobj21 = array11.getJSONObject(j);
                                SubItem subCategory = new SubItem();
                                subCategory.setTeamName(jobj21.getString("tnm"));
                                subCategory.setPoints(jobj21.getString("points"));
                                if (isback==false)
                                {
                                    subCategory.setIsWon(Color.LTGRAY);
                                    isback=true;
                                }
                                else
                                {
                                    subCategory.setIsWon(Color.WHITE);
                                    isback=false;
                                }


                                // Case-insensitive, so "Green" or "GREEN" also pick the first hex
                                // string; any other value, including an empty one, gets the
                                // second.
                                if (jobj21.getString("color").equalsIgnoreCase("green"))
                                {
                                    subCategory.setWonMsg("#6DE8A0");
                                }
                                else
                                {
                                    subCategory.setWonMsg("#FD7B7B");
                                }
                                sdata.add(subCategory);
                            }

                            category.setSliderItemList(sdata);

                        } catch (Exception e1) {

                        }
                        data.add(category);
                    }

             // A new adapter replaces any earlier one and is built from this reply's local list.
             list.setAdapter(new Point_Adapter(data, getActivity()));
                } catch (Exception e) {
                    // Any exception outside the inner try, including a body that is not JSON, is
                    // shown as its toString text.
                    Toast.makeText(getActivity(), "" + e, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) {
                    return;   // the fragment has left its screen
                }
                Toast.makeText(getActivity(), "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parms = new HashMap<String, String>();
                parms.put("type", "Test");
                return parms;
            }
        };

        // Queues the request; getActivity is non-null here because this runs from onCreateView
        // while the fragment is attached.
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(request);

    }

}
