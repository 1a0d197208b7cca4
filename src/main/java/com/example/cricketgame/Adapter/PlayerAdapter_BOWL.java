/*
 * Backs a RecyclerView list of bowler rows built from Game objects, and shows a single empty-state
 * row when the list is null or empty. Each row shows the player's team tag, name, points, credits,
 * selected-by percentage, photo and announce label. Tapping the card, the add icon or the remove
 * icon moves the player into or out of the bowler picks. Selection state lives in static members
 * of CreateTeam_AfterLogin: the role lists WKID, BATID, ARID and BOWLID, the two team counters,
 * the team name views and the remaining-credit text view, which every add and remove reads and
 * rewrites. After each change the row's Game flags are flipped and the whole list is redrawn, and
 * the Filter reorders the same backing list in place when a sort is requested.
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

import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.example.cricketgame.SetGetClasses.Players;
import com.example.cricketgame.ui.home.CreateTeam_AfterLogin;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import static com.example.cricketgame.ui.home.CreateTeam_AfterLogin.setChangeBowl;
import static com.example.cricketgame.ui.home.CreateTeam_AfterLogin.team1;
import static com.example.cricketgame.ui.home.CreateTeam_AfterLogin.team1count;
import static com.example.cricketgame.ui.home.CreateTeam_AfterLogin.team2;
import static com.example.cricketgame.ui.home.CreateTeam_AfterLogin.team2count;

/**
 * Row views come in two kinds, chosen per position by getItemViewType. The backing list is the
 * caller's own object, since the constructor keeps the passed reference, so outside changes to it
 * show up here on the next redraw.
 */
public class PlayerAdapter_BOWL extends RecyclerView.Adapter<BaseViewHolder> implements Filterable {
    private static final String TAG = "SportAdapter";
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    /**
     * Retry listener for the empty row, stored by setCallback; it stays null until a caller sets
     * it.
     */
    private Callback mCallback;
    private ArrayList<Game>  mSportList;
    /**
     * Used for resource lookups during binding and for the Toast shown when credits run short.
     */
    Context mcontext;

    /**
     * sportList may be null or empty, which shows the empty row, but addItems appends to it
     * directly and so needs it non-null.
     */
    public PlayerAdapter_BOWL(ArrayList<Game> sportList,Context c) {
        mSportList = sportList;
        mcontext=c;
    }
    public void setCallback(Callback callback) {
        mCallback = callback;
    }
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Delegates to whichever holder onCreateViewHolder built, so the empty holder receives the
        // same position call as a normal row.
        holder.onBind(position);
    }
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so a non-empty list always inflates
        // create_game_adapter rows, and any other value falls through to the empty layout.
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
        // The type depends only on whether the list has items, not on the position, so every row
        // in one pass shares one type.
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
            // Reporting one item when the list is null or empty gives the RecyclerView a single
            // position in which to place the empty-state row.
            return 1;
        }
    }
    public void addItems(ArrayList<Game> sportList) {
        // Appends rather than replaces, and redraws every row because no changed range is tracked.
        mSportList.addAll(sportList);
        notifyDataSetChanged();
    }
    /**
     * Holds the game_adapter_empty layout; it binds no data, so clear has nothing to reset.
     */
    public class EmptyViewHolder extends BaseViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
        @Override
        protected void clear() {

        }
    }
    // Sorts mSportList in place by "<field>-<asc|desc>"; the returned results are not used.
    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<Game> filteredList = new ArrayList<>();
            String s=String.valueOf(charSequence);
            // The key is split into a field code in temp[0] and a direction in temp[1], so the key
            // must contain a '-' followed by the direction, as in "cr-asc".
            String[] temp=s.split("-");
            /*************Sort Credit************/
            if(temp[0].equalsIgnoreCase("cr")){
                if(temp[1].equalsIgnoreCase("asc")){
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {

                            // Credits are stored as strings, so each comparison parses both
                            // values, and a non-numeric credit throws here. For example, "8.5"
                            // against "9.0" returns -1, which puts 8.5 first.
                            double s1=Double.parseDouble(o1.getPlayer_credits());
                            double s2=Double.parseDouble(o2.getPlayer_credits());
                            return (s1 < s2) ? -1: (s1 > s2) ? 1:0;
                        }
                    });
                }else if(temp[1].equalsIgnoreCase("desc")){
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            double s1=Double.parseDouble(o1.getPlayer_credits());
                            double s2=Double.parseDouble(o2.getPlayer_credits());
                            // The tests are swapped to give descending order: 9.0 against 8.5
                            // returns -1, so 9.0 comes first.
                            return (s1 > s2) ? -1: (s1 < s2) ? 1:0;
                        }
                    });
                }
            }
            /*************Sort points************/
            else  if(temp[0].equalsIgnoreCase("p")){
                if(temp[1].equalsIgnoreCase("asc")){
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            // Points are parsed the same way, so every row's points string must be
                            // numeric for the sort to finish.
                            double s1=Double.parseDouble(o1.getPlayer_points());
                            double s2=Double.parseDouble(o2.getPlayer_points());
                            return (s1 < s2) ? -1: (s1 > s2) ? 1:0;
                        }
                    });
                }else if(temp[1].equalsIgnoreCase("desc")){
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            double s1=Double.parseDouble(o1.getPlayer_points());
                            double s2=Double.parseDouble(o2.getPlayer_points());
                            return (s1 > s2) ? -1: (s1 < s2) ? 1:0;
                        }
                    });
                }
            }
            /*************Sort Selected by************/
            else   if(temp[0].equalsIgnoreCase("s")){
                if(temp[1].equalsIgnoreCase("asc")){
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            // The selected-by value is the same number shown as "Sel By ...%",
                            // sorted without the percent sign.
                            double s1=Double.parseDouble(o1.getSelByPoint());
                            double s2=Double.parseDouble(o2.getSelByPoint());
                            return (s1 < s2) ? -1: (s1 > s2) ? 1:0;
                        }
                    });
                }else if(temp[1].equalsIgnoreCase("desc")){
                    Collections.sort(mSportList, new Comparator<Game>() {
                        @Override
                        public int compare(Game o1, Game o2) {
                            double s1=Double.parseDouble(o1.getSelByPoint());
                            double s2=Double.parseDouble(o2.getSelByPoint());
                            return (s1 > s2) ? -1: (s1 < s2) ? 1:0;
                        }
                    });
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            // Android runs publishResults on the main thread after performFiltering, so this
            // redraw is where the in-place sort becomes visible. filterResults is not read.
            notifyDataSetChanged();
        }
    };
    @Override
    public Filter getFilter() {
        // The same Filter instance is returned on every call; callers start a sort with a key such
        // as getFilter().filter("s-desc").
        return exampleFilter;
    }
    public interface Callback {
        /**
         * Intended for the empty row's retry action; the adapter itself only stores the listener.
         */
        void onEmptyViewRetryClick();
    }
    public class ViewHolder extends BaseViewHolder {
        /**
         * These views come from create_game_adapter and are looked up once per holder, then reused
         * across binds.
         */
        TextView tnm,pnm,points,cr,selby,anounce;
        ImageView img1,btadd,btremove;
        CardView cardView;
            public ViewHolder(@NonNull View itemView) {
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
            public void onBind(int position) {
                super.onBind(position);
                // mSport is final so the listeners below can capture it. Each bind replaces all
                // three listeners, so a recycled view always acts on the row it currently shows.
                final Game mSport = mSportList.get(position);
                tnm.setText(mSport.getSmallTitlel());
                pnm.setText(mSport.getPlayerNm());
                // The team tag's text color and background resource are taken from the Game rather
                // than chosen here.
                tnm.setTextColor(mSport.getTeamTextColor());
                tnm.setBackgroundResource(mSport.getTeamBack());
                points.setText(mSport.getPlayer_points());
                cr.setText(mSport.getPlayer_credits());
                // Picasso loads the photo asynchronously into img1, so the bind returns before the
                // image appears.
                Picasso.get().load(mSport.getPlayer_img()).into(img1);
                // getColor must hold a parseable color string, otherwise binding throws. The click
                // handlers switch it between "#FAF7D4" when the player is picked and "#FFFFFFFF"
                // when not.
                cardView.setCardBackgroundColor(Color.parseColor(mSport.getColor()));
                // The visibility setters take the stored flags directly, so Game keeps
                // View.VISIBLE or View.GONE values rather than booleans.
                btremove.setVisibility(mSport.getIsremove());
                // A selected-by value of "45.2" shows as "Sel By 45.2%".
                selby.setText("Sel By "+mSport.getSelByPoint()+"%");
                anounce.setText(mSport.getAnnounceTitle());
                anounce.setVisibility(mSport.getAnnounce());
                Drawable img = mcontext.getResources().getDrawable( mSport.getLeftDrawable() );
                // setCompoundDrawables draws a drawable only within its bounds, so a fixed 25 by
                // 25 pixel box is set first; a drawable fetched from resources starts with empty
                // bounds.
                img.setBounds( 0, 0, 25, 25 );
                anounce.setCompoundDrawables(img, null, null, null);
                btadd.setVisibility(mSport.getIsadded());
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getIsadded() doubles as the add button's visibility, so VISIBLE means
                        // the player is not yet picked and a tap adds; any other value
                        // removes.
                        int op=mSport.getIsadded();
                        // Any exception from parsing or from the shared lists is caught by the
                        // empty catch and dropped, so such a tap ends with no message and no
                        // further changes.
                        try {
                            if (op == View.VISIBLE) {
                                /*****Add BOWL***************/
                                double total_Cr = Double.parseDouble(CreateTeam_AfterLogin.txtTotalCr.getText().toString());
                                double player_cr = Double.parseDouble(mSport.getPlayer_credits());
                                // The checks run in this order, and the first that matches shows
                                // its message and stops the add. A full team of 11 across all four
                                // role lists is reported before any per-team or per-role limit.
                                if ((CreateTeam_AfterLogin.WKID.size()+CreateTeam_AfterLogin.ARID.size()+CreateTeam_AfterLogin.BOWLID.size()+
                                        CreateTeam_AfterLogin.BATID.size())==11) {
                                    Snackbar.make(CreateTeam_AfterLogin.t1, "11 player selected,tap continue.", Snackbar.LENGTH_LONG).show();
                                } else  if(team1count==7 && team1.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())){
                                    Snackbar.make(CreateTeam_AfterLogin.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                                }else  if(team2count==7 && team2.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())){
                                    Snackbar.make(CreateTeam_AfterLogin.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                                }else if (CreateTeam_AfterLogin.BOWLID.size() == 6) {
                                    Snackbar.make(CreateTeam_AfterLogin.t1, "You Can Select Only 6 Bowlers", Snackbar.LENGTH_LONG).show();
                                }else if((CreateTeam_AfterLogin.BOWLID.size()>=3) && ((team1count+team2count)>6 && CreateTeam_AfterLogin.BATID.size()<=2)){
                                    Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 3 Batsmen.", Snackbar.LENGTH_LONG).show();
                                }else if((CreateTeam_AfterLogin.BOWLID.size()>=3) && ((team1count+team2count)>6 && CreateTeam_AfterLogin.BATID.size()>=3 && CreateTeam_AfterLogin.ARID.size()<=0)){
                                    Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 1 All-Rounders.", Snackbar.LENGTH_LONG).show();
                                }
                                else if((CreateTeam_AfterLogin.BOWLID.size()>=3) && ((team1count+team2count)>6 && CreateTeam_AfterLogin.BATID.size()>=3 && CreateTeam_AfterLogin.ARID.size()>0 && CreateTeam_AfterLogin.WKID.size()<=0)){
                                    Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 1 Wicket-Keepers.", Snackbar.LENGTH_LONG).show();
                                }
                                else if (total_Cr >= player_cr) {
                                    double total_ = total_Cr - player_cr;
                                    CreateTeam_AfterLogin.txtTotalCr.setText("" + total_);
                                    int iconimage;
                                    // getAnnounce() is a visibility value, so VISIBLE means the
                                    // announce label is shown. In that case the row's own left
                                    // drawable is kept; otherwise the white icon is stored.
                                    if(mSport.getAnnounce()==View.VISIBLE){
                                        iconimage=mSport.getLeftDrawable();
                                    }else{
                                        iconimage=R.drawable.ic_fiber_white;
                                    }
                                    // The Players entry records the id, name, image, the "BOWL"
                                    // role tag, credits, team tag and the chosen icon. The remove
                                    // path later finds it by id.
                                    CreateTeam_AfterLogin.BOWLID.add(new Players(mSport.getPlayer_id(),mSport.getPlayerNm(),
                                            mSport.getPlayer_img(),"BOWL",mSport.getPlayer_credits(),mSport.getSmallTitlel(),iconimage,"",View.VISIBLE));
                                    // Tells CreateTeam_AfterLogin which team's bowler was added,
                                    // using the same "add" and "remove" keys as the remove path.
                                    setChangeBowl(mSport.getSmallTitlel(),"add");
                                    // The add button hides, the remove button shows, and the card
                                    // turns pale yellow as the selected marker.
                                    mSport.setIsadded(View.GONE);
                                    mSport.setIsremove(View.VISIBLE);
                                    mSport.setColor("#FAF7D4");
                                    // Redraws every row, which rebinds this one with its new card
                                    // color and swapped buttons.
                                    notifyDataSetChanged();
                                } else {
                                    Toast.makeText(mcontext,"Less Credit..",Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Removal refunds the credits before looking up the entry. The
                                // refund and the setChangeBowl call still happen even when no
                                // BOWLID entry matches the id.
                                double total_Cr = Double.parseDouble(CreateTeam_AfterLogin.txtTotalCr.getText().toString());
                                double player_cr = Double.parseDouble(mSport.getPlayer_credits());
                                double total_ = total_Cr + player_cr;
                                CreateTeam_AfterLogin.txtTotalCr.setText("" + total_);

                                // Ids are matched ignoring case. The break ends the loop right
                                // after remove(i), so at most one entry is removed and the shifted
                                // indexes are never visited.
                                for (int i = 0; i < CreateTeam_AfterLogin.BOWLID.size(); i++) {
                                    Players pl = CreateTeam_AfterLogin.BOWLID.get(i);
                                    if (mSport.getPlayer_id().equalsIgnoreCase(pl.getPID())) {
                                        CreateTeam_AfterLogin.BOWLID.remove(i);
                                        break;
                                    } else {
                                        System.out.println("Else Called");
                                    }
                                }

                                setChangeBowl(mSport.getSmallTitlel(),"remove");
                                // These calls reverse the add: the add button returns, the remove
                                // button hides and the card goes back to white.
                                mSport.setIsadded(View.VISIBLE);
                                mSport.setIsremove(View.GONE);
                                mSport.setColor("#FFFFFFFF");
                                notifyDataSetChanged();
                            }
                        }catch (Exception e){ }
                    }
                });
                // The add icon runs the same checks in the same order as the card's add path. Its
                // visibility comes from getIsadded, so it shows only on unpicked rows.
                btadd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       try {
                           int iconimage;
                           // The credits are parsed before any check, so a bad credit string ends
                           // the tap in the catch even when a limit would have applied.
                           double total_Cr = Double.parseDouble(CreateTeam_AfterLogin.txtTotalCr.getText().toString());
                           double player_cr = Double.parseDouble(mSport.getPlayer_credits());
                           if ((CreateTeam_AfterLogin.WKID.size()+CreateTeam_AfterLogin.ARID.size()+CreateTeam_AfterLogin.BOWLID.size()+
                                   CreateTeam_AfterLogin.BATID.size())==11) {
                               Snackbar.make(CreateTeam_AfterLogin.t1, "11 player selected,tap continue.", Snackbar.LENGTH_LONG).show();
                           }else  if(team1count==7 && team1.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())){
                               Snackbar.make(CreateTeam_AfterLogin.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                           }else  if(team2count==7 && team2.getText().toString().equalsIgnoreCase(mSport.getSmallTitlel())){
                               Snackbar.make(CreateTeam_AfterLogin.t1, "You can select only 7 from each team.", Snackbar.LENGTH_LONG).show();
                           }else if (CreateTeam_AfterLogin.BOWLID.size() == 6) {
                               Snackbar.make(CreateTeam_AfterLogin.t1, "You Can Select Only 6 Bowlers", Snackbar.LENGTH_LONG).show();
                           }else if((CreateTeam_AfterLogin.BOWLID.size()>=3) && ((team1count+team2count)>6 && CreateTeam_AfterLogin.BATID.size()<=2)){
                               Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 3 Batsmen.", Snackbar.LENGTH_LONG).show();
                           }else if((CreateTeam_AfterLogin.BOWLID.size()>=3) && ((team1count+team2count)>6 && CreateTeam_AfterLogin.BATID.size()>=3 && CreateTeam_AfterLogin.ARID.size()<=0)){
                               Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 1 All-Rounders.", Snackbar.LENGTH_LONG).show();
                           }
                           else if((CreateTeam_AfterLogin.BOWLID.size()>=3) && ((team1count+team2count)>6 && CreateTeam_AfterLogin.BATID.size()>=3 && CreateTeam_AfterLogin.ARID.size()>0 && CreateTeam_AfterLogin.WKID.size()<=0)){
                               Snackbar.make(CreateTeam_AfterLogin.t1, "You must select at least 1 Wicket-Keepers.", Snackbar.LENGTH_LONG).show();
                           }
                           else if (total_Cr >= player_cr) {
                               double total_ = total_Cr - player_cr;
                               CreateTeam_AfterLogin.txtTotalCr.setText("" + total_);
                               if(mSport.getAnnounce()==View.VISIBLE){
                                   iconimage=mSport.getLeftDrawable();
                               }else{
                                   iconimage=R.drawable.ic_fiber_white;
                               }
                               CreateTeam_AfterLogin.BOWLID.add(new Players(mSport.getPlayer_id(),mSport.getPlayerNm(),mSport.getPlayer_img(),
                                       "BOWL",mSport.getPlayer_credits(),mSport.getSmallTitlel(),iconimage,"",View.VISIBLE));

                               // Same table and direction update as the card's add path, followed
                               // by the same flag and color changes.
                               setChangeBowl(mSport.getSmallTitlel(),"add");
                               mSport.setIsadded(View.GONE);
                               mSport.setIsremove(View.VISIBLE);
                               mSport.setColor("#FAF7D4");
                               notifyDataSetChanged();
                           } else {
                               Toast.makeText(mcontext,"Less Credit..",Toast.LENGTH_SHORT).show();
                           }
                       }catch (Exception e){}
                    }
                });

                // The remove icon repeats the card's remove path: refund the credits, drop the
                // BOWLID entry by id, notify setChangeBowl, then reset the row to unpicked.
                btremove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                     try{
                         double total_Cr = Double.parseDouble(CreateTeam_AfterLogin.txtTotalCr.getText().toString());
                         double player_cr = Double.parseDouble(mSport.getPlayer_credits());
                         double total_ = total_Cr + player_cr;
                         // For example, a remaining credit of 91.5 and a player at 8.5 gives back
                         // 100.0.
                         CreateTeam_AfterLogin.txtTotalCr.setText("" + total_);

                         for (int i = 0; i < CreateTeam_AfterLogin.BOWLID.size(); i++) {
                             Players pl = CreateTeam_AfterLogin.BOWLID.get(i);
                             if (mSport.getPlayer_id().equalsIgnoreCase(pl.getPID())) {
                                 CreateTeam_AfterLogin.BOWLID.remove(i);
                                 break;
                             } else {
                                 System.out.println("Else Called");
                             }
                         }

                         setChangeBowl(mSport.getSmallTitlel(),"remove");

                         // Resetting the flags before notifyDataSetChanged makes the redraw show
                         // the add button again and hide this one.
                         mSport.setIsadded(View.VISIBLE);
                         mSport.setIsremove(View.GONE);
                         mSport.setColor("#FFFFFFFF");
                         notifyDataSetChanged();
                     }catch (Exception e){}

                    }
                });
            }
        /**
         * Nothing to reset, since onBind rewrites every view and listener each time the holder is
         * reused.
         */
        @Override
        protected void clear() {
        }
    }

}
