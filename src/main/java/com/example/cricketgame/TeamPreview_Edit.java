/*
 * Fills a read-only team preview screen from four static player lists held in Edit_Team: WKID,
 * ARID, BATID and BOWLID. Each list is walked in order, and entry i fills the fixed i-th row of
 * its group with a picture, a name, a captain label and a points label. WKID and ARID have four
 * rows each, and BATID and BOWLID have six, so entries past those counts are never shown. Players
 * whose team equals MyLiveGameDetails.Team1 get black text on white backgrounds. The only action
 * is the close button, which finishes the activity.
 */
package com.example.cricketgame;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cricketgame.SetGetClasses.Players;
import com.squareup.picasso.Picasso;

/**
 * Holds direct references to every row view, so rows are filled by index with no adapter or
 * recycling; each group's fields are numbered 1..N to match list positions 0..N-1.
 */
public class TeamPreview_Edit extends Activity {

    /**
     * For each group, the *nm views get getPNM(), the *point views get getPoints() plus " Cr", and
     * the *c views get getCaptain() with their visibility set from getIsCaptain().
     */
    TextView wknm1, wknm2, wknm3, wknm4, wkpoint1, wkpoint2, wkpoint3, wkpoint4, wkc1, wkc2, wkc3, wkc4;
    TextView batnm1, batnm2, batnm3, batnm4, batnm5, batnm6, batpoint1, batpoint2, batpoint3, batpoint4, batpoint5, batpoint6, batc1, batc2, batc3, batc4, batc5, batc6;
    TextView alnm1, alnm2, alnm3, alnm4, alpoint1, alpoint2, alpoint3, alpoint4, alc1, alc2, alc3, alc4;
    TextView bowlnm1, bowlnm2, bowlnm3, bowlnm4, bowlnm5, bowlnm6, bowlpoint1, bowlpoint2, bowlpoint3, bowlpoint4, bowlpoint5, bowlpoint6, bowc1, bowc2, bowc3, bowc4, bowc5, bowc6;

    /**
     * Targets for Picasso image loads; slot k of a group shows the picture of list entry k-1.
     */
    ImageView wkimg1, wkimg2, wkimg3, wkimg4;
    ImageView batimg1, batimg2, batimg3, batimg4, batimg5, batimg6;
    ImageView alimg1, alimg2, alimg3, alimg4;
    ImageView bowlimg1, bowlimg2, bowlimg3, bowlimg4, bowlimg5, bowlimg6;

    /**
     * Row containers; a row is set to VISIBLE only when its list has an entry at that position,
     * and other rows keep whatever visibility the layout gives them.
     */
    LinearLayout wklay1, wklay2, wklay3, wklay4;
    LinearLayout batlay1, batlay2, batlay3, batlay4, batlay5, batlay6;
    LinearLayout allay1, allay2, allay3, allay4;

    /**
     * The six bowl rows follow the same rule as the bat rows: positions 0 to 5 of Edit_Team.BOWLID
     * map to bowllay1 to bowllay6.
     */
    LinearLayout bowllay1, bowllay2, bowllay3, bowllay4, bowllay5, bowllay6;

    /**
     * Binds every view, wires the close button, and then fills all four groups in one pass each;
     * everything happens here, so later changes to the Edit_Team lists are not reflected until the
     * activity is created again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call, otherwise every lookup below would return null
        // and the first setVisibility or setText would throw.
        setContentView(R.layout.activity_team_preview);
        // Field names match their ids exactly for the row layouts, so each
        // wklay/batlay/allay/bowllay field is bound to the id of the same name.
        wklay1 = (LinearLayout) findViewById(R.id.wklay1);
        wklay2 = (LinearLayout) findViewById(R.id.wklay2);
        wklay3 = (LinearLayout) findViewById(R.id.wklay3);
        wklay4 = (LinearLayout) findViewById(R.id.wklay4);

        batlay1 = (LinearLayout) findViewById(R.id.batlay1);
        batlay2 = (LinearLayout) findViewById(R.id.batlay2);
        batlay3 = (LinearLayout) findViewById(R.id.batlay3);
        batlay4 = (LinearLayout) findViewById(R.id.batlay4);
        batlay5 = (LinearLayout) findViewById(R.id.batlay5);
        batlay6 = (LinearLayout) findViewById(R.id.batlay6);

        allay1 = (LinearLayout) findViewById(R.id.allay1);
        allay2 = (LinearLayout) findViewById(R.id.allay2);
        allay3 = (LinearLayout) findViewById(R.id.allay3);
        allay4 = (LinearLayout) findViewById(R.id.allay4);

        // Captain label views; they are later given both text and a visibility value, so the label
        // can be hidden for players who are not captain or vice-captain, as decided by
        // getIsCaptain().
        wkc1 = (TextView) findViewById(R.id.wkc1);
        wkc2 = (TextView) findViewById(R.id.wkc2);
        wkc3 = (TextView) findViewById(R.id.wkc3);
        wkc4 = (TextView) findViewById(R.id.wkc4);

        batc1 = (TextView) findViewById(R.id.batc1);
        batc2 = (TextView) findViewById(R.id.batc2);
        batc3 = (TextView) findViewById(R.id.batc3);
        batc4 = (TextView) findViewById(R.id.batc4);
        batc5 = (TextView) findViewById(R.id.batc5);
        batc6 = (TextView) findViewById(R.id.batc6);
        alc1 = (TextView) findViewById(R.id.alc1);
        alc2 = (TextView) findViewById(R.id.alc2);
        alc3 = (TextView) findViewById(R.id.alc3);
        alc4 = (TextView) findViewById(R.id.alc4);
        bowc1 = (TextView) findViewById(R.id.bowc1);
        bowc2 = (TextView) findViewById(R.id.bowc2);
        bowc3 = (TextView) findViewById(R.id.bowc3);
        bowc4 = (TextView) findViewById(R.id.bowc4);

        bowc5 = (TextView) findViewById(R.id.bowc5);
        bowc6 = (TextView) findViewById(R.id.bowc6);
        bowllay1 = (LinearLayout) findViewById(R.id.bowllay1);
        bowllay2 = (LinearLayout) findViewById(R.id.bowllay2);
        bowllay3 = (LinearLayout) findViewById(R.id.bowllay3);
        bowllay4 = (LinearLayout) findViewById(R.id.bowllay4);
        bowllay5 = (LinearLayout) findViewById(R.id.bowllay5);
        bowllay6 = (LinearLayout) findViewById(R.id.bowllay6);

        // Image ids add "pl" to the field name, so wkimg1 is bound to R.id.wkplimg1 and bowlimg1
        // to R.id.bowlplimg1; search the layout by id, not by field name.
        wkimg1 = (ImageView) findViewById(R.id.wkplimg1);
        wkimg2 = (ImageView) findViewById(R.id.wkplimg2);
        wkimg3 = (ImageView) findViewById(R.id.wkplimg3);
        wkimg4 = (ImageView) findViewById(R.id.wkplimg4);

        batimg1 = (ImageView) findViewById(R.id.batplimg1);
        batimg2 = (ImageView) findViewById(R.id.batplimg2);
        batimg3 = (ImageView) findViewById(R.id.batplimg3);
        batimg4 = (ImageView) findViewById(R.id.batplimg4);
        batimg5 = (ImageView) findViewById(R.id.batplimg5);
        batimg6 = (ImageView) findViewById(R.id.batplimg6);
        alimg1 = (ImageView) findViewById(R.id.alplimg1);
        alimg2 = (ImageView) findViewById(R.id.alplimg2);
        alimg3 = (ImageView) findViewById(R.id.alplimg3);
        alimg4 = (ImageView) findViewById(R.id.alplimg4);
        bowlimg1 = (ImageView) findViewById(R.id.bowlplimg1);
        bowlimg2 = (ImageView) findViewById(R.id.bowlplimg2);
        bowlimg3 = (ImageView) findViewById(R.id.bowlplimg3);
        bowlimg4 = (ImageView) findViewById(R.id.bowlplimg4);

        bowlimg5 = (ImageView) findViewById(R.id.bowlplimg5);
        bowlimg6 = (ImageView) findViewById(R.id.bowlplimg6);

        // Name views follow the same pattern, for example wknm1 is bound to R.id.wkplnm1.
        wknm1 = (TextView) findViewById(R.id.wkplnm1);
        wknm2 = (TextView) findViewById(R.id.wkplnm2);
        wknm3 = (TextView) findViewById(R.id.wkplnm3);
        wknm4 = (TextView) findViewById(R.id.wkplnm4);

        batnm1 = (TextView) findViewById(R.id.batplnm1);
        batnm2 = (TextView) findViewById(R.id.batplnm2);
        batnm3 = (TextView) findViewById(R.id.batplnm3);
        batnm4 = (TextView) findViewById(R.id.batplnm4);
        batnm5 = (TextView) findViewById(R.id.batplnm5);
        batnm6 = (TextView) findViewById(R.id.batplnm6);

        alnm1 = (TextView) findViewById(R.id.alplnm1);
        alnm2 = (TextView) findViewById(R.id.alplnm2);
        alnm3 = (TextView) findViewById(R.id.alplnm3);
        alnm4 = (TextView) findViewById(R.id.alplnm4);
        bowlnm1 = (TextView) findViewById(R.id.bowlplnm1);
        bowlnm2 = (TextView) findViewById(R.id.bowlplnm2);
        bowlnm3 = (TextView) findViewById(R.id.bowlplnm3);
        bowlnm4 = (TextView) findViewById(R.id.bowlplnm4);

        bowlnm5 = (TextView) findViewById(R.id.bowlplnm5);

        bowlnm6 = (TextView) findViewById(R.id.bowlplnm6);

        // Id spellings here are as the layout defines them: the wk ids end in "points", while the
        // bat and al ids end in "point".
        wkpoint1 = (TextView) findViewById(R.id.wkplpoints1);
        wkpoint2 = (TextView) findViewById(R.id.wkplpoints2);
        wkpoint3 = (TextView) findViewById(R.id.wkplpoints3);
        wkpoint4 = (TextView) findViewById(R.id.wkplpoints4);
        batpoint1 = (TextView) findViewById(R.id.batplpoint1);
        batpoint2 = (TextView) findViewById(R.id.batplpoint2);
        batpoint3 = (TextView) findViewById(R.id.batplpoint3);
        batpoint4 = (TextView) findViewById(R.id.batplpoint4);
        batpoint5 = (TextView) findViewById(R.id.batplpoint5);
        batpoint6 = (TextView) findViewById(R.id.batplpoint6);
        alpoint1 = (TextView) findViewById(R.id.alplpoint1);
        alpoint2 = (TextView) findViewById(R.id.alplpoint2);
        alpoint3 = (TextView) findViewById(R.id.alplpoint3);
        alpoint4 = (TextView) findViewById(R.id.alplpoint4);
        // bowlpoint1 is bound to R.id.bowlplpoints1, while bowlpoint2 to bowlpoint6 use the
        // "bowlplpoint" spelling; renaming either in the layout means updating these lookups.
        bowlpoint1 = (TextView) findViewById(R.id.bowlplpoints1);
        bowlpoint2 = (TextView) findViewById(R.id.bowlplpoint2);
        bowlpoint3 = (TextView) findViewById(R.id.bowlplpoint3);
        bowlpoint4 = (TextView) findViewById(R.id.bowlplpoint4);

        bowlpoint5 = (TextView) findViewById(R.id.bowlplpoint5);

        bowlpoint6 = (TextView) findViewById(R.id.bowlplpoint6);

        // The close control only calls finish(); no result is set and the shared Edit_Team lists
        // are left untouched, so closing the preview loses nothing.
        findViewById(R.id.closeteam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // An empty WKID shows no wk rows, and a list longer than four runs the extra iterations
        // without matching any branch, so those players are skipped silently.
        for (int i = 0; i < Edit_Team.WKID.size(); i++) {
            // The same Players object feeds every field of the row, so the picture, name, captain
            // label and points always come from one list entry.
            Players players = Edit_Team.WKID.get(i);
            // Position 0 goes to row 1; the four branches are independent ifs, but only one can
            // match a given i.
            if (i == 0) {
                wklay1.setVisibility(View.VISIBLE);
                // Picasso loads asynchronously, so the text below appears before the picture;
                // fit() delays the request until the ImageView has been measured and scales the
                // image to the view's size.
                Picasso.get().load(players.getPimg()).fit().into(wkimg1);
                wknm1.setText(players.getPNM());
                // The captain label is filled even when it will be hidden; the visibility call
                // right after decides whether it shows.
                wkc1.setText(players.getCaptain());
                // getIsCaptain() is passed straight to setVisibility, so it must return one of
                // View.VISIBLE, View.INVISIBLE or View.GONE and not a boolean-like flag.
                wkc1.setVisibility(players.getIsCaptain());
                // getDrawable throws if getPlayDrawable() is not a valid drawable id, and it runs
                // for every player even when the drawable is not used, so every player needs a
                // valid id here.
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                // setCompoundDrawables draws a drawable at its current bounds, so without this
                // call the marker would have zero size; 25 by 25 is in pixels, not dp, so it looks
                // smaller on dense screens.
                d.setBounds(0, 0, 25, 25);
                // Only the ic_fiber_red marker is attached to the left of the name; any other
                // drawable id leaves the name with no marker.
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    wknm1.setCompoundDrawables(d, null, null, null);
                }
                // String concatenation formats the points, so a getPoints() of 9 becomes "9 Cr";
                // the text is whatever the getter's type prints, with no rounding applied here.
                wkpoint1.setText(players.getPoints() + " Cr");
                // Only Team1 is trimmed and the comparison is case-sensitive, so a Team1 of " IND
                // " matches a team of "IND", but a team of "IND " or "ind" does not; Team1 must be
                // non-null whenever WKID has entries, or trim() throws.
                if (MyLiveGameDetails.Team1.trim().equals(players.getTeam())) {
                    // Players from Team1 get black text with the white name background and the
                    // circleback captain background; players who do not match keep the layout's
                    // default styling.
                    wknm1.setTextColor(Color.BLACK);
                    wknm1.setBackgroundResource(R.drawable.editback_team_white);
                    wkc1.setTextColor(Color.BLACK);
                    wkc1.setBackgroundResource(R.drawable.circleback);
                }
            }
            // Position 1 fills row 2 with the same steps as row 1.
            if (i == 1) {
                wklay2.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(wkimg2);
                wknm2.setText(players.getPNM());
                wkc2.setText(players.getCaptain());
                wkc2.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    wknm2.setCompoundDrawables(d, null, null, null);
                }
                wkpoint2.setText(players.getPoints() + " Cr");
                if (MyLiveGameDetails.Team1.trim().equals(players.getTeam())) {
                    wknm2.setTextColor(Color.BLACK);
                    wknm2.setBackgroundResource(R.drawable.editback_team_white);
                    wkc2.setTextColor(Color.BLACK);
                    wkc2.setBackgroundResource(R.drawable.circleback);
                }
            }
            // Position 2 fills row 3; each branch has its own local Drawable d, since the variable
            // is scoped to its if block.
            if (i == 2) {
                wklay3.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(wkimg3);
                wknm3.setText(players.getPNM());
                wkc3.setText(players.getCaptain());
                wkc3.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    wknm3.setCompoundDrawables(d, null, null, null);
                }
                wkpoint3.setText(players.getPoints() + " Cr");
                if (MyLiveGameDetails.Team1.trim().equals(players.getTeam())) {
                    wknm3.setTextColor(Color.BLACK);
                    wknm3.setBackgroundResource(R.drawable.editback_team_white);
                    wkc3.setTextColor(Color.BLACK);
                    wkc3.setBackgroundResource(R.drawable.circleback);
                }
            }
            // Position 3 fills row 4, the last wk row; there is no row for a fifth entry.
            if (i == 3) {
                wklay4.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(wkimg4);
                wknm4.setText(players.getPNM());
                wkc4.setText(players.getCaptain());
                wkc4.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    wknm4.setCompoundDrawables(d, null, null, null);
                }
                wkpoint4.setText(players.getPoints() + " Cr");
                if (MyLiveGameDetails.Team1.trim().equals(players.getTeam())) {
                    wknm4.setTextColor(Color.BLACK);
                    wknm4.setBackgroundResource(R.drawable.editback_team_white);
                    wkc4.setTextColor(Color.BLACK);
                    wkc4.setBackgroundResource(R.drawable.circleback);
                }
            }
        }
        // The ARID group is filled here, after the wk group but before the bat group; the groups
        // write to disjoint views, so this order has no visible effect.
        for (int i = 0; i < Edit_Team.ARID.size(); i++) {
            Players players = Edit_Team.ARID.get(i);
            // The same per-row steps as the wk group, applied to the al* views: row visibility,
            // picture, name, captain label, red marker, points and Team1 styling.
            if (i == 0) {
                allay1.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(alimg1);
                alnm1.setText(players.getPNM());
                alc1.setText(players.getCaptain());
                alc1.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    alnm1.setCompoundDrawables(d, null, null, null);
                }
                alpoint1.setText(players.getPoints() + " Cr");
                if (MyLiveGameDetails.Team1.trim().equals(players.getTeam())) {
                    alnm1.setTextColor(Color.BLACK);
                    alnm1.setBackgroundResource(R.drawable.editback_team_white);
                    alc1.setTextColor(Color.BLACK);
                    alc1.setBackgroundResource(R.drawable.circleback);
                }
            }
            if (i == 1) {
                allay2.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(alimg2);
                alnm2.setText(players.getPNM());
                alc2.setText(players.getCaptain());
                alc2.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    alnm2.setCompoundDrawables(d, null, null, null);
                }
                alpoint2.setText(players.getPoints() + " Cr");
                // Calling trim() twice gives the same result as calling it once, so this row
                // matches Team1 exactly like the other al rows do.
                if (MyLiveGameDetails.Team1.trim().trim().equals(players.getTeam())) {
                    alnm2.setTextColor(Color.BLACK);
                    alnm2.setBackgroundResource(R.drawable.editback_team_white);
                    alc2.setTextColor(Color.BLACK);
                    alc2.setBackgroundResource(R.drawable.circleback);
                }
            }
            if (i == 2) {
                allay3.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(alimg3);
                alnm3.setText(players.getPNM());
                alc3.setText(players.getCaptain());
                alc3.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    alnm3.setCompoundDrawables(d, null, null, null);
                }
                alpoint3.setText(players.getPoints() + " Cr");
                if (MyLiveGameDetails.Team1.trim().equals(players.getTeam())) {
                    alnm3.setTextColor(Color.BLACK);
                    alnm3.setBackgroundResource(R.drawable.editback_team_white);
                    alc3.setTextColor(Color.BLACK);
                    alc3.setBackgroundResource(R.drawable.circleback);
                }
            }
            // Position 3 fills allay4, the last al row; any further ARID entries are not
            // displayed.
            if (i == 3) {
                allay4.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(alimg4);
                alnm4.setText(players.getPNM());
                alc4.setText(players.getCaptain());
                alc4.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    alnm4.setCompoundDrawables(d, null, null, null);
                }
                alpoint4.setText(players.getPoints() + " Cr");
                if (MyLiveGameDetails.Team1.trim().equals(players.getTeam())) {
                    alnm4.setTextColor(Color.BLACK);
                    alnm4.setBackgroundResource(R.drawable.editback_team_white);
                    alc4.setTextColor(Color.BLACK);
                    alc4.setBackgroundResource(R.drawable.circleback);
                }
            }
        }
        // BATID has six rows, so positions 0 to 5 are shown and anything after that is skipped.
        for (int i = 0; i < Edit_Team.BATID.size(); i++) {
            Players players = Edit_Team.BATID.get(i);
            if (i == 0) {
                batlay1.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(batimg1);
                batnm1.setText(players.getPNM());
                batc1.setText(players.getCaptain());
                batc1.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    batnm1.setCompoundDrawables(d, null, null, null);
                }
                batpoint1.setText(players.getPoints() + " Cr");
                if (MyLiveGameDetails.Team1.trim().equals(players.getTeam())) {
                    batnm1.setTextColor(Color.BLACK);
                    batnm1.setBackgroundResource(R.drawable.editback_team_white);
                    batc1.setTextColor(Color.BLACK);
                    batc1.setBackgroundResource(R.drawable.circleback);
                }
            }
            // Position 1 fills the second bat row with the same steps and the same Team1 rule as
            // the first.
            if (i == 1) {
                batlay2.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(batimg2);
                batnm2.setText(players.getPNM());
                batc2.setText(players.getCaptain());
                batc2.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    batnm2.setCompoundDrawables(d, null, null, null);
                }
                batpoint2.setText(players.getPoints() + " Cr");
                if (MyLiveGameDetails.Team1.trim().equals(players.getTeam())) {
                    batnm2.setTextColor(Color.BLACK);
                    batnm2.setBackgroundResource(R.drawable.editback_team_white);
                    batc2.setTextColor(Color.BLACK);
                    batc2.setBackgroundResource(R.drawable.circleback);
                }
            }
            if (i == 2) {
                batlay3.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(batimg3);
                batnm3.setText(players.getPNM());
                batc3.setText(players.getCaptain());
                batc3.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    batnm3.setCompoundDrawables(d, null, null, null);
                }
                batpoint3.setText(players.getPoints() + " Cr");
                // The double trim() again gives the same result as a single trim, so the match
                // stays exact and case-sensitive.
                if (MyLiveGameDetails.Team1.trim().trim().equals(players.getTeam())) {
                    batnm3.setTextColor(Color.BLACK);
                    batnm3.setBackgroundResource(R.drawable.editback_team_white);
                    batc3.setTextColor(Color.BLACK);
                    batc3.setBackgroundResource(R.drawable.circleback);
                }
            }
            if (i == 3) {
                batlay4.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(batimg4);
                batnm4.setText(players.getPNM());
                batc4.setText(players.getCaptain());
                batc4.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    batnm4.setCompoundDrawables(d, null, null, null);
                }
                batpoint4.setText(players.getPoints() + " Cr");
                if (MyLiveGameDetails.Team1.trim().equals(players.getTeam())) {
                    batnm4.setTextColor(Color.BLACK);
                    batnm4.setBackgroundResource(R.drawable.editback_team_white);
                    batc4.setTextColor(Color.BLACK);
                    batc4.setBackgroundResource(R.drawable.circleback);
                }
            }
            // Positions 4 and 5 fill the two extra rows that the bat and bowl groups have beyond
            // the four rows in the wk and al groups.
            if (i == 4) {
                batlay5.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(batimg5);
                batnm5.setText(players.getPNM());
                batc5.setText(players.getCaptain());
                batc5.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    batnm5.setCompoundDrawables(d, null, null, null);
                }
                batpoint5.setText(players.getPoints() + " Cr");
                if (MyLiveGameDetails.Team1.trim().equals(players.getTeam())) {
                    batnm5.setTextColor(Color.BLACK);
                    batnm5.setBackgroundResource(R.drawable.editback_team_white);
                    batc5.setTextColor(Color.BLACK);
                    batc5.setBackgroundResource(R.drawable.circleback);
                }
            }
            // Position 5 fills batlay6, the last bat row.
            if (i == 5) {
                batlay6.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(batimg6);
                batnm6.setText(players.getPNM());
                batc6.setText(players.getCaptain());
                batc6.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    batnm6.setCompoundDrawables(d, null, null, null);
                }
                batpoint6.setText(players.getPoints() + " Cr");
                if (MyLiveGameDetails.Team1.trim().equals(players.getTeam())) {
                    batnm6.setTextColor(Color.BLACK);
                    batnm6.setBackgroundResource(R.drawable.editback_team_white);
                    batc6.setTextColor(Color.BLACK);
                    batc6.setBackgroundResource(R.drawable.circleback);
                }
            }
        }
        // The BOWLID group is filled last; its captain views are named bowc* rather than bowlc*,
        // while its other views use the bowl prefix.
        for (int i = 0; i < Edit_Team.BOWLID.size(); i++) {
            Players players = Edit_Team.BOWLID.get(i);
            // Rows 1 to 3 of this group use the same case-sensitive Team1 match as the other
            // groups.
            if (i == 0) {
                bowllay1.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(bowlimg1);
                bowlnm1.setText(players.getPNM());
                bowc1.setText(players.getCaptain());
                bowc1.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    bowlnm1.setCompoundDrawables(d, null, null, null);
                }
                bowlpoint1.setText(players.getPoints() + " Cr");
                if (MyLiveGameDetails.Team1.trim().equals(players.getTeam())) {
                    bowlnm1.setTextColor(Color.BLACK);
                    bowlnm1.setBackgroundResource(R.drawable.editback_team_white);
                    bowc1.setTextColor(Color.BLACK);
                    bowc1.setBackgroundResource(R.drawable.circleback);
                }
            }
            if (i == 1) {
                bowllay2.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(bowlimg2);
                bowlnm2.setText(players.getPNM());
                bowc2.setText(players.getCaptain());
                bowc2.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    bowlnm2.setCompoundDrawables(d, null, null, null);
                }
                bowlpoint2.setText(players.getPoints() + " Cr");
                if (MyLiveGameDetails.Team1.trim().equals(players.getTeam())) {
                    bowlnm2.setTextColor(Color.BLACK);
                    bowlnm2.setBackgroundResource(R.drawable.editback_team_white);
                    bowc2.setTextColor(Color.BLACK);
                    bowc2.setBackgroundResource(R.drawable.circleback);
                }
            }
            if (i == 2) {
                bowllay3.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(bowlimg3);
                bowlnm3.setText(players.getPNM());
                bowc3.setText(players.getCaptain());
                bowc3.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    bowlnm3.setCompoundDrawables(d, null, null, null);
                }
                bowlpoint3.setText(players.getPoints() + " Cr");
                if (MyLiveGameDetails.Team1.trim().equals(players.getTeam())) {
                    bowlnm3.setTextColor(Color.BLACK);
                    bowlnm3.setBackgroundResource(R.drawable.editback_team_white);
                    bowc3.setTextColor(Color.BLACK);
                    bowc3.setBackgroundResource(R.drawable.circleback);
                }
            }
            if (i == 3) {
                bowllay4.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(bowlimg4);
                bowlnm4.setText(players.getPNM());
                bowc4.setText(players.getCaptain());
                bowc4.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    bowlnm4.setCompoundDrawables(d, null, null, null);
                }
                bowlpoint4.setText(players.getPoints() + " Cr");
                // From this row on, the team match ignores case, so a Team1 of "ind " and a team
                // of "IND" match here, but the same pair would not match in bowl rows 1 to 3 or in
                // any other group.
                if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(players.getTeam())) {
                    bowlnm4.setTextColor(Color.BLACK);
                    bowlnm4.setBackgroundResource(R.drawable.editback_team_white);
                    bowc4.setTextColor(Color.BLACK);
                    bowc4.setBackgroundResource(R.drawable.circleback);
                }
            }
            // Position 4 fills bowllay5 and uses the same case-insensitive team match as row 4.
            if (i == 4) {
                bowllay5.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(bowlimg5);
                bowlnm5.setText(players.getPNM());
                bowc5.setText(players.getCaptain());
                bowc5.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    bowlnm5.setCompoundDrawables(d, null, null, null);
                }
                bowlpoint5.setText(players.getPoints() + " Cr");
                // equalsIgnoreCase returns false for a null team, just as equals does, so a player
                // with no team keeps the default styling instead of causing an error.
                if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(players.getTeam())) {
                    bowlnm5.setTextColor(Color.BLACK);
                    bowlnm5.setBackgroundResource(R.drawable.editback_team_white);
                    bowc5.setTextColor(Color.BLACK);
                    bowc5.setBackgroundResource(R.drawable.circleback);
                }
            }
            // Position 5 fills bowllay6, the final row of the screen; a seventh BOWLID entry would
            // not be displayed.
            if (i == 5) {
                bowllay6.setVisibility(View.VISIBLE);
                Picasso.get().load(players.getPimg()).fit().into(bowlimg6);
                bowlnm6.setText(players.getPNM());
                bowc6.setText(players.getCaptain());
                bowc6.setVisibility(players.getIsCaptain());
                Drawable d = getResources().getDrawable(players.getPlayDrawable());
                d.setBounds(0, 0, 25, 25);
                if (players.getPlayDrawable() == R.drawable.ic_fiber_red) {
                    bowlnm6.setCompoundDrawables(d, null, null, null);
                }
                bowlpoint6.setText(players.getPoints() + " Cr");
                // This case-insensitive check decides the black-on-white styling for the last bowl
                // row, exactly as in rows 4 and 5.
                if (MyLiveGameDetails.Team1.trim().equalsIgnoreCase(players.getTeam())) {
                    bowlnm6.setTextColor(Color.BLACK);
                    bowlnm6.setBackgroundResource(R.drawable.editback_team_white);
                    bowc6.setTextColor(Color.BLACK);
                    bowc6.setBackgroundResource(R.drawable.circleback);
                }
            }
        }
    }
}
