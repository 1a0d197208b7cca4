/*
 * Shows the signed-in user's saved teams for the current match as a pull-to-refresh list, and lets
 * each team be previewed, edited or copied. The fragment posts the match id, match type and user
 * id to a team-list endpoint, turns each returned entry into a Game row and hands the rows to the
 * inner Team_Adapter1. Tapping a row's card opens a full-screen popup whose player slots are
 * filled by a second request in getplayer. The match id, match type, first-team name and tab bar
 * are read from static fields on MyLiveGameDetails, so those must be set before this fragment
 * loads. Every screen started from here for a result reloads the list when it returns.
 */
package com.example.cricketgame.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import androidx.annotation.Nullable;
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
 * Fragment that owns the team list, its pull-to-refresh control and the root view. The response
 * handler reuses these to show or hide the empty-state message. Its get_team holds the team-list
 * URL. Inside Team_Adapter1 this name refers to the adapter's own get_team, which shadows this
 * one.
 */
public class MyTeams extends Fragment {
    /**
     * Kept after onCreateView so the asynchronous response in getmatech can still find the
     * notanyteam message inside this layout.
     */
    View rootView;
    RecyclerView list;
    /**
     * The handlers in getmatech turn its spinner off on success, on a parse failure and on a
     * network error. The error handler skips this if the fragment is detached.
     */
    SwipeRefreshLayout swip;
    /**
     * Endpoint posted by getmatech with the match id, match type and user id. Its reply must be a
     * JSON object holding a "matches" array.
     */
    String get_team="https://cricket-app.example/MobileApp/get_team_using_match_id.php";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment machinery attaches the returned
        // view to the container itself.
        rootView=inflater.inflate(R.layout.fragment_my_teams,container,false);
        list=(RecyclerView)rootView.findViewById(R.id.myteams_list);
        // A RecyclerView lays out nothing without a layout manager. This one stacks the team cards
        // vertically.
        LinearLayoutManager llm=new LinearLayoutManager(getActivity());
        list.setLayoutManager(llm);
        swip=(SwipeRefreshLayout)rootView.findViewById(R.id.swiperefresh_myteam);
        // The create-team button opens the team-creation screen for the match id currently held in
        // MyLiveGameDetails.Mid.
        rootView.findViewById(R.id.btcreateteam_129876).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    // Any exception while building or starting this intent is swallowed, so a
                    // failed launch leaves the screen unchanged with no message.
                    Intent in = new Intent(getActivity(), CreateTeam_AfterLogin.class);
                    in.putExtra("mid", MyLiveGameDetails.Mid);
                    // Started through MyTeams.this so the result comes back to this fragment's
                    // onActivityResult, which reloads the list. Request code 3 is not checked
                    // there; any result triggers the reload.
                    MyTeams.this.startActivityForResult(in, 3);
                }catch (Exception e){

                }

            }
        });

        // The first load starts as soon as the view is built. Until the reply arrives the list has
        // no adapter and shows nothing.
        getmatech();
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request only queues here. With Volley's usual delivery, its callbacks are
                // posted to the main thread, which is busy running this listener. The
                // setRefreshing(false) in those callbacks therefore runs after the
                // setRefreshing(true) below.
                getmatech();
                swip.setRefreshing(true);

            }
        });


        return rootView;
    }
    /**
     * Posts the match id, match type and user id and parses the "matches" reply into Game rows. A
     * non-empty result installs a new Team_Adapter1 over the whole list and updates the tab label.
     * An empty result shows the notanyteam message instead. Volley runs the callbacks on the main
     * thread, and this method is called from onCreateView, the refresh gesture and
     * onActivityResult.
     */
    private void getmatech() {

        StringRequest stringRequest=new StringRequest(Request.Method.POST, get_team, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A reply that is not JSON, or lacks the "matches" array, throws into the
                    // catch below. That catch only stops the spinner, so the previous list stays
                    // on screen.
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray jsonArray=jsonObject.getJSONArray("matches");
                    ArrayList<Game> gamelist=new ArrayList<>();
                    gamelist.clear();
                    // Each entry must carry every key read below. getString throws on the first
                    // missing key, which abandons the whole reply, not just that entry.
                    for(int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jo=jsonArray.getJSONObject(i);
                        Game game=new Game();
                        // Each entry holds the team id, name, captain and vice-captain names and
                        // photos, per-role player counts, and the two sides' names and counts. All
                        // are kept as strings.
                        game.setTeamID(jo.getString("tid"));
                        game.setTeamName(jo.getString("tnm"));
                        game.setCaptainNm(jo.getString("cnm"));
                        // Only spaces are encoded. A photo path such as "a b.png" becomes
                        // "a%20b.png", and every other character reaches Picasso unchanged.
                        game.setCaptainImg(jo.getString("cimg").replace(" ","%20"));
                        game.setVoiceCNm(jo.getString("vnm"));
                        game.setVoiceCImg(jo.getString("vimg").replace(" ","%20"));
                        // Role counts are stored as text. The view holder later prefixes them, so
                        // "1" shows as "WK 1".
                        game.setWkNo(jo.getString("wkno"));
                        game.setBatNo(jo.getString("batno"));
                        game.setArNo(jo.getString("arno"));
                        game.setBowlNo(jo.getString("bowlno"));
                        // The match id is read from the static field when the reply arrives; it is
                        // not taken from the reply. Every row carries whatever id
                        // MyLiveGameDetails.Mid holds at that moment, and the edit and copy
                        // screens receive that id.
                        game.setMatchID(MyLiveGameDetails.Mid);
                        game.setTeamOneName(jo.getString("ft"));
                        game.setTeamTwoName(jo.getString("st"));
                        // "same" is compared ignoring case. The captain's text colour, background
                        // and circle (TeamTextColor, TeamBack, Capt1Back) come out identical in
                        // both branches. Only the vice-captain's (TeamTextColor1, TeamBack1,
                        // Capt2Back) differ: "same" gives them the captain's white-on-dark look,
                        // and any other value gives black text on editback_team_white with the
                        // plain circleback.
                        if(jo.getString("tnm1").equalsIgnoreCase("same")) {
                            game.setTeamTextColor1(Color.WHITE);
                            game.setTeamBack1(R.drawable.editback);
                            game.setCapt1Back(R.drawable.circleback_black);
                            game.setTeamTextColor(Color.WHITE);
                            game.setTeamBack(R.drawable.editback);
                            game.setCapt2Back(R.drawable.circleback_black);
                        }
                        else{
                            // The three setters with a "1" suffix, plus Capt2Back, style the
                            // vice-captain name and label in onBind. The unsuffixed ones and
                            // Capt1Back style the captain name and label.
                            game.setTeamTextColor1(Color.BLACK);
                            game.setTeamBack1(R.drawable.editback_team_white);
                            game.setCapt2Back(R.drawable.circleback);

                            game.setTeamTextColor(Color.WHITE);
                            game.setTeamBack(R.drawable.editback);
                            game.setCapt1Back(R.drawable.circleback_black);
                        }
                        // Per-side counts from "t1" and "t2" are displayed as received, with no
                        // parsing.
                        game.setFTeamCount(jo.getString("t1"));
                        game.setSTeamCount(jo.getString("t2"));
                        gamelist.add(game);

                    }
                    // The spinner is stopped before the branch, so it stops for both empty and
                    // non-empty results.
                    swip.setRefreshing(false);
                    // When the reply has no entries, only the empty-state message is shown. The
                    // tab label and any adapter already set are left as they were.
                    if(gamelist.size()==0){
                        rootView.findViewById(R.id.notanyteam).setVisibility(View.VISIBLE);
                    }
                    else {
                        // Tab index 2 is the third tab. With three teams in the reply the label
                        // reads "My Teams(3)". If the tab bar has fewer than three tabs, getTabAt
                        // returns null and the resulting exception lands in the catch below, which
                        // stops the spinner without installing the list.
                        MyLiveGameDetails.tabLayout.getTabAt(2).setText("My Teams("+gamelist.size()+")");
                        // A new adapter is built on every successful reply rather than updating
                        // the old one. The old rows are discarded along with any state their
                        // holders kept.
                        Team_Adapter1 ml = new Team_Adapter1(gamelist, getActivity());
                        list.setAdapter(ml);
                        // The empty-state message is hidden only after the adapter is in place, so
                        // a refresh that finds teams again clears a message left by an earlier
                        // empty result.
                        rootView.findViewById(R.id.notanyteam).setVisibility(View.GONE);
                    }

                }
                catch (Exception e){
                    // Parse and binding failures are printed and the spinner is stopped. The user
                    // sees no message, and the list keeps its previous contents.
                    e.printStackTrace();
                    swip.setRefreshing(false);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The guard is needed because Toast needs a context, and getActivity returns null
                // once the fragment is detached.
                if (getActivity() == null) {
                    return;   // the fragment has left its screen
                }
                swip.setRefreshing(false);
                // Shows whatever message Volley attached to the error. The list is left untouched.
                Toast.makeText(getActivity(),error.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> map=new HashMap<>();
                // "mid" and "type" come from static fields on MyLiveGameDetails, and "uid" comes
                // from the saved login preference for the hosting activity.
                map.put("mid",MyLiveGameDetails.Mid);
                map.put("type",MyLiveGameDetails.Match);
                map.put("uid", SaveSharedPreference.getUserId(getActivity()));
                return map;
            }
        };
        // The request goes onto the queue returned by AppRequestQueue, and this method returns
        // immediately. All list updates happen later in the callbacks above.
        RequestQueue requestQueue= AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getmatech();
    }

    /**
     * Adapter for the team cards. The view type is chosen for the whole list at once: a non-empty
     * list gets one team card per Game, and a null or empty list gets a single placeholder row.
     * Its extra fields below hold the views of the currently open preview popup, which getplayer
     * fills.
     */
    public  class Team_Adapter1 extends RecyclerView.Adapter<BaseViewHolder> {
        private static final String TAG = "SportAdapter";
        /**
         * Returned by getItemViewType and switched on in onCreateViewHolder to pick the row
         * layout.
         */
        public static final int VIEW_TYPE_EMPTY = 0;
        public static final int VIEW_TYPE_NORMAL = 1;
        Context mcontext;
        /**
         * Held by reference. getmatech passes in the list it just built, and addItems grows that
         * same list in place.
         */
        private ArrayList<Game> mSportList;
        public Team_Adapter1(ArrayList<Game> sportList, Context context) {
            mSportList = sportList;
            mcontext=context;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Binding is delegated to the holder, so the placeholder and team-card holders each
            // fill their own views.
            holder.onBind(position);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Any view type other than VIEW_TYPE_NORMAL falls through to the empty placeholder
            // layout.
            switch (viewType) {
                case VIEW_TYPE_NORMAL:
                    return new ViewHolder(
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.team_adapter, parent, false));
                case VIEW_TYPE_EMPTY:
                default:
                    return new EmptyViewHolder(
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_empty, parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The type depends only on whether the list has entries, never on the position. Every
            // row in a non-empty list is a team card.
            if (mSportList != null && mSportList.size() > 0) {
                return VIEW_TYPE_NORMAL;
            } else {
                return VIEW_TYPE_EMPTY;
            }
        }

        @Override
        public int getItemCount() {
            // For 0 entries or a null list the count is 1, which makes room for the placeholder
            // row. For 5 entries it is 5.
            if (mSportList != null && mSportList.size() > 0) {
                return mSportList.size();
            } else {
                return 1;
            }
        }

        /**
         * Appends to the existing list and rebinds every row. A null list throws a
         * NullPointerException here, since addAll is called on it directly.
         */
        public void addItems(ArrayList<Game> sportList) {
            mSportList.addAll(sportList);
            notifyDataSetChanged();
        }
        /**
         * Placeholder row inflated from game_adapter_empty. It adds no binding of its own, and
         * clear has nothing to release.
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
         * One team card. Its views are looked up once in the constructor, and RecyclerView reuses
         * the holder for different positions, so onBind must overwrite everything it shows and
         * re-attach the click listeners.
         */
        public class ViewHolder extends BaseViewHolder {
            TextView title,wk,ar,bat,bowl,team1,team2,cnm,c,vc,vnm,t1c,t2c;
            ImageView img1,img2,edit,copyt;
            CardView cardView;
            public ViewHolder(View itemView) {
                super(itemView);
                // The TM_ ids cover the card's title, the two side names and counts, the captain
                // and vice-captain photos and names, and the four role counts.
                title = (TextView)itemView.findViewById(R.id.TM_nm);
                team1=(TextView)itemView.findViewById(R.id.TM_nm1);
                t1c=(TextView)itemView.findViewById(R.id.TM_c1);
                team2=(TextView)itemView.findViewById(R.id.TM_nm2);
                t2c=(TextView)itemView.findViewById(R.id.TM_c2);
                img1=(ImageView)itemView.findViewById(R.id.TM_cimg);
                img2=(ImageView)itemView.findViewById(R.id.TM_vimg);
                edit=(ImageView)itemView.findViewById(R.id.edit_team);
                // The edit and copy icons are made visible for every card in this list whatever
                // the layout's default.
                edit.setVisibility(View.VISIBLE);
                copyt=(ImageView)itemView.findViewById(R.id.copy_team);
                copyt.setVisibility(View.VISIBLE);
                cnm=(TextView)itemView.findViewById(R.id.TM_cnm);
                vnm=(TextView)itemView.findViewById(R.id.TM_vnm);
                wk=(TextView)itemView.findViewById(R.id.TM_wk);
                bowl=(TextView)itemView.findViewById(R.id.TM_bowl);
                bat=(TextView)itemView.findViewById(R.id.TM_bat);
                ar=(TextView)itemView.findViewById(R.id.TM_ar);
                c=(TextView)itemView.findViewById(R.id.team_capt);
                vc=(TextView)itemView.findViewById(R.id.team_vcapt);
                cardView=(CardView)itemView.findViewById(R.id.teamcard);
            }

            @Override
            public void onBind(int position) {
                super.onBind(position);
                // The position indexes mSportList directly. This holds only because team-card
                // holders are created just for a non-empty list.
                final Game mSport = mSportList.get(position);
                // The title combines the saved user name with the team name, so a user "user" with
                // team "T1" sees "user(T1)".
                title.setText(SaveSharedPreference.getUserName(mcontext)+"("+mSport.getTeamName()+")");
                team1.setText(mSport.getTeamOneName());
                team2.setText(mSport.getTeamTwoName());
                t1c.setText(mSport.getFTeamCount());
                t2c.setText(mSport.getSTeamCount());
                cnm.setText(mSport.getCaptainNm());
                // The captain name and the captain label use the colours chosen for the captain in
                // getmatech. The vice-captain pair below uses the "1" colours and Capt2Back.
                cnm.setTextColor(mSport.getTeamTextColor());
                cnm.setBackgroundResource(mSport.getTeamBack());
                c.setTextColor(mSport.getTeamTextColor());
                c.setBackgroundResource(mSport.getCapt1Back());
                vnm.setText(mSport.getVoiceCNm());
                vnm.setTextColor(mSport.getTeamTextColor1());
                vnm.setBackgroundResource(mSport.getTeamBack1());
                vc.setTextColor(mSport.getTeamTextColor1());
                vc.setBackgroundResource(mSport.getCapt2Back());
                // Role counts get a short prefix each: a wkno of "1" shows as "WK 1", and a bowlno
                // of "4" shows as "BOWL 4".
                wk.setText("WK "+mSport.getWkNo());
                bowl.setText("BOWL "+mSport.getBowlNo());
                ar.setText("AR "+mSport.getArNo());
                bat.setText("BAT "+mSport.getBatNo());
                // Picasso errors, such as an unusable photo path, are shown as a toast with the
                // exception text instead of ending the bind. If the captain photo throws, the
                // vice-captain photo is not loaded, but the listeners below are still attached.
                try {
                    Picasso.get().load(mSport.getCaptainImg()).fit().into(img1);
                    Picasso.get().load(mSport.getVoiceCImg()).fit().into(img2);
                }catch (Exception e){
                    Toast.makeText(mcontext,""+e,Toast.LENGTH_SHORT).show();
                }

                 // The listener is replaced on every bind and captures the final mSport. A
                 // recycled card therefore previews the team it currently shows, not one it showed
                 // before.
                 cardView.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         try {
                             LayoutInflater inflater = (LayoutInflater)
                                     mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                             // A fresh layout is inflated on every tap. getplayer only ever turns
                             // slot rows visible and restyles them, so starting from the layout's
                             // defaults keeps one team's players from leaking into the next
                             // preview.
                             View customView = inflater.inflate(R.layout.activity_team_preview, null);
                             // Sized to fill the window and created focusable, so the popup takes
                             // input focus and the back key dismisses it.
                             final PopupWindow popupWindow  = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                             // The tapped card only supplies the window token; the popup is
                             // centred in the window rather than placed at the card.
                             popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

                             // The popup carries its own edit button, which is made visible here
                             // and opens the same edit screen as the card's edit icon.
                             ImageButton edit=(ImageButton)customView.findViewById(R.id.editteams);
                             edit.setVisibility(View.VISIBLE);
                             edit.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     try {


                                         Intent in = new Intent(mcontext, Edit_Team.class);
                                         in.putExtra("tid", mSport.getTeamID());
                                         in.putExtra("mid", mSport.getMatchID());
                                         in.putExtra("for", "edit");
                                         // The adapter and holder are inner classes, and neither
                                         // RecyclerView.Adapter nor its holders define
                                         // startActivityForResult, so this call resolves to the
                                         // enclosing fragment's method. The result reaches
                                         // MyTeams.onActivityResult, which reloads the list. The
                                         // popup is dismissed after the launch.
                                         startActivityForResult(in, 3);
                                         popupWindow.dismiss();
                                     }catch (Exception e){

                                     }
                                 }
                             });
                             // These preview views are stored in adapter fields, not in locals.
                             // getplayer's response writes into whatever these fields hold when it
                             // arrives. Opening a second preview before the first response lands
                             // replaces them, and getplayer then drops the first response.
                             wklay1=(LinearLayout)customView.findViewById(R.id.wklay1);
                             // The four slot groups hold four wicket-keeper rows, six batter rows,
                             // four all-rounder rows and six bowler rows. Each row has a container
                             // layout, a captain label, a photo, a name and a points field, all
                             // assigned below.
                             wklay2=(LinearLayout)customView.findViewById(R.id.wklay2);
                             wklay3=(LinearLayout)customView.findViewById(R.id.wklay3);
                             wklay4=(LinearLayout)customView.findViewById(R.id.wklay4);
                             batlay1=(LinearLayout)customView.findViewById(R.id.batlay1);
                             batlay2=(LinearLayout)customView.findViewById(R.id.batlay2);
                             batlay3=(LinearLayout)customView.findViewById(R.id.batlay3);
                             batlay4=(LinearLayout)customView.findViewById(R.id.batlay4);
                             batlay5=(LinearLayout)customView.findViewById(R.id.batlay5);
                             batlay6=(LinearLayout)customView.findViewById(R.id.batlay6);
                             allay1=(LinearLayout)customView.findViewById(R.id.allay1);
                             allay2=(LinearLayout)customView.findViewById(R.id.allay2);
                             allay3=(LinearLayout)customView.findViewById(R.id.allay3);
                             allay4=(LinearLayout)customView.findViewById(R.id.allay4);
                             wkc1=(TextView)customView.findViewById(R.id.wkc1);
                             wkc2=(TextView)customView.findViewById(R.id.wkc2);
                             wkc3=(TextView)customView.findViewById(R.id.wkc3);
                             wkc4=(TextView)customView.findViewById(R.id.wkc4);
                             batc1=(TextView)customView.findViewById(R.id.batc1);
                             batc2=(TextView)customView.findViewById(R.id.batc2);
                             batc3=(TextView)customView.findViewById(R.id.batc3);
                             batc4=(TextView)customView.findViewById(R.id.batc4);
                             batc5=(TextView)customView.findViewById(R.id.batc5);
                             batc6=(TextView)customView.findViewById(R.id.batc6);
                             alc1=(TextView)customView.findViewById(R.id.alc1);
                             alc2=(TextView)customView.findViewById(R.id.alc2);
                             alc3=(TextView)customView.findViewById(R.id.alc3);
                             alc4=(TextView)customView.findViewById(R.id.alc4);
                             bowc1=(TextView)customView.findViewById(R.id.bowc1);
                             bowc2=(TextView)customView.findViewById(R.id.bowc2);
                             bowc3=(TextView)customView.findViewById(R.id.bowc3);
                             bowc4=(TextView)customView.findViewById(R.id.bowc4);
                             bowc5=(TextView)customView.findViewById(R.id.bowc5);
                             bowc6=(TextView)customView.findViewById(R.id.bowc6);
                             bowllay1=(LinearLayout)customView.findViewById(R.id.bowllay1);
                             bowllay2=(LinearLayout)customView.findViewById(R.id.bowllay2);
                             bowllay3=(LinearLayout)customView.findViewById(R.id.bowllay3);
                             bowllay4=(LinearLayout)customView.findViewById(R.id.bowllay4);
                             bowllay5=(LinearLayout)customView.findViewById(R.id.bowllay5);
                             bowllay6=(LinearLayout)customView.findViewById(R.id.bowllay6);
                             // Photo, name and points ids follow the pattern role + "pl" + kind +
                             // slot number, and each is stored in the matching adapter field
                             // declared after this class.
                             wkimg1=(ImageView)customView.findViewById(R.id.wkplimg1);
                             wkimg2=(ImageView)customView.findViewById(R.id.wkplimg2);
                             wkimg3=(ImageView)customView.findViewById(R.id.wkplimg3);
                             wkimg4=(ImageView)customView.findViewById(R.id.wkplimg4);
                             batimg1=(ImageView)customView.findViewById(R.id.batplimg1);
                             batimg2=(ImageView)customView.findViewById(R.id.batplimg2);
                             batimg3=(ImageView)customView.findViewById(R.id.batplimg3);
                             batimg4=(ImageView)customView.findViewById(R.id.batplimg4);
                             batimg5=(ImageView)customView.findViewById(R.id.batplimg5);
                             batimg6=(ImageView)customView.findViewById(R.id.batplimg6);
                             alimg1=(ImageView)customView.findViewById(R.id.alplimg1);
                             alimg2=(ImageView)customView.findViewById(R.id.alplimg2);
                             alimg3=(ImageView)customView.findViewById(R.id.alplimg3);
                             alimg4=(ImageView)customView.findViewById(R.id.alplimg4);
                             bowlimg1=(ImageView)customView.findViewById(R.id.bowlplimg1);
                             bowlimg2=(ImageView)customView.findViewById(R.id.bowlplimg2);
                             bowlimg3=(ImageView)customView.findViewById(R.id.bowlplimg3);
                             bowlimg4=(ImageView)customView.findViewById(R.id.bowlplimg4);
                             bowlimg5=(ImageView)customView.findViewById(R.id.bowlplimg5);
                             bowlimg6=(ImageView)customView.findViewById(R.id.bowlplimg6);
                             wknm1=(TextView)customView.findViewById(R.id.wkplnm1);
                             wknm2=(TextView)customView.findViewById(R.id.wkplnm2);
                             wknm3=(TextView)customView.findViewById(R.id.wkplnm3);
                             wknm4=(TextView)customView.findViewById(R.id.wkplnm4);
                             batnm1=(TextView)customView.findViewById(R.id.batplnm1);
                             batnm2=(TextView)customView.findViewById(R.id.batplnm2);
                             batnm3=(TextView)customView.findViewById(R.id.batplnm3);
                             batnm4=(TextView)customView.findViewById(R.id.batplnm4);
                             batnm5=(TextView)customView.findViewById(R.id.batplnm5);
                             batnm6=(TextView)customView.findViewById(R.id.batplnm6);
                             alnm1=(TextView)customView.findViewById(R.id.alplnm1);
                             alnm2=(TextView)customView.findViewById(R.id.alplnm2);
                             alnm3=(TextView)customView.findViewById(R.id.alplnm3);
                             alnm4=(TextView)customView.findViewById(R.id.alplnm4);
                             bowlnm1=(TextView)customView.findViewById(R.id.bowlplnm1);
                             bowlnm2=(TextView)customView.findViewById(R.id.bowlplnm2);
                             bowlnm3=(TextView)customView.findViewById(R.id.bowlplnm3);
                             bowlnm4=(TextView)customView.findViewById(R.id.bowlplnm4);
                             bowlnm5=(TextView)customView.findViewById(R.id.bowlplnm5);
                             bowlnm6=(TextView)customView.findViewById(R.id.bowlplnm6);
                             wkpoint1=(TextView)customView.findViewById(R.id.wkplpoints1);
                             wkpoint2=(TextView)customView.findViewById(R.id.wkplpoints2);
                             wkpoint3=(TextView)customView.findViewById(R.id.wkplpoints3);
                             wkpoint4=(TextView)customView.findViewById(R.id.wkplpoints4);
                             batpoint1=(TextView)customView.findViewById(R.id.batplpoint1);
                             batpoint2=(TextView)customView.findViewById(R.id.batplpoint2);
                             batpoint3=(TextView)customView.findViewById(R.id.batplpoint3);
                             batpoint4=(TextView)customView.findViewById(R.id.batplpoint4);
                             batpoint5=(TextView)customView.findViewById(R.id.batplpoint5);
                             batpoint6=(TextView)customView.findViewById(R.id.batplpoint6);
                             alpoint1=(TextView)customView.findViewById(R.id.alplpoint1);
                             alpoint2=(TextView)customView.findViewById(R.id.alplpoint2);
                             alpoint3=(TextView)customView.findViewById(R.id.alplpoint3);
                             alpoint4=(TextView)customView.findViewById(R.id.alplpoint4);
                             bowlpoint1=(TextView)customView.findViewById(R.id.bowlplpoints1);
                             bowlpoint2=(TextView)customView.findViewById(R.id.bowlplpoint2);
                             bowlpoint3=(TextView)customView.findViewById(R.id.bowlplpoint3);
                             bowlpoint4=(TextView)customView.findViewById(R.id.bowlplpoint4);
                             bowlpoint5=(TextView)customView.findViewById(R.id.bowlplpoint5);
                             bowlpoint6=(TextView)customView.findViewById(R.id.bowlplpoint6);

                             // The request is sent only after every slot field points at this
                             // popup. getplayer captures wknm1 as its marker, so calling it
                             // earlier would capture the previous popup's view, and the reply
                             // would then be discarded as stale.
                             getplayer(mSport.getTeamID());

                             // Closing only dismisses the popup. Nothing cancels a pending
                             // getplayer request, whose reply still fills the dismissed popup's
                             // views.
                             ImageButton close=(ImageButton)customView.findViewById(R.id.closeteam);
                             close.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     popupWindow.dismiss();
                                 }
                             });
                         }catch (Exception e){

                         }
                     }
                 });
                // The card's edit icon launches the same edit screen as the popup's edit button,
                // with the team id, the match id and "for" set to "edit". There is no popup to
                // dismiss here.
                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {



                            Intent in = new Intent(mcontext, Edit_Team.class);
                            in.putExtra("tid", mSport.getTeamID());
                            in.putExtra("mid", mSport.getMatchID());
                            in.putExtra("for", "edit");
                            // As in the popup, this resolves to the fragment's
                            // startActivityForResult, so a return from the edit screen reloads the
                            // team list.
                            startActivityForResult(in, 3);
                        }catch (Exception e){

                        }
                    }
                });
                // Copy opens the same Edit_Team screen with the same ids. It differs only in
                // passing "copy" as the "for" extra, and its result also reloads the list.
                copyt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent in = new Intent(mcontext, Edit_Team.class);
                            in.putExtra("tid", mSport.getTeamID());
                            in.putExtra("mid", mSport.getMatchID());
                            in.putExtra("for", "copy");
                            startActivityForResult(in, 3);
                        }catch (Exception e){

                        }
                    }
                });
            }

            /**
             * Nothing to release. All views are re-set on the next bind.
             */
            @Override
            protected void clear() {
            }
        }
        /**
         * Slot views for the open preview popup, reassigned on every card tap. Slot n of a role
         * shows the nth player of that role in the reply's order, so a role can show at most four
         * keepers, six bowlers, six batters and four all-rounders.
         */
        LinearLayout wklay1,wklay2,wklay3,wklay4;
        LinearLayout bowllay1,bowllay2,bowllay3,bowllay4,bowllay5,bowllay6;
        LinearLayout batlay1,batlay2,batlay3,batlay4,batlay5,batlay6;
        LinearLayout allay1,allay2,allay3,allay4;
        TextView wkc1,wkc2,wkc3,wkc4;
        TextView batc1,batc2,batc3,batc4,batc5,batc6;
        TextView alc1,alc2,alc3,alc4;
        TextView bowc1,bowc2,bowc3,bowc4,bowc5,bowc6;
        ImageView wkimg1,wkimg2,wkimg3,wkimg4;
        TextView wkpoint1,wkpoint2,wkpoint3,wkpoint4;
        ImageView batimg1,batimg2,batimg3,batimg4,batimg5,batimg6;
        TextView batpoint1,batpoint2,batpoint3,batpoint4,batpoint5,batpoint6;
        ImageView bowlimg1,bowlimg2,bowlimg3,bowlimg4,bowlimg5,bowlimg6;
        TextView bowlpoint1,bowlpoint2,bowlpoint3,bowlpoint4,bowlpoint5,bowlpoint6;
        ImageView alimg1,alimg2,alimg3,alimg4;
        TextView alpoint1,alpoint2,alpoint3,alpoint4;
        TextView wknm1,wknm2,wknm3,wknm4;
        TextView batnm1,batnm2,batnm3,batnm4,batnm5,batnm6;
        TextView alnm1,alnm2,alnm3,alnm4;
        TextView bowlnm1,bowlnm2,bowlnm3,bowlnm4,bowlnm5,bowlnm6;
        /**
         * Player-list endpoint for one team. Because this field has the same name as the
         * fragment's, getplayer's request uses this URL and not the team-list one.
         */
        String get_team="https://cricket-app.example/MobileApp/get_team_player_unisng_teamId.php";
        /**
         * Posts the team id and user id, then sorts the "data" reply into four role lists by each
         * player's "type". It then walks each list and fills the matching slot rows of the popup
         * whose views the adapter fields hold at call time. Parsing finishes before any view is
         * touched, so a JSON error leaves every slot at its layout default.
         */
        private void getplayer(final String tid) {
            // The popup this request fills; a popup opened later points the slot fields at itself.
            final TextView popup = wknm1;
            // Volley delivers the reply on the main thread, so the marker check and all view
            // updates below run there.
            StringRequest stringRequest=new StringRequest(Request.Method.POST, get_team, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (popup != wknm1) {
                        return;   // a newer popup is showing another team
                    }
                    try {
                        JSONObject jsonObject=new JSONObject(response);
                        // The reply must be a JSON object with a "data" array. Anything else
                        // throws into the catch at the end, and no slot is filled.
                        JSONArray jsonArray=jsonObject.getJSONArray("data");
                        ArrayList<Players> wklist=new ArrayList<Players>();
                        ArrayList<Players> allist=new ArrayList<Players>();
                        ArrayList<Players> bowllist=new ArrayList<Players>();
                        ArrayList<Players> batlist=new ArrayList<Players>();
                        // Prints the whole player array to standard output before parsing.
                        System.out.println("********BOWL*******"+jsonArray);
                        for(int i=0;i<jsonArray.length();i++)
                        {
                            JSONObject jo=jsonArray.getJSONObject(i);
                            // "cnm", "type" and "isplay" are read for every entry before its type
                            // is checked. One entry missing any of them aborts the entire reply,
                            // including entries already parsed.
                            String cap=jo.getString("cnm");//Captain
                            String type=jo.getString("type");//Player
                            String play=jo.getString("isplay");
                            int playdrawable= R.drawable.ic_fiber_red;
                            // "red" is compared ignoring case and selects the red marker. Any
                            // other value, including an empty one, selects the white marker. The
                            // initial red value is always overwritten by one of the two branches.
                            if(play.equalsIgnoreCase("red"))
                            {
                                playdrawable= R.drawable.ic_fiber_red;
                            }
                            else
                            {
                                playdrawable= R.drawable.ic_fiber_white;
                            }
                            // The captain label on a preview slot stays hidden unless the
                            // player's "cnm" is non-empty. Any non-empty text, even a single
                            // space, makes it visible.
                            int captn_vis=View.GONE;
                            if(!cap.isEmpty())
                            {
                                captn_vis=View.VISIBLE;
                            }
                            // The four checks are independent and compare ignoring case, so "wk"
                            // counts as a keeper. Since the four type names differ, an entry lands
                            // in at most one list, and a type matching none of them is dropped
                            // silently.
                            if(type.equalsIgnoreCase("WK")) {
                                String pnm=jo.getString("pnm");
                                String Pid=jo.getString("pid");
                                // The same space-only encoding as the team photos: "a b.png"
                                // becomes "a%20b.png".
                                String Pimg=jo.getString("img").replace(" ","%20");
                                String pcr=jo.getString("cr");
                                String pteam=jo.getString("teamnm");
                                // The nine constructor arguments are the id, name, photo, type,
                                // "cr" value, team name, marker drawable, captain text and
                                // captain-label visibility, in that order, and the same order is
                                // used for every role.
                                wklist.add(new Players(Pid,pnm,Pimg,type,pcr,pteam,playdrawable,cap,captn_vis));
                            }
                            if(type.equalsIgnoreCase("AR")) {
                                String pnm=jo.getString("pnm");
                                String Pid=jo.getString("pid");
                                String Pimg=jo.getString("img").replace(" ","%20");
                                String pcr=jo.getString("cr");
                                String pteam=jo.getString("teamnm");
                                allist.add(new Players(Pid,pnm,Pimg,type,pcr,pteam,playdrawable,cap,captn_vis));
                            }
                            if(type.equalsIgnoreCase("BOWL")) {
                                String pnm=jo.getString("pnm");
                                String Pid=jo.getString("pid");
                                String Pimg=jo.getString("img").replace(" ","%20");
                                String pcr=jo.getString("cr");
                                String pteam=jo.getString("teamnm");
                                bowllist.add(new Players(Pid,pnm,Pimg,type,pcr,pteam,playdrawable,cap,captn_vis));
                            }
                            if(type.equalsIgnoreCase("BAT")) {
                                String pnm=jo.getString("pnm");
                                String Pid=jo.getString("pid");
                                String Pimg=jo.getString("img").replace(" ","%20");
                                String pcr=jo.getString("cr");
                                String pteam=jo.getString("teamnm");
                                batlist.add(new Players(Pid,pnm,Pimg,type,pcr,pteam,playdrawable,cap,captn_vis));
                            }

                        }

                        // Slots are chosen by index with one branch per slot. A fifth keeper (i ==
                        // 4) matches no branch and is not shown, and roles with fewer players
                        // leave their later rows at the layout default.
                        for(int i=0;i<wklist.size();i++)
                        {
                            Players mSport = wklist.get(i);
                            if(i==0)
                            {
                                // Each filled slot goes through the same steps: show its row, load
                                // the photo, set the name, set the captain label's text and
                                // visibility, attach the marker, show the points, and restyle the
                                // slot if the player belongs to the first side.
                                wklay1.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(wkimg1);
                                wknm1.setText(mSport.getPNM());
                                wkc1.setText(mSport.getCaptain());
                                wkc1.setVisibility(mSport.getIsCaptain());
                                // setCompoundDrawables draws a drawable at its own bounds, so the
                                // bounds must be set first. Here they are 25 by 25 pixels. Without
                                // them the marker would have empty bounds and not appear.
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                // Only the red marker is attached. For any other "isplay" value
                                // the name keeps whatever compound drawables the freshly inflated
                                // layout gave it.
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    wknm1.setCompoundDrawables(img, null, null, null);
                                }
                                // The value is shown with " Cr" appended, so 9 reads "9 Cr".
                                wkpoint1.setText(mSport.getPoints()+" Cr");
                                // Only the stored first-side name is trimmed; the player's team
                                // name is compared as received and with matching case. A Team1 of
                                // " Alpha " therefore matches "Alpha" but not "alpha" or "Alpha ".
                                // Matching players get black text on the white team background,
                                // and other players keep the layout's styling.
                                if(MyLiveGameDetails.Team1.trim().equals(mSport.getTeam()))
                                {
                                    wknm1.setTextColor(Color.BLACK);
                                    wknm1.setBackgroundResource(R.drawable.editback_team_white);
                                    wkc1.setTextColor(Color.BLACK);
                                    wkc1.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                            if(i==1)
                            {
                                wklay2.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(wkimg2);
                                wknm2.setText(mSport.getPNM());
                                wkc2.setText(mSport.getCaptain());
                                wkc2.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    wknm2.setCompoundDrawables(img, null, null, null);
                                }
                                wkpoint2.setText(mSport.getPoints()+" Cr");
                                if(MyLiveGameDetails.Team1.trim().equals(mSport.getTeam()))
                                {
                                    wknm2.setTextColor(Color.BLACK);
                                    wknm2.setBackgroundResource(R.drawable.editback_team_white);
                                    wkc2.setTextColor(Color.BLACK);
                                    wkc2.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                            if(i==2)
                            {
                                wklay3.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(wkimg3);
                                wknm3.setText(mSport.getPNM());
                                wkc3.setText(mSport.getCaptain());
                                wkc3.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    wknm3.setCompoundDrawables(img, null, null, null);
                                }
                                wkpoint3.setText(mSport.getPoints()+" Cr");
                                if(MyLiveGameDetails.Team1.trim().equals(mSport.getTeam()))
                                {
                                    wknm3.setTextColor(Color.BLACK);
                                    wknm3.setBackgroundResource(R.drawable.editback_team_white);
                                    wkc3.setTextColor(Color.BLACK);
                                    wkc3.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                            if(i==3)
                            {
                                wklay4.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(wkimg4);
                                wknm4.setText(mSport.getPNM());
                                wkc4.setText(mSport.getCaptain());
                                wkc4.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    wknm4.setCompoundDrawables(img, null, null, null);
                                }
                                wkpoint4.setText(mSport.getPoints()+" Cr");
                                if(MyLiveGameDetails.Team1.trim().equals(mSport.getTeam()))
                                {
                                    wknm4.setTextColor(Color.BLACK);
                                    wknm4.setBackgroundResource(R.drawable.editback_team_white);
                                    wkc4.setTextColor(Color.BLACK);
                                    wkc4.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                        }
                        // All-rounders fill at most four slots, by the same steps as the keepers.
                        // Entries past the fourth are not shown.
                        for(int i=0;i<allist.size();i++)
                        {
                            Players mSport = allist.get(i);
                            if(i==0)
                            {
                                allay1.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(alimg1);
                                alnm1.setText(mSport.getPNM());
                                alc1.setText(mSport.getCaptain());
                                alc1.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    alnm1.setCompoundDrawables(img, null, null, null);
                                }
                                alpoint1.setText(mSport.getPoints()+" Cr");
                                if(MyLiveGameDetails.Team1.trim().equals(mSport.getTeam()))
                                {
                                    alnm1.setTextColor(Color.BLACK);
                                    alnm1.setBackgroundResource(R.drawable.editback_team_white);
                                    alc1.setTextColor(Color.BLACK);
                                    alc1.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                            if(i==1)
                            {
                                allay2.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(alimg2);
                                alnm2.setText(mSport.getPNM());
                                alc2.setText(mSport.getCaptain());
                                alc2.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    alnm2.setCompoundDrawables(img, null, null, null);
                                }
                                alpoint2.setText(mSport.getPoints()+" Cr");
                                // Calling trim twice gives the same result as calling it once, so
                                // this comparison behaves like the other slots'.
                                if(MyLiveGameDetails.Team1.trim().trim().equals(mSport.getTeam()))
                                {
                                    alnm2.setTextColor(Color.BLACK);
                                    alnm2.setBackgroundResource(R.drawable.editback_team_white);
                                    alc2.setTextColor(Color.BLACK);
                                    alc2.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                            if(i==2)
                            {
                                allay3.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(alimg3);
                                alnm3.setText(mSport.getPNM());
                                alc3.setText(mSport.getCaptain());
                                alc3.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    alnm3.setCompoundDrawables(img, null, null, null);
                                }
                                alpoint3.setText(mSport.getPoints()+" Cr");
                                if(MyLiveGameDetails.Team1.trim().equals(mSport.getTeam()))
                                {
                                    alnm3.setTextColor(Color.BLACK);
                                    alnm3.setBackgroundResource(R.drawable.editback_team_white);
                                    alc3.setTextColor(Color.BLACK);
                                    alc3.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                            if(i==3)
                            {
                                allay4.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(alimg4);
                                alnm4.setText(mSport.getPNM());
                                alc4.setText(mSport.getCaptain());
                                alc4.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    alnm4.setCompoundDrawables(img, null, null, null);
                                }
                                alpoint4.setText(mSport.getPoints()+" Cr");
                                if(MyLiveGameDetails.Team1.trim().equals(mSport.getTeam()))
                                {
                                    alnm4.setTextColor(Color.BLACK);
                                    alnm4.setBackgroundResource(R.drawable.editback_team_white);
                                    alc4.setTextColor(Color.BLACK);
                                    alc4.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                        }
                        // Batters fill up to six slots. Entries past the sixth (i >= 6) match no
                        // branch and are not shown.
                        for(int i=0;i<batlist.size();i++)
                        {
                            Players mSport = batlist.get(i);
                            if(i==0)
                            {
                                batlay1.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(batimg1);
                                batnm1.setText(mSport.getPNM());
                                batc1.setText(mSport.getCaptain());
                                batc1.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    batnm1.setCompoundDrawables(img, null, null, null);
                                }
                                batpoint1.setText(mSport.getPoints()+" Cr");
                                if(MyLiveGameDetails.Team1.trim().equals(mSport.getTeam()))
                                {
                                    batnm1.setTextColor(Color.BLACK);
                                    batnm1.setBackgroundResource(R.drawable.editback_team_white);
                                    batc1.setTextColor(Color.BLACK);
                                    batc1.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                            if(i==1)
                            {
                                batlay2.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(batimg2);
                                batnm2.setText(mSport.getPNM());
                                batc2.setText(mSport.getCaptain());
                                batc2.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    batnm2.setCompoundDrawables(img, null, null, null);
                                }
                                batpoint2.setText(mSport.getPoints()+" Cr");
                                if(MyLiveGameDetails.Team1.trim().equals(mSport.getTeam()))
                                {
                                    batnm2.setTextColor(Color.BLACK);
                                    batnm2.setBackgroundResource(R.drawable.editback_team_white);
                                    batc2.setTextColor(Color.BLACK);
                                    batc2.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                            if(i==2)
                            {
                                batlay3.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(batimg3);
                                batnm3.setText(mSport.getPNM());
                                batc3.setText(mSport.getCaptain());
                                batc3.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    batnm3.setCompoundDrawables(img, null, null, null);
                                }
                                batpoint3.setText(mSport.getPoints()+" Cr");
                                // Same check as the other batter slots; the second trim changes
                                // nothing.
                                if(MyLiveGameDetails.Team1.trim().trim().equals(mSport.getTeam()))
                                {
                                    batnm3.setTextColor(Color.BLACK);
                                    batnm3.setBackgroundResource(R.drawable.editback_team_white);
                                    batc3.setTextColor(Color.BLACK);
                                    batc3.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                            if(i==3)
                            {
                                batlay4.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(batimg4);
                                batnm4.setText(mSport.getPNM());
                                batc4.setText(mSport.getCaptain());
                                batc4.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    batnm4.setCompoundDrawables(img, null, null, null);
                                }
                                batpoint4.setText(mSport.getPoints()+" Cr");
                                if(MyLiveGameDetails.Team1.trim().equals(mSport.getTeam()))
                                {
                                    batnm4.setTextColor(Color.BLACK);
                                    batnm4.setBackgroundResource(R.drawable.editback_team_white);
                                    batc4.setTextColor(Color.BLACK);
                                    batc4.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                            if(i==4)
                            {
                                batlay5.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(batimg5);
                                batnm5.setText(mSport.getPNM());
                                batc5.setText(mSport.getCaptain());
                                batc5.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    batnm5.setCompoundDrawables(img, null, null, null);
                                }
                                batpoint5.setText(mSport.getPoints()+" Cr");
                                if(MyLiveGameDetails.Team1.trim().equals(mSport.getTeam()))
                                {
                                    batnm5.setTextColor(Color.BLACK);
                                    batnm5.setBackgroundResource(R.drawable.editback_team_white);
                                    batc5.setTextColor(Color.BLACK);
                                    batc5.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                            if(i==5)
                            {
                                batlay6.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(batimg6);
                                batnm6.setText(mSport.getPNM());
                                batc6.setText(mSport.getCaptain());
                                batc6.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    batnm6.setCompoundDrawables(img, null, null, null);
                                }
                                batpoint6.setText(mSport.getPoints()+" Cr");
                                if(MyLiveGameDetails.Team1.trim().equals(mSport.getTeam()))
                                {
                                    batnm6.setTextColor(Color.BLACK);
                                    batnm6.setBackgroundResource(R.drawable.editback_team_white);
                                    batc6.setTextColor(Color.BLACK);
                                    batc6.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                        }
                        // Bowlers fill up to six slots by the same steps. The first three compare
                        // team names with matching case, and slots four to six ignore case.
                        for(int i=0;i<bowllist.size();i++)
                        {
                            Players mSport = bowllist.get(i);
                            if(i==0)
                            {
                                bowllay1.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(bowlimg1);
                                bowlnm1.setText(mSport.getPNM());
                                bowc1.setText(mSport.getCaptain());
                                bowc1.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    bowlnm1.setCompoundDrawables(img, null, null, null);
                                }
                                bowlpoint1.setText(mSport.getPoints()+" Cr");
                                if(MyLiveGameDetails.Team1.trim().equals(mSport.getTeam()))
                                {
                                    bowlnm1.setTextColor(Color.BLACK);
                                    bowlnm1.setBackgroundResource(R.drawable.editback_team_white);
                                    bowc1.setTextColor(Color.BLACK);
                                    bowc1.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                            if(i==1)
                            {
                                bowllay2.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(bowlimg2);
                                bowlnm2.setText(mSport.getPNM());
                                bowc2.setText(mSport.getCaptain());
                                bowc2.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    bowlnm2.setCompoundDrawables(img, null, null, null);
                                }
                                bowlpoint2.setText(mSport.getPoints()+" Cr");
                                if(MyLiveGameDetails.Team1.trim().equals(mSport.getTeam()))
                                {
                                    bowlnm2.setTextColor(Color.BLACK);
                                    bowlnm2.setBackgroundResource(R.drawable.editback_team_white);
                                    bowc2.setTextColor(Color.BLACK);
                                    bowc2.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                            if(i==2)
                            {
                                bowllay3.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(bowlimg3);
                                bowlnm3.setText(mSport.getPNM());
                                bowc3.setText(mSport.getCaptain());
                                bowc3.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    bowlnm3.setCompoundDrawables(img, null, null, null);
                                }
                                bowlpoint3.setText(mSport.getPoints()+" Cr");
                                if(MyLiveGameDetails.Team1.trim().equals(mSport.getTeam()))
                                {
                                    bowlnm3.setTextColor(Color.BLACK);
                                    bowlnm3.setBackgroundResource(R.drawable.editback_team_white);
                                    bowc3.setTextColor(Color.BLACK);
                                    bowc3.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                            if(i==3)
                            {
                                bowllay4.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(bowlimg4);
                                bowlnm4.setText(mSport.getPNM());
                                bowc4.setText(mSport.getCaptain());
                                bowc4.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    bowlnm4.setCompoundDrawables(img, null, null, null);
                                }
                                bowlpoint4.setText(mSport.getPoints()+" Cr");
                                // This slot and the next two compare ignoring case. A player whose
                                // team reads "alpha" is styled as first side here when Team1 is
                                // "Alpha", but would not be in bowler slots one to three.
                                if(MyLiveGameDetails.Team1.trim().equalsIgnoreCase(mSport.getTeam()))
                                {
                                    bowlnm4.setTextColor(Color.BLACK);
                                    bowlnm4.setBackgroundResource(R.drawable.editback_team_white);
                                    bowc4.setTextColor(Color.BLACK);
                                    bowc4.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                            if(i==4)
                            {
                                bowllay5.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(bowlimg5);
                                bowlnm5.setText(mSport.getPNM());
                                bowc5.setText(mSport.getCaptain());
                                bowc5.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    bowlnm5.setCompoundDrawables(img, null, null, null);
                                }
                                bowlpoint5.setText(mSport.getPoints()+" Cr");
                                if(MyLiveGameDetails.Team1.trim().equalsIgnoreCase(mSport.getTeam()))
                                {
                                    bowlnm5.setTextColor(Color.BLACK);
                                    bowlnm5.setBackgroundResource(R.drawable.editback_team_white);
                                    bowc5.setTextColor(Color.BLACK);
                                    bowc5.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                            if(i==5)
                            {
                                bowllay6.setVisibility(View.VISIBLE);
                                Picasso.get().load(mSport.getPimg()).fit().into(bowlimg6);
                                bowlnm6.setText(mSport.getPNM());
                                bowc6.setText(mSport.getCaptain());
                                bowc6.setVisibility(mSport.getIsCaptain());
                                Drawable img = mcontext.getResources().getDrawable(mSport.getPlayDrawable());
                                img.setBounds( 0, 0,25, 25);
                                if(mSport.getPlayDrawable()==R.drawable.ic_fiber_red) {
                                    bowlnm6.setCompoundDrawables(img, null, null, null);
                                }
                                bowlpoint6.setText(mSport.getPoints()+" Cr");
                                if(MyLiveGameDetails.Team1.trim().equalsIgnoreCase(mSport.getTeam()))
                                {
                                    bowlnm6.setTextColor(Color.BLACK);
                                    bowlnm6.setBackgroundResource(R.drawable.editback_team_white);
                                    bowc6.setTextColor(Color.BLACK);
                                    bowc6.setBackgroundResource(R.drawable.circleback);
                                }
                            }
                        }
                    }
                    catch (Exception e){
                        // Failures are only printed. If a view update throws partway through, the
                        // slots filled before it stay filled and the rest keep their layout
                        // defaults.
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors show Volley's message as a toast through the adapter's stored
                    // context. The popup stays open with unfilled slots.
                    Toast.makeText(mcontext,error.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }){
                @Override
                protected Map<String, String> getParams() {
                    // "tid" is the team id captured when the card was tapped. "uid" comes from the
                    // saved login preference, read when Volley builds the request body.
                    Map<String,String> map=new HashMap<>();
                    map.put("tid",tid);
                    map.put("uid", SaveSharedPreference.getUserId(mcontext));
                    return map;
                }
            };
            // The request goes onto the queue returned by AppRequestQueue. Several previews opened
            // quickly each send their own request, and only the reply whose marker still matches
            // wknm1 gets drawn.
            RequestQueue requestQueue=AppRequestQueue.get(mcontext);
            requestQueue.add(stringRequest);

        }
    }

}
