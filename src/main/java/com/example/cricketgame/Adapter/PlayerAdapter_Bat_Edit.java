/*
 * Shows batsman candidates in a RecyclerView while a team is being edited, and lets the user pick
 * or drop each one within squad and credit limits. Each row is a Game object whose visibility
 * fields (isadded, isremove, announce) and colour string decide how the row's views look. A tap
 * changes those fields together with the static state read from Edit_Team: the four role selection
 * lists, the per-team counts and the remaining-credit TextView. Then notifyDataSetChanged makes
 * onBind redraw every row from the model. The filter sorts the backing list in place, and a null
 * or empty list shows one placeholder row.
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
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import static com.example.cricketgame.Edit_Team.ARID;
import static com.example.cricketgame.Edit_Team.BATID;
import static com.example.cricketgame.Edit_Team.BOWLID;
import static com.example.cricketgame.Edit_Team.WKID;
import static com.example.cricketgame.Edit_Team.setChangeBat;
import static com.example.cricketgame.Edit_Team.t1;
import static com.example.cricketgame.Edit_Team.team1;
import static com.example.cricketgame.Edit_Team.team1count;
import static com.example.cricketgame.Edit_Team.team2;
import static com.example.cricketgame.Edit_Team.team2count;
import static com.example.cricketgame.Edit_Team.txtTotalCr;

/**
 * Two view types share this adapter: VIEW_TYPE_NORMAL rows bind a Game and VIEW_TYPE_EMPTY shows a
 * single placeholder. Because the empty state is a real item, getItemCount and getItemViewType
 * must keep agreeing on when the list counts as empty.
 */
public class PlayerAdapter_Bat_Edit extends RecyclerView.Adapter<BaseViewHolder> implements Filterable {

    private static final String TAG = "SportAdapter";
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    /**
     * The constructor stores the caller's list reference. addItems and the sort filter therefore
     * change that same list in place, and the caller sees those changes.
     */
    private ArrayList<Game> mSportList;
    private Callback mCallback;
    /**
     * Used to resolve drawable resources in onBind and as the context for the "Less Credit.."
     * Toast.
     */
    Context mcontext;

    public PlayerAdapter_Bat_Edit(ArrayList<Game> mSportList,Context context) {
        this.mSportList = mSportList;
        this.mcontext=context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // All binding work is done by the holder. A normal row reads mSportList at this position,
        // and the empty holder binds no data.
        holder.onBind(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The result depends only on whether the list has items, not on position. Every position
        // gets the same type, so an empty list yields exactly the one placeholder position that
        // getItemCount reports.
        if (mSportList != null && mSportList.size() > 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type other than VIEW_TYPE_NORMAL gets the empty layout.
            if(viewType!=VIEW_TYPE_NORMAL) {
                return new EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_empty, parent, false));
            }
            else {
                return new ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.create_game_adapter, parent, false));
            }
    }

    @Override
    public int getItemCount() {
        if (mSportList != null && mSportList.size() > 0) {
            return mSportList.size();
        } else {

                // Reports one item when the list is null or empty, so the placeholder row appears.
                // For example, a size of 0 gives a count of 1, and getItemViewType(0) then returns
                // VIEW_TYPE_EMPTY.
                return 1;

        }
    }

    /**
     * The stored callback is only set here; none of the code shown calls it.
     */
    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Appends to the existing list rather than replacing it, then redraws every row without
     * computing a diff.
     */
    public void addItems(ArrayList<Game> Game) {
        mSportList.addAll(Game);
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


    @Override
    public Filter getFilter() {
        // Every call returns the same Filter instance, which is created once per adapter.
        return exampleFilter;
    }
    // Sorts the list in place; the constraint is "<key>-<order>", key cr/p/s, order asc/desc.
    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // This list stays empty. publishResults never reads the results, so the only visible
            // effect is the in-place sort of mSportList.
            ArrayList<Game> filteredList = new ArrayList<>();
            String str = String.valueOf(constraint);

            // "p-desc" splits into ["p","desc"]. Whenever the key is cr, p or s, s[1] is read, so
            // the constraint must contain a hyphen. An unknown key or order leaves the list in its
            // current order.
            String[] s = str.split("-");

            if (s[0].equalsIgnoreCase("cr")) {
                if (s[1].equalsIgnoreCase("asc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            // Credits are stored as strings and parsed on every comparison, so
                            // each one must be numeric. For example, "8.5" against "9" returns -1,
                            // which puts the 8.5-credit player first.
                            return (Double.parseDouble(o1.getPlayer_credits()) < Double.parseDouble(o2.getPlayer_credits())) ? -1 : (Double.parseDouble(o1.getPlayer_credits()) > Double.parseDouble(o2.getPlayer_credits())) ? 1 : 0;
                        }
                    });
                } else if (s[1].equalsIgnoreCase("desc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            // The same numeric comparison as the ascending case with the signs
                            // swapped. "9" now sorts before "8.5".
                            return (Double.parseDouble(o1.getPlayer_credits()) > Double.parseDouble(o2.getPlayer_credits())) ? -1 : (Double.parseDouble(o1.getPlayer_credits()) < Double.parseDouble(o2.getPlayer_credits())) ? 1 : 0;
                        }
                    });
                }
            } else if (s[0].equalsIgnoreCase("p")) {
                if (s[1].equalsIgnoreCase("asc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            // Sorts by player points, which are parsed from strings just as
                            // credits are.
                            return (Double.parseDouble(o1.getPlayer_points()) < Double.parseDouble(o2.getPlayer_points())) ? -1 : (Double.parseDouble(o1.getPlayer_points()) > Double.parseDouble(o2.getPlayer_points())) ? 1 : 0;
                        }
                    });
                } else if (s[1].equalsIgnoreCase("desc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            return (Double.parseDouble(o1.getPlayer_points()) > Double.parseDouble(o2.getPlayer_points())) ? -1 : (Double.parseDouble(o1.getPlayer_points()) < Double.parseDouble(o2.getPlayer_points())) ? 1 : 0;
                        }
                    });
                }
            } else if (s[0].equalsIgnoreCase("s")) {
                if (s[1].equalsIgnoreCase("asc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            // Sorts by the selected-by percentage string, for example "45.2",
                            // parsed as a double.
                            return (Double.parseDouble(o1.getSelByPoint()) < Double.parseDouble(o2.getSelByPoint())) ? -1 : (Double.parseDouble(o1.getSelByPoint()) > Double.parseDouble(o2.getSelByPoint())) ? 1 : 0;
                        }
                    });
                } else if (s[1].equalsIgnoreCase("desc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            return (Double.parseDouble(o1.getSelByPoint()) > Double.parseDouble(o2.getSelByPoint())) ? -1 : (Double.parseDouble(o1.getSelByPoint()) < Double.parseDouble(o2.getSelByPoint())) ? 1 : 0;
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
            // Redraws from the list that performFiltering already sorted; the results object is
            // not used.
            notifyDataSetChanged();
        }
    };


    public class ViewHolder extends BaseViewHolder {

        TextView tnm,pnm,points,cr,selby,anounce;
        ImageView img1,btadd,btremove;
        CardView cardView;


        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and then reused each time onBind runs for a
            // recycled row.
            tnm = (TextView) itemView.findViewById(R.id.PL_tnm);
            pnm = (TextView) itemView.findViewById(R.id.PL_nm);
            points = (TextView) itemView.findViewById(R.id.PL_point);
            cr = (TextView) itemView.findViewById(R.id.PL_cr);
            img1 = (ImageView) itemView.findViewById(R.id.PL_img);
            btadd = (ImageView) itemView.findViewById(R.id.PL_add);
            btremove = (ImageView) itemView.findViewById(R.id.PL_remove);
            selby = (TextView) itemView.findViewById(R.id.PL_selby);
            anounce = (TextView) itemView.findViewById(R.id.PL_anc);
            cardView = (CardView) itemView.findViewById(R.id.carviewwk);

        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // Indexes mSportList directly. This is reached only for VIEW_TYPE_NORMAL rows, which
            // exist only when the list is non-empty.
            final Game mSport = mSportList.get(position);

            tnm.setText(mSport.getSmallTitlel());
            pnm.setText(mSport.getPlayerNm());
            tnm.setTextColor(mSport.getTeamTextColor());
            tnm.setBackgroundResource(mSport.getTeamBack());
            points.setText(mSport.getPlayer_points());
            cr.setText(mSport.getPlayer_credits());
            // Picasso loads the player image asynchronously into img1. A recycled holder gets a
            // new load request every time it is bound.
            Picasso.get().load(mSport.getPlayer_img()).into(img1);
            // The visibility values are View constants. Selecting a player hides the add button
            // and shows the remove button.
            btremove.setVisibility(mSport.getIsremove());
            // A selByPoint of "45.2" is shown as "Sel By 45.2%".
            selby.setText("Sel By "+mSport.getSelByPoint() + "%");
            anounce.setText(mSport.getAnnounceTitle());
            anounce.setVisibility(mSport.getAnnounce());

            // The icon id comes from the model. setCompoundDrawables draws with the bounds given
            // to it, so the explicit 25x25 pixel bounds decide its size.
            Drawable img =  mcontext.getResources().getDrawable(mSport.getLeftDrawable());
            img.setBounds( 0,0, 25, 25 );
            anounce.setCompoundDrawables( img, null, null, null );


            System.out.println("***********colrs********"+mSport.getIsadded());

            // The colour string must parse with Color.parseColor. Selecting a row sets "#FAF7D4"
            // and deselecting sets "#FFFFFFFF", so the card tint follows selection state after the
            // next redraw.
            cardView.setCardBackgroundColor(Color.parseColor(mSport.getColor()));
            btadd.setVisibility(mSport.getIsadded());

            // The add button's visibility doubles as the selection flag: VISIBLE means not yet
            // selected.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The decision reads the model flag rather than the button's current
                    // visibility, so it stays correct even before the redraw.
                    int isadd = mSport.getIsadded();
                    if(isadd==View.VISIBLE)
                    {
                        try {
                            // The remaining-credit label is the only credit store here. Its text
                            // must parse as a number, and every add or remove writes the new total
                            // back to it.
                            double teamcre =Double.parseDouble(txtTotalCr.getText().toString());
                            double plrCre =Double.parseDouble(mSport.getPlayer_credits());


                           // The checks run in order and only the first one that matches shows its
                           // message. A player is added only when every limit check passes and
                           // enough credit remains.
                           if((WKID.size()+ARID.size()+BOWLID.size()+BATID.size())==11)
                            {
                                Snackbar.make(t1,"11 player selected,tap continue.", Snackbar.LENGTH_LONG).show();
                            }
                            else if(team1count == 7 && team1.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())) {
                                Snackbar.make(t1,"You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                            }
                            else if(team2count == 7 && team2.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel()))
                            {
                                Snackbar.make(t1,"You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                            }
                            else if(BATID.size() == 6)
                            {
                                Snackbar.make(t1,"You Can Select Only 6 Batsmen", Snackbar.LENGTH_LONG).show();
                            }
                            else if ((BATID.size() >= 3 && (team1count + team2count) > 6) && BATID.size() >= 3 && ARID.size() > 0 && WKID.size() <= 0&& team2count+team1count>6&&BATID.size()>=3&&ARID.size()>0&&WKID.size()<=0) {
                                Snackbar.make(t1, "You must select at least 1 Wicket-Keepers.", Snackbar.LENGTH_LONG).show();
                            }
                            else if((BATID.size()>=3&&(team1count+team2count)>6)&&BATID.size()>=3&&ARID.size()<=0) {
                                Snackbar.make(t1, "You must select at least 1 All-Rounders.", Snackbar.LENGTH_LONG).show();
                            }
                            else if((BATID.size()>=3&&(team1count+team2count)>6)&&(BOWLID.size()<=2)) {
                                Snackbar.make(t1, "You must select at least 3 Bowlers.", Snackbar.LENGTH_LONG).show();
                            }
                            else if(teamcre>=plrCre)
                            {
                                // For example, 15.5 credits left and a 9.0-credit player leave
                                // 6.5. The double is turned into text such as "6.5" or "100.0",
                                // which parses back on the next tap.
                                double tot = teamcre-plrCre;
                                txtTotalCr.setText(tot+"");
                                int left;
                                // An announce visibility of VISIBLE keeps the row's own left
                                // icon; any other value uses the white icon.
                                if(mSport.getAnnounce()==View.VISIBLE){
                                    left = mSport.getLeftDrawable();
                                }
                                else{
                                    left = R.drawable.ic_fiber_white;
                                }

                                // The selection entry records the role "BAT", the player's
                                // credits, the short team title and the chosen icon. Removal later
                                // finds this entry again by player id.
                                BATID.add(new Players(mSport.getPlayer_id(),mSport.getPlayerNm(),mSport.getPlayer_img(),"BAT",mSport.getPlayer_credits()
                                        ,mSport.getSmallTitlel(),left,"",View.GONE));

                                setChangeBat(mSport.getSmallTitlel(),"add");
                                // The three model fields change together: add hidden, remove
                                // shown, row tinted. Only then does the redraw let onBind reflect
                                // the selection.
                                mSport.setIsadded(View.GONE);
                                mSport.setIsremove(View.VISIBLE);
                                mSport.setColor("#FAF7D4");
                                notifyDataSetChanged();

                            }
                            else {
                                // When credit is short, nothing else changes: no list entry, no
                                // credit change and no row flags.
                                Toast.makeText(mcontext, "Less Credit..", Toast.LENGTH_SHORT).show();
                            }
                        }catch(Exception e){}
                    }
                    else {
                        try {
                            // Deselecting refunds the player's credits. For example, 6.5 left plus
                            // a 9.0-credit player gives 15.5.
                            double ocre = Double.parseDouble(txtTotalCr.getText().toString());
                            double plcre = Double.parseDouble(mSport.getPlayer_credits());
                            double nwcre = ocre + plcre;

                            txtTotalCr.setText(nwcre + "");

                            // Finds the entry by player id, ignoring case. Only the first match is
                            // removed, and the break stops the loop right after removing it. If no
                            // entry matches, the credits are still refunded and the row flags
                            // still reset.
                            for (int i = 0; i < BATID.size(); i++) {
                                Players player = BATID.get(i);
                                if (mSport.getPlayer_id().equalsIgnoreCase(player.getPID())) {
                                    BATID.remove(i);
                                    break;

                                } else {
                                    System.out.println("Else Called");
                                }
                            }
                            // Called with "remove" after the entry leaves BATID, mirroring the
                            // "add" call made on selection.
                            setChangeBat(mSport.getSmallTitlel(), "remove");
                            mSport.setIsadded(View.VISIBLE);
                            mSport.setIsremove(View.GONE);
                            mSport.setColor("#FFFFFFFF");

                            notifyDataSetChanged();
                        }catch(Exception e){}
                    }
                }
            });
            // The add button repeats the card's add path check for check and in the same order. A
            // change to a limit or message has to be made in both places, or card taps and button
            // taps will behave differently.
            btadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        double ocre = Double.parseDouble(txtTotalCr.getText().toString());
                        double plcre = Double.parseDouble(mSport.getPlayer_credits());

                         if((WKID.size()+ARID.size()+BOWLID.size()+BATID.size())==11)
                        {
                            Snackbar.make(t1,"11 player selected,tap continue.", Snackbar.LENGTH_LONG).show();
                        }
                        else if(team1count == 7 && team1.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())) {
                            Snackbar.make(t1,"You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                        }
                        else if(team2count == 7 && team2.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel()))
                        {
                            Snackbar.make(t1,"You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                        }
                        else if(BATID.size() == 6)
                        {
                            Snackbar.make(t1,"You Can Select Only 6 Batsmen", Snackbar.LENGTH_LONG).show();
                        }
                        else if ((BATID.size() >= 3 && (team1count + team2count) > 6) && BATID.size() >= 3 && ARID.size() > 0 && WKID.size() <= 0&& team2count+team1count>6&&BATID.size()>=3&&ARID.size()>0&&WKID.size()<=0) {
                            Snackbar.make(t1, "You must select at least 1 Wicket-Keepers.", Snackbar.LENGTH_LONG).show();
                        }
                        else if((BATID.size()>=3&&(team1count+team2count)>6)&&BATID.size()>=3&&ARID.size()<=0) {
                            Snackbar.make(t1, "You must select at least 1 All-Rounders.", Snackbar.LENGTH_LONG).show();
                        }
                        else if((BATID.size()>=3&&(team1count+team2count)>6)&&(BOWLID.size()<=2)) {
                            Snackbar.make(t1, "You must select at least 3 Bowlers.", Snackbar.LENGTH_LONG).show();
                        }

                        else if(ocre>=plcre)
                        {
                            double tot = ocre-plcre;
                            txtTotalCr.setText(tot+"");
                            int left;
                            // As in the card path, only an announce visibility of VISIBLE keeps
                            // the row's own left icon for the stored player.
                            if(mSport.getAnnounce()==View.VISIBLE){
                                left = mSport.getLeftDrawable();
                            }
                            else{
                                left = R.drawable.ic_fiber_white;
                            }

                            BATID.add(new Players(mSport.getPlayer_id(),mSport.getPlayerNm(),mSport.getPlayer_img(),"BAT",mSport.getPlayer_credits()
                                    ,mSport.getSmallTitlel(),left,"",View.GONE));

                            setChangeBat(mSport.getSmallTitlel(),"add");
                            // After this the row's add button is hidden, so further add taps can
                            // only come from the card. The card then sees GONE and takes its
                            // remove path.
                            mSport.setIsadded(View.GONE);

                            mSport.setIsremove(View.VISIBLE);
                            mSport.setColor("#FAF7D4");


                            notifyDataSetChanged();

                        }
                        else {
                            Toast.makeText(mcontext, "Less Credit..", Toast.LENGTH_SHORT).show();
                        }
                    }catch(Exception e){}

                }
            });
            // The remove button repeats the card's remove path: refund the credits, drop the first
            // BATID entry with a matching id, report "remove" and reset the row to its unselected
            // white state.
            btremove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Both values must parse as numbers. The refund is written back before the
                        // list search, so it happens whether or not a matching entry is found.
                        double ocre = Double.parseDouble(txtTotalCr.getText().toString());
                        double plcre = Double.parseDouble(mSport.getPlayer_credits());
                        double nwcre = ocre + plcre;
                        txtTotalCr.setText(nwcre + "");


                        for (int i = 0; i < BATID.size(); i++) {
                            Players player = BATID.get(i);
                            if (mSport.getPlayer_id().equalsIgnoreCase(player.getPID())) {
                                BATID.remove(i);
                                break;
                            } else {
                                System.out.println("Else Called");
                            }
                        }
                        setChangeBat(mSport.getSmallTitlel(), "remove");
                        // Resetting isadded to VISIBLE makes the next card tap take the add branch
                        // again.
                        mSport.setIsadded(View.VISIBLE);
                        mSport.setIsremove(View.GONE);
                        mSport.setColor("#FFFFFFFF");
                        notifyDataSetChanged();
                    }catch(Exception e){}
                    }


            });
        }

        /**
         * No per-row state needs releasing when the holder is cleared.
         */
        @Override
        protected void clear() {

        }
    }
}
