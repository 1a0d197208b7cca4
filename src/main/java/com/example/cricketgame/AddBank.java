/*
 * Loads the user's saved bank and wallet payout details into a form, locks every field that
 * already holds a value, and posts the whole form back when the save button is pressed. onCreate
 * binds the views, reads the user id from SaveSharedPreference and calls getmatech once. The save
 * button runs addbank, and addbank's success path calls getmatech again, so fields saved just now
 * become locked as well. Both requests go through the shared queue from AppRequestQueue, post form
 * parameters keyed by uid, and write their results straight into the views on the main thread.
 */
package com.example.cricketgame;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddBank extends AppCompatActivity {
    Button btsave;
    TextInputEditText edbnm,ebranch,edacholder,edifsc,edacno,edgpay,edppay,edpaytm,edpan;
    String uid="";
    String get_list="https://game-server.example/MobileApp/getbankdetails.php";
    String add_bank="https://game-server.example/MobileApp/add_bank.php";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        setTitle("Withdrawal Setting");
        // getSupportActionBar returns null when the theme has no action bar, so the up arrow is
        // optional here and a missing bar must not stop the screen from opening.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {}
        // uid must be set before getmatech queues its request, because getParams sends this field
        // as the only key identifying whose details to load.
        uid= SaveSharedPreference.getUserId(AddBank.this);
        btsave=(Button)findViewById(R.id.btaddbank);
        edbnm=(TextInputEditText)findViewById(R.id.banknm);
        ebranch=(TextInputEditText)findViewById(R.id.branch);
        edacholder=(TextInputEditText)findViewById(R.id.acholder);
        edifsc=(TextInputEditText)findViewById(R.id.ifsc);
        edacno=(TextInputEditText)findViewById(R.id.acno);
        edgpay=(TextInputEditText)findViewById(R.id.gpay);
        edppay=(TextInputEditText)findViewById(R.id.ppay);
        edpaytm=(TextInputEditText)findViewById(R.id.ptmpay);
        edpan=(TextInputEditText)findViewById(R.id.pan);
        // The load is asynchronous, so anything typed before the response arrives is overwritten
        // by the server values.
        getmatech();
        btsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank bank name skips the PAN check entirely, so a form holding only wallet
                // handles can be saved without a PAN.
                if(edbnm.getText().toString().isEmpty()){
                    addbank();
                }else {
                    // a PAN number is required once bank details are given
                    if(edpan.getText().toString().isEmpty()){
                        edpan.setError("Enter Valid Pan card Number");
                    }else {
                        edpan.setError(null);
                        addbank();
                    }

                }
            }
        });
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
     * Fills the form from the server's stored details and makes each non-empty field unfocusable,
     * so saved values can be seen but not edited from this screen.
     */
    private void getmatech() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,get_list,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jobj=new JSONObject(response);
                            JSONArray jsonArray=jobj.getJSONArray("data");
                            // Every element of "data" writes the same nine views, so when several
                            // are returned the last one is what stays on screen.
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject jsonObject=jsonArray.getJSONObject(i);
                                // getString throws when a key is absent; the catch below then
                                // stops the loop, and the fields after the missing one keep their
                                // previous text.
                                edbnm.setText(jsonObject.getString("bank"));
                                ebranch.setText(jsonObject.getString("branch"));
                                edacholder.setText(jsonObject.getString("acholder"));
                                edacno.setText(jsonObject.getString("acno"));
                                edifsc.setText(jsonObject.getString("ifsc"));
                                edgpay.setText(jsonObject.getString("gpay"));
                                edppay.setText(jsonObject.getString("ppay"));
                                edpaytm.setText(jsonObject.getString("paytm"));
                                edpan.setText(jsonObject.getString("pan"));
                                // Only fields with a stored value are locked; empty ones stay
                                // editable, so the user can add, for example, a wallet handle
                                // later without retyping the bank details.
                                if (!jsonObject.getString("bank").isEmpty()){
                                    edbnm.setFocusable(false);
                                }if (!jsonObject.getString("branch").isEmpty()){
                                    ebranch.setFocusable(false);
                                }if (!jsonObject.getString("acholder").isEmpty()){
                                    edacholder.setFocusable(false);
                                }if (!jsonObject.getString("acno").isEmpty()){
                                    edacno.setFocusable(false);
                                }if (!jsonObject.getString("ifsc").isEmpty()){
                                    edifsc.setFocusable(false);
                                }if (!jsonObject.getString("gpay").isEmpty()){
                                    edgpay.setFocusable(false);
                                }if (!jsonObject.getString("ppay").isEmpty()){
                                    edppay.setFocusable(false);
                                }if (!jsonObject.getString("paytm").isEmpty()){
                                    edpaytm.setFocusable(false);
                                }if (!jsonObject.getString("pan").isEmpty()){
                                    edpan.setFocusable(false);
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
        RequestQueue requestQueue = AppRequestQueue.get(AddBank.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Sends every form field plus uid and reports the server's verdict with a toast; a "yes" also
     * reloads the form so the new values get locked.
     */
    private void addbank() {
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Wait...");
        pDialog.setIndeterminate(false);
        // The user can cancel the dialog, but that does not cancel the request; the response is
        // still handled when it arrives.
        pDialog.setCancelable(true);
        pDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, add_bank,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        System.out.print("data"+response);
                        // The dialog is dismissed before parsing, so a malformed response still
                        // clears it and only prints a stack trace.
                        pDialog.dismiss();
                        try {
                            JSONObject jobj = new JSONObject(response);

                            // The reply is expected as an object whose "result" array holds
                            // entries with a "res" string; each entry produces its own toast.
                            JSONArray jsonArray = jobj.getJSONArray("result");


                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String res = jsonObject.getString("res");
                                // "yes" means saved and "no" means the server refused; any other
                                // value is reported to the user as a connection problem.
                                if (res.equals("yes")) {
                                    Toast.makeText(AddBank.this, "Updated Successfully !", Toast.LENGTH_SHORT).show();
                                    // Reloading here applies the locking rule from getmatech to
                                    // the values just accepted.
                                    getmatech();
                                } else if (res.equals("no")) {
                                    Toast.makeText(AddBank.this, "try again !", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(AddBank.this, "poor internet connection try again !", Toast.LENGTH_SHORT).show();

                                }


                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request dismisses the dialog and shows the VolleyError message.
                        pDialog.dismiss();
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // getParams runs when the queue builds the request body, so the values sent are
                // whatever the views hold at that moment.
                Map<String, String> params = new HashMap<>();
                // the POST parameters:
                params.put("bank", edbnm.getText().toString());
                params.put("branch",ebranch.getText().toString());
                params.put("acholder", edacholder.getText().toString());
                params.put("ifsc",edifsc.getText().toString());
                params.put("gpay", edgpay.getText().toString());
                params.put("ppay", edppay.getText().toString());
                params.put("paytm",edpaytm.getText().toString());
                params.put("uid", uid);
                params.put("acno",edacno.getText().toString());
                params.put("pan",edpan.getText().toString());
                return params;
            }


        };


        RequestQueue requestQueue = AppRequestQueue.get(AddBank.this);
        requestQueue.add(stringRequest);
    }
}
