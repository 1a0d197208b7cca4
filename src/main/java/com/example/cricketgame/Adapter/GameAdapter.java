/*
 * Lists matches as cards built from Game objects, or a single placeholder row when the list is
 * null or empty. Each card shows teams, logos, price text, lineup and cancel labels, and a
 * remaining-time label. That label either counts down live from a millisecond value through a
 * CountDownTimer kept on the holder, or shows a day count. A tap on a cancelled match only shows a
 * toast; otherwise it opens live details or team creation, chosen by the ComeFrom string given to
 * the constructor. showPopUp opens live details for a chosen innings through a dialog.
 */
package com.example.cricketgame.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.ui.home.CreateTeam_AfterLogin;
import com.example.cricketgame.MyLiveGameDetails;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;

public class GameAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private static final String TAG = "SportAdapter";
        public static final int VIEW_TYPE_NORMAL = 1;
        public static final int VIEW_TYPE_EMPTY = 0;
        private ArrayList<Game> mSportList;
        private Callback mCallback;
        Context mcontext;
        Date futureDate = null;
        Date currentDate = null;
        String ComeFrom="";
        private  Handler handler;
        private Runnable runnable;

        /**
         * ComeFrom stays fixed for the adapter's life and is compared case-insensitively with
         * "frag" on every card tap.
         */
        public GameAdapter(ArrayList<Game> mSportList, Context context,String ComeFrom) {
            this.mSportList = mSportList;
            this.mcontext=context;
            this.ComeFrom=ComeFrom;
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
            BaseViewHolder viewHolder;
            switch (viewType) {
                // Unknown view types fall through to the placeholder layout.
                default:
                case VIEW_TYPE_EMPTY:
                    viewHolder = new EmptyViewHolder(
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_empty, parent, false));
                    break;
                case VIEW_TYPE_NORMAL:
                    viewHolder=new ViewHolder(
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter,
                                    parent,
                                    false));
                    break;
            }
            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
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
                // With no data there is one row, so the placeholder is shown.
                return 1;
            }
        }


        public void addItems(ArrayList<Game> postItemList) {

            // The list passed to the constructor must be non-null. Redrawing every row rebinds the
            // visible cards, which cancels and recreates their timers.
            mSportList.addAll(postItemList);
            notifyDataSetChanged();
        }

        public class ViewHolder extends BaseViewHolder {
            TextView firstTitle,lastTitle,team2,team1,lefttime,lineup,line,txtcancel;
            ImageView img1,img2;
            CardView cardView;
            LinearLayout lay;
            /**
             * There is one timer per holder, not per Game. It outlives the bind that made it until
             * the next bind cancels it.
             */
            CountDownTimer timer;
            public ViewHolder(View itemView) {
                super(itemView);
                team1=itemView.findViewById(R.id.teamnm1);
                firstTitle=itemView.findViewById(R.id.tsamll);
                team2=itemView.findViewById(R.id.teamnm2);
                lastTitle=itemView.findViewById(R.id.tmatchprice);
                img1=itemView.findViewById(R.id.img1);
                img2=itemView.findViewById(R.id.img2);
                lefttime=itemView.findViewById(R.id.lefttime);
                cardView=itemView.findViewById(R.id.carview);
                lineup=itemView.findViewById(R.id.txtlineup);
                line=itemView.findViewById(R.id.txtlineupblack);
                line.setVisibility(View.INVISIBLE);
                txtcancel=itemView.findViewById(R.id.tcontest_cancel_1);
                // Selecting the cancel label lets it scroll if its layout uses marquee
                // ellipsizing.
                txtcancel.setSelected(true);
                lay=itemView.findViewById(R.id.lays);
            }

            @Override
            protected void clear() {

            }
            @Override
            public void onBind(int position) {
                super.onBind(position);

                final Game mSport = mSportList.get(position);

                // The game type is appended with no separator of its own, so "T20" plus " | 1st
                // Inning" reads "T20 | 1st Inning".
                firstTitle.setText(mSport.getSmallTitlel()+mSport.getGameType());

                team1.setText(mSport.getTeamOneName());
                team2.setText(mSport.getTeamTwoName());
                lastTitle.setText(mSport.getPrice());
                // getTextGravity supplies a Gravity value, so the alignment of the price text can
                // differ per match.
                lastTitle.setGravity(mSport.getTextGravity());
                Picasso.get()
                        .load(mSport.getTeamLogoUrl1()).into(img1);
                Picasso.get()
                        .load(mSport.getTeamLogoUrl2()).into(img2);
                // getAnnounce and getIsCancel supply View visibility constants. The cancel value
                // also decides what a tap on the card does.
                lineup.setVisibility(mSport.getAnnounce());
                txtcancel.setVisibility(mSport.getIsCancel());
                // getColor must return a string Color.parseColor accepts, such as "#RRGGBB";
                // otherwise binding throws IllegalArgumentException.
                lay.setBackgroundColor(Color.parseColor(mSport.getColor()));
                line.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The cast needs an Activity context, or it throws ClassCastException. The
                        // tooltip hides itself after 7000 ms.
                        ViewTooltip
                                .on((Activity)mcontext,line )
                                .autoHide(true,7000)
                                .corner(30)
                                .color(Color.BLACK)
                                .position(ViewTooltip.Position.BOTTOM)
                                .text("Lineups out for this match")
                                .show();

                    }
                });


                // The row's timer from an earlier bind would keep writing into this reused view.
                if(timer!=null){
                    timer.cancel();
                }
                // isStartTimer decides how the remaining time is read: true means milliseconds for
                // a live countdown, false means a day count shown as text.
                if(mSport.isStartTimer()){
                    // The value must be a plain integer string, or NumberFormatException is thrown
                    // during binding.
                    long stamp= Long.parseLong(mSport.getRemaningTime());

                    // Ticks every 1000 ms until stamp milliseconds have passed, then onFinish
                    // fixes the text at "0s left".
                    timer=new CountDownTimer(stamp,1000){
                        @Override
                        public void onFinish() {
                            lefttime.setText("0s left");
                        }

                        @Override
                        public void onTick(long millisecond) {
                            // For 3,725,000 ms, 3725 seconds gives second 5, 62 minutes gives
                            // minute 2, and hour is 1, so the label reads "1h 2m 5s left". Hours
                            // wrap at 24, so 25 hours shows as 1h.
                            int second= (int) (millisecond/1000)%60;
                            int minute=(int)(millisecond/(1000*60)%60);
                            int hour= (int) (millisecond/(1000*60*60)%24);

                            String checkhr="";
                            // Below one hour the hour part is left out, as in "4m 10s left".
                            if(hour>0){
                                checkhr=hour+"h ";
                            }
                            lefttime.setText(checkhr+minute+"m "+second+"s left");
                        }
                    }.start();
                }
                else{
                    // Without a timer the value is shown as it is, so "3" becomes "3 days left".
                    // Any earlier timer was already cancelled above and cannot overwrite this
                    // text.
                    lefttime.setText(mSport.getRemaningTime()+" days left");
                }



                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       try {
                           String type="full";
                           // A visible cancel label means the match is cancelled. Such cards
                           // only show a toast and open nothing.
                           if(mSport.getIsCancel() ==View.VISIBLE){
                               Toast.makeText(mcontext, "This match canceled!", Toast.LENGTH_SHORT).show();
                           }
                           else{
                               String s = mSport.getGameType();


                               // The comparison is exact apart from case: " | 2nd Inning" gives
                               // "2nd" and " | 1st Inning" gives "1st", while anything else stays
                               // "full". The team-creation path ignores the innings.
                               if (s.equalsIgnoreCase(" | 2nd Inning")) {
                                   type = "2nd";
                               } else if (s.equalsIgnoreCase(" | 1st Inning")) {
                                   type = "1st";
                               }
                               Intent intent = null;
                               // Only "frag" (any case) opens the live details with match id and
                               // innings. Every other source opens the team builder for the match.
                               if (ComeFrom.equalsIgnoreCase("frag")) {
                                   intent = new Intent(mcontext, MyLiveGameDetails.class);
                                   // The new task flag lets the start work from a non-Activity
                                   // context.
                                   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                   intent.putExtra("mid", mSport.getMatchID());
                                   intent.putExtra("match", type);
                               } else {
                                   intent = new Intent(mcontext, CreateTeam_AfterLogin.class);
                                   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                   intent.putExtra("mid", mSport.getMatchID());
                               }
                               mcontext.startActivity(intent);
                           }
                        } catch (Exception e) {
                            // A null game type or a failed start ends here and shows as a toast
                            // with the exception text.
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
         * All three choices are always shown, with no count checks. Each opens live details for
         * the given match id with "full", "1st" or "2nd".
         */
        public void showPopUp(final String mid) {
            AlertDialog.Builder helpBuilder = new AlertDialog.Builder(mcontext);

            LayoutInflater layoutInflater = (LayoutInflater) mcontext.getSystemService(mcontext.LAYOUT_INFLATER_SERVICE);
            // The view is inflated without a parent because the dialog becomes its container.
            View view1 = layoutInflater.inflate(R.layout.activity_select_match_type, null);

            helpBuilder.setView(view1);
            // The dialog is created before the listeners are set so that each listener can dismiss
            // it.
            final AlertDialog alert = helpBuilder.create();
            view1.findViewById(R.id.card_full).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        Intent intent = new Intent(mcontext,MyLiveGameDetails.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("mid", mid);
                        intent.putExtra("match","full");
                        mcontext.startActivity(intent);
                        // The dialog is dismissed only after a successful start. An exception is
                        // ignored and leaves the dialog open.
                        alert.dismiss();
                    }
                    catch (Exception e){}
                }
            });
            view1.findViewById(R.id.card_1st).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        Intent intent = new Intent(mcontext,MyLiveGameDetails.class);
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
                        Intent intent = new Intent(mcontext,MyLiveGameDetails.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("mid", mid);
                        intent.putExtra("match","2nd");
                        mcontext.startActivity(intent);
                        alert.dismiss();
                    }
                    catch (Exception e){}
                }
            });

            // The close button only dismisses the dialog, with no navigation.
            view1.findViewById(R.id.btpopclose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });
            alert.show();
        }
}
