package com.apps.tiger.braintraining;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.a.u;
import android.view.Menu;
import android.view.MenuItem;

public class CountDown extends u {

    int backPresses = 0;
    int spareCounter = 0;
    CountDownTimer ticker;

    /**
     * Back opens MainActivity, and onPause then finishes this screen.
     */
    @Override
    public void onBackPressed() {

        backPresses++;

        Intent backMainMenu = new Intent(getApplicationContext(),MainActivity.class);
        startActivity(backMainMenu);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_down);

        // Starts a 4000 ms ticker with 1000 ms steps as soon as the screen is created.
        ticker = new CountDownTicker(this, 4000L, 1000L).start();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_count_down, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishing on pause keeps this screen off the back stack, so going back from later screens
     * never lands here again.
     */
    @Override
    public void onPause() {
        this.finish();
        ticker.cancel();
        super.onPause();

    }

    @Override
    public void onStop() {

        super.onStop();

    }
}
