/*
 * Shows the batsman candidates for team creation as a RecyclerView list and lets the user pick or
 * drop each one by tapping the card or its add/remove icons. The adapter reads and writes static
 * selection state on CreateTeam_AfterLogin: the BATID, WKID, ARID and BOWLID lists, the two team
 * counters and labels, and the remaining-credit text. Each pick or drop changes that shared state,
 * flips the row's flags on its Game object and then redraws every row. A Filter reorders the same
 * backing list by credits, points or selection percentage and then triggers a redraw.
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
 * Binds Game rows through BaseViewHolder subclasses and exposes sorting through Filterable.
 * Because sorting and selection both change the list and its Game objects in place, every change
 * must be followed by a notify call so the rows match.
 */
public class PlayerAdapter_Bat extends RecyclerView.Adapter<BaseViewHolder> implements Filterable {
    private static final String TAG = "SportAdapter";

    /**
     * Holds the very list passed to the constructor, with no copy, so sorting here also reorders
     * the caller's list and selection flags written onto Game objects are seen by anyone holding
     * them.
     */
    private ArrayList<Game> mSportList;

    /**
     * Used to load the announce drawable in onBind and to show the low-credit toast.
     */
    Context mcontext;

    public PlayerAdapter_Bat(ArrayList<Game> laplist, Context context) {
        mSportList = laplist;
        mcontext = context;
    }

    private Callback mCallback;
    /**
     * The empty type gets a placeholder layout, and the normal type gets the player card layout.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each holder binds itself, so the view type chosen in onCreateViewHolder decides whether
        // a Game is read at all.
        holder.onBind(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_NORMAL falls through to the empty layout.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new PlayerAdapter_Bat.ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.create_game_adapter, parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new PlayerAdapter_Bat.EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_empty, parent, false));

        }
    }

    @Override
    public int getItemViewType(int position) {

        // The decision depends on the whole list and not on the position, so either every row is a
        // player card or the single row is the empty view.
        if (mSportList != null && mSportList.size() > 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }


    @Override
    public int getItemCount() {
        // Reports one row for a null or empty list so the empty placeholder is drawn. With three
        // players it reports 3.
        if (mSportList != null && mSportList.size() > 0) {
            return mSportList.size();
        } else {
            return 1;
        }
    }


    public void addItems(ArrayList<Game> sportList) {

        // Appends to the shared backing list and then redraws everything. The list must already
        // exist, because the constructor stores whatever was passed in.
        mSportList.addAll(sportList);
        notifyDataSetChanged();
    }


    /**
     * onEmptyViewRetryClick is the only method this interface declares. A listener is stored
     * through setCallback.
     */
    public interface Callback {


        void onEmptyViewRetryClick();

    }


    /**
     * Binds one Game to a player card and wires three click paths that edit the shared team state.
     * The card path chooses add or remove from the row's current flag. The icon paths always add
     * or always remove.
     */
    public class ViewHolder extends BaseViewHolder {
        TextView pnm, points, cr, tnm, anounce, selby;
        ImageView img1, btadd, btremove;
        CardView cardView;

        public ViewHolder(View view) {
            super(view);
            tnm = (TextView) view.findViewById(R.id.PL_tnm);
            pnm = (TextView) view.findViewById(R.id.PL_nm);
            points = (TextView) view.findViewById(R.id.PL_point);
            cr = (TextView) view.findViewById(R.id.PL_cr);
            img1 = (ImageView) view.findViewById(R.id.PL_img);
            btadd = (ImageView) view.findViewById(R.id.PL_add);
            btremove = (ImageView) view.findViewById(R.id.PL_remove);
            selby = (TextView) view.findViewById(R.id.PL_selby);
            anounce = (TextView) view.findViewById(R.id.PL_anc);
            cardView = (CardView) view.findViewById(R.id.carviewwk);
        }

        @Override
        protected void clear() {

        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // The Game is captured at bind time, so the click handlers act on the object at this
            // position when the row was last bound.
            final Game mSport = mSportList.get(position);
            tnm.setText(mSport.getSmallTitlel());
            tnm.setTextColor(mSport.getTeamTextColor());
            tnm.setBackgroundResource(mSport.getTeamBack());
            pnm.setText(mSport.getPlayerNm());
            points.setText(mSport.getPlayer_points());
            cr.setText(mSport.getPlayer_credits());

            // Picasso loads the image asynchronously into img1 from the player image value.
            Picasso.get().load(mSport.getPlayer_img()).into(img1);
            selby.setText("Sel By " + mSport.getSelByPoint() + "%");
            anounce.setText(mSport.getAnnounceTitle());
            // The Game getters getAnnounce, getIsremove and getIsadded return View visibility
            // constants, which are passed straight to setVisibility.
            anounce.setVisibility(mSport.getAnnounce());
            Drawable Leftsq = mcontext.getResources().getDrawable(mSport.getLeftDrawable());
            // setCompoundDrawables uses the drawable's own bounds, so without this 25x25 bound the
            // icon would not be drawn.
            Leftsq.setBounds(0, 0, 25, 25);
            anounce.setCompoundDrawables(Leftsq, null, null, null);
            btremove.setVisibility(mSport.getIsremove());
            // The card color is stored as a string on the Game, so the color set by a pick or drop
            // survives rebinding and scrolling.
            cardView.setCardBackgroundColor(Color.parseColor(mSport.getColor()));
            btadd.setVisibility(mSport.getIsadded());


            // Tapping the card adds the player when the add button is visible, otherwise removes him
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // View.VISIBLE here means the add icon is showing and the player is not yet
                    // picked.
                    int ss = mSport.getIsadded();
                    // Credit parsing happens before any state is changed. If either value is not
                    // numeric, the click ends silently with nothing altered.
                    try {
                        if (ss == View.VISIBLE) {
                            double oldCR, addCR, totalCR;
                            // Remaining credits are read back from the shared TextView, which is
                            // the only running total. For example, "100.0" parses to 100.0.
                            oldCR = Double.parseDouble(CreateTeam_AfterLogin.txtTotalCr.getText().toString());
                            addCR = Double.parseDouble(mSport.getPlayer_credits());
                            // The checks run in a fixed order and only the first failing one shows
                            // a message. A full side of 11 across all four role lists blocks any
                            // further pick.
                            if (CreateTeam_AfterLogin.WKID.size() + CreateTeam_AfterLogin.ARID.size() + CreateTeam_AfterLogin.BOWLID.size() + CreateTeam_AfterLogin.BATID.size() == 11) {
                                Snackbar.make(CreateTeam_AfterLogin.t1, "11 player selected,tap continue.", Snackbar.LENGTH_LONG).show();

                            } else if (CreateTeam_AfterLogin.team1count == 7 && CreateTeam_AfterLogin.team1.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())) {
                                // A team that already has 7 picks blocks this player when his team
                                // label matches team1 or team2, ignoring case.
                                Snackbar.make(CreateTeam_AfterLogin.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();

                            } else if (CreateTeam_AfterLogin.team2count == 7 && CreateTeam_AfterLogin.team2.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())) {
                                Snackbar.make(CreateTeam_AfterLogin.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();

                            } else if (CreateTeam_AfterLogin.BATID.size() == 6) {
                                Snackbar.make(CreateTeam_AfterLogin.t1, "You Can Select Only 6 Batsmen", Snackbar.LENGTH_LONG).show();
                            } else if (CreateTeam_AfterLogin.BATID.size() >= 3 && (CreateTeam_AfterLogin.team1count + CreateTeam_AfterLogin.team2count) > 6 && CreateTeam_AfterLogin.BATID.size() >= 3 && CreateTeam_AfterLogin.ARID.size() > 0 && CreateTeam_AfterLogin.WKID.size() <= 0) {
                                // Composition rules start only after at least 3 batsmen and more
                                // than 6 total picks, for example 3 batsmen in 7 picks. The keeper
                                // message needs at least one all-rounder, so with no all-rounder
                                // and no keeper the all-rounder message below is shown instead.
                                Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 1 Wicket-Keepers.", Snackbar.LENGTH_LONG).show();
                            } else if (CreateTeam_AfterLogin.BATID.size() >= 3 && (CreateTeam_AfterLogin.team1count + CreateTeam_AfterLogin.team2count) > 6 && CreateTeam_AfterLogin.BATID.size() >= 3 && CreateTeam_AfterLogin.ARID.size() <= 0) {
                                Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 1 All-Rounders.", Snackbar.LENGTH_LONG).show();

                            } else if (CreateTeam_AfterLogin.BATID.size() >= 3 && (CreateTeam_AfterLogin.team1count + CreateTeam_AfterLogin.team2count) > 6 && CreateTeam_AfterLogin.BOWLID.size() <= 2) {
                                // With 3 or more batsmen and more than 6 picks, fewer than 3
                                // bowlers blocks another batsman.
                                Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 3 Bowlers.", Snackbar.LENGTH_LONG).show();

                            } else if (oldCR >= addCR) {
                                // For example, 100.0 remaining minus a player worth "8.5" leaves
                                // 91.5. A player costing exactly the remaining credits is still
                                // allowed because the test uses >=.
                                totalCR = oldCR - addCR;
                                CreateTeam_AfterLogin.txtTotalCr.setText("" + totalCR);
                                int annc;
                                // If getAnnounce is View.VISIBLE, the row's own left drawable
                                // is passed to Players; otherwise ic_fiber_white is passed.
                                if (mSport.getAnnounce() == View.VISIBLE) {
                                    annc = mSport.getLeftDrawable();
                                } else {
                                    annc = R.drawable.ic_fiber_white;
                                }
                                // The Players entry records the role "BAT" and the team label.
                                // Removal later finds this entry again by player id.
                                CreateTeam_AfterLogin.BATID.add(new Players(mSport.getPlayer_id(), mSport.getPlayerNm(), mSport.getPlayer_img(), "BAT",
                                        mSport.getPlayer_credits(), mSport.getSmallTitlel(), annc, "", View.VISIBLE));
                                // The team label and the action string "add" or "remove" are
                                // passed to the screen so it can update its per-team state.
                                CreateTeam_AfterLogin.setChangeBat(mSport.getSmallTitlel(), "add");
                                // Flipping these flags makes the card path choose removal on the
                                // next tap and swaps which icon is visible after rebinding.
                                mSport.setIsadded(View.GONE);
                                mSport.setIsremove(View.VISIBLE);
                                mSport.setColor("#FAF7D4");
                                // Every row is redrawn, not only this one, so any row that reads
                                // the shared state updates together.
                                notifyDataSetChanged();
                            } else {
                                // Reached only when every count rule passed but the credit cost is
                                // higher than what remains.
                                Toast.makeText(mcontext, "Less Credit..", Toast.LENGTH_SHORT).show();
                            }


                        } else {
                            double totCR, subCR, totalCR;
                            // Removal refunds the player's credits. For example, 91.5 plus "8.5"
                            // gives 100.0. The credit count rules are not checked on this path.
                            totCR = Double.parseDouble(CreateTeam_AfterLogin.txtTotalCr.getText().toString());
                            subCR = Double.parseDouble(mSport.getPlayer_credits());

                            totalCR = totCR + subCR;
                            CreateTeam_AfterLogin.txtTotalCr.setText(totalCR + "");
                            // Only the first entry whose id matches, ignoring case, is removed.
                            // The refund, the team update and the row reset happen whether or not
                            // a match is found.
                            for (int i = 0; i < CreateTeam_AfterLogin.BATID.size(); i++) {
                                Players players = CreateTeam_AfterLogin.BATID.get(i);
                                if (mSport.getPlayer_id().equalsIgnoreCase(players.getPID())) {
                                    CreateTeam_AfterLogin.BATID.remove(i);
                                    break;
                                } else {
                                    System.out.println("Else Called");
                                }

                            }
                            // The "remove" action mirrors the "add" call on the pick path with the
                            // same team label.
                            CreateTeam_AfterLogin.setChangeBat(mSport.getSmallTitlel(), "remove");
                            mSport.setIsadded(View.VISIBLE);
                            mSport.setIsremove(View.GONE);
                            // Resetting the card color and both flags returns the row to its
                            // unpicked look and makes the next card tap take the add path.
                            mSport.setColor("#FFFFFFFF");
                            notifyDataSetChanged();

                        }
                    } catch (Exception e) {

                    }

                }
            });

            // Runs the same ordered checks and the same add steps as the card tap's add branch. A
            // change to one path must be repeated in the other.
            btadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        double oldCR, addCR, totalCR;
                        oldCR = Double.parseDouble(CreateTeam_AfterLogin.txtTotalCr.getText().toString());
                        addCR = Double.parseDouble(mSport.getPlayer_credits());
                        if (CreateTeam_AfterLogin.WKID.size() + CreateTeam_AfterLogin.ARID.size() + CreateTeam_AfterLogin.BOWLID.size() + CreateTeam_AfterLogin.BATID.size() == 11) {
                            Snackbar.make(CreateTeam_AfterLogin.t1, "11 player selected,tap continue.", Snackbar.LENGTH_LONG).show();

                        } else if (CreateTeam_AfterLogin.team1count == 7 && CreateTeam_AfterLogin.team1.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())) {
                            Snackbar.make(CreateTeam_AfterLogin.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();

                        } else if (CreateTeam_AfterLogin.team2count == 7 && CreateTeam_AfterLogin.team2.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())) {
                            Snackbar.make(CreateTeam_AfterLogin.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();

                        } else if (CreateTeam_AfterLogin.BATID.size() == 6) {
                            Snackbar.make(CreateTeam_AfterLogin.t1, "You Can Select Only 6 Batsmen", Snackbar.LENGTH_LONG).show();
                        } else if (CreateTeam_AfterLogin.BATID.size() >= 3 && (CreateTeam_AfterLogin.team1count + CreateTeam_AfterLogin.team2count) > 6 && CreateTeam_AfterLogin.BATID.size() >= 3 && CreateTeam_AfterLogin.ARID.size() > 0 && CreateTeam_AfterLogin.WKID.size() <= 0) {
                            Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 1 Wicket-Keepers.", Snackbar.LENGTH_LONG).show();
                        } else if (CreateTeam_AfterLogin.BATID.size() >= 3 && (CreateTeam_AfterLogin.team1count + CreateTeam_AfterLogin.team2count) > 6 && CreateTeam_AfterLogin.BATID.size() >= 3 && CreateTeam_AfterLogin.ARID.size() <= 0) {
                            Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 1 All-Rounders.", Snackbar.LENGTH_LONG).show();
                        } else if (CreateTeam_AfterLogin.BATID.size() >= 3 && (CreateTeam_AfterLogin.team1count + CreateTeam_AfterLogin.team2count) > 6 && CreateTeam_AfterLogin.BOWLID.size() <= 2) {
                            Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 3 Bowlers.", Snackbar.LENGTH_LONG).show();
                        } else if (oldCR >= addCR) {
                            totalCR = oldCR - addCR;
                            CreateTeam_AfterLogin.txtTotalCr.setText("" + totalCR);
                            int annc;
                            if (mSport.getAnnounce() == View.VISIBLE) {
                                annc = mSport.getLeftDrawable();
                            } else {
                                annc = R.drawable.ic_fiber_white;
                            }
                            CreateTeam_AfterLogin.BATID.add(new Players(mSport.getPlayer_id(), mSport.getPlayerNm(), mSport.getPlayer_img(), "BAT",
                                    mSport.getPlayer_credits(), mSport.getSmallTitlel(), annc, "", View.VISIBLE));
                            CreateTeam_AfterLogin.setChangeBat(mSport.getSmallTitlel(), "add");
                            mSport.setIsadded(View.GONE);
                            mSport.setIsremove(View.VISIBLE);
                            mSport.setColor("#FAF7D4");
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(mcontext, "Less Credit..", Toast.LENGTH_SHORT).show();
                        }


                    } catch (Exception e) {

                    }

                }
            });
            // Runs the same refund and removal as the card tap's remove branch. It does not check
            // whether the player is currently picked.
            btremove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        double totCR, subCR, totalCR;
                        totCR = Double.parseDouble(CreateTeam_AfterLogin.txtTotalCr.getText().toString());
                        subCR = Double.parseDouble(mSport.getPlayer_credits());

                        totalCR = totCR + subCR;
                        CreateTeam_AfterLogin.txtTotalCr.setText(totalCR + "");
                        for (int i = 0; i < CreateTeam_AfterLogin.BATID.size(); i++) {
                            Players players = CreateTeam_AfterLogin.BATID.get(i);
                            if (mSport.getPlayer_id().equalsIgnoreCase(players.getPID())) {
                                CreateTeam_AfterLogin.BATID.remove(i);
                                break;
                            } else {
                                System.out.println("Else Called");
                            }
                        }
                        CreateTeam_AfterLogin.setChangeBat(mSport.getSmallTitlel(), "remove");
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
     * Placeholder holder for the single row shown when the list is null or empty. It binds no
     * data.
     */
    public class EmptyViewHolder extends BaseViewHolder {
        EmptyViewHolder(View view) {
            super(view);

        }

        @Override
        protected void clear() {

        }
    }


    @Override
    public Filter getFilter() {
        // The same Filter instance is returned on every call, so all filter requests share the
        // sorting logic below.
        return exampleFilter;
    }

    private Filter exampleFilter = new Filter() {
        // Constraint has the form "<field>-<order>", e.g. "cr-asc"; the list is sorted in place
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            final ArrayList<Game> filteredArrList = new ArrayList<Game>();
            // The text before the first dash selects the field, "cr", "p" or "s", and the text
            // after it selects "asc" or "desc". An unknown field or order leaves the list in its
            // current order.
            String sort[] = String.valueOf(constraint).split("-");

            if (sort[0].equalsIgnoreCase("cr")) {
                if (sort[1].equalsIgnoreCase("asc")) {
                    // Each comparison parses both credit strings. Equal values return 0, and
                    // Collections.sort is stable, so ties keep the order they had before.
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game lhs, Game rhs) {
                            return Double.parseDouble(lhs.getPlayer_credits()) <
                                    Double.parseDouble(rhs.getPlayer_credits()) ? -1 : (Double.parseDouble(lhs.getPlayer_credits()) >
                                    Double.parseDouble(rhs.getPlayer_credits())) ? 1 : 0;
                        }
                    });

                } else if (sort[1].equalsIgnoreCase("desc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game lhs, Game rhs) {
                            return Double.parseDouble(lhs.getPlayer_credits()) >
                                    Double.parseDouble(rhs.getPlayer_credits()) ? -1 : (Double.parseDouble(lhs.getPlayer_credits()) <
                                    Double.parseDouble(rhs.getPlayer_credits())) ? 1 : 0;
                        }
                    });
                }

            } else if (sort[0].equalsIgnoreCase("p")) {
                // Sorts by player points using the same comparison pattern as credits. Points must
                // also be numeric strings.
                if (sort[1].equalsIgnoreCase("asc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game lhs, Game rhs) {
                            return Double.parseDouble(lhs.getPlayer_points()) <
                                    Double.parseDouble(rhs.getPlayer_points()) ? -1 : (Double.parseDouble(lhs.getPlayer_points()) >
                                    Double.parseDouble(rhs.getPlayer_points())) ? 1 : 0;
                        }
                    });

                } else if (sort[1].equalsIgnoreCase("desc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game lhs, Game rhs) {
                            return Double.parseDouble(lhs.getPlayer_points()) >
                                    Double.parseDouble(rhs.getPlayer_points()) ? -1 : (Double.parseDouble(lhs.getPlayer_points()) <
                                    Double.parseDouble(rhs.getPlayer_points())) ? 1 : 0;
                        }
                    });
                }


            } else if (sort[0].equalsIgnoreCase("s")) {
                // Sorts by the selection percentage, the same value shown as "Sel By …%" on each
                // card.
                if (sort[1].equalsIgnoreCase("asc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game lhs, Game rhs) {
                            return Double.parseDouble(lhs.getSelByPoint()) <
                                    Double.parseDouble(rhs.getSelByPoint()) ? -1 : (Double.parseDouble(lhs.getSelByPoint()) >
                                    Double.parseDouble(rhs.getSelByPoint())) ? 1 : 0;
                        }
                    });

                } else if (sort[1].equalsIgnoreCase("desc")) {
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game lhs, Game rhs) {
                            return Double.parseDouble(lhs.getSelByPoint()) >
                                    Double.parseDouble(rhs.getSelByPoint()) ? -1 : (Double.parseDouble(lhs.getSelByPoint()) <
                                    Double.parseDouble(rhs.getSelByPoint())) ? 1 : 0;
                        }
                    });
                }
            }
            // The results carry a new empty list. Only the in-place sort of mSportList affects
            // what is displayed.
            FilterResults results = new FilterResults();
            results.values = filteredArrList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Ignores the results it receives and redraws from the already reordered backing list.
            notifyDataSetChanged();
        }
    };


}
