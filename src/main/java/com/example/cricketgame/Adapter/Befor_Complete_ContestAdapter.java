/*
 * Shows a list of Game contests in a RecyclerView, or a single empty-state row when the list is
 * null or empty. getItemCount and getItemViewType make that choice together: with data, every
 * position is a normal contest card; without data, there is one position drawn from the empty
 * layout. Each card's ViewHolder fills its views from the Game at that position and wires two
 * taps. A tap on the announce label shows a tooltip, and a tap on the card opens
 * LeaderBoard_PriceBreak with the contest id, the match id and the cfrom string given to the
 * constructor.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.LeaderBoard_PriceBreak;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.github.florent37.viewtooltip.ViewTooltip;

import java.util.ArrayList;

public class Befor_Complete_ContestAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final String TAG = "SportAdapter";

    private ArrayList<Game> mSportList;
    Context mcontext;

    private Befor_Complete_ContestAdapter.Callback mCallback;

    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    /**
     * Passed through unchanged as the "st" extra when a card opens the leaderboard screen.
     */
    String cfrom="";
    /**
     * The list is kept by reference, so addItems appends to the caller's own list.
     */
    public Befor_Complete_ContestAdapter(ArrayList<Game> sportList, Context mcontext,
                                         String cfrom) {
        mSportList = sportList;
        this.mcontext = mcontext;
        this.cfrom = cfrom;
    }

    public void setCallback(Befor_Complete_ContestAdapter.Callback callback) {
        mCallback = callback;
    }



    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        holder.onBind(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view type comes from getItemViewType, so an empty list yields one EmptyViewHolder
        // and a non-empty list yields only ViewHolders.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new Befor_Complete_ContestAdapter.ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.contests_adapter, parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new Befor_Complete_ContestAdapter.EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_empty,
                                parent, false));
        }

    }

    @Override
    public int getItemViewType(int position) {

        if (mSportList != null && mSportList.size() > 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }

    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list so the empty layout still takes one row. For example,
        // 0 games gives a count of 1 with view type 0, while 3 games gives a count of 3, all of
        // type 1.
        if (mSportList != null && mSportList.size() > 0) {
            return mSportList.size();
        } else {
            return 1;
        }
    }

    /**
     * Appends to the stored list and rebinds every row, so the empty row gives way to cards once
     * items arrive.
     */
    public void addItems(ArrayList<Game> sportList) {
        mSportList.addAll(sportList);
        notifyDataSetChanged();
    }

    public interface Callback {
        void onEmptyViewRetryClick();


    }

    public class EmptyViewHolder extends BaseViewHolder {


        EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void clear() {

        }
    }

    public class ViewHolder extends BaseViewHolder {
        TextView total,fees,join,per,price,spots,txtentry,cat,txtbonus;
        TextView pricepol,entry,txtc;
        ProgressBar prog;
        CardView cardView;
        public ViewHolder(View itemView) {
            super(itemView);
            join=itemView.findViewById(R.id.CON_tjoin);
            spots=itemView.findViewById(R.id.CON_size);
            total=itemView.findViewById(R.id.CON_tp);
            price=itemView.findViewById(R.id.CON_fp);
            per=itemView.findViewById(R.id.CON_jp);
            fees=itemView.findViewById(R.id.CON_fee);
            fees.setBackgroundColor(Color.TRANSPARENT);
            fees.setTextColor(Color.BLACK);

            prog=itemView.findViewById(R.id.CON_prog);
            txtentry=itemView.findViewById(R.id.CON_entry);
            txtbonus=itemView.findViewById(R.id.joinbonus);
            txtbonus.setVisibility(View.GONE);
            cat=itemView.findViewById(R.id.ccat1);
            cardView=itemView.findViewById(R.id.carview_const);
            pricepol=itemView.findViewById(R.id.pricepol);
            entry=itemView.findViewById(R.id.entry);
            txtc=itemView.findViewById(R.id.txtc);
        }

        @Override
        public void onBind(int position) {
            // super.onBind records the position and runs clear before the views are filled.
            super.onBind(position);
            final Game mSport = mSportList.get(position);

            cat.setText(mSport.getCategoryName());
            // getIsremove goes straight to setVisibility, so it must hold View.VISIBLE, INVISIBLE
            // or GONE. The same value shows or hides the category, fee, prize-pool and entry views
            // together.
            cat.setVisibility(mSport.getIsremove());
            join.setText(mSport.getTotaljoin()+" Spots left");
            total.setText(mSport.getSmallTitlel());
            // setTextSize reads this value in scaled pixels.
            total.setTextSize(mSport.getFontsize());
            price.setText(mSport.getFirstPrice());
            per.setText(mSport.getJoinPercentage()+"%");
            txtentry.setText(mSport.getEntry());
            fees.setText("\u20b9"+mSport.getJoinFees());
            fees.setVisibility(mSport.getIsremove());
            pricepol.setVisibility(mSport.getIsremove());
            entry.setVisibility(mSport.getIsremove());
            // The join percentage string is parsed for the progress bar, so it must be a plain
            // integer such as "45". That gives progress 45, matching the "45%" text set above.
            prog.setProgress(Integer.parseInt(mSport.getJoinPercentage()));
            spots.setText(mSport.getTotalSpots()+" Spots");

            // getAnnounce is likewise a visibility constant; it decides whether the label that
            // opens the tooltip is shown at all.
            txtc.setVisibility(mSport.getAnnounce());
            txtc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to Activity for the tooltip, so the adapter must be
                    // built with an Activity context. The tip hides itself after 7000 ms.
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

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Any exception while building or starting the intent is caught and dropped,
                    // so a failed tap leaves the list unchanged.
                    try {
                        Intent i=new Intent(mcontext, LeaderBoard_PriceBreak.class);
                        i.putExtra("cid",mSport.getContestID());
                        i.putExtra("st",cfrom);
                        i.putExtra("mid", mSport.getMatchID());


                        mcontext.startActivity(i);
                    }catch (Exception e){}

                }
            });
        }

        @Override
        protected void clear() {

        }
    }


}
