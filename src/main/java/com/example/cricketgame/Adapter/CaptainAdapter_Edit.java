/*
 * Shows a team's players for changing the captain and vice-captain picks, or one empty-state row
 * when the list is null or empty. The current picks are the static captainID and voiceID fields of
 * SetCaptains_Edit. Each row compares its player id against them on bind and overwrites one of
 * them when its C or VC badge is tapped. Every tap triggers a full rebind so all badges are
 * redrawn from the new ids. A player can hold only one role: taking a role clears the other role
 * when both would name the same player.
 */
package com.example.cricketgame.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.R;
import com.example.cricketgame.SetCaptains_Edit;
import com.example.cricketgame.SetGetClasses.Players;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CaptainAdapter_Edit  extends RecyclerView.Adapter<BaseViewHolder> {
    private static final String TAG = "SportAdapter";

    private ArrayList<Players> mSportList;
    Context mcontext;
    private CaptainAdapter_Edit.Callback mCallback;

    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    /**
     * The list is held by reference, so items added through addItems land in the caller's list.
     */
    public CaptainAdapter_Edit(ArrayList<Players> sportList, Context mcontext) {
        mSportList = sportList;
        this.mcontext = mcontext;
    }

    public void setCallback(CaptainAdapter_Edit.Callback callback) {
        mCallback = callback;
    }



    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        holder.onBind(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With players present, getItemViewType gives type 1 everywhere; otherwise the single row
        // is type 0 and uses the empty layout.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new CaptainAdapter_Edit.ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.set_captain_adapter, parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new CaptainAdapter_Edit.EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_empty,
                                parent, false));
        }

    }

    @Override
    public int getItemViewType(int position) {

        if (mSportList != null && mSportList.size() > 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }

    }

    @Override
    public int getItemCount() {
        // Zero or null players still counts as one row so the empty layout appears.
        if (mSportList != null && mSportList.size() > 0) {
            return mSportList.size();
        } else {
            return 1;
        }
    }

    public void addItems(ArrayList<Players> sportList) {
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

    public class ViewHolder extends BaseViewHolder {
        TextView tnm,pnm,point,capt,voice_p,capt_p,voicec,p_type;
        ImageView img1;
        public ViewHolder(View itemView) {
            super(itemView);
            tnm=itemView.findViewById(R.id.CP_team);
            pnm=itemView.findViewById(R.id.CP_nm);
            point=itemView.findViewById(R.id.CP_point);
            capt=itemView.findViewById(R.id.CP_captain);
            img1=itemView.findViewById(R.id.CP_pimg);
            voice_p=itemView.findViewById(R.id.CP_voice_per);
            voicec=itemView.findViewById(R.id.CP_voice_cap);
            capt_p=itemView.findViewById(R.id.CP_cap_per);
            p_type=itemView.findViewById(R.id.CP_ptype);


        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            final Players mSport = mSportList.get(position);
            pnm.setText(mSport.getPNM());

            tnm.setText(mSport.getTeam());
            point.setText(mSport.getPoints());
            // Both percentage labels show a fixed "0 %" rather than a value from the player.
            capt_p.setText("0 %");
            p_type.setText(mSport.getPtype());

            voice_p.setText("0 %");

            // Picasso fetches the player image from getPimg and places it in the avatar
            // asynchronously.
            Picasso.get().load(mSport.getPimg()).into(img1);
            // This needs a non-null captainID and matches ignoring case. When captainID is "", no
            // row with a real id is marked "2x".
            if(SetCaptains_Edit.captainID.equalsIgnoreCase(mSport.getPID()))
            {
                capt.setText("2x");
                capt.setTextColor(Color.WHITE);
                capt.setBackgroundResource(R.drawable.circleback_black);
            }
            else
            {
                // A row rebound after the pick moved on gets the layout's unpicked badge back.
                capt.setText("C");
                capt.setTextColor(Color.BLACK);
                capt.setBackgroundResource(R.drawable.circleback);
            }
            // The vice-captain check works the same way and marks the chosen row "1.5x".
            if(SetCaptains_Edit.voiceID.equalsIgnoreCase(mSport.getPID()))
            {
                voicec.setText("1.5x");
                voicec.setTextColor(Color.WHITE);
                voicec.setBackgroundResource(R.drawable.circleback_black);
            }
            else
            {
                voicec.setText("VC");
                voicec.setTextColor(Color.BLACK);
                voicec.setBackgroundResource(R.drawable.circleback);
            }

            capt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Example: with captainID "A1" and voiceID "B2", tapping C on B2 makes
                    // captainID "B2". That equals voiceID, so voiceID is reset to "" and B2 is
                    // captain only.
                    SetCaptains_Edit.captainID=mSport.getPID();
                    if(SetCaptains_Edit.captainID.equalsIgnoreCase(SetCaptains_Edit.voiceID))
                    {
                        SetCaptains_Edit.voiceID="";
                    }
                    // A full rebind is needed because the previously chosen row only reverts when
                    // its own bind runs again.
                    notifyDataSetChanged();
                }
            });
            voicec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // If this player was the captain, the captain pick is cleared, so one player
                    // never holds both roles.
                    SetCaptains_Edit.voiceID=mSport.getPID();

                    if(SetCaptains_Edit.captainID.equalsIgnoreCase(SetCaptains_Edit.voiceID))
                    {
                        SetCaptains_Edit.captainID="";
                    }
                    notifyDataSetChanged();
                }
            });


        }

        @Override
        protected void clear() {

        }
    }


}
