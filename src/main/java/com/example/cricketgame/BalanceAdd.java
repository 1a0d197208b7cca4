/*
 * Takes a top-up amount, hands it with merchant and order fields to WebViewActivity for payment,
 * and on a successful result posts the amount to the server so the balance is credited. onCreate
 * prefills the amount from the "amt" extra; the pay button validates it, stores it in the amount
 * field and calls gopay, which starts WebViewActivity for request code 111. onActivityResult reads
 * the "result" extra and calls addals only on the exact success text, otherwise shows that text in
 * a dialog. The launching screen always gets result code 2, with MESSAGE set to "load" after
 * crediting or "no" on back.
 */
package com.example.cricketgame;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.example.cricketgame.utility.ServiceUtility;
import com.example.cricketgame.utility.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class BalanceAdd extends AppCompatActivity {

    EditText edamt;
    /**
     * Order number for the current payment attempt; gopay draws a new one on every press of the
     * pay button.
     */
    Integer randomNum;
    String ordnop;
    String merchantId = "YOUR_MERCHANT_ID";
    String accessCode = "YOUR_ACCESS_CODE";
    String currency = "INR";
    String redirectUrl = "https://game-server.example/MobileApp/pay/ccavResponseHandler.php";
    String cancelUrl = "https://game-server.example/MobileApp/pay/cancel.php";
    String rsaKeyUrl = "https://game-server.example/MobileApp/pay/GetRSA.php";
    String get_list="https://game-server.example/MobileApp/addbal.php";
    /**
     * Holds the last validated amount, because onActivityResult needs it after the payment screen
     * returns.
     */
    String amount="";
    String uid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_add);
        setTitle("Add Balance");
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }
        uid= SaveSharedPreference.getUserId(BalanceAdd.this);
        edamt = (EditText) findViewById(R.id.edadamt);
        // If the "amt" extra is absent the text becomes "null", which fails parsing and shows the
        // invalid-amount toast when the button is pressed.
        edamt.setText(""+getIntent().getExtras().getString("amt"));
        findViewById(R.id.btgopay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String amt = edamt.getText().toString();
                    if (amt.isEmpty()) {
                        Toast.makeText(BalanceAdd.this, "Enter amount value...", Toast.LENGTH_SHORT).show();
                    } else {
                        double amts = Double.parseDouble(amt);
                        // Example: 0.5 is refused with the minimum message, while 1 or 10.50 is
                        // accepted and stored in amount as typed.
                        if (amts < 1) {
                            Toast.makeText(BalanceAdd.this, "sorry minimum Rs.1", Toast.LENGTH_SHORT).show();
                        } else {
                            amount=amt;
                            gopay();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(BalanceAdd.this, "Enter valid amount.", Toast.LENGTH_SHORT).show();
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
        // Leaving by back or the up arrow reports result code 2 with MESSAGE "no", so the caller
        // can tell that nothing was credited.
        Intent iba = new Intent();
        iba.putExtra("MESSAGE", "no");
        setResult(2, iba);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and results that are not RESULT_OK, are ignored, so a
        // cancelled payment screen leaves this screen as it was.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    String message = data.getStringExtra("result");
                    // The match is exact and case-sensitive; any other text is shown to the user,
                    // and a missing extra makes equals throw, which ends in the "Something went
                    // wrong" toast.
                    if (message.equals("Transaction Successful!")) {
                        ConnectionDetector cd = new ConnectionDetector(this);
                        // The balance is only credited when ConnectionDetector reports a
                        // connection; otherwise the paid amount is not posted from here.
                        if (cd.isConnectingToInternet()) {
                            addals(amount);
                        } else {
                            Toast.makeText(this, "No Internet Connection Available!", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        dialogBox("Payment Message","\n "+message);
                    }

                } catch (Exception e) {
                    Toast.makeText(BalanceAdd.this,"Something went wrong try again",Toast.LENGTH_SHORT).show();
                }
            }


        }
    }
    public void dialogBox(String title, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("" + title);
        builder.setMessage("" + text);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing but close the dialog


                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Checks that the access code, merchant id, currency and amount are non-empty after trimming,
     * then starts WebViewActivity with these plus the order, billing and return URLs.
     */
    public void gopay() {
        // ServiceUtility.randInt supplies a number in the range 0 to 9999999, and its string form
        // is used as the order id.
        randomNum = ServiceUtility.randInt(0, 9999999);
        ordnop = randomNum.toString();
        String vAccessCode = ServiceUtility.chkNull(accessCode).toString().trim();
        String vMerchantId = ServiceUtility.chkNull(merchantId).toString().trim();
        String vCurrency = ServiceUtility.chkNull(currency).toString().trim();
        String vAmount = ServiceUtility.chkNull(amount).toString().trim();
        if (!vAccessCode.equals("") && !vMerchantId.equals("") && !vCurrency.equals("") && !vAmount.equals("")) {
            Intent intent = new Intent(BalanceAdd.this, WebViewActivity.class);
            intent.putExtra("access_code", ServiceUtility.chkNull(accessCode).toString().trim());
            intent.putExtra("merchant_id", ServiceUtility.chkNull(merchantId).toString().trim());
            intent.putExtra("order_id", ServiceUtility.chkNull(ordnop).toString().trim());
            intent.putExtra("currency", ServiceUtility.chkNull(currency).toString().trim());
            intent.putExtra("amount", ServiceUtility.chkNull(amount).toString().trim());
            // The billing name comes from the stored user name, while the billing country is
            // always "India".
            intent.putExtra("billing_name", SaveSharedPreference.getUserName(BalanceAdd.this));
            intent.putExtra("billing_country", "India");
            intent.putExtra("redirect_url", ServiceUtility.chkNull(redirectUrl).toString().trim());
            intent.putExtra("cancel_url", ServiceUtility.chkNull(cancelUrl).toString().trim());
            intent.putExtra("rsa_key_url", ServiceUtility.chkNull(rsaKeyUrl).toString().trim());
            // Request code 111 is the value onActivityResult checks for before acting on the
            // payment outcome.
            startActivityForResult(intent,111);
        } else {
            Toast.makeText(BalanceAdd.this, "payment error reload page", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts uid and the paid amount; a plain-text body equal to "yes", compared ignoring case,
     * means the balance was credited.
     */
    private void addals(final String amt) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,get_list,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            if (response.equalsIgnoreCase("yes")){
                                Toast.makeText(BalanceAdd.this, "Balance Added Successfully", Toast.LENGTH_SHORT).show();
                                Intent iba=new Intent();
                                iba.putExtra("MESSAGE","load");
                                // Result code 2 with MESSAGE "load" tells the launching screen to
                                // refresh, and the screen then closes itself.
                                setResult(2, iba);
                                finish();
                            }else {
                                // On any other reply the screen stays open, and the amount field
                                // still holds the value for a retry.
                                Toast.makeText(BalanceAdd.this, "Something went Wrong try again!!", Toast.LENGTH_SHORT).show();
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
                return params;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(BalanceAdd.this);
        requestQueue.add(stringRequest);
    }

}
