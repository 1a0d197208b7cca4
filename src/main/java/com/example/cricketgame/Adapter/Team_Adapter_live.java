/*
 * Shows a user's joined teams for one match as RecyclerView cards and, on a card tap, opens a
 * full-screen popup that lists that team's players by role. The adapter serves a single
 * empty-state row when its list is null or empty, and one card per Game otherwise. A card tap
 * inflates the preview layout, points the adapter's shared slot fields at the new popup's views,
 * then calls getplayer, which posts the team and user ids and fills the slots from the JSON reply.
 * The match id, match status and first team name come from static fields of
 * MyJoinTeams_SingleMatch, and tapping a filled player slot opens SinglePlayerScoreCard for that
 * player.
 */
package com.example.cricketgame.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.cricketgame.MyJoinTeams_SingleMatch;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.Players;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.example.cricketgame.SinglePlayerScoreCard;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rows come from the Game list given to the constructor. The view type chosen for each position
 * decides whether a ViewHolder or an EmptyViewHolder is created. The popup slot fields below are
 * written by a card tap and read later by the response callback in getplayer, so the two steps
 * share state through the adapter instance.
 */
public class Team_Adapter_live extends RecyclerView.Adapter<BaseViewHolder> {
    private static final String TAG = "SportAdapter";
    /**
     * The backing rows, held by reference from the constructor. addItems appends to this same
     * list. When it is null or empty, both getItemCount and getItemViewType fall back to a single
     * placeholder row.
     */
    private ArrayList<Game> mSportList;
    /**
     * Used for the saved user name and id, the layout inflater, drawables, toasts and activity
     * launches. The response callback also uses it after the network reply arrives, so it is read
     * well after the tap that started the request.
     */
    Context mcontext;
    /**
     * The endpoint getplayer posts tid and uid to. The reply is parsed as a JSON object whose data
     * array holds one player row per entry.
     */
    String get_team="https://app.example/MobileApp/get_team_player_unisng_teamId_live.php";
    /**
     * Returned by getItemViewType for every position when there are no games. onCreateViewHolder
     * sends this value, and any value other than VIEW_TYPE_NORMAL, to EmptyViewHolder.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    /**
     * Used for every position once the list holds at least one Game, so data rows and the
     * placeholder never appear together.
     */
    public static final int VIEW_TYPE_NORMAL = 1;

    /**
     * These popup views are adapter fields, not holder fields. Each card tap points them at the
     * newest popup, and getplayer drops a response meant for an older one. The slots are four WK,
     * six BAT, four AR and six BOWL.
     */
    TextView wknm1,wknm2,wknm3,wknm4,batnm1,batnm2,batnm3,batnm4,batnm5,batnm6,alnm1,alnm2,alnm3,alnm4,bowlnm1,bowlnm2,bowlnm3,bowlnm4,bowlnm5,bowlnm6;
    /**
     * Player photo slots, ordered the same way as the name slots above. Picasso fills each one
     * with fit(), so the image is resized to the bounds of its view.
     */
    ImageView wkimg1,wkimg2,wkimg3,wkimg4,batimg1,batimg2,batimg3,batimg4,batimg5,batimg6,alimg1,alimg2,alimg3,alimg4,bowlimg1,bowlimg2,bowlimg3,bowlimg4,bowlimg5,bowlimg6;
    /**
     * Captain badge slots. Each badge receives its row's cnm text and is either shown or removed
     * from the layout according to that row's captain flag.
     */
    TextView wkc1,wkc2,wkc3,wkc4,batc1,batc2,batc3,batc4,batc5,batc6,alc1,alc2,alc3,alc4,bowc1,bowc2,bowc3,bowc4,bowc5,bowc6;

    /**
     * Row containers, one for each player slot. getplayer only ever sets them to VISIBLE, and it
     * gives each filled one a tap listener that opens the score card.
     */
    LinearLayout wklay1,wklay2,wklay3,wklay4,batlay1,batlay2,batlay3,batlay4,batlay5,batlay6,allay1,allay2,allay3,allay4,bowllay1,bowllay2,bowllay3,bowllay4,bowllay5,bowllay6;

    /**
     * Per-player points text for each slot, filled from Players.getPoints() in the same slot order
     * as the names.
     */
    TextView wkpoint1,wkpoint2,wkpoint3,wkpoint4,batpoint1,batpoint2,batpoint3,batpoint4,batpoint5,batpoint6,alpoint1,alpoint2,alpoint3,alpoint4,bowlpoint1,bowlpoint2,bowlpoint3,bowlpoint4,bowlpoint5,bowlpoint6;
    /**
     * The team total line. A card tap makes it visible, and every parsed row overwrites its text,
     * so the value from the last row in the reply is the one that stays.
     */
    TextView txttotalpoints;
    /**
     * Holds the listener stored by setCallback. Callback declares one method,
     * onEmptyViewRetryClick.
     */
    private Callback mCallback;


    /**
     * Keeps the caller's list itself, not a copy. Later changes the caller makes to it appear once
     * a notify call redraws the rows.
     */
    public Team_Adapter_live(ArrayList<Game> mSportList, Context mcontext) {
        this.mSportList = mSportList;
        this.mcontext = mcontext;
    }

    /**
     * Replaces any earlier callback. Passing null clears it.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // All binding is delegated to the holder, so each holder type decides for itself what a
        // given position shows.
        holder.onBind(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType comes from getItemViewType. Inflating with attachToRoot set to false lets
        // RecyclerView attach the view itself while still applying the parent's layout params to
        // the row's root.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                // Data rows use the team_adapter card layout, which ViewHolder's constructor looks
                // into by id.
                return new ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.team_adapter, parent, false));
            default:
                // Covers VIEW_TYPE_EMPTY and any unknown type, so no view type ever leaves this
                // method without a holder.
                return new EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_empty, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This uses the same null and size test as getItemCount, so the one placeholder position
        // counted there is always typed VIEW_TYPE_EMPTY.
        if (mSportList != null && mSportList.size() > 0) {
            return VIEW_TYPE_NORMAL;
        }
        return VIEW_TYPE_EMPTY;
    }

    @Override
    public int getItemCount() {
        // With three games this returns 3 and no placeholder appears. With zero games, or a null
        // list, it returns 1, reserving one row for the placeholder.
        if (mSportList != null && mSportList.size() > 0) {
            return mSportList.size();
        }
        return 1;
    }

    /**
     * Appends after the existing rows and then redraws every row. If the list was empty, the next
     * getItemViewType call returns normal, so the placeholder row gives way to the new cards.
     */
    public void addItems(ArrayList<Game> sportList) {
        mSportList.addAll(sportList);
        notifyDataSetChanged();
    }

    /**
     * Binds one Game into a team_adapter card and wires the card tap that opens the team preview
     * popup.
     */
    public class ViewHolder extends BaseViewHolder {
        ImageView img1,img2;
        TextView title,team1,team2;
        TextView wk,bat,bowl,ar;
        CardView cardView;
        TextView t1c,t2c;
        TextView cnm,vnm,c,vc;

        /**
         * Looks up each card view once per holder. The holder is reused for other positions, so
         * onBind has to set every value the card shows.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.TM_nm);
            team1 = (TextView) itemView.findViewById(R.id.TM_nm1);
            t1c = (TextView) itemView.findViewById(R.id.TM_c1);
            team2 = (TextView) itemView.findViewById(R.id.TM_nm2);
            t2c = (TextView) itemView.findViewById(R.id.TM_c2);
            img1 = (ImageView) itemView.findViewById(R.id.TM_cimg);
            img2 = (ImageView) itemView.findViewById(R.id.TM_vimg);
            cnm = itemView.findViewById(R.id.TM_cnm);
            vnm = itemView.findViewById(R.id.TM_vnm);
            wk = itemView.findViewById(R.id.TM_wk);
            bowl = itemView.findViewById(R.id.TM_bowl);
            bat = itemView.findViewById(R.id.TM_bat);
            ar = itemView.findViewById(R.id.TM_ar);
            // Only the card itself takes taps; the other views in the card are display-only.
            cardView=itemView.findViewById(R.id.teamcard);
            c = itemView.findViewById(R.id.team_capt);
            vc = itemView.findViewById(R.id.team_vcapt);
        }

        /**
         * This holder keeps no per-row state that would need resetting.
         */
        @Override
        protected void clear() {
        }

        public void onBind(int position) {
            super.onBind(position);
            // Reads the Game for this position. Only VIEW_TYPE_NORMAL holders reach this method,
            // and they exist only when the list is non-empty.
            Game sport = mSportList.get(position);
            // The title joins the saved user name with the team name in parentheses. For example,
            // user1 and T2 give user1(T2).
            title.setText(SaveSharedPreference.getUserName(mcontext)+"("+sport.getTeamName()+")");
            // Only the first column is used: it shows POINTS over the team total. The second label
            // and its value are set to empty on every bind, so a recycled card shows nothing
            // there.
            team1.setText("POINTS");
            team2.setText("");
            t1c.setText(sport.getTotalPoints());
            t2c.setText("");
            cnm.setText(sport.getCaptainNm());
            // The captain's name and the C badge share the Game's first colour and background
            // pair.
            cnm.setTextColor(sport.getTeamTextColor());
            cnm.setBackgroundResource(sport.getTeamBack());

            c.setTextColor(sport.getTeamTextColor());
            c.setBackgroundResource(sport.getTeamBack());

            // The vice-captain's name and the VC badge share the second colour and background
            // pair, so the two roles stay visually distinct on the card.
            vnm.setTextColor(sport.getTeamTextColor1());
            vnm.setBackgroundResource(sport.getTeamBack1());

            vc.setTextColor(sport.getTeamTextColor1());
            vc.setBackgroundResource(sport.getTeamBack1());

            vnm.setText(sport.getVoiceCNm());
            // Role counts show as a label plus a number. For example, a getWkNo() of 1 shows as WK
            // 1. String concatenation accepts whatever type each getter returns.
            wk.setText("WK "+sport.getWkNo());
            bowl.setText("BOWL "+sport.getBowlNo());
            ar.setText("AR "+sport.getArNo());
            bat.setText("BAT "+sport.getBatNo());
            // Picasso loads both photos asynchronously. fit() waits until the ImageView has been
            // measured before it resizes the image.
            Picasso.get().load(sport.getCaptainImg()).fit().into(img1);
            Picasso.get().load(sport.getVoiceCImg()).fit().into(img2);

            // A new listener is set on every bind and replaces the one from the card's earlier
            // position. The tap therefore always uses the Game captured by this bind.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The try wraps the whole popup setup. Any exception stops the remaining
                    // steps, including the first player request, and nothing is shown to the user.
                    try {
                        // The inflater comes from mcontext rather than from the card's own
                        // context. It builds the popup's content view.
                        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflated with a null root because the PopupWindow, not a parent view,
                        // owns this view. As a result, the layout's root layout params are not
                        // applied here.
                        View customView = inflater.inflate(R.layout.activity_team_preview, null);
                        // MATCH_PARENT on both axes plus focusable true make the popup cover the
                        // window and take touch and key input. The card list underneath cannot be
                        // tapped while it is up.
                        final PopupWindow popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                        // The popup is shown at the centre of the tapped card's window before any
                        // fields are bound. That order only matters to getplayer, which runs after
                        // every lookup below.
                        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

                        //Wk
                        wklay1 =customView. findViewById(R.id.wklay1);
                        wklay2 =customView. findViewById(R.id.wklay2);
                        wklay3 =customView. findViewById(R.id.wklay3);
                        wklay4 =customView. findViewById(R.id.wklay4);

                        txttotalpoints =customView. findViewById(R.id.txtttpoints);
                        // Made visible on each tap. Its text stays whatever the layout holds until
                        // a reply's first row sets the total.
                        txttotalpoints.setVisibility(View.VISIBLE);


                        //Bat

                        batlay1 =customView. findViewById(R.id.batlay1);
                        batlay2 =customView. findViewById(R.id.batlay2);
                        batlay3 =customView. findViewById(R.id.batlay3);
                        batlay4 =customView. findViewById(R.id.batlay4);
                        batlay5 =customView. findViewById(R.id.batlay5);
                        batlay6 =customView. findViewById(R.id.batlay6);

                        //All

                        allay1 =customView. findViewById(R.id.allay1);
                        allay2 =customView. findViewById(R.id.allay2);
                        allay3 =customView. findViewById(R.id.allay3);
                        allay4 =customView. findViewById(R.id.allay4);

                        //Bowl

                        bowllay1 =customView. findViewById(R.id.bowllay1);
                        bowllay2 =customView. findViewById(R.id.bowllay2);
                        bowllay3 =customView. findViewById(R.id.bowllay3);
                        bowllay4 =customView. findViewById(R.id.bowllay4);
                        bowllay5 =customView. findViewById(R.id.bowllay5);
                        bowllay6 =customView. findViewById(R.id.bowllay6);



                        //Img
                        wkimg1 =customView. findViewById(R.id.wkplimg1);
                        wkimg2 =customView. findViewById(R.id.wkplimg2);
                        wkimg3 =customView. findViewById(R.id.wkplimg3);
                        wkimg4 =customView. findViewById(R.id.wkplimg4);
                        batimg1 =customView. findViewById(R.id.batplimg1);
                        batimg2 =customView. findViewById(R.id.batplimg2);
                        batimg3 =customView. findViewById(R.id.batplimg3);
                        batimg4 =customView. findViewById(R.id.batplimg4);
                        batimg5 =customView. findViewById(R.id.batplimg5);
                        batimg6 =customView. findViewById(R.id.batplimg6);
                        alimg1 =customView. findViewById(R.id.alplimg1);
                        alimg2 =customView. findViewById(R.id.alplimg2);
                        alimg3 =customView. findViewById(R.id.alplimg3);
                        alimg4 =customView. findViewById(R.id.alplimg4);
                        bowlimg1 =customView. findViewById(R.id.bowlplimg1);
                        bowlimg2 =customView. findViewById(R.id.bowlplimg2);
                        bowlimg3 =customView. findViewById(R.id.bowlplimg3);
                        bowlimg4 =customView. findViewById(R.id.bowlplimg4);
                        bowlimg5 =customView. findViewById(R.id.bowlplimg5);
                        bowlimg6 =customView. findViewById(R.id.bowlplimg6);



                        //Name
                        wknm1 =customView. findViewById(R.id.wkplnm1);
                        wknm2 =customView. findViewById(R.id.wkplnm2);
                        wknm3 =customView. findViewById(R.id.wkplnm3);
                        wknm4 =customView. findViewById(R.id.wkplnm4);

                        //captain and vice
                        wkc1 = customView.findViewById(R.id.wkc1);
                        wkc2 = customView.findViewById(R.id.wkc2);
                        wkc3 = customView.findViewById(R.id.wkc3);
                        wkc4 = customView.findViewById(R.id.wkc4);
                        batc1 = customView.findViewById(R.id.batc1);
                        batc2 = customView.findViewById(R.id.batc2);
                        batc3 = customView.findViewById(R.id.batc3);
                        batc4 = customView.findViewById(R.id.batc4);
                        batc5 = customView.findViewById(R.id.batc5);
                        batc6 = customView.findViewById(R.id.batc6);
                        alc1 = customView.findViewById(R.id.alc1);
                        alc2 = customView.findViewById(R.id.alc2);
                        alc3 = customView.findViewById(R.id.alc3);
                        alc4 = customView.findViewById(R.id.alc4);
                        bowc1 = customView.findViewById(R.id.bowc1);
                        bowc2 = customView.findViewById(R.id.bowc2);
                        bowc3 = customView.findViewById(R.id.bowc3);
                        bowc4 = customView.findViewById(R.id.bowc4);
                        bowc5 = customView.findViewById(R.id.bowc5);
                        bowc6 = customView.findViewById(R.id.bowc6);




                        //Name

                        batnm1 =customView. findViewById(R.id.batplnm1);
                        batnm2 =customView. findViewById(R.id.batplnm2);
                        batnm3 =customView. findViewById(R.id.batplnm3);
                        batnm4 =customView. findViewById(R.id.batplnm4);
                        batnm5 =customView. findViewById(R.id.batplnm5);
                        batnm6 =customView. findViewById(R.id.batplnm6);

                        alnm1 =customView. findViewById(R.id.alplnm1);
                        alnm2 =customView. findViewById(R.id.alplnm2);
                        alnm3 =customView. findViewById(R.id.alplnm3);
                        alnm4 =customView. findViewById(R.id.alplnm4);

                        bowlnm1 =customView. findViewById(R.id.bowlplnm1);
                        bowlnm2 =customView. findViewById(R.id.bowlplnm2);
                        bowlnm3 =customView. findViewById(R.id.bowlplnm3);
                        bowlnm4 =customView. findViewById(R.id.bowlplnm4);
                        bowlnm5 =customView. findViewById(R.id.bowlplnm5);
                        bowlnm6 =customView. findViewById(R.id.bowlplnm6);

                         //Points




                        wkpoint1 =customView. findViewById(R.id.wkplpoints1);
                        wkpoint2 =customView. findViewById(R.id.wkplpoints2);
                        wkpoint3 =customView. findViewById(R.id.wkplpoints3);
                        wkpoint4 =customView. findViewById(R.id.wkplpoints4);

                        batpoint1 =customView. findViewById(R.id.batplpoint1);
                        batpoint2 =customView. findViewById(R.id.batplpoint2);
                        batpoint3 =customView. findViewById(R.id.batplpoint3);
                        batpoint4 =customView. findViewById(R.id.batplpoint4);
                        batpoint5 =customView. findViewById(R.id.batplpoint5);
                        batpoint6 =customView. findViewById(R.id.batplpoint6);

                        alpoint1 =customView. findViewById(R.id.alplpoint1);
                        alpoint2 =customView. findViewById(R.id.alplpoint2);
                        alpoint3 =customView. findViewById(R.id.alplpoint3);
                        alpoint4 =customView. findViewById(R.id.alplpoint4);

                        bowlpoint1 =customView. findViewById(R.id.bowlplpoints1);
                        bowlpoint2 =customView. findViewById(R.id.bowlplpoint2);
                        bowlpoint3 =customView. findViewById(R.id.bowlplpoint3);
                        bowlpoint4 =customView. findViewById(R.id.bowlplpoint4);
                        bowlpoint5 =customView. findViewById(R.id.bowlplpoint5);
                        bowlpoint6 =customView. findViewById(R.id.bowlplpoint6);


                        // The refresh button appears only when the static MatchStatus equals LIVE,
                        // ignoring case. Any other status sets it to GONE, which also removes its
                        // space from the layout.
                        ImageButton btn =customView. findViewById(R.id.team_refresh);
                        if (MyJoinTeams_SingleMatch.MatchStatus.equalsIgnoreCase("LIVE")){
                            btn.setVisibility(View.VISIBLE);
                        }else {
                            btn.setVisibility(View.GONE);
                        }
                        // The listener is attached even when the button is GONE. A GONE view
                        // receives no taps, so refresh can only happen during a live match.
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // getplayer only builds and queues a request. Its parsing runs
                                // later in the response callback, outside this try, so this catch
                                // only covers building and queueing.
                                try {
                                    // Refresh reruns the same request for this card's team. As
                                    // long as no newer popup has taken over the fields, the reply
                                    // rewrites this popup's slots in place.
                                    getplayer(sport.getTeamID());

                                }catch (Exception e){

                                }
                            }
                        });
                        // The first load runs only after every slot field above points at this
                        // popup, because getplayer captures wknm1 at the moment it is called.
                        getplayer(sport.getTeamID());



                        ImageButton imageButton=customView.findViewById(R.id.closeteam);
                        // Closing only dismisses the popup. A request still in flight is not
                        // cancelled, and its reply is handled by getplayer's own check.
                        imageButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismissing does not clear the adapter fields. They keep pointing
                                // at this popup's views until the next card tap reassigns them.
                                popupWindow.dismiss();
                            }
                        });
                    }catch (Exception e){

                    }

                }
            });


        }
    }
    /**
     * Posts the team id and saved user id to get_team, then lays the returned players out in the
     * open preview popup by role, in response order. The response writes to the popup views
     * whether or not the popup is still showing, unless a newer popup has taken them over.
     */
    private void getplayer(final String tid){
        // The popup this request fills; a popup opened later points the slot fields at itself.
        final TextView popup = wknm1;


        // A POST whose body comes from getParams below. Volley delivers both listeners on the main
        // thread by default, which is what lets them update views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_team,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A reference comparison. It succeeds only if no card tap has reassigned
                        // wknm1 since this request was made. For example: tap card A, then tap
                        // card B, then A's reply arrives and stops here.
                        if (popup != wknm1) {
                            return;   // a newer popup is showing another team
                        }

                        try {

                            // Any parse failure in this try jumps to the catch at the end. Slots
                            // filled before the failure keep their new values, and the slots after
                            // it keep their old ones.
                            JSONObject jsonObject = new JSONObject(response);
                            // getJSONArray throws if data is missing or is not an array, which
                            // skips all layout. An empty array parses without error and leaves
                            // every slot and the total unchanged.
                            JSONArray jsonArray=jsonObject.getJSONArray("data");
                            // Rows are first sorted into four role lists, and then each list is
                            // laid out, so slot order within a role follows the reply's order. For
                            // example, rows BAT, WK, BAT give batlist two entries for batlay1 and
                            // batlay2, and wklist one entry for wklay1.
                            final ArrayList<Players> wklist = new ArrayList<>();
                            final ArrayList<Players> batlist = new ArrayList<>();
                            final ArrayList<Players> alllist = new ArrayList<>();
                            final ArrayList<Players> bowlist = new ArrayList<>();

                            System.out.println("********BOWL*******" + jsonArray);
                            // Each row is processed in full before the next one. A row that throws
                            // ends the whole loop, so later rows are never sorted and none of the
                            // layout loops below run.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                // cnm, points, type and isplay are read for every row before the
                                // type test. A row missing any of them throws, even if its type
                                // would have been ignored.
                                String c = jsonObject1.getString("cnm");
                                String totalpoints = jsonObject1.getString("points");

                                // ".00" is appended to whatever string the row holds. Rows with
                                // points 10, 12 and then 15 leave the text as Total Points -
                                // 15.00, while a points value of 15.5 would show as 15.5.00.
                                txttotalpoints.setText("Total Points - "+totalpoints+".00");
                                String type = jsonObject1.getString("type");
                                String is = jsonObject1.getString("isplay");
                                // only "red" keeps the red marker, anything else gets the white one
                                int pdraw= R.drawable.ic_fiber_red;
                                if (is.equalsIgnoreCase("red")){
                                    pdraw= R.drawable.ic_fiber_red;
                                }else if (is.equalsIgnoreCase("green")){
                                    pdraw= R.drawable.ic_fiber_white;
                                }else {
                                    pdraw= R.drawable.ic_fiber_white;
                                }

                                // A row with a non-empty cnm gets View.VISIBLE and an empty cnm
                                // gets View.GONE, and getIsCaptain() is later passed straight to
                                // setVisibility on the badge. The starting value is always
                                // replaced by one of the two branches.
                                int iscaptain = View.VISIBLE;
                                if (!c.isEmpty()){
                                    iscaptain=View.VISIBLE;
                                }else {
                                    iscaptain=View.GONE;
                                }


                                // type is matched against WK, AR, BOWL and BAT, ignoring case. A
                                // row with any other type is read for its shared keys but goes
                                // into no list and appears nowhere.
                                if (type.equalsIgnoreCase("WK")){
                                    String pnm=jsonObject1.getString("pnm");
                                    String pid=jsonObject1.getString("pid");
                                    // Spaces in the image path become %20 before the path reaches
                                    // Picasso. For example, a path ending in my pic.png becomes
                                    // my%20pic.png. No other characters are changed.
                                    String pimg=jsonObject1.getString("img").replace(" ","%20");

                                    // cr and cr_l are joined with one space, and the result
                                    // becomes the fifth argument to the Players constructor.
                                    String cr=jsonObject1.getString("cr")+" "+jsonObject1.getString("cr_l");
                                    String t=jsonObject1.getString("teamnm");

                                    wklist.add(new Players(pid,pnm,pimg,type,cr,t,pdraw,c,iscaptain));

                                }

                                // AR, BOWL and BAT rows read the same keys as WK rows. The four
                                // blocks differ only in which list receives the new Players.
                                if (type.equalsIgnoreCase("AR")){
                                    String pnm=jsonObject1.getString("pnm");
                                    String pid=jsonObject1.getString("pid");
                                    String pimg=jsonObject1.getString("img").replace(" ","%20");
                                    String cr=jsonObject1.getString("cr")+" "+jsonObject1.getString("cr_l");
                                    String t=jsonObject1.getString("teamnm");

                                    alllist.add(new Players(pid,pnm,pimg,type,cr,t,pdraw,c,iscaptain));

                                }

                                if (type.equalsIgnoreCase("BOWL")){
                                    String pnm=jsonObject1.getString("pnm");
                                    String pid=jsonObject1.getString("pid");
                                    String pimg=jsonObject1.getString("img").replace(" ","%20");
                                    String cr=jsonObject1.getString("cr")+" "+jsonObject1.getString("cr_l");
                                    String t=jsonObject1.getString("teamnm");

                                    bowlist.add(new Players(pid,pnm,pimg,type,cr,t,pdraw,c,iscaptain));

                                }

                                if (type.equalsIgnoreCase("BAT")){
                                    String pnm=jsonObject1.getString("pnm");
                                    String pid=jsonObject1.getString("pid");
                                    String pimg=jsonObject1.getString("img").replace(" ","%20");
                                    String cr=jsonObject1.getString("cr")+" "+jsonObject1.getString("cr_l");
                                    String t=jsonObject1.getString("teamnm");

                                    batlist.add(new Players(pid,pnm,pimg,type,cr,t,pdraw,c,iscaptain));

                                }


                            }

                            // Only indexes 0 to 3 have a WK slot. A fifth or later WK row stays in
                            // wklist but is never shown.
                            for (int i = 0; i < wklist.size(); i++) {
                                final Players pl=wklist.get(i);
                                // Each slot block runs the same steps: make the container visible,
                                // bind its tap, then set photo, name, badge, marker, points and
                                // team styling. pl is declared inside the loop, so each listener
                                // keeps its own player.
                                if (i==0) {
                                    wklay1.setVisibility(View.VISIBLE);

                                    // A listener set here replaces any listener from an earlier
                                    // reply. After a refresh, tapping the slot opens the player
                                    // who now fills it.
                                    wklay1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                // Opens the per-player score card with the match id
                                                // from MyJoinTeams_SingleMatch and this player's id
                                                // as extras. Any exception from the launch is caught
                                                // and dropped, so a failed launch gives no feedback.
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }
                                        }
                                    });

                                    Picasso.get().load(pl.getPimg()).fit().into(wkimg1);
                                    wknm1.setText(pl.getPNM());
                                    wkc1.setText(pl.getCaptain());
                                    // getIsCaptain returns View.VISIBLE or View.GONE, as set
                                    // during parsing. Rows with an empty cnm therefore hide the
                                    // badge and free its space.
                                    wkc1.setVisibility(pl.getIsCaptain());
                                    // setCompoundDrawables draws a drawable at its current bounds,
                                    // so the 25 by 25 bounds are set first. These values are raw
                                    // pixels, not density-independent units.
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    // Only the red marker is attached, placed to the left of the
                                    // name. The white drawable is loaded for every other row but
                                    // never placed.
                                    if (pl.getPlayDrawable()== R.drawable.ic_fiber_red) {
                                        wknm1.setCompoundDrawables(img, null, null, null);
                                    }

                                    wkpoint1.setText(pl.getPoints());

                                    System.out.println("**********temsas*************"+MyJoinTeams_SingleMatch.Team2.trim()+"*********"+pl.getTeam());

                                   // Team1 is trimmed but pl.getTeam() is not, and the comparison
                                   // ignores case. Team A with a trailing space matches team a
                                   // from the row, but a row value with a leading space does not.
                                   // Matching players get black text on the white name background
                                   // and circle badge, and the rest keep their current styling.
                                   if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                       wknm1.setTextColor(Color.BLACK);
                                       wknm1.setBackgroundResource(R.drawable.editback_team_white);
                                       wkc1.setTextColor(Color.BLACK);
                                       wkc1.setBackgroundResource(R.drawable.circleback);

                                   }
                                }

                                if (i==1) {
                                    // Second WK slot. It is reached only when wklist holds at
                                    // least two players, since the loop stops at wklist.size().
                                    wklay2.setVisibility(View.VISIBLE);
                                    wklay2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }
                                        }
                                    });
                                    // Picasso cancels any earlier pending load into the same
                                    // ImageView when a new one starts, so after a quick refresh
                                    // the latest photo wins.
                                    Picasso.get().load(pl.getPimg()).fit().into(wkimg2);
                                    wknm2.setText(pl.getPNM());
                                    wkc2.setText(pl.getCaptain());
                                    wkc2.setVisibility(pl.getIsCaptain());
                                    // The marker drawable is loaded from mcontext's resources on
                                    // every row, even though only red rows use it.
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable()== R.drawable.ic_fiber_red) {
                                        wknm2.setCompoundDrawables(img, null, null, null);
                                    }
                                    wkpoint2.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        wknm2.setTextColor(Color.BLACK);
                                        wknm2.setBackgroundResource(R.drawable.editback_team_white);
                                        wkc2.setTextColor(Color.BLACK);
                                        wkc2.setBackgroundResource(R.drawable.circleback);


                                    }

                                }

                                if (i==2) {
                                    // Third WK slot. It writes wklay3, wkimg3, wknm3, wkc3 and
                                    // wkpoint3, and nothing else in the popup.
                                    wklay3.setVisibility(View.VISIBLE);
                                    wklay3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }
                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(wkimg3);
                                    wknm3.setText(pl.getPNM());
                                    wkc3.setText(pl.getCaptain());
                                    wkc3.setVisibility(pl.getIsCaptain());
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable()== R.drawable.ic_fiber_red) {
                                        wknm3.setCompoundDrawables(img, null, null, null);
                                    }

                                    wkpoint3.setText(pl.getPoints());

                                    // Styling is applied only on a match with Team1. A player from
                                    // the other team leaves the name and badge with whatever text
                                    // colour and background they already had.
                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        wknm3.setTextColor(Color.BLACK);
                                        wknm3.setBackgroundResource(R.drawable.editback_team_white);
                                        wkc3.setTextColor(Color.BLACK);
                                        wkc3.setBackgroundResource(R.drawable.circleback);


                                    }


                                }

                                if (i==3) {
                                    // Fourth and last WK slot. Index 4 and higher match no block
                                    // in this loop.
                                    wklay4.setVisibility(View.VISIBLE);
                                    wklay4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }
                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(wkimg4);
                                    wknm4.setText(pl.getPNM());
                                    wkc4.setText(pl.getCaptain());
                                    wkc4.setVisibility(pl.getIsCaptain());
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable()== R.drawable.ic_fiber_red) {
                                        wknm4.setCompoundDrawables(img, null, null, null);
                                    }

                                    wkpoint4.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        wknm4.setTextColor(Color.BLACK);
                                        wknm4.setBackgroundResource(R.drawable.editback_team_white);
                                        wkc4.setTextColor(Color.BLACK);
                                        wkc4.setBackgroundResource(R.drawable.circleback);


                                    }

                                }

                            }

                            // AR rows are laid out after WK and before BAT and BOWL. This order
                            // only matters if a block throws, because the catch then skips every
                            // later role.
                            for (int i = 0; i < alllist.size(); i++) {
                                final Players pl=alllist.get(i);
                                // The AR blocks are separate if statements rather than an else
                                // chain. Each index still matches exactly one of them, since the
                                // tested values differ.
                                if (i==0){
                                    allay1.setVisibility(View.VISIBLE);
                                    allay1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }

                                        }
                                    });


                                    Picasso.get().load(pl.getPimg()).fit().into(alimg1);
                                    alnm1.setText(pl.getPNM());
                                    alc1.setText(pl.getCaptain());
                                    // An AR captain or vice-captain shows its cnm text in the alc
                                    // badge, while an AR row with an empty cnm has the badge set
                                    // to GONE.
                                    alc1.setVisibility(pl.getIsCaptain());
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable()== R.drawable.ic_fiber_red) {
                                        alnm1.setCompoundDrawables(img, null, null, null);
                                    }


                                    alpoint1.setText(pl.getPoints());

                                    // Same first-team rule as the WK slots: only an exact match
                                    // with the trimmed Team1, ignoring case, turns the text black.
                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        alnm1.setTextColor(Color.BLACK);
                                        alnm1.setBackgroundResource(R.drawable.editback_team_white);
                                        alc1.setTextColor(Color.BLACK);
                                        alc1.setBackgroundResource(R.drawable.circleback);


                                    }



                                } if (i==1){
                                    // Second AR slot, for the second AR row in reply order.
                                    allay2.setVisibility(View.VISIBLE);
                                    allay2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }
                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(alimg2);
                                    alnm2.setText(pl.getPNM());
                                    alc2.setText(pl.getCaptain());
                                    alc2.setVisibility(pl.getIsCaptain());
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable()== R.drawable.ic_fiber_red) {
                                        alnm2.setCompoundDrawables(img, null, null, null);
                                    }


                                    alpoint2.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        alnm2.setTextColor(Color.BLACK);
                                        alnm2.setBackgroundResource(R.drawable.editback_team_white);
                                        alc2.setTextColor(Color.BLACK);
                                        alc2.setBackgroundResource(R.drawable.circleback);


                                    }



                                }
                                // Third AR slot. With a reply of two AR rows it is never reached,
                                // and allay3 keeps its previous visibility and content.
                                if (i==2){
                                    allay3.setVisibility(View.VISIBLE);
                                    allay3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }
                                        }
                                    });

                                    Picasso.get().load(pl.getPimg()).fit().into(alimg3);
                                    alnm3.setText(pl.getPNM());
                                    alc3.setText(pl.getCaptain());
                                    alc3.setVisibility(pl.getIsCaptain());
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable()== R.drawable.ic_fiber_red) {
                                        alnm3.setCompoundDrawables(img, null, null, null);
                                    }


                                    alpoint3.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        alnm3.setTextColor(Color.BLACK);
                                        alnm3.setBackgroundResource(R.drawable.editback_team_white);
                                        alc3.setTextColor(Color.BLACK);
                                        alc3.setBackgroundResource(R.drawable.circleback);


                                    }


                                }
                                // Fourth and last AR slot. A fifth AR row is parsed but has
                                // nowhere to go.
                                if (i==3){
                                    allay4.setVisibility(View.VISIBLE);
                                    allay4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(alimg4);
                                    alnm4.setText(pl.getPNM());
                                    alc4.setText(pl.getCaptain());
                                    alc4.setVisibility(pl.getIsCaptain());
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable()== R.drawable.ic_fiber_red) {
                                        alnm4.setCompoundDrawables(img, null, null, null);
                                    }


                                    alpoint4.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        alnm4.setTextColor(Color.BLACK);
                                        alnm4.setBackgroundResource(R.drawable.editback_team_white);
                                        alc4.setTextColor(Color.BLACK);
                                        alc4.setBackgroundResource(R.drawable.circleback);


                                    }



                                }


                            }
                            // Six BAT slots are handled here. With seven BAT rows, the seventh is
                            // parsed but not shown.
                            for (int i = 0; i < batlist.size(); i++) {
                                final Players pl=batlist.get(i);
                                // First BAT slot. A reply with two BAT rows touches only batlay1
                                // and batlay2, and batlay3 to batlay6 are left as they were.
                                if (i==0){
                                    batlay1.setVisibility(View.VISIBLE);
                                    batlay1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }
                                        }
                                    });
                                    // The photo load starts asynchronously, so the name and points
                                    // below can appear before the image does.
                                    Picasso.get().load(pl.getPimg()).fit().into(batimg1);
                                    batnm1.setText(pl.getPNM());
                                    batc1.setText(pl.getCaptain());
                                    batc1.setVisibility(pl.getIsCaptain());
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    // The comparison is against the resource id stored in the
                                    // Players object, not against the loaded drawable itself.
                                    if (pl.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                        batnm1.setCompoundDrawables(img, null, null, null);
                                    }


                                    batpoint1.setText(pl.getPoints());

                                    // A player whose team matches the first team name gets the
                                    // black-on-white name style; all others stay as the layout
                                    // styled them.
                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        batnm1.setTextColor(Color.BLACK);
                                        batnm1.setBackgroundResource(R.drawable.editback_team_white);
                                        batc1.setTextColor(Color.BLACK);
                                        batc1.setBackgroundResource(R.drawable.circleback);


                                    }

                                }
                                // Second BAT slot, filled by the second BAT row in reply order.
                                if (i==1){
                                    batlay2.setVisibility(View.VISIBLE);
                                    batlay2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }
                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(batimg2);
                                    batnm2.setText(pl.getPNM());
                                    batc2.setText(pl.getCaptain());
                                    batc2.setVisibility(pl.getIsCaptain());
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                        batnm2.setCompoundDrawables(img, null, null, null);
                                    }

                                    batpoint2.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        batnm2.setTextColor(Color.BLACK);
                                        batnm2.setBackgroundResource(R.drawable.editback_team_white);
                                        batc2.setTextColor(Color.BLACK);
                                        batc2.setBackgroundResource(R.drawable.circleback);


                                    }




                                }
                                // Third BAT slot.
                                if (i==2){
                                    batlay3.setVisibility(View.VISIBLE);
                                    batlay3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }
                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(batimg3);
                                    batnm3.setText(pl.getPNM());
                                    batc3.setText(pl.getCaptain());
                                    batc3.setVisibility(pl.getIsCaptain());
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                        batnm3.setCompoundDrawables(img, null, null, null);
                                    }

                                    batpoint3.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        batnm3.setTextColor(Color.BLACK);
                                        batnm3.setBackgroundResource(R.drawable.editback_team_white);
                                        batc3.setTextColor(Color.BLACK);
                                        batc3.setBackgroundResource(R.drawable.circleback);


                                    }


                                }
                                // Fourth BAT slot, the last index at which WK and AR also have
                                // slots.
                                if (i==3){
                                    batlay4.setVisibility(View.VISIBLE);
                                    batlay4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }
                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(batimg4);
                                    batnm4.setText(pl.getPNM());
                                    batc4.setText(pl.getCaptain());
                                    batc4.setVisibility(pl.getIsCaptain());
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                        batnm4.setCompoundDrawables(img, null, null, null);
                                    }

                                    batpoint4.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        batnm4.setTextColor(Color.BLACK);
                                        batnm4.setBackgroundResource(R.drawable.editback_team_white);
                                        batc4.setTextColor(Color.BLACK);
                                        batc4.setBackgroundResource(R.drawable.circleback);


                                    }



                                }
                                // Fifth BAT slot. Indexes 4 and 5 exist only for BAT and BOWL.
                                if (i==4){

                                    batlay5.setVisibility(View.VISIBLE);
                                    batlay5.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }
                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(batimg5);
                                    batnm5.setText(pl.getPNM());
                                    batc5.setText(pl.getCaptain());
                                    batc5.setVisibility(pl.getIsCaptain());
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                        batnm5.setCompoundDrawables(img, null, null, null);
                                    }

                                    batpoint5.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        batnm5.setTextColor(Color.BLACK);
                                        batnm5.setBackgroundResource(R.drawable.editback_team_white);
                                        batc5.setTextColor(Color.BLACK);
                                        batc5.setBackgroundResource(R.drawable.circleback);


                                    }





                                }
                                // Sixth and last BAT slot. Index 6 and higher match no block here.
                                if (i==5){
                                    batlay6.setVisibility(View.VISIBLE);
                                    batlay6.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }
                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(batimg6);
                                    batnm6.setText(pl.getPNM());
                                    batc6.setText(pl.getCaptain());
                                    batc6.setVisibility(pl.getIsCaptain());
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                        batnm6.setCompoundDrawables(img, null, null, null);
                                    }



                                    batpoint6.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        batnm6.setTextColor(Color.BLACK);
                                        batnm6.setBackgroundResource(R.drawable.editback_team_white);
                                        batc6.setTextColor(Color.BLACK);
                                        batc6.setBackgroundResource(R.drawable.circleback);


                                    }




                                }


                            }
                            // BOWL rows are laid out last, with six slots like BAT. They are
                            // reached only if every earlier role's blocks completed without
                            // throwing.
                            for (int i = 0; i < bowlist.size(); i++) {
                                final Players pl=bowlist.get(i);
                                // First BOWL slot. Its points view is the one looked up with the
                                // bowlplpoints1 id.
                                if (i==0){
                                    bowllay1.setVisibility(View.VISIBLE);
                                    bowllay1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }
                                        }
                                    });
                                    // Image URLs have already had their spaces replaced during
                                    // parsing, so no further encoding happens here.
                                    Picasso.get().load(pl.getPimg()).fit().into(bowlimg1);
                                    bowlnm1.setText(pl.getPNM());
                                    bowc1.setText(pl.getCaptain());
                                    bowc1.setVisibility(pl.getIsCaptain());
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                        bowlnm1.setCompoundDrawables(img, null, null, null);
                                    }



                                    bowlpoint1.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        bowlnm1.setTextColor(Color.BLACK);
                                        bowlnm1.setBackgroundResource(R.drawable.editback_team_white);
                                        bowc1.setTextColor(Color.BLACK);
                                        bowc1.setBackgroundResource(R.drawable.circleback);


                                    }





                                }
                                // Second BOWL slot.
                                if (i==1){
                                    bowllay2.setVisibility(View.VISIBLE);
                                    bowllay2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }
                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(bowlimg2);
                                    bowlnm2.setText(pl.getPNM());
                                    bowc2.setText(pl.getCaptain());
                                    bowc2.setVisibility(pl.getIsCaptain());
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                        bowlnm2.setCompoundDrawables(img, null, null, null);
                                    }


                                    bowlpoint2.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        bowlnm2.setTextColor(Color.BLACK);
                                        bowlnm2.setBackgroundResource(R.drawable.editback_team_white);
                                        bowc2.setTextColor(Color.BLACK);
                                        bowc2.setBackgroundResource(R.drawable.circleback);


                                    }




                                }
                                // Third BOWL slot.
                                if (i==2){
                                    bowllay3.setVisibility(View.VISIBLE);
                                    bowllay3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }
                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(bowlimg3);
                                    bowlnm3.setText(pl.getPNM());
                                    bowc3.setText(pl.getCaptain());
                                    bowc3.setVisibility(pl.getIsCaptain());
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                        bowlnm3.setCompoundDrawables(img, null, null, null);
                                    }


                                    bowlpoint3.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        bowlnm3.setTextColor(Color.BLACK);
                                        bowlnm3.setBackgroundResource(R.drawable.editback_team_white);
                                        bowc3.setTextColor(Color.BLACK);
                                        bowc3.setBackgroundResource(R.drawable.circleback);


                                    }



                                }
                                // Fourth BOWL slot.
                                if (i==3){
                                    bowllay4.setVisibility(View.VISIBLE);
                                    bowllay4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }
                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(bowlimg4);
                                    bowlnm4.setText(pl.getPNM());
                                    bowc4.setText(pl.getCaptain());
                                    bowc4.setVisibility(pl.getIsCaptain());

                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                        bowlnm4.setCompoundDrawables(img, null, null, null);
                                    }

                                    bowlpoint4.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        bowlnm4.setTextColor(Color.BLACK);
                                        bowlnm4.setBackgroundResource(R.drawable.editback_team_white);
                                        bowc4.setTextColor(Color.BLACK);
                                        bowc4.setBackgroundResource(R.drawable.circleback);


                                    }



                                }
                                // Fifth BOWL slot. It is used only when the reply holds at least
                                // five BOWL rows.
                                if (i==4){
                                    bowllay5.setVisibility(View.VISIBLE);
                                    bowllay5.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }
                                        }
                                    });

                                    Picasso.get().load(pl.getPimg()).fit().into(bowlimg5);
                                    bowlnm5.setText(pl.getPNM());
                                    bowc5.setText(pl.getCaptain());
                                    bowc5.setVisibility(pl.getIsCaptain());
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                        bowlnm5.setCompoundDrawables(img, null, null, null);
                                    }

                                    bowlpoint5.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        bowlnm5.setTextColor(Color.BLACK);
                                        bowlnm5.setBackgroundResource(R.drawable.editback_team_white);
                                        bowc5.setTextColor(Color.BLACK);
                                        bowc5.setBackgroundResource(R.drawable.circleback);


                                    }



                                }
                                // Sixth and last BOWL slot. Any seventh BOWL row is dropped from
                                // display.
                                if (i==5){
                                    bowllay6.setVisibility(View.VISIBLE);
                                    bowllay6.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent1 = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent1.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent1.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent1);
                                            }catch (Exception e){

                                            }
                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(bowlimg6);
                                    bowlnm6.setText(pl.getPNM());
                                    bowc6.setText(pl.getCaptain());
                                    bowc6.setVisibility(pl.getIsCaptain());
                                    Drawable img = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    img.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                        bowlnm6.setCompoundDrawables(img, null, null, null);
                                    }


                                    bowlpoint6.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                        bowlnm6.setTextColor(Color.BLACK);
                                        bowlnm6.setBackgroundResource(R.drawable.editback_team_white);
                                        bowc6.setTextColor(Color.BLACK);
                                        bowc6.setBackgroundResource(R.drawable.circleback);


                                    }



                                }


                            }


                        } catch (Exception e) {
                            // Errors are only printed to the log. The popup keeps whatever it
                            // showed before the failing step.
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            // Called for network failures, timeouts and HTTP error statuses. The popup is not
            // changed.
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows the Volley error message as a short toast. This listener does not check
                // whether the popup is still open.
                Toast.makeText(mcontext, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        ){
            // Volley calls this while building the request body, so uid is read from preferences
            // when the request is sent, not when getplayer was called.
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes these two parameters as the POST body. tid is the team id
                // passed to getplayer, and uid is the saved user id.
                Map<String,String> params = new HashMap<String, String>();
                params.put("tid",tid);
                params.put("uid",SaveSharedPreference.getUserId(mcontext));
                return params;
            }
        };

        // The queue comes from AppRequestQueue for this context. Adding the request to it is what
        // starts the network call.
        RequestQueue requestQueue = AppRequestQueue.get(mcontext);
        requestQueue.add(stringRequest);


    }


    /**
     * Placeholder holder for the game_adapter_empty row. It adds no binding of its own.
     */
    public class EmptyViewHolder extends BaseViewHolder {

        /**
         * Only the adapter creates this holder, in onCreateViewHolder, when the view type is not
         * VIEW_TYPE_NORMAL.
         */
        EmptyViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The placeholder row holds no data, so there is nothing to reset.
         */
        @Override
        protected void clear() {

        }

    }

    /**
     * A single hook for a retry action on the empty row, supplied through setCallback.
     */
    public interface Callback {
        void onEmptyViewRetryClick();
    }
}
