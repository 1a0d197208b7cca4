/*
 * Lists players of one role as selectable cards in a RecyclerView, and adds or removes each player
 * from a squad held in static fields of Edit_Team. When the list is null or empty, a single
 * placeholder row is shown instead. Binding copies each Game's text, colour and visibility flags
 * onto a card. Each add, remove or card click checks Edit_Team's squad lists and credit text,
 * updates them, flips the Game's flags and colour, then calls notifyDataSetChanged so every row
 * rebinds from the changed Game objects. The Filter does not drop rows; it reorders the same list
 * in place by credits, points or selection percentage, using a "key-direction" string.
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

import com.example.cricketgame.Edit_Team;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.Players;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PlayerAdapter_AR_Edit extends RecyclerView.Adapter<BaseViewHolder> implements Filterable {

    private static final String TAG = "SportAdapter";
    /**
     * EMPTY is returned only when the list is null or empty, and then the adapter shows exactly
     * one placeholder row.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    /**
     * The constructor keeps the caller's list reference, so sorting here and flag changes on its
     * Game objects act on that same list.
     */
    private ArrayList<Game> mSportList;
    private Callback mCallback;
    Context mcontext;

    /**
     * The context is kept for loading drawables during bind and for showing the low-credit toast.
     */
    public PlayerAdapter_AR_Edit(ArrayList<Game> sportList,Context context) {
        mSportList = sportList;
        mcontext=context;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // The normal holder reads mSportList at this position, so position must lie within the
        // list when it is non-empty.
        holder.onBind(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType comes from getItemViewType; the default branch gives the placeholder layout
        // for EMPTY and for any unrecognised value.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.create_game_adapter, parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_empty, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so either all rows are normal or the single row is
        // the placeholder.
        if (mSportList != null && mSportList.size() > 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        // Returning 1 for a null or empty list makes room for the placeholder row: 0 games give 1
        // empty row, while 5 games give 5 normal rows.
        if (mSportList != null && mSportList.size() > 0) {
            return mSportList.size();
        } else {
            return 1;
        }
    }

    /**
     * mSportList must be non-null here, because unlike the count and type methods this one does
     * not check it.
     */
    public void addItems(ArrayList<Game> oList) {
        mSportList.addAll(oList);
        notifyDataSetChanged();
    }
    /**
     * The same Filter instance is returned on every getFilter call, so all sort requests share it.
     */
    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<Game> filteredList = new ArrayList<>();
            // String.valueOf turns a null constraint into the text "null", which matches no key,
            // so nothing is sorted.
            String s=String.valueOf(constraint);
            // For example, "cr-desc" splits into ["cr","desc"]. A matching key with no dash yields
            // a one-element array, and reading sort[1] then throws ArrayIndexOutOfBoundsException.
            // A direction other than asc or desc leaves the order unchanged.
            String[] sort=s.split("-");

            if (sort[0].equalsIgnoreCase("cr")) {
                if (sort[1].equalsIgnoreCase("asc")){
                    // Credits are stored as strings and parsed on every comparison, so "8.5" sorts
                    // before "10" numerically rather than as text. Any value that is not a number
                    // throws NumberFormatException and aborts the sort.
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game t1, Game t2) {
                            if(Double.parseDouble(t1.getPlayer_credits()) < Double.parseDouble(t2.getPlayer_credits())){
                                return -1;
                            }else if(Double.parseDouble(t1.getPlayer_credits()) > Double.parseDouble(t2.getPlayer_credits())){
                                return 1;
                            }else return 0;
                        }
                    });
                }else if (sort[1].equalsIgnoreCase("desc")){
                    // The signs are swapped relative to the ascending comparator, so larger
                    // credits come first.
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game t1, Game t2) {
                            if(Double.parseDouble(t1.getPlayer_credits())> Double.parseDouble(t2.getPlayer_credits())){
                                return -1;
                            }else if(Double.parseDouble(t1.getPlayer_credits())< Double.parseDouble(t2.getPlayer_credits())){
                                return 1;
                            }else return 0;
                        }
                    });
                }

            }else if (sort[0].equalsIgnoreCase("p")) {
                if (sort[1].equalsIgnoreCase("asc")){
                    // Points are parsed the same way as credits, giving numeric rather than text
                    // order.
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game t1, Game t2) {
                            if(Double.parseDouble(t1.getPlayer_points()) < Double.parseDouble(t2.getPlayer_points())){
                                return -1;
                            }else if(Double.parseDouble(t1.getPlayer_points()) > Double.parseDouble(t2.getPlayer_points())){
                                return 1;
                            }else return 0;
                        }
                    });
                }else if (sort[1].equalsIgnoreCase("desc")){
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game t1, Game t2) {
                            if(Double.parseDouble(t1.getPlayer_points())> Double.parseDouble(t2.getPlayer_points())){
                                return -1;
                            }else if(Double.parseDouble(t1.getPlayer_points())< Double.parseDouble(t2.getPlayer_points())){
                                return 1;
                            }else return 0;
                        }
                    });
                }

            }else if (sort[0].equalsIgnoreCase("s")) {
                if (sort[1].equalsIgnoreCase("asc")){
                    // This orders by the selection percentage that onBind shows as "Sel By x%".
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game t1, Game t2) {
                            if(Double.parseDouble(t1.getSelByPoint()) < Double.parseDouble(t2.getSelByPoint())){
                                return -1;
                            }else if(Double.parseDouble(t1.getSelByPoint()) > Double.parseDouble(t2.getSelByPoint())){
                                return 1;
                            }else return 0;
                        }
                    });
                }else if (sort[1].equalsIgnoreCase("desc")){
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game t1, Game t2) {
                            if(Double.parseDouble(t1.getSelByPoint())> Double.parseDouble(t2.getSelByPoint())){
                                return -1;
                            }else if(Double.parseDouble(t1.getSelByPoint())< Double.parseDouble(t2.getSelByPoint())){
                                return 1;
                            }else return 0;
                        }
                    });
                }

            }

            // results.values is always the empty filteredList, so the new order reaches the screen
            // only because mSportList itself was reordered.
            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The filter results are ignored; rebinding all rows shows the reordered mSportList.
            PlayerAdapter_AR_Edit.this.notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }
    public interface Callback {
        void onEmptyViewRetryClick();
    }

    public class ViewHolder extends BaseViewHolder {

        /**
         * These views are looked up once per holder in the constructor and reused on each bind.
         */
        TextView tnm,pnm,points,cr,selby,anounce;
        ImageView img1,btadd,btremove;
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);

            tnm = itemView.findViewById(R.id.PL_tnm);
            pnm =itemView.findViewById(R.id.PL_nm);
            points =itemView.findViewById(R.id.PL_point);
            cr =itemView.findViewById(R.id.PL_cr);
            img1 =itemView.findViewById(R.id.PL_img);
            btadd =itemView.findViewById(R.id.PL_add);
            btremove=itemView.findViewById(R.id.PL_remove);
            selby=itemView.findViewById(R.id.PL_selby);
            anounce=itemView.findViewById(R.id.PL_anc);
            cardView=itemView.findViewById(R.id.carviewwk);
        }

        /**
         * Nothing needs resetting, because each bind overwrites every view value and all three
         * click listeners.
         */
        @Override
        protected void clear() {

        }

        /**
         * Visibility values stored on Game use Android's View constants. So getIsadded() !=
         * View.VISIBLE means the add button is hidden and the player is already picked.
         */
        public void onBind(int position) {
            super.onBind(position);
            // The Game is captured as final, so the listeners set below act on this row's item as
            // of this bind. A recycled holder gets new listeners on its next bind.
            final Game mSport = mSportList.get(position);
            // The colour string lives on the Game: the handlers store "#FFFFFFFF" (ARGB) or
            // "#FAF7D4" (RGB), and Color.parseColor accepts both forms. An invalid string throws
            // IllegalArgumentException during bind.
            cardView.setCardBackgroundColor(Color.parseColor(mSport.getColor()));
            tnm.setText(mSport.getSmallTitlel());
            tnm.setTextColor(mSport.getTeamTextColor());
            tnm.setBackgroundResource(mSport.getTeamBack());
            pnm.setText(mSport.getPlayerNm());
            points.setText(mSport.getPlayer_points());
            cr.setText(mSport.getPlayer_credits());
            // Picasso loads the image asynchronously into img1, so the card appears before the
            // image does.
            Picasso.get().load(mSport.getPlayer_img()).into(img1);
            selby.setText("Sel By "+mSport.getSelByPoint()+"%");

            anounce.setText(mSport.getAnnounceTitle());
            anounce.setVisibility(mSport.getAnnounce());
            Drawable myDrawable = mcontext.getResources().getDrawable(mSport.getLeftDrawable());
            // setCompoundDrawables draws a drawable only within the bounds already set on it, so a
            // fixed 25-by-25 pixel box is set first.
            myDrawable.setBounds(0,0,25,25);
            anounce.setCompoundDrawables(myDrawable,null,null,null);
            // The visibility ints are taken straight from the Game, which the click handlers flip
            // between VISIBLE and GONE.
            btremove.setVisibility(mSport.getIsremove());
            btadd.setVisibility(mSport.getIsadded());
            System.out.println("***********colrs1********"+mSport.getColor()+"*****"+mSport.getPlayerNm());

            // A card tap acts as a toggle. It runs the same steps as btremove for a picked row and
            // the same checks as btadd for an unpicked row.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mSport.getIsadded()!=View.VISIBLE) {
                        try{


                            double totalcrit;
                            double playercr;
                            // The credit total round-trips through text. For example, "90.5" plus
                            // 9.5 is written back as "100.0" and parsed again on the next click.
                            totalcrit = Double.parseDouble(Edit_Team.txtTotalCr.getText().toString());
                            playercr = Double.parseDouble(mSport.getPlayer_credits());

                            double Totcr = totalcrit + playercr;
                            Edit_Team.txtTotalCr.setText("" + Totcr);

                            // This removes the first squad entry whose id matches, ignoring case;
                            // the break stops the scan before removal shifts the indices. If
                            // nothing matches, ARID is unchanged, but the credits are still
                            // returned and setChangeAR is still told "remove".
                            for (int k=0;k<Edit_Team.ARID.size();k++){
                                Players playerss=Edit_Team.ARID.get(k);
                                if(mSport.getPlayer_id().equalsIgnoreCase(playerss.getPID())){
                                    Edit_Team.ARID.remove(k);
                                    break;
                                }else {
                                    System.out.println("Else Called");
                                }
                            }
                            Edit_Team.setChangeAR(mSport.getSmallTitlel(),"remove");
                            // Shows the add button and hides the remove button again for this row.
                            // The white colour marks it as unpicked.
                            mSport.setIsadded(View.VISIBLE);
                            mSport.setIsremove(View.GONE);
                            mSport.setColor("#FFFFFFFF");

                            // Rebinding every row applies the new flags and colour. If either
                            // parse above throws, the empty catch is reached before any state
                            // changes, so the row stays picked.
                            notifyDataSetChanged();

                        }catch(Exception a){

                        }

                    }else {
                        try{

                            // Both values are parsed before any check, so non-numeric text sends
                            // the click to the empty catch and nothing changes.
                            double totalcr = Double.parseDouble(Edit_Team.txtTotalCr.getText().toString());
                            double playercr=Double.parseDouble(mSport.getPlayer_credits());

                            // The checks run in order; the first one that matches shows its
                            // message and nothing is added. A total of 11 across the four lists
                            // means the squad is full.
                            if ((Edit_Team.WKID.size()+Edit_Team.ARID.size()+Edit_Team.BOWLID.size()+Edit_Team.BATID.size())==11){
                                Snackbar.make(Edit_Team.t1, "11 player selected,tap continue.", Snackbar.LENGTH_LONG).show();
                            }else if(Edit_Team.team1count==7&&Edit_Team.team1.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())){
                                Snackbar.make(Edit_Team.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                            }else if(Edit_Team.team2count==7&&Edit_Team.team2.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())){
                                Snackbar.make(Edit_Team.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                            }else if(Edit_Team.ARID.size()==4){
                                Snackbar.make(Edit_Team.t1, "You Can Select Only 4 All-Rounders", Snackbar.LENGTH_LONG).show();
                            } else if (Edit_Team.ARID.size()>0&&(Edit_Team.team1count+Edit_Team.team2count)>6&&Edit_Team.BATID.size()<=2) {
                                Snackbar.make(Edit_Team.t1, "You must select at least 3 Batsmen.", Snackbar.LENGTH_LONG).show();
                            }else if (Edit_Team.ARID.size()>0&&(Edit_Team.team1count+Edit_Team.team2count)>6&&Edit_Team.BATID.size()>=3&&Edit_Team.WKID.size()<=0) {
                                Snackbar.make(Edit_Team.t1, "You must select at least 1 Wicket-Keepers.", Snackbar.LENGTH_LONG).show();
                            }else if ((Edit_Team.ARID.size()>0&&(Edit_Team.team1count+Edit_Team.team2count)>6&&Edit_Team.BATID.size()>=3&&Edit_Team.WKID.size()>0&&Edit_Team.BOWLID.size()<=2)) {
                                Snackbar.make(Edit_Team.t1, "You must select at least 3 Bowlers.", Snackbar.LENGTH_LONG).show();
                            }else if(totalcr>=playercr){
                                double totlcr=totalcr-playercr;

                                Edit_Team.txtTotalCr.setText(""+totlcr);

                                // This initial value is always replaced by one of the branches
                                // below.
                                int icn=mSport.getLeftDrawable();

                                // A visible announcement keeps the player's own icon.
                                // Otherwise the white icon is used.
                                if (mSport.getAnnounce()==View.VISIBLE){
                                    icn=mSport.getLeftDrawable();
                                }else{
                                    icn=R.drawable.ic_fiber_white;
                                }

                                // The squad entry copies the row's id, name, image, credits and
                                // team title, is tagged "AR", and carries the icon chosen above.
                                Players players=new Players(mSport.getPlayer_id(),mSport.getPlayerNm(),
                                        mSport.getPlayer_img(),"AR",mSport.getPlayer_credits(),mSport.getSmallTitlel(),
                                        icn,"",View.GONE);

                                // ARID grows before setChangeAR is called with "add", so Edit_Team
                                // sees the larger list during that call.
                                Edit_Team.ARID.add(players);

                                Edit_Team.setChangeAR(mSport.getSmallTitlel(),"add");

                                // This reverses the remove path: the add button is hidden, the
                                // remove button is shown, and the pale colour marks the row as
                                // picked once the rows rebind.
                                mSport.setIsadded(View.GONE);
                                mSport.setIsremove(View.VISIBLE);
                                mSport.setColor("#FAF7D4");

                                notifyDataSetChanged();

                            }
                            else{
                                Toast.makeText(mcontext, "Less Credit..", Toast.LENGTH_SHORT).show();
                            }

                        }catch(Exception a){

                        }

                    }
                }
            });




            // The add button repeats the card tap's unpicked-branch checks, in the same order, and
            // makes the same updates.
            btadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Parsing both values first means non-numeric credit text reaches the
                        // empty catch and no squad change happens.
                        double totalcr = Double.parseDouble(Edit_Team.txtTotalCr.getText().toString());
                        double playercr=Double.parseDouble(mSport.getPlayer_credits());

                        // As with the card tap, the first failing rule shows its message and stops
                        // the add.
                        if ((Edit_Team.WKID.size()+Edit_Team.ARID.size()+Edit_Team.BOWLID.size()+Edit_Team.BATID.size())==11){
                            Snackbar.make(Edit_Team.t1, "11 player selected,tap continue.", Snackbar.LENGTH_LONG).show();
                        }else if(Edit_Team.team1count==7&&Edit_Team.team1.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())){
                            Snackbar.make(Edit_Team.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                        }else if(Edit_Team.team2count==7&&Edit_Team.team2.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())){
                            Snackbar.make(Edit_Team.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                        }else if(Edit_Team.ARID.size()==4){
                            Snackbar.make(Edit_Team.t1, "You Can Select Only 4 All-Rounders", Snackbar.LENGTH_LONG).show();
                        } else if (Edit_Team.ARID.size()>0&&(Edit_Team.team1count+Edit_Team.team2count)>6&&Edit_Team.BATID.size()<=2) {
                            Snackbar.make(Edit_Team.t1, "You must select at least 3 Batsmen.", Snackbar.LENGTH_LONG).show();
                        }else if (Edit_Team.ARID.size()>0&&(Edit_Team.team1count+Edit_Team.team2count)>6&&Edit_Team.BATID.size()>=3&&Edit_Team.WKID.size()<=0) {
                            Snackbar.make(Edit_Team.t1, "You must select at least 1 Wicket-Keepers.", Snackbar.LENGTH_LONG).show();
                        }else if ((Edit_Team.ARID.size()>0&&(Edit_Team.team1count+Edit_Team.team2count)>6&&Edit_Team.BATID.size()>=3&&Edit_Team.WKID.size()>0&&Edit_Team.BOWLID.size()<=2)) {
                            Snackbar.make(Edit_Team.t1, "You must select at least 3 Bowlers.", Snackbar.LENGTH_LONG).show();
                        }else if(totalcr>=playercr){
                            // The remaining credit is written back as text for the next parse, for
                            // example 100 minus 9.5 writes "90.5".
                            double totlcr=totalcr-playercr;

                            Edit_Team.txtTotalCr.setText(""+totlcr);

                            int icn=mSport.getLeftDrawable();

                            // The player's own icon is kept only while the announcement is
                            // visible; otherwise the white icon is stored in the new entry.
                            if (mSport.getAnnounce()==View.VISIBLE){
                                icn=mSport.getLeftDrawable();
                            }else{
                                icn=R.drawable.ic_fiber_white;
                            }

                            Players players=new Players(mSport.getPlayer_id(),mSport.getPlayerNm(),
                                    mSport.getPlayer_img(),"AR",mSport.getPlayer_credits(),mSport.getSmallTitlel(),
                                    icn,"",View.GONE);

                            // The new entry is appended, and setChangeAR below is told "add" for
                            // this row's team title.
                            Edit_Team.ARID.add(players);

                            Edit_Team.setChangeAR(mSport.getSmallTitlel(),"add");

                            // These flags and the colour show as picked after the rebind on the
                            // next line.
                            mSport.setIsadded(View.GONE);
                            mSport.setIsremove(View.VISIBLE);
                            mSport.setColor("#FAF7D4");

                            notifyDataSetChanged();

                        }
                        else{
                            Toast.makeText(mcontext, "Less Credit..", Toast.LENGTH_SHORT).show();
                        }

                    }catch (Exception a){

                    }


                }
            });

            // The remove button repeats the card tap's picked-branch steps: it returns the
            // credits, drops the squad entry and marks the row unpicked.
            btremove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try{

                        double totalcrit;
                        double playercr;
                        // The parse happens before any change, so a failure leaves both the credit
                        // text and ARID untouched.
                        totalcrit = Double.parseDouble(Edit_Team.txtTotalCr.getText().toString());
                        playercr = Double.parseDouble(mSport.getPlayer_credits());

                        double Totcr = totalcrit + playercr;
                        Edit_Team.txtTotalCr.setText("" + Totcr);

                        // This is a linear scan by id, ignoring case. The break matters because
                        // removing at k shifts later entries down.
                        for (int k=0;k<Edit_Team.ARID.size();k++){
                            Players playerss=Edit_Team.ARID.get(k);
                            if(mSport.getPlayer_id().equalsIgnoreCase(playerss.getPID())){
                                Edit_Team.ARID.remove(k);
                                break;
                            }else {
                                System.out.println("Else Called");
                            }
                        }
                        // The credits have already been added back by this point, whether or not a
                        // matching entry was found.
                        Edit_Team.setChangeAR(mSport.getSmallTitlel(),"remove");

                        mSport.setIsadded(View.VISIBLE);
                        mSport.setIsremove(View.GONE);
                        // White restores the unpicked look, and the rebind below shows the add
                        // button again.
                        mSport.setColor("#FFFFFFFF");

                        notifyDataSetChanged();

                    }catch(Exception a){

                    }
                    
                }
            });

        }
    }

    /**
     * The placeholder row inflates game_adapter_empty, binds no views, and has nothing to clear.
     */
    public class EmptyViewHolder extends BaseViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
        protected void clear() {
        }

    }
}
