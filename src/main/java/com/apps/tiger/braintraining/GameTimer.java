/*
 * Counts down a game round on Game's time view, showing whole seconds left and changing the text
 * colour on the first three ticks, then ends the game when time is up.
 */
package com.apps.tiger.braintraining;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

class GameTimer extends CountDownTimer {
    TextView timeText;
    int tickCount = 0;
    final Game game;
    GameTimer(Game game, long millisInFuture, long countDownInterval) {
        super(millisInFuture,countDownInterval);
        this.game = game;
        timeText = (TextView) game.findViewById(R.id.time);
    }
    @Override
    public void onTick(long millisUntilFinished) {
        if (tickCount == 0) timeText.setTextColor(Color.parseColor("#76FF03"));
        tickCount++;
        // 4500 ms left displays 4, since the division is integer.
        timeText.setText("" + millisUntilFinished/1000);
        if(tickCount == 1) timeText.setTextColor(Color.parseColor("#4CAF50"));
        if(tickCount == 2) timeText.setTextColor(Color.parseColor("#FF9800"));
        if(tickCount == 3) timeText.setTextColor(Color.parseColor("#D50000"));
    }
    @Override
    public void onFinish() {
        // If the player has pressed back, endGame is not called.
        if(game.backPresses == 0) {
            game.endGame();
        }
    }
}
