/*
 * Formats each Game of a match's player list into one stat row and never changes the list itself.
 * Row type and row count both depend on whether the list has entries, so every position is either
 * a real entry or the single placeholder.
 */
package com.example.cricketgame.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One row per player of a match: photo, name, team-role, points and the shares of teams that
 * picked the player, as captain and as vice-captain. A null or empty list shows one placeholder
 * row from game_adapter_empty.
 */
public class match_state_adapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    /**
     * The caller's list is held by reference, so the adapter shows the caller's later changes only
     * after it is notified.
     */
    private ArrayList<Game> mSportList;
    Context mcontext;

    public match_state_adapter(ArrayList<Game> mSportList, Context mcontext) {
        this.mSportList = mSportList;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.match_state_adapter, parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.game_adapter_empty, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemViewType(int position) {
        // This check must stay identical to the one in getItemCount. Otherwise a placeholder
        // position could be bound against a real entry, or the other way round.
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
            return 1;
        }
    }

    public class ViewHolder extends BaseViewHolder {
        LinearLayout lay;
        ImageView img;
        TextView nm, tnm, points, selby, cby, vcby;

        public ViewHolder(View itemView) {
            super(itemView);
            lay = itemView.findViewById(R.id.lay_stat);
            img = itemView.findViewById(R.id.stat_img);
            nm = itemView.findViewById(R.id.stat_pnm);
            tnm = itemView.findViewById(R.id.stat_tnm);
            points = itemView.findViewById(R.id.stat_points);
            selby = itemView.findViewById(R.id.stat_selby);
            cby = itemView.findViewById(R.id.stat_cby);
            vcby = itemView.findViewById(R.id.stat_vcby);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            Game mSport = mSportList.get(position);
            // Picasso fetches the photo asynchronously and cancels any earlier request for the
            // same ImageView, so a recycled row does not receive another player's image later.
            Picasso.get().load(mSport.getPlayer_img()).into(img);
            nm.setText(mSport.getPlayerNm());
            tnm.setText(mSport.getTeamName());
            points.setText(mSport.getPlayer_points());
            // Shares are shown as the server sends them, with a percent sign added and no
            // rounding; for example, 42.5 becomes "Sel by 42.5%".
            selby.setText("Sel by " + mSport.getSelByPoint() + "%");
            cby.setText("C by " + mSport.getCByPoint() + "%");
            vcby.setText("VC by " + mSport.getVCPoint() + "%");
            // getColor must return a string that Color.parseColor accepts, such as "#RRGGBB" or a
            // named color like "white"; any other string throws IllegalArgumentException while the
            // row is being bound.
            lay.setBackgroundColor(Color.parseColor(mSport.getColor()));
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
