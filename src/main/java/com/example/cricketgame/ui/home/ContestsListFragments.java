/*
 * Shows the contests of one match as up to seven category sections, a banner of players marked in
 * or out, and the user's team and contest counts in the host screen's tab titles. onCreateView
 * sets up the lists and sends three POST requests through the Volley queue from AppRequestQueue:
 * in/out players, the contest list and the counts. Pull-to-refresh sends the same three again.
 * Match id and match type come from static fields of MyLiveGameDetails, and the count response
 * sets the static Noof, which each card's join button reads to choose between team creation and
 * the payment screen. Any activity result triggers a refetch of counts and contests and of the
 * wallet balance, which is written into Home's static balance view.
 */
package com.example.cricketgame.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Adapter.BaseViewHolder;
import com.example.cricketgame.AddBalance;
import com.example.cricketgame.Home;
import com.example.cricketgame.LeaderBoard_PriceBreak;
import com.example.cricketgame.MyLiveGameDetails;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.github.florent37.viewtooltip.ViewTooltip;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContestsListFragments extends Fragment {
    /**
     * One list per contest category; getmatech gives each a fresh adapter and shows or hides its
     * matching lay_* section.
     */
    RecyclerView list_mega, list_hot, list_head, list_all, list_champ, list_more, list_practice;
    TextView in_player_name, out_player_name;
    LinearLayout in_out_linear_out;
    View rootView;
    ArrayList<Game> data;
    // 1 when the user already has at least one team for this match, otherwise 0
    public static int Noof;
    /**
     * Static, so every instance of this fragment shares it; the pattern gives exactly two
     * decimals, so 120.5 is formatted as "120.50".
     */
    private static DecimalFormat df = new DecimalFormat("0.00");
    SwipeRefreshLayout swip;
    /**
     * uid is read once in onCreateView and used by getmatech and getbals; the two name strings are
     * rebuilt from empty on every in/out response.
     */
    String uid = "", in_player_names = "", out_player_names = "";
    /**
     * Each endpoint gets form fields from its request's getParams; the responses carry the arrays
     * "contest", "count", "data" and "data" respectively.
     */
    String get_team = "https://contest-api.example/MobileApp/getMatch_Contest.php";
    String get_count = "https://contest-api.example/MobileApp/get_count_team.php";
    String get_in_out_player = "https://contest-api.example/MobileApp/get_in_out.php";
    String get_list = "https://contest-api.example/MobileApp/getuserbal.php";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_contests, container, false);

        in_out_linear_out = (LinearLayout) rootView.findViewById(R.id.in_out_linear_out);
        in_player_name = (TextView) rootView.findViewById(R.id.in_player_name);
        out_player_name = (TextView) rootView.findViewById(R.id.out_player_name);

        // Taken once here, so a user id change while the fragment lives is seen by getcount, which
        // re-reads it, but not by getmatech or getbals.
        uid = SaveSharedPreference.getUserId(getActivity());
        swip = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh_contest);
        list_mega = (RecyclerView) rootView.findViewById(R.id.list_mega);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        list_mega.setLayoutManager(llm);
        // Nested scrolling is turned off on this list and on each of the six lists set up below in
        // the same way.
        list_mega.setNestedScrollingEnabled(false);

        list_hot = (RecyclerView) rootView.findViewById(R.id.list_hot);
        LinearLayoutManager llm2 = new LinearLayoutManager(getActivity());
        list_hot.setLayoutManager(llm2);
        list_hot.setNestedScrollingEnabled(false);

        list_head = (RecyclerView) rootView.findViewById(R.id.list_head);
        LinearLayoutManager llm3 = new LinearLayoutManager(getActivity());
        list_head.setLayoutManager(llm3);
        list_head.setNestedScrollingEnabled(false);

        list_champ = (RecyclerView) rootView.findViewById(R.id.list_champ);
        LinearLayoutManager llm4 = new LinearLayoutManager(getActivity());
        list_champ.setLayoutManager(llm4);
        list_champ.setNestedScrollingEnabled(false);

        list_all = (RecyclerView) rootView.findViewById(R.id.list_all);
        LinearLayoutManager llm5 = new LinearLayoutManager(getActivity());
        list_all.setLayoutManager(llm5);
        list_all.setNestedScrollingEnabled(false);

        list_more = (RecyclerView) rootView.findViewById(R.id.list_more);
        LinearLayoutManager llm6 = new LinearLayoutManager(getActivity());
        list_more.setLayoutManager(llm6);
        list_more.setNestedScrollingEnabled(false);

        list_practice = (RecyclerView) rootView.findViewById(R.id.list_practice);
        LinearLayoutManager llm7 = new LinearLayoutManager(getActivity());
        list_practice.setLayoutManager(llm7);
        list_practice.setNestedScrollingEnabled(false);

        // Request code 3 makes onActivityResult refetch counts, contests and balance once team
        // creation returns; an exception while starting is caught and the tap then does nothing.
        rootView.findViewById(R.id.btcreateteam_12687).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent ii = new Intent(getActivity(), CreateTeam_AfterLogin.class);
                    ii.putExtra("mid", MyLiveGameDetails.Mid);
                    startActivityForResult(ii, 3);
                } catch (Exception e) {
                }
            }
        });
        // The three requests run concurrently and their responses can arrive in any order; each
        // one updates only its own views.
        getinoutplayer();
        getmatech();
        getcount(MyLiveGameDetails.Mid);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getmatech();
                getcount(MyLiveGameDetails.Mid);
                getinoutplayer();
                // Set after queuing so the spinner stays up; getmatech and getcount clear it on
                // success or failure, getinoutplayer only on failure, so the first of those to
                // finish hides it.
                swip.setRefreshing(true);
            }
        });
        return rootView;
    }

    /**
     * Posts the match id and splits the returned players into two comma-joined name lists by
     * status, then shows an IN label, an OUT label, both, or hides the whole banner.
     */
    private void getinoutplayer() {
        StringRequest str = new StringRequest(Request.Method.POST, get_in_out_player, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Reset before parsing so a refresh replaces the names instead of appending to the
                // previous response's.
                in_player_names = "";
                out_player_names = "";
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray ja = obj.getJSONArray("data");
                    for (int j = 0; j < ja.length(); j++) {
                        JSONObject jo1 = ja.getJSONObject(j);
                        System.out.println("array my " + jo1);
                        String isin = jo1.getString("status");
                        String name = jo1.getString("nm").trim();
                        // Only a status of "OUT" (any case) goes to the out list; every other
                        // status value counts as in.
                        if (isin.equalsIgnoreCase("OUT")) {
                            out_player_names += name + ",";
                        } else {
                            in_player_names += name + ",";
                        }
                    }
                    // The regex removes just the one trailing comma the loop leaves, so
                    // "Kohli,Rahul," becomes "Kohli,Rahul" and "" stays "".
                    in_player_names = in_player_names.replaceAll(",$", "");
                    out_player_names = out_player_names.replaceAll(",$", "");
                    in_player_name.setText("IN : " + in_player_names);
                    out_player_name.setText("OUT : " + out_player_names);
                    // A label with no names is removed from layout rather than showing a bare "IN
                    // : ".
                    if (in_player_names.isEmpty()) {
                        in_player_name.setVisibility(View.GONE);
                    } else {
                        in_player_name.setVisibility(View.VISIBLE);
                    }
                    if (out_player_names.isEmpty()) {
                        out_player_name.setVisibility(View.GONE);
                    } else {
                        out_player_name.setVisibility(View.VISIBLE);
                    }

                    // The enclosing banner is hidden only when both lists are empty, so one
                    // non-empty side keeps it visible.
                    if (in_player_names.isEmpty() && out_player_names.isEmpty()) {
                        in_out_linear_out.setVisibility(View.GONE);
                    } else {
                        in_out_linear_out.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A malformed response leaves the labels and banner as the previous response
                    // set them; only the spinner is stopped.
                    swip.setRefreshing(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swip.setRefreshing(false);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("mid", MyLiveGameDetails.Mid);
                return headers;
            }
        };
        // Requests are added to whatever queue AppRequestQueue returns for this activity.
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(str);
    }

    /**
     * Posts match id, match type and user id, turns each "contest" entry into a Game, buckets it
     * by its "cat" value and installs one adapter per non-empty bucket.
     */
    private void getmatech() {
        StringRequest str = new StringRequest(Request.Method.POST, get_team, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Fresh lists per response, so a refresh builds new adapters instead of adding
                    // to the old ones.
                    ArrayList<Game> contests_mega = new ArrayList<>();
                    ArrayList<Game> contests_hot = new ArrayList<>();
                    ArrayList<Game> contests_head = new ArrayList<>();
                    ArrayList<Game> contests_champ = new ArrayList<>();
                    ArrayList<Game> contests_all = new ArrayList<>();
                    ArrayList<Game> contests_more = new ArrayList<>();
                    ArrayList<Game> contests_practice = new ArrayList<>();

                    JSONObject obj = new JSONObject(response);
                    JSONArray ja = obj.getJSONArray("contest");
                    for (int j = 0; j < ja.length(); j++) {
                        JSONObject jo1 = ja.getJSONObject(j);
                        Game ssnList = new Game();
                        ssnList.setContestID(jo1.getString("id"));
                        // Practice contests get fixed labels, a "Join" fee text, a hidden
                        // prize-pool row via isadded, and a 14 sp total instead of 18.
                        if (jo1.getString("cat").equalsIgnoreCase("Practice Contest")) {
                            ssnList.setTotalPrice("Practice Contest");
                            ssnList.setJoinFees("Join");
                            ssnList.setIsadded(View.GONE);
                            ssnList.setFirstPrice("Glory awaits!");
                            ssnList.setFontsize(14);
                        } else {
                            // Paid amounts are prefixed with the Indian rupee sign, so a tprice of
                            // "5000" becomes "₹5000"; the join handler later strips this sign back
                            // off.
                            ssnList.setTotalPrice(""+'\u20B9'+jo1.getString("tprice"));
                            ssnList.setJoinFees(""+'\u20B9'+jo1.getString("fees"));
                            ssnList.setFirstPrice(""+'\u20B9'+jo1.getString("wprice"));
                            ssnList.setIsadded(View.VISIBLE);
                            ssnList.setFontsize(18);
                        }

                        // "left" is the count of spots still open and is stored as Totaljoin; the
                        // card shows it as "N Spots left" and the join handler parses it as an
                        // int.
                        ssnList.setTotaljoin(jo1.getString("left"));
                        ssnList.setTotalSpots(jo1.getString("size"));
                        ssnList.setEntry(jo1.getString("no"));

                        // setJoinButton and setTextGravity hold complementary visibilities: "show"
                        // makes the tappable fees view visible and hides the plain txtfee text,
                        // any other value swaps them.
                        if (jo1.getString("isjoin").equalsIgnoreCase("show")) {
                            ssnList.setJoinButton(View.VISIBLE);
                            ssnList.setTextGravity(View.GONE);
                        } else {
                            ssnList.setJoinButton(View.GONE);
                            ssnList.setTextGravity(View.VISIBLE);
                        }
                        ssnList.setBonus_point(jo1.getString("bonus"));
                        ssnList.setJoinPercentage(jo1.getString("joinp"));

                        // A bonus of "0" or "" hides the bonus badge; "10" shows it, and the card
                        // renders it as "Bonus 10%".
                        if (jo1.getString("bonus").equalsIgnoreCase("0") || jo1.getString("bonus").isEmpty()) {
                            ssnList.setBonusApp(View.GONE);
                        } else {
                            ssnList.setBonusApp(View.VISIBLE);
                        }

                        // Only "Permanent" contests show the txtc marker whose tooltip says the
                        // contest runs even if spots stay unfilled.
                        if (jo1.getString("type").equalsIgnoreCase("Permanent")) {
                            ssnList.setAnnounce(View.VISIBLE);
                        } else {
                            ssnList.setAnnounce(View.GONE);
                        }

                        // Categories are matched case-insensitively against seven fixed names; an
                        // entry whose cat matches none of them is built but never shown.
                        if (jo1.getString("cat").equalsIgnoreCase("Mega Contest")) {
                            contests_mega.add(ssnList);
                        } else if (jo1.getString("cat").equalsIgnoreCase("Hot Contests")) {
                            contests_hot.add(ssnList);
                        } else if (jo1.getString("cat").equalsIgnoreCase("Head-to-Head Contest")) {
                            contests_head.add(ssnList);
                        } else if (jo1.getString("cat").equalsIgnoreCase("Contest for Champions")) {
                            contests_champ.add(ssnList);
                        } else if (jo1.getString("cat").equalsIgnoreCase("Winner Takes All")) {
                            contests_all.add(ssnList);
                        } else if (jo1.getString("cat").equalsIgnoreCase("More Contests")) {
                            contests_more.add(ssnList);
                        } else if (jo1.getString("cat").equalsIgnoreCase("Practice Contest")) {
                            contests_practice.add(ssnList);
                        }
                    }
                    // A non-empty bucket gets a new adapter and its section is shown; an empty
                    // bucket only hides its section and leaves the list's earlier adapter
                    // attached.
                    if (contests_mega.size() > 0) {
                        list_mega.setAdapter(new ContestAdapter1(contests_mega, getActivity()));
                        rootView.findViewById(R.id.lay_mega).setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.lay_mega).setVisibility(View.GONE);
                    }

                    if (contests_hot.size() > 0) {
                        list_hot.setAdapter(new ContestAdapter1(contests_hot, getActivity()));
                        rootView.findViewById(R.id.lay_hot).setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.lay_hot).setVisibility(View.GONE);
                    }

                    if (contests_head.size() > 0) {
                        list_head.setAdapter(new ContestAdapter1(contests_head, getActivity()));
                        rootView.findViewById(R.id.lay_head).setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.lay_head).setVisibility(View.GONE);
                    }

                    if (contests_champ.size() > 0) {
                        list_champ.setAdapter(new ContestAdapter1(contests_champ, getActivity()));
                        rootView.findViewById(R.id.lay_champ).setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.lay_champ).setVisibility(View.GONE);
                    }

                    if (contests_more.size() > 0) {
                        list_more.setAdapter(new ContestAdapter1(contests_more, getActivity()));
                        rootView.findViewById(R.id.lay_more).setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.lay_more).setVisibility(View.GONE);
                    }

                    if (contests_all.size() > 0) {
                        list_all.setAdapter(new ContestAdapter1(contests_all, getActivity()));
                        rootView.findViewById(R.id.lay_all).setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.lay_all).setVisibility(View.GONE);
                    }

                    if (contests_practice.size() > 0) {
                        list_practice.setAdapter(new ContestAdapter1(contests_practice, getActivity()));
                        rootView.findViewById(R.id.lay_practice).setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.lay_practice).setVisibility(View.GONE);
                    }
                    swip.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    swip.setRefreshing(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swip.setRefreshing(false);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The match type is sent with the id, so the same match id can return different
                // contests per type.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("mid", MyLiveGameDetails.Mid);
                headers.put("type", MyLiveGameDetails.Match);
                headers.put("uid", uid);
                return headers;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(str);
    }

    /**
     * Posts the given match id, match type and user id and reads the "count" array to set Noof and
     * the My Contests and My Teams tab titles.
     */
    private void getcount(final String mid) {
        StringRequest str = new StringRequest(Request.Method.POST, get_count, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray ja = obj.getJSONArray("count");
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);

                        String Contest = jo.getString("contest").trim();
                        String Team_no = jo.getString("team").trim();
                        // A team count of "0" or "" sets Noof to 0 and leaves the My Teams title
                        // as it was; "2" sets the title to "My Teams(2)" and Noof to 1. With
                        // several entries the last one decides Noof.
                        if (Team_no.equalsIgnoreCase("0") || Team_no.isEmpty()) {
                            Noof = 0;

                        } else {
                            // Writes into the static tab layout of MyLiveGameDetails by index, 2
                            // for teams and 1 for contests; an exception thrown here is handled by
                            // the catch below.
                            MyLiveGameDetails.tabLayout.getTabAt(2).setText("My Teams(" + Team_no + ")");
                            Noof = 1;
                        }

                        // A contest count of "0" or "" leaves the My Contests title unchanged, so
                        // a title set by an earlier response is not reset.
                        if (!Contest.equalsIgnoreCase("0") && !Contest.isEmpty()) {
                            MyLiveGameDetails.tabLayout.getTabAt(1).setText("My Contests(" + Contest + ")");
                        }
                    }
                    swip.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    swip.setRefreshing(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swip.setRefreshing(false);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("mid", mid);
                headers.put("type", MyLiveGameDetails.Match);
                // Re-reads the user id from shared preferences at send time instead of using the
                // cached uid field.
                headers.put("uid", SaveSharedPreference.getUserId(getActivity()));
                return headers;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(str);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getcount(MyLiveGameDetails.Mid);
        getmatech();
        getbals();
    }

    /**
     * Binds a list of Game items to contest cards; with a null or empty list it shows one
     * placeholder row instead.
     */
    public class ContestAdapter1 extends RecyclerView.Adapter<BaseViewHolder> {
        private static final String TAG = "SportAdapter";
        private ArrayList<Game> mSportList;
        public static final int VIEW_TYPE_EMPTY = 0;
        public static final int VIEW_TYPE_NORMAL = 1;
        Context mcontext;

        /**
         * Keeps the caller's list reference, so addItems appends to the same list object the
         * caller passed in.
         */
        public ContestAdapter1(ArrayList<Game> imageList, Context context) {
            mSportList = imageList;
            mcontext = context;
        }

        /**
         * Holds the views of one contest card and wires its tooltip, card and join-button taps.
         */
        public class ViewHolder extends BaseViewHolder {
            TextView join, spots, total, price, txtentry, per, fees, txtfee, txtbonus, txtc;
            ProgressBar prog;
            CardView cardView;
            LinearLayout lay;


            public ViewHolder(View itemView) {
                super(itemView);
                join = (TextView) itemView.findViewById(R.id.CON_tjoin);
                spots = (TextView) itemView.findViewById(R.id.CON_size);
                total = (TextView) itemView.findViewById(R.id.CON_tp);
                price = (TextView) itemView.findViewById(R.id.CON_fp);
                txtentry = (TextView) itemView.findViewById(R.id.CON_entry);
                per = (TextView) itemView.findViewById(R.id.CON_jp);
                fees = (TextView) itemView.findViewById(R.id.CON_fee);
                prog = (ProgressBar) itemView.findViewById(R.id.CON_prog);
                txtfee = (TextView) itemView.findViewById(R.id.CON_op);
                txtbonus = (TextView) itemView.findViewById(R.id.joinbonus);
                cardView = (CardView) itemView.findViewById(R.id.carview_const);
                lay = (LinearLayout) itemView.findViewById(R.id.lay_ppol);
                txtc = (TextView) itemView.findViewById(R.id.txtc);
            }

            @Override
            public void onBind(int position) {
                super.onBind(position);

                // The Game at this position supplies every text, size and visibility set below.
                final Game mSport = mSportList.get(position);
                join.setText(mSport.getTotaljoin() + " Spots left");
                total.setText(mSport.getTotalPrice());
                // Either 14 for practice contests or 18 for paid ones, as set in getmatech.
                total.setTextSize(mSport.getFontsize());
                price.setText(mSport.getFirstPrice());

                txtentry.setText(mSport.getEntry());
                per.setText(mSport.getJoinPercentage() + "%");
                txtbonus.setVisibility(mSport.getBonusApp());
                txtbonus.setText("Bonus " + mSport.getBonus_point() + "%");
                // joinp must be a whole-number string such as "45"; the bar shows it directly as
                // its progress value.
                prog.setProgress(Integer.parseInt(mSport.getJoinPercentage()));
                fees.setText(mSport.getJoinFees());
                txtfee.setText(mSport.getJoinFees());
                spots.setText(mSport.getTotalSpots() + " Spots");

                txtc.setVisibility(mSport.getAnnounce());

                // isadded hides this row for practice contests, which have no prize amounts.
                lay.setVisibility(mSport.getIsadded());
                // Exactly one of fees and txtfee is visible, chosen from the "isjoin" value in
                // getmatech.
                fees.setVisibility(mSport.getJoinButton());
                txtfee.setVisibility(mSport.getTextGravity());

                txtc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The cast needs mcontext to be an Activity, which holds because getmatech
                        // passes getActivity(); the tooltip hides itself after 7000 ms.
                        ViewTooltip
                                .on((Activity) mcontext, txtc)
                                .autoHide(true, 7000)
                                .corner(30)
                                .color(Color.BLACK)
                                .position(ViewTooltip.Position.BOTTOM)
                                .text("Contest won't be cancelled even if all spots don't fill up")
                                .show();
                    }
                });

                // Opens the leaderboard and prize breakdown screen for this contest; the "st"
                // extra is always "up" from this screen, and launch exceptions are caught and
                // ignored.
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent in = new Intent(mcontext, LeaderBoard_PriceBreak.class);
                            in.putExtra("cid", mSport.getContestID());
                            in.putExtra("st", "up");
                            mcontext.startActivity(in);
                        } catch (Exception e) {
                        }
                    }
                });

                fees.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Noof reflects the last count response; 0 means the user has no team yet
                        // for this match.
                        if (Noof == 0) {
                            // no team yet: create one before joining
                            try {
                                Intent ii = new Intent(getActivity(), CreateTeam_AfterLogin.class);
                                ii.putExtra("mid", MyLiveGameDetails.Mid);
                                // Called on the enclosing fragment, so the result comes back to
                                // its onActivityResult with code 3.
                                startActivityForResult(ii, 3);
                            } catch (Exception e) {
                            }
                        } else {
                            // Totaljoin holds the spots left, so 0 or a negative value blocks
                            // joining with a toast.
                            if (Integer.parseInt(mSport.getTotaljoin()) <= 0) {
                                Toast.makeText(mcontext, "Sorry !! this contest already full. please join another one.", Toast.LENGTH_SHORT).show();
                            } else {
                                // Strips the rupee sign to get a plain amount: "₹25" gives "25",
                                // and the practice fee text "Join" is turned into "0".
                                String amt = mSport.getJoinFees().replace("" + '\u20B9', "");
                                if (amt.equalsIgnoreCase("Join")) {
                                    amt = "0";
                                }
                                // Passes the contest id, amount and bonus percentage to the
                                // balance screen; request code 111 brings control back to
                                // onActivityResult, which refreshes counts, contests and balance.
                                Intent ii = new Intent(mcontext, AddBalance.class);
                                ii.putExtra("cid", mSport.getContestID());
                                ii.putExtra("amt", amt);
                                ii.putExtra("bp", mSport.getBonus_point());
                                startActivityForResult(ii, 111);
                            }
                        }
                    }
                });

            }

            /**
             * Nothing to release, because onBind sets every view and listener again on each bind.
             */
            @Override
            protected void clear() {

            }
        }

        /**
         * Placeholder row, created only when the list is null or empty.
         */
        public class EmptyViewHolder extends BaseViewHolder {
            EmptyViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            protected void clear() {

            }

        }

        @Override
        public int getItemViewType(int position) {
            // The type depends on whether the list is null or empty, not on position, so a list
            // never mixes real rows and the placeholder.
            if (mSportList != null && mSportList.size() > 0) {
                return VIEW_TYPE_NORMAL;
            } else {
                return VIEW_TYPE_EMPTY;
            }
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
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.contests_adapter, parent, false));
                case VIEW_TYPE_EMPTY:
                default:
                    return new EmptyViewHolder(
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_empty, parent, false));
            }

        }


        @Override
        public int getItemCount() {
            // Returning 1 for an empty list yields exactly one row, which getItemViewType marks as
            // the placeholder type.
            if (mSportList != null && mSportList.size() > 0) {
                return mSportList.size();
            } else {
                return 1;
            }
        }

        /**
         * Appends and redraws the whole list; a list that was empty switches from the placeholder
         * to real rows.
         */
        public void addItems(ArrayList<Game> imageList2) {
            mSportList.addAll(imageList2);
            notifyDataSetChanged();
        }

    }

    /**
     * Posts the user id and writes total plus bonus into Home's static balance view; for total
     * "100.5" and bonus "20" it shows "₹120.50".
     */
    private void getbals() {
        StringRequest str = new StringRequest(Request.Method.POST, get_list, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray ja = obj.getJSONArray("data");
                    for (int j = 0; j < ja.length(); j++) {
                        JSONObject jo1 = ja.getJSONObject(j);
                        double toatl = Double.parseDouble(jo1.getString("total"));
                        double bonus = Double.parseDouble(jo1.getString("bonus"));
                        // Set once per array entry, so with several entries the last one is what
                        // stays shown.
                        Home.txtbal.setText(""+'\u20B9' + df.format(toatl + bonus));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Failures leave the balance text unchanged, and this request never touches the
            // refresh spinner.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Only the user id is sent, so the balance does not depend on the current match.
                headers.put("uid", uid);
                return headers;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(str);
    }

}
