/*
 * Shows a user's fantasy teams as RecyclerView rows, or a single placeholder row when the list is
 * null or empty. Each row's ViewHolder shows a summary of one Game. Tapping the card opens a
 * full-screen popup and points the adapter's shared slot-view fields at that popup's views. It
 * then calls getplayer, which posts the team id and the stored user id and, on the network
 * response, sorts players by role into those slots. The edit and copy icons open Edit_Team for
 * result with request code 3, so the context passed in must be an Activity for them to do
 * anything.
 */
package com.example.cricketgame.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cricketgame.utility.AppRequestQueue;
import com.example.cricketgame.Edit_Team;
import com.example.cricketgame.MyLiveGameDetails;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.Players;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holders extend BaseViewHolder and bind themselves through onBind, so onBindViewHolder only
 * forwards the position and the holder type chosen in onCreateViewHolder decides what is drawn.
 */
public class Team_Adapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final String TAG = "SportAdapter";
    /**
     * View type for the placeholder row; getItemViewType returns it whenever the list is null or
     * has no items.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    /**
     * Held by reference, not copied, so addItems appends into the caller's list and the caller
     * sees the added games.
     */
    private ArrayList<Game> mSportList;
    /**
     * Used to inflate the preview popup, show toasts, read the user's id and name from shared
     * preferences, queue requests, and as the Activity that starts Edit_Team.
     */
    Context mcontext;
    /**
     * These slot views belong to the adapter, not to a row. Each card click rebinds them to that
     * click's popup, and a player response meant for an older popup is dropped.
     */
    LinearLayout wklay1,batlay1,allay1,bowllay1;
    LinearLayout wklay2,batlay2,allay2,bowllay2;
    LinearLayout wklay3,batlay3,allay3,bowllay3;
    LinearLayout wklay4,batlay4,allay4,bowllay4;
    LinearLayout batlay5,bowllay5;
    LinearLayout batlay6,bowllay6;


    /**
     * Slot counts per role: wicket-keeper and all-rounder have four slots each, batsman and bowler
     * have six each; players past these counts in a response are not shown.
     */
    ImageView wkimg1,batimg1,alimg1,bowlimg1;
    ImageView wkimg2,batimg2,alimg2,bowlimg2;
    ImageView wkimg3,batimg3,alimg3,bowlimg3;
    ImageView wkimg4,batimg4,alimg4,bowlimg4;
    ImageView batimg5,bowlimg5;
    ImageView batimg6,bowlimg6;

    TextView wknm1,batnm1,alnm1,bowlnm1;
    TextView wknm2,batnm2,alnm2,bowlnm2;
    TextView wknm3,batnm3,alnm3,bowlnm3;
    TextView wknm4,batnm4,alnm4,bowlnm4;
    TextView batnm5,bowlnm5;
    TextView batnm6,bowlnm6;

    /**
     * Point labels, filled from each player's getPoints value in the same slot order as the names.
     */
    TextView wkpoint1,batpoint1,alpoint1,bowlpoint1;
    TextView wkpoint2,batpoint2,alpoint2,bowlpoint2;
    TextView wkpoint3,batpoint3,alpoint3,bowlpoint3;
    TextView wkpoint4,batpoint4,alpoint4,bowlpoint4;
    TextView batpoint5,bowlpoint5;
    TextView batpoint6,bowlpoint6;

    /**
     * Endpoint that getplayer posts the tid and uid form fields to; its reply is parsed as a JSON
     * object holding a "data" array of players.
     */
    String get_team = "https://fantasy-league.example/MobileApp/get_team_player_unisng_teamId.php";

    /**
     * Stored by setCallback; the interface's only method is onEmptyViewRetryClick.
     */
    private Callback mCallback;
        public Team_Adapter(ArrayList<Game> sportList,Context context) {
            this.mSportList = sportList;
            this.mcontext = context;
        }

        @Override
        public int getItemViewType(int position) {
            // One decision for the whole list: any non-empty list makes every position a normal
            // row, so both row types never appear together.
            if (mSportList != null && mSportList.size() > 0) {
                return VIEW_TYPE_NORMAL;
            } else {
                return VIEW_TYPE_EMPTY;
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any view type other than NORMAL, including EMPTY, falls through to the placeholder
            // layout.
            switch (viewType) {
                case Team_Adapter.VIEW_TYPE_NORMAL:
                    return new ViewHolder(
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.team_adapter, parent, false));
                case Team_Adapter.VIEW_TYPE_EMPTY:
                default:
                    return new EmptyViewHolder(
                            LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.game_adapter_empty, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.onBind(position);
        }

        @Override
        public int getItemCount() {
            // The placeholder needs a row to exist, so an empty list still reports one item. For
            // example, 0 games gives count 1 with type EMPTY, and 3 games gives count 3 with type
            // NORMAL.
            if (mSportList != null && mSportList.size() > 0) {
                return mSportList.size();
            } else {
                return 1;
            }
        }

        /**
         * New games go after the existing ones, and the full list is redrawn because
         * notifyDataSetChanged does not report which positions changed.
         */
        public void addItems(ArrayList<Game> sportList) {
            mSportList.addAll(sportList);
            notifyDataSetChanged();
        }

        public void setCallback(Callback callback) {
            mCallback = callback;
        }

    // Loads the team's players and fills the preview slots grouped by role.
    private void getplayer(final String tid) {
        // The request is asynchronous and its response is handled later, so every slot field must
        // already point at the open popup before this is called. The card click assigns them first
        // for that reason.
        // The popup this request fills; a popup opened later points the slot fields at itself.
        final TextView popup = wknm1;
        // Volley sends the map from getParams below as the POST form body, and the two listeners
        // run later with the reply or the failure.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_team,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (popup != wknm1) {
                    return;   // a newer popup is showing another team
                }
                try {
                    // Each element of "data" must hold the string keys type, pid, pnm, img, cr and
                    // teamnm. A missing key throws before any slot is touched, because all four
                    // lists are built before the slot loops start.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    ArrayList<Players> List_wk = new ArrayList<>();
                    ArrayList<Players> List_bat = new ArrayList<>();
                    ArrayList<Players> List_AL = new ArrayList<>();
                    ArrayList<Players> List_bowl = new ArrayList<Players>();

                    // Prints the raw player array to standard output.
                    System.out.println("********BOWL*******" + jsonArray);

                    // The type is matched without regard to case, so "wk" and "WK" both count as
                    // keepers. An entry whose type is none of WK, AR, BOWL or BAT is skipped.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Players players;
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        String type = jsonObject1.getString("type");
                        if (type.equalsIgnoreCase("WK")) {
                            // Spaces in the image path become %20 so Picasso receives a valid URL,
                            // e.g. "my pic.png" becomes "my%20pic.png". The constructor arguments
                            // are pid, name, image, type, cr and team name, in that order.
                            players = new Players(jsonObject1.getString("pid"), jsonObject1.getString("pnm"), jsonObject1.getString("img").replace(" ", "%20"), jsonObject1.getString("type"), jsonObject1.getString("cr"),jsonObject1.getString("teamnm"));
                            List_wk.add(players);
                        }
                        if (type.equalsIgnoreCase("AR")) {
                            players = new Players(jsonObject1.getString("pid"), jsonObject1.getString("pnm"), jsonObject1.getString("img").replace(" ", "%20"), jsonObject1.getString("type"), jsonObject1.getString("cr"),jsonObject1.getString("teamnm"));
                            List_AL.add(players);
                        }
                        if (type.equalsIgnoreCase("BOWL")) {
                            players = new Players(jsonObject1.getString("pid"), jsonObject1.getString("pnm"), jsonObject1.getString("img").replace(" ", "%20"), jsonObject1.getString("type"), jsonObject1.getString("cr"),jsonObject1.getString("teamnm"));
                            List_bowl.add(players);
                        }
                        if (type.equalsIgnoreCase("BAT")) {
                            players = new Players(jsonObject1.getString("pid"), jsonObject1.getString("pnm"), jsonObject1.getString("img").replace(" ", "%20"), jsonObject1.getString("type"), jsonObject1.getString("cr"),jsonObject1.getString("teamnm"));
                            List_bat.add(players);
                        }
                    }
                    // List index j fills slot j+1. For example, five keepers fill slots 1 to 4 and
                    // the fifth is dropped. Slots are only made visible here and are never hidden,
                    // so the layout's default visibility applies to any unfilled slot.
                    for (int j = 0; j < List_wk.size(); j++) {
                        Players players = List_wk.get(j);
                        if (j == 0) {
                            wklay1.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(wkimg1);
                            wknm1.setText(players.getPNM());
                            wkpoint1.setText(players.getPoints());
                            // Players whose team equals the static MyLiveGameDetails.Team1 get
                            // black text on the white background. Players from the other side keep
                            // the layout's own name styling.
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                wknm1.setTextColor(Color.BLACK);
                                wknm1.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                        if (j == 1) {
                            wklay2.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(wkimg2);
                            wknm2.setText(players.getPNM());
                            wkpoint2.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                wknm2.setTextColor(Color.BLACK);
                                wknm2.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                        if (j == 2) {
                            wklay3.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(wkimg3);
                            wknm3.setText(players.getPNM());
                            wkpoint3.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                wknm3.setTextColor(Color.BLACK);
                                wknm3.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                        if (j == 3) {
                            wklay4.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(wkimg4);
                            wknm4.setText(players.getPNM());
                            wkpoint4.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                wknm4.setTextColor(Color.BLACK);
                                wknm4.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                    }

                    // All-rounders ("AR") go into the al slots, up to four, with the same
                    // slot-per-index rule and Team1 styling as the keepers.
                    for (int j = 0; j < List_AL.size(); j++) {
                        Players players = List_AL.get(j);
                        if (j == 0) {
                            allay1.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(alimg1);
                            alnm1.setText(players.getPNM());
                            alpoint1.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                alnm1.setTextColor(Color.BLACK);
                                alnm1.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                        if (j == 1) {
                            allay2.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(alimg2);
                            alnm2.setText(players.getPNM());
                            alpoint2.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                alnm2.setTextColor(Color.BLACK);
                                alnm2.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                        if (j == 2) {
                            allay3.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(alimg3);
                            alnm3.setText(players.getPNM());
                            alpoint3.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                alnm3.setTextColor(Color.BLACK);
                                alnm3.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                        if (j == 3) {
                            allay4.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(alimg4);
                            alnm4.setText(players.getPNM());
                            alpoint4.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                alnm4.setTextColor(Color.BLACK);
                                alnm4.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                    }
                    // Batsmen fill up to six slots. Indexes 4 and 5 use the fifth and sixth slots
                    // that only the bat and bowl roles have.
                    for (int j = 0; j < List_bat.size(); j++) {
                        Players players = List_bat.get(j);
                        if (j == 0) {
                            batlay1.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(batimg1);
                            batnm1.setText(players.getPNM());
                            batpoint1.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                batnm1.setTextColor(Color.BLACK);
                                batnm1.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                        if (j == 1) {
                            batlay2.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(batimg2);
                            batnm2.setText(players.getPNM());
                            batpoint2.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                batnm2.setTextColor(Color.BLACK);
                                batnm2.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                        if (j == 2) {
                            batlay3.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(batimg3);
                            batnm3.setText(players.getPNM());
                            batpoint3.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                batnm3.setTextColor(Color.BLACK);
                                batnm3.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                        if (j == 3) {
                            batlay4.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(batimg4);
                            batnm4.setText(players.getPNM());
                            batpoint4.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                batnm4.setTextColor(Color.BLACK);
                                batnm4.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                        if (j == 4) {
                            batlay5.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(batimg5);
                            batnm5.setText(players.getPNM());
                            batpoint5.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                batnm5.setTextColor(Color.BLACK);
                                batnm5.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                        if (j == 5) {
                            batlay6.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(batimg6);
                            batnm6.setText(players.getPNM());
                            batpoint6.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                batnm6.setTextColor(Color.BLACK);
                                batnm6.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                    }

                    // Bowlers fill up to six slots in the same way as batsmen.
                    for (int j = 0; j < List_bowl.size(); j++) {
                        Players players = List_bowl.get(j);
                        if (j == 0) {
                            bowllay1.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(bowlimg1);
                            bowlnm1.setText(players.getPNM());
                            bowlpoint1.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                bowlnm1.setTextColor(Color.BLACK);
                                bowlnm1.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                        if (j == 1) {
                            bowllay2.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(bowlimg2);
                            bowlnm2.setText(players.getPNM());
                            bowlpoint2.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                bowlnm2.setTextColor(Color.BLACK);
                                bowlnm2.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                        if (j == 2) {
                            bowllay3.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(bowlimg3);
                            bowlnm3.setText(players.getPNM());
                            bowlpoint3.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                bowlnm3.setTextColor(Color.BLACK);
                                bowlnm3.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                        if (j == 3) {
                            bowllay4.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(bowlimg4);
                            bowlnm4.setText(players.getPNM());
                            bowlpoint4.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                bowlnm4.setTextColor(Color.BLACK);
                                bowlnm4.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                        if (j == 4) {
                            bowllay5.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(bowlimg5);
                            bowlnm5.setText(players.getPNM());
                            bowlpoint5.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                bowlnm5.setTextColor(Color.BLACK);
                                bowlnm5.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                        if (j == 5) {
                            bowllay6.setVisibility(View.VISIBLE);
                            Picasso.get().load(players.getPimg()).fit().into(bowlimg6);
                            bowlnm6.setText(players.getPNM());
                            bowlpoint6.setText(players.getPoints());
                            if(MyLiveGameDetails.Team1.equals(players.getTeam())){
                                bowlnm6.setTextColor(Color.BLACK);
                                bowlnm6.setBackgroundResource(R.drawable.editback_team_white);
                            }
                        }
                    }

                } catch (Exception e) {
                    // A parse error or a failure while filling slots is printed and the popup
                    // stays as it is. Slots filled before the failure keep their values.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server failure shows Volley's error message as a short toast. This
                // listener does not check which popup is open.
                Toast.makeText(mcontext, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The form body is the team id passed in plus the logged-in user id read from
                // shared preferences through mcontext.
                Map<String, String> params = new HashMap<>();
                params.put("tid", tid);
                params.put("uid", SaveSharedPreference.getUserId(mcontext));
                return params;
            }
        };

        // The request goes on the queue that AppRequestQueue supplies for this context rather than
        // on a new queue per call.
        RequestQueue requestQueue = AppRequestQueue.get(mcontext);
        requestQueue.add(stringRequest);
    }



        /**
         * Looks up its row views once in the constructor and sets texts, images and click
         * listeners on each onBind. The listeners capture the Game for that bind.
         */
        public class ViewHolder extends BaseViewHolder {
            TextView title,team1,team2,t1c,t2c,cnm,vnm,wk,bat,bowl,ar;
            ImageView img1,img2,copyt,edit;
            CardView cardView;
            public ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.TM_nm);
                team1 = itemView.findViewById(R.id.TM_nm1);
                t1c = itemView.findViewById(R.id.TM_c1);
                team2 = itemView.findViewById(R.id.TM_nm2);
                t2c = itemView.findViewById(R.id.TM_c2);
                img1 = itemView.findViewById(R.id.TM_cimg);
                img2 = itemView.findViewById(R.id.TM_vimg);
                copyt = itemView.findViewById(R.id.copy_team);
                // The copy and edit icons are made visible for every normal row, whatever the
                // layout's default visibility is.
                copyt.setVisibility(View.VISIBLE);
                edit = itemView.findViewById(R.id.edit_team);
                edit.setVisibility(View.VISIBLE);

                cnm = itemView.findViewById(R.id.TM_cnm);
                vnm = itemView.findViewById(R.id.TM_vnm);
                wk = itemView.findViewById(R.id.TM_wk);
                bowl = itemView.findViewById(R.id.TM_bowl);
                bat = itemView.findViewById(R.id.TM_bat);
                ar = itemView.findViewById(R.id.TM_ar);

                cardView = itemView.findViewById(R.id.teamcard);

            }
            @Override
            public void onBind(int position) {
                super.onBind(position);
                // Only normal rows are bound here, and they exist only for a non-empty list, so
                // position is always a valid index into mSportList.
                final Game mSport = mSportList.get(position);

                // The title joins the stored user name with the team name in parentheses, e.g.
                // "user1(Team A)".
                title.setText(SaveSharedPreference.getUserName(mcontext) + "(" + mSport.getTeamName()+")");
                team1.setText(mSport.getTeamOneName());
                team2.setText(mSport.getTeamTwoName());
                t1c.setText(mSport.getFTeamCount());
                t2c.setText(mSport.getSTeamCount());
                cnm.setText(mSport.getCaptainNm());
                vnm.setText(mSport.getVoiceCNm());

                // Role counts are shown with a role prefix, e.g. "WK 1" or "BAT 4".
                wk.setText("WK " + mSport.getWkNo());
                bowl.setText("BOWL " + mSport.getBowlNo());
                ar.setText("AR " + mSport.getArNo());
                bat.setText("BAT " + mSport.getBatNo());

                // Captain and vice-captain images use fit(), so Picasso scales each image to its
                // ImageView's measured size.
                Picasso.get().load(mSport.getCaptainImg()).fit().into(img1);
                Picasso.get().load(mSport.getVoiceCImg()).fit().into(img2);

                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            LayoutInflater layoutInflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // The preview layout is inflated without a parent. The popup fills the
                            // screen, and its last argument true makes it focusable, so it takes
                            // touches and the back key until dismissed.
                            View popupCustomView = layoutInflater.inflate(R.layout.activity_team_preview, null);
                            final PopupWindow popupWindow = new PopupWindow(popupCustomView, ListPopupWindow.MATCH_PARENT, ListPopupWindow.MATCH_PARENT, true);
                            // Shown centred in the window of the tapped card.
                            popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

                            // Every slot field is looked up in this popup's own view. If an id is
                            // missing from activity_team_preview, its field becomes null, and
                            // filling that slot later throws inside the response's try block.
                            wklay1 = popupCustomView.findViewById(R.id.wklay1);
                            wklay2 = popupCustomView.findViewById(R.id.wklay2);
                            wklay3 = popupCustomView.findViewById(R.id.wklay3);
                            wklay4 = popupCustomView.findViewById(R.id.wklay4);

                            batlay1 = popupCustomView.findViewById(R.id.batlay1);
                            batlay2 = popupCustomView.findViewById(R.id.batlay2);
                            batlay3 = popupCustomView.findViewById(R.id.batlay3);
                            batlay4 = popupCustomView.findViewById(R.id.batlay4);
                            batlay5 = popupCustomView.findViewById(R.id.batlay5);
                            batlay6 = popupCustomView.findViewById(R.id.batlay6);

                            allay1 = popupCustomView.findViewById(R.id.allay1);
                            allay2 = popupCustomView.findViewById(R.id.allay2);
                            allay3 = popupCustomView.findViewById(R.id.allay3);
                            allay4 = popupCustomView.findViewById(R.id.allay4);

                            bowllay1 = popupCustomView.findViewById(R.id.bowllay1);
                            bowllay2 = popupCustomView.findViewById(R.id.bowllay2);
                            bowllay3 = popupCustomView.findViewById(R.id.bowllay3);
                            bowllay4 = popupCustomView.findViewById(R.id.bowllay4);
                            bowllay5 = popupCustomView.findViewById(R.id.bowllay5);
                            bowllay6 = popupCustomView.findViewById(R.id.bowllay6);

                            wkimg1 = popupCustomView.findViewById(R.id.wkplimg1);
                            wkimg2 = popupCustomView.findViewById(R.id.wkplimg2);
                            wkimg3 = popupCustomView.findViewById(R.id.wkplimg3);
                            wkimg4 = popupCustomView.findViewById(R.id.wkplimg4);

                            batimg1 = popupCustomView.findViewById(R.id.batplimg1);
                            batimg2 = popupCustomView.findViewById(R.id.batplimg2);
                            batimg3 = popupCustomView.findViewById(R.id.batplimg3);
                            batimg4 = popupCustomView.findViewById(R.id.batplimg4);
                            batimg5 = popupCustomView.findViewById(R.id.batplimg5);
                            batimg6 = popupCustomView.findViewById(R.id.batplimg6);

                            alimg1 = popupCustomView.findViewById(R.id.alplimg1);
                            alimg2 = popupCustomView.findViewById(R.id.alplimg2);
                            alimg3 = popupCustomView.findViewById(R.id.alplimg3);
                            alimg4 = popupCustomView.findViewById(R.id.alplimg4);

                            bowlimg1 = popupCustomView.findViewById(R.id.bowlplimg1);
                            bowlimg2 = popupCustomView.findViewById(R.id.bowlplimg2);
                            bowlimg3 = popupCustomView.findViewById(R.id.bowlplimg3);
                            bowlimg4 = popupCustomView.findViewById(R.id.bowlplimg4);
                            bowlimg5 = popupCustomView.findViewById(R.id.bowlplimg5);
                            bowlimg6 = popupCustomView.findViewById(R.id.bowlplimg6);

                            wknm1 = popupCustomView.findViewById(R.id.wkplnm1);
                            wknm2 = popupCustomView.findViewById(R.id.wkplnm2);
                            wknm3 = popupCustomView.findViewById(R.id.wkplnm3);
                            wknm4 = popupCustomView.findViewById(R.id.wkplnm4);

                            batnm1 = popupCustomView.findViewById(R.id.batplnm1);
                            batnm2 = popupCustomView.findViewById(R.id.batplnm2);
                            batnm3 = popupCustomView.findViewById(R.id.batplnm3);
                            batnm4 = popupCustomView.findViewById(R.id.batplnm4);
                            batnm5 = popupCustomView.findViewById(R.id.batplnm5);
                            batnm6 = popupCustomView.findViewById(R.id.batplnm6);

                            alnm1 = popupCustomView.findViewById(R.id.alplnm1);
                            alnm2 = popupCustomView.findViewById(R.id.alplnm2);
                            alnm3 = popupCustomView.findViewById(R.id.alplnm3);
                            alnm4 = popupCustomView.findViewById(R.id.alplnm4);

                            bowlnm1 = popupCustomView.findViewById(R.id.bowlplnm1);
                            bowlnm2 = popupCustomView.findViewById(R.id.bowlplnm2);
                            bowlnm3 = popupCustomView.findViewById(R.id.bowlplnm3);
                            bowlnm4 = popupCustomView.findViewById(R.id.bowlplnm4);
                            bowlnm5 = popupCustomView.findViewById(R.id.bowlplnm5);
                            bowlnm6 = popupCustomView.findViewById(R.id.bowlplnm6);

                            wkpoint1 = popupCustomView.findViewById(R.id.wkplpoints1);
                            wkpoint2 = popupCustomView.findViewById(R.id.wkplpoints2);
                            wkpoint3 = popupCustomView.findViewById(R.id.wkplpoints3);
                            wkpoint4 = popupCustomView.findViewById(R.id.wkplpoints4);

                            batpoint1 = popupCustomView.findViewById(R.id.batplpoint1);
                            batpoint2 = popupCustomView.findViewById(R.id.batplpoint2);
                            batpoint3 = popupCustomView.findViewById(R.id.batplpoint3);
                            batpoint4 = popupCustomView.findViewById(R.id.batplpoint4);
                            batpoint5 = popupCustomView.findViewById(R.id.batplpoint5);
                            batpoint6 = popupCustomView.findViewById(R.id.batplpoint6);

                            alpoint1 = popupCustomView.findViewById(R.id.alplpoint1);
                            alpoint2 = popupCustomView.findViewById(R.id.alplpoint2);
                            alpoint3 = popupCustomView.findViewById(R.id.alplpoint3);
                            alpoint4 = popupCustomView.findViewById(R.id.alplpoint4);

                            bowlpoint1 = popupCustomView.findViewById(R.id.bowlplpoints1);
                            bowlpoint2 = popupCustomView.findViewById(R.id.bowlplpoint2);
                            bowlpoint3 = popupCustomView.findViewById(R.id.bowlplpoint3);
                            bowlpoint4 = popupCustomView.findViewById(R.id.bowlplpoint4);
                            bowlpoint5 = popupCustomView.findViewById(R.id.bowlplpoint5);
                            bowlpoint6 = popupCustomView.findViewById(R.id.bowlplpoint6);

                            // Called only after all slot fields point at this popup. getplayer
                            // records wknm1 as the marker for this popup at the moment of the
                            // call.
                            getplayer(mSport.getTeamID());

                            // The listener holds this click's popupWindow, so the button closes
                            // only the popup it was inflated with.
                            ImageButton closeteam = popupCustomView.findViewById(R.id.closeteam);
                            closeteam.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popupWindow.dismiss();
                                }
                            });

                        }catch (Exception e){}
                    }
                });

                // Opens Edit_Team with the team id, match id and "for" set to "edit". The result
                // comes back to the Activity's onActivityResult with request code 3. If mcontext
                // is not an Activity, the cast throws, the exception is caught, and nothing opens.
                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(mcontext, Edit_Team.class);
                            intent.putExtra("tid", mSport.getTeamID());
                            intent.putExtra("mid", mSport.getMatchID());
                            intent.putExtra("for", "edit");
                            Activity activity = (Activity) mcontext;
                            activity.startActivityForResult(intent, 3);
                        }catch (Exception e){}
                    }
                });

                // Same launch as edit, with the same ids and request code, but "for" is set to
                // "copy" so Edit_Team can tell the two cases apart.
                copyt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(mcontext, Edit_Team.class);
                            intent.putExtra("tid", mSport.getTeamID());
                            intent.putExtra("mid", mSport.getMatchID());
                            intent.putExtra("for", "copy");
                            Activity activity = (Activity) mcontext;
                            activity.startActivityForResult(intent, 3);
                        }catch (Exception e){}
                    }
                });

            }

            /**
             * The row keeps no state to reset between binds.
             */
            @Override
            protected void clear() {

            }
        }

        /**
         * Placeholder holder inflated from game_adapter_empty. It binds no data beyond what
         * BaseViewHolder does.
         */
        public class EmptyViewHolder extends BaseViewHolder {

            EmptyViewHolder(View itemView) {
                super(itemView);

            }

            @Override
            protected void clear() {

            }
        }

        /**
         * Contract a caller can register through setCallback.
         */
        public interface Callback {
            void onEmptyViewRetryClick();
        }

    }
