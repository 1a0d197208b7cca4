/*
 * Builds slider pages for matches, each a card with title, team names and logos, team and contest
 * counts, a won message, a cancel label and a timer line. If the Game asks for a running timer,
 * the page starts a one-second CountDownTimer over the remaining milliseconds, shows hours,
 * minutes and seconds left, and switches to "LIVE" at the end. Otherwise the stored time text is
 * shown as-is. Tapping a card maps the game type to a match value of "full", "1st" or "2nd" and
 * opens MyJoinTeams_SingleMatch with the match id. showPopUp is a separate entry point that offers
 * the same three choices in a dialog, hiding any choice whose count is zero or less.
 */
package com.example.cricketgame.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.cricketgame.MyJoinTeams_SingleMatch;
import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapterHori extends SliderViewAdapter<SliderAdapterHori.SliderAdapterVH> {
    private Context context;
    private List<Game> mSliderItems = new ArrayList<>();

    /**
     * The caller's list is held by reference and is what getCount and binding read.
     */
    public SliderAdapterHori(Context context, List<Game> list) {
        this.context = context;
        this.mSliderItems = list;
    }

    public void renewItems(List<Game> sliderItems) {
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    /**
     * Removal by index; an index outside the list throws IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(Game sliderItem) {
        this.mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_adapter_hori, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        final Game mSport = mSliderItems.get(position);
        // The small title and game type are joined with no separator added here.
        viewHolder.txttitle.setText(mSport.getSmallTitlel() + mSport.getGameType());
        viewHolder.team1.setText(mSport.getTeamOneName());
        viewHolder.team2.setText(mSport.getTeamTwoName());
        viewHolder.txtwon.setText(mSport.getWonmsg());

        // Every page shows "Live" as its status, whatever the item holds.
        viewHolder.status.setText("Live");

        Picasso.get()
                .load(mSport.getTeamLogoUrl1())
                .into(viewHolder.img1);

        Picasso.get()
                .load(mSport.getTeamLogoUrl2())
                .into(viewHolder.img2);

        viewHolder.teamno.setText(mSport.getTeamNo() + " Team");
        viewHolder.contestno.setText(mSport.getContestNo() + " Contest");
        // getIsCancel is passed straight to setVisibility, so it must be one of View.VISIBLE,
        // INVISIBLE or GONE; this overrides the GONE the holder sets at creation.
        viewHolder.txtcancel.setVisibility(mSport.getIsCancel());
        // getColor must be a string Color.parseColor accepts, or binding throws
        // IllegalArgumentException.
        viewHolder.txttimer.setTextColor(Color.parseColor(mSport.getColor()));
        // setCompoundDrawables uses the drawable's existing bounds rather than its intrinsic size,
        // so without the 25 by 25 pixel bounds the icon would be drawn at zero size.
        Drawable image = context.getResources().getDrawable(mSport.getLeftDrawable());
        image.setBounds(0, 0, 25, 25);
        viewHolder.txttimer.setCompoundDrawables(image, null, null, null);
        // The card's timer from an earlier bind would keep writing into this reused view.
        if (viewHolder.timer != null) {
            viewHolder.timer.cancel();
        }
        if (mSport.isStartTimer()) {
            // The remaining time string is read as milliseconds; non-numeric text throws
            // NumberFormatException during binding.
            long remainTime = Long.parseLong(mSport.getRemaningTime());
            viewHolder.timer = new CountDownTimer(remainTime, 1000) {
                @Override
                public void onTick(long timeInMilliseconds) {

                    // With 3,725,000 ms left this gives 3725 s, so seconds are 5, minutes 62 % 60
                    // = 2 and hours 1, showing "1h 2m 5s left". Hours wrap at 24, so 90,000,000 ms
                    // (25 hours) shows "1h 0m 0s left".
                    int seconds = (int) (timeInMilliseconds / 1000) % 60;
                    int minutes = (int) ((timeInMilliseconds / (1000 * 60)) % 60);
                    int hours = (int) ((timeInMilliseconds / (1000 * 60 * 60)) % 24);
                    String minus = "";
                    // The hours part is left out below one hour, giving for example "2m 5s left".
                    if (hours > 0) {
                        minus = hours + "h ";
                    }

                    minus += minutes + "m " + seconds + "s left";
                    viewHolder.txttimer.setText(minus);
                }

                @Override
                public void onFinish() {
                    // Runs when the countdown reaches zero and replaces the countdown text for
                    // good.
                    viewHolder.txttimer.setText("LIVE");
                }
            };
            viewHolder.timer.start();
        } else {
            // Without a running timer the same field is shown unparsed, so it may hold any display
            // text.
            viewHolder.txttimer.setText(mSport.getRemaningTime());
        }

        // The listener is replaced on each bind and captures this position's Game, so a reused
        // view opens the match it currently shows.
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Only the exact strings " | 2nd Inning" and " | 1st Inning", ignoring case,
                    // pick "2nd" and "1st"; every other type opens the full match. Any exception
                    // here, such as a null type, is caught and the tap does nothing.
                    String type = mSport.getGameType();
                    String matchType = "full";
                    if (type.equalsIgnoreCase(" | 2nd Inning")) {
                        matchType = "2nd";
                    } else if (type.equalsIgnoreCase(" | 1st Inning")) {
                        matchType = "1st";
                    }

                    Intent intent = new Intent(context, MyJoinTeams_SingleMatch.class);
                    // The context may not be an Activity, and starting an activity from a
                    // non-Activity context without FLAG_ACTIVITY_NEW_TASK throws.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("mid", mSport.getMatchID());
                    intent.putExtra("match", matchType);
                    context.startActivity(intent);

                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return mSliderItems.size();
    }


    class SliderAdapterVH extends ViewHolder {

        View itemView;
        TextView team1, team2, status, txttitle, txttimer, txtwon;
        TextView teamno, contestno, txtcancel;
        ImageView img1, img2;
        CardView cardView;
        /**
         * Kept on the holder so the next bind of this view can cancel the countdown it started.
         */
        CountDownTimer timer;

        public SliderAdapterVH(View itemView) {
            super(itemView);

            team1 = itemView.findViewById(R.id.teamnm1_live);
            teamno = itemView.findViewById(R.id.team_live);
            team2 = itemView.findViewById(R.id.teamnm2_live);
            contestno = itemView.findViewById(R.id.tcontest_live);
            txtwon = itemView.findViewById(R.id.tcontest_live_won);
            img1 = itemView.findViewById(R.id.img1_live);
            img2 = itemView.findViewById(R.id.img2_live);
            status = itemView.findViewById(R.id.tstatus_live);
            txttitle = itemView.findViewById(R.id.tsamll_live);
            txttimer = itemView.findViewById(R.id.lefttime_live);
            cardView = itemView.findViewById(R.id.carview_live);

            txtcancel = itemView.findViewById(R.id.tcontest_cancel);
            // Hidden until binding sets the visibility from the item. Selecting the view lets it
            // scroll as a marquee if its layout sets marquee ellipsizing.
            txtcancel.setVisibility(View.GONE);
            txtcancel.setSelected(true);
            this.itemView = itemView;
        }
    }
    /**
     * Each option card is shown only when its count is above zero; for example total 2, first 0
     * and second 1 leave the full and 2nd cards visible. Every option starts
     * MyJoinTeams_SingleMatch with its match value and then dismisses the dialog.
     */
    public void showPopUp(String mid, int total, int first, int second) {
        AlertDialog alertDialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_select_match_type, null);
        builder.setView(view);
        alertDialog = builder.create();

        if (total <= 0) {
            view.findViewById(R.id.card_full).setVisibility(View.GONE);
        }
        if (first <= 0) {
            view.findViewById(R.id.card_1st).setVisibility(View.GONE);
        }
        if (second <= 0) {
            view.findViewById(R.id.card_2nd).setVisibility(View.GONE);
        }

        // alertDialog is assigned twice, so it is not effectively final and the anonymous
        // listeners cannot capture it; this final copy is what they close.
        AlertDialog finalAlertDialog = alertDialog;
        view.findViewById(R.id.card_full).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(context, MyJoinTeams_SingleMatch.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("mid", mid);
                    intent.putExtra("match", "full");
                    context.startActivity(intent);
                    finalAlertDialog.dismiss();
                } catch (Exception e) {

                }
            }
        });

        view.findViewById(R.id.card_1st).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(context, MyJoinTeams_SingleMatch.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("mid", mid);
                    intent.putExtra("match", "1st");
                    context.startActivity(intent);
                    finalAlertDialog.dismiss();
                } catch (Exception e) {

                }
            }
        });

        view.findViewById(R.id.card_2nd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(context, MyJoinTeams_SingleMatch.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("mid", mid);
                    intent.putExtra("match", "2nd");
                    context.startActivity(intent);
                    finalAlertDialog.dismiss();
                } catch (Exception e) {

                }
            }
        });

        view.findViewById(R.id.btpopclose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalAlertDialog.dismiss();

            }
        });

        // Shown only after every listener is attached, so no card can be tapped before it has a
        // handler.
        alertDialog.show();

    }
}
