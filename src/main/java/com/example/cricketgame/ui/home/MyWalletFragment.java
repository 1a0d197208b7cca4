/*
 * Shows the user's wallet balances. getmatech posts the user id and writes the reply's total,
 * bonus, deposited and winning amounts into the labels, and also into Home's static balance label.
 * Buttons open screens to add cash, list transactions, withdraw, and manage bank details. The
 * add-cash screen starts with request code 2, and onActivityResult fetches the balances again when
 * it returns.
 */
package com.example.cricketgame.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.AddBank;
import com.example.cricketgame.AddWithdrwal;
import com.example.cricketgame.BalanceAdd;
import com.example.cricketgame.Home;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.example.cricketgame.Transaction_list;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyWalletFragment extends Fragment {
    /**
     * One static formatter shared by all instances prints two decimals, so 150.5 becomes "150.50".
     */
    private static DecimalFormat df = new DecimalFormat("0.00");
    View rooView;
    TextView tbal,taddedcash,twin;
    String uid ="";
    /**
     * Holds the last "total" string from the server, which excludes the bonus. It stays empty
     * until the first reply arrives.
     */
    String amt="";
    TextView txtbonus,txttwal;
    Button btadd;
    String get_list ="https://api.fantasycricket.example/MobileApp/getuserbal.php";
    public MyWalletFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rooView = inflater.inflate(R.layout.activity_my_balance, container, false);
        tbal =rooView.findViewById(R.id.ttbls);
        taddedcash=rooView.findViewById(R.id.addamt);
        twin=rooView.findViewById(R.id.winamt);
        uid= SaveSharedPreference.getUserId(getActivity());
        btadd=rooView.findViewById(R.id.btaddcash);
        txtbonus=rooView.findViewById(R.id.addbonus);
        txttwal=rooView.findViewById(R.id.twals);
        getmatech();
        rooView.findViewById(R.id.btaddcash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getActivity(),BalanceAdd.class);
                i.putExtra("amt","");
                // Request code 2 is the value onActivityResult checks before refetching.
                startActivityForResult(i,2);
            }
        });
        rooView.findViewById(R.id.txtmytrans).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Transaction_list.class));
            }
        });
        rooView.findViewById(R.id.txtmywith).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getActivity(),AddWithdrwal.class);
                // Passes the amount as it stands at click time, which is "" if the balance has not
                // loaded yet.
                i.putExtra("amt",amt);
                startActivity(i);
            }
        });
        rooView.findViewById(R.id.txtmywithsett).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),AddBank.class));
            }
        });
        return rooView;
    }
    private void getmatech() {

        // The server receives a POST carrying the "uid" form field from getParams, and the reply
        // must be {"data":[...]}.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_list,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject outer=new JSONObject(response);

                            final JSONArray jsonArray = outer.getJSONArray("data");

                            // Each entry writes the same labels, so with several entries the
                            // values of the last one remain on screen.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // The shown balance is total plus bonus. For example, "100" and
                                // "25.5" give 125.5, shown as "₹125.50". A non-numeric value
                                // throws NumberFormatException, which the catch below swallows,
                                // leaving the labels from earlier entries in place.
                                double tbalance=Double.parseDouble(jsonObject.getString("total"))+Double.parseDouble(jsonObject.getString("bonus"));
                                tbal.setText("₹" + df.format(tbalance));
                                // This also updates the balance label that Home keeps in a static
                                // field, so that label must already exist.
                                Home.txtbal.setText("₹" + df.format(tbalance));
                                // Unlike the combined balance, these amounts are shown exactly as
                                // the server sent them, without reformatting.
                                taddedcash.setText("₹"+jsonObject.getString("bal"));
                                twin.setText("₹"+jsonObject.getString("win"));
                                // Keeps the total without the bonus. This is the value handed to
                                // the withdrawal screen.
                                amt=jsonObject.getString("total");
                                txtbonus.setText("₹"+jsonObject.getString("bonus"));
                                txttwal.setText("₹"+jsonObject.getString("total"));



                            }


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
            // Add parameters
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("uid", uid);
                return params;
            }
        };

        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);

    }
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches refetch, so any return from the add-cash screen reloads the balances,
        // whatever the result code or the "MESSAGE" extra.
        if (requestCode == 2) {
            if(data != null && "load".equals(data.getStringExtra("MESSAGE"))){
                getmatech();
            }else{
                getmatech();
            }
        }
    }
}
