/*
 * Supplies pages to an auto-image-slider SliderView, one page per Game, each showing a single
 * player's scorecard. A page shows the player's name, credits, selected-by value and photo, then a
 * pair of text views for each scoring category and a total. Binding copies each getter straight
 * into its view, and the holder looks up every view once when it is created. The constructor's
 * list is kept by reference: renewItems swaps it, and deleteItem and addItem change it in place,
 * each followed by a full refresh. getCount gives the number of pages.
 */
package com.example.cricketgame.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.cricketgame.R;
import com.example.cricketgame.SetGetClasses.Game;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ScoreCardAdapterHori extends SliderViewAdapter<ScoreCardAdapterHori.SliderAdapterVH> {
    private Context context;
    /**
     * The empty initial list is overwritten by the constructor, so getCount and binding use
     * whatever list the caller passed.
     */
    private List<Game> mSliderItems = new ArrayList<>();

    public ScoreCardAdapterHori(Context context, List<Game> list) {
        this.context = context;
        this.mSliderItems = list;
    }

    /**
     * Replaces the reference without copying, so later changes the caller makes to the same list
     * reach the slider after the next refresh.
     */
    public void renewItems(List<Game> sliderItems) {
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    /**
     * Removes by index; a position outside the list throws IndexOutOfBoundsException, and a
     * fixed-size list from the caller would reject the removal.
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
        // Inflating with a null root gives the layout's own root no parent, so layout_ attributes
        // on that root have no parent to resolve against.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.scrorcard_adapter, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {

        // Each category sets two views from matching getters, the *_ac text and the *_point or *_p
        // text, so adding a category means adding a getter pair, two fields and two lookups.
        Game mSport = mSliderItems.get(position);
        // point and total (set further down) both take getTotalPoints, so the header and footer of
        // a page always show the same number.
        viewHolder.point.setText(mSport.getTotalPoints());
        viewHolder.credit.setText(mSport.getPlayer_credits());
        viewHolder.selby.setText(mSport.getSelByPoint());
        viewHolder.pnm.setText(mSport.getPlayerNm());

        viewHolder.st_ac.setText(mSport.getStart11_ac());
        viewHolder.st_p.setText(mSport.getStart11_point());
        viewHolder.run_ac.setText(mSport.getRuns_ac());
        viewHolder.run_p.setText(mSport.getRuns_point());
        viewHolder.fo_ac.setText(mSport.getFour_ac());
        viewHolder.fo_p.setText(mSport.getFour_point());
        viewHolder.six_ac.setText(mSport.getSix_ac());
        viewHolder.six_p.setText(mSport.getSix_point());

        viewHolder.srac.setText(mSport.getSr_ac());
        viewHolder.srp.setText(mSport.getSr_point());
        viewHolder.cmac.setText(mSport.getComman_ac());
        viewHolder.cmp.setText(mSport.getComman_point());
        viewHolder.duckac.setText(mSport.getDuck_ac());
        viewHolder.duckp.setText(mSport.getDuck_point());
        viewHolder.wktsac.setText(mSport.getWkts_ac());
        viewHolder.wktsp.setText(mSport.getWkts_point());

        viewHolder.maidac.setText(mSport.getMaiden_ac());
        viewHolder.maidp.setText(mSport.getMainden_point());
        viewHolder.erac.setText(mSport.getEr_ac());
        viewHolder.erp.setText(mSport.getEr_point());
        viewHolder.bonusac.setText(mSport.getBonus_ac());
        viewHolder.bonusp.setText(mSport.getBonus_point());
        viewHolder.catchac.setText(mSport.getCatch_ac());
        viewHolder.catchp.setText(mSport.getCatch_point());
        viewHolder.runoutac.setText(mSport.getRunout_ac());
        viewHolder.runoutp.setText(mSport.getRunout_point());

        viewHolder.total.setText(mSport.getTotalPoints());
        viewHolder.txtcatcherac.setText(mSport.getCatcher_ac());
        viewHolder.txtcatcherp.setText(mSport.getCatcher_p());
        viewHolder.throwerac.setText(mSport.getThrower_ac());
        viewHolder.throwerp.setText(mSport.getThrower_p());
        // Picasso fetches the image asynchronously and sets it into img1 when it arrives, so the
        // text fields are filled before the photo appears.
        Picasso.get().load((mSport.getPlayer_img())).into(viewHolder.img1);


    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return mSliderItems.size();
    }

    /**
     * Caches every child view lookup once per page view, so onBindViewHolder only sets values on
     * fields.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView img1;
        TextView point, credit, selby, pnm;
        TextView st_ac, st_p, run_ac, run_p, fo_ac, fo_p, six_ac, six_p;
        TextView srac, srp, cmac, cmp, duckac, duckp, wktsac, wktsp;
        TextView maidac, maidp, erac, erp, bonusac, bonusp, catchac, catchp, runoutac, runoutp, total;
        TextView txtcatcherac, txtcatcherp, throwerac, throwerp;
        CardView cardView;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            img1 = itemView.findViewById(R.id.scpimg);
            point = itemView.findViewById(R.id.sc_points);
            // The lookups can run in any order; each field just has to match its id in
            // scrorcard_adapter, for example cmac and cmp use the sc_30 ids.
            txtcatcherac = itemView.findViewById(R.id.sc_catcher_ac);
            txtcatcherp = itemView.findViewById(R.id.sc_catcher_point);

            throwerac = itemView.findViewById(R.id.sc_thrower_ac);
            throwerp = itemView.findViewById(R.id.sc_thrower_point);

            credit = itemView.findViewById(R.id.sc_cr);
            selby = itemView.findViewById(R.id.sc_selby);

            pnm = itemView.findViewById(R.id.sc_pnm);

            st_ac = itemView.findViewById(R.id.sc_start_ac);
            st_p = itemView.findViewById(R.id.sc_start_point);

            run_ac = itemView.findViewById(R.id.sc_runs_ac);
            run_p = itemView.findViewById(R.id.sc_runs_point);

            fo_ac = itemView.findViewById(R.id.sc_4s_ac);
            fo_p = itemView.findViewById(R.id.sc_4s_point);
            six_ac = itemView.findViewById(R.id.sc_6s_ac);
            six_p = itemView.findViewById(R.id.sc_6s_point);

            srac = itemView.findViewById(R.id.sc_sr_ac);
            srp = itemView.findViewById(R.id.sc_sr_point);
            cmac = itemView.findViewById(R.id.sc_30_ac);
            cmp = itemView.findViewById(R.id.sc_30_point);
            duckac = itemView.findViewById(R.id.sc_duck_ac);
            duckp = itemView.findViewById(R.id.sc_duck_point);
            wktsac = itemView.findViewById(R.id.sc_wkts_ac);
            wktsp = itemView.findViewById(R.id.sc_wkts_point);
            maidac = itemView.findViewById(R.id.sc_maiden_ac);
            maidp = itemView.findViewById(R.id.sc_maiden_point);
            erac = itemView.findViewById(R.id.sc_er_ac);
            erp = itemView.findViewById(R.id.sc_er_point);
            bonusac = itemView.findViewById(R.id.sc_bonus_ac);
            bonusp = itemView.findViewById(R.id.sc_bonus_point);
            catchac = itemView.findViewById(R.id.sc_catch_ac);
            catchp = itemView.findViewById(R.id.sc_catch_point);
            runoutac = itemView.findViewById(R.id.sc_runout_ac);
            runoutp = itemView.findViewById(R.id.sc_runout_point);
            total = itemView.findViewById(R.id.sc_total);
            this.itemView = itemView;
        }
    }
}
