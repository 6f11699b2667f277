/*
 * Main menu: plays looping menu music, shows the best score and starts arcade or classic mode.
 */
package com.apps.tiger.braintraining;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.a.u;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MainActivity extends u {

    MediaPlayer music;

    private Tracker tracker;


    /**
     * Arcade starts with the CountDown screen.
     */
    public void ClickArcade(View view) {
        // Arcade mode starts with the countdown before the game
        tracker.a(new HitBuilders.EventBuilder()
                        .a("MenuPrincipal")
                        .b("SurvivalMode")
                        .a()
        );
        SharedPreferences prefs = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Exactly one of classic and arcade is left at 1; HighScore.cont reads arcade to choose
        // where to return.
        editor.putInt("classic", 0);
        editor.putInt("arcade", 1);
        // commit writes synchronously, so both flags are saved before the next screen starts.
        editor.commit();
        Intent intent = new Intent(getApplicationContext(), CountDown.class);
        startActivity(intent);
        music.pause();
    }

    /**
     * Logs a tracker event, stores classic as the active mode and opens ClassicMenu.
     */
    public void ClickClassic(View view) {
        tracker.a(new HitBuilders.EventBuilder()
                        .a("MenuPrincipal")
                        .b("ClassicMode")
                        .a()
        );
        SharedPreferences prefs = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("arcade", 0);
        editor.putInt("classic", 1);
        editor.commit();
        // Classic mode goes to the classic menu
        Intent intent = new Intent(getApplicationContext(), ClassicMenu.class);
        startActivity(intent);
        music.pause();
    }

    public void Share(View view) {
        // The best score is read from key, the same value onCreate shows, and is 0 when nothing is
        // stored.
        Intent intent = ShareHelper.createTwitterIntent("Try out Mind Master game on Android!!" + "My Highscore is:" + this.getSharedPreferences("myPrefsKey",MODE_PRIVATE).getInt("key",0) + "!!");
        startActivity(intent);
        music.pause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Looping keeps the menu music playing until a button or lifecycle callback pauses it.
        music = MediaPlayer.create(this, R.raw.menumusic);
        music.setLooping(true);
        music.start();

        // getApplication must return an AnalyticsApplication, or the cast throws
        // ClassCastException.
        tracker = ((AnalyticsApplication) getApplication()).getTracker();
        SharedPreferences prefs = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        int bestScore = prefs.getInt("key",0);
        TextView bestScoreLabel = (TextView) findViewById(R.id.arcade);
        bestScoreLabel.setText("" + bestScore);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything adds no items to the menu.
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {super.onStop();
        music.pause();
    }

    @Override
    public void onPause() {
        // The menu finishes whenever it is paused, so returning to it recreates it and restarts
        // the music.
        this.finish();
        super.onPause();
        music.pause();
    }

    @Override
    public void onDestroy() {
        // Frees the player from onCreate, after which pause calls on it are no longer valid.
        music.release();
        super.onDestroy();
    }
}
