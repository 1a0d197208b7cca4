/*
 * Shows a read-only preview of the team built on the creation screen, arranged in wicketkeeper,
 * all-rounder, batsman and bowler rows. onCreate inflates the layout and binds twenty row
 * containers, each with its image, name and points view. It then walks four static player lists
 * held by CreateTeam_AfterLogin (WKID, ARID, BATID, BOWLID) and copies list position i into slot
 * i+1 of the matching role. Slot counts are fixed at four, four, six and six, so later entries
 * never reach the screen. The close control finishes the activity, and nothing is written back to
 * the shared lists.
 */
package com.example.cricketgame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cricketgame.SetGetClasses.Players;
import com.example.cricketgame.ui.home.CreateTeam_AfterLogin;
import com.squareup.picasso.Picasso;

public class TeamPreview extends Activity {
    /**
     * Row containers, one per slot. wklay and allay have four slots each; batlay and bowllay have
     * six. A container is made visible only when its slot receives a player, so unfilled slots
     * keep whatever visibility the layout gives them.
     */
    LinearLayout wklay1,wklay2,wklay3,wklay4,batlay1,batlay2,batlay3,batlay4,batlay5,batlay6,allay1,allay2,allay3,allay4,bowllay1,bowllay2,bowllay3,bowllay4,bowllay5,bowllay6;
    /**
     * Player photo for each slot. Picasso fills it asynchronously, so a photo can appear after
     * onCreate has returned.
     */
    ImageView wkimg1,wkimg2,wkimg3,wkimg4,batimg1,batimg2,batimg3,batimg4,batimg5,batimg6,alimg1,alimg2,alimg3,alimg4,bowlimg1,bowlimg2,bowlimg3,bowlimg4,bowlimg5,bowlimg6;
    /**
     * Player name for each slot. Besides the text, a name view may get a red left icon. For
     * players whose team matches team1, it also gets black text on a white background.
     */
    TextView wknm1,wknm2,wknm3,wknm4,batnm1,batnm2,batnm3,batnm4,batnm5,batnm6,alnm1,alnm2,alnm3,alnm4,bowlnm1,bowlnm2,bowlnm3,bowlnm4,bowlnm5,bowlnm6;
    /**
     * Points for each slot, shown as the player's points value with " Cr" appended.
     */
    TextView wkpoint1,wkpoint2,wkpoint3,wkpoint4,batpoint1,batpoint2,batpoint3,batpoint4,batpoint5,batpoint6,alpoint1,alpoint2,alpoint3,alpoint4,
            bowlpoint1,bowlpoint2,bowlpoint3,bowlpoint4,bowlpoint5,bowlpoint6;



    /**
     * Builds the whole preview in one pass. CreateTeam_AfterLogin.team1 and the four lists must
     * already be set when this runs. A null list throws on its size() call, and each filled slot
     * reads team1's text, so a null team1 throws as well. Every field is bound before the loops
     * because the loops write into the fields without checking them. The slots are filled only
     * here, so a recreated activity rereads the lists and rebuilds every slot from the start.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass call before the layout is inflated.
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below; with no content view set, each lookup would
        // return null.
        setContentView(R.layout.activity_team_preview);

        // Row containers are bound in role order, and each field name equals its layout id. A
        // renamed id in the layout must be changed here too.
        wklay1 =  findViewById(R.id.wklay1);
        wklay2 =  findViewById(R.id.wklay2);
        wklay3 =  findViewById(R.id.wklay3);
        wklay4 =  findViewById(R.id.wklay4);
        batlay1 =  findViewById(R.id.batlay1);
        batlay2 =  findViewById(R.id.batlay2);
        batlay3 =  findViewById(R.id.batlay3);
        batlay4 =  findViewById(R.id.batlay4);
        batlay5 =  findViewById(R.id.batlay5);
        batlay6 =  findViewById(R.id.batlay6);
        allay1 =  findViewById(R.id.allay1);
        allay2 =  findViewById(R.id.allay2);
        allay3 =  findViewById(R.id.allay3);
        allay4 =  findViewById(R.id.allay4);
        bowllay1 =  findViewById(R.id.bowllay1);
        bowllay2 =  findViewById(R.id.bowllay2);
        bowllay3 =  findViewById(R.id.bowllay3);
        bowllay4 =  findViewById(R.id.bowllay4);
        bowllay5 =  findViewById(R.id.bowllay5);
        bowllay6 =  findViewById(R.id.bowllay6);

        // Image ids put "pl" before the slot number: wkimg1 binds wkplimg1. So field names and ids
        // differ here.
        wkimg1 =  findViewById(R.id.wkplimg1);
        wkimg2 =  findViewById(R.id.wkplimg2);
        wkimg3 =  findViewById(R.id.wkplimg3);
        wkimg4 =  findViewById(R.id.wkplimg4);
        batimg1 =  findViewById(R.id.batplimg1);
        batimg2 =  findViewById(R.id.batplimg2);
        batimg3 =  findViewById(R.id.batplimg3);
        batimg4 =  findViewById(R.id.batplimg4);
        batimg5 =  findViewById(R.id.batplimg5);
        batimg6 =  findViewById(R.id.batplimg6);
        alimg1 =  findViewById(R.id.alplimg1);
        alimg2 =  findViewById(R.id.alplimg2);
        alimg3 =  findViewById(R.id.alplimg3);
        alimg4 =  findViewById(R.id.alplimg4);
        bowlimg1 =  findViewById(R.id.bowlplimg1);
        bowlimg2 =  findViewById(R.id.bowlplimg2);
        bowlimg3 =  findViewById(R.id.bowlplimg3);
        bowlimg4 =  findViewById(R.id.bowlplimg4);
        bowlimg5 =  findViewById(R.id.bowlplimg5);
        bowlimg6 =  findViewById(R.id.bowlplimg6);

        // Name ids follow the same "pl" pattern as the images: wknm1 binds wkplnm1.
        wknm1 =  findViewById(R.id.wkplnm1);
        wknm2 =  findViewById(R.id.wkplnm2);
        wknm3 =  findViewById(R.id.wkplnm3);
        wknm4 =  findViewById(R.id.wkplnm4);
        batnm1 =  findViewById(R.id.batplnm1);
        batnm2 =  findViewById(R.id.batplnm2);
        batnm3 =  findViewById(R.id.batplnm3);
        batnm4 =  findViewById(R.id.batplnm4);
        batnm5 =  findViewById(R.id.batplnm5);
        batnm6 =  findViewById(R.id.batplnm6);
        alnm1 =  findViewById(R.id.alplnm1);
        alnm2 =  findViewById(R.id.alplnm2);
        alnm3 =  findViewById(R.id.alplnm3);
        alnm4 =  findViewById(R.id.alplnm4);
        bowlnm1 =  findViewById(R.id.bowlplnm1);
        bowlnm2 =  findViewById(R.id.bowlplnm2);
        bowlnm3 =  findViewById(R.id.bowlplnm3);
        bowlnm4 =  findViewById(R.id.bowlplnm4);
        bowlnm5 =  findViewById(R.id.bowlplnm5);
        bowlnm6 =  findViewById(R.id.bowlplnm6);

        // Points ids do not share one suffix. The wicketkeeper ids and the first bowler id end in
        // "points", the rest in "point". Each must match the layout exactly, or the lookup returns
        // null and that slot's setText throws once it is filled.
        wkpoint1 =  findViewById(R.id.wkplpoints1);
        wkpoint2 =  findViewById(R.id.wkplpoints2);
        wkpoint3 =  findViewById(R.id.wkplpoints3);
        wkpoint4 =  findViewById(R.id.wkplpoints4);
        batpoint1 =  findViewById(R.id.batplpoint1);
        batpoint2 =  findViewById(R.id.batplpoint2);
        batpoint3 = findViewById(R.id.batplpoint3);
        batpoint4 =  findViewById(R.id.batplpoint4);
        batpoint5 =  findViewById(R.id.batplpoint5);
        batpoint6 =  findViewById(R.id.batplpoint6);
        alpoint1 =  findViewById(R.id.alplpoint1);
        alpoint2 =  findViewById(R.id.alplpoint2);
        alpoint3 =  findViewById(R.id.alplpoint3);
        alpoint4 =  findViewById(R.id.alplpoint4);
        bowlpoint1 =  findViewById(R.id.bowlplpoints1);
        bowlpoint2 =  findViewById(R.id.bowlplpoint2);
        bowlpoint3 =  findViewById(R.id.bowlplpoint3);
        bowlpoint4 =  findViewById(R.id.bowlplpoint4);
        bowlpoint5 =  findViewById(R.id.bowlplpoint5);
        bowlpoint6 =  findViewById(R.id.bowlplpoint6);

        // Closing only finishes this activity. The four static lists and team1 are not touched, so
        // they stay exactly as they were when the preview opened.
        findViewById(R.id.closeteam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //////////update wk view
        for (int i = 0; i< CreateTeam_AfterLogin.WKID.size(); i++) {
            // The loop walks the whole list, but only indices 0 to 3 have a slot here. Any
            // wicketkeeper beyond the fourth is read and then ignored. An empty list leaves every
            // slot as the layout defines it.
            Players item = CreateTeam_AfterLogin.WKID.get(i);
            // Each slot block runs the same steps: show the container, load the photo, set the
            // name, decorate the name, then set the points. For example, a list of two keepers
            // runs the i==0 and i==1 blocks, so rows three and four are never touched.
            if (i==0) {
                wklay1.setVisibility(View.VISIBLE);
                // fit() makes Picasso wait until the ImageView has been measured and then scales
                // to that size. The photo therefore cannot load during onCreate itself.
                Picasso.get().load(item.getPimg()).fit().into(wkimg1);
                wknm1.setText(item.getPNM());

                // plrd is the red icon only when the player's drawable id equals ic_fiber_red. Any
                // other id, zero included, maps to the white icon.
                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                // setCompoundDrawables draws using the drawable's own bounds. Without this 25 by
                // 25 pixel box the icon would have zero size and stay invisible.
                left.setBounds(0,0,25,25);
                // The icon is attached only in the red case, so for every other drawable id the
                // name is shown with no left icon.
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) wknm1.setCompoundDrawables(left,null,null,null);
                // The points text comes from plain string concatenation, so a points value of 9
                // shows as "9 Cr".
                wkpoint1.setText(item.getPoints()+" Cr");
                // Compares the player's team with the text currently in team1 through equals on
                // the CharSequence from getText. A match turns the name black on the white team
                // background. A mismatch leaves the layout's own styling.
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    wknm1.setTextColor(Color.BLACK);
                    wknm1.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

            // Second keeper slot: the same steps, aimed at wklay2 and its views. Every block
            // repeats this logic, so a change to one slot must be copied into all twenty.
            if (i==1) {
                wklay2.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(wkimg2);
                wknm2.setText(item.getPNM());

                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) wknm2.setCompoundDrawables(left,null,null,null);
                wkpoint2.setText(item.getPoints()+" Cr");
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    wknm2.setTextColor(Color.BLACK);
                    wknm2.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

            // Third keeper slot, reached only when WKID holds at least three players.
            if (i==2) {
                wklay3.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(wkimg3);
                wknm3.setText(item.getPNM());

                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) wknm3.setCompoundDrawables(left,null,null,null);
                wkpoint3.setText(item.getPoints()+" Cr");
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    wknm3.setTextColor(Color.BLACK);
                    wknm3.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

            // Fourth and last keeper slot. No block exists for i of four or more, so later entries
            // are skipped.
            if (i==3) {
                wklay4.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(wkimg4);
                wknm4.setText(item.getPNM());

                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) wknm4.setCompoundDrawables(left,null,null,null);
                wkpoint4.setText(item.getPoints()+" Cr");
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    wknm4.setTextColor(Color.BLACK);
                    wknm4.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

        }

        ///////////////////Update AR view
        for (int i = 0; i< CreateTeam_AfterLogin.ARID.size(); i++) {
            // All-rounders also have four slots. An empty ARID leaves every all-rounder row as
            // laid out, and entries from index 4 on are read but not shown.
            Players item = CreateTeam_AfterLogin.ARID.get(i);
            // First all-rounder slot: the same photo, name, icon, points and team-colour steps as
            // the keeper rows.
            if (i==0) {
                allay1.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(alimg1);
                alnm1.setText(item.getPNM());
                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) alnm1.setCompoundDrawables(left,null,null,null);
                alpoint1.setText(item.getPoints()+" Cr");
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    alnm1.setTextColor(Color.BLACK);
                    alnm1.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

            // Second all-rounder slot; the team check again reads team1 at the moment this runs.
            if (i==1) {
                allay2.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(alimg2);
                alnm2.setText(item.getPNM());
                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) alnm2.setCompoundDrawables(left,null,null,null);
                alpoint2.setText(item.getPoints()+" Cr");
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    alnm2.setTextColor(Color.BLACK);
                    alnm2.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

            // Third all-rounder slot, filled only when ARID has at least three entries.
            if (i==2) {
                allay3.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(alimg3);
                alnm3.setText(item.getPNM());
                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) alnm3.setCompoundDrawables(left,null,null,null);
                alpoint3.setText(item.getPoints()+" Cr");
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    alnm3.setTextColor(Color.BLACK);
                    alnm3.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

            // Fourth all-rounder slot is the last one. A fifth all-rounder would leave no visible
            // trace.
            if (i==3) {
                allay4.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(alimg4);
                alnm4.setText(item.getPNM());
                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) alnm4.setCompoundDrawables(left,null,null,null);
                alpoint4.setText(item.getPoints()+" Cr");
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    alnm4.setTextColor(Color.BLACK);
                    alnm4.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

        }
        //////////////////Update Bat view
        for (int i = 0; i< CreateTeam_AfterLogin.BATID.size(); i++) {
            // Batsmen get six slots, so indices 0 through 5 are shown. An empty BATID leaves all
            // six rows as the layout defines them.
            Players item = CreateTeam_AfterLogin.BATID.get(i);
            // First batsman slot, with the same per-slot steps as the other roles.
            if (i==0) {
                batlay1.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(batimg1);
                batnm1.setText(item.getPNM());
                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) batnm1.setCompoundDrawables(left,null,null,null);
                batpoint1.setText(item.getPoints()+" Cr");
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    batnm1.setTextColor(Color.BLACK);
                    batnm1.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

            // Second batsman slot.
            if (i==1) {
                batlay2.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(batimg2);
                batnm2.setText(item.getPNM());
                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) batnm2.setCompoundDrawables(left,null,null,null);
                batpoint2.setText(item.getPoints()+" Cr");
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    batnm2.setTextColor(Color.BLACK);
                    batnm2.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

            // Third batsman slot.
            if (i==2) {
                batlay3.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(batimg3);
                batnm3.setText(item.getPNM());
                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) batnm3.setCompoundDrawables(left,null,null,null);
                batpoint3.setText(item.getPoints()+" Cr");
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    batnm3.setTextColor(Color.BLACK);
                    batnm3.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

            // Fourth batsman slot. Unlike keepers and all-rounders, batsmen continue past this
            // index.
            if (i==3) {
                batlay4.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(batimg4);
                batnm4.setText(item.getPNM());
                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) batnm4.setCompoundDrawables(left,null,null,null);
                batpoint4.setText(item.getPoints()+" Cr");
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    batnm4.setTextColor(Color.BLACK);
                    batnm4.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

            // Slots five and six exist only for batsmen and bowlers. A BATID of five fills rows
            // one to five and leaves batlay6 untouched.
            if (i==4) {
                batlay5.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(batimg5);
                batnm5.setText(item.getPNM());
                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) batnm5.setCompoundDrawables(left,null,null,null);
                batpoint5.setText(item.getPoints()+" Cr");
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    batnm5.setTextColor(Color.BLACK);
                    batnm5.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

            // Sixth and last batsman slot. An entry at index 6 or higher gets no block.
            if (i==5) {
                batlay6.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(batimg6);
                batnm6.setText(item.getPNM());
                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) batnm6.setCompoundDrawables(left,null,null,null);
                batpoint6.setText(item.getPoints()+" Cr");
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    batnm6.setTextColor(Color.BLACK);
                    batnm6.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

        }

        //////////////////////Update Bowl view
        for (int i = 0; i< CreateTeam_AfterLogin.BOWLID.size(); i++) {
            // Bowlers mirror the batsman layout with six slots. Entries at index 6 or later are
            // dropped, and an empty BOWLID leaves every bowler row as laid out.
            Players item = CreateTeam_AfterLogin.BOWLID.get(i);
            // First bowler slot; its points view is the one bound from the id ending in "points".
            if (i==0) {
                bowllay1.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(bowlimg1);
                bowlnm1.setText(item.getPNM());
                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) bowlnm1.setCompoundDrawables(left,null,null,null);
                bowlpoint1.setText(item.getPoints()+" Cr");
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    bowlnm1.setTextColor(Color.BLACK);
                    bowlnm1.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

            // Second bowler slot, bound from the id ending in "point" like the remaining bowler
            // slots.
            if (i==1) {
                bowllay2.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(bowlimg2);
                bowlnm2.setText(item.getPNM());
                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) bowlnm2.setCompoundDrawables(left,null,null,null);
                bowlpoint2.setText(item.getPoints()+" Cr");
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    bowlnm2.setTextColor(Color.BLACK);
                    bowlnm2.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

            // Third bowler slot.
            if (i==2) {
                bowllay3.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(bowlimg3);
                bowlnm3.setText(item.getPNM());
                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) bowlnm3.setCompoundDrawables(left,null,null,null);
                bowlpoint3.setText(item.getPoints()+" Cr");
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    bowlnm3.setTextColor(Color.BLACK);
                    bowlnm3.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

            // Fourth bowler slot.
            if (i==3) {
                bowllay4.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(bowlimg4);
                bowlnm4.setText(item.getPNM());
                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) bowlnm4.setCompoundDrawables(left,null,null,null);
                bowlpoint4.setText(item.getPoints()+" Cr");
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    bowlnm4.setTextColor(Color.BLACK);
                    bowlnm4.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

            // Fifth bowler slot, reached only when BOWLID has at least five entries.
            if (i==4) {
                bowllay5.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(bowlimg5);
                bowlnm5.setText(item.getPNM());
                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) bowlnm5.setCompoundDrawables(left,null,null,null);
                bowlpoint5.setText(item.getPoints()+" Cr");
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    bowlnm5.setTextColor(Color.BLACK);
                    bowlnm5.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

            // Sixth and last bowler slot. Once this loop ends the preview is complete, and no
            // later call updates the rows.
            if (i==5) {
                bowllay6.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getPimg()).fit().into(bowlimg6);
                bowlnm6.setText(item.getPNM());
                int plrd = item.getPlayDrawable() == R.drawable.ic_fiber_red ? R.drawable.ic_fiber_red : R.drawable.ic_fiber_white;
                Drawable left = getResources().getDrawable(plrd);
                left.setBounds(0,0,25,25);
                if (item.getPlayDrawable() == R.drawable.ic_fiber_red) bowlnm6.setCompoundDrawables(left,null,null,null);
                bowlpoint6.setText(item.getPoints()+" Cr");
                // Like every other slot, the team colouring is only ever applied here, never
                // cleared. A slot filled again in this same pass would keep the team styling from
                // before.
                if (CreateTeam_AfterLogin.team1.getText().equals(item.getTeam())) {
                    bowlnm6.setTextColor(Color.BLACK);
                    bowlnm6.setBackgroundResource(R.drawable.editback_team_white);
                }
            }

        }
    }
}
