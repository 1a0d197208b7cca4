/*
 * Shows the signed-in user's wallet figures and links to the add-cash, transaction, withdrawal and
 * bank-settings screens. onCreate binds the text views, reads the user id from
 * SaveSharedPreference, then calls getmatech, which posts that id through the queue from
 * AppRequestQueue. The response listener fills the views from the "data" array and keeps the
 * "total" value in amt, which the withdrawal button passes on as an extra. Coming back from the
 * add-cash screen under request code 2 fetches the balances again, so the figures include any
 * deposit.
 */
package com.example.cricketgame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyBalance extends AppCompatActivity {
    TextView tbal,taddedcash,twin,txtbonus,txttwal;
    Button btadd;
    /**
     * uid is filled in onCreate before the first request. amt stays "" until a response arrives,
     * so a withdrawal tap before then passes an empty amount.
     */
    String uid="",amt="";
    /**
     * Always two decimals: a sum of 150.5 is shown as "150.50".
     */
    private static DecimalFormat df = new DecimalFormat("0.00");
    String get_list="https://app-backend.example/MobileApp/getuserbal.php";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_balance);
        tbal=findViewById(R.id.ttbls);
        taddedcash=findViewById(R.id.addamt);
        twin=findViewById(R.id.winamt);
        txtbonus=findViewById(R.id.addbonus);
        txttwal=findViewById(R.id.twals);
        uid=SaveSharedPreference.getUserId(this);
        btadd=findViewById(R.id.btaddcash);
        setTitle("My Balance");
        // getSupportActionBar returns null when the theme has no action bar, and the empty catch
        // lets onCreate carry on in that case.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){}

        getmatech();
        findViewById(R.id.btaddcash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte=new Intent(MyBalance.this,BalanceAdd.class);
                inte.putExtra("amt","");
                // onActivityResult matches request code 2 to reload the balances.
                startActivityForResult(inte,2);
            }
        });
        findViewById(R.id.txtmytrans).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyBalance.this,Transaction_list.class));
            }
        });
        findViewById(R.id.txtmywith).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte=new Intent(MyBalance.this,AddWithdrwal.class);
                // Passes the last "total" string received, not the total-plus-bonus figure in the
                // headline.
                inte.putExtra("amt",amt);
                startActivity(inte);
            }
        });
        findViewById(R.id.txtmywithsett).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyBalance.this,AddBank.class));
            }
        });
    }
    private void getmatech() {
        // The POST body is built from getParams, so the only field sent is uid.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_list,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray array = jsonObject.getJSONArray("data");

                            // Each object in "data" writes the same views, so when there are
                            // several, the last one wins.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);

                                // The headline is total plus bonus. For total "100" and bonus
                                // "25.5" that gives 125.5, shown as "₹125.50". A value that is not
                                // a number throws here, and the catch below skips the rest of the
                                // response.
                                double walbal=(Double.parseDouble(o.getString("total")) +
                                        Double.parseDouble(o.getString("bonus")));


                                tbal.setText("₹"+df.format(walbal));
                                // Writes the same figure into Home's static balance label, so both
                                // screens agree.
                                Home.txtbal.setText("₹"+df.format(walbal));
                                // These figures are shown as the server's strings, without the
                                // two-decimal formatting.
                                taddedcash.setText("₹"+o.getString("bal"));
                                twin.setText("₹"+o.getString("win"));
                                amt=o.getString("total");
                                txtbonus.setText("₹"+o.getString("bonus"));
                                txttwal.setText("₹"+o.getString("total"));

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Request errors are ignored, and the views keep their earlier text.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("uid", uid);

                return params;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(MyBalance.this);
        requestQueue.add(stringRequest);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Both branches call getmatech, so any result for request code 2 reloads the balance,
        // whatever message comes back.
        if(requestCode==2){
            if (data.getStringExtra("MESSAGE")=="load"){
                getmatech();
            }
            else {
                getmatech();
            }
        }
    }
    @Override
    public boolean onSupportNavigateUp(){
        // Up navigation goes through onBackPressed, which only finishes this activity.
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        finish();
    }
}
