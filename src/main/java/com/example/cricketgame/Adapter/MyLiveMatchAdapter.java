/*
 * Shows the user's live matches as cards, each built from one Game, with a single placeholder row
 * when the list is null or empty. The row count and view type follow the same emptiness check.
 * Each card shows the team names, logos loaded from URLs with Picasso, team and contest counts,
 * and a LIVE label whose colour and left icon come from the Game. Tapping a card maps the game's
 * type suffix to a match part and opens MyJoinTeams_SingleMatch with the match ID and that part.
 * showPopUp builds a separate dialog that offers only the match parts that have teams, then opens
 * the same screen for the chosen part.
 */
package com.example.cricketgame.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.MyJoinTeams_SingleMatch;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;

public class MyLiveMatchAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final String TAG = "SportAdapter";

    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    String ComeFrom="";
    private ArrayList<Game> mSportList;
    Context mcontext;
    private Callback mCallback;
    public MyLiveMatchAdapter(ArrayList<Game>sportList, Context context) {
        mSportList = sportList;
        mcontext=context;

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
        // Live cards use the completed-match layout, while any type other than 1 gets the empty
        // layout.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_completed, parent, false));


            case VIEW_TYPE_EMPTY:
            default:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_empty, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored: with at least one game every row is a live card; otherwise the
        // single row is the placeholder.
        if (mSportList != null && mSportList.size() > 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        // N games give N rows, and a null or empty list gives 1 row, which matches the view type
        // rule above.
        if (mSportList != null && mSportList.size() > 0) {

            return mSportList.size();
        } else {
            // one row for the empty view
            return 1;
        }
    }

    /**
     * Appends to the shared list and refreshes every row. This also replaces the placeholder with
     * real cards once the list stops being empty.
     */
    public void addItems(ArrayList<Game> sportList) {
        mSportList.addAll(sportList);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {

        TextView txttitle,team1,team2,teamno,contestno;
        ImageView img1,img2;
        CardView cardView;
        TextView status;
        public ViewHolder(View itemView) {
            super(itemView);
            team1=(TextView)itemView.findViewById(R.id.teamnm1_live1);
            teamno=(TextView)itemView.findViewById(R.id.team_live1);
            team2=(TextView)itemView.findViewById(R.id.teamnm2_live1);
            contestno= (TextView) itemView.findViewById(R.id.tcontest_live1);
            img1=(ImageView)itemView.findViewById(R.id.img1_live1);
            img2=(ImageView)itemView.findViewById(R.id.img2_live1);
            status=(TextView)itemView.findViewById(R.id.lefttime_live1);
            // The LIVE text is set once per holder because it is the same for every row; onBind
            // only changes its colour and icon.
            status.setText("LIVE");
            txttitle=(TextView)itemView.findViewById(R.id.tsamll_live1);
            cardView=(CardView)itemView.findViewById(R.id.carview_live1);


        }

        @Override
        protected void clear() {

        }

        public void onBind(final int position) {
            super.onBind(position);
            final Game mSport = mSportList.get(position);
            // The game type is appended straight to the title, so a type such as " | 1st Inning"
            // shows as part of the title text.
            txttitle.setText(mSport.getSmallTitlel()+mSport.getGameType());
            team1.setText(mSport.getTeamOneName());
            team2.setText(mSport.getTeamTwoName());
            // Picasso fetches each logo URL in the background and places the image into the view
            // once it loads.
            Picasso.get().load(mSport.getTeamLogoUrl1()).into(img1);
            Picasso.get().load(mSport.getTeamLogoUrl2()).into(img2);
            // Each count is shown with a fixed word after it, so a team count of 2 displays as "2
            // Team".
            teamno.setText(mSport.getTeamNo()+" Team");
            contestno.setText(mSport.getContestNo()+" Contest");
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // for text it cannot parse.
            status.setTextColor(Color.parseColor(mSport.getColor()));
            Drawable icon = mcontext.getResources().getDrawable(mSport.getLeftDrawable());
            // setCompoundDrawables draws the icon at its own bounds. Without these 25 by 25 pixel
            // bounds, the drawable would have an empty size.
            icon.setBounds(0, 0, 25, 25);
            status.setCompoundDrawables(icon, null, null, null);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // map the game type suffix to the match part passed on
                        String tp=mSport.getGameType();
                        String type="";
                        // The comparison ignores case but needs the leading " | " exactly. " | 2nd
                        // Inning" gives 2nd and " | 1st Inning" gives 1st; anything else,
                        // including an empty type, gives full.
                        if(tp.equalsIgnoreCase(" | 2nd Inning"))
                        {
                            type="2nd";
                        }
                        else if(tp.equalsIgnoreCase(" | 1st Inning"))
                        {
                            type="1st";
                        }
                        else
                        {
                            type="full";
                        }

                        Intent intent=new Intent(mcontext, MyJoinTeams_SingleMatch.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("mid",mSport.getMatchID());
                        intent.putExtra("match",type);
                        mcontext.startActivity(intent);
                    }
                    catch (Exception ex){
                        // Any failure here is shown as a short toast carrying the exception text.
                        Toast.makeText(mcontext, "call"+ex, Toast.LENGTH_SHORT).show();
                    }


                }
            });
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

    Date futureDate=null,currentDate= null;
    private Handler handler;
    private Runnable runnable;


    /**
     * Shows a dialog with one card per match part. A count of zero or less hides that part's card:
     * counts 3, 0 and 2 leave only the full and 2nd cards. Each visible card opens
     * MyJoinTeams_SingleMatch for match mid with its part, then dismisses the dialog.
     */
    public void showPopUp(final String mid, final int fullCount, int firstCount, int secondCount){
        final AlertDialog.Builder builder = new AlertDialog.Builder(mcontext);

        LayoutInflater layoutInflater=(LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View alertView=layoutInflater.inflate(R.layout.activity_select_match_type,null);


        builder.setView(alertView);
        // The dialog is created before the listeners are attached, so each click handler can
        // dismiss it.
        final AlertDialog alertDialog = builder.create();
        // hide the match parts that have no teams
        if(fullCount<=0)
        {alertView.findViewById(R.id.card_full).setVisibility(View.GONE);}
        if(firstCount<=0)
        {alertView.findViewById(R.id.card_1st).setVisibility(View.GONE);}
        if(secondCount<=0)
        {alertView.findViewById(R.id.card_2nd).setVisibility(View.GONE);}
        alertView.findViewById(R.id.card_full).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent=new Intent(mcontext, MyJoinTeams_SingleMatch.class);
                    // If startActivity throws, the exception is swallowed and the dialog stays
                    // open, because dismiss only runs after a successful start.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("mid",mid);
                    intent.putExtra("match","full");
                    mcontext.startActivity(intent);
                    alertDialog.dismiss();
                }
                catch (Exception ex){
                }
            }
        });
        alertView.findViewById(R.id.card_1st).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent=new Intent(mcontext, MyJoinTeams_SingleMatch.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("mid",mid);
                    intent.putExtra("match","1st");
                    mcontext.startActivity(intent);
                    alertDialog.dismiss();
                }
                catch (Exception ex){
                }
            }
        });
        alertView.findViewById(R.id.card_2nd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent=new Intent(mcontext, MyJoinTeams_SingleMatch.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("mid",mid);
                    intent.putExtra("match","2nd");
                    mcontext.startActivity(intent);
                    alertDialog.dismiss();
                }
                catch (Exception ex){
                }
            }
        });
        // The close button only dismisses the dialog and starts nothing.
        alertView.findViewById(R.id.btpopclose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }


}
