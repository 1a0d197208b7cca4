/*
 * Shows the user's joined contest teams as cards and, when a card is tapped, a full-screen popup
 * that fills fixed role slots with that team's players fetched from a server. A null or empty list
 * renders a single empty row; otherwise there is one card per SubItem. A tap inflates the preview
 * layout, points the adapter's shared slot fields at the new views and then calls getplayer.
 * getplayer POSTs the team and user ids with Volley, splits the returned entries by type into four
 * lists and writes each list into its slots in order. Match status, match id and first-team name
 * are read from static fields of MyJoinTeams_SingleMatch at tap, response or click time, and
 * tapping a filled slot opens SinglePlayerScoreCard for that player.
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
import com.example.cricketgame.SetGetClasses.Players;
import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.example.cricketgame.SetGetClasses.SubItem;
import com.example.cricketgame.SinglePlayerScoreCard;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Both holder kinds extend BaseViewHolder, so onBindViewHolder can call onBind without knowing
 * which kind it received.
 */
public class Teams_Contest_Adapter extends RecyclerView.Adapter<BaseViewHolder>  {

    /**
     * Returned for every position whenever the list holds at least one entry.
     */
    public static final int VIEW_TYPE_NORMAL = 1;

    private static final String TAG = "SportAdapter";
    /**
     * The only type used when the list is null or empty. onCreateViewHolder also falls back to the
     * empty layout for any value other than VIEW_TYPE_NORMAL.
     */
    public static final int VIEW_TYPE_EMPTY = 0;

    /**
     * Backing data, kept as the caller's own reference. It may be null for counting and view
     * types, but addItems needs it to be non-null.
     */
    private ArrayList<SubItem> mSportList;
    /**
     * Used after construction by the popup, drawables, Volley, toasts and score card intents, not
     * only for inflating rows.
     */
    Context mcontext;
    /**
     * Set through setCallback. A later call replaces the earlier listener.
     */
    private com.example.cricketgame.Adapter.Teams_Contest_Adapter.Callback mCallback;

    /**
     * These popup views are fields of the adapter, not of a holder. Each card tap points them at
     * the newest popup, and a response meant for an older popup is dropped. There
     * are 4 WK, 6 BAT, 4 AR and 6 BOWL slots. Players beyond those counts in a role are never
     * displayed.
     */
    LinearLayout batlay1,batlay2,batlay3,batlay4,batlay5,batlay6;
    /**
     * Bowl slots take BOWL entries in server order. The first BOWL entry fills bowllay1, the sixth
     * fills bowllay6.
     */
    LinearLayout bowllay1,bowllay2,bowllay3,bowllay4,bowllay5,bowllay6;
    /**
     * AR entries fill these "al" slots, so the role string and the view prefix differ.
     */
    LinearLayout allay1,allay2,allay3,allay4;
    LinearLayout wklay1,wklay2,wklay3,wklay4;
    ImageView batimg1,batimg2,batimg3,batimg4,batimg5,batimg6;
    ImageView bowlimg1,bowlimg2,bowlimg3,bowlimg4,bowlimg5,bowlimg6;
    ImageView alimg1,alimg2,alimg3,alimg4;
    ImageView wkimg1,wkimg2,wkimg3,wkimg4;
    TextView batnm1,batnm2,batnm3,batnm4,batnm5,batnm6;
    TextView bowlnm1,bowlnm2,bowlnm3,bowlnm4,bowlnm5,bowlnm6;
    TextView alnm1,alnm2,alnm3,alnm4;
    TextView wknm1,wknm2,wknm3,wknm4;
    /**
     * Point fields take each player's getPoints() text. The bowl row's first id spelling differs
     * from its other five, so check the id when editing the layout.
     */
    TextView batpoint1,batpoint2,batpoint3,batpoint4,batpoint5,batpoint6;
    TextView bowlpoint1,bowlpoint2,bowlpoint3,bowlpoint4,bowlpoint5,bowlpoint6;
    TextView alpoint1,alpoint2,alpoint3,alpoint4;
    TextView wkpoint1,wkpoint2,wkpoint3,wkpoint4;
    /**
     * Each marker field shows getCaptain() text with getIsCaptain() as its visibility. Rows for
     * Team1 players also restyle it black on the circleback background.
     */
    TextView wkc1,wkc2,wkc3,wkc4;
    TextView alc1,alc2,alc3,alc4;
    TextView batc1,batc2,batc3,batc4,batc5,batc6;
    TextView bowc1,bowc2,bowc3,bowc4,bowc5,bowc6 ;
    /**
     * Single total line in the popup. It is made visible on each tap and then overwritten by every
     * entry of the response.
     */
    TextView txttotalpoints;


    /**
     * Endpoint for the POST in getplayer. The form body carries tid and uid.
     */
    String get_team = "https://fantasy-sports.example/MobileApp/get_team_player_unisng_teamId_live.php";



    /**
     * The context is used to inflate the popup, reach the request queue, load drawables and start
     * activities. It must stay valid for as long as rows and popups can be shown.
     */
    public Teams_Contest_Adapter(ArrayList<SubItem> SportList, Context context) {
        // No copy is made, so addItems appends to the caller's list and outside changes show up at
        // the next rebind.
        mSportList = SportList;
        this.mcontext = context;

    }


    /**
     * Only stores the listener. Nothing else in the adapter depends on it having been set.
     */
    public void setCallback(com.example.cricketgame.Adapter.Teams_Contest_Adapter.Callback callback) {
        mCallback = callback;
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        // Each holder binds itself. EmptyViewHolder has no onBind of its own, so BaseViewHolder's
        // version runs for the empty row.
        holder.onBind(position);

    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The type comes from getItemViewType. The default branch catches any other value, so an
        // unexpected type still gets the empty layout rather than failing.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new com.example.cricketgame.Adapter.Teams_Contest_Adapter.ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.mycontest_team_adapter, parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new com.example.cricketgame.Adapter.Teams_Contest_Adapter.EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_empty, parent, false));
        }

    }


    @Override
    public int getItemViewType(int position) {
        // The decision looks at the whole list, not the position. With entries, every row is
        // NORMAL; with none, the single row is EMPTY.
        if (mSportList != null && mSportList.size() > 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }


    @Override
    public int getItemCount() {

        // Example: 3 teams give 3 cards, while 0 teams or a null list give 1 row so the empty
        // layout can appear. This must stay in step with getItemViewType or an EMPTY row would
        // index into the list.
        if (mSportList != null && mSportList.size() > 0) {
            return mSportList.size();
        } else {
            return 1;
        }

    }

    public void addItems(ArrayList<SubItem> SportList) {
        // The full-refresh notify is needed because appending to an empty list changes both the
        // count (1 to n) and the view type of position 0.
        mSportList.addAll(SportList);
        notifyDataSetChanged();
    }




    /**
     * One team card. The tap handler also rewires the adapter-level slot fields, so the effects of
     * binding reach beyond this holder.
     */
    public class ViewHolder extends BaseViewHolder  {
        TextView tnm, points, rank, txtwon;
        CardView cardView;
        public ViewHolder(View itemView) {
            super(itemView);

            tnm = itemView.findViewById(R.id.MYCON_tnm);
            points = itemView.findViewById(R.id.MYCON_point);
            rank = itemView.findViewById(R.id.MYCON_rank);
            cardView = itemView.findViewById(R.id.mycontestcard_1);
            txtwon = itemView.findViewById(R.id.MYCON_won);

        }

        /**
         * Nothing to reset here, since onBind sets every row view and the click listener again on
         * each bind.
         */
        @Override
        protected void clear() {

        }

        @Override
        public void onBind(int position) {
            super.onBind(position);


            // Positions run 0 to size-1 because this holder is only created when getItemCount
            // returns the list size.
            SubItem mSport = mSportList.get(position);
            tnm.setText(mSport.getTeamName());
            // The rank is shown with a hash prefix, so a rank of 5 reads "#5".
            rank.setText("#"+mSport.getRanks());
            points.setText(mSport.getPoints());
            // setVisibility takes an int, so getIsWon must return a View visibility constant
            // rather than a flag.
            txtwon.setVisibility(mSport.getIsWon());
            txtwon.setText(mSport.getWonMsg());
            // Each bind replaces the listener on a recycled card. The listener captures this
            // bind's mSport, so the tap opens the team now on the card.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    try {

                        // The inflater comes from mcontext rather than the parent, so the popup is
                        // styled by the adapter's context.
                        LayoutInflater layoutInflater =   (LayoutInflater)mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        // Inflate the custom layout/view
                        View customView = layoutInflater.inflate(R.layout.activity_team_preview,null);


                        // Initialize a new instance of popup window
                        final PopupWindow mPopupWindow = new PopupWindow(
                                customView,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                true
                        );

                        // The popup is shown before its views are looked up. The card only
                        // supplies the window token needed to attach the popup.
                        mPopupWindow.showAtLocation(
                                view, // Location to display popup window
                                Gravity.CENTER, // Exact position of layout to display popup
                                0, // X offset
                                0 // Y offset
                        );
                        final ImageButton imgbtncl = customView.findViewById(R.id.editteams);
                        // This preview always hides the edit button, so teams cannot be edited
                        // from here.
                        imgbtncl.setVisibility(View.GONE);
                        final ImageButton team_refresh = customView.findViewById(R.id.team_refresh);
                        // MatchStatus is read at tap time, so the refresh button reflects the
                        // match state when the popup opens, compared case-insensitively with
                        // "LIVE".
                        if (MyJoinTeams_SingleMatch.MatchStatus.equalsIgnoreCase("LIVE")){
                            team_refresh.setVisibility(View.VISIBLE);
                        }else {
                            team_refresh.setVisibility(View.GONE);
                        }
                        team_refresh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                try {
                                    // Runs a fresh getplayer for the same team. At click time the
                                    // slot fields point to whichever popup was opened last, which
                                    // decides whether the response is applied.
                                    getplayer(mSport.getTeamId());
                                }catch (Exception e){

                                }
                            }


                        });
                        //------------------------ID for squad
                        wklay1 = (LinearLayout)customView.findViewById(R.id.wklay1);
                        wklay2 = (LinearLayout)customView.findViewById(R.id.wklay2);
                        wklay3 = (LinearLayout)customView.findViewById(R.id.wklay3);
                        wklay4 = (LinearLayout)customView.findViewById(R.id.wklay4);
                        txttotalpoints = (TextView)customView.findViewById(R.id.txtttpoints);
                        // The total line is shown on every open. Its text stays at the layout
                        // default until a response arrives.
                        txttotalpoints.setVisibility(View.VISIBLE);
                        batlay1 = (LinearLayout)customView.findViewById(R.id.batlay1);
                        batlay2 = (LinearLayout)customView.findViewById(R.id.batlay2);
                        batlay3 = (LinearLayout)customView.findViewById(R.id.batlay3);
                        batlay4 = (LinearLayout)customView.findViewById(R.id.batlay4);
                        batlay5 = (LinearLayout)customView.findViewById(R.id.batlay5);
                        batlay6 = (LinearLayout)customView.findViewById(R.id.batlay6);
                        allay1 = (LinearLayout)customView.findViewById(R.id.allay1);
                        allay2 = (LinearLayout)customView.findViewById(R.id.allay2);
                        allay3 = (LinearLayout)customView.findViewById(R.id.allay3);
                        allay4 = (LinearLayout)customView.findViewById(R.id.allay4);
                        bowllay1 = (LinearLayout)customView.findViewById(R.id.bowllay1);
                        bowllay2 = (LinearLayout)customView.findViewById(R.id.bowllay2);
                        bowllay3 = (LinearLayout)customView.findViewById(R.id.bowllay3);
                        bowllay4 = (LinearLayout)customView.findViewById(R.id.bowllay4);
                        bowllay5 = (LinearLayout)customView.findViewById(R.id.bowllay5);
                        bowllay6 = (LinearLayout)customView.findViewById(R.id.bowllay6);

                        //-------------------------------Image view
                        wkimg1 = (ImageView)customView.findViewById(R.id.wkplimg1);
                        wkimg2= (ImageView)customView.findViewById(R.id.wkplimg2);
                        wkimg3 = (ImageView)customView.findViewById(R.id.wkplimg3);
                        wkimg4 = (ImageView)customView.findViewById(R.id.wkplimg4);
                        batimg1 = (ImageView)customView.findViewById(R.id.batplimg1);
                        batimg2 = (ImageView)customView.findViewById(R.id.batplimg2);
                        batimg3 = (ImageView)customView.findViewById(R.id.batplimg3);
                        batimg4 = (ImageView)customView.findViewById(R.id.batplimg4);
                        batimg5 = (ImageView)customView.findViewById(R.id.batplimg5);
                        batimg6 = (ImageView)customView.findViewById(R.id.batplimg6);
                        alimg1 = (ImageView)customView.findViewById(R.id.alplimg1);
                        alimg2 = (ImageView)customView.findViewById(R.id.alplimg2);
                        alimg3 = (ImageView)customView.findViewById(R.id.alplimg3);
                        alimg4 = (ImageView)customView.findViewById(R.id.alplimg4);
                        bowlimg1 = (ImageView)customView.findViewById(R.id.bowlplimg1);
                        bowlimg2 = (ImageView)customView.findViewById(R.id.bowlplimg2);
                        bowlimg3 = (ImageView)customView.findViewById(R.id.bowlplimg3);
                        bowlimg4 = (ImageView)customView.findViewById(R.id.bowlplimg4);
                        bowlimg5 = (ImageView)customView.findViewById(R.id.bowlplimg5);
                        bowlimg6 = (ImageView)customView.findViewById(R.id.bowlplimg6);

                        //----------------------------Name
                        wknm1 = (TextView)customView.findViewById(R.id.wkplnm1);
                        wknm2 = (TextView)customView.findViewById(R.id.wkplnm2);
                        wknm3 = (TextView)customView.findViewById(R.id.wkplnm3);
                        wknm4 = (TextView)customView.findViewById(R.id.wkplnm4);

                        batnm1 = (TextView)customView.findViewById(R.id.batplnm1);
                        batnm2 = (TextView)customView.findViewById(R.id.batplnm2);
                        batnm3 = (TextView)customView.findViewById(R.id.batplnm3);
                        batnm4 = (TextView)customView.findViewById(R.id.batplnm4);
                        batnm5 = (TextView)customView.findViewById(R.id.batplnm5);
                        batnm6 = (TextView)customView.findViewById(R.id.batplnm6);

                        alnm1 = (TextView)customView.findViewById(R.id.alplnm1);
                        alnm2 = (TextView)customView.findViewById(R.id.alplnm2);
                        alnm3 = (TextView)customView.findViewById(R.id.alplnm3);
                        alnm4 = (TextView)customView.findViewById(R.id.alplnm4);

                        wkc1 = (TextView)customView.findViewById(R.id.wkc1);
                        wkc2 = (TextView)customView.findViewById(R.id.wkc2);
                        wkc3 = (TextView)customView.findViewById(R.id.wkc3);
                        wkc4 = (TextView)customView.findViewById(R.id.wkc4);

                        batc1 = (TextView)customView.findViewById(R.id.batc1);
                        batc2 = (TextView)customView.findViewById(R.id.batc2);
                        batc3 = (TextView)customView.findViewById(R.id.batc3);
                        batc4 = (TextView)customView.findViewById(R.id.batc4);
                        batc5 = (TextView)customView.findViewById(R.id.batc5);
                        batc6 = (TextView)customView.findViewById(R.id.batc6);

                        alc1 = (TextView)customView.findViewById(R.id.alc1);
                        alc2 = (TextView)customView.findViewById(R.id.alc2);
                        alc3 = (TextView)customView.findViewById(R.id.alc3);
                        alc4 = (TextView)customView.findViewById(R.id.alc4);

                        bowc1 = (TextView)customView.findViewById(R.id.bowc1);
                        bowc2 = (TextView)customView.findViewById(R.id.bowc2);
                        bowc3 = (TextView)customView.findViewById(R.id.bowc3);
                        bowc4 = (TextView)customView.findViewById(R.id.bowc4);
                        bowc5 = (TextView)customView.findViewById(R.id.bowc5);
                        bowc6 = (TextView)customView.findViewById(R.id.bowc6);

                        bowlnm1 = (TextView)customView.findViewById(R.id.bowlplnm1);
                        bowlnm2 = (TextView)customView.findViewById(R.id.bowlplnm2);
                        bowlnm3 = (TextView)customView.findViewById(R.id.bowlplnm3);
                        bowlnm4 = (TextView)customView.findViewById(R.id.bowlplnm4);
                        bowlnm5 = (TextView)customView.findViewById(R.id.bowlplnm5);
                        bowlnm6 = (TextView)customView.findViewById(R.id.bowlplnm6);

                        //-----------------------------------------------------Points
                        wkpoint1 = (TextView)customView.findViewById(R.id.wkplpoints1);
                        wkpoint2 = (TextView)customView.findViewById(R.id.wkplpoints2);
                        wkpoint3 = (TextView)customView.findViewById(R.id.wkplpoints3);
                        wkpoint4 = (TextView)customView.findViewById(R.id.wkplpoints4);

                        batpoint1 = (TextView)customView.findViewById(R.id.batplpoint1);
                        batpoint2 = (TextView)customView.findViewById(R.id.batplpoint2);
                        batpoint3 = (TextView)customView.findViewById(R.id.batplpoint3);
                        batpoint4 = (TextView)customView.findViewById(R.id.batplpoint4);
                        batpoint5 = (TextView)customView.findViewById(R.id.batplpoint5);
                        batpoint6 = (TextView)customView.findViewById(R.id.batplpoint6);

                        alpoint1 = (TextView)customView.findViewById(R.id.alplpoint1);
                        alpoint2 = (TextView)customView.findViewById(R.id.alplpoint2);
                        alpoint3 = (TextView)customView.findViewById(R.id.alplpoint3);
                        alpoint4 = (TextView)customView.findViewById(R.id.alplpoint4);

                        bowlpoint1 = (TextView)customView.findViewById(R.id.bowlplpoints1);
                        bowlpoint2 = (TextView)customView.findViewById(R.id.bowlplpoint2);
                        bowlpoint3 = (TextView)customView.findViewById(R.id.bowlplpoint3);
                        bowlpoint4 = (TextView)customView.findViewById(R.id.bowlplpoint4);
                        bowlpoint5 = (TextView)customView.findViewById(R.id.bowlplpoint5);
                        bowlpoint6 = (TextView)customView.findViewById(R.id.bowlplpoint6);

                        // This must follow all the lookups above. getplayer records wknm1 as this
                        // popup's identity, and the response writes through the fields, so calling
                        // it earlier would fill the previous popup's views.
                        getplayer(mSport.getTeamId());

                        // Dismissing only closes the window. A response that arrives later still
                        // writes into the now-hidden views if no newer popup replaced the fields.
                        ImageButton imageButton =(ImageButton)customView.findViewById(R.id.closeteam);
                        imageButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                mPopupWindow.dismiss();
                            }
                        });



                    }
                    catch (Exception e) {
                    }
                }
            });


        }


    }

    /**
     * Placeholder row for an empty or null list. It has no click handling.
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
     * Hook for a retry action on the empty row, registered through setCallback.
     */
    public interface Callback {

        void onEmptyViewRetryClick();
        
    }

    /**
     * Fetches one team's players and fills the current popup's slots. It is called on each card
     * tap and each refresh press, and every call sends a new request with its own fresh lists.
     */
    private void getplayer(final String tid){


        // These lists are local and final so each request starts empty and the anonymous listener
        // can read them. A refresh never mixes players from an earlier response.
        final ArrayList<Players> wklist = new ArrayList<>();
        final ArrayList<Players> batlist = new ArrayList<>();
        final ArrayList<Players> arlist = new ArrayList<>();
        final ArrayList<Players> bowllist = new ArrayList<>();
        // The popup this request fills; a popup opened later points the slot fields at itself.
        final TextView popup = wknm1;
        // Volley delivers both the success and error listeners on the main thread, which is why
        // they can touch views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, get_team, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                // The comparison is by object reference. Each popup inflation creates new TextView
                // objects, so a different wknm1 means the slot fields were repointed after this
                // request was sent.
                if (popup != wknm1) {
                    return;   // a newer popup is showing another team
                }
                try {
                    // The body must be a JSON object holding a "data" array. Anything else throws
                    // here, and the catch at the end leaves the popup unchanged.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // This prints the whole array to standard output, which appears in logcat on
                    // Android.
                    System.out.println("********BOWL*******" +jsonArray);
                    for (int i = 0; i < jsonArray.length(); i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        final String cname = object.getString("cnm");
                        final String points = object.getString("points");
                        // Every entry overwrites the total, so the last entry's value is shown,
                        // with ".00" appended to the text as received. Example: "45" becomes
                        // "Total Points - 45.00".
                        txttotalpoints.setText("Total Points - "+points+".00");
                        String type = object.getString("type");
                        String play = object.getString("isplay");
                        // visibility has no initial value but both branches below assign it before
                        // use, which Java's definite-assignment rule requires.
                        int playdrawable = R.drawable.ic_fiber_red, visibility;
                        // Example: "RED" or "red" keeps ic_fiber_red, while "green" or any other
                        // value switches to ic_fiber_white.
                        if (!play.equalsIgnoreCase("red")){
                            play.equalsIgnoreCase("green");
                            playdrawable = R.drawable.ic_fiber_white;
                        }
                        // A non-empty cnm makes the marker VISIBLE; an empty one hides it with
                        // GONE so it takes no space.
                        if (!cname.isEmpty()){
                            visibility = View.VISIBLE;
                        }else {
                            visibility = View.GONE;
                        }

                        // The type match ignores case. Each entry goes into at most one list, and
                        // entries of any other type are skipped. Order within a list follows the
                        // server array, which decides the slot.
                        if (type.equalsIgnoreCase("WK")){

                            String pnm = object.getString("pnm");
                            String pid = object.getString("pid");
                            String pimg = object.getString("img");
                            // Spaces in image paths are escaped for the URL, so "a b.png" becomes
                            // "a%20b.png". Other characters are passed through unchanged.
                            String pimg1 = pimg.replace(" ","%20");

                            String cr = object.getString("cr");
                            String cr_l = object.getString("cr_l");
                            // The two fields are joined with one space, so "8" and "x" give "8 x".
                            String cr1 = cr+" "+cr_l;

                            String tmnm = object.getString("teamnm");
                            // The order of arguments must match the Players constructor. pid later
                            // feeds the score card screen, and playdrawable is the indicator.
                            wklist.add(new Players(pid, pnm,pimg1,type,cr1,tmnm,playdrawable,cname,visibility));

                        }
                        // AR entries are built the same way as WK entries and later fill the "al"
                        // slots.
                        if (type.equalsIgnoreCase("AR")){

                            String pnm = object.getString("pnm");
                            String pid = object.getString("pid");
                            String pimg = object.getString("img");
                            String pimg1 = pimg.replace(" ","%20");

                            String cr = object.getString("cr");
                            String cr_l = object.getString("cr_l");
                            String cr1 = cr+" "+cr_l;

                            String tmnm = object.getString("teamnm");
                            arlist.add(new Players(pid, pnm,pimg1,type,cr1,tmnm,playdrawable,cname,visibility));

                        }
                        // BOWL entries are built the same way and later fill the bowl slots.
                        if (type.equalsIgnoreCase("BOWL")){

                            String pnm = object.getString("pnm");
                            String pid = object.getString("pid");
                            String pimg = object.getString("img");
                            String pimg1 = pimg.replace(" ","%20");

                            String cr = object.getString("cr");
                            String cr_l = object.getString("cr_l");
                            String cr1 = cr+" "+cr_l;

                            String tmnm = object.getString("teamnm");
                            bowllist.add(new Players(pid, pnm,pimg1,type,cr1,tmnm,playdrawable,cname,visibility));

                        }
                        // BAT entries are built the same way and later fill the bat slots.
                        if (type.equalsIgnoreCase("BAT")){

                            String pnm = object.getString("pnm");
                            String pid = object.getString("pid");
                            String pimg = object.getString("img");
                            String pimg1 = pimg.replace(" ","%20");

                            String cr = object.getString("cr");
                            String cr_l = object.getString("cr_l");
                            String cr1 = cr+" "+cr_l;

                            String tmnm = object.getString("teamnm");
                            batlist.add(new Players(pid, pnm,pimg1,type,cr1,tmnm,playdrawable,cname,visibility));

                        }


                    }
                    // Rendering starts only after every entry has been parsed. Index i fills slot
                    // i+1, so only the first four WK entries have a slot.
                    for (int i = 0; i < wklist.size(); i++){
                        final Players pl = wklist.get(i);
                        // First WK entry. Each slot is made visible only when it receives a
                        // player.
                        if (i == 0) {
                            wklay1.setVisibility(View.VISIBLE);
                            // The listener captures this iteration's final pl, so each slot opens
                            // its own player. The match id is read from the static Mid when the
                            // slot is clicked.
                            wklay1.setOnClickListener(new View.OnClickListener() {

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
                            // Picasso loads the image asynchronously. fit() waits for the
                            // ImageView to be measured and then scales the image to its bounds.
                            Picasso.get().load(pl.getPimg()).fit().into(wkimg1);
                            wknm1.setText(pl.getPNM());
                            wkc1.setText(pl.getCaptain());
                            wkc1.setVisibility(pl.getIsCaptain());
                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            // setCompoundDrawables uses the drawable's current bounds, which start
                            // empty. Without this 25 by 25 pixel box the icon would not be drawn.
                            drawable.setBounds(0,0,25,25);
                            // Only the red indicator is attached. A white result is loaded and
                            // sized but left off the name.
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                wknm1.setCompoundDrawables(drawable,null,null,null);
                            }


                            // The points text comes from the Players object built during parsing.
                            wkpoint1.setText(pl.getPoints());
                            // Debug print of the second team name next to this player's team.
                            System.out.println("**********temsas*************"+ MyJoinTeams_SingleMatch.Team2.trim()+ "*********" + pl.getTeam());
                            // The comparison trims Team1 and ignores case. Players from Team1 get
                            // black text on the white background, while others keep the layout's
                            // default styling.
                            if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                wknm1.setTextColor(Color.BLACK);
                                wknm1.setBackgroundResource(R.drawable.editback_team_white);
                                wkc1.setTextColor(Color.BLACK);
                                wkc1.setBackgroundResource(R.drawable.circleback);
                            }
                        }

                        // Second WK entry, wired the same way into the second set of WK views.
                        if(i == 1) {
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
                            Picasso.get().load(pl.getPimg()).fit().into(wkimg2);
                            wknm2.setText(pl.getPNM());
                            wkc2.setText(pl.getCaptain());
                            wkc2.setVisibility(pl.getIsCaptain());
                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                wknm2.setCompoundDrawables(drawable,null,null,null);
                            }
                            wkpoint2.setText(pl.getPoints());
                            if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                wknm2.setTextColor(Color.BLACK);
                                wknm2.setBackgroundResource(R.drawable.editback_team_white);
                                wkc2.setTextColor(Color.BLACK);
                                wkc2.setBackgroundResource(R.drawable.circleback);
                            }
                        }

                        // Third WK entry, wired into wklay3 and its views.
                        if(i == 2) {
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
                            Picasso.get().load(pl.getPimg()).fit().into(wkimg3);
                            wknm3.setText(pl.getPNM());
                            wkc3.setText(pl.getCaptain());
                            wkc3.setVisibility(pl.getIsCaptain());
                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                wknm3.setCompoundDrawables(drawable,null,null,null);
                            }

                            wkpoint3.setText(pl.getPoints());
                            if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                wknm3.setTextColor(Color.BLACK);
                                wknm3.setBackgroundResource(R.drawable.editback_team_white);
                                wkc3.setTextColor(Color.BLACK);
                                wkc3.setBackgroundResource(R.drawable.circleback);
                            }
                        }

                        // Fourth and last WK slot. A fifth WK entry in the response is never
                        // shown.
                        if(i == 3) {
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
                            Picasso.get().load(pl.getPimg()).fit().into(wkimg4);
                            wknm4.setText(pl.getPNM());
                            wkc4.setText(pl.getCaptain());
                            wkc4.setVisibility(pl.getIsCaptain());
                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                wknm4.setCompoundDrawables(drawable,null,null,null);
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


                    // The AR list fills the four "al" slots in server order. Example: with 5 AR
                    // entries, indexes 0 to 3 are shown and index 4 matches no branch.
                    for (int i = 0; i < arlist.size(); i++) {
                        final Players pl = arlist.get(i);
                        // First AR entry, with the same click, image, marker, indicator and Team1
                        // styling steps as the WK slots.
                        if (i == 0) {
                            allay1.setVisibility(View.VISIBLE);
                            allay1.setOnClickListener(new View.OnClickListener() {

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
                            Picasso.get().load(pl.getPimg()).fit().into(alimg1);
                            alnm1.setText(pl.getPNM());
                            alc1.setText(pl.getCaptain());
                            alc1.setVisibility(pl.getIsCaptain());

                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                alnm1.setCompoundDrawables(drawable,null,null,null);
                            }

                            alpoint1.setText(pl.getPoints());
                            if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                alnm1.setTextColor(Color.BLACK);
                                alnm1.setBackgroundResource(R.drawable.editback_team_white);
                                alc1.setTextColor(Color.BLACK);
                                alc1.setBackgroundResource(R.drawable.circleback);
                            }
                        }
                        // Second AR entry, wired into allay2 and its views.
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

                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                alnm2.setCompoundDrawables(drawable,null,null,null);
                            }

                            alpoint2.setText(pl.getPoints());
                            if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                alnm2.setTextColor(Color.BLACK);
                                alnm2.setBackgroundResource(R.drawable.editback_team_white);
                                alc2.setTextColor(Color.BLACK);
                                alc2.setBackgroundResource(R.drawable.circleback);
                            }
                        }
                        // Third AR entry, wired into allay3 and its views.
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
                            alc3.setVisibility(pl.getIsCaptain());

                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                alnm3.setCompoundDrawables(drawable,null,null,null);
                            }

                            alpoint3.setText(pl.getPoints());
                            if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                alnm3.setTextColor(Color.BLACK);
                                alnm3.setBackgroundResource(R.drawable.editback_team_white);
                                alc3.setTextColor(Color.BLACK);
                                alc3.setBackgroundResource(R.drawable.circleback);
                            }
                        }
                        // Fourth and last AR slot.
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

                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                alnm4.setCompoundDrawables(drawable,null,null,null);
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


                    // The BAT list has six slots. Example: with 7 BAT entries, indexes 0 to 5 are
                    // shown and index 6 matches no branch.
                    for (int i = 0; i < batlist.size(); i++) {
                        final Players pl = batlist.get(i);
                        // First BAT entry, wired the same way as the other roles.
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
                            Picasso.get().load(pl.getPimg()).fit().into(batimg1);
                            batnm1.setText(pl.getPNM());
                            batc1.setText(pl.getCaptain());
                            batc1.setVisibility(pl.getIsCaptain());

                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                batnm1.setCompoundDrawables(drawable,null,null,null);
                            }

                            batpoint1.setText(pl.getPoints());
                            if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                batnm1.setTextColor(Color.BLACK);
                                batnm1.setBackgroundResource(R.drawable.editback_team_white);
                                batc1.setTextColor(Color.BLACK);
                                batc1.setBackgroundResource(R.drawable.circleback);
                            }
                        }
                        // Second BAT entry, wired into batlay2 and its views.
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

                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                batnm2.setCompoundDrawables(drawable,null,null,null);
                            }

                            batpoint2.setText(pl.getPoints());
                            if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                batnm2.setTextColor(Color.BLACK);
                                batnm2.setBackgroundResource(R.drawable.editback_team_white);
                                batc2.setTextColor(Color.BLACK);
                                batc2.setBackgroundResource(R.drawable.circleback);
                            }
                        }
                       // Third BAT entry, wired into batlay3 and its views.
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

                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                batnm3.setCompoundDrawables(drawable,null,null,null);
                            }

                            batpoint3.setText(pl.getPoints());
                           if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                               batnm3.setTextColor(Color.BLACK);
                               batnm3.setBackgroundResource(R.drawable.editback_team_white);
                               batc3.setTextColor(Color.BLACK);
                               batc3.setBackgroundResource(R.drawable.circleback);
                           }
                        }
                        // Fourth BAT entry, wired into batlay4 and its views.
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

                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                batnm4.setCompoundDrawables(drawable,null,null,null);
                            }

                            batpoint4.setText(pl.getPoints());
                            if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                batnm4.setTextColor(Color.BLACK);
                                batnm4.setBackgroundResource(R.drawable.editback_team_white);
                                batc4.setTextColor(Color.BLACK);
                                batc4.setBackgroundResource(R.drawable.circleback);
                            }
                        }
                        // Fifth BAT entry, wired into batlay5 and its views.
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

                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                batnm5.setCompoundDrawables(drawable,null,null,null);
                            }

                            batpoint5.setText(pl.getPoints());
                            if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                batnm5.setTextColor(Color.BLACK);
                                batnm5.setBackgroundResource(R.drawable.editback_team_white);
                                batc5.setTextColor(Color.BLACK);
                                batc5.setBackgroundResource(R.drawable.circleback);
                            }
                        }
                        // Sixth and last BAT slot.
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

                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                batnm6.setCompoundDrawables(drawable,null,null,null);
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

                    // The BOWL list also has six slots, and its markers live in the bowc fields
                    // rather than a bowl-prefixed name.
                    for (int i = 0; i < bowllist.size(); i++) {
                        final Players pl = bowllist.get(i);
                        // First BOWL entry, wired the same way as the other roles.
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
                            Picasso.get().load(pl.getPimg()).fit().into(bowlimg1);
                            bowlnm1.setText(pl.getPNM());
                            bowc1.setText(pl.getCaptain());
                            bowc1.setVisibility(pl.getIsCaptain());
                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                bowlnm1.setCompoundDrawables(drawable,null,null,null);
                            }

                            bowlpoint1.setText(pl.getPoints());
                            if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                bowlnm1.setTextColor(Color.BLACK);
                                bowlnm1.setBackgroundResource(R.drawable.editback_team_white);
                                bowc1.setTextColor(Color.BLACK);
                                bowc1.setBackgroundResource(R.drawable.circleback);
                            }
                        }
                        // Second BOWL entry, wired into bowllay2 and its views.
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
                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                bowlnm2.setCompoundDrawables(drawable,null,null,null);
                            }

                            bowlpoint2.setText(pl.getPoints());
                            if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                bowlnm2.setTextColor(Color.BLACK);
                                bowlnm2.setBackgroundResource(R.drawable.editback_team_white);
                                bowc2.setTextColor(Color.BLACK);
                                bowc2.setBackgroundResource(R.drawable.circleback);
                            }

                        }
                        // Third BOWL entry, wired into bowllay3 and its views.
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
                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                bowlnm3.setCompoundDrawables(drawable,null,null,null);
                            }

                            bowlpoint3.setText(pl.getPoints());
                            if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                bowlnm3.setTextColor(Color.BLACK);
                                bowlnm3.setBackgroundResource(R.drawable.editback_team_white);
                                bowc3.setTextColor(Color.BLACK);
                                bowc3.setBackgroundResource(R.drawable.circleback);
                            }
                        }
                        // Fourth BOWL entry, wired into bowllay4 and its views.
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
                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                bowlnm4.setCompoundDrawables(drawable,null,null,null);
                            }

                            bowlpoint4.setText(pl.getPoints());
                            if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                bowlnm4.setTextColor(Color.BLACK);
                                bowlnm4.setBackgroundResource(R.drawable.editback_team_white);
                                bowc4.setTextColor(Color.BLACK);
                                bowc4.setBackgroundResource(R.drawable.circleback);
                            }

                        }
                        // Fifth BOWL entry, wired into bowllay5 and its views.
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
                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                bowlnm5.setCompoundDrawables(drawable,null,null,null);
                            }

                            bowlpoint5.setText(pl.getPoints());
                            if (MyJoinTeams_SingleMatch.Team1.trim().equalsIgnoreCase(pl.getTeam())){
                                bowlnm5.setTextColor(Color.BLACK);
                                bowlnm5.setBackgroundResource(R.drawable.editback_team_white);
                                bowc5.setTextColor(Color.BLACK);
                                bowc5.setBackgroundResource(R.drawable.circleback);
                            }
                        }
                        // Sixth and last BOWL slot. Any later BOWL entry is never displayed.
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
                            Drawable drawable = mcontext.getResources().getDrawable(pl.getPlayDrawable());
                            drawable.setBounds(0,0,25,25);
                            if (pl.getPlayDrawable() == R.drawable.ic_fiber_red){
                                bowlnm6.setCompoundDrawables(drawable,null,null,null);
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
                    // A missing key in any entry stops parsing before rendering, so no slot is
                    // filled. The total line may still show a value from an earlier entry.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors only raise a toast with Volley's message. The popup's
                // slots keep whatever they showed before.
                Toast.makeText(mcontext,error.getMessage(),Toast.LENGTH_SHORT).show();
            }

        }){
            // Volley calls this when building the POST body and form-encodes the returned map.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> parmas = new HashMap<>();

                // tid is the team id from the tapped card's SubItem, captured when getplayer was
                // called.
                parmas.put("tid",tid);
                // The user id is read from saved preferences when the request body is built, not
                // when getplayer is called.
                parmas.put("uid", SaveSharedPreference.getUserId(mcontext));
                return parmas;
            }

        };

        // The request is sent as soon as it is added, on every call including each refresh.
        RequestQueue requestQueue = AppRequestQueue.get(mcontext);
        // The queue comes from AppRequestQueue for this context, so popups and refreshes share it
        // and responses can arrive in any order. The identity check in onResponse relies on this.
        requestQueue.add(stringRequest);
    }
}
