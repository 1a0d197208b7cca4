/*
 * Shows a horizontal list of upcoming matches built from a list of Game objects, or a single
 * placeholder row when that list is null or empty. RecyclerView asks getItemCount and
 * getItemViewType, which both look only at whether the list has entries. onCreateViewHolder then
 * inflates either the match card or the empty layout, and onBindViewHolder hands the position to
 * the holder. Each match card fills its texts and logo images from one Game and, when tapped,
 * opens CreateTeam_AfterLogin with that game's match ID.
 */
package com.example.cricketgame.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.ui.home.CreateTeam_AfterLogin;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;

import java.util.ArrayList;

public class GameAdapter_Horizontal extends RecyclerView.Adapter<BaseViewHolder> {

    private static final String TAG = "SportAdapter";

    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    /**
     * Backing list read by every holder through the enclosing adapter; addItems appends to this
     * same list in place.
     */
    private ArrayList<Game> mSportList;
    /**
     * Used by the click handler to build the intent, start the activity and show the error toast.
     */
    Context mcontext;
    private Callback mCallback;
    public GameAdapter_Horizontal(ArrayList<Game>sportList, Context context) {
            mSportList = sportList;
            mcontext=context;
            }
    public void setCallback(Callback callback) {
            mCallback = callback;
            }

    @Override
public void onBindViewHolder(BaseViewHolder holder, int position) {
            holder.onBind(position);
            }



    @Override
public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 1 gets the match card, while 0 and any other value fall through to the
            // empty layout.
            switch (viewType) {
            case VIEW_TYPE_NORMAL:
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_hori, parent, false));


            case VIEW_TYPE_EMPTY:
            default:
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_empty, parent, false));
            }
            }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored, so the check is about the whole list. With at least one game
        // every row is a normal card; otherwise the single row is the empty placeholder.
        if (mSportList != null && mSportList.size() > 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        // Uses the same test as getItemViewType, so the two always agree: three games give 3 rows,
        // and a null or empty list gives the single placeholder row.
        if (mSportList != null && mSportList.size() > 0) {

            return mSportList.size();
        } else {
           // one row for the empty view
           return 1;
        }
    }

    /**
     * Appends rather than replaces, then refreshes every row. The full refresh also covers the
     * switch from the lone empty row to real cards, where the view type of row 0 changes.
     */
    public void addItems(ArrayList<Game> sportList) {
            mSportList.addAll(sportList);
            notifyDataSetChanged();
            }

    public class ViewHolder extends BaseViewHolder {

        TextView firstTitle,lastTitle,lefttime,team1,team2;
        ImageView img1,img2;
        CardView cardView;
        public ViewHolder(View itemView) {
            super(itemView);
            team1=(TextView)itemView.findViewById(R.id.teamnm1);
            firstTitle=(TextView)itemView.findViewById(R.id.tsamll);
            team2=(TextView)itemView.findViewById(R.id.teamnm2);
            lastTitle=(TextView) itemView.findViewById(R.id.tmatchprice);
            img1=(ImageView)itemView.findViewById(R.id.img1);
            img2=(ImageView)itemView.findViewById(R.id.img2);
           lefttime=(TextView)itemView.findViewById(R.id.lefttime);
           cardView=(CardView)itemView.findViewById(R.id.carview);


            }

        @Override
        protected void clear() {

            }

        public void onBind(final int position) {
            super.onBind(position);

             // Indexing mSportList directly holds because this holder type is only created when
             // the list has entries.
             final Game game = mSportList.get(position);
             firstTitle.setText(game.getSmallTitlel());
             team1.setText(game.getTeamOneName());
             team2.setText(game.getTeamTwoName());
             lastTitle.setText(game.getPrice());
             // The logo getters are used here as drawable resource IDs, not as URLs.
             img1.setImageResource(game.getTeamOneLogo());
             img2.setImageResource(game.getTeamTwoLogo());
            lefttime.setText(game.getRemaningTime());
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent=new Intent(mcontext, CreateTeam_AfterLogin.class);
                        intent.putExtra("mid", game.getMatchID());
                        // NEW_TASK lets startActivity work when mcontext is not an Activity
                        // context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        mcontext.startActivity(intent);
                    }
                    catch (Exception ex){
                        // Any failure while building or starting the intent is shown as a short
                        // toast with the exception text, instead of ending the click with a crash.
                        Toast.makeText(mcontext, "call"+ex, Toast.LENGTH_SHORT).show();
                    }


                }
            });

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

    public interface Callback {

        void onEmptyViewRetryClick();

    }

}
