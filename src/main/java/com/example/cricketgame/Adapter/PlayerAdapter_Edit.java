/*
 * Shows the wicket-keeper choices for editing a team in a RecyclerView, and lets a tap pick or
 * drop a player while enforcing the squad rules. Each Game in mSportList carries both the row's
 * data and its selection state: add/remove button visibility and card colour. Every change is
 * written back into that Game and followed by notifyDataSetChanged, so onBind redraws from it.
 * Picks and drops also read and write Edit_Team's static fields: the remaining-credit TextView,
 * the per-role id lists and the team counts. The adapter therefore works only while that screen's
 * statics are set up. The Filter sorts the same list in place and then refreshes.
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

/**
 * When the list is null or empty the adapter still reports one row, of type VIEW_TYPE_EMPTY, so
 * the empty layout appears in its place; otherwise each Game gets one normal row.
 */
public class PlayerAdapter_Edit extends RecyclerView.Adapter<BaseViewHolder> implements Filterable {
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    private static final String TAG = "SportAdapter";
    /**
     * Held by reference from the constructor, so the Game changes made by the click handlers and
     * the in-place sorts are visible to whoever else holds this list.
     */
    private ArrayList<Game> mSportList;
    private Callback mCallback;
    /**
     * Used to load drawables and show toasts; it must be non-null before any normal row binds.
     */
    Context mcontext;

    public PlayerAdapter_Edit(ArrayList<Game> mSportList,Context mcontext) {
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
        // Any view type other than VIEW_TYPE_NORMAL falls through to the empty layout.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.create_game_adapter, parent, false));
            default:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.game_adapter_empty, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Decided from the whole list, not the position, so either every row is normal or the
        // single row is empty.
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

    /**
     * Appends to the existing list, which must be non-null, and redraws every row; if the list was
     * empty, the single empty row gives way to the new items on that redraw.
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

    /**
     * Binds one Game into a player card and attaches the pick and drop handlers; the views are
     * looked up once here and reused each time RecyclerView rebinds this holder.
     */
    public class ViewHolder extends BaseViewHolder {
        CardView cardView;
        TextView cr,points,pnm,tnm,selby,anounce;
        ImageView img1,btadd,btremove;
        public ViewHolder(View itemView) {
            super(itemView);
            tnm = itemView.findViewById(R.id.PL_tnm);
            pnm = itemView.findViewById(R.id.PL_nm);
            points = itemView.findViewById(R.id.PL_point);
            cr = itemView.findViewById(R.id.PL_cr);
            img1 = itemView.findViewById(R.id.PL_img);
            btadd = itemView.findViewById(R.id.PL_add);
            btremove = itemView.findViewById(R.id.PL_remove);
            selby = itemView.findViewById(R.id.PL_selby);
            anounce = itemView.findViewById(R.id.PL_anc);
            cardView = itemView.findViewById(R.id.carviewwk);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // Captured as final so the click handlers below act on the Game this row was bound to,
            // even if a later sort moves it to another position.
            final Game mSport = mSportList.get(position);
            tnm.setText(mSport.getSmallTitlel());
            pnm.setText(mSport.getPlayerNm());
            tnm.setTextColor(mSport.getTeamTextColor());
            tnm.setBackgroundResource(mSport.getTeamBack());
            points.setText(mSport.getPlayer_points());
            cr.setText(mSport.getPlayer_credits());
            Picasso.get().load(mSport.getPlayer_img()).into(img1);
            // The selected-by value is shown as a percentage, e.g. "42.5" becomes "Sel By 42.5%".
            selby.setText("Sel By " + mSport.getSelByPoint() + "%");
            anounce.setText(mSport.getAnnounceTitle());
            // getAnnounce() holds a View visibility constant and is passed straight through.
            anounce.setVisibility(mSport.getAnnounce());
            // getLeftDrawable must be a valid drawable resource id, otherwise getDrawable throws
            // and the bind fails.
            Drawable drawable = mcontext.getResources().getDrawable(mSport.getLeftDrawable());
            // setCompoundDrawables uses the drawable's own bounds, so they are set to a fixed 25
            // by 25 pixel box first; without them the icon has empty bounds.
            drawable.setBounds(0,0,25,25);
            anounce.setCompoundDrawables(drawable,null,null,null);
            // The handlers switch this string between "#FAF7D4" for picked and "#FFFFFFFF" for not
            // picked; Color.parseColor throws on a malformed string.
            cardView.setCardBackgroundColor(Color.parseColor(mSport.getColor()));
            System.out.println("***********colrs********"+mSport.getColor());
            // Each handler sets isremove and isadded to opposite values, so after a tap exactly
            // one of the two buttons shows.
            btremove.setVisibility(mSport.getIsremove());
            btadd.setVisibility(mSport.getIsadded());
            btadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception, such as a non-numeric credit string, is caught and ends the
                    // tap silently; both parses come first, so a parse failure leaves the
                    // selection unchanged.
                    try {

                        double TotalCRAval = Double.parseDouble(Edit_Team.txtTotalCr.getText().toString());
                        double PlayerCr = Double.parseDouble(mSport.getPlayer_credits());
                        // The checks run in order and the first that matches blocks the pick with
                        // a message; a full side of 11 across all four role lists is checked
                        // before the per-team and per-role limits.
                        if (Edit_Team.WKID.size()+Edit_Team.ARID.size()+Edit_Team.BOWLID.size()+Edit_Team.BATID.size()==11)
                        {
                            Snackbar.make(Edit_Team.t1,"11 player selected,tap continue.",Snackbar.LENGTH_LONG).show();
                        }
                        else if (Edit_Team.team1count==7&&Edit_Team.team1.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel()))
                        {
                            Snackbar.make(Edit_Team.t1,"You can select only 7 from each team.",Snackbar.LENGTH_LONG).show();
                        }
                        else if (Edit_Team.team2count==7&&Edit_Team.team2.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel()))
                        {
                            Snackbar.make(Edit_Team.t1,"You can select only 7 from each team.",Snackbar.LENGTH_LONG).show();
                        }
                        else if (Edit_Team.WKID.size()==4)
                        {
                            Snackbar.make(Edit_Team.t1,"You Can Select Only 4 Wicket-Keepers",Snackbar.LENGTH_LONG).show();
                        }
                        else if (Edit_Team.WKID.size()>0&&Edit_Team.team1count+Edit_Team.team2count>6&&Edit_Team.BATID.size()<=2)
                        {
                            Snackbar.make(Edit_Team.t1,"You must select at least 3 Batsmen.",Snackbar.LENGTH_LONG).show();
                        }
                        else if (Edit_Team.WKID.size()>0&&Edit_Team.team1count+Edit_Team.team2count>6&&Edit_Team.BATID.size()>=3&&Edit_Team.ARID.size()<=0)
                        {
                            Snackbar.make(Edit_Team.t1,"You must select at least 1 All-Rounders.",Snackbar.LENGTH_LONG).show();
                        }
                        else if (Edit_Team.WKID.size()>0&&Edit_Team.team1count+Edit_Team.team2count>6&&Edit_Team.BATID.size()>=3&&Edit_Team.ARID.size()>0&&Edit_Team.BOWLID.size()<=2)
                        {
                            Snackbar.make(Edit_Team.t1,"You must select at least 3 Bowlers.",Snackbar.LENGTH_LONG).show();
                        }
                        else if (TotalCRAval >= PlayerCr)
                        {
                            TotalCRAval = TotalCRAval - PlayerCr;
                            // The balance is written back in the double's string form, e.g. 100.0
                            // minus 8.5 gives "91.5", and that TextView text is what the next pick
                            // or drop parses.
                            Edit_Team.txtTotalCr.setText("" + TotalCRAval);
                            int fimg;
                            // An announced player (VISIBLE) keeps its announcement icon.
                            // Otherwise the white icon is stored.
                            if (mSport.getAnnounce()==View.VISIBLE)
                            {
                                fimg = mSport.getLeftDrawable();
                            }
                            else
                            {
                                fimg = R.drawable.ic_fiber_white;
                            }
                            // The entry carries the role tag "WK" and the icon chosen above; the
                            // remove path later finds it again by player id.
                            Edit_Team.WKID.add(new Players(mSport.getPlayer_id(), mSport.getPlayerNm(), mSport.getPlayer_img(),"WK",mSport.getPlayer_credits(),mSport.getSmallTitlel(),fimg,"",View.GONE));
                            // Edit_Team is told which team gained a player; the team1count and
                            // team2count checks above read state that lives there.
                            Edit_Team.setChange(mSport.getSmallTitlel(),"add");
                            mSport.setIsadded(View.GONE);
                            mSport.setIsremove(View.VISIBLE);
                            // With the flags and colour marking the player as picked,
                            // notifyDataSetChanged redraws every row from these fields and rebinds
                            // these handlers.
                            mSport.setColor("#FAF7D4");
                            notifyDataSetChanged();
                        }
                        else
                        {
                            // Reached only when the remaining credit is below this player's
                            // credit.
                            Toast.makeText(mcontext,"Less Credit..",Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e)
                    {

                    }
                }
            });
            // Tapping the card toggles the pick: the add branch repeats the add button's checks
            // and effects exactly, and the other branch repeats the remove button's, so a rule
            // change has to be made in both places.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A visible add button means the player is not yet picked, so the tap adds.
                    // Any other value means picked, and the tap removes.
                    int countable = mSport.getIsadded();
                    try {
                        if (countable == View.VISIBLE) {
                            double TotalCRAval = Double.parseDouble(Edit_Team.txtTotalCr.getText().toString());
                            double PlayerCr = Double.parseDouble(mSport.getPlayer_credits());
                            if (Edit_Team.WKID.size()+Edit_Team.ARID.size()+Edit_Team.BOWLID.size()+Edit_Team.BATID.size()==11)
                            {
                                Snackbar.make(Edit_Team.t1,"11 player selected,tap continue.",Snackbar.LENGTH_LONG).show();
                            }
                            else if (Edit_Team.team1count==7&&Edit_Team.team1.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel()))
                            {
                                Snackbar.make(Edit_Team.t1,"You can select only 7 from each team.",Snackbar.LENGTH_LONG).show();
                            }
                            else if (Edit_Team.team2count==7&&Edit_Team.team2.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel()))
                            {
                                Snackbar.make(Edit_Team.t1,"You can select only 7 from each team.",Snackbar.LENGTH_LONG).show();
                            }
                            else if (Edit_Team.WKID.size()==4)
                            {
                                Snackbar.make(Edit_Team.t1,"You Can Select Only 4 Wicket-Keepers",Snackbar.LENGTH_LONG).show();
                            }
                            else if (Edit_Team.WKID.size()>0&&Edit_Team.team1count+Edit_Team.team2count>6&&Edit_Team.BATID.size()<=2)
                            {
                                Snackbar.make(Edit_Team.t1,"You must select at least 3 Batsmen.",Snackbar.LENGTH_LONG).show();
                            }
                            else if (Edit_Team.WKID.size()>0&&Edit_Team.team1count+Edit_Team.team2count>6&&Edit_Team.BATID.size()>=3&&Edit_Team.ARID.size()<=0)
                            {
                                Snackbar.make(Edit_Team.t1,"You must select at least 1 All-Rounders.",Snackbar.LENGTH_LONG).show();
                            }
                            else if (Edit_Team.WKID.size()>0&&Edit_Team.team1count+Edit_Team.team2count>6&&Edit_Team.BATID.size()>=3&&Edit_Team.ARID.size()>0&&Edit_Team.BOWLID.size()<=2)
                            {
                                Snackbar.make(Edit_Team.t1,"You must select at least 3 Bowlers.",Snackbar.LENGTH_LONG).show();
                            }
                            else if (TotalCRAval >= PlayerCr) {
                                TotalCRAval = TotalCRAval - PlayerCr;
                                Edit_Team.txtTotalCr.setText("" + TotalCRAval);
                                int fimg;
                                if (mSport.getAnnounce()==View.VISIBLE)
                                {
                                    fimg = mSport.getLeftDrawable();
                                }
                                else
                                {
                                    fimg = R.drawable.ic_fiber_white;
                                }
                                Edit_Team.WKID.add(new Players(mSport.getPlayer_id(), mSport.getPlayerNm(), mSport.getPlayer_img(),"WK",mSport.getPlayer_credits(),mSport.getSmallTitlel(),fimg,"",View.GONE));
                                Edit_Team.setChange(mSport.getSmallTitlel(),"add");
                                mSport.setIsadded(View.GONE);
                                mSport.setIsremove(View.VISIBLE);
                                mSport.setColor("#FAF7D4");
                                notifyDataSetChanged();
                            }
                            else
                            {
                                Toast.makeText(mcontext,"Less Credit..",Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Dropping refunds the credit first, e.g. 91.5 plus 8.5 gives "100.0".
                            double TotalCRAval = Double.parseDouble(Edit_Team.txtTotalCr.getText().toString());
                            double PlayerCr = Double.parseDouble(mSport.getPlayer_credits());
                            TotalCRAval = TotalCRAval + PlayerCr;
                            Edit_Team.txtTotalCr.setText("" + TotalCRAval);
                            // Only the first WKID entry whose PID equals this player's id,
                            // ignoring case, is removed; break stops the loop because remove
                            // shifts the later entries down.
                            for (int j=0;j<Edit_Team.WKID.size();j++)
                            {
                                if (Edit_Team.WKID.get(j).getPID().equalsIgnoreCase(mSport.getPlayer_id()))
                                {
                                    Edit_Team.WKID.remove(j);
                                    break;
                                }
                                System.out.println("Else Called");
                            }
                            // Edit_Team is told which team lost a player, mirroring the "add" call
                            // on a pick.
                            Edit_Team.setChange(mSport.getSmallTitlel(),"remove");
                            mSport.setColor("#FFFFFFFF");
                            mSport.setIsadded(View.VISIBLE);
                            mSport.setIsremove(View.GONE);
                            notifyDataSetChanged();
                        }
                    } catch (Exception e) {

                    }
                }
            });

            // The remove button shows only when isremove is VISIBLE, which the pick handlers set;
            // its tap refunds and drops the player without checking any squad rule.
            btremove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        double TotalCRAval = Double.parseDouble(Edit_Team.txtTotalCr.getText().toString());
                        double PlayerCr = Double.parseDouble(mSport.getPlayer_credits());
                        TotalCRAval = TotalCRAval + PlayerCr;
                        Edit_Team.txtTotalCr.setText("" + TotalCRAval);
                        for (int j=0;j<Edit_Team.WKID.size();j++)
                        {
                            if (Edit_Team.WKID.get(j).getPID().equalsIgnoreCase(mSport.getPlayer_id()))
                            {
                                Edit_Team.WKID.remove(j);
                                break;
                            }
                            System.out.println("Else Called");
                        }
                        Edit_Team.setChange(mSport.getSmallTitlel(),"remove");
                        mSport.setColor("#FFFFFFFF");
                        mSport.setIsadded(View.VISIBLE);
                        mSport.setIsremove(View.GONE);
                        notifyDataSetChanged();
                    } catch (Exception e) {

                    }

                }
            });

        }

        @Override
        protected void clear() {

        }
    }

    // Sorts the list in place by "<field>-<order>" (field: cr, p or s; order: asc or desc)
    private Filter exampleFilter = new Filter() {
        // Runs on the Filter's worker thread and reorders mSportList itself; the FilterResults
        // list stays empty, and the new order becomes visible only through publishResults.
        // Example: "p-desc" sorts by points, highest first. A null constraint becomes "null",
        // matches no field, and leaves the order as it was.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<Game> filteredList = new ArrayList<>();
            String cstr = String.valueOf(constraint);
            String ca[] = cstr.split("-");
            if (ca[0].equalsIgnoreCase("cr"))
            {
                if (ca[1].equalsIgnoreCase("asc"))
                {
                    // Values are parsed from strings at every comparison, and a non-numeric value
                    // throws NumberFormatException; equal values return 0 and Collections.sort is
                    // stable, so ties keep their previous order.
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            if (Double.parseDouble(o1.getPlayer_credits()) < Double.parseDouble(o2.getPlayer_credits())) {
                                return -1;
                            }
                            else if (Double.parseDouble(o1.getPlayer_credits()) > Double.parseDouble(o2.getPlayer_credits())) {
                                return 1;
                            }
                            return 0;
                        }
                    });
                }
                else if (ca[1].equalsIgnoreCase("desc"))
                {
                    // The same comparison with the results reversed, giving the highest credits
                    // first.
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            if (Double.parseDouble(o1.getPlayer_credits()) > Double.parseDouble(o2.getPlayer_credits())) {
                                return -1;
                            }
                            else if (Double.parseDouble(o1.getPlayer_credits()) < Double.parseDouble(o2.getPlayer_credits())) {
                                return 1;
                            }
                            return 0;
                        }
                    });
                }
            }
            else if (ca[0].equalsIgnoreCase("p"))
            {
                // The points sorts follow the same pattern, comparing getPlayer_points parsed as
                // doubles.
                if (ca[1].equalsIgnoreCase("asc"))
                {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            if (Double.parseDouble(o1.getPlayer_points()) < Double.parseDouble(o2.getPlayer_points())) {
                                return -1;
                            }
                            else if (Double.parseDouble(o1.getPlayer_points()) > Double.parseDouble(o2.getPlayer_points())) {
                                return 1;
                            }
                            return 0;
                        }
                    });
                }
                else if (ca[1].equalsIgnoreCase("desc"))
                {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            if (Double.parseDouble(o1.getPlayer_points()) > Double.parseDouble(o2.getPlayer_points())) {
                                return -1;
                            }
                            else if (Double.parseDouble(o1.getPlayer_points()) < Double.parseDouble(o2.getPlayer_points())) {
                                return 1;
                            }
                            return 0;
                        }
                    });
                }
            }
            else if (ca[0].equalsIgnoreCase("s"))
            {
                // The "s" sorts compare the selected-by value, the number shown as "Sel By ...%".
                if (ca[1].equalsIgnoreCase("asc"))
                {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            if (Double.parseDouble(o1.getSelByPoint()) < Double.parseDouble(o2.getSelByPoint())) {
                                return -1;
                            }
                            else if (Double.parseDouble(o1.getSelByPoint()) > Double.parseDouble(o2.getSelByPoint())) {
                                return 1;
                            }
                            return 0;
                        }
                    });
                }
                else if (ca[1].equalsIgnoreCase("desc"))
                {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            if (Double.parseDouble(o1.getSelByPoint()) > Double.parseDouble(o2.getSelByPoint())) {
                                return -1;
                            }
                            else if (Double.parseDouble(o1.getSelByPoint()) < Double.parseDouble(o2.getSelByPoint())) {
                                return 1;
                            }
                            return 0;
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
            // Runs on the UI thread after sorting and ignores the results, redrawing every row
            // from the reordered list.
            notifyDataSetChanged();
        }
    };
    /**
     * Returns the one shared Filter, so callers sort with calls such as
     * getFilter().filter("cr-asc").
     */
    @Override
    public Filter getFilter() {
        return exampleFilter;
    }
}
