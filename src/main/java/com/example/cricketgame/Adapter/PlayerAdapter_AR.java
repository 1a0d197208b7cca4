/*
 * Shows all-rounder candidates as cards in a RecyclerView and lets the user add them to or remove
 * them from a team being built on the CreateTeam_AfterLogin screen. Binding reads each Game row.
 * Tapping the card toggles selection, while the add and remove buttons each go one way only.
 * Selection state lives in static fields of CreateTeam_AfterLogin: the remaining-credit text, the
 * four role lists, the two team counters and the team labels. Each change updates the credit text
 * and ARID, calls setChangeAR, then flips the row's visibility flags and color and redraws every
 * row. The Filter sorts the same backing list in place by credits, points or selection percentage
 * and then redraws.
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
 * Shows one card per Game, or a single placeholder row when the list is null or empty. It
 * implements Filterable so that a sort request can reorder the rows.
 */
public class PlayerAdapter_AR extends RecyclerView.Adapter<BaseViewHolder> implements Filterable {

    private static final String TAG = "SportAdapter";

    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder; VIEW_TYPE_EMPTY
     * selects the placeholder layout.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    /**
     * Backing list shared by binding, addItems and the sort filter. The constructor stores the
     * caller's reference, so the in-place sort below also reorders the list the caller passed in.
     */
    private ArrayList<Game> mSportList;
    /**
     * Used to resolve drawable resources and to show the low-credit Toast.
     */
    Context mcontext;
    private Callback mCallback;
    /**
     * Takes the list as given, with no copy and no null check; getItemCount and getItemViewType
     * treat a null list as empty.
     */
    public PlayerAdapter_AR(ArrayList<Game> sportList, Context context) {
        mSportList = sportList;
        mcontext = context;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Delegates to the holder, so one call serves both holder types; the placeholder relies on
     * BaseViewHolder's own onBind.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType. Any value other than VIEW_TYPE_NORMAL falls through
        // to the empty layout.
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
        // The type depends on the whole list, not on position. With a null or empty list the
        // single row from getItemCount is the placeholder; otherwise every row is a normal card.
        if (mSportList != null && mSportList.size() > 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        // Reports 1 for an empty list so that the placeholder row exists. For example, 0 games
        // gives 1 row and 5 games gives 5 rows.
        if (mSportList != null && mSportList.size() > 0) {
            return mSportList.size();
        } else {
            return 1;
        }
    }

    /**
     * Appends to the existing list, so it needs the adapter to have been built with a non-null
     * list. It then rebinds every row.
     */
    public void addItems(ArrayList<Game> sportList) {
        mSportList.addAll(sportList);
        notifyDataSetChanged();
    }

    /**
     * Placeholder holder for game_adapter_empty; it has no views of its own to reset in clear.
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
     * Holder for one create_game_adapter card. Its click handlers change both the shared team
     * state and this row's Game.
     */
    public class ViewHolder extends BaseViewHolder {

        /**
         * Team short title, player name, points, credits, selection percentage and announcement
         * tag.
         */
        TextView tnm,pnm,points,cr,selby,anounce;
        ImageView img1,btadd,btremove;
        CardView cardView;


        public ViewHolder(View itemView) {
            super(itemView);

            tnm=itemView.findViewById(R.id.PL_tnm);
            pnm=itemView.findViewById(R.id.PL_nm);
            points=itemView.findViewById(R.id.PL_point);
            cr=itemView.findViewById(R.id.PL_cr);
            img1=itemView.findViewById(R.id.PL_img);
            btadd=itemView.findViewById(R.id.PL_add);
            btremove=itemView.findViewById(R.id.PL_remove);
            selby=itemView.findViewById(R.id.PL_selby);
            anounce=itemView.findViewById(R.id.PL_anc);
            cardView=itemView.findViewById(R.id.carviewwk);
        }

        @Override
        protected void clear() {

        }

        /**
         * Rebinds every view from the Game at this position. Holders are recycled, so each
         * visibility, color and listener is set again on every bind rather than only once.
         */
        public void onBind(int position) {
            super.onBind(position);
            // Declared final so that the three listeners below capture this row's Game; they
            // mutate this object directly.
            final Game mSport = mSportList.get(position);

            tnm.setText(mSport.getSmallTitlel());
            pnm.setText(mSport.getPlayerNm());
            // getTeamTextColor is used as a color int and getTeamBack as a drawable resource id.
            tnm.setTextColor(mSport.getTeamTextColor());
            tnm.setBackgroundResource(mSport.getTeamBack());
            points.setText(mSport.getPlayer_points());
            cr.setText(mSport.getPlayer_credits());
            // Picasso loads the player image asynchronously into img1.
            Picasso.get().load(mSport.getPlayer_img()).into(img1);
            // For example, a getSelByPoint value of "23.5" shows as "Sel By 23.5%".
            selby.setText("Sel By "+mSport.getSelByPoint()+"%");
            anounce.setText(mSport.getAnnounceTitle());
            // getAnnounce, getIsremove and getIsadded hold View visibility constants. A selected
            // row has isadded GONE and isremove VISIBLE, and an unselected row has the reverse.
            anounce.setVisibility(mSport.getAnnounce());

            // setCompoundDrawables draws using the drawable's current bounds. Without setBounds
            // the icon would have empty bounds, so it is sized to 25 by 25 pixels here.
            Drawable img = mcontext.getResources().getDrawable(mSport.getLeftDrawable());
            img.setBounds(0, 0, 25, 25);
            anounce.setCompoundDrawables(img, null, null, null);

            btremove.setVisibility(mSport.getIsremove());
            btadd.setVisibility(mSport.getIsadded());

            // getColor must be a string that Color.parseColor accepts, such as the "#FFFFFFFF" and
            // "#FAF7D4" values that the click handlers store; anything else throws
            // IllegalArgumentException during bind.
            cardView.setCardBackgroundColor(Color.parseColor(mSport.getColor()));
            // A card tap toggles selection: it deselects when the add button is hidden and runs
            // the full add checks otherwise.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // a visible add button means the player is not selected yet
                    int chk = mSport.getIsadded();
                    try {
                        // This branch deselects the player and does the same steps as the btremove
                        // handler.
                        if (chk != View.VISIBLE) {
                            // The credit text must parse as a double. A parse failure throws
                            // before anything is written, and the catch block below absorbs it, so
                            // nothing changes.
                            double txtcr = Double.parseDouble(CreateTeam_AfterLogin.txtTotalCr.getText().toString());
                            double txtplayerCr = Double.parseDouble(mSport.getPlayer_credits());
                            // Refunds the player's credits. For example, 12.5 remaining plus 9.0
                            // gives "21.5"; the text uses Java's double formatting, so 100 becomes
                            // "100.0".
                            double c = txtcr + txtplayerCr;
                            CreateTeam_AfterLogin.txtTotalCr.setText(c + "");
                            // Removes only the first ARID entry whose PID equals this player's id
                            // ignoring case. If no entry matches, ARID is left as it is.
                            for (int i = 0; i < CreateTeam_AfterLogin.ARID.size(); i++) {
                                Players model = CreateTeam_AfterLogin.ARID.get(i);
                                if ((mSport.getPlayer_id().equalsIgnoreCase(model.getPID()))) {
                                    CreateTeam_AfterLogin.ARID.remove(i);
                                    break;
                                } else {
                                    System.out.println("Else Called");
                                }
                            }

                            // Tells the screen that this player's team lost one selection.
                            CreateTeam_AfterLogin.setChangeAR(mSport.getSmallTitlel(), "remove");


                            // Restores the unselected state: add button shown, remove button
                            // hidden, white card. notifyDataSetChanged rebinds all rows so the new
                            // flags become visible.
                            mSport.setIsadded(View.VISIBLE);
                            mSport.setIsremove(View.GONE);
                            mSport.setColor("#FFFFFFFF");
                            notifyDataSetChanged();
                        } else {
                            // Select branch. The checks below run in order, and the first one that
                            // fails shows its message and stops the add.
                            double txtcr = Double.parseDouble(CreateTeam_AfterLogin.txtTotalCr.getText().toString());
                            double txtplayerCr = Double.parseDouble(mSport.getPlayer_credits());

                            // Totals picks across all four role lists. At 11 no further player may
                            // be added from any role.
                            int count = CreateTeam_AfterLogin.WKID.size() + CreateTeam_AfterLogin.ARID.size() + CreateTeam_AfterLogin.BOWLID.size() + CreateTeam_AfterLogin.BATID.size();
                            if (count == 11) {
                                Snackbar.make(CreateTeam_AfterLogin.t1, "11 player selected,tap continue.", Snackbar.LENGTH_LONG).show();
                            } else if ((CreateTeam_AfterLogin.team1count == 7) && CreateTeam_AfterLogin.team1.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())) {
                                Snackbar.make(CreateTeam_AfterLogin.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                            } else if ((CreateTeam_AfterLogin.team2count == 7) && CreateTeam_AfterLogin.team2.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())) {
                                Snackbar.make(CreateTeam_AfterLogin.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                            }else if (CreateTeam_AfterLogin.ARID.size()==4) {
                                Snackbar.make(CreateTeam_AfterLogin.t1, "You Can Select Only 4 All-Rounders", Snackbar.LENGTH_LONG).show();
                            }else if (CreateTeam_AfterLogin.ARID.size()>0 && (CreateTeam_AfterLogin.team1count + CreateTeam_AfterLogin.team2count) > 6 && CreateTeam_AfterLogin.BATID.size() <= 2) {
                                Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 3 Batsmen.", Snackbar.LENGTH_LONG).show();
                            } else if (CreateTeam_AfterLogin.ARID.size()>0 && (CreateTeam_AfterLogin.team1count + CreateTeam_AfterLogin.team2count) > 6 && CreateTeam_AfterLogin.BATID.size() >= 3 && CreateTeam_AfterLogin.WKID.size() <= 0) {
                                Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 1 Wicket-Keepers.", Snackbar.LENGTH_LONG).show();
                            } else if (CreateTeam_AfterLogin.ARID.size()>0 && (CreateTeam_AfterLogin.team1count + CreateTeam_AfterLogin.team2count) > 6 && CreateTeam_AfterLogin.BATID.size() >= 3 && CreateTeam_AfterLogin.WKID.size() > 0 && CreateTeam_AfterLogin.BOWLID.size() <= 2) {
                                Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 3 Bowlers.", Snackbar.LENGTH_LONG).show();
                            }  else if (txtcr >= txtplayerCr) {
                                // Deducts the price. For example, 20.0 minus 8.5 gives "11.5".
                                double c = txtcr - txtplayerCr;
                                CreateTeam_AfterLogin.txtTotalCr.setText(c + "");
                                int drawable= 0;

                                // An announced player, meaning the tag is visible, keeps the
                                // row's own left drawable in the selection. Any other player gets
                                // ic_fiber_white.
                                if(mSport.getAnnounce()==View.VISIBLE){
                                    drawable=mSport.getLeftDrawable();
                                }else {
                                    drawable=R.drawable.ic_fiber_white;
                                }
                                // Records the pick with role "AR", its credit string, team title
                                // and chosen drawable. Removal later finds this entry by player
                                // id.
                                CreateTeam_AfterLogin.ARID.add(new Players(mSport.getPlayer_id(), mSport.getPlayerNm(), mSport.getPlayer_img(),"AR",mSport.getPlayer_credits(),mSport.getSmallTitlel(),drawable,"",View.VISIBLE));
                                // Tells the screen that this player's team gained one selection.
                                CreateTeam_AfterLogin.setChangeAR(mSport.getSmallTitlel(), "add");


                                // Marks the row as selected: add button hidden, remove button
                                // shown, and the selected card color. All rows are then rebound.
                                mSport.setIsadded(View.GONE);
                                mSport.setIsremove(View.VISIBLE);
                                mSport.setColor("#FAF7D4");
                                notifyDataSetChanged();
                            }else {
                                Toast.makeText(mcontext, "Less Credit..", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });

            // The add button is visible only on unselected rows, so this handler skips the state
            // check and runs the same ordered checks as the card tap's select branch.
            btadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Both values must parse as doubles. A failure lands in the catch block
                        // before any state is written.
                        double txtcr = Double.parseDouble(CreateTeam_AfterLogin.txtTotalCr.getText().toString());
                        double txtplayerCr = Double.parseDouble(mSport.getPlayer_credits());

                        int count = CreateTeam_AfterLogin.WKID.size() + CreateTeam_AfterLogin.ARID.size() + CreateTeam_AfterLogin.BOWLID.size() + CreateTeam_AfterLogin.BATID.size();
                        // Same check order as the card tap, so the same message appears whichever
                        // control is used.
                        if (count == 11) {
                            Snackbar.make(CreateTeam_AfterLogin.t1, "11 player selected,tap continue.", Snackbar.LENGTH_LONG).show();
                        } else if ((CreateTeam_AfterLogin.team1count == 7) && CreateTeam_AfterLogin.team1.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())) {
                            Snackbar.make(CreateTeam_AfterLogin.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                        } else if ((CreateTeam_AfterLogin.team2count == 7) && CreateTeam_AfterLogin.team2.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())) {
                            Snackbar.make(CreateTeam_AfterLogin.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                        }else if (CreateTeam_AfterLogin.ARID.size()==4) {
                            Snackbar.make(CreateTeam_AfterLogin.t1, "You Can Select Only 4 All-Rounders", Snackbar.LENGTH_LONG).show();
                        }   else if (CreateTeam_AfterLogin.ARID.size()>0 && (CreateTeam_AfterLogin.team1count + CreateTeam_AfterLogin.team2count) > 6 && CreateTeam_AfterLogin.BATID.size() <= 2) {
                            Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 3 Batsmen.", Snackbar.LENGTH_LONG).show();
                        } else if (CreateTeam_AfterLogin.ARID.size()>0 && (CreateTeam_AfterLogin.team1count + CreateTeam_AfterLogin.team2count) > 6 && CreateTeam_AfterLogin.BATID.size() >= 3 && CreateTeam_AfterLogin.WKID.size() <= 0) {
                            Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 1 Wicket-Keepers.", Snackbar.LENGTH_LONG).show();
                        } else if (CreateTeam_AfterLogin.ARID.size()>0 && (CreateTeam_AfterLogin.team1count + CreateTeam_AfterLogin.team2count) > 6 && CreateTeam_AfterLogin.BATID.size() >= 3 && CreateTeam_AfterLogin.WKID.size() > 0 && CreateTeam_AfterLogin.BOWLID.size() <= 2) {
                            Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 3 Bowlers.", Snackbar.LENGTH_LONG).show();
                        } else if (txtcr >= txtplayerCr) {
                            double c = txtcr - txtplayerCr;
                            CreateTeam_AfterLogin.txtTotalCr.setText(c + "");
                            int drawable= 0;
                            // Same drawable choice as in the card tap's select branch.
                            if(mSport.getAnnounce()==View.VISIBLE){
                                drawable=mSport.getLeftDrawable();
                            }else {
                                drawable=R.drawable.ic_fiber_white;
                            }

                            CreateTeam_AfterLogin.ARID.add(new Players(mSport.getPlayer_id(), mSport.getPlayerNm(), mSport.getPlayer_img(),"AR",mSport.getPlayer_credits(),mSport.getSmallTitlel(),drawable,"",View.VISIBLE));

                            CreateTeam_AfterLogin.setChangeAR(mSport.getSmallTitlel(), "add");

                            // Same selected-state flags and color as the card tap, followed by a
                            // full rebind.
                            mSport.setIsadded(View.GONE);
                            mSport.setIsremove(View.VISIBLE);
                            mSport.setColor("#FAF7D4");
                            notifyDataSetChanged();
                        }else {
                            Toast.makeText(mcontext, "Less Credit..", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }
            });

            // The remove button is visible only on selected rows. It refunds the credits, drops
            // the ARID entry and restores the unselected look, exactly as the card tap's deselect
            // branch does.
            btremove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        double txtcr = Double.parseDouble(CreateTeam_AfterLogin.txtTotalCr.getText().toString());
                        double txtplayerCr = Double.parseDouble(mSport.getPlayer_credits());
                        double c = txtcr + txtplayerCr;
                        CreateTeam_AfterLogin.txtTotalCr.setText(c + "");
                        // Matches by player id ignoring case and removes at most one entry.
                        for (int i = 0; i < CreateTeam_AfterLogin.ARID.size(); i++) {
                            Players model = CreateTeam_AfterLogin.ARID.get(i);
                            if ((mSport.getPlayer_id().equalsIgnoreCase(model.getPID()))) {
                                CreateTeam_AfterLogin.ARID.remove(i);
                                break;
                            } else {
                                System.out.println("Else Called");
                            }
                        }

                        CreateTeam_AfterLogin.setChangeAR(mSport.getSmallTitlel(), "remove");


                        mSport.setIsadded(View.VISIBLE);
                        mSport.setIsremove(View.GONE);
                        mSport.setColor("#FFFFFFFF");
                        notifyDataSetChanged();

                    } catch (Exception e) {
                    }
                }
            });

        }
    }

    /**
     * Single-method listener type; an instance is stored through setCallback.
     */
    public interface Callback {
        void onEmptyViewRetryClick();
    }

    /**
     * Always returns the one shared filter instance below.
     */
    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    // sorts the list in place; the constraint has the form "<key>-<asc|desc>"
    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The reordering happens on mSportList itself, and publishResults reads nothing from
            // results.
            ArrayList<Game> filteredList = new ArrayList<>();

            // Splits a constraint such as "cr-desc" into "cr" and "desc". Keys cr, p and s need
            // the direction part after the dash. Any other key, or a direction other than asc or
            // desc, leaves the order unchanged.
            String[] filterL=String.valueOf(constraint).split("-");
            // "cr" sorts by credits.
            if (filterL[0].equalsIgnoreCase("cr")) {
                if (filterL[1].equalsIgnoreCase("asc")) {
                    // Each comparison parses both credit strings as doubles, so "8.5" sorts before
                    // "9". A string that does not parse throws NumberFormatException. Equal values
                    // return 0, and Collections.sort is stable, so ties keep their previous
                    // relative order.
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            if ((Double.parseDouble(o1.getPlayer_credits()) < Double.parseDouble(o2.getPlayer_credits()))) {
                                return -1;
                            }
                            if ((Double.parseDouble(o1.getPlayer_credits()) > Double.parseDouble(o2.getPlayer_credits()))) {
                                return 1;
                            }
                            return 0;
                        }
                    });
                } else if (filterL[1].equalsIgnoreCase("desc")) {
                    // Descending order uses the same comparison with the results swapped, so
                    // higher credits come first.
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            if ((Double.parseDouble(o1.getPlayer_credits()) > Double.parseDouble(o2.getPlayer_credits()))) {
                                return -1;
                            }
                            if ((Double.parseDouble(o1.getPlayer_credits()) < Double.parseDouble(o2.getPlayer_credits()))) {
                                return 1;
                            }
                            return 0;
                        }
                    });
                }
            }else if(filterL[0].equalsIgnoreCase("p")){
                if (filterL[1].equalsIgnoreCase("asc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            if ((Double.parseDouble(o1.getPlayer_points()) < Double.parseDouble(o2.getPlayer_points()))) {
                                return -1;
                            }
                            if ((Double.parseDouble(o1.getPlayer_points()) > Double.parseDouble(o2.getPlayer_points()))) {
                                return 1;
                            }
                            return 0;
                        }
                    });
                } else if (filterL[1].equalsIgnoreCase("desc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            if ((Double.parseDouble(o1.getPlayer_points()) > Double.parseDouble(o2.getPlayer_points()))) {
                                return -1;
                            }
                            if ((Double.parseDouble(o1.getPlayer_points()) < Double.parseDouble(o2.getPlayer_points()))) {
                                return 1;
                            }
                            return 0;
                        }
                    });
                }
            }else if(filterL[0].equalsIgnoreCase("s")){
                if (filterL[1].equalsIgnoreCase("asc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            if ((Double.parseDouble(o1.getSelByPoint()) < Double.parseDouble(o2.getSelByPoint()))) {
                                return -1;
                            }
                            if ((Double.parseDouble(o1.getSelByPoint()) > Double.parseDouble(o2.getSelByPoint()))) {
                                return 1;
                            }
                            return 0;
                        }
                    });
                } else if (filterL[1].equalsIgnoreCase("desc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            if ((Double.parseDouble(o1.getSelByPoint()) > Double.parseDouble(o2.getSelByPoint()))) {
                                return -1;
                            }
                            if ((Double.parseDouble(o1.getSelByPoint()) < Double.parseDouble(o2.getSelByPoint()))) {
                                return 1;
                            }
                            return 0;
                        }
                    });
                }
            }

            // Wraps the list for the Filter framework, which passes it on to publishResults.
            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        // performFiltering runs on a background thread and publishResults on the UI thread, so the
        // redraw of the re-sorted list happens here.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            notifyDataSetChanged();
        }
    };


}
