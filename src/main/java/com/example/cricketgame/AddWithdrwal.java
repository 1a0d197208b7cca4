/*
 * Lets the user request a payout: it shows the withdrawal history, offers the saved bank account
 * and wallet handles as destinations, and posts an amount after checking it against a minimum and
 * against the balance passed in by the launching screen. onCreate reads that balance from the
 * "amt" extra, then starts getbank, which fills the list behind the search dialog, and getlist,
 * which fills the history RecyclerView. The send button validates the input and calls addals,
 * whose success path calls getlist again and clears the amount. All three requests post uid from
 * SaveSharedPreference through the shared AppRequestQueue.
 */
package com.example.cricketgame;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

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

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddWithdrwal extends AppCompatActivity {
    EditText edamt, edpay;
    RecyclerView list;
    SpinnerDialog spinnerDialog;
    String get_list="https://game-server.example/MobileApp/addwithdrawal_req.php";
    String uid = "";
    /**
     * Balance that withdrawals are checked against; it stays 0.00 when the "amt" extra is missing
     * or not numeric, and then every amount of 200 or more fails the balance check.
     */
    double amts=0.00;
    /**
     * The same list object is handed to SpinnerDialog in onCreate and appended to later by
     * getbank, so the dialog has no entries until that response arrives.
     */
    ArrayList<String> items = new ArrayList<>();
    String url_get="https://game-server.example/MobileApp/get_withdrawal_list.php";
    String get_bank="https://game-server.example/MobileApp/getbankdetails.php";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_withdrwal);
        setTitle("Add Withdrawal");
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }
        spinnerDialog=new SpinnerDialog(AddWithdrwal.this, items, "Select or Search ",R.style.DialogAnimations_SmileWindow, "Close");
        try {
            // getExtras returns null when no extras were passed; the catch keeps amts at 0.00 in
            // that case.
            amts = Double.parseDouble(getIntent().getExtras().getString("amt"));
        } catch (Exception e) {
        }
        uid = SaveSharedPreference.getUserId(AddWithdrwal.this);
        edamt = (EditText) findViewById(R.id.edadamt1);
        edpay = (EditText) findViewById(R.id.edpayin);
        getbank();
        list =(RecyclerView)findViewById(R.id.with_list);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        list.setLayoutManager(linearLayoutManager);
        list.setNestedScrollingEnabled(false);
        spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
            @Override
            public void onClick(String item, int position) {
                // The chosen label, such as "Google Pay (...)", becomes the text of edpay and is
                // sent as the "pay" parameter.
                edpay.setText(item);
            }
        });
        // Tapping the payment field opens the search dialog instead of relying on free typing.
        edpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerDialog.showSpinerDialog();
            }
        });
        findViewById(R.id.btgopay1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String amtt = edamt.getText().toString();
                    String pay = edpay.getText().toString();
                    if (amtt.isEmpty()) {
                        Toast.makeText(AddWithdrwal.this, "Enter amount value...", Toast.LENGTH_SHORT).show();
                    } else {
                        // Input such as "12a" makes parseDouble throw, and the outer catch shows
                        // "Enter valid amount."
                        double amt = Double.parseDouble(amtt);
                        // Example with a balance of 500: 150 is refused as under the minimum, 600
                        // as above the balance, and 250 passes to the payment-account check.
                        if (amt < 200) {
                            Toast.makeText(AddWithdrwal.this, "sorry minimum Rs.200", Toast.LENGTH_SHORT).show();
                        } else if ( !(amt <= amts) ){
                            Toast.makeText(AddWithdrwal.this, "Enter Amount is greater than balance amount.", Toast.LENGTH_SHORT).show();
                        }else {
                            if (pay.isEmpty()) {
                                Toast.makeText(AddWithdrwal.this, "Select Payment Receive Account", Toast.LENGTH_SHORT).show();
                            } else {
                                // The validated string, not the parsed double, is what gets sent,
                                // so "250.0" reaches the server exactly as typed.
                                addals(amtt);

                            }
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(AddWithdrwal.this, "Enter valid amount.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        getlist();
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * Builds the destination labels from the stored payout details; only non-empty entries are
     * added, so a user with just a bank account sees a single choice.
     */
    private void getbank() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,get_bank,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jobj=new JSONObject(response);
                            JSONArray jsonArray=jobj.getJSONArray("data");
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject jsonObject=jsonArray.getJSONObject(i);
                                if (!jsonObject.getString("bank").isEmpty()){
                                    // The bank label is the bank name followed directly by the
                                    // account number in parentheses, for example "ABC(1234)".
                                    items.add(jsonObject.getString("bank")+"("+jsonObject.getString("acno")+")");
                                }
                                if (!jsonObject.getString("gpay").isEmpty()){
                                    items.add("Google Pay ("+jsonObject.getString("gpay")+")");
                                }
                                if (!jsonObject.getString("ppay").isEmpty()){
                                    items.add("Phone Pe ("+jsonObject.getString("ppay")+")");
                                }
                                if (!jsonObject.getString("paytm").isEmpty()){
                                    items.add("Paytm ("+jsonObject.getString("paytm")+")");
                                }
                            }
                        }catch (Exception e){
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
                Map<String, String> params = new HashMap<>();
                // the POST parameters:
                params.put("uid", uid);
                return params;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(AddWithdrwal.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Posts a withdrawal request for the given amount to the selected destination; success is a
     * plain-text body equal to "yes", compared ignoring case.
     */
    private void addals(final String amt) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,get_list,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            if (response.equalsIgnoreCase("yes")){
                                Toast.makeText(AddWithdrwal.this, "Request Added Successfully", Toast.LENGTH_SHORT).show();
                                // The history is reloaded so the new request appears, and only the
                                // amount is cleared; the chosen destination stays selected for
                                // another request.
                                getlist();
                                edamt.setText("");
                            }else {
                                Toast.makeText(AddWithdrwal.this, "Something went Wrong try again!!", Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){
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
                Map<String, String> params = new HashMap<>();
                // the POST parameters:
                params.put("uid", uid);
                params.put("amt", amt);
                // The destination is read from the view when the body is built, not captured when
                // addals is called.
                params.put("pay", edpay.getText().toString());
                return params;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(AddWithdrwal.this);
        requestQueue.add(stringRequest);
    }
    /**
     * Rebuilds the history list from "data" each time it is called, replacing the adapter so
     * earlier rows are not kept.
     */
    private void getlist() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,url_get,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jobj=new JSONObject(response);
                            JSONArray jsonArray=jobj.getJSONArray("data");
                            // Each row reuses Game, with the amount stored through setTotalPoints,
                            // the date through setRankNo and the status through setStatus.
                            ArrayList<Game> withdrawals = new ArrayList<>();
                            // header row
                            Game g = new Game();
                            g.setTotalPoints("Amount");
                            g.setRankNo("Date");
                            g.setStatus("Status");
                            // The column labels go in as the first list element, so the adapter
                            // draws them as an ordinary row at position 0.
                            withdrawals.add(g);
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject jsonObject=jsonArray.getJSONObject(i);
                                Game game1 = new Game();
                                // The Indian rupee sign is prefixed to the server amount, so "500"
                                // is shown as "₹500".
                                game1.setTotalPoints("\u20b9"+jsonObject.getString("amt"));
                                game1.setRankNo(jsonObject.getString("dt"));
                                game1.setStatus(jsonObject.getString("st"));
                                withdrawals.add(game1);
                            }
                            // A new adapter is set on every refresh; if parsing fails partway, the
                            // catch skips this step and the previous list stays on screen.
                            Witgdrawal_Adapter myAdapter = new Witgdrawal_Adapter(withdrawals, AddWithdrwal.this);
                            list.setAdapter(myAdapter);
                        }catch (Exception e){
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
                Map<String, String> params = new HashMap<>();
                // the POST parameters:
                params.put("uid", uid);
                return params;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(AddWithdrwal.this);
        requestQueue.add(stringRequest);
    }
}
