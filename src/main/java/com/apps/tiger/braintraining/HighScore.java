/*
 * Shows the last game's score with end music, and lets the player continue or go back.
 */
package com.apps.tiger.braintraining;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.a.u;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class HighScore extends u {

    MediaPlayer music;

    /**
     * Clears the ten click_N level flags so the next game starts with no level picked, then returns
     * to the menu of the mode just played.
     */
    public void cont(View view) {

        SharedPreferences prefs = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("click_1",0);
        editor.putInt("click_2",0);
        editor.putInt("click_3",0);
        editor.putInt("click_4",0);
        editor.putInt("click_5",0);
        editor.putInt("click_6",0);
        editor.putInt("click_7",0);
        editor.putInt("click_8",0);
        editor.putInt("click_9",0);
        editor.putInt("click_10",0);
        editor.apply();
        // The arcade flag is set to 1 by MainActivity.ClickArcade and to 0 by ClickClassic; if it
        // was never stored, the default 0 sends the player to ClassicMenu.
        int arcade = prefs.getInt("arcade",0);
        if (arcade == 1) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
        else {
            startActivity(new Intent(getApplicationContext(), ClassicMenu.class));
        }
    }

    @Override
    public void onBackPressed() {
        music.pause();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_score);

        // The end music plays once, since looping is not turned on.
        music = MediaPlayer.create(this, R.raw.end);
        music.start();

        // Get the stored score for displaying it
        SharedPreferences settings = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        // The score is stored under actual_score; if the key is missing, 0 is shown.
        int actualScore = settings.getInt("actual_score",0);
        TextView scoreField = (TextView) findViewById(R.id.actual_score);
        scoreField.setText("" + actualScore);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
// Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_high_score, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
// Handle action bar item clicks here.
        int id = item.getItemId();

//noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() { music.pause();
        super.onStop();
    }

    @Override
    public void onPause() {
        // Finishing on pause means the screen is not kept to come back to; it is rebuilt with
        // fresh music next time.
        this.finish();
        music.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releasing frees the player created in onCreate, so music must not be used after this.
        music.release();
        super.onDestroy();
    }
}
