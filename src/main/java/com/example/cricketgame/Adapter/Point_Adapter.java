/*
 * Lists point-system categories, each row showing a category name above a nested list of its
 * entries that a tap opens or closes. The open state lives in each Game's isadded field as a View
 * visibility constant. The tap handlers flip it and call notifyDataSetChanged, and onBind applies
 * it to the nested RecyclerView. Each bind gives the nested list a fresh Point_sub_Adapter over
 * the Game's getSliderItemList. A null or empty list yields a single empty-layout row instead.
 */
package com.example.cricketgame.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;

import java.util.ArrayList;

public class Point_Adapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    private static final String TAG = "SportAdapter";
    private ArrayList<Game> mSportList;
    private Callback mCallback;
    Context mcontext;

    public Point_Adapter(ArrayList<Game> mSportList,Context mcontext) {
        this.mSportList = mSportList;
        this.mcontext = mcontext;
    }

    public void setCallback(Callback callback) {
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
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.point_system_adapter, parent, false));
            default:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.game_adapter_empty, parent, false));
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
        // Returns 1 for a null or empty list so the empty layout has a row to occupy.
        if (mSportList != null && mSportList.size() > 0) {
            return mSportList.size();
        } else {
            return 1;
        }
    }

    /**
     * Appends to the list given to the constructor, which must be non-null, then redraws every
     * row.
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
        TextView cnm,txtc,txtc1;
        RecyclerView list;
        /**
         * The layout manager is set once per holder, and the nested list starts hidden until
         * onBind applies the saved state.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            cnm = itemView.findViewById(R.id.txttype);
            txtc = itemView.findViewById(R.id.pbat);
            txtc1 = itemView.findViewById(R.id.pbat1);
            list = itemView.findViewById(R.id.list_point);
            LinearLayoutManager llm = new LinearLayoutManager(mcontext);
            list.setLayoutManager(llm);
            list.setVisibility(View.GONE);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            final Game mSport = mSportList.get(position);
            cnm.setText(mSport.getCategoryName());
            // A new sub-adapter is built on every bind, so the nested rows follow this Game's
            // current item list.
            list.setAdapter(new Point_sub_Adapter(mSport.getSliderItemList(),mcontext));
            // isadded is passed straight through as the visibility, so it must hold VISIBLE,
            // INVISIBLE or GONE.
            list.setVisibility(mSport.isadded);

            // Toggles the visibility of the category's point list
            cnm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on an open (VISIBLE) list hides it and any other value opens it.
                    // notifyDataSetChanged rebinds the row so the new value takes effect.
                    if (mSport.isadded==View.VISIBLE) {
                        mSport.setIsadded(View.GONE);
                        notifyDataSetChanged();
                    } else {
                        mSport.setIsadded(View.VISIBLE);
                        notifyDataSetChanged();
                    }
                }
            });
            // The pbat text toggles the same state as the category name, so a tap on either one
            // opens or closes the list.
            txtc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSport.isadded==View.VISIBLE) {
                        mSport.setIsadded(View.GONE);
                        notifyDataSetChanged();
                    } else {
                        mSport.setIsadded(View.VISIBLE);
                        notifyDataSetChanged();
                    }
                }
            });

        }

        @Override
        protected void clear() {

        }
    }

}
