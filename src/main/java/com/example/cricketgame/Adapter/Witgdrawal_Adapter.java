/*
 * Binds transaction rows to the withdrawal_adapter layout and reuses Game fields as plain text.
 * TotalPoints holds the amount, RankNo holds the date and Status holds the status. getItemViewType
 * and getItemCount test the list in the same way. As a result, a list with entries only ever gives
 * normal rows, and any other list gives exactly one placeholder slot.
 */
package com.example.cricketgame.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;

import java.util.ArrayList;

/**
 * Three-column table Amount | Date | Status; the caller's first entry is the header row. A null or
 * empty list shows one placeholder row from game_adapter_empty.
 */
public class Witgdrawal_Adapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    /**
     * The caller's list is kept by reference and not copied, so later changes to it show only
     * after the adapter is notified.
     */
    private ArrayList<Game> mSportList;

    Context mcontext;

    public Witgdrawal_Adapter(ArrayList<Game> sportList, Context c) {
        this.mSportList = sportList;
        this.mcontext = c;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.withdrawal_adapter, parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new Witgdrawal_Adapter.EmptyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.game_adapter_empty, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list has entries, not on the position, so the
        // header at position 0 binds like any other row.
        if (mSportList != null && mSportList.size() > 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        if (mSportList != null && mSportList.size() > 0) {
            return mSportList.size();
        } else {
            // This reserves one slot for the placeholder; returning 0 would leave the list
            // completely blank.
            return 1;
        }
    }

    public class ViewHolder extends BaseViewHolder {
        TextView amt, date, status;

        public ViewHolder(View itemView) {
            super(itemView);
            amt = itemView.findViewById(R.id.txtwamt);
            date = itemView.findViewById(R.id.txtwdate);
            status = itemView.findViewById(R.id.txtwstatus);
        }

        public void onBind(int position) {
            super.onBind(position);
            // For the header row these fields hold the labels Amount, Date and Status; for other
            // rows they hold, for example, a rupee amount, a date and a text like "Deposit
            // (Success)".
            Game mSport = mSportList.get(position);
            amt.setText(mSport.getTotalPoints());
            date.setText(mSport.getRankNo());
            status.setText(mSport.getStatus());
        }

        @Override
        protected void clear() {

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
}
