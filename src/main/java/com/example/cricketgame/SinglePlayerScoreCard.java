/*
 * Shows one player's point breakdown for a match as swipeable slider pages. onCreate reads the mid
 * and pid extras, sets up the slider and calls getmatech. getmatech posts both values and turns
 * each entry of the reply's data array into a Game, whose stats are strings read from paired _ac
 * and _p keys.
 */
package com.example.cricketgame;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.ScoreCardAdapterHori;
import com.example.cricketgame.SetGetClasses.Game;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SinglePlayerScoreCard extends AppCompatActivity {
    /**
     * Gets a ScoreCardAdapterHori only after a reply has been parsed, and has no adapter until
     * then.
     */
    SliderView list_hori;
    String get_list="https://fantasy-cricket.example/MobileApp/get_player_scorecard.php";
    String PID = "";
    String Mid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_player_score_card);
        list_hori=findViewById(R.id.scorecardlist);
        setTitle("Score Card");
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ex) {
        }
        list_hori.setIndicatorAnimation(IndicatorAnimations.THIN_WORM);
        list_hori.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        list_hori.setIndicatorSelectedColor(Color.WHITE);
        // Both extras are required. getExtras() returns null when the starting intent carries
        // none, and these lines then throw.
        Mid=getIntent().getExtras().getString("mid");
        PID=getIntent().getExtras().getString("pid");
        list_hori.setIndicatorUnselectedColor(Color.GRAY);
        list_hori.setScrollTimeInSec(33400);
        // With auto cycling off, pages change only when the user swipes.
        list_hori.setAutoCycle(false);
        getmatech();
    }
    /**
     * Posts mid and pid, builds one Game per data entry in order, and then hands the whole list to
     * the slider in one step.
     */
    private void getmatech() {
        StringRequest sr = new StringRequest(Request.Method.POST, get_list, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray ja = obj.getJSONArray("data");
                    ArrayList<Game> data = new ArrayList<>();
                    for (int i = 0; i <ja.length(); i++) {
                        // Every key is read with getString, which throws for a missing key.
                        // Because the adapter is set only after the loop, one absent field in any
                        // entry leaves the slider with no pages at all.
                        JSONObject jo=ja.getJSONObject(i);
                        Game ls=new Game();
                        ls.setPlayer_id(jo.getString("pid"));
                        ls.setPlayerNm(jo.getString("pnm"));
                        ls.setPlayer_credits(jo.getString("cr"));
                        ls.setPlayer_points(jo.getString("point"));
                        ls.setSelByPoint(jo.getString("selby"));
                        ls.setStart11_ac(jo.getString("st_ac"));
                        ls.setStart11_point(jo.getString("st_p"));
                        ls.setRuns_ac(jo.getString("run_ac"));
                        ls.setRuns_point(jo.getString("run_p"));
                        ls.setFour_ac(jo.getString("f_ac"));
                        ls.setFour_point(jo.getString("f_p"));
                        ls.setSix_ac(jo.getString("s_ac"));
                        ls.setSix_point(jo.getString("s_p"));
                        ls.setSr_ac(jo.getString("sr_ac"));
                        ls.setSr_point(jo.getString("sr_p"));
                        ls.setComman_ac(jo.getString("comm_ac"));
                        ls.setComman_point(jo.getString("comm_p"));
                        ls.setDuck_ac(jo.getString("duck_ac"));
                        ls.setDuck_point(jo.getString("duck_p"));
                        ls.setWkts_ac(jo.getString("wk_ac"));
                        ls.setWkts_point(jo.getString("wk_p"));
                        ls.setMaiden_ac(jo.getString("m_ac"));
                        ls.setMainden_point(jo.getString("m_p"));
                        ls.setPlayer_img(jo.getString("img"));
                        ls.setEr_ac(jo.getString("er_ac"));
                        ls.setEr_point(jo.getString("er_p"));
                        ls.setBonus_ac(jo.getString("b_ac"));
                        ls.setBonus_point(jo.getString("b_p"));
                        ls.setCatch_ac(jo.getString("catch_ac"));
                        ls.setCatch_point(jo.getString("catch_p"));
                        ls.setRunout_ac(jo.getString("runout_ac"));
                        ls.setRunout_point(jo.getString("runout_p"));
                        ls.setThrower_ac(jo.getString("thrower_ac"));
                        ls.setThrower_p(jo.getString("thrower_p"));
                        ls.setCatcher_ac(jo.getString("catcher_ac"));
                        ls.setCatcher_p(jo.getString("catcher_p"));
                        ls.setTotalPoints(jo.getString("total_p"));
                        data.add(ls);
                    }
                    // An empty data array yields an adapter with no pages.
                    list_hori.setSliderAdapter(new ScoreCardAdapterHori(SinglePlayerScoreCard.this, data));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored, so a failed request leaves the screen without pages or
            // any message.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            // Volley reads these values when it builds the body, which is after onCreate has set
            // Mid and PID.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mid",Mid);
                params.put("pid", PID);
                return params;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(this);
        requestQueue.add(sr);
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow and the back key share onBackPressed, which closes the screen without
        // setting a result.
        onBackPressed();
        return true;
    }
    public void onBackPressed() {
        finish();
    }
}
