/*
 * Drives the pre-game countdown on the CountDown screen, showing whole seconds left in the number
 * view, and opens Game when time runs out unless back was pressed.
 */
package com.apps.tiger.braintraining;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown before a game. It recolours the digit on the first three ticks, then starts
 * Game.
 */
class CountDownTicker extends CountDownTimer {
    TextView numberText;
    int tickCount = 0;
    final CountDown countDown;
    CountDownTicker(CountDown countDown, long millisInFuture, long countDownInterval) {
        super(millisInFuture,countDownInterval);
        this.countDown = countDown;
        numberText = (TextView) countDown.findViewById(R.id.number);
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Before the first increment the colour is set once; it equals the colour set for tick 1.
        if (tickCount == 0) numberText.setTextColor(Color.parseColor("#4CAF50"));
        tickCount++;
        // Integer division drops the remainder, so 2900 ms shows 2.
        numberText.setText("" + millisUntilFinished/1000);
        if(tickCount == 1) numberText.setTextColor(Color.parseColor("#4CAF50"));
        if(tickCount == 2) numberText.setTextColor(Color.parseColor("#FF9800"));
        // From the fourth tick on, the colour set on tick 3 stays.
        if(tickCount == 3) numberText.setTextColor(Color.parseColor("#D50000"));
    }
    @Override
    public void onFinish() {
        // A back press during the countdown stops Game from being started.
        if (this.countDown.backPresses == 0) {
            countDown.startActivity(new Intent(this.countDown.getApplicationContext(), Game.class));
        }
    }
}
