/*
 * A RecyclerView adapter that shows bowler candidates from a list of Game rows and lets the user
 * pick or drop them for a team being edited. Each row's card, add icon and remove icon change the
 * shared selection kept in static fields of Edit_Team: the BOWLID list, the other role lists, the
 * per-team counts and the remaining-credit text. Picking runs a fixed chain of team-shape checks
 * before credits are deducted, and dropping refunds them. The Game object itself stores the
 * add/remove visibility and card colour, so a row keeps its state when rebound. The Filter
 * re-sorts the same list in place and then refreshes the view.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.Edit_Team;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.Players;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlayerAdapter_BOWL_Edit extends RecyclerView.Adapter<BaseViewHolder> implements Filterable {

    private static final String TAG = "SportAdapter";

    /**
     * Listener set by the host through setCallback; it is stored here but no method in this class
     * calls it.
     */
    private Callback mCallback;
    /**
     * Row kinds returned by getItemViewType; an empty or null list gets a single VIEW_TYPE_EMPTY
     * placeholder row.
     */
    public static final int VIEW_TYPE_NORMAL = 1;
    public static final int VIEW_TYPE_EMPTY = 0;
    Context mcontext;
    /**
     * Backing list, held by reference, so addItems and the sort Filter both change the caller's
     * list directly.
     */
    private ArrayList<Game> mSportList;

    public PlayerAdapter_BOWL_Edit(ArrayList<Game> mSportList, Context mcontext) {

        this.mSportList = mSportList;
        this.mcontext=mcontext;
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

        // Any view type other than VIEW_TYPE_NORMAL falls through to the empty placeholder layout.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.create_game_adapter, parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new PlayerAdapter_BOWL_Edit.EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_empty, parent, false));
        }
    }

    /**
     * The result depends only on the list, not on position, so either every row is normal or the
     * single row from getItemCount is the empty one.
     */
    @Override
    public int getItemViewType(int position) {
        if (mSportList != null && mSportList.size() > 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    /**
     * Returns 1 for a null or empty list so that the placeholder row is still drawn.
     */
    @Override
    public int getItemCount() {
        if (mSportList != null && mSportList.size() > 0) {
            return mSportList.size();
        } else {
            return 1;
        }
    }


    /**
     * Appends to the existing list and redraws every row; with the list empty, the first non-empty
     * addItems switches the view type from empty to normal.
     */
    public void addItems(ArrayList<Game> gameArrayList) {
        mSportList.addAll(gameArrayList);
        notifyDataSetChanged();
    }


    /**
     * Placeholder row with no bound data; clear has nothing to reset.
     */
    public class EmptyViewHolder extends BaseViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void clear() {

        }
    }

    /**
     * Binds one Game row and wires three click paths (card, add icon, remove icon) that all change
     * Edit_Team's shared selection.
     */
    public class ViewHolder extends BaseViewHolder  {

TextView tnm,pnm,points,cr,selby,anounce;
        ImageView img1,btadd,btremove;
        CardView cardView;

        public ViewHolder(@NonNull View view) {
            super(view);
            tnm=view.findViewById(R.id.PL_tnm);
            pnm=view.findViewById(R.id.PL_nm);
            points=view.findViewById(R.id.PL_point);
            cr=view.findViewById(R.id.PL_cr);
            img1=view.findViewById(R.id.PL_img);
            btadd=view.findViewById(R.id.PL_add);
            btremove=view.findViewById(R.id.PL_remove);
            selby=view.findViewById(R.id.PL_selby);
            anounce=view.findViewById(R.id.PL_anc);
            cardView=view.findViewById(R.id.carviewwk);
        }

        /**
         * Shows the Game's text and visual fields, then installs listeners that capture this row's
         * Game, so later clicks act on the same object even after the list is re-sorted.
         */
        @Override
        public void onBind(int position) {
            super.onBind(position);
            final    Game mSport = mSportList.get(position);

            tnm.setText(mSport.getSmallTitlel());
            pnm.setText(mSport.getPlayerNm());
            tnm.setTextColor(mSport.getTeamTextColor());
            tnm.setBackgroundResource(mSport.getTeamBack());
            points.setText(mSport.getPlayer_points());
            cr.setText(mSport.getPlayer_credits());
            // Picasso loads the player image asynchronously into img1, so the image may appear
            // after the row is already on screen.
            Picasso.get().load(mSport.getPlayer_img()).into(img1);
            // For example, a getSelByPoint of "42.5" shows as "Sel By 42.5%".
            selby.setText("Sel By "+mSport.getSelByPoint()+"%");
            anounce.setText(mSport.getAnnounceTitle());
            anounce.setVisibility(mSport.getAnnounce());

            // The announce label's icon comes from the Game's drawable id and is drawn at a fixed
            // 25 by 25 pixel size to the left of the text.
            Drawable img = mcontext.getResources().getDrawable(mSport.getLeftDrawable());
            img.setBounds(0, 0, 25, 25);
            anounce.setCompoundDrawables(img, null, null, null);
            // getColor must be a colour string that Color.parseColor accepts, such as the
            // "#FAF7D4" selected highlight or the "#FFFFFFFF" white set by the click handlers.
            cardView.setCardBackgroundColor(Color.parseColor(mSport.getColor()));
       System.out.println("***********colrs********"+mSport.getIsadded());
            // isadded VISIBLE means the add button shows, so the player is not picked yet; after a
            // pick isadded is GONE and isremove is VISIBLE.
            btremove.setVisibility(mSport.getIsremove());
            btadd.setVisibility(mSport.getIsadded());

            // Tapping the card toggles the player: add when the add button is visible, remove otherwise
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add-icon visibility stored on the Game decides whether this tap picks or
                    // drops the player.
                    int checkadd=mSport.getIsadded();
                    try {
                        if(checkadd==View.VISIBLE){
                            // txtTotalCr holds the remaining credit as text; if it or the player's
                            // credits are not numeric, parsing throws and the empty catch ends the
                            // tap with nothing changed.
                            double currentcr=Double.parseDouble(Edit_Team.txtTotalCr.getText().toString());
                            double mostbecr=Double.parseDouble(mSport.getPlayer_credits());
                            // The checks run in order and only the first that matches shows its
                            // message: a full team of 11 across all four role lists, 7 already
                            // taken from this player's team (matched on team name text, ignoring
                            // case), 6 bowlers already, then the minimum-role checks, and only
                            // then the credit check.
                            if((Edit_Team.WKID.size()+Edit_Team.ARID.size()+Edit_Team.BOWLID.size()+Edit_Team.BATID.size())==11){
                                Snackbar.make(Edit_Team.t1, "11 player selected,tap continue.", Snackbar.LENGTH_LONG).show();
                            }else
                            if((Edit_Team.team1count==7 )&&(Edit_Team.team1.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel()))){
                                Snackbar.make(Edit_Team.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                            }else if(((Edit_Team.team2count==7)&&(Edit_Team.team2.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())))){
                                Snackbar.make(Edit_Team.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                            }else
                             if((Edit_Team.BOWLID.size()==6 )){
                                 Snackbar.make(Edit_Team.t1, "You Can Select Only 6 Bowlers", Snackbar.LENGTH_LONG).show();
                            }else
                             if((Edit_Team.BOWLID.size()>=3) &&((Edit_Team.team1count+Edit_Team.team2count>6)&&Edit_Team.BATID.size()<=2)){
                                 // Reached once 3 or more bowlers are picked and team1count plus
                                 // team2count is over 6; for example BOWLID size 3, counts 4 and
                                 // 3, and BATID size 2 stops the pick here, keeping room for the
                                 // required batsmen.
                                 Snackbar.make(Edit_Team.t1, "You must select at least 3 Batsmen.", Snackbar.LENGTH_LONG).show();
                            }else
                             if((Edit_Team.BOWLID.size()>=3) &&((Edit_Team.team1count+Edit_Team.team2count>6)&&Edit_Team.BATID.size()>=3&&Edit_Team.ARID.size()<=0)){
                                 // Same conditions, but with at least 3 batsmen and no all-rounder
                                 // yet.
                                 Snackbar.make(Edit_Team.t1, "You must select at least 1 All-Rounders.", Snackbar.LENGTH_LONG).show();
                            }else if((Edit_Team.BOWLID.size()>=3) &&((Edit_Team.team1count+Edit_Team.team2count>6)&&Edit_Team.BATID.size()>=3&&Edit_Team.ARID.size()>0&&Edit_Team.WKID.size()<=0)){
                                // With the batsman and all-rounder minimums met, a missing
                                // wicket-keeper is the last rule checked before credits.
                                Snackbar.make(Edit_Team.t1, "You must select at least 1 Wicket-Keepers.", Snackbar.LENGTH_LONG).show();
                            }

                            else if (currentcr>=mostbecr){
                                // Deducts the player's credits from the remaining total and writes
                                // it back as text; for example 100.0 minus 8.5 shows "91.5",
                                // because a double joined with "" uses Double's string form.
                                Edit_Team.txtTotalCr.setText(currentcr-mostbecr+"");
                                int annd=0;
                                // getAnnounce VISIBLE means the announce label shows, so its icon
                                // is kept on the selected entry; otherwise ic_fiber_white is used.
                                if(mSport.getAnnounce()==View.VISIBLE){
                                    annd=mSport.getLeftDrawable();
                                }else {
                                    annd=R.drawable.ic_fiber_white;
                                }
                                // Records the pick in the shared bowler list under the role tag
                                // "BOWL", with the chosen icon; the remove branches find entries
                                // here by player id.
                                Edit_Team.BOWLID.add(
                                        new Players(mSport.getPlayer_id(), mSport.getPlayerNm(),mSport.getPlayer_img(), "BOWL", mSport.getPlayer_credits(), mSport.getSmallTitlel(), annd, "", View.GONE));

                                // Edit_Team updates its per-team state for this team name; "add"
                                // and "remove" are the two actions this adapter sends.
                                Edit_Team.setChangeBowl(mSport.getSmallTitlel(),"add");
                                // Flips the Game to the picked state (add icon hidden, remove icon
                                // shown, highlighted card) and redraws every row so the change
                                // appears at once.
                                mSport.setIsadded(View.GONE);
                                mSport.setIsremove(View.VISIBLE);
                                mSport.setColor("#FAF7D4");
                                notifyDataSetChanged();
                            }else {
                                // Credit is only deducted when the remaining total is at least the
                                // player's cost; an exact match leaves 0.0.
                                Toast.makeText(mcontext,"Less Credit..",Toast.LENGTH_SHORT).show();
                            }
                        }else {



                            // The drop path refunds the player's credits to the remaining total
                            // before removing the entry; for example 91.5 plus 8.5 shows "100.0".
                            double currentcr=Double.parseDouble(Edit_Team.txtTotalCr.getText().toString());
                            double mboost=Double.parseDouble(mSport.getPlayer_credits());
                            Edit_Team.txtTotalCr.setText(currentcr+mboost+"");

                            // Removes only the first BOWLID entry whose id equals this player's
                            // id, ignoring case; if none matches, the list is unchanged but the
                            // credits above are still refunded.
                            for (int i=0;i<Edit_Team.BOWLID.size();i++){
                                Players play=Edit_Team.BOWLID.get(i);
                                if(mSport.getPlayer_id().equalsIgnoreCase(play.getPID())){
                                    Edit_Team.BOWLID.remove(i);
                                    break;
                                }else {
                                    System.out.println("Else Called");
                                }
                            }



                            // The "remove" call and the state reset mirror the add path, restoring
                            // the add icon and the white card.
                            Edit_Team.setChangeBowl(mSport.getSmallTitlel(),"remove");
                            mSport.setIsadded(View.VISIBLE);
                            mSport.setIsremove(View.GONE);
                            mSport.setColor("#FFFFFFFF");
                            notifyDataSetChanged();

                        }
                    }catch (Exception e){}


                }
            });
            // The add icon runs the same checks, credit deduction and state change as the card's
            // pick branch, but without reading the stored add-icon visibility first.
            btadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                      // Both values are parsed before any check, so a non-numeric credit text
                      // stops the handler before any rule message is shown.
                      double currentcr=Double.parseDouble(Edit_Team.txtTotalCr.getText().toString());
                            double mostbecr=Double.parseDouble(mSport.getPlayer_credits());

                        if((Edit_Team.WKID.size()+Edit_Team.ARID.size()+Edit_Team.BOWLID.size()+Edit_Team.BATID.size())==11){
                            Snackbar.make(Edit_Team.t1, "11 player selected,tap continue.", Snackbar.LENGTH_LONG).show();

                        }else
                        if((Edit_Team.team1count==7 )&&(Edit_Team.team1.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel()))){
                            Snackbar.make(Edit_Team.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                        }else if(((Edit_Team.team2count==7)&&(Edit_Team.team2.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())))){
                            Snackbar.make(Edit_Team.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                        }else
                        if((Edit_Team.BOWLID.size()==6 )){
                            Snackbar.make(Edit_Team.t1, "You Can Select Only 6 Bowlers", Snackbar.LENGTH_LONG).show();
                        }else
                        if((Edit_Team.BOWLID.size()>=3) &&((Edit_Team.team1count+Edit_Team.team2count>6)&&Edit_Team.BATID.size()<=2)){
                            Snackbar.make(Edit_Team.t1, "You must select at least 3 Batsmen.", Snackbar.LENGTH_LONG).show();
                        }else
                        if((Edit_Team.BOWLID.size()>=3) &&((Edit_Team.team1count+Edit_Team.team2count>6)&&Edit_Team.BATID.size()>=3&&Edit_Team.ARID.size()<=0)){
                            Snackbar.make(Edit_Team.t1, "You must select at least 1 All-Rounders.", Snackbar.LENGTH_LONG).show();
                        }else if((Edit_Team.BOWLID.size()>=3) &&((Edit_Team.team1count+Edit_Team.team2count>6)&&Edit_Team.BATID.size()>=3&&Edit_Team.ARID.size()>0&&Edit_Team.WKID.size()<=0)){
                            Snackbar.make(Edit_Team.t1, "You must select at least 1 Wicket-Keepers.", Snackbar.LENGTH_LONG).show();
                        }

                        else if (currentcr>=mostbecr){
                            Edit_Team.txtTotalCr.setText(currentcr-mostbecr+"");
                            int annd=0;
                            if(mSport.getAnnounce()==View.VISIBLE){
                                annd=mSport.getLeftDrawable();
                            }else {
                                annd=R.drawable.ic_fiber_white;
                            }
                            Edit_Team.BOWLID.add(
                                    new Players(mSport.getPlayer_id(), mSport.getPlayerNm(),mSport.getPlayer_img(), "BOWL", mSport.getPlayer_credits(), mSport.getSmallTitlel(), annd, "", View.GONE));

                            Edit_Team.setChangeBowl(mSport.getSmallTitlel(),"add");
                            mSport.setIsadded(View.GONE);
                            mSport.setIsremove(View.VISIBLE);
                            mSport.setColor("#FAF7D4");
                            notifyDataSetChanged();
                        }else {
                            Toast.makeText(mcontext,"Less Credit..",Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){}


                }
            });
            // The remove icon always drops the player, whatever the stored visibility; it follows
            // the same refund, list removal and reset steps as the card's drop branch.
            btremove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        double currentcr=Double.parseDouble(Edit_Team.txtTotalCr.getText().toString());

                        double mboost=Double.parseDouble(mSport.getPlayer_credits());
                        Edit_Team.txtTotalCr.setText(currentcr+mboost+"");

                        // The loop stops at the first match, so one tap removes at most one entry
                        // even if the same id appears more than once.
                        for (int i=0;i<Edit_Team.BOWLID.size();i++){
                            Players play=Edit_Team.BOWLID.get(i);
                            if(mSport.getPlayer_id().equalsIgnoreCase(play.getPID())){
                                Edit_Team.BOWLID.remove(i);
                                break;
                            }else {
                                System.out.println("Else Called");
                            }
                        }


                        Edit_Team.setChangeBowl(mSport.getSmallTitlel(),"remove");
                        mSport.setIsadded(View.VISIBLE);
                        mSport.setIsremove(View.GONE);
                        mSport.setColor("#FFFFFFFF");
                        notifyDataSetChanged();

                    }catch (Exception e){}


                }
            });


        }

        @Override
        protected void clear() {

        }



    }

    /**
     * Interface a host can implement and pass to setCallback.
     */
    public interface Callback {
        void onEmptyViewRetryClick();
    }

    // Sorts the list in place according to "<cr|p|s>-<asc|desc>"; nothing is filtered out
    private Filter exampleFilter = new Filter() {
        // Parses the constraint as key-direction, where the key is cr (credits), p (points) or s
        // (selected-by), and direction is asc or desc; for example "p-desc" puts the highest
        // points first.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Game> filterdNames = new ArrayList<>();
            // The constraint must contain a hyphen whenever the key matches, because sort[1] is
            // then read; an unknown key or direction leaves the order unchanged.
            String[] sort = String.valueOf(constraint).split("-");
            if (sort[0].equalsIgnoreCase("cr")) {
                if (sort[1].equalsIgnoreCase("asc")) {

                    // Each comparator parses its field as a double on every comparison, so every
                    // row's value must be a numeric string, or sorting throws a
                    // NumberFormatException.
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game m1, Game m2) {
                            if (Double.parseDouble(m1.getPlayer_credits()) < Double.parseDouble(m2.getPlayer_credits())) {
                                return -1;
                            }
                            if (Double.parseDouble(m1.getPlayer_credits()) > Double.parseDouble(m2.getPlayer_credits())) {
                                return 1;
                            }
                            return 0;
                        }


                    });
                } else if (sort[1].equalsIgnoreCase("desc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game m1, Game m2) {
                            if (Double.parseDouble(m1.getPlayer_credits()) > Double.parseDouble(m2.getPlayer_credits())) {
                                return -1;
                            }
                            if (Double.parseDouble(m1.getPlayer_credits()) < Double.parseDouble(m2.getPlayer_credits())) {
                                return 1;
                            }
                            return 0;
                        }

                    });

                }
            } else
            if (sort[0].equalsIgnoreCase("p")) {
                if (sort[1].equalsIgnoreCase("asc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game m1, Game m2) {
                            if (Double.parseDouble(m1.getPlayer_points()) < Double.parseDouble(m2.getPlayer_points())) {
                                return -1;
                            }
                            if (Double.parseDouble(m1.getPlayer_points()) > Double.parseDouble(m2.getPlayer_points())) {
                                return 1;
                            }
                            return 0;
                        }

                    });
                } else if (sort[1].equalsIgnoreCase("desc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game m1, Game m2) {
                            if (Double.parseDouble(m1.getPlayer_points()) > Double.parseDouble(m2.getPlayer_points())) {
                                return -1;
                            }
                            if (Double.parseDouble(m1.getPlayer_points()) < Double.parseDouble(m2.getPlayer_points())) {
                                return 1;
                            }
                            return 0;
                        }

                    });

                }
            } else
            if (sort[0].equalsIgnoreCase("s")) {
                if (sort[1].equalsIgnoreCase("asc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game m1, Game m2) {
                            if (Double.parseDouble(m1.getSelByPoint()) < Double.parseDouble(m2.getSelByPoint())) {
                                return -1;
                            }
                            if (Double.parseDouble(m1.getSelByPoint()) > Double.parseDouble(m2.getSelByPoint())) {
                                return 1;
                            }
                            return 0;
                        }

                    });
                } else if (sort[1].equalsIgnoreCase("desc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game m1, Game m2) {
                            if (Double.parseDouble(m1.getSelByPoint()) > Double.parseDouble(m2.getSelByPoint())) {
                                return -1;
                            }
                            if (Double.parseDouble(m1.getSelByPoint()) < Double.parseDouble(m2.getSelByPoint())) {
                                return 1;
                            }
                            return 0;
                        }

                    });

                }
            }
            // The returned list is always empty; the result is the in-place reorder of mSportList,
            // not these values.
            FilterResults results = new FilterResults();
            results.values = filterdNames;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Redraws all rows so the new order from performFiltering appears; the results
            // argument is ignored.
            notifyDataSetChanged();
        }
    };

    /**
     * Returns the same Filter instance each time, so every filter call sorts the one shared list.
     */
    @Override
    public Filter getFilter() {
        return exampleFilter;
    }
}
