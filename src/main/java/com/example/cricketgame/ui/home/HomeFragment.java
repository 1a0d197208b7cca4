/*
 * Builds the Home tab in onCreateView. It configures the auto-cycling banner slider, reads the
 * user id, sends two independent POST requests and places GameWindowFragment in game_window_frame.
 * The banner reply refills the existing banner adapter through renewItems. The live reply builds a
 * new SliderAdapterHori and then shows or hides the live slider. The two requests share only the
 * app-wide queue: either reply may arrive first, and a failure of one does not affect the other.
 */
package com.example.cricketgame.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.SliderAdapter;
import com.example.cricketgame.Adapter.SliderAdapterHori;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.example.cricketgame.SetGetClasses.SliderItem;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Home tab: the banner slider, the user's live matches as a slider (shown only when there are
 * some), and the upcoming matches in GameWindowFragment.
 */
public class HomeFragment extends Fragment {
    View rootView;
    SliderView sliderView, liveSlider;
    /**
     * Created once per view and kept here so the banner reply can renew its items without
     * replacing the adapter.
     */
    SliderAdapter adapter;
    String get_banner = "https://app.example/MobileApp/get_banner_list.php";
    String get_live = "https://app.example/MobileApp/get_my_only_Live_match_list.php";
    /**
     * Must be set before getmatech_live queues its request, because getParams reads it when the
     * request is sent.
     */
    String uid = "";

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        sliderView = rootView.findViewById(R.id.imageSlider);
        adapter = new SliderAdapter(getActivity());
        sliderView.setSliderAdapter(adapter);
        sliderView.setIndicatorAnimation(IndicatorAnimations.THIN_WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // Banners advance every 4 seconds while auto-cycling is on.
        sliderView.setScrollTimeInSec(4);
        sliderView.setAutoCycle(true);
        liveSlider = rootView.findViewById(R.id.live_slider);
        uid = SaveSharedPreference.getUserId(getActivity());
        getbanner();
        getmatech_live();
        // Runs for every new view. replace drops any earlier GameWindowFragment, and the new one
        // starts again on full matches.
        getChildFragmentManager().beginTransaction().replace(R.id.game_window_frame, new GameWindowFragment()).commit();
        return rootView;
    }

    /**
     * Fills the banner slider from "data": one SliderItem per entry, its "image" and "description".
     */
    private void getbanner() {
        // Sends no parameters, unlike the live request.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_banner,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A missing "data" array, or a missing key in any entry, throws; the
                            // exception is caught and the slider stays as it was.
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                            ArrayList<SliderItem> items = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                SliderItem item = new SliderItem();
                                item.setImageUrl(jsonObject.getString("image"));
                                item.setDescription(jsonObject.getString("description"));
                                items.add(item);
                            }
                            adapter.renewItems(items);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Errors are silent, and the banner slider keeps whatever it already showed.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);
    }

    /**
     * Fills the live slider with the user's live matches, read as MyLiveMatches reads them; its
     * cards open MyJoinTeams_SingleMatch.
     */
    private void getmatech_live() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_live,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Expects an object with a "matches" array. A missing array, or a
                            // failing entry, skips the whole update, including the visibility
                            // change.
                            JSONArray jsonArray1 = new JSONObject(response).getJSONArray("matches");
                            ArrayList<Game> match_list = new ArrayList<>();
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                Game match = MyLiveMatches.liveMatch(jsonArray1.getJSONObject(i));
                                // The slider card shows its cancelled label from this value.
                                match.setIsCancel(View.GONE);
                                match_list.add(match);
                            }
                            liveSlider.setSliderAdapter(new SliderAdapterHori(getActivity(), match_list));
                            // This is set after the adapter, so an empty reply hides the slider:
                            // zero matches gives GONE and three give VISIBLE. Until a reply
                            // arrives, the layout's own visibility applies.
                            liveSlider.setVisibility(match_list.size() > 0 ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // On failure the live slider keeps the visibility it had before.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Only the user id is sent; the bare-field variable uid was read in onCreateView.
                params.put("uid", uid);
                return params;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);
    }
}
