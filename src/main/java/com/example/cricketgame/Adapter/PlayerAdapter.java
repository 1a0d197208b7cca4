/*
 * Feeds a RecyclerView with player rows built from a list of Game items, and shows a single
 * placeholder row when that list is null or empty. Each row lets the user pick or drop the player
 * as a wicket-keeper, with role "WK", for a team held in CreateTeam_AfterLogin's static fields. A
 * pick runs a chain of squad checks against those shared lists and counters. It then deducts the
 * player's credits from the remaining-credit text, appends a Players entry, reports the change
 * through setChange and redraws; a drop reverses these steps. The Filter reorders the same list in
 * place by credits, points or selection percentage and then refreshes.
 */
package com.example.cricketgame.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.Players;
import com.example.cricketgame.ui.home.CreateTeam_AfterLogin;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Every tap reads and writes CreateTeam_AfterLogin's static lists, counters and views directly, so
 * that screen's state is shared by all rows and by any other code that touches those fields.
 */
public class PlayerAdapter extends RecyclerView.Adapter<BaseViewHolder>implements Filterable {
    /**
     * Kept by reference from the constructor, so sorting and addItems change the caller's list
     * too. Each row's Game is also edited in place when it is picked or dropped.
     */
    private ArrayList<Game> mSportList;
    private static final String TAG = "SportAdapter";
    Context mcontext;

    /**
     * EMPTY drives the single placeholder row and NORMAL drives every player row.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    private Callback mCallback;
    // Sorts the list in place; the constraint is "<key>-<order>" with key cr/p/s and order asc/desc
    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Stays empty, because the sort works directly on mSportList and nothing is filtered
            // out.
            ArrayList<Game> filteredList = new ArrayList<>();
            String str = String.valueOf(constraint);
            // A recognised key needs a part after the hyphen. An unknown key, or an unknown order
            // after a known key, leaves the list as it is.
            String sort[] = str.split("-");
            if (sort[0].equalsIgnoreCase("cr")){
                if (sort[1].equalsIgnoreCase("asc")){
                    // Values are parsed as doubles at every comparison, so "9" sorts before "10"
                    // by number rather than as text. A value that is not a number makes
                    // parseDouble throw out of performFiltering. Equal values return 0, and
                    // Collections.sort is stable, so tied players keep their current order.
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {

                            int res = 0;
                            if(Double.parseDouble(o1.getPlayer_credits()) < Double.parseDouble(o2.getPlayer_credits())){
                                res = -1;
                            }else if(Double.parseDouble(o1.getPlayer_credits()) > Double.parseDouble(o2.getPlayer_credits())){
                                res = 1;
                            }
                            return res;
                        }
                    });
                }else if (sort[1].equalsIgnoreCase("desc")){
                    // Same comparison with the results swapped, so larger credits come first, e.g.
                    // 10.5 before 9.0.
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            int res = 0;
                            if(Double.parseDouble(o1.getPlayer_credits()) > Double.parseDouble(o2.getPlayer_credits())){
                                res = -1;
                            }else if(Double.parseDouble(o1.getPlayer_credits()) < Double.parseDouble(o2.getPlayer_credits())){
                                res = 1;
                            }
                            return res;
                        }
                    });
                }
            }else if (sort[0].equalsIgnoreCase("p")){
                // Points sorting mirrors the credit sort but reads getPlayer_points.
                if (sort[1].equalsIgnoreCase("asc")){
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            int res = 0;
                            if(Double.parseDouble(o1.getPlayer_points()) < Double.parseDouble(o2.getPlayer_points())){
                                res = -1;
                            }else if(Double.parseDouble(o1.getPlayer_points()) > Double.parseDouble(o2.getPlayer_points())){
                                res = 1;
                            }
                            return res;
                        }
                    });
                }else if (sort[1].equalsIgnoreCase("desc")){
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            int res = 0;
                            if(Double.parseDouble(o1.getPlayer_points()) > Double.parseDouble(o2.getPlayer_points())){
                                res = -1;
                            }else if(Double.parseDouble(o1.getPlayer_points()) < Double.parseDouble(o2.getPlayer_points())){
                                res = 1;
                            }
                            return res;
                        }
                    });
                }
            }else if (sort[0].equalsIgnoreCase("s")){
                // Selection-percentage sorting uses the same scheme on getSelByPoint, the value
                // shown as "Sel By x%".
                if (sort[1].equalsIgnoreCase("asc")){
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            int res = 0;
                            if(Double.parseDouble(o1.getSelByPoint()) < Double.parseDouble(o2.getSelByPoint())){
                                res = -1;
                            }else if(Double.parseDouble(o1.getSelByPoint()) > Double.parseDouble(o2.getSelByPoint())){
                                res = 1;
                            }
                            return res;
                        }
                    });
                }else if (sort[1].equalsIgnoreCase("desc")){
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            int res = 0;
                            if(Double.parseDouble(o1.getSelByPoint()) > Double.parseDouble(o2.getSelByPoint())){
                                res = -1;
                            }else if(Double.parseDouble(o1.getSelByPoint()) < Double.parseDouble(o2.getSelByPoint())){
                                res = 1;
                            }
                            return res;
                        }
                    });
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The results are not read: the list was already reordered, so a full refresh is
            // enough to redraw the rows in their new order.
            notifyDataSetChanged();
        }
    };

    public PlayerAdapter(ArrayList<Game> mSportList, Context mcontext) {
        this.mSportList = mSportList;
        this.mcontext=mcontext;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Each holder reads its own row from mSportList by position, so binding needs nothing more
        // here.
        holder.onBind(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any type other than NORMAL falls through to the placeholder layout.
        switch (viewType){

            case VIEW_TYPE_NORMAL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_game_adapter, parent, false);
                return new ViewHolder(view);
            case VIEW_TYPE_EMPTY:
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_empty, parent, false);
                return new EmptyViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null list and an empty list both map every position to the placeholder type, which
        // matches the count of 1 returned by getItemCount.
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
            // One slot, for the placeholder row.
            return 1;
        }
    }

    public void addItems(ArrayList<Game> sportList) {
        // Needs the non-null list given to the constructor, since items are appended to that same
        // shared list.
        mSportList.addAll(sportList);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    /**
     * Binds one Game to a player card and wires three taps. The add icon picks the player, the
     * remove icon drops them, and the card itself toggles between the two based on the Game's
     * added flag.
     */
    public class ViewHolder extends BaseViewHolder{
        TextView tnm,pnm,points,cr,selby,anounce;
        ImageView img1,btadd,btremove;
        CardView cardView;
        public ViewHolder(View itemView) {
            super(itemView);
            tnm=(TextView)itemView.findViewById(R.id.PL_tnm);
            pnm=(TextView)itemView.findViewById(R.id.PL_nm);
            points=(TextView)itemView.findViewById(R.id.PL_point);
            cr=(TextView)itemView.findViewById(R.id.PL_cr);
            img1=(ImageView)itemView.findViewById(R.id.PL_img);
            btadd=(ImageView)itemView.findViewById(R.id.PL_add);
            btremove=(ImageView)itemView.findViewById(R.id.PL_remove);
            selby=(TextView)itemView.findViewById(R.id.PL_selby);
            anounce=(TextView)itemView.findViewById(R.id.PL_anc);
            cardView=(CardView)itemView.findViewById(R.id.carviewwk);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // Captured by the listeners below, which edit this same item and then refresh the
            // whole list.
            final Game mSport=mSportList.get(position);
            tnm.setText(mSport.getSmallTitlel());
            tnm.setTextColor(mSport.getTeamTextColor());
            tnm.setBackgroundResource(mSport.getTeamBack());
            pnm.setText(mSport.getPlayerNm());
            points.setText(mSport.getPlayer_points());
            cr.setText(mSport.getPlayer_credits());
            Picasso.get().load(mSport.getPlayer_img()).into(img1);
            selby.setText("Sel By "+mSport.getSelByPoint()+"%");
            anounce.setText(mSport.getAnnounceTitle());
            // getAnnounce, getIsremove and getIsadded hold View visibility constants that are
            // passed straight to setVisibility.
            anounce.setVisibility(mSport.getAnnounce());
            Drawable leftIcon = mcontext.getResources().getDrawable(mSport.getLeftDrawable());
            // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is
            // sized to 25 by 25 pixels first.
            leftIcon.setBounds(0,0,25,25);
            anounce.setCompoundDrawables(leftIcon, null, null, null);
            // getColor must be a string that Color.parseColor accepts. Picking sets it to
            // "#FAF7D4" and dropping sets it to "#FFFFFFFF".
            cardView.setCardBackgroundColor(Color.parseColor(mSport.getColor()));
            btremove.setVisibility(mSport.getIsremove());
            btadd.setVisibility(mSport.getIsadded());
            btadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception is swallowed, for example remaining-credit text that is not a
                    // number, and the tap then has no further effect.
                    try {
                        double totalcredit = Double.parseDouble(CreateTeam_AfterLogin.txtTotalCr.getText().toString());
                        double playercredit = Double.parseDouble(mSport.getPlayer_credits());
                        // The checks run in this order, and only the first one that matches shows
                        // its message. The player is added only when none match and the credits
                        // suffice. This first check caps the picks across all four role lists at
                        // 11.
                        if (CreateTeam_AfterLogin.WKID.size()+CreateTeam_AfterLogin.ARID.size()+CreateTeam_AfterLogin.BOWLID.size()+CreateTeam_AfterLogin.BATID.size() == 11) {
                            Snackbar.make(CreateTeam_AfterLogin.t1, "11 player selected,tap continue.", Snackbar.LENGTH_LONG).show();
                        } else if (CreateTeam_AfterLogin.team1count == 7 && CreateTeam_AfterLogin.team1.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())) {
                            Snackbar.make(CreateTeam_AfterLogin.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                        } else if (CreateTeam_AfterLogin.team2count == 7 && CreateTeam_AfterLogin.team2.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())) {
                            Snackbar.make(CreateTeam_AfterLogin.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                        } else if (CreateTeam_AfterLogin.WKID.size()==4){
                            Snackbar.make(CreateTeam_AfterLogin.t1,"You Can Select Only 4 Wicket-Keepers",Snackbar.LENGTH_LONG).show();
                        }else if (CreateTeam_AfterLogin.WKID.size()>0 && (CreateTeam_AfterLogin.team1count+CreateTeam_AfterLogin.team2count)>6 && CreateTeam_AfterLogin.BATID.size()<=2){
                            Snackbar.make(CreateTeam_AfterLogin.t1,"You must select at least 3 Batsmen.",Snackbar.LENGTH_LONG).show();
                        } else if (CreateTeam_AfterLogin.WKID.size()>0 && (CreateTeam_AfterLogin.team1count+CreateTeam_AfterLogin.team2count)>6 && (CreateTeam_AfterLogin.BATID.size()>=3 && CreateTeam_AfterLogin.ARID.size()<=0)){
                            Snackbar.make(CreateTeam_AfterLogin.t1,"You must select at least 1 All-Rounders.",Snackbar.LENGTH_LONG).show();
                        }else if (CreateTeam_AfterLogin.WKID.size()>0 && (CreateTeam_AfterLogin.team1count+CreateTeam_AfterLogin.team2count)>6 && (CreateTeam_AfterLogin.BATID.size()>=3 && CreateTeam_AfterLogin.ARID.size()>0 && CreateTeam_AfterLogin.BOWLID.size()<=2)) {
                            Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 3 Bowlers.", Snackbar.LENGTH_LONG).show();
                        } else if (totalcredit >= playercredit) {
                            // The remainder is written back as text, e.g. 100.0 minus 8.5 shows
                            // "91.5", and that text is parsed again on the next tap.
                            CreateTeam_AfterLogin.txtTotalCr.setText("" + (totalcredit - playercredit));
                            int leftDrawble=R.drawable.ic_fiber_white;
                            // When the announce label is shown, the stored entry keeps this row's
                            // icon; otherwise the white icon is stored.
                            if(mSport.getAnnounce()==View.VISIBLE){
                                leftDrawble=mSport.getLeftDrawable();
                            }
                            // The role is fixed to "WK", and the player id stored here is what the
                            // drop paths match on when removing the entry.
                            CreateTeam_AfterLogin.WKID.add(new Players(mSport.getPlayer_id(), mSport.getPlayerNm(), mSport.getPlayer_img(), "WK", mSport.getPlayer_credits(), mSport.getSmallTitlel(), leftDrawble, "", View.VISIBLE));
                            // Reported with the row's team title and "add"; the drop paths send
                            // "remove" for the same title.
                            CreateTeam_AfterLogin.setChange(mSport.getSmallTitlel(), "add");
                            // Flipping the flags swaps which icon shows and makes the next card
                            // tap take the drop branch. notifyDataSetChanged redraws every row so
                            // the new colour and icons appear.
                            mSport.setIsadded(View.GONE);
                            mSport.setIsremove(View.VISIBLE);
                            mSport.setColor("#FAF7D4");
                            notifyDataSetChanged();


                        } else {
                            Toast.makeText(mcontext, "Less Credit..", Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){}

                }
            });
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // k is the add button's visibility. View.VISIBLE means not yet picked, so a
                    // tap adds. Any other value means picked, so a tap removes.
                    int k=mSport.getIsadded();
                    if(k==View.VISIBLE){
                        // Runs the same checks and pick steps as the add icon, in the same order.
                        try {
                            double totalcredit = Double.parseDouble(CreateTeam_AfterLogin.txtTotalCr.getText().toString());
                            double playercredit = Double.parseDouble(mSport.getPlayer_credits());
                            if (CreateTeam_AfterLogin.WKID.size()+CreateTeam_AfterLogin.ARID.size()+CreateTeam_AfterLogin.BOWLID.size()+CreateTeam_AfterLogin.BATID.size() == 11) {
                                Snackbar.make(CreateTeam_AfterLogin.t1, "11 player selected,tap continue.", Snackbar.LENGTH_LONG).show();
                            } else if (CreateTeam_AfterLogin.team1count == 7 && CreateTeam_AfterLogin.team1.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())) {
                                Snackbar.make(CreateTeam_AfterLogin.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                            } else if (CreateTeam_AfterLogin.team2count == 7 && CreateTeam_AfterLogin.team2.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())) {
                                Snackbar.make(CreateTeam_AfterLogin.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                            } else if (CreateTeam_AfterLogin.WKID.size()==4){
                                Snackbar.make(CreateTeam_AfterLogin.t1,"You Can Select Only 4 Wicket-Keepers",Snackbar.LENGTH_LONG).show();
                            }else if (CreateTeam_AfterLogin.WKID.size()>0 && (CreateTeam_AfterLogin.team1count+CreateTeam_AfterLogin.team2count)>6 && CreateTeam_AfterLogin.BATID.size()<=2){
                                Snackbar.make(CreateTeam_AfterLogin.t1,"You must select at least 3 Batsmen.",Snackbar.LENGTH_LONG).show();
                            } else if (CreateTeam_AfterLogin.WKID.size()>0 && (CreateTeam_AfterLogin.team1count+CreateTeam_AfterLogin.team2count)>6 && (CreateTeam_AfterLogin.BATID.size()>=3 && CreateTeam_AfterLogin.ARID.size()<=0)){
                                Snackbar.make(CreateTeam_AfterLogin.t1,"You must select at least 1 All-Rounders.",Snackbar.LENGTH_LONG).show();
                            }else if (CreateTeam_AfterLogin.WKID.size()>0 && (CreateTeam_AfterLogin.team1count+CreateTeam_AfterLogin.team2count)>6 && (CreateTeam_AfterLogin.BATID.size()>=3 && CreateTeam_AfterLogin.ARID.size()>0 && CreateTeam_AfterLogin.BOWLID.size()<=2)) {
                                Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 3 Bowlers.", Snackbar.LENGTH_LONG).show();
                            } else if (totalcredit >= playercredit) {
                                CreateTeam_AfterLogin.txtTotalCr.setText("" + (totalcredit - playercredit));
                                int leftDrawble=R.drawable.ic_fiber_white;
                                if(mSport.getAnnounce()==View.VISIBLE){
                                    leftDrawble=mSport.getLeftDrawable();
                                }
                                CreateTeam_AfterLogin.WKID.add(new Players(mSport.getPlayer_id(), mSport.getPlayerNm(), mSport.getPlayer_img(), "WK", mSport.getPlayer_credits(), mSport.getSmallTitlel(), leftDrawble, "",View.VISIBLE));
                                CreateTeam_AfterLogin.setChange(mSport.getSmallTitlel(), "add");
                                mSport.setIsadded(View.GONE);
                                mSport.setIsremove(View.VISIBLE);
                                mSport.setColor("#FAF7D4");
                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(mcontext, "Less Credit..", Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){}
                    }else {
                        // Drop branch: the player's credits are refunded first, e.g. "91.5" plus
                        // 8.5 shows "100.0".
                        try {
                            double totalcredit = Double.parseDouble(CreateTeam_AfterLogin.txtTotalCr.getText().toString());
                            double playercredit = Double.parseDouble(mSport.getPlayer_credits());
                            totalcredit = totalcredit + playercredit;
                            CreateTeam_AfterLogin.txtTotalCr.setText("" + (totalcredit));
                            // Removes only the first entry whose PID matches the row's player id,
                            // ignoring case. The break stops the loop right after the remove, so
                            // the shifted indices are never read.
                            for (int i =0; i < CreateTeam_AfterLogin.WKID.size(); i++) {

                                if (CreateTeam_AfterLogin.WKID.get(i).getPID().equalsIgnoreCase(mSport.getPlayer_id())) {

                                    CreateTeam_AfterLogin.WKID.remove(i);
                                    break;
                                } else {
                                    System.out.println("Else Called");
                                }
                            }
                            // The row returns to white with the add icon shown, so the next card
                            // tap picks the player again.
                            CreateTeam_AfterLogin.setChange(mSport.getSmallTitlel(), "remove");
                            mSport.setColor("#FFFFFFFF");
                            mSport.setIsadded(View.VISIBLE);
                            mSport.setIsremove(View.GONE);
                            notifyDataSetChanged();
                        }catch (Exception e){

                        }
                    }

                }
            });
            btremove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same drop steps as the card's drop branch. A tap can only reach this
                    // listener while the remove icon is visible, which is after a pick.
                    try {
                        double totalcredit = Double.parseDouble(CreateTeam_AfterLogin.txtTotalCr.getText().toString());
                        double playercredit = Double.parseDouble(mSport.getPlayer_credits());
                        totalcredit = totalcredit + playercredit;
                        CreateTeam_AfterLogin.txtTotalCr.setText("" + (totalcredit));
                        for (int i =0; i < CreateTeam_AfterLogin.WKID.size(); i++) {

                            if (CreateTeam_AfterLogin.WKID.get(i).getPID().equalsIgnoreCase(mSport.getPlayer_id())) {

                                CreateTeam_AfterLogin.WKID.remove(i);
                                break;
                            } else {
                                System.out.println("Else Called");
                            }
                        }
                        CreateTeam_AfterLogin.setChange(mSport.getSmallTitlel(), "remove");
                        mSport.setColor("#FFFFFFFF");
                        mSport.setIsadded(View.VISIBLE);
                        mSport.setIsremove(View.GONE);
                        notifyDataSetChanged();
                    }catch (Exception e){

                    }
                }
            });
        }

        /**
         * The holder keeps no state beyond its views, so there is nothing to reset.
         */
        @Override
        protected void clear() {

        }
    }

    /**
     * Single-method hook that a host registers through setCallback, tied to a retry from the empty
     * row.
     */
    public interface Callback {

        void onEmptyViewRetryClick();
    }

    /**
     * Placeholder row: it inherits onBind unchanged and shows the empty layout as inflated.
     */
    public class EmptyViewHolder extends BaseViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void clear() {

        }
    }
}
