/*
 * Loads the signed-in user's upcoming matches from a server and shows them as rows in a
 * RecyclerView through GameAdapter, or shows an empty-state layout when there are none. getmatech
 * posts the stored user id and turns each entry of the JSON "matches" array into a Game row, and
 * every response or error path stops the pull-to-refresh spinner. It runs once when the view is
 * created and again on each pull-to-refresh. getday and gettime compare each entry's "cdt" and
 * "dt" date strings to decide between a whole-day count and a millisecond countdown. A left swipe
 * swaps in the live matches tab, and the button swaps the main host to HomeFragment.
 */
package com.example.cricketgame.Tabs;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.GameAdapter;
import com.example.cricketgame.OnSwipeTouchListener;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.example.cricketgame.ui.home.HomeFragment;
import com.example.cricketgame.ui.home.MyLiveMatches;
import com.example.cricketgame.ui.home.MyMatchesFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyUpcoming extends Fragment {
    View rootView;
    RecyclerView list;
    SwipeRefreshLayout swip;
    /**
     * The user id is the only form field posted to this endpoint.
     */
    String get_match = "https://api.example/MobileApp/get_my_upcomming_match_list.php";
    LinearLayout lay;

    /**
     * Set in onCreateView before the first request, and read later when Volley builds the request
     * body.
     */
    String uid = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_upcoming, container, false);
        list = rootView.findViewById(R.id.upcomm_list);
        swip = rootView.findViewById(R.id.swiperefresh_up);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        list.setLayoutManager(lm);
        list.setNestedScrollingEnabled(false);
        uid = SaveSharedPreference.getUserId(getActivity());
        lay = rootView.findViewById(R.id.noupcom);
        // Stays hidden until a response with an empty "matches" array makes it visible.
        lay.setVisibility(View.GONE);

        // Swiping left switches to the live matches tab
        swip.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            public void onSwipeRight() {
                super.onSwipeRight();
            }
            public void onSwipeLeft() {

                super.onSwipeLeft();
                // These labels are static fields on MyMatchesFragment, and the colors mark the
                // live tab as selected: red for live, gray for the other two.
                MyMatchesFragment.txtlive.setTextColor(Color.RED);
                MyMatchesFragment.txtup.setTextColor(Color.GRAY);
                MyMatchesFragment.txtcmp.setTextColor(Color.GRAY);
                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager
                        .beginTransaction();
                // This replace removes this fragment from the frame, so its list and listeners go
                // with it.
                transaction.replace(
                        R.id.mymatch_frame,
                        new MyLiveMatches());

                transaction.commit();
            }

        });
        getmatech();

        rootView.findViewById(R.id.btviewupc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().setTitle("Home");

                HomeFragment homeFragment = new HomeFragment();
                // This replaces the whole navigation host, not only the tab frame, so the user
                // leaves the matches screen.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, homeFragment, null).commit();
            }
        });

        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getmatech();
                // Volley calls back later on the main thread, so the spinner stays on until the
                // response or error handler turns it off.
                swip.setRefreshing(true);
            }
        });
        return rootView;
    }

    public void getmatech() {
        StringRequest str = new StringRequest(Request.Method.POST, get_match, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The response must be an object with a "matches" array, and every key read
                    // below must be present. A missing key throws, the catch below runs, and the
                    // list from the earlier load stays as it was.
                    JSONObject jobj = new JSONObject(response);

                    JSONArray postarry = jobj.getJSONArray("matches");
                    ArrayList<Game> game = new ArrayList<>();
                    SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    Date currentDate = new Date();
                    for (int i = 0; i < postarry.length(); i++) {
                        JSONObject json = postarry.getJSONObject(i);
                        Game game_data = new Game();
                        game_data.setMatchID(json.getString("match_id"));
                        game_data.setTeamOneName(json.getString("ft"));
                        game_data.setTeamTwoName(json.getString("st"));
                        game_data.setTeamLogoUrl2(json.getString("slogo"));
                        game_data.setTeamLogoUrl1(json.getString("flogo"));

                        game_data.setSmallTitlel(json.getString("info"));
                        game_data.setGameType(json.getString("gtype"));
                        game_data.setTextGravity(Gravity.START);
                        game_data.setColor("#F5F3F3");
                        // The match is marked as cancelled only when "cancel" is "yes" in any
                        // letter case; any other value hides the marker.
                        if (json.getString("cancel").equalsIgnoreCase("yes")) {
                            game_data.setIsCancel(View.VISIBLE);

                        } else {
                            game_data.setIsCancel(View.GONE);
                        }
                        // For example, team "2" and contest "3" give "2 Team    3 Contest".
                        game_data.setPrice(json.getString("team") + " Team" + "    " + json.getString("contest") + " Contest");
                        // The announcement marker shows only when "toss" is a non-empty string.
                        if (json.getString("toss").isEmpty()) {
                            game_data.setAnnounce(View.GONE);
                        } else {
                            game_data.setAnnounce(View.VISIBLE);
                        }
                        String sdt = json.getString("cdt");

                        // For example, if "dt" is 36 hours after "cdt", this gives "1" and the row
                        // shows a day count. At 20 hours it gives "0" and the countdown branch
                        // runs. If a date fails to parse, the result is "", Integer.parseInt
                        // throws, and the whole response goes to the catch below.
                        String day = getday(sdt, json.getString("dt"));

                        // More than a day left shows the day count, otherwise a countdown in milliseconds
                        if (Integer.parseInt(day) > 0) {
                            game_data.setRemaningTime(day);
                            game_data.setStartTimer(false);
                        } else {
                            // Arguments go in the order dt, cdt, so the result is dt minus cdt.
                            // For example, 2 hours gives "7200000". It is negative when "dt" is
                            // already past.
                            String hr = gettime(json.getString("dt"), json.getString("cdt"));

                            game_data.setRemaningTime(hr);
                            game_data.setStartTimer(true);
                        }
                        game.add(game_data);

                    }

                    // An empty array shows the empty-state layout instead of the list.
                    if (game.size() == 0) {
                        lay.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                    } else {
                        lay.setVisibility(View.GONE);
                        list.setVisibility(View.VISIBLE);
                    }
                    System.out.println("Record");
                    // Each load builds a new adapter, so the rows fully replace those of the
                    // previous load.
                    list.setAdapter(new GameAdapter(game, getActivity(), "frag"));
                    swip.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    swip.setRefreshing(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure shows no message and leaves the earlier contents on screen.
                swip.setRefreshing(false);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> pams = new HashMap<String, String>();
                pams.put("uid", uid);

                return pams;
            }
        };
        // The request goes on the queue that AppRequestQueue returns for this activity.
        RequestQueue queue = AppRequestQueue.get(getActivity());
        queue.add(str);
    }

    // Whole days from sDate to mdt, or "" if a date can't be parsed
    public String getday(String sDate, String mdt) {
        String day = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        try {
            date1 = format.parse(sDate);
            Date date2 = format.parse(mdt);
            long diff = date2.getTime() - date1.getTime();
            // TimeUnit.DAYS.convert truncates toward zero: 47 hours 59 minutes gives "1", and
            // minus 30 hours gives "-1". A value that is not above zero sends the caller to the
            // countdown branch.
            day = String.valueOf(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
            System.out.println("Days: " + day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    // Milliseconds from sdt to mdt, or "" if a date can't be parsed
    public String gettime(String mdt, String sdt) {
        String tme = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = simpleDateFormat.parse(mdt);
            Date date2 = simpleDateFormat.parse(sdt);
            // The first argument minus the second, so swapping them flips the sign of the
            // countdown.
            tme = String.valueOf(date1.getTime() - date2.getTime());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return tme;
    }
}
