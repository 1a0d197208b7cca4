/*
 * Shows leaderboard teams in a RecyclerView. Tapping a team card can open a full-screen
 * PopupWindow that previews that team's players in wicket-keeper, all-rounder, batter and bowler
 * slots. A tap reads the static LeaderboardFragmnet.cf flag and the saved user id to choose one of
 * three outcomes: a live popup for any team, a popup for the user's own team with an edit button,
 * or a Snackbar refusal. Each popup points the adapter's shared slot fields at its own views and
 * sets get_team. It then posts tid and uid with Volley through getplayer1 or getplayer. The
 * response is split into four role lists whose entries fill the slots in server order, and tapping
 * a slot opens that player's score card.
 */
package com.example.cricketgame.Adapter;

import android.app.Activity;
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
import com.example.cricketgame.Edit_Team;
import com.example.cricketgame.MyJoinTeams_SingleMatch;
import com.example.cricketgame.MyLiveGameDetails;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.Players;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.example.cricketgame.SinglePlayerScoreCard;
import com.example.cricketgame.ui.home.LeaderboardFragmnet;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapter over a list of Game rows. When that list is null or empty it shows a single placeholder
 * row instead. Besides the row holders, it owns the popup slot fields and the get_team URL, and
 * every popup it opens shares them. Only the most recently built popup is therefore bound to the
 * fields at any moment.
 */
public class Leadeboard_Adapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final String TAG = "SportAdapter";

    /**
     * The constructor stores the caller's list object itself, not a copy. addItems appends into
     * that same list, and getItemCount and getItemViewType read it on every layout pass, so
     * changes the caller makes to it also show after the next notify.
     */
    private ArrayList<Game> mSportList;
    private Leadeboard_Adapter.Callback mCallback;
    /**
     * Used to get the popup's LayoutInflater, resolve marker drawables, start the score card and
     * Edit_Team activities, show Toasts and read the saved user id. The edit button also casts it
     * to Activity, so that launch runs only when it is one.
     */
    Context mcontext;

    /**
     * Endpoint that getplayer1 and getplayer post to. It is read when a request object is built,
     * not when the request is sent. The live branch and the own-team branch each assign it just
     * before calling, so a later request, including a refresh tap, goes to whichever URL was
     * assigned last.
     */
    String get_team="https://fantasy-app.example/MobileApp/get_team_player_unisng_teamId.php";

    /**
     * The slot fields are rebound from the new popup's view tree every time a popup opens. A
     * response meant for an older popup is dropped.
     */
    LinearLayout wklay1, wklay2, wklay3, wklay4, allay1, allay2, allay3, allay4, batlay1, batlay2, batlay3, batlay4, batlay5, batlay6, bowllay1, bowllay2, bowllay3, bowllay4, bowllay5, bowllay6;
    /**
     * Player photo slots that Picasso loads into. The number in each name is the slot position:
     * wkimg1 shows the first WK entry of a response, and bowlimg6 shows the sixth BOWL entry.
     */
    ImageView wkimg1, wkimg2, wkimg3, wkimg4, alimg1, alimg2, alimg3, alimg4, batimg1, batimg2, batimg3, batimg4, batimg5, batimg6, bowlimg1, bowlimg2, bowlimg3, bowlimg4, bowlimg5, bowlimg6;
    /**
     * Player name slots. wknm1 also serves as the marker that getplayer1 and getplayer capture to
     * tell which popup a response belongs to. It therefore has to be rebound to the new popup's
     * view before either method is called.
     */
    TextView wknm1, wknm2, wknm3, wknm4, alnm1, alnm2, alnm3, alnm4, batnm1, batnm2, batnm3, batnm4, batnm5, batnm6, bowlnm1, bowlnm2, bowlnm3, bowlnm4, bowlnm5, bowlnm6;
    /**
     * Per-player value slots, each set from Players.getPoints of the entry at the same position
     * within its role list. Unlike the header total, no suffix is appended to these values.
     */
    TextView wkpoint1, wkpoint2, wkpoint3, wkpoint4, alpoint1, alpoint2, alpoint3, alpoint4, batpoint1, batpoint2, batpoint3, batpoint4, batpoint5, batpoint6, bowlpoint1, bowlpoint2, bowlpoint3, bowlpoint4, bowlpoint5, bowlpoint6;
    /**
     * Captain badge slots. Each shows the entry's cnm text. It is made VISIBLE when that text is
     * non-empty and GONE when it is empty, with the decision made during parsing.
     */
    TextView wkc1, wkc2, wkc3, wkc4, alc1, alc2, alc3, alc4, batc1, batc2, batc3, batc4, batc5, batc6, bowc1, bowc2, bowc3, bowc4, bowc5, bowc6;
    /**
     * Header total line. It is rewritten for every row of a response, whatever that row's type, so
     * it ends up showing the points value of the last row parsed.
     */
    TextView txttotalpoints;

    /**
     * Keeps both arguments as given. A null list is accepted here; getItemCount and
     * getItemViewType then treat it like an empty one and show the placeholder row.
     */
    public Leadeboard_Adapter(ArrayList<Game> mSportList, Context mcontext) {
        this.mSportList = mSportList;
        this.mcontext = mcontext;
    }

    /**
     * Replaces any callback set earlier; passing null clears it.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType. NORMAL is used for every position when the list has
        // items, and EMPTY for the single placeholder position otherwise. Any other value falls
        // through to the empty holder as well.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                // attachToRoot is false because RecyclerView attaches the row view itself; parent
                // is still passed so the inflated root gets proper LayoutParams.
                return new Leadeboard_Adapter.ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.leaderboard_adapter,
                                parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new Leadeboard_Adapter.EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_empty,
                                parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Delegates to the holder. ViewHolder.onBind reads mSportList at this position, while
        // EmptyViewHolder has no onBind of its own and runs only the BaseViewHolder one.
        holder.onBind(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list has items, never on the position. A list of 3
        // gives NORMAL at positions 0, 1 and 2, while an empty or null list gives EMPTY at its one
        // position.
        if (mSportList != null && mSportList.size() > 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the real rows when there are any. With 0 items or a null list it reports 1
        // instead, so the EMPTY type has a position to be bound at.
        if (mSportList != null && mSportList.size() > 0) {
            return mSportList.size();
        } else {
            return 1;
        }
    }



    /**
     * Appends after the existing rows, then redraws the whole list. Going from 0 to n items turns
     * the single placeholder into n normal rows, because getItemViewType and getItemCount are read
     * again after notifyDataSetChanged. An empty argument still causes the redraw.
     */
    public void addItems(ArrayList<Game> sportList) {
        mSportList.addAll(sportList);
        notifyDataSetChanged();
    }


    /**
     * Row holder for one leaderboard entry. Its views are looked up once in the constructor and
     * reused each time RecyclerView rebinds the holder to another position.
     */
    public class ViewHolder extends BaseViewHolder {

        ImageView img1;

        TextView nm, points, rank;

        LinearLayout lay;

        CardView cardView;

        TextView txtwon;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each id is looked up in the leaderboard_adapter layout. An id absent from that
            // layout leaves its field null, and the first onBind that uses the field would then
            // throw.
            nm = (TextView) itemView.findViewById(R.id.LED_nm);
            points = (TextView) itemView.findViewById(R.id.LED_points);
            rank = (TextView) itemView.findViewById(R.id.LED_rank);
            lay = (LinearLayout) itemView.findViewById(R.id.lay_led);
            img1 = (ImageView) itemView.findViewById(R.id.imgleader);
            cardView = (CardView) itemView.findViewById(R.id.carview_lead);
            txtwon=(TextView)itemView.findViewById(R.id.MYCON_won1);
        }

        /**
         * Nothing to reset here, because onBind sets the text, visibility, colour, image and click
         * listener of every view on each call, replacing whatever a recycled row held.
         */
        @Override
        protected void clear() {
        }

        @Override
        public void onBind(final int position) {
            super.onBind(position);

            // Final so the card listener and the popup's own listeners can read the row captured
            // at bind time. Rebinding the holder to another position installs a fresh listener
            // with that position's Game.
            final Game mSport = mSportList.get(position);

            nm.setText(mSport.getTeamName());
            points.setText(mSport.getTotalPoints());
            rank.setText(mSport.getRankNo());
            // getIsWon is passed straight to setVisibility, so it must yield View.VISIBLE,
            // View.INVISIBLE or View.GONE. The message text is set regardless of that visibility.
            txtwon.setVisibility(mSport.getIsWon());
            txtwon.setText(mSport.getWonmsg());

            // Color.parseColor accepts forms such as "#1E88E5", "#801E88E5" or a named colour like
            // "red". Any other text throws IllegalArgumentException, which ends this bind before
            // the image and listener are set.
            lay.setBackgroundColor(Color.parseColor(mSport.getColor()));
            // The row image comes from a Bitmap already held by the Game object; no network load
            // happens here.
            img1.setImageBitmap(mSport.getPlayeImg());

            // A new listener is set on every bind. It picks among three outcomes using the static
            // cf flag and, outside the live case, whether the row's player id is the signed-in
            // user's.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cf equal to "live", in any letter case, opens a popup for whichever team was
                    // tapped. Every other value lets only the user's own team open.
                    if (LeaderboardFragmnet.cf.equalsIgnoreCase("live")) {
                        // Anything thrown while building the popup or queuing the request is
                        // caught and dropped. The popup may then already be on screen with part of
                        // its fields bound.
                        try {
                            LayoutInflater layoutInflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                            // Inflated with a null parent, so the root's layout_width and
                            // layout_height are not applied. The MATCH_PARENT arguments passed to
                            // PopupWindow size it instead.
                            View teamview = layoutInflater.inflate(R.layout.activity_team_preview, null);
                            // focusable true gives the popup input focus, so key events such as
                            // Back reach it rather than the screen behind while it is shown.
                            PopupWindow popup = new PopupWindow(teamview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

                            //To Show Popup
                            popup.showAtLocation(v, Gravity.CENTER, 0, 0);

                            // These assignments point the shared slot fields at this popup's
                            // views. They must finish before getplayer1 is called, because
                            // getplayer1 captures wknm1 at call time and its response writes
                            // through all of these fields.
                            wklay1 = (LinearLayout) teamview.findViewById(R.id.wklay1);
                            wklay2 = (LinearLayout) teamview.findViewById(R.id.wklay2);
                            wklay3 = (LinearLayout) teamview.findViewById(R.id.wklay3);
                            wklay4 = (LinearLayout) teamview.findViewById(R.id.wklay4);
                            // In this branch the total line is made visible explicitly; the
                            // own-team branch binds the same view but leaves its visibility as the
                            // layout defines it.
                            txttotalpoints = (TextView) teamview.findViewById(R.id.txtttpoints);
                            txttotalpoints.setVisibility(View.VISIBLE);
                            // Kept local because only the header needs it. It shows the tapped
                            // row's team name at once, before any response arrives.
                            TextView txttnms = (TextView) teamview.findViewById(R.id.txttnms);
                            txttnms.setText(mSport.getTeamName());


                            // Six batter containers. Entry i of the BAT list, counted from 0, goes
                            // into batlay(i+1), so the third BAT row received fills batlay3.
                            batlay1 = (LinearLayout) teamview.findViewById(R.id.batlay1);
                            batlay2 = (LinearLayout) teamview.findViewById(R.id.batlay2);
                            batlay3 = (LinearLayout) teamview.findViewById(R.id.batlay3);
                            batlay4 = (LinearLayout) teamview.findViewById(R.id.batlay4);
                            batlay5 = (LinearLayout) teamview.findViewById(R.id.batlay5);
                            batlay6 = (LinearLayout) teamview.findViewById(R.id.batlay6);

                            // Four all-rounder containers. A fifth AR entry in a response matches
                            // no index branch and is never shown.
                            allay1 = (LinearLayout) teamview.findViewById(R.id.allay1);
                            allay2 = (LinearLayout) teamview.findViewById(R.id.allay2);
                            allay3 = (LinearLayout) teamview.findViewById(R.id.allay3);
                            allay4 = (LinearLayout) teamview.findViewById(R.id.allay4);

                            // Six bowler containers, filled in the order BOWL rows arrive in the
                            // response's data array.
                            bowllay1 = (LinearLayout) teamview.findViewById(R.id.bowllay1);
                            bowllay2 = (LinearLayout) teamview.findViewById(R.id.bowllay2);
                            bowllay3 = (LinearLayout) teamview.findViewById(R.id.bowllay3);
                            bowllay4 = (LinearLayout) teamview.findViewById(R.id.bowllay4);
                            bowllay5 = (LinearLayout) teamview.findViewById(R.id.bowllay5);
                            bowllay6 = (LinearLayout) teamview.findViewById(R.id.bowllay6);

                            // Photo views, grouped wk, bat, al and bowl like the containers above,
                            // with matching position numbers.
                            wkimg1 = (ImageView) teamview.findViewById(R.id.wkplimg1);
                            wkimg2 = (ImageView) teamview.findViewById(R.id.wkplimg2);
                            wkimg3 = (ImageView) teamview.findViewById(R.id.wkplimg3);
                            wkimg4 = (ImageView) teamview.findViewById(R.id.wkplimg4);

                            batimg1 = (ImageView) teamview.findViewById(R.id.batplimg1);
                            batimg2 = (ImageView) teamview.findViewById(R.id.batplimg2);
                            batimg3 = (ImageView) teamview.findViewById(R.id.batplimg3);
                            batimg4 = (ImageView) teamview.findViewById(R.id.batplimg4);
                            batimg5 = (ImageView) teamview.findViewById(R.id.batplimg5);
                            batimg6 = (ImageView) teamview.findViewById(R.id.batplimg6);


                            alimg1 = (ImageView) teamview.findViewById(R.id.alplimg1);
                            alimg2 = (ImageView) teamview.findViewById(R.id.alplimg2);
                            alimg3 = (ImageView) teamview.findViewById(R.id.alplimg3);
                            alimg4 = (ImageView) teamview.findViewById(R.id.alplimg4);

                            bowlimg1 = (ImageView) teamview.findViewById(R.id.bowlplimg1);
                            bowlimg2 = (ImageView) teamview.findViewById(R.id.bowlplimg2);
                            bowlimg3 = (ImageView) teamview.findViewById(R.id.bowlplimg3);
                            bowlimg4 = (ImageView) teamview.findViewById(R.id.bowlplimg4);
                            bowlimg5 = (ImageView) teamview.findViewById(R.id.bowlplimg5);
                            bowlimg6 = (ImageView) teamview.findViewById(R.id.bowlplimg6);


                            // Badge views. The bowler ones use the prefix bowc in both field and
                            // id, unlike the bowl prefix of the other bowler views.
                            wkc1 = (TextView) teamview.findViewById(R.id.wkc1);
                            wkc2 = (TextView) teamview.findViewById(R.id.wkc2);
                            wkc3 = (TextView) teamview.findViewById(R.id.wkc3);
                            wkc4 = (TextView) teamview.findViewById(R.id.wkc4);

                            batc1 = (TextView) teamview.findViewById(R.id.batc1);
                            batc2 = (TextView) teamview.findViewById(R.id.batc2);
                            batc3 = (TextView) teamview.findViewById(R.id.batc3);
                            batc4 = (TextView) teamview.findViewById(R.id.batc4);
                            batc5 = (TextView) teamview.findViewById(R.id.batc5);
                            batc6 = (TextView) teamview.findViewById(R.id.batc6);


                            alc1 = (TextView) teamview.findViewById(R.id.alc1);
                            alc2 = (TextView) teamview.findViewById(R.id.alc2);
                            alc3 = (TextView) teamview.findViewById(R.id.alc3);
                            alc4 = (TextView) teamview.findViewById(R.id.alc4);

                            bowc1 = (TextView) teamview.findViewById(R.id.bowc1);
                            bowc2 = (TextView) teamview.findViewById(R.id.bowc2);
                            bowc3 = (TextView) teamview.findViewById(R.id.bowc3);
                            bowc4 = (TextView) teamview.findViewById(R.id.bowc4);
                            bowc5 = (TextView) teamview.findViewById(R.id.bowc5);
                            bowc6 = (TextView) teamview.findViewById(R.id.bowc6);


                            // Name views. The first of these, wknm1, is the view the response
                            // handler compares against to decide whether its popup is still the
                            // bound one.
                            wknm1 = (TextView) teamview.findViewById(R.id.wkplnm1);
                            wknm2 = (TextView) teamview.findViewById(R.id.wkplnm2);
                            wknm3 = (TextView) teamview.findViewById(R.id.wkplnm3);
                            wknm4 = (TextView) teamview.findViewById(R.id.wkplnm4);

                            batnm1 = (TextView) teamview.findViewById(R.id.batplnm1);
                            batnm2 = (TextView) teamview.findViewById(R.id.batplnm2);
                            batnm3 = (TextView) teamview.findViewById(R.id.batplnm3);
                            batnm4 = (TextView) teamview.findViewById(R.id.batplnm4);
                            batnm5 = (TextView) teamview.findViewById(R.id.batplnm5);
                            batnm6 = (TextView) teamview.findViewById(R.id.batplnm6);


                            alnm1 = (TextView) teamview.findViewById(R.id.alplnm1);
                            alnm2 = (TextView) teamview.findViewById(R.id.alplnm2);
                            alnm3 = (TextView) teamview.findViewById(R.id.alplnm3);
                            alnm4 = (TextView) teamview.findViewById(R.id.alplnm4);

                            bowlnm1 = (TextView) teamview.findViewById(R.id.bowlplnm1);
                            bowlnm2 = (TextView) teamview.findViewById(R.id.bowlplnm2);
                            bowlnm3 = (TextView) teamview.findViewById(R.id.bowlplnm3);
                            bowlnm4 = (TextView) teamview.findViewById(R.id.bowlplnm4);
                            bowlnm5 = (TextView) teamview.findViewById(R.id.bowlplnm5);
                            bowlnm6 = (TextView) teamview.findViewById(R.id.bowlplnm6);


                            // Value views. The wk ids use the plural wkplpoints form throughout,
                            // but among the bowler ids only the first is bowlplpoints1 while the
                            // rest are bowlplpoint2 to bowlplpoint6.
                            wkpoint1 = (TextView) teamview.findViewById(R.id.wkplpoints1);
                            wkpoint2 = (TextView) teamview.findViewById(R.id.wkplpoints2);
                            wkpoint3 = (TextView) teamview.findViewById(R.id.wkplpoints3);
                            wkpoint4 = (TextView) teamview.findViewById(R.id.wkplpoints4);

                            batpoint1 = (TextView) teamview.findViewById(R.id.batplpoint1);
                            batpoint2 = (TextView) teamview.findViewById(R.id.batplpoint2);
                            batpoint3 = (TextView) teamview.findViewById(R.id.batplpoint3);
                            batpoint4 = (TextView) teamview.findViewById(R.id.batplpoint4);
                            batpoint5 = (TextView) teamview.findViewById(R.id.batplpoint5);
                            batpoint6 = (TextView) teamview.findViewById(R.id.batplpoint6);


                            alpoint1 = (TextView) teamview.findViewById(R.id.alplpoint1);
                            alpoint2 = (TextView) teamview.findViewById(R.id.alplpoint2);
                            alpoint3 = (TextView) teamview.findViewById(R.id.alplpoint3);
                            alpoint4 = (TextView) teamview.findViewById(R.id.alplpoint4);

                            bowlpoint1 = (TextView) teamview.findViewById(R.id.bowlplpoints1);
                            bowlpoint2 = (TextView) teamview.findViewById(R.id.bowlplpoint2);
                            bowlpoint3 = (TextView) teamview.findViewById(R.id.bowlplpoint3);
                            bowlpoint4 = (TextView) teamview.findViewById(R.id.bowlplpoint4);
                            bowlpoint5 = (TextView) teamview.findViewById(R.id.bowlplpoint5);
                            bowlpoint6 = (TextView) teamview.findViewById(R.id.bowlplpoint6);

                            // Refresh reloads the team into the same popup without rebuilding it.
                            ImageButton refresh=(ImageButton)teamview.findViewById(R.id.team_refresh);

                            // MatchStatus is read once, when the popup opens. The button is shown
                            // only if it equals "LIVE" in any letter case; the listener below is
                            // set either way, but a GONE button cannot be tapped.
                            if (MyJoinTeams_SingleMatch.MatchStatus.equalsIgnoreCase("LIVE")) {
                                refresh.setVisibility(View.VISIBLE);
                            } else {
                                refresh.setVisibility(View.GONE);
                            }

                            refresh.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // Requests the same team and player again through
                                        // getplayer1. While this popup is open, the slot fields
                                        // still point at its views, so entries are written over in
                                        // place. A slot already shown stays shown, because nothing
                                        // here hides slots. Any exception while queuing is caught
                                        // and ignored.
                                        getplayer1(mSport.getTeamID(), mSport.getPlayer_id());
                                    } catch (Exception e) {

                                    }
                                }
                            });
                            // The live endpoint must be assigned before getplayer1 builds its
                            // request, since that is when the URL is read. Each later refresh tap
                            // reads get_team again at its own call.
                            get_team="https://fantasy-app.example/MobileApp/get_team_player_unisng_teamId_live.php";
                            // tid is the row's team id and uid the row's player id, sent as form
                            // fields. In this branch the team shown need not be the signed-in
                            // user's.
                            getplayer1(mSport.getTeamID(), mSport.getPlayer_id());


                            // Close only dismisses the window. A response that arrives afterwards
                            // still passes the marker check unless another popup has been built
                            // since, and writes into views that are no longer on screen.
                            ImageButton close_team = (ImageButton) teamview.findViewById(R.id.closeteam);
                            close_team.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    popup.dismiss();
                                }
                            });

                        } catch (Exception e) {

                        }
                    } else {
                        // Outside the live case, a row opens only when its player id equals
                        // SaveSharedPreference.getUserId(mcontext), compared ignoring case. For
                        // example, ids "AB12" and "ab12" count as equal.
                        if (mSport.getPlayer_id().equalsIgnoreCase(SaveSharedPreference.getUserId(mcontext))) {

                            try {
                                LayoutInflater layoutInflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                // Same layout as the live branch. Here the edit button is
                                // revealed, and the refresh button is left as the layout defines
                                // it.
                                View teamview = layoutInflater.inflate(R.layout.activity_team_preview, null);
                                PopupWindow popup = new PopupWindow(teamview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

                                //To Show Popup
                                popup.showAtLocation(v, Gravity.CENTER, 0, 0);

                                // The edit button is made visible only in this branch; the live
                                // branch never changes its visibility.
                                ImageButton edit_team = (ImageButton) teamview.findViewById(R.id.editteams);
                                edit_team.setVisibility(View.VISIBLE);

                                edit_team.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            // Edit_Team receives the row's team id as "tid", its
                                            // match id as "mid" and the mode string "edit" as
                                            // "for". Request code 3 sends the result back to the
                                            // host Activity's onActivityResult.
                                            Intent intent = new Intent(mcontext, Edit_Team.class);
                                            intent.putExtra("tid", mSport.getTeamID());
                                            intent.putExtra("mid", mSport.getMatchID());
                                            intent.putExtra("for", "edit");
                                            ((Activity) (mcontext)).startActivityForResult(intent, 3);
                                            // The popup is dismissed only after the launch call
                                            // returns. If mcontext is not an Activity, the cast
                                            // throws first; the catch drops that and the popup
                                            // stays open.
                                            popup.dismiss();

                                        } catch (Exception e) {

                                        }
                                    }
                                });


                                // Same rebinding as in the live branch. It is again needed before
                                // getplayer is called, so that getplayer's wknm1 marker and all
                                // its writes target this popup.
                                wklay1 = (LinearLayout) teamview.findViewById(R.id.wklay1);
                                wklay2 = (LinearLayout) teamview.findViewById(R.id.wklay2);
                                wklay3 = (LinearLayout) teamview.findViewById(R.id.wklay3);
                                wklay4 = (LinearLayout) teamview.findViewById(R.id.wklay4);

                                TextView txtnm = (TextView) teamview.findViewById(R.id.txttnms);
                                // Bound here but not forced visible, so whether the total appears
                                // depends on the layout's default visibility for txtttpoints.
                                txttotalpoints = (TextView) teamview.findViewById(R.id.txtttpoints);

                                // The team name is set at once from the row, independent of the
                                // request.
                                txtnm.setText(mSport.getTeamName());

                                batlay1 = (LinearLayout) teamview.findViewById(R.id.batlay1);
                                batlay2 = (LinearLayout) teamview.findViewById(R.id.batlay2);
                                batlay3 = (LinearLayout) teamview.findViewById(R.id.batlay3);
                                batlay4 = (LinearLayout) teamview.findViewById(R.id.batlay4);
                                batlay5 = (LinearLayout) teamview.findViewById(R.id.batlay5);
                                batlay6 = (LinearLayout) teamview.findViewById(R.id.batlay6);

                                allay1 = (LinearLayout) teamview.findViewById(R.id.allay1);
                                allay2 = (LinearLayout) teamview.findViewById(R.id.allay2);
                                allay3 = (LinearLayout) teamview.findViewById(R.id.allay3);
                                allay4 = (LinearLayout) teamview.findViewById(R.id.allay4);

                                bowllay1 = (LinearLayout) teamview.findViewById(R.id.bowllay1);
                                bowllay2 = (LinearLayout) teamview.findViewById(R.id.bowllay2);
                                bowllay3 = (LinearLayout) teamview.findViewById(R.id.bowllay3);
                                bowllay4 = (LinearLayout) teamview.findViewById(R.id.bowllay4);
                                bowllay5 = (LinearLayout) teamview.findViewById(R.id.bowllay5);
                                bowllay6 = (LinearLayout) teamview.findViewById(R.id.bowllay6);


                                wkc1 = (TextView) teamview.findViewById(R.id.wkc1);
                                wkc2 = (TextView) teamview.findViewById(R.id.wkc2);
                                wkc3 = (TextView) teamview.findViewById(R.id.wkc3);
                                wkc4 = (TextView) teamview.findViewById(R.id.wkc4);

                                batc1 = (TextView) teamview.findViewById(R.id.batc1);
                                batc2 = (TextView) teamview.findViewById(R.id.batc2);
                                batc3 = (TextView) teamview.findViewById(R.id.batc3);
                                batc4 = (TextView) teamview.findViewById(R.id.batc4);
                                batc5 = (TextView) teamview.findViewById(R.id.batc5);
                                batc6 = (TextView) teamview.findViewById(R.id.batc6);

                                alc1 = (TextView) teamview.findViewById(R.id.alc1);
                                alc2 = (TextView) teamview.findViewById(R.id.alc2);
                                alc3 = (TextView) teamview.findViewById(R.id.alc3);
                                alc4 = (TextView) teamview.findViewById(R.id.alc4);

                                bowc1 = (TextView) teamview.findViewById(R.id.bowc1);
                                bowc2 = (TextView) teamview.findViewById(R.id.bowc2);
                                bowc3 = (TextView) teamview.findViewById(R.id.bowc3);
                                bowc4 = (TextView) teamview.findViewById(R.id.bowc4);
                                bowc5 = (TextView) teamview.findViewById(R.id.bowc5);
                                bowc6 = (TextView) teamview.findViewById(R.id.bowc6);


                                wkimg1 = (ImageView) teamview.findViewById(R.id.wkplimg1);
                                wkimg2 = (ImageView) teamview.findViewById(R.id.wkplimg2);
                                wkimg3 = (ImageView) teamview.findViewById(R.id.wkplimg3);
                                wkimg4 = (ImageView) teamview.findViewById(R.id.wkplimg4);

                                batimg1 = (ImageView) teamview.findViewById(R.id.batplimg1);
                                batimg2 = (ImageView) teamview.findViewById(R.id.batplimg2);
                                batimg3 = (ImageView) teamview.findViewById(R.id.batplimg3);
                                batimg4 = (ImageView) teamview.findViewById(R.id.batplimg4);
                                batimg5 = (ImageView) teamview.findViewById(R.id.batplimg5);
                                batimg6 = (ImageView) teamview.findViewById(R.id.batplimg6);


                                alimg1 = (ImageView) teamview.findViewById(R.id.alplimg1);
                                alimg2 = (ImageView) teamview.findViewById(R.id.alplimg2);
                                alimg3 = (ImageView) teamview.findViewById(R.id.alplimg3);
                                alimg4 = (ImageView) teamview.findViewById(R.id.alplimg4);

                                bowlimg1 = (ImageView) teamview.findViewById(R.id.bowlplimg1);
                                bowlimg2 = (ImageView) teamview.findViewById(R.id.bowlplimg2);
                                bowlimg3 = (ImageView) teamview.findViewById(R.id.bowlplimg3);
                                bowlimg4 = (ImageView) teamview.findViewById(R.id.bowlplimg4);
                                bowlimg5 = (ImageView) teamview.findViewById(R.id.bowlplimg5);
                                bowlimg6 = (ImageView) teamview.findViewById(R.id.bowlplimg6);


                                wknm1 = (TextView) teamview.findViewById(R.id.wkplnm1);
                                wknm2 = (TextView) teamview.findViewById(R.id.wkplnm2);
                                wknm3 = (TextView) teamview.findViewById(R.id.wkplnm3);
                                wknm4 = (TextView) teamview.findViewById(R.id.wkplnm4);

                                batnm1 = (TextView) teamview.findViewById(R.id.batplnm1);
                                batnm2 = (TextView) teamview.findViewById(R.id.batplnm2);
                                batnm3 = (TextView) teamview.findViewById(R.id.batplnm3);
                                batnm4 = (TextView) teamview.findViewById(R.id.batplnm4);
                                batnm5 = (TextView) teamview.findViewById(R.id.batplnm5);
                                batnm6 = (TextView) teamview.findViewById(R.id.batplnm6);


                                alnm1 = (TextView) teamview.findViewById(R.id.alplnm1);
                                alnm2 = (TextView) teamview.findViewById(R.id.alplnm2);
                                alnm3 = (TextView) teamview.findViewById(R.id.alplnm3);
                                alnm4 = (TextView) teamview.findViewById(R.id.alplnm4);

                                bowlnm1 = (TextView) teamview.findViewById(R.id.bowlplnm1);
                                bowlnm2 = (TextView) teamview.findViewById(R.id.bowlplnm2);
                                bowlnm3 = (TextView) teamview.findViewById(R.id.bowlplnm3);
                                bowlnm4 = (TextView) teamview.findViewById(R.id.bowlplnm4);
                                bowlnm5 = (TextView) teamview.findViewById(R.id.bowlplnm5);
                                bowlnm6 = (TextView) teamview.findViewById(R.id.bowlplnm6);


                                wkpoint1 = (TextView) teamview.findViewById(R.id.wkplpoints1);
                                wkpoint2 = (TextView) teamview.findViewById(R.id.wkplpoints2);
                                wkpoint3 = (TextView) teamview.findViewById(R.id.wkplpoints3);
                                wkpoint4 = (TextView) teamview.findViewById(R.id.wkplpoints4);

                                batpoint1 = (TextView) teamview.findViewById(R.id.batplpoint1);
                                batpoint2 = (TextView) teamview.findViewById(R.id.batplpoint2);
                                batpoint3 = (TextView) teamview.findViewById(R.id.batplpoint3);
                                batpoint4 = (TextView) teamview.findViewById(R.id.batplpoint4);
                                batpoint5 = (TextView) teamview.findViewById(R.id.batplpoint5);
                                batpoint6 = (TextView) teamview.findViewById(R.id.batplpoint6);


                                alpoint1 = (TextView) teamview.findViewById(R.id.alplpoint1);
                                alpoint2 = (TextView) teamview.findViewById(R.id.alplpoint2);
                                alpoint3 = (TextView) teamview.findViewById(R.id.alplpoint3);
                                alpoint4 = (TextView) teamview.findViewById(R.id.alplpoint4);

                                bowlpoint1 = (TextView) teamview.findViewById(R.id.bowlplpoints1);
                                bowlpoint2 = (TextView) teamview.findViewById(R.id.bowlplpoint2);
                                bowlpoint3 = (TextView) teamview.findViewById(R.id.bowlplpoint3);
                                bowlpoint4 = (TextView) teamview.findViewById(R.id.bowlplpoint4);
                                bowlpoint5 = (TextView) teamview.findViewById(R.id.bowlplpoint5);
                                bowlpoint6 = (TextView) teamview.findViewById(R.id.bowlplpoint6);


                                // Sets the URL back to the non-live endpoint. A live popup opened
                                // earlier would otherwise have left the live URL in get_team, and
                                // this request would be sent there.
                                get_team="https://fantasy-app.example/MobileApp/get_team_player_unisng_teamId.php";
                                // Calls getplayer rather than getplayer1: besides an initial
                                // drawable value that parsing replaces, getplayer takes the
                                // match of the upcoming-match screen, getplayer1 the live one's.
                                getplayer(mSport.getTeamID(), mSport.getPlayer_id());

                                // Plain dismissal; nothing is removed from the request queue when
                                // the popup closes.
                                ImageButton close_team = (ImageButton) teamview.findViewById(R.id.closeteam);
                                close_team.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popup.dismiss();
                                    }
                                });
                            } catch (Exception e) {

                            }
                        } else {
                            // Shown for other users' teams when cf is not "live". No popup is
                            // built and no request is made.
                            Snackbar.make(v, "Please wait till the match start to view other teams.", Snackbar.LENGTH_LONG).show();
                        }
                    }

                }
            });
        }

    }

    /**
     * Posts tid and uid to get_team and, on success, fills the slots of whichever popup is bound,
     * using MyJoinTeams_SingleMatch for the score-card match id and the Team1 highlight. It
     * returns as soon as the request is queued. The callers must bind every slot field first,
     * since the response writes through them with no null checks.
     */
    private void getplayer1(final String tid, final String uid) {
        // The popup this request fills; a popup opened later points the slot fields at itself.
        final TextView popup = wknm1;

        // get_team is read at this point only once, so assigning the field afterwards does not
        // change where this request goes.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_team,
                new Response.Listener<String>() {
                    // Volley delivers listener calls on the main thread, so every view update
                    // below runs where Android requires UI changes to happen.
                    @Override
                    public void onResponse(String response) {
                        // The check compares references, not text. Each inflation creates a new
                        // TextView for wknm1, so the identity differs only if another popup has
                        // been bound since this request was made.
                        if (popup != wknm1) {
                            return;   // a newer popup is showing another team
                        }
                        // Any exception below, including JSONException from a missing key, is
                        // caught at the end and only printed. Slots filled before the throw stay
                        // filled.
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Rows are first sorted into four lists, and slots are filled only
                            // afterwards. A missing key in any row therefore aborts before any
                            // slot changes, though txttotalpoints may already show an earlier
                            // row's total.
                            ArrayList<Players> wklist = new ArrayList<>();
                            ArrayList<Players> batlist = new ArrayList<>();
                            ArrayList<Players> allist = new ArrayList<>();
                            ArrayList<Players> bowllist = new ArrayList<>();

                            // getJSONArray throws when "data" is absent or not an array. An empty
                            // array passes, leaves every slot and the total untouched, and ends
                            // with no visible change.
                            final JSONArray jsonArray = obj.getJSONArray("data");

                            System.out.println("********BOWL*******" + jsonArray);

                            // One pass in server order. Each row's type chooses its list, and its
                            // order within that list chooses its slot number.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);

                                String CaptainName = "";
                                int iscaptain;
                                int playdrawable = R.drawable.ic_fiber_white;


                                // getString converts non-string JSON values to text, so a numeric
                                // points value such as 245 arrives as "245". A missing key throws
                                // instead.
                                CaptainName = object.getString("cnm");
                                String totalpoints = object.getString("points");
                                // Set on every row, so the last row wins. ".00" is appended to the
                                // raw text: points "245" shows as "Total Points - 245.00".
                                txttotalpoints.setText("Total Points - " + totalpoints + ".00");

                                String type = object.getString("type");
                                String play = object.getString("isplay");


                                // Only isplay "red", in any letter case, selects the red marker.
                                // Every other value ends on the white marker.
                                if (play.equalsIgnoreCase("red")) {
                                    playdrawable = R.drawable.ic_fiber_red;
                                } else {
                                    playdrawable = R.drawable.ic_fiber_white;
                                    if (play.equalsIgnoreCase("green")) {

                                    }
                                }


                                // Badge visibility depends only on cnm. Any non-empty text, even a
                                // single space, counts as non-empty and makes the badge VISIBLE.
                                if (CaptainName.isEmpty()) {
                                    iscaptain = View.GONE;
                                } else {
                                    iscaptain = View.VISIBLE;
                                }


                                // Type matching ignores case, so "wk" and "WK" both land here. The
                                // four checks test distinct strings, so a row joins at most one
                                // list. A type other than WK, AR, BOWL or BAT joins none but has
                                // still updated the total.
                                if (type.equalsIgnoreCase("WK")) {
                                    String name = object.getString("pnm");
                                    String imgurl = object.getString("img");
                                    String credit = object.getString("cr");
                                    String crl = object.getString("cr_l");
                                    String teamnm = object.getString("teamnm");
                                    String pid = object.getString("pid");
                                    // Only spaces in the image URL are escaped, as %20; other
                                    // characters are passed on unchanged. For example "a b.png"
                                    // becomes "a%20b.png" before Picasso loads it.
                                    imgurl = imgurl.replace(" ", "%20");
                                    // Credit joins cr and cr_l with a single space: cr "9" and
                                    // cr_l "x" give "9 x".
                                    credit = credit +" "+ crl;

                                    // Players receives pid, name, escaped image URL, type, joined
                                    // credit, team name, marker drawable id, captain text and
                                    // badge visibility in that constructor order.
                                    wklist.add(new Players(pid, name, imgurl, type, credit, teamnm, playdrawable, CaptainName, iscaptain));
                                }

                                // AR rows read the same seven keys as WK rows and build the same
                                // Players shape; only the target list differs.
                                if (type.equalsIgnoreCase("AR")) {
                                    String name = object.getString("pnm");
                                    String imgurl = object.getString("img");
                                    String credit = object.getString("cr");
                                    String crl = object.getString("cr_l");
                                    String teamnm = object.getString("teamnm");
                                    String pid = object.getString("pid");

                                    imgurl = imgurl.replace(" ", "%20");
                                    credit = credit +" "+ crl;

                                    allist.add(new Players(pid, name, imgurl, type, credit, teamnm, playdrawable, CaptainName, iscaptain));
                                }

                                // BOWL rows go to bowllist, which can fill up to six bowler slots.
                                if (type.equalsIgnoreCase("BOWL")) {
                                    String name = object.getString("pnm");
                                    String imgurl = object.getString("img");
                                    String credit = object.getString("cr");
                                    String crl = object.getString("cr_l");
                                    String teamnm = object.getString("teamnm");
                                    String pid = object.getString("pid");
                                    imgurl = imgurl.replace(" ", "%20");
                                    credit = credit +" "+ crl;

                                    bowllist.add(new Players(pid, name, imgurl, type, credit, teamnm, playdrawable, CaptainName, iscaptain));
                                }

                                // BAT rows go to batlist, which can fill up to six batter slots.
                                if (type.equalsIgnoreCase("BAT")) {
                                    String name = object.getString("pnm");
                                    String imgurl = object.getString("img");
                                    String credit = object.getString("cr");
                                    String crl = object.getString("cr_l");
                                    String teamnm = object.getString("teamnm");
                                    String pid = object.getString("pid");
                                    imgurl = imgurl.replace(" ", "%20");
                                    credit = credit +" "+ crl;

                                    batlist.add(new Players(pid, name, imgurl, type, credit, teamnm, playdrawable, CaptainName, iscaptain));
                                }

                            }

                            // wklist has no size cap, but only i values 0 to 3 match a branch. WK
                            // entries from the fifth on are parsed and then not shown.
                            for (int i = 0; i < wklist.size(); i++) {
                                final Players pl = wklist.get(i);
                                // i == 0 fills the first set of views: wklay1, wkimg1, wknm1, wkc1
                                // and wkpoint1.
                                if (i == 0) {
                                    // Slots are only ever made VISIBLE here. A slot without an
                                    // entry keeps whatever visibility the layout gives it.
                                    wklay1.setVisibility(View.VISIBLE);
                                    // pl is a fresh final variable on every iteration, so each
                                    // slot's listener opens the card for its own player even after
                                    // the loop moves on.
                                    wklay1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                // MyJoinTeams_SingleMatch.Mid is read when the slot
                                                // is tapped, not when the response arrives, so it
                                                // reflects that static field's value at tap time.
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                // Any exception from building the Intent or from
                                                // startActivity is caught and dropped, so a failed
                                                // launch gives no feedback.
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    // fit() waits until wkimg1 has been measured, then resizes the
                                    // image to its bounds; the load itself is asynchronous.
                                    Picasso.get().load(pl.getPimg()).fit().into(wkimg1);
                                    wknm1.setText(pl.getPNM());
                                    wkc1.setText(pl.getCaptain());
                                    // The badge was decided while parsing: an empty cnm hides
                                    // wkc1, and any other text shows it.
                                    wkc1.setVisibility(pl.getIsCaptain());

                                    // The marker drawable is resolved for every entry, whether red
                                    // or white.
                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    // setCompoundDrawables draws each drawable inside its own
                                    // bounds. Without this 25 by 25 pixel box the marker would
                                    // have zero size and not appear.
                                    myIcon.setBounds(0, 0, 25, 25);
                                    // Only the red marker is attached, to the left of the name.
                                    // For a white one, the name's compound drawables are left
                                    // unchanged.
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        wknm1.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    wkpoint1.setText(pl.getPoints());

                                    // Prints MyJoinTeams_SingleMatch.Team2 and the entry's team to
                                    // standard output, which Android routes to logcat.
                                    System.out.println("**********temsas*************"+MyJoinTeams_SingleMatch.Team2.trim()+"*********"+pl.getTeam());

                                    // An entry whose team equals MyJoinTeams_SingleMatch.Team1,
                                    // compared after trimming Team1 and ignoring case, gets black
                                    // text on the white name background and a circle badge. Other
                                    // entries keep the layout styling. Only Team1 is trimmed, so
                                    // "India" matches " India " but not "India ".
                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())) {
                                        wknm1.setTextColor(Color.BLACK);
                                        wknm1.setBackgroundResource(R.drawable.editback_team_white);

                                        wkc1.setTextColor(Color.BLACK);
                                        wkc1.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // i == 1 is the second WK entry and fills the suffix-2 views.
                                // Apart from the debug print, it does the same steps as the first
                                // slot.
                                if (i == 1) {
                                    wklay2.setVisibility(View.VISIBLE);
                                    wklay2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    // Photo for the second keeper, sized to wkimg2 once that view
                                    // is laid out.
                                    Picasso.get().load(pl.getPimg()).fit().into(wkimg2);
                                    wknm2.setText(pl.getPNM());
                                    wkc2.setText(pl.getCaptain());
                                    wkc2.setVisibility(pl.getIsCaptain());


                                    // As in the first slot, the drawable is resolved from the id
                                    // stored during parsing, which is either the red or the white
                                    // marker.
                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        wknm2.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    wkpoint2.setText(pl.getPoints());

                                    // MyJoinTeams_SingleMatch.Team1 is read again for each entry,
                                    // not cached before the loop.
                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())) {
                                        wknm2.setTextColor(Color.BLACK);
                                        wknm2.setBackgroundResource(R.drawable.editback_team_white);

                                        wkc2.setTextColor(Color.BLACK);
                                        wkc2.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Third WK entry, index 2, filling wklay3 and the other suffix-3
                                // views.
                                if (i == 2) {
                                    wklay3.setVisibility(View.VISIBLE);
                                    wklay3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    // The image URL was escaped during parsing, so Picasso
                                    // receives the %20 form.
                                    Picasso.get().load(pl.getPimg()).fit().into(wkimg3);
                                    wknm3.setText(pl.getPNM());
                                    wkc3.setText(pl.getCaptain());
                                    wkc3.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        wknm3.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    wkpoint3.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())) {
                                        wknm3.setTextColor(Color.BLACK);
                                        wknm3.setBackgroundResource(R.drawable.editback_team_white);

                                        wkc3.setTextColor(Color.BLACK);
                                        wkc3.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Fourth and last WK slot. An index of 4 or more has no branch and
                                // is skipped silently.
                                if (i == 3) {
                                    wklay4.setVisibility(View.VISIBLE);
                                    wklay4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    // Fourth keeper photo; its load runs independently of the text
                                    // updates around it.
                                    Picasso.get().load(pl.getPimg()).fit().into(wkimg4);
                                    wknm4.setText(pl.getPNM());
                                    wkc4.setText(pl.getCaptain());
                                    wkc4.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        wknm4.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    wkpoint4.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())) {
                                        wknm4.setTextColor(Color.BLACK);
                                        wknm4.setBackgroundResource(R.drawable.editback_team_white);

                                        wkc4.setTextColor(Color.BLACK);
                                        wkc4.setBackgroundResource(R.drawable.circleback);
                                    }
                                }

                            }
                            // All-rounders use the same four-slot scheme. A list of 5 AR entries
                            // shows entries 0 to 3 and drops the fifth.
                            for (int i = 0; i < allist.size(); i++) {
                                final Players pl = allist.get(i);
                                // The first AR entry goes to allay1 and its views.
                                if (i == 0) {
                                    allay1.setVisibility(View.VISIBLE);
                                    allay1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                // The score card gets the match id from the same
                                                // static field the WK slots use, plus this
                                                // all-rounder's pid.
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(alimg1);
                                    alnm1.setText(pl.getPNM());
                                    alc1.setText(pl.getCaptain());
                                    alc1.setVisibility(pl.getIsCaptain());

                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    // Bounds are in pixels, not dp, so the marker is 25 by 25
                                    // screen pixels whatever the display density.
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        alnm1.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    alpoint1.setText(pl.getPoints());

                                    // Same Team1 test as the WK slots, applied to the
                                    // all-rounder's team.
                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())) {
                                        alnm1.setTextColor(Color.BLACK);
                                        alnm1.setBackgroundResource(R.drawable.editback_team_white);

                                        alc1.setTextColor(Color.BLACK);
                                        alc1.setBackgroundResource(R.drawable.circleback);
                                    }

                                }
                                // Second AR entry, index 1, to allay2.
                                if (i == 1) {
                                    allay2.setVisibility(View.VISIBLE);
                                    allay2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(alimg2);
                                    alnm2.setText(pl.getPNM());
                                    alc2.setText(pl.getCaptain());
                                    alc2.setVisibility(pl.getIsCaptain());
                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        alnm2.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    alpoint2.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        alnm2.setTextColor(Color.BLACK);
                                        alnm2.setBackgroundResource(R.drawable.editback_team_white);

                                        alc2.setTextColor(Color.BLACK);
                                        alc2.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Third AR entry, index 2, to allay3.
                                if (i == 2) {
                                    allay3.setVisibility(View.VISIBLE);
                                    allay3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(alimg3);
                                    alnm3.setText(pl.getPNM());
                                    alc3.setText(pl.getCaptain());

                                    // Visibility comes from Players.getIsCaptain, which holds
                                    // View.VISIBLE or View.GONE as set during parsing.
                                    alc3.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        alnm3.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    alpoint3.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        alnm3.setTextColor(Color.BLACK);
                                        alnm3.setBackgroundResource(R.drawable.editback_team_white);

                                        alc3.setTextColor(Color.BLACK);
                                        alc3.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Fourth AR entry, index 3, to allay4; this is the last
                                // all-rounder slot.
                                if (i == 3) {
                                    allay4.setVisibility(View.VISIBLE);
                                    allay4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(alimg4);
                                    alnm4.setText(pl.getPNM());
                                    alc4.setText(pl.getCaptain());

                                    alc4.setVisibility(pl.getIsCaptain());

                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        alnm4.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    alpoint4.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        alnm4.setTextColor(Color.BLACK);
                                        alnm4.setBackgroundResource(R.drawable.editback_team_white);

                                        alc4.setTextColor(Color.BLACK);
                                        alc4.setBackgroundResource(R.drawable.circleback);
                                    }
                                }

                            }
                            // Batters get six slots, i from 0 to 5. A list of 7 BAT entries shows
                            // six of them.
                            for (int i = 0; i < batlist.size(); i++) {
                                final Players pl = batlist.get(i);
                                // First batter, to batlay1.
                                if (i == 0) {
                                    batlay1.setVisibility(View.VISIBLE);
                                    batlay1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    // Picasso replaces any image batimg1 showed before, including
                                    // one from an earlier refresh.
                                    Picasso.get().load(pl.getPimg()).fit().into(batimg1);
                                    batnm1.setText(pl.getPNM());

                                    batc1.setText(pl.getCaptain());
                                    batc1.setVisibility(pl.getIsCaptain());

                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        batnm1.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    batpoint1.setText(pl.getPoints());

                                    // The highlight is only ever added, never removed. If a
                                    // refresh puts a player from another team into a slot that was
                                    // highlighted before, the slot keeps the black-on-white style.
                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        batnm1.setTextColor(Color.BLACK);
                                        batnm1.setBackgroundResource(R.drawable.editback_team_white);

                                        batc1.setTextColor(Color.BLACK);
                                        batc1.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Second batter, index 1, to batlay2.
                                if (i == 1) {
                                    batlay2.setVisibility(View.VISIBLE);
                                    batlay2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(batimg2);
                                    batnm2.setText(pl.getPNM());
                                    batc2.setText(pl.getCaptain());
                                    batc2.setVisibility(pl.getIsCaptain());

                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        batnm2.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    batpoint2.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {

                                    batnm2.setTextColor(Color.BLACK);
                                    batnm2.setBackgroundResource(R.drawable.editback_team_white);

                                    batc2.setTextColor(Color.BLACK);
                                        batc2.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Third batter, index 2, to batlay3.
                                if (i == 2) {
                                    batlay3.setVisibility(View.VISIBLE);
                                    batlay3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(batimg3);
                                    batnm3.setText(pl.getPNM());
                                    batc3.setText(pl.getCaptain());

                                    batc3.setVisibility(pl.getIsCaptain());

                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        batnm3.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    batpoint3.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        batnm3.setTextColor(Color.BLACK);
                                        batnm3.setBackgroundResource(R.drawable.editback_team_white);

                                        batc3.setTextColor(Color.BLACK);
                                        batc3.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Fourth batter, index 3, to batlay4.
                                if (i == 3) {
                                    batlay4.setVisibility(View.VISIBLE);
                                    batlay4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(batimg4);
                                    batnm4.setText(pl.getPNM());
                                    batc4.setText(pl.getCaptain());
                                    batc4.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        batnm4.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    batpoint4.setText(pl.getPoints());


                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        batnm4.setTextColor(Color.BLACK);
                                        batnm4.setBackgroundResource(R.drawable.editback_team_white);

                                        batc4.setTextColor(Color.BLACK);
                                        batc4.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Fifth batter, index 4, to batlay5. Only the BAT and BOWL groups
                                // have a fifth slot.
                                if (i == 4) {
                                    batlay5.setVisibility(View.VISIBLE);
                                    batlay5.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(batimg5);
                                    batnm5.setText(pl.getPNM());
                                    batc5.setText(pl.getCaptain());

                                    batc5.setVisibility(pl.getIsCaptain());

                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    // The red marker check compares drawable resource ids, not the
                                    // original isplay text.
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        batnm5.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    batpoint5.setText(pl.getPoints());


                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        batnm5.setTextColor(Color.BLACK);
                                        batnm5.setBackgroundResource(R.drawable.editback_team_white);

                                        batc5.setTextColor(Color.BLACK);
                                        batc5.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Sixth batter, index 5, to batlay6. A seventh BAT entry is parsed
                                // but shown nowhere.
                                if (i == 5) {
                                    batlay6.setVisibility(View.VISIBLE);
                                    batlay6.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(batimg6);
                                    batnm6.setText(pl.getPNM());
                                    batc6.setText(pl.getCaptain());
                                    batc6.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        batnm6.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    batpoint6.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        batnm6.setTextColor(Color.BLACK);
                                        batnm6.setBackgroundResource(R.drawable.editback_team_white);

                                        batc6.setTextColor(Color.BLACK);
                                        batc6.setBackgroundResource(R.drawable.circleback);
                                    }
                                }

                            }
                            // Bowlers also have six slots. A bowllist of 3 fills bowllay1 to
                            // bowllay3, and bowllay4 to bowllay6 keep the layout's visibility.
                            for (int i = 0; i < bowllist.size(); i++) {
                                final Players pl = bowllist.get(i);
                                // First bowler, to bowllay1. Its value view was bound from the
                                // bowlplpoints1 id.
                                if (i == 0) {
                                    bowllay1.setVisibility(View.VISIBLE);

                                    bowllay1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    // Images go into the bowlimg fields while badges go into the
                                    // bowc fields; the two prefixes differ within the same slot.
                                    Picasso.get().load(pl.getPimg()).fit().into(bowlimg1);
                                    bowlnm1.setText(pl.getPNM());
                                    bowc1.setText(pl.getCaptain());
                                    bowc1.setVisibility(pl.getIsCaptain());

                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        bowlnm1.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    bowlpoint1.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        bowlnm1.setTextColor(Color.BLACK);
                                        bowlnm1.setBackgroundResource(R.drawable.editback_team_white);

                                        bowc1.setTextColor(Color.BLACK);
                                        bowc1.setBackgroundResource(R.drawable.circleback);
                                    }

                                }
                                // Second bowler, index 1, to bowllay2.
                                if (i == 1) {
                                    bowllay2.setVisibility(View.VISIBLE);

                                    bowllay2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(bowlimg2);
                                    bowlnm2.setText(pl.getPNM());
                                    bowc2.setText(pl.getCaptain());
                                    bowc2.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        bowlnm2.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    bowlpoint2.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())) {
                                        bowlnm2.setTextColor(Color.BLACK);
                                        bowlnm2.setBackgroundResource(R.drawable.editback_team_white);

                                        bowc2.setTextColor(Color.BLACK);
                                        bowc2.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Third bowler, index 2, to bowllay3.
                                if (i == 2) {
                                    bowllay3.setVisibility(View.VISIBLE);

                                    bowllay3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(bowlimg3);
                                    bowlnm3.setText(pl.getPNM());
                                    bowc3.setText(pl.getCaptain());
                                    bowc3.setVisibility(pl.getIsCaptain());

                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        bowlnm3.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    bowlpoint3.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        bowlnm3.setTextColor(Color.BLACK);
                                        bowlnm3.setBackgroundResource(R.drawable.editback_team_white);

                                        bowc3.setTextColor(Color.BLACK);
                                        bowc3.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Fourth bowler, index 3, to bowllay4.
                                if (i == 3) {
                                    bowllay4.setVisibility(View.VISIBLE);

                                    bowllay4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(bowlimg4);
                                    bowlnm4.setText(pl.getPNM());
                                    bowc4.setText(pl.getCaptain());
                                    bowc4.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        bowlnm4.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    bowlpoint4.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())) {
                                        bowlnm4.setTextColor(Color.BLACK);
                                        bowlnm4.setBackgroundResource(R.drawable.editback_team_white);

                                        bowc4.setTextColor(Color.BLACK);
                                        bowc4.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Fifth bowler, index 4, to bowllay5.
                                if (i == 4) {
                                    bowllay5.setVisibility(View.VISIBLE);

                                    bowllay5.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(bowlimg5);
                                    bowlnm5.setText(pl.getPNM());
                                    bowc5.setText(pl.getCaptain());
                                    bowc5.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        bowlnm5.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    bowlpoint5.setText(pl.getPoints());

                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        bowlnm5.setTextColor(Color.BLACK);
                                        bowlnm5.setBackgroundResource(R.drawable.editback_team_white);

                                        bowc5.setTextColor(Color.BLACK);
                                        bowc5.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Sixth and last bowler slot, index 5, to bowllay6.
                                if (i == 5) {
                                    bowllay6.setVisibility(View.VISIBLE);

                                    bowllay6.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyJoinTeams_SingleMatch.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(bowlimg6);
                                    bowlnm6.setText(pl.getPNM());
                                    bowc6.setText(pl.getCaptain());
                                    bowc6.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        bowlnm6.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    bowlpoint6.setText(pl.getPoints());

                                    // Last highlight step of the response. After it, every list
                                    // has been placed and the handler returns.
                                    if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())) {
                                        bowlnm6.setTextColor(Color.BLACK);
                                        bowlnm6.setBackgroundResource(R.drawable.editback_team_white);

                                        bowc6.setTextColor(Color.BLACK);
                                        bowc6.setBackgroundResource(R.drawable.circleback);
                                    }
                                }

                            }

                        } catch (Exception e) {
                            // Parsing and slot-filling failures end here with only a printed stack
                            // trace. The popup keeps whatever it already shows.
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors show a short Toast with Volley's message, and
                        // the slots are left as they were.
                        Toast.makeText(mcontext, error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("tid", tid);
                params.put("uid", uid);

                return params;

            }
        };
        // The request is queued and runs asynchronously. Results reach the handlers above, which
        // check the marker before touching any view.
        RequestQueue requestQueue = AppRequestQueue.get(mcontext);
        requestQueue.add(stringRequest);

    }

    /**
     * Same request, parsing and slot filling as getplayer1, called from the own-team branch before
     * the match. It takes the match from MyLiveGameDetails (the screen this contest was opened
     * from) instead of MyJoinTeams_SingleMatch, for team highlighting and the player card's "mid".
     * The initial playdrawable value also differs, but the isplay check always replaces it.
     */
    private void getplayer(final String tid, final String uid) {
        // The popup this request fills; a popup opened later points the slot fields at itself.
        final TextView popup = wknm1;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_team,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The same identity check as in getplayer1, against the wknm1 bound when
                        // getplayer was called.
                        if (popup != wknm1) {
                            return;   // a newer popup is showing another team
                        }
                        try {
                            // The response shape is the one getplayer1 reads: a "data" array of
                            // rows with cnm, points, type, isplay, pnm, img, cr, cr_l, teamnm and
                            // pid.
                            JSONObject obj = new JSONObject(response);
                            ArrayList<Players> wklist = new ArrayList<>();
                            ArrayList<Players> batlist = new ArrayList<>();
                            ArrayList<Players> allist = new ArrayList<>();
                            ArrayList<Players> bowllist = new ArrayList<>();

                            final JSONArray jsonArray = obj.getJSONArray("data");

                            System.out.println("********BOWL*******" + jsonArray);

                            // As in getplayer1, rows are only collected here; slot updates wait
                            // until every row has parsed.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);

                                String CaptainName = "";
                                int iscaptain;
                                int playdrawable = R.drawable.ic_fiber_red;


                                CaptainName = object.getString("cnm");
                                String totalpoints = object.getString("points");
                                // Written per row, last row wins. Points "0" shows as "Total
                                // Points - 0.00"; an empty data array leaves the layout's text in
                                // place.
                                txttotalpoints.setText("Total Points - " + totalpoints + ".00");

                                String type = object.getString("type");
                                String play = object.getString("isplay");


                                // The same red-or-white rule as getplayer1: only "red", in any
                                // letter case, selects the red marker.
                                if (play.equalsIgnoreCase("red")) {
                                    playdrawable = R.drawable.ic_fiber_red;
                                } else {
                                    playdrawable = R.drawable.ic_fiber_white;
                                    if (play.equalsIgnoreCase("green")) {

                                    }
                                }


                                // A blank-looking cnm made of spaces still counts as non-empty and
                                // shows the badge.
                                if (CaptainName.isEmpty()) {
                                    iscaptain = View.GONE;
                                } else {
                                    iscaptain = View.VISIBLE;
                                }


                                // Type tests ignore case, and each row joins at most one of the
                                // four lists.
                                if (type.equalsIgnoreCase("WK")) {
                                    String name = object.getString("pnm");
                                    String imgurl = object.getString("img");
                                    String credit = object.getString("cr");
                                    String crl = object.getString("cr_l");
                                    String teamnm = object.getString("teamnm");
                                    String pid = object.getString("pid");
                                    // The same escaping as getplayer1: "x y z.png" becomes
                                    // "x%20y%20z.png".
                                    imgurl = imgurl.replace(" ", "%20");
                                    // The same credit join: cr "8.5" and cr_l "y" give "8.5 y".
                                    credit = credit +" "+ crl;

                                    wklist.add(new Players(pid, name, imgurl, type, credit, teamnm, playdrawable, CaptainName, iscaptain));
                                }

                                if (type.equalsIgnoreCase("AR")) {
                                    String name = object.getString("pnm");
                                    String imgurl = object.getString("img");
                                    String credit = object.getString("cr");
                                    String crl = object.getString("cr_l");
                                    String teamnm = object.getString("teamnm");
                                    String pid = object.getString("pid");

                                    imgurl = imgurl.replace(" ", "%20");
                                    credit = credit +" "+ crl;


                                    allist.add(new Players(pid, name, imgurl, type, credit, teamnm, playdrawable, CaptainName, iscaptain));
                                }

                                if (type.equalsIgnoreCase("BOWL")) {
                                    String name = object.getString("pnm");
                                    String imgurl = object.getString("img");
                                    String credit = object.getString("cr");
                                    String crl = object.getString("cr_l");
                                    String teamnm = object.getString("teamnm");
                                    String pid = object.getString("pid");
                                    imgurl = imgurl.replace(" ", "%20");
                                    credit = credit +" "+ crl;

                                    bowllist.add(new Players(pid, name, imgurl, type, credit, teamnm, playdrawable, CaptainName, iscaptain));
                                }

                                if (type.equalsIgnoreCase("BAT")) {
                                    String name = object.getString("pnm");
                                    String imgurl = object.getString("img");
                                    String credit = object.getString("cr");
                                    String crl = object.getString("cr_l");
                                    String teamnm = object.getString("teamnm");
                                    String pid = object.getString("pid");
                                    imgurl = imgurl.replace(" ", "%20");
                                    credit = credit +" "+ crl;

                                    batlist.add(new Players(pid, name, imgurl, type, credit, teamnm, playdrawable, CaptainName, iscaptain));
                                }

                            }

                            // The same four-slot limit for keepers; entries from index 4 on are
                            // not shown.
                            for (int i = 0; i < wklist.size(); i++) {
                                final Players pl = wklist.get(i);
                                // First WK entry to wklay1 and its views.
                                if (i == 0) {
                                    wklay1.setVisibility(View.VISIBLE);
                                    wklay1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                // Here mid comes from MyLiveGameDetails.Mid, read
                                                // when the slot is tapped. This is the only
                                                // difference from getplayer1 in the click handling.
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(wkimg1);
                                    wknm1.setText(pl.getPNM());
                                    wkc1.setText(pl.getCaptain());
                                    wkc1.setVisibility(pl.getIsCaptain());

                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        wknm1.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    wkpoint1.setText(pl.getPoints());

                                    // Prints MyLiveGameDetails.Team2 with the entry's team; the
                                    // value is read but not used for styling.
                                    System.out.println("**********temsas*************"+MyLiveGameDetails.Team2.trim()+"*********"+pl.getTeam());

                                    // Highlighting compares with MyLiveGameDetails.Team1 instead
                                    // of MyJoinTeams_SingleMatch.Team1. The styling applied and
                                    // the trimming rule are the same.
                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam())) {
                                        wknm1.setTextColor(Color.BLACK);
                                        wknm1.setBackgroundResource(R.drawable.editback_team_white);

                                        wkc1.setTextColor(Color.BLACK);
                                        wkc1.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Second WK entry, index 1, to the suffix-2 views.
                                if (i == 1) {
                                    wklay2.setVisibility(View.VISIBLE);
                                    wklay2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(wkimg2);
                                    wknm2.setText(pl.getPNM());
                                    wkc2.setText(pl.getCaptain());
                                    wkc2.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        wknm2.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    wkpoint2.setText(pl.getPoints());

                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam())) {
                                        wknm2.setTextColor(Color.BLACK);
                                        wknm2.setBackgroundResource(R.drawable.editback_team_white);

                                        wkc2.setTextColor(Color.BLACK);
                                        wkc2.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Third WK entry, index 2, to the suffix-3 views.
                                if (i == 2) {
                                    wklay3.setVisibility(View.VISIBLE);
                                    wklay3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(wkimg3);
                                    wknm3.setText(pl.getPNM());
                                    wkc3.setText(pl.getCaptain());
                                    wkc3.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        wknm3.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    wkpoint3.setText(pl.getPoints());

                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam())) {
                                        wknm3.setTextColor(Color.BLACK);
                                        wknm3.setBackgroundResource(R.drawable.editback_team_white);

                                        wkc3.setTextColor(Color.BLACK);
                                        wkc3.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Fourth WK entry, index 3; no slot exists beyond it.
                                if (i == 3) {
                                    wklay4.setVisibility(View.VISIBLE);
                                    wklay4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(wkimg4);
                                    wknm4.setText(pl.getPNM());
                                    wkc4.setText(pl.getCaptain());
                                    wkc4.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        wknm4.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    wkpoint4.setText(pl.getPoints());

                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam())) {
                                        wknm4.setTextColor(Color.BLACK);
                                        wknm4.setBackgroundResource(R.drawable.editback_team_white);

                                        wkc4.setTextColor(Color.BLACK);
                                        wkc4.setBackgroundResource(R.drawable.circleback);
                                    }
                                }

                            }
                            // All-rounders, four slots, filled in server order.
                            for (int i = 0; i < allist.size(); i++) {
                                final Players pl = allist.get(i);
                                // First AR entry to allay1.
                                if (i == 0) {
                                    allay1.setVisibility(View.VISIBLE);
                                    allay1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(alimg1);
                                    alnm1.setText(pl.getPNM());
                                    alc1.setText(pl.getCaptain());
                                    alc1.setVisibility(pl.getIsCaptain());

                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        alnm1.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    alpoint1.setText(pl.getPoints());

                                    // A team name that differs from Team1 in anything other than
                                    // letter case, or a trailing space on the entry side, leaves
                                    // the default style.
                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam())) {
                                        alnm1.setTextColor(Color.BLACK);
                                        alnm1.setBackgroundResource(R.drawable.editback_team_white);

                                        alc1.setTextColor(Color.BLACK);
                                        alc1.setBackgroundResource(R.drawable.circleback);
                                    }

                                }
                                // Second AR entry, index 1, to allay2.
                                if (i == 1) {
                                    allay2.setVisibility(View.VISIBLE);
                                    allay2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(alimg2);
                                    alnm2.setText(pl.getPNM());
                                    alc2.setText(pl.getCaptain());
                                    alc2.setVisibility(pl.getIsCaptain());
                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        alnm2.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    alpoint2.setText(pl.getPoints());

                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        alnm2.setTextColor(Color.BLACK);
                                        alnm2.setBackgroundResource(R.drawable.editback_team_white);

                                        alc2.setTextColor(Color.BLACK);
                                        alc2.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Third AR entry, index 2, to allay3.
                                if (i == 2) {
                                    allay3.setVisibility(View.VISIBLE);
                                    allay3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(alimg3);
                                    alnm3.setText(pl.getPNM());
                                    alc3.setText(pl.getCaptain());

                                    alc3.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        alnm3.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    alpoint3.setText(pl.getPoints());

                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        alnm3.setTextColor(Color.BLACK);
                                        alnm3.setBackgroundResource(R.drawable.editback_team_white);

                                        alc3.setTextColor(Color.BLACK);
                                        alc3.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Fourth AR entry, index 3, to allay4.
                                if (i == 3) {
                                    allay4.setVisibility(View.VISIBLE);
                                    allay4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(alimg4);
                                    alnm4.setText(pl.getPNM());
                                    alc4.setText(pl.getCaptain());

                                    alc4.setVisibility(pl.getIsCaptain());

                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        alnm4.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    alpoint4.setText(pl.getPoints());

                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        alnm4.setTextColor(Color.BLACK);
                                        alnm4.setBackgroundResource(R.drawable.editback_team_white);

                                        alc4.setTextColor(Color.BLACK);
                                        alc4.setBackgroundResource(R.drawable.circleback);
                                    }
                                }

                            }
                            // Batters, six slots, i from 0 to 5.
                            for (int i = 0; i < batlist.size(); i++) {
                                final Players pl = batlist.get(i);
                                // First batter to batlay1.
                                if (i == 0) {
                                    batlay1.setVisibility(View.VISIBLE);
                                    batlay1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(batimg1);
                                    batnm1.setText(pl.getPNM());

                                    batc1.setText(pl.getCaptain());
                                    batc1.setVisibility(pl.getIsCaptain());

                                    // For a white marker this drawable is created, bounded and
                                    // then not attached.
                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        batnm1.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    batpoint1.setText(pl.getPoints());

                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam())) {
                                        batnm1.setTextColor(Color.BLACK);
                                        batnm1.setBackgroundResource(R.drawable.editback_team_white);

                                        batc1.setTextColor(Color.BLACK);
                                        batc1.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Second batter, index 1, to batlay2.
                                if (i == 1) {
                                    batlay2.setVisibility(View.VISIBLE);
                                    batlay2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(batimg2);
                                    batnm2.setText(pl.getPNM());
                                    batc2.setText(pl.getCaptain());
                                    batc2.setVisibility(pl.getIsCaptain());

                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        batnm2.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    batpoint2.setText(pl.getPoints());

                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam())) {

                                        batnm2.setTextColor(Color.BLACK);
                                        batnm2.setBackgroundResource(R.drawable.editback_team_white);

                                        batc2.setTextColor(Color.BLACK);
                                        batc2.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Third batter, index 2, to batlay3.
                                if (i == 2) {
                                    batlay3.setVisibility(View.VISIBLE);
                                    batlay3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(batimg3);
                                    batnm3.setText(pl.getPNM());
                                    batc3.setText(pl.getCaptain());

                                    batc3.setVisibility(pl.getIsCaptain());

                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        batnm3.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    batpoint3.setText(pl.getPoints());

                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        batnm3.setTextColor(Color.BLACK);
                                        batnm3.setBackgroundResource(R.drawable.editback_team_white);

                                        batc3.setTextColor(Color.BLACK);
                                        batc3.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Fourth batter, index 3, to batlay4.
                                if (i == 3) {
                                    batlay4.setVisibility(View.VISIBLE);
                                    batlay4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(batimg4);
                                    batnm4.setText(pl.getPNM());
                                    batc4.setText(pl.getCaptain());
                                    batc4.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        batnm4.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    batpoint4.setText(pl.getPoints());

                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        batnm4.setTextColor(Color.BLACK);
                                        batnm4.setBackgroundResource(R.drawable.editback_team_white);

                                        batc4.setTextColor(Color.BLACK);
                                        batc4.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Fifth batter, index 4, to batlay5.
                                if (i == 4) {
                                    batlay5.setVisibility(View.VISIBLE);
                                    batlay5.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(batimg5);
                                    batnm5.setText(pl.getPNM());
                                    batc5.setText(pl.getCaptain());

                                    batc5.setVisibility(pl.getIsCaptain());

                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        batnm5.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    batpoint5.setText(pl.getPoints());


                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        batnm5.setTextColor(Color.BLACK);
                                        batnm5.setBackgroundResource(R.drawable.editback_team_white);

                                        batc5.setTextColor(Color.BLACK);
                                        batc5.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Sixth batter, index 5, to batlay6.
                                if (i == 5) {
                                    batlay6.setVisibility(View.VISIBLE);
                                    batlay6.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(batimg6);
                                    batnm6.setText(pl.getPNM());
                                    batc6.setText(pl.getCaptain());
                                    batc6.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        batnm6.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    batpoint6.setText(pl.getPoints());

                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam())) {
                                        batnm6.setTextColor(Color.BLACK);
                                        batnm6.setBackgroundResource(R.drawable.editback_team_white);

                                        batc6.setTextColor(Color.BLACK);
                                        batc6.setBackgroundResource(R.drawable.circleback);
                                    }
                                }

                            }
                            // Bowlers, six slots. For example, a bowllist of 6 fills every bowler
                            // slot from bowllay1 to bowllay6.
                            for (int i = 0; i < bowllist.size(); i++) {
                                final Players pl = bowllist.get(i);
                                // First bowler to bowllay1.
                                if (i == 0) {
                                    bowllay1.setVisibility(View.VISIBLE);

                                    bowllay1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(bowlimg1);
                                    bowlnm1.setText(pl.getPNM());
                                    bowc1.setText(pl.getCaptain());
                                    bowc1.setVisibility(pl.getIsCaptain());

                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        bowlnm1.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    bowlpoint1.setText(pl.getPoints());

                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        bowlnm1.setTextColor(Color.BLACK);
                                        bowlnm1.setBackgroundResource(R.drawable.editback_team_white);

                                        bowc1.setTextColor(Color.BLACK);
                                        bowc1.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Second bowler, index 1, to bowllay2.
                                if (i == 1) {
                                    bowllay2.setVisibility(View.VISIBLE);

                                    bowllay2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(bowlimg2);
                                    bowlnm2.setText(pl.getPNM());
                                    bowc2.setText(pl.getCaptain());
                                    bowc2.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        bowlnm2.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    bowlpoint2.setText(pl.getPoints());

                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam())) {
                                        bowlnm2.setTextColor(Color.BLACK);
                                        bowlnm2.setBackgroundResource(R.drawable.editback_team_white);

                                        bowc2.setTextColor(Color.BLACK);
                                        bowc2.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Third bowler, index 2, to bowllay3.
                                if (i == 2) {
                                    bowllay3.setVisibility(View.VISIBLE);

                                    bowllay3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(bowlimg3);
                                    bowlnm3.setText(pl.getPNM());
                                    bowc3.setText(pl.getCaptain());
                                    bowc3.setVisibility(pl.getIsCaptain());

                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        bowlnm3.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    bowlpoint3.setText(pl.getPoints());

                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        bowlnm3.setTextColor(Color.BLACK);
                                        bowlnm3.setBackgroundResource(R.drawable.editback_team_white);

                                        bowc3.setTextColor(Color.BLACK);
                                        bowc3.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Fourth bowler, index 3, to bowllay4.
                                if (i == 3) {
                                    bowllay4.setVisibility(View.VISIBLE);

                                    bowllay4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(bowlimg4);
                                    bowlnm4.setText(pl.getPNM());
                                    bowc4.setText(pl.getCaptain());
                                    bowc4.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        bowlnm4.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    bowlpoint4.setText(pl.getPoints());

                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam())) {
                                        bowlnm4.setTextColor(Color.BLACK);
                                        bowlnm4.setBackgroundResource(R.drawable.editback_team_white);

                                        bowc4.setTextColor(Color.BLACK);
                                        bowc4.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Fifth bowler, index 4, to bowllay5.
                                if (i == 4) {
                                    bowllay5.setVisibility(View.VISIBLE);

                                    bowllay5.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(bowlimg5);
                                    bowlnm5.setText(pl.getPNM());
                                    bowc5.setText(pl.getCaptain());
                                    bowc5.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        bowlnm5.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    bowlpoint5.setText(pl.getPoints());

                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        bowlnm5.setTextColor(Color.BLACK);
                                        bowlnm5.setBackgroundResource(R.drawable.editback_team_white);

                                        bowc5.setTextColor(Color.BLACK);
                                        bowc5.setBackgroundResource(R.drawable.circleback);
                                    }
                                }
                                // Sixth bowler, index 5, to bowllay6; later BOWL entries are
                                // dropped.
                                if (i == 5) {
                                    bowllay6.setVisibility(View.VISIBLE);

                                    bowllay6.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                Intent intent = new Intent(mcontext, SinglePlayerScoreCard.class);
                                                intent.putExtra("mid", MyLiveGameDetails.Mid);
                                                intent.putExtra("pid", pl.getPID());
                                                mcontext.startActivity(intent);
                                            }catch (Exception e){

                                            }

                                        }
                                    });
                                    Picasso.get().load(pl.getPimg()).fit().into(bowlimg6);
                                    bowlnm6.setText(pl.getPNM());
                                    bowc6.setText(pl.getCaptain());
                                    bowc6.setVisibility(pl.getIsCaptain());


                                    Drawable myIcon = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                                    myIcon.setBounds(0, 0, 25, 25);
                                    if (pl.getPlayDrawable() == R.drawable.ic_fiber_red) {
                                        bowlnm6.setCompoundDrawables(myIcon, null, null, null);
                                    }
                                    bowlpoint6.setText(pl.getPoints());

                                    if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(pl.getTeam()))  {
                                        bowlnm6.setTextColor(Color.BLACK);
                                        bowlnm6.setBackgroundResource(R.drawable.editback_team_white);

                                        bowc6.setTextColor(Color.BLACK);
                                        bowc6.setBackgroundResource(R.drawable.circleback);
                                    }
                                }

                            }

                        } catch (Exception e) {
                            // The same handling as getplayer1: a printed stack trace and no change
                            // to views already filled.
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A Toast with Volley's error message; the popup stays open with whatever
                        // it showed before.
                        Toast.makeText(mcontext, error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // The form fields are the same as getplayer1's, with the values captured at call
                // time.
                params.put("tid", tid);
                params.put("uid", uid);

                return params;

            }
        };
        // Queued on the same queue as getplayer1's requests, so a live popup's request and an
        // own-team popup's request can be in flight together. The marker check decides which
        // response may write.
        RequestQueue requestQueue = AppRequestQueue.get(mcontext);
        requestQueue.add(stringRequest);

    }


    /**
     * The two values getItemViewType returns and onCreateViewHolder switches on; EMPTY also
     * matches that switch's default branch.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    /**
     * Single-method interface whose implementation the host passes in through setCallback.
     */
    public interface Callback {
        void onEmptyViewRetryClick();
    }

    /**
     * Holder for the placeholder row inflated from game_adapter_empty. It adds no binding of its
     * own, so the row shows the layout as inflated plus whatever BaseViewHolder.onBind does.
     */
    public class EmptyViewHolder extends BaseViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);

        }

        /**
         * No per-row state to reset, since the placeholder holder keeps no fields.
         */
        @Override
        protected void clear() {

        }
    }
}
