/*
 * Lists the contests of a match as cards, each bound from a Game, with one placeholder row when
 * the list is null or empty. A card shows spots left, prize amounts, entry, fill percentage with a
 * progress bar, bonus and fee. Tapping a card opens the prize breakdown for that contest. Tapping
 * the fee opens AddBalance with the contest id, fee and bonus points, but only while spots remain.
 * The announcement label shows a tooltip, which needs the context to be an Activity.
 */
package com.example.cricketgame.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.AddBalance;
import com.example.cricketgame.LeaderBoard_PriceBreak;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.github.florent37.viewtooltip.ViewTooltip;

import java.util.ArrayList;

public class ContestAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private static final String TAG = "SportAdapter";
        public static final int VIEW_TYPE_NORMAL = 1;
        public static final int VIEW_TYPE_EMPTY = 0;
        private ArrayList<Game> mSportList;
        private Callback mCallback;
        Context mcontext;

        /**
         * The context is used to start activities and is also cast to Activity for the tooltip, so
         * an Activity must be passed.
         */
        public ContestAdapter(ArrayList<Game> mSportList,Context context) {
            this.mSportList = mSportList;
            this.mcontext=context;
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
                    viewHolder = new ContestAdapter.EmptyViewHolder(
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_empty, parent, false));
                    break;
                case VIEW_TYPE_NORMAL:
                    viewHolder=new ContestAdapter.ViewHolder(
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.contests_adapter,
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
                // With no data there is one row, so the placeholder is drawn instead of an empty
                // list.
                return 1;
            }
        }

        public void addItems(ArrayList<Game> postItemList) {

            // The list given to the constructor must be non-null. All rows are redrawn after the
            // append.
            mSportList.addAll(postItemList);
            notifyDataSetChanged();
        }

        public class ViewHolder extends BaseViewHolder {
            TextView total,spots,price,join,txtbonus,per,fees,txtentry,txtc;
            ProgressBar prog;
            CardView cardView;

            public ViewHolder(View itemView) {
                super(itemView);
                join=itemView.findViewById(R.id.CON_tjoin);
                spots=itemView.findViewById(R.id.CON_size);
                total=itemView.findViewById(R.id.CON_tp);
                price=itemView.findViewById(R.id.CON_fp);
                txtentry=itemView.findViewById(R.id.CON_entry);
                per=itemView.findViewById(R.id.CON_jp);
                fees=itemView.findViewById(R.id.CON_fee);
                prog=itemView.findViewById(R.id.CON_prog);
                txtbonus=itemView.findViewById(R.id.joinbonus);
                cardView=itemView.findViewById(R.id.carview_const);
                txtc=itemView.findViewById(R.id.txtc);
            }

            @Override
            protected void clear() {

            }


            @Override
            public void onBind(int position) {
                super.onBind(position);

                final Game mSport = mSportList.get(position);
                // getTotaljoin is displayed as the number of spots left, and the fee click reads
                // the same value to decide whether joining is still possible.
                join.setText(mSport.getTotaljoin()+" Spots left");
                total.setText("₹"+mSport.getTotalPrice());
                price.setText("₹"+mSport.getFirstPrice());
                txtentry.setText(mSport.getEntry());
                per.setText(mSport.getJoinPercentage()+"%");
                // getBonusApp supplies a View visibility constant, and the bonus text is still set
                // when the view is hidden.
                txtbonus.setVisibility(mSport.getBonusApp());
                txtbonus.setText("Bonus "+mSport.getBonus_point()+"%");
                // The percentage string must be a whole number. "45" sets progress to 45, while
                // "45.5" or an empty string throws NumberFormatException during binding.
                prog.setProgress(Integer.parseInt(mSport.getJoinPercentage()));
                fees.setText("₹"+mSport.getJoinFees());
                spots.setText(mSport.getTotalSpots()+" Spots");
                // getAnnounce and getJoinButton also supply visibility constants, so the label and
                // the fee button can each be hidden per contest.
                txtc.setVisibility(mSport.getAnnounce());
                fees.setVisibility(mSport.getJoinButton());

                txtc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Casting the context throws ClassCastException unless it is an Activity.
                        // The tooltip hides itself after 7000 ms.
                        ViewTooltip
                                .on((Activity)mcontext,txtc )
                                .autoHide(true,7000)
                                .corner(30)
                                .color(Color.BLACK)
                                .position(ViewTooltip.Position.BOTTOM)
                                .text("Contest won't be cancelled even if all spots don't fill up")
                                .show();
                    }
                });
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The contest id and "st" set to "up" are passed on. Any exception while
                        // starting is ignored, so a failed tap does nothing visible.
                        try{
                            Intent intent = new Intent(mcontext,LeaderBoard_PriceBreak.class);
                            intent.putExtra("cid",mSport.getContestID());
                            intent.putExtra("st","up");
                            mcontext.startActivity(intent);
                        }
                        catch (Exception e){}
                    }
                });
                fees.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Spots left must parse as an integer: "0" shows the full-contest toast
                        // and "3" opens AddBalance. This check is outside any try, so a
                        // non-numeric value throws from the click.
                        if (Integer.parseInt(mSport.getTotaljoin()) > 0) {
                            Intent intent = new Intent(mcontext, AddBalance.class);
                            intent.putExtra("cid", mSport.getContestID());
                            intent.putExtra("amt", mSport.getJoinFees());
                            intent.putExtra("bp", mSport.getBonus_point());

                            mcontext.startActivity(intent);
                        } else {
                            Toast.makeText(mcontext, "Sorry !! this contest already full. please join another one.", Toast.LENGTH_SHORT).show();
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
}
