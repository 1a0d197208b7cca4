/*
 * Lists a match's contests as cards, each built from one Game, with a single placeholder row when
 * the list is null or empty. The same emptiness check drives both the row count and the choice
 * between the contest card layout and the empty layout. Each card holder owns a nested vertical
 * RecyclerView, which is filled with that contest's slider items through Teams_Contest_Adapter.
 * Tapping the hint views shows tooltips anchored below them. Tapping the card opens
 * LeaderBoard_PriceBreak with the contest ID, the match ID and the caller-supplied from value.
 */
package com.example.cricketgame.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.LeaderBoard_PriceBreak;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.github.florent37.viewtooltip.ViewTooltip;

import java.util.ArrayList;

public class JoinContest_Adapter  extends RecyclerView.Adapter<BaseViewHolder> {

    private static final String TAG = "SportAdapter";

    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    /**
     * Set once by the constructor and passed through unchanged as the "st" extra when a card opens
     * the leaderboard.
     */
    String cfrom="";
    private ArrayList<Game> mSportList;
    Context mcontext;
    private Callback mCallback;
    public JoinContest_Adapter(ArrayList<Game>sportList, Context context,String from) {
        mSportList = sportList;
        mcontext=context;
        cfrom=from;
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
        // View type 1 gets the contest card, while 0 and any other value get the empty layout.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mycontest_adapter, parent, false));


            case VIEW_TYPE_EMPTY:
            default:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_empty, parent, false));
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
        // N contests give N rows, and a null or empty list gives exactly 1 placeholder row,
        // matching getItemViewType.
        if (mSportList != null && mSportList.size() > 0) {

            return mSportList.size();
        } else {
            // one row for the empty view
            return 1;
        }
    }

    /**
     * Appends in place and redraws all rows. This also swaps the placeholder row for contest cards
     * once the list stops being empty.
     */
    public void addItems(ArrayList<Game> sportList) {
        mSportList.addAll(sportList);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {

        TextView cnm,psize,txtfee,txts,txtc,txtps,txtpol,txtspots,cat;
        CardView cardView;
        LinearLayout layp;
        RecyclerView list;
        public ViewHolder(View itemView) {
            super(itemView);
           cnm=itemView.findViewById(R.id.MYCON_nm);
           psize=itemView.findViewById(R.id.MYCON_size);
           txtfee=itemView.findViewById(R.id.MYCON_fee);
           // The fee view is forced visible once per holder; onBind only changes its text.
           txtfee.setVisibility(View.VISIBLE);
            txtc= itemView.findViewById(R.id.txtcp);
            txts=itemView.findViewById(R.id.txtsorm) ;
            txtps=itemView.findViewById(R.id.MYCON_) ;
            cardView=itemView.findViewById(R.id.mycontestcard);
            layp=itemView.findViewById(R.id.layprice);
            txtpol=itemView.findViewById(R.id.pricepol1);
            cat=itemView.findViewById(R.id.ccat);
            txtspots=itemView.findViewById(R.id.spot1);
            list=(RecyclerView)itemView.findViewById(R.id.mycontest_list_1) ;

            // The layout manager is attached once per holder, because holders are reused; onBind
            // only swaps the adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mcontext);
            list.setLayoutManager(layoutManager);


        }

        @Override
        protected void clear() {

        }

        public void onBind(final int position) {
            super.onBind(position);

            final Game mSport = mSportList.get(position);
            cnm.setText(mSport.getSmallTitlel());
            psize.setText(  mSport.getTotalSpots());
            // Each contest carries its own title font size, so a recycled card is always resized
            // instead of keeping the previous row's size.
            cnm.setTextSize(mSport.getFontsize());
            cat.setText(mSport.getCategoryName());
            // getIsadded and getAnnounce are passed straight to setVisibility, so they must return
            // View visibility constants. The one getIsadded value shows or hides the category,
            // price layout, prize pool and spots views together.
            cat.setVisibility(mSport.getIsadded());
            txtfee.setText("₹"+mSport.getJoinFees());
            txtps.setText(mSport.getFirstPrice());
            txts.setText(mSport.getEntry());
            layp.setVisibility(mSport.getIsadded());
            txtpol.setVisibility(mSport.getIsadded());
            txtspots.setVisibility(mSport.getIsadded());
                // A new nested adapter is built on every bind, so the inner list shows this
                // contest's slider items and not those of the row the holder last displayed.
                Teams_Contest_Adapter teams_contest_adapter = new Teams_Contest_Adapter(mSport.getSliderItemList(),mcontext);
                list.setAdapter(teams_contest_adapter);
            txtc.setVisibility(mSport.getAnnounce());
            txtc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast needs mcontext to be an Activity. The tooltip sits below the tapped
                    // view and hides itself after 7000 ms.
                    ViewTooltip.on((Activity) mcontext, txtc)
                            .autoHide(true, 7000)
                            .corner(30)
                            .color(Color.BLACK)
                            .position(ViewTooltip.Position.BOTTOM)
                            .text("Contest won't be cancelled even if all spots don't fill up")
                            .show();
                }
            });
            txts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same tooltip setup as above, but its text is the contest's status string,
                    // read at the moment of the tap.
                    ViewTooltip.on((Activity) mcontext, txts)
                            .autoHide(true, 7000)
                            .corner(30)
                            .color(Color.BLACK)
                            .position(ViewTooltip.Position.BOTTOM)
                            .text(mSport.getStatus())
                            .show();
                }
            });
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // Exceptions from building or starting this intent are caught and dropped
                        // without any message.
                        Intent intent=new Intent(mcontext, LeaderBoard_PriceBreak.class);
                        intent.putExtra("cid",mSport.getContestID());
                        intent.putExtra("st",cfrom);
                        intent.putExtra("mid",mSport.getMatchID());
                        mcontext.startActivity(intent);
                        }
                    catch (Exception ex){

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
