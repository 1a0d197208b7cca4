/*
 * Shows a prize breakup list in a RecyclerView, one row per Game with its rank and prize. The
 * adapter works the same way as the points adapter: a null or empty list yields one placeholder
 * row from game_adapter_empty, and any non-empty list gives one price_break_adapter row per entry.
 * Binding passes only the position to the holder, which reads the Game from the adapter's shared
 * list. addItems appends to that list and refreshes all rows.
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

public class Price_Breakup_Adapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final String TAG = "SportAdapter";

    /**
     * getItemViewType produces these values and onCreateViewHolder's switch sends every non-normal
     * value to the empty holder.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    /**
     * Kept as the caller's own list object; addItems and binding both work on it directly.
     */
    private ArrayList<Game> mSportList;
    private Price_Breakup_Adapter.Callback mCallback;

    Context mcontext;

    public Price_Breakup_Adapter(ArrayList<Game> sportList, Context c) {
        this.mSportList = sportList;
        this.mcontext = c;
    }

    public void setCallback(Price_Breakup_Adapter.Callback callback) {
        mCallback = callback;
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
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.price_break_adapter, parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new Price_Breakup_Adapter.EmptyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.game_adapter_empty, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided once for the whole list: any item makes every position normal, while
        // none gives a single empty position.
        if (mSportList != null && mSportList.size() > 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }
    @Override
    public int getItemCount() {
        // Reports 1 rather than 0 for a null or empty list so the placeholder row is laid out.
        if (mSportList != null && mSportList.size() > 0) {
            return mSportList.size();
        } else {
            return 1;
        }
    }

    /**
     * Requires a non-null list, since addAll runs on it without a check; the full refresh rebinds
     * every visible row.
     */
    public void addItems(ArrayList<Game> postItems) {
        mSportList.addAll(postItems);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        TextView rank, price;
        public ViewHolder(View itemView) {
            super(itemView);
            rank=itemView.findViewById(R.id.txtrank);
            price=itemView.findViewById(R.id.txtrankprice);
        }

        public void onBind(int position) {
            super.onBind(position);
            // Reached only for a non-empty list, so position is a valid index.
            Game mSport = mSportList.get(position);
            // A rank of 1 and a price of 500 display as "#1" and the Indian rupee sign (U+20B9)
            // followed by 500.
            rank.setText("#"+mSport.getRankNo());
            price.setText("\u20B9"+mSport.getPrice());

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

    public interface Callback {
        void onEmptyViewRetryClick();
    }
}
