/*
 * Feeds a RecyclerView with one row per SubItem, each showing a team name and points, with both
 * background colours taken from the item. A null or empty list makes the adapter report a single
 * item of the empty type, so one game_adapter_empty placeholder row is shown instead.
 * onCreateViewHolder picks the holder class from the type that getItemViewType returns.
 * onBindViewHolder passes only the position, and ViewHolder.onBind reads the row's data from the
 * adapter's shared list. addItems appends to that same list and redraws every row.
 */
package com.example.cricketgame.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.SubItem;

import java.util.ArrayList;

public class Point_sub_Adapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final String TAG = "SportAdapter";

    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them; any type other
     * than VIEW_TYPE_NORMAL falls through to the empty holder.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    /**
     * Stored exactly as the constructor receives it, so this adapter and the caller share one list
     * object.
     */
    private ArrayList<SubItem> mSportList;
    private Point_sub_Adapter.Callback mCallback;

    Context mcontext;

    public Point_sub_Adapter(ArrayList<SubItem> sportList, Context c) {
        this.mSportList = sportList;
        this.mcontext = c;
    }

    public void setCallback(Point_sub_Adapter.Callback callback) {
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
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.point_adapter, parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new Point_sub_Adapter.EmptyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.game_adapter_empty, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the whole list, not on the position: with 3 items every position is
        // normal, and with a null or empty list the only position, 0, is empty.
        if (mSportList != null && mSportList.size() > 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }
    @Override
    public int getItemCount() {
        // An empty or null list still reports 1 so the placeholder row exists; a list of 4 reports
        // 4.
        if (mSportList != null && mSportList.size() > 0) {
            return mSportList.size();
        } else {
            return 1;
        }
    }

    /**
     * mSportList must be non-null here because addAll is called on it directly.
     * notifyDataSetChanged rebinds every row, not just the appended range.
     */
    public void addItems(ArrayList<SubItem> postItems) {
        mSportList.addAll(postItems);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        TextView tnm, points;
        LinearLayout lay;
        public ViewHolder(View itemView) {
            super(itemView);
            tnm=itemView.findViewById(R.id.txtpointnm);
            points=itemView.findViewById(R.id.txtpoints);
            lay=itemView.findViewById(R.id.layback);
        }

        public void onBind(int position) {
            super.onBind(position);

            // position is always within the list here, because this holder is only created for the
            // normal type, which needs a non-empty list.
            SubItem item = mSportList.get(position);
            tnm.setText(item.getTeamName());
            points.setText(item.getPoints());
            // getIsWon is used directly as a packed colour int, while getWonMsg must be a colour
            // string that Color.parseColor accepts, such as "#RRGGBB"; anything else throws
            // IllegalArgumentException during binding.
            lay.setBackgroundColor(item.getIsWon());
            points.setBackgroundColor(Color.parseColor(item.getWonMsg()));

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
