/*
 * Everything the payment needs comes from the starting intent, which onCreate keeps in mainIntent
 * before any request or page callback can read it. onCreate first installs a WebViewClient that
 * checks each page start, then calls getkey. The key reply is used to build and load a
 * self-submitting form. When the gateway later sends the WebView to the redirect or cancel
 * address, that client catches it and hands the address to getstatus. getstatus re-posts the order
 * ID to that address and finishes the activity with the trimmed reply. Both Volley requests go
 * through AppRequestQueue.
 */
package com.example.cricketgame.utility;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.R;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * The payment page. It fetches the gateway's RSA key from rsa_key_url, encrypts the amount and
 * currency with it and posts the order to the gateway in a WebView. When the gateway sends the
 * page to redirect_url or cancel_url, that page's answer for the order (the status text) is
 * returned as "result" with RESULT_OK.
 */
public class WebViewActivity extends AppCompatActivity {
    WebView webView;
    Intent mainIntent;
    String gateway_url = "https://payments.example/MobileApp/pay/gateway.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setTitle("Payment");
        mainIntent = getIntent();
        webView = (WebView) findViewById(R.id.webview);
        // Needed because the loaded form submits itself from the body's onload handler.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // This is a prefix match, so the return address still matches when the gateway
                // adds a query string; the intent must carry both redirect_url and cancel_url.
                if (url.startsWith(mainIntent.getStringExtra("redirect_url")) || url.startsWith(mainIntent.getStringExtra("cancel_url"))) {
                    // Keeps the WebView from showing the return page; getstatus fetches that
                    // page's answer separately.
                    view.stopLoading();
                    getstatus(url);
                } else {
                    super.onPageStarted(view, url, favicon);
                }
            }
        });
        getkey();
    }

    private void getkey() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, mainIntent.getStringExtra("rsa_key_url"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The reply is trimmed before Base64 decoding so that surrounding
                            // whitespace does not break it; the decoded bytes must be an
                            // X.509-encoded public key.
                            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                                    new X509EncodedKeySpec(Base64.decode(response.trim(), Base64.DEFAULT)));
                            // PKCS#1 v1.5 padding takes 11 bytes of each block, so with a 2048-bit
                            // key the order text may be at most 245 bytes.
                            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                            cipher.init(Cipher.ENCRYPT_MODE, key);
                            String order = "amount=" + mainIntent.getStringExtra("amount") + "&currency=" + mainIntent.getStringExtra("currency");
                            // NO_WRAP keeps line breaks out of the Base64 text that goes into the
                            // form's value attribute.
                            String encVal = Base64.encodeToString(cipher.doFinal(order.getBytes("UTF-8")), Base64.NO_WRAP);
                            // a form the page submits to the gateway as soon as it is loaded
                            String html = "<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\"" + gateway_url + "\">"
                                    + field("enc_val", encVal) + field("order_id", mainIntent.getStringExtra("order_id"))
                                    + field("access_code", mainIntent.getStringExtra("access_code"))
                                    + field("merchant_id", mainIntent.getStringExtra("merchant_id"))
                                    + field("redirect_url", mainIntent.getStringExtra("redirect_url"))
                                    + field("cancel_url", mainIntent.getStringExtra("cancel_url"))
                                    + "</form></body></html>";
                            // With gateway_url as the base URL, the page is loaded as if it came
                            // from the gateway's origin, and the form then posts there.
                            webView.loadDataWithBaseURL(gateway_url, html, "text/html", "UTF-8", null);
                        } catch (Exception e) {
                            // Any failure in key parsing or encryption leaves the WebView with no
                            // page loaded.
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
                params.put("order_id", mainIntent.getStringExtra("order_id"));
                params.put("access_code", mainIntent.getStringExtra("access_code"));
                return params;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(WebViewActivity.this);
        requestQueue.add(stringRequest);
    }

    private static String field(String name, String value) {
        // The name and value go into the markup exactly as given.
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + value + "\"/>";
    }

    private void getstatus(String url) {
        // Posts to the very address the WebView was sent to, adding the order ID, and takes that
        // page's reply as the outcome.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Intent intent = new Intent();
                        intent.putExtra("result", response.trim());
                        // RESULT_OK is set for success and cancel alike; the caller tells them
                        // apart by the "result" text.
                        setResult(RESULT_OK, intent);
                        finish();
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
                params.put("order_id", mainIntent.getStringExtra("order_id"));
                return params;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(WebViewActivity.this);
        requestQueue.add(stringRequest);
    }
}
