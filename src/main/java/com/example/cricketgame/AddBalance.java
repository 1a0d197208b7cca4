/*
 * Lets a user pay for and join a contest with one of their saved teams. The launching intent
 * supplies the contest id, the fee and a bonus percentage. getbals loads the user's balance and
 * works out how much of the fee the bonus covers, leaving the remainder in amt and the deduction
 * in usebonus. getmatech loads the user's teams into sliderItemList, which showTeamDialog later
 * hands to Team_MyAdapter. The static teamID is shared: the adapter sets it when a row is tapped,
 * and the dialog's button posts it through joinContest. After a "yes" from the server the activity
 * returns result code 111 and finishes.
 */
package com.example.cricketgame;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.BaseViewHolder;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddBalance extends AppCompatActivity {
    /**
     * amt is the fee still payable after the bonus deduction. amt1 keeps the fee exactly as
     * received, so getbals can restart its calculation from it on every call.
     */
    String cid = "",amt="0",amt1="0";
    /**
     * Holds the last "total" balance returned by the server. It stays 0.0 until getbals has
     * answered.
     */
    double tbal = 0.0;
    /**
     * Two-decimal pattern for the bonus and payable labels; for example, 12.5 is shown as "12.50"
     * and 30 as "30.00".
     */
    private static DecimalFormat df = new DecimalFormat("0.00");
    TextView txtbal,txt50,txt100,txt200,txtfees,txtusebonus,txttotal;
    /**
     * bonusp is the "bp" extra, which getbals reads as a percentage. usebonus is the bonus amount
     * sent with the join request and stays empty until getbals computes a deduction.
     */
    String uid = "", bonusp = "", usebonus = "";
    AlertDialog teamDialog;
    ArrayList<Game> sliderItemList;
    RecyclerView list;
    /**
     * Static so the nested static adapter can read and write the current selection. It is cleared
     * in onCreate and again when getmatech gets a response, so a pick made on an earlier visit is
     * not reused.
     */
    static String teamID = "";
    String get_team =
        "https://game.example/MobileApp/get_team_using_match_id_contestwise.php";
    String url = "https://game.example/MobileApp/joincontests.php";

    /**
     * Builds the team picker around sliderItemList as it stands at the moment the join button is
     * tapped. If getmatech has not answered yet, the list is null and the adapter shows only its
     * empty row.
     */
    public void showTeamDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.select_team, null);
        dialogBuilder.setView(dialogView);
        final Button save = dialogView.findViewById(R.id.btsubjoin);
        save.setVisibility(View.VISIBLE);
        list = dialogView.findViewById(R.id.team_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        list.setLayoutManager(layoutManager);
        dialogBuilder.setTitle("Select Team");
        teamDialog = dialogBuilder.create();
        // Touching outside cannot dismiss the dialog, so the user leaves it only by joining or by
        // pressing back.
        teamDialog.setCanceledOnTouchOutside(false);
        Team_MyAdapter adapter = new Team_MyAdapter(sliderItemList, this);
        list.setAdapter(adapter);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty teamID means no row has been tapped since the list was loaded or the
                // screen opened.
                if (teamID.isEmpty()) {
                    Toast.makeText(AddBalance.this, "Select Team...", Toast.LENGTH_SHORT).show();
                } else {
                    // The button is hidden before posting, so a second tap cannot send the join
                    // twice from this dialog.
                    save.setVisibility(View.GONE);
                    // The server receives amt and usebonus as last set by getbals, that is, the
                    // fee after the bonus and the bonus used.
                    joinContest(cid, uid, teamID,amt,usebonus);
                    teamDialog.dismiss();
                }
            }
        });
        teamDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_balance);
        setTitle("Join Contest");
        try {
            // The catch lets the screen load even when this theme provides no action bar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {

        }
        teamID="";
        txtbal = findViewById(R.id.jcbal);
        uid = SaveSharedPreference.getUserId(this);
        // Both amt and amt1 start from the same "amt" extra. getbals later lowers amt by the
        // bonus, while amt1 stays at the original fee.
        cid = getIntent().getExtras().getString("cid");
        amt = getIntent().getExtras().getString("amt");
        amt1 = getIntent().getExtras().getString("amt");
        bonusp = getIntent().getExtras().getString("bp");
        txtusebonus = findViewById(R.id.txtbonusfee);
        txttotal = findViewById(R.id.txttotalpay);
        txt50 = findViewById(R.id.txt50);
        txt100 = findViewById(R.id.txt100);
        txt200 = findViewById(R.id.txt200);
        txtfees = findViewById(R.id.txtcfees);
        // The fee label always shows the full fee, before any bonus is taken off.
        txtfees.setText(amt);
        txt50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // getmatech and getbals each start an independent request here. Their responses can arrive
        // in either order, and each one writes only its own fields.
        getmatech();
        txt100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        txt200.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        getbals();
        findViewById(R.id.btjoin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTeamDialog();
            }
        });
        findViewById(R.id.btgoadd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the add-money screen for the shortfall, which is the fee after bonus minus
                // the current balance. For example, amt "30.0" and tbal 12 give "18.0". If amt
                // cannot be parsed, "0" is passed instead.
                Intent intent = new Intent(AddBalance.this, BalanceAdd.class);
                String a = "0";
                try {
                    double x = Double.parseDouble(amt) - tbal;
                     a = String.valueOf(x);


                } catch (Exception e) {

                }
                intent.putExtra("amt", a);
                // Request code 2 is matched in onActivityResult, which reloads the balance when
                // the user comes back.
                startActivityForResult(intent, 2);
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
        // Finishes without calling setResult, so the caller gets the default result rather than
        // the 111 that a successful join sends.
        this.finish();
    }

    /**
     * Posts the join with the chosen team, the payable amount and the bonus used. The server
     * answers in plain text, and only "yes" closes the screen.
     */
    private void joinContest(String cid, String uid, String tid, String amt, String usebonus) {
        final ProgressDialog pDialog = new ProgressDialog(AddBalance.this);
        pDialog.setMessage("Wait...");
        pDialog.setIndeterminate(false);
        // Cancelling the dialog only hides the spinner; the request stays queued and its response
        // is still handled.
        pDialog.setCancelable(true);
        pDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, url,
            new Response.Listener<String>() {
                public void onResponse(String response) {

                    System.out.print("data" + response);
                    pDialog.dismiss();
                    try {

                        // Trimmed so that whitespace or a trailing newline around "yes" or "no"
                        // still matches.
                        String sstr = response.trim();
                        if (sstr.equals("yes")) {
                            Toast.makeText(AddBalance.this,
                                "Contest Join Successfully ", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.putExtra("MESSAGE", "done");
                            // Result code 111 with MESSAGE "done" tells the calling activity that
                            // the join succeeded.
                            setResult(111, intent);
                            finish();
                        } else if (sstr.equals("no")) {
                            Toast.makeText(AddBalance.this, "Not Join try again !",
                                Toast.LENGTH_SHORT).show();
                        } else {
                            // Any body other than "yes" or "no" is reported to the user as a
                            // connection problem.
                            Toast.makeText(AddBalance.this,
                                "poor internet connection try again !",
                                Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Toast.makeText(AddBalance.this.getApplicationContext(),
                    error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("cid", cid);
                params.put("uid", uid);
                params.put("tid", tid);
                params.put("bonus", usebonus);
                params.put("amt", amt);
                // The match type comes from the static MyLiveGameDetails.Match, so it must be set
                // before this screen opens.
                params.put("type", MyLiveGameDetails.Match);
                return params;
            }

        };

        RequestQueue requestQueue = AppRequestQueue.get(this);
        requestQueue.add(request);
    }

    /**
     * Loads the user's teams for the match in MyLiveGameDetails.Mid and for this contest,
     * replacing sliderItemList with the parsed rows.
     */
    private void getmatech() {

        StringRequest request = new StringRequest(Request.Method.POST, get_team,
            new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    try {

                        JSONObject jsonObject = new JSONObject(response);
                        //JSON ARRAY ACCESSING
                        JSONArray jsonArray = jsonObject.getJSONArray("matches");
                        // Each response creates a new list. A dialog that was already built keeps
                        // its adapter on the old list object.
                        sliderItemList = new ArrayList<>();
                        teamID="";
                        for (int i = 0; i < jsonArray.length(); i++) {
                            //getting object from json array
                            JSONObject json = jsonArray.getJSONObject(i);

                            //creating model class object

                            Game item = new Game();
                            item.setTeamID(json.getString("tid"));
                            item.setTeamName(json.getString("tnm"));
                            item.setCaptainNm(json.getString("cnm"));
                            // Spaces in image paths are replaced with %20 so Picasso receives a
                            // usable URL. The vice-captain image gets the same treatment.
                            item.setCaptainImg(json.getString("cimg").replace(" ", "%20"));
                            item.setVoiceCNm(json.getString("vnm"));
                            item.setVoiceCImg(json.getString("vimg").replace(" ", "%20"));
                            item.setWkNo(json.getString("wkno"));
                            item.setBatNo(json.getString("batno"));
                            item.setArNo(json.getString("arno"));
                            item.setBowlNo(json.getString("bowlno"));
                            item.setTeamOneName(json.getString("ft"));
                            item.setTeamTwoName(json.getString("st"));
                            // The adapter decides which radio is checked from teamID, not from
                            // this flag.
                            item.setSelected(false);
                            item.setFTeamCount(json.getString("t1"));
                            item.setSTeamCount(json.getString("t2"));
                            //adding data to array list
                            sliderItemList.add(item);
                        }

                    } catch (Exception ex) {
                        // If a row lacks a key or the JSON is malformed, the list keeps the items
                        // parsed before the failure. It stays null if the failure happened before
                        // the list was created.
                        ex.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(AddBalance.this, error.getMessage(), Toast.LENGTH_SHORT)
                        .show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mid", MyLiveGameDetails.Mid);
                params.put("cid", cid);
                params.put("type", MyLiveGameDetails.Match);
                params.put("uid",  SaveSharedPreference.getUserId(AddBalance.this));
                return params;
            }

        };

        RequestQueue requestQueue = AppRequestQueue.get(this);
        requestQueue.add(request);

    }
    /**
     * Shows one row per team, or a single empty-state row when the list is null or empty.
     */
    public static class Team_MyAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private static final String TAG = "SportAdapter";
        public static final int VIEW_TYPE_EMPTY = 0;
        public static final int VIEW_TYPE_NORMAL = 1;
        private ArrayList<Game> mSportList;
        Context mcontext;
        private Callback mCallback;

        public Team_MyAdapter(ArrayList<Game> sportList, Context context) {
            this.mSportList = sportList;
            mcontext = context;
        }

        public void setCallback(Callback callback) {
            mCallback = callback;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            holder.onBind(position);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case VIEW_TYPE_NORMAL:
                    return new ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.team_adapter_1,
                            parent, false));
                case VIEW_TYPE_EMPTY:
                default:
                    return new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.game_adapter_empty, parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The view type depends only on whether the list has items, not on the position. Any
            // non-empty list makes every row normal.
            if (mSportList != null && mSportList.size() > 0) {
                return VIEW_TYPE_NORMAL;
            } else {
                return VIEW_TYPE_EMPTY;
            }
        }

        @Override
        public int getItemCount() {
            // Returns 1 for an empty or null list, so the empty layout still gets a position to
            // bind into.
            if (mSportList != null && mSportList.size() > 0) {
                return mSportList.size();
            } else {
                return 1;
            }
        }

        /**
         * Appends to the existing list, so the adapter must have been given a non-null list.
         */
        public void addItems(ArrayList<Game> data) {
            mSportList.addAll(data);
            notifyDataSetChanged();
        }

        public class ViewHolder extends BaseViewHolder {
            TextView title, team1, team2, cnm, vnm, wk, bowl, bat, ar,t1c,t2c;
            CardView cardView;
            ImageView img1, img2;
            RadioButton rd;
            LinearLayout lay;
            public ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.TM_nm11);
                team1 = itemView.findViewById(R.id.TM_nm12);
                t1c = itemView.findViewById(R.id.TM_c11);
                team2 = itemView.findViewById(R.id.TM_nm21);
                t2c = itemView.findViewById(R.id.TM_c21);
                img1 = itemView.findViewById(R.id.TM_cimg1);
                img2 = itemView.findViewById(R.id.TM_vimg1);
                cnm = itemView.findViewById(R.id.TM_cnm1);
                vnm = itemView.findViewById(R.id.TM_vnm1);
                wk = itemView.findViewById(R.id.TM_wk1);
                bowl = itemView.findViewById(R.id.TM_bowl1);
                bat = itemView.findViewById(R.id.TM_bat1);
                ar = itemView.findViewById(R.id.TM_ar1);
                cardView = itemView.findViewById(R.id.teamcard1);
                rd = itemView.findViewById(R.id.radio_team1);
                // The radio is always shown in this picker, because the selection in teamID is
                // made through it or through the card.
                rd.setVisibility(View.VISIBLE);
                lay = itemView.findViewById(R.id.layselect1);
            }
            @Override
            public void onBind(int position) {
                super.onBind(position);
                final Game mSport = mSportList.get(position);
                // The title joins the logged-in user's name with the team name, for example
                // "name(Team 2)".
                title.setText(
                    SaveSharedPreference.getUserName(mcontext) + "(" + mSport.getTeamName() + ")");
                team1.setText(mSport.getTeamOneName());
                team2.setText(mSport.getTeamTwoName());
                t1c.setText(mSport.getFTeamCount());
                t2c.setText(mSport.getSTeamCount());
                cnm.setText(mSport.getCaptainNm());
                vnm.setText(mSport.getVoiceCNm());
                wk.setText("WK " + mSport.getWkNo());
                bowl.setText("BOWL " + mSport.getBowlNo());
                ar.setText("AR " + mSport.getArNo());
                bat.setText("BAT " + mSport.getBatNo());
                // Both branches set the checked state, so a recycled row never keeps the check
                // from a team it showed earlier.
                if (teamID == mSport.getTeamID()) {
                    rd.setChecked(true);
                } else {
                    rd.setChecked(false);
                }
                Picasso.get().load(mSport.getCaptainImg()).fit().into(img1);
                Picasso.get().load(mSport.getVoiceCImg()).fit().into(img2);
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            // A tap on the card or on the radio stores this team in the shared
                            // teamID, then rebinds every row so that only the picked team's radio
                            // shows as checked.
                            teamID = mSport.getTeamID();
                            notifyDataSetChanged();

                        } catch (Exception ee) {

                        }

                    }
                });

                rd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            teamID = mSport.getTeamID();
                            notifyDataSetChanged();
                        } catch (Exception ee) {

                        }

                    }
                });

            }

            @Override
            protected void clear() {

            }

        }

        public class EmptyViewHolder extends BaseViewHolder {
            EmptyViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            protected void clear() {

            }
        }

        public interface Callback {
            void onEmptyViewRetryClick();
        }
    }
    String get_list = "https://game.example/MobileApp/getuserbal.php";

    /**
     * Fetches the user's balance and bonus, then derives the part of the fee the bonus covers. The
     * bonus used is pu = bp × bonus / 100. For example, fee 50, bp 20 and bonus 100 give pu 20, so
     * amt becomes "30.0" and usebonus "20.0". If the bonus is 300, pu is 60, which is at least 50,
     * so the whole fee is covered and amt becomes "0".
     */
    private void getbals() {
        StringRequest request = new StringRequest(Request.Method.POST, get_list,
            new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    try {
                        // Resetting tbal and restoring amt from amt1 keeps a reload after adding
                        // money from taking the bonus off a second time.
                        tbal = 0.0;
                        amt =amt1;
                        JSONObject jsonObject = new JSONObject(response);
                        //JSON ARRAY ACCESSING
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Each array element overwrites the labels and fields, so the last element
                        // decides what is shown.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            //getting object from json array
                            JSONObject json = jsonArray.getJSONObject(i);
                            txtbal.setText(json.getString("total"));
                            tbal = Double.parseDouble(json.getString("total"));
                            double ctb = Double.parseDouble(json.getString("bonus"));
                            double bp = Double.parseDouble(bonusp);
                            if (bp > 0) {
                                if (ctb > 0) {
                                    double myp = ctb / 100;
                                    double pu = bp * myp;
                                    if (pu >= Double.parseDouble(amt)) {
                                        // The bonus is capped at the fee: the deduction shown and
                                        // sent equals amt, and nothing remains to pay.
                                        txtusebonus.setText("-" + df.format(Double.parseDouble(amt)));
                                        usebonus = "" + amt;
                                        amt = "0";

                                    } else {
                                        double x = Double.parseDouble(amt) - pu;
                                        amt = String.valueOf(x);
                                        txtusebonus.setText("-" + df.format(pu));
                                        usebonus = "" + pu;
                                    }


                                } else {
                                    // With no bonus balance, or a zero percentage, only the label
                                    // changes; usebonus and amt keep their earlier values.
                                    txtusebonus.setText("-0");

                                }
                            } else {
                                txtusebonus.setText("-0");

                            }


                            // The join button is shown only when the balance covers what remains
                            // after the bonus. Otherwise the add-money layout replaces it.
                            if (tbal >= Double.parseDouble(amt)) {
                                findViewById(R.id.btjoin).setVisibility(View.VISIBLE);
                                findViewById(R.id.layamtadd).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.btjoin).setVisibility(View.GONE);
                                findViewById(R.id.layamtadd).setVisibility(View.VISIBLE);

                            }
                            // The payable total is the fee after the bonus, for example "30.00" in
                            // the earlier case.
                            txttotal.setText("" + df.format(Double.parseDouble(amt)));


                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
            // Network errors are ignored, so the labels and buttons keep whatever state they had
            // before.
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

        RequestQueue requestQueue = AppRequestQueue.get(this);
        requestQueue.add(request);

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches call getbals, so any return from request 2 reloads the balance and
        // recomputes the bonus, whatever MESSAGE holds.
        if (requestCode == 2) {
            if (data.getStringExtra("MESSAGE") == "load") {
                getbals();
            } else {
                getbals();
            }
        }
    }
}
