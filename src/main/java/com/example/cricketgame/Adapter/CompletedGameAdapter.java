/*
 * Shows completed matches in a RecyclerView, one card per Game, or a single placeholder row when
 * the list is null or empty. getItemCount and getItemViewType choose between those two cases,
 * onCreateViewHolder inflates the matching layout, and each holder's onBind reads its Game from
 * the shared list by position. Tapping a card turns the game-type suffix into an innings key and
 * opens MyJoinTeams_SingleMatch with the match id. showPopUp offers the same navigation through a
 * dialog where the user picks the full match, the first innings or the second innings.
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

public class CompletedGameAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private static final String TAG = "SportAdapter";
        public static final int VIEW_TYPE_NORMAL = 1;
        public static final int VIEW_TYPE_EMPTY = 0;
        private ArrayList<Game> mSportList;
        private CompletedGameAdapter.Callback mCallback;
        Context mcontext;
        Date futureDate = null;
        Date currentDate = null;
        String ComeFrom="";
        private  Handler handler;
        private Runnable runnable;

        /**
         * The list is kept by reference, so addItems and onBind work on the caller's list. It may
         * be null for an empty display, but addItems then needs a non-null one.
         */
        public CompletedGameAdapter(ArrayList<Game> mSportList, Context context) {
            this.mSportList = mSportList;
            this.mcontext=context;

        }

        public void setCallback(CompletedGameAdapter.Callback callback) {
            mCallback = callback;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            holder.onBind(position);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder viewHolder;
            switch (viewType) {
                default:
                // Any view type other than VIEW_TYPE_NORMAL, including unknown ones, falls through
                // to the placeholder layout.
                case VIEW_TYPE_EMPTY:
                    viewHolder = new CompletedGameAdapter.EmptyViewHolder(
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_empty, parent, false));
                    break;
                case VIEW_TYPE_NORMAL:
                    viewHolder=new CompletedGameAdapter.ViewHolder(
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_completed,
                                    parent,
                                    false));
                    break;
            }
            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position gets the same type, since the empty case has exactly one row at
            // position 0 and the non-empty case has only cards.
            if(mSportList != null && mSportList.size() > 0 ) {
                return VIEW_TYPE_NORMAL;
            } else {
                return VIEW_TYPE_EMPTY;
            }
        }





        @Override
        public int getItemCount() {
            if(mSportList != null && mSportList.size() > 0 ) {
                return mSportList.size();
            } else {
                // With no data there is one row, so the placeholder layout is drawn instead of a
                // blank list.
                return 1;
            }
        }


        public void addItems(ArrayList<Game> postItemList) {

            // Appends to the existing list and redraws every row. The list given to the
            // constructor must be non-null.
            mSportList.addAll(postItemList);
            notifyDataSetChanged();
        }

        public class ViewHolder extends BaseViewHolder {
            TextView firstTitle,txtwon,txtc,txtst;
            CardView cardView;
            ImageView img1,img2;
            TextView team1,team2,contestno,teamno;

            public ViewHolder(View itemView) {
                super(itemView);
                team1=itemView.findViewById(R.id.teamnm1_live1);
                teamno=itemView.findViewById(R.id.team_live1);
                team2=itemView.findViewById(R.id.teamnm2_live1);
                contestno=itemView.findViewById(R.id.tcontest_live1);

                img1=itemView.findViewById(R.id.img1_live1);
                img2=itemView.findViewById(R.id.img2_live1);
                txtwon=itemView.findViewById(R.id.tcontest_live1_won);
                firstTitle=itemView.findViewById(R.id.tsamll_live1);
                txtc=itemView.findViewById(R.id.tcontest_cancel12);
                txtst=itemView.findViewById(R.id.lefttime_live1);
                cardView=itemView.findViewById(R.id.carview_live1);
                // Selecting the cancel label lets it scroll if its layout uses marquee
                // ellipsizing. Otherwise the flag has no visible effect.
                txtc.setSelected(true);
            }

            @Override
            protected void clear() {

            }
            @Override
            public void onBind(int position) {
                super.onBind(position);

                // A Game always exists at this position, because this holder is only created when
                // the list is non-empty.
                final Game mSport = mSportList.get(position);

                // The game type is appended with no separator of its own, so "T20" plus " | 2nd
                // Inning" reads "T20 | 2nd Inning".
                firstTitle.setText(mSport.getSmallTitlel()+mSport.getGameType());

                team1.setText(mSport.getTeamOneName());
                team2.setText(mSport.getTeamTwoName());
                txtwon.setText(mSport.getWonmsg());
                // getIsCancel supplies a View visibility constant, which shows or hides the
                // cancelled label for each game.
                txtc.setVisibility(mSport.getIsCancel());
                Picasso.get()
                        .load(mSport.getTeamLogoUrl1()).into(img1);
                Picasso.get()
                        .load(mSport.getTeamLogoUrl2()).into(img2);
                teamno.setText(mSport.getTeamNo()+" Team");
                contestno.setText(mSport.getContestNo()+" Contest");

                // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
                // getColor must return a form such as "#RRGGBB".
                txtst.setTextColor(Color.parseColor(mSport.getColor()));
                // getLeftDrawable is used as a drawable resource id for the status icon beside the
                // time text.
                Drawable img = mcontext.getResources().getDrawable(mSport.getLeftDrawable());
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // first; here the icon is 25 by 25 pixels.
                img.setBounds(0, 0, 25, 25);
                txtst.setCompoundDrawables(img, null, null, null);

                txtst.setText(mSport.getRemaningTime());

                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String s = mSport.getGameType();
                            String type="full";

                            // The comparison is exact apart from case, and includes the leading
                            // space and pipe. " | 2nd Inning" maps to "2nd" and " | 1st Inning" to
                            // "1st"; any other type stays "full".
                            if(s.equalsIgnoreCase(" | 2nd Inning")){
                                type="2nd";
                            }
                            else if(s.equalsIgnoreCase(" | 1st Inning")){
                                type="1st";
                            }
                            Intent intent = new Intent(mcontext,MyJoinTeams_SingleMatch.class);
                            // The context may not be an Activity, and starting an activity from a
                            // non-Activity context needs the new task flag.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("mid", mSport.getMatchID());
                            intent.putExtra("match",type);
                            mcontext.startActivity(intent);
                        } catch (Exception e) {
                            // A null game type or a failed start ends here and shows as a short
                            // toast with the exception text.
                            Toast.makeText(mcontext, "call" + e, Toast.LENGTH_SHORT).show();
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



        /**
         * a, b and c are counts for the full match, first innings and second innings, and a card
         * whose count is zero or less is hidden. With a=3, b=0 and c=1, only the full and
         * second-innings cards remain.
         */
        public void showPopUp(final String mid,int a,int b,int c) {
            AlertDialog.Builder helpBuilder = new AlertDialog.Builder(mcontext);

            LayoutInflater layoutInflater = (LayoutInflater) mcontext.getSystemService(mcontext.LAYOUT_INFLATER_SERVICE);
            // The view is inflated with no parent because the dialog becomes its container.
            View view1 = layoutInflater.inflate(R.layout.activity_select_match_type, null);

            helpBuilder.setView(view1);
            // The dialog is created before the listeners are set so that each listener can dismiss
            // it.
            final AlertDialog alert = helpBuilder.create();

            if(a<=0){
                view1.findViewById(R.id.card_full).setVisibility(View.GONE);
            }
            if(b<=0){
                view1.findViewById(R.id.card_1st).setVisibility(View.GONE);
            }
            if(c<=0){
                view1.findViewById(R.id.card_2nd).setVisibility(View.GONE);
            }

            view1.findViewById(R.id.card_full).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        Intent intent = new Intent(mcontext,MyJoinTeams_SingleMatch.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("mid", mid);
                        intent.putExtra("match","full");
                        mcontext.startActivity(intent);
                        // dismiss runs only after startActivity succeeds. On an exception the
                        // empty catch ignores it and the dialog stays open.
                        alert.dismiss();
                    }
                    catch (Exception e){}
                }
            });
            view1.findViewById(R.id.card_1st).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        Intent intent = new Intent(mcontext,MyJoinTeams_SingleMatch.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("mid", mid);
                        intent.putExtra("match","1st");
                        mcontext.startActivity(intent);
                        alert.dismiss();
                    }
                    catch (Exception e){}
                }
            });
            view1.findViewById(R.id.card_2nd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        Intent intent = new Intent(mcontext,MyJoinTeams_SingleMatch.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("mid", mid);
                        intent.putExtra("match","2nd");
                        mcontext.startActivity(intent);
                        alert.dismiss();
                    }
                    catch (Exception e){}
                }
            });

            // The close button only dismisses the dialog and does not navigate.
            view1.findViewById(R.id.btpopclose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });
            alert.show();
        }
}
