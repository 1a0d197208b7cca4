/*
 * Loads the user's transactions in one POST keyed by the stored user id and shows them through
 * Witgdrawal_Adapter. Each entry of the "data" array becomes a Game row whose TotalPoints, RankNo
 * and Status fields carry the amount, date and status text. A label row is placed first. Both Up
 * and Back close the screen.
 */
package com.example.cricketgame;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.Witgdrawal_Adapter;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's wallet transactions (deposits, contest joins, winnings, withdrawals), newest first as
 * the server sends them, under a header row.
 */
public class Transaction_list extends AppCompatActivity {
    RecyclerView list;
    String uid = "";
    String url_get = "https://game-server.example/MobileApp/get_transaction_list.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_list);
        setTitle("My Transactions");
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }
        // Read once, before the request is built, because getParams reads this field.
        uid = SaveSharedPreference.getUserId(Transaction_list.this);
        list = (RecyclerView) findViewById(R.id.trans_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        getlist();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up calls onBackPressed, and onBackPressed calls finish, so both paths end the activity
        // in the same way.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void getlist() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_get,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jobj = new JSONObject(response);
                            JSONArray jsonArray = jobj.getJSONArray("data");
                            ArrayList<Game> transactions = new ArrayList<>();
                            // header row
                            Game g = new Game();
                            // The labels use the same fields as the data rows, so the adapter
                            // binds the header just like a transaction.
                            g.setTotalPoints("Amount");
                            g.setRankNo("Date");
                            g.setStatus("Status");
                            transactions.add(g);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Game game1 = new Game();
                                // The rupee sign is added here, so an amount of "500" shows as
                                // "₹500".
                                game1.setTotalPoints("\u20b9" + jsonObject.getString("amount"));
                                game1.setRankNo(jsonObject.getString("date"));
                                // For example, a type of "Deposit" and a status of "Success" show
                                // as "Deposit (Success)".
                                game1.setStatus(jsonObject.getString("type") + " (" + jsonObject.getString("status") + ")");
                                transactions.add(game1);
                            }
                            // The adapter always receives at least the header row, so its empty
                            // placeholder never appears here. If parsing fails before this line,
                            // no adapter is set and the list stays blank.
                            list.setAdapter(new Witgdrawal_Adapter(transactions, Transaction_list.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Failures are silent, and the list stays blank.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // This is the only parameter, and it is sent as the form-encoded POST body.
                params.put("uid", uid);
                return params;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(Transaction_list.this);
        requestQueue.add(stringRequest);
    }
}
