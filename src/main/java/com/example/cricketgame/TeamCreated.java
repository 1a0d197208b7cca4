/*
 * Confirms that a team was created and offers to join a contest. The message is fixed HTML with
 * highlighted words, the button opens JoinContests, and both back and up close the screen.
 */
package com.example.cricketgame;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TeamCreated extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_created);
        setTitle("Join Contest");
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ex) {
        }
        ((TextView)findViewById(R.id.txtmote)).setText(Html.fromHtml("You'll score points as your selected players play in the " +
                " <font color=#E0382C><b>LIVE</b></font> "+
                " match on <font color=#E0382C><b>Feb 19,01:00PM<b></font>"));
        findViewById(R.id.btjoincontest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts JoinContests without extras and leaves this screen on the back stack.
                Intent v23=new Intent(TeamCreated.this,JoinContests.class);
                startActivity(v23);
            }
        });
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow reuses onBackPressed, which only finishes the activity without setting a
        // result.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
