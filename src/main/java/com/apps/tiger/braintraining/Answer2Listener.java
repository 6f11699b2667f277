/*
 * Handles a tap on the second answer button the same way as the first: the timer is cancelled, the
 * expected result is rebuilt from Game's shared operands, and checkAnswer judges the label.
 */
package com.apps.tiger.braintraining;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

class Answer2Listener implements View.OnClickListener {
    final CountDownTimer timer;
    final Game game;
    Answer2Listener(Game game, CountDownTimer timer) {
        this.game = game;
        this.timer = timer;
    }
    @Override
    public void onClick(View v) {
        timer.cancel();
        // The count is raised before checkAnswer, which receives it and whose return value
        // replaces it.
        game.validateCount++;
        Button button = (Button) game.findViewById(R.id.button2);
        String buttonString = button.getText().toString();
        int userAnswer = Integer.parseInt(buttonString);
        int answer = 0;
        if(game.operationType == 1) answer = game.operandA + game.operandB;
        // The larger operand always comes first, so the result is never negative, e.g. 9 and 4
        // give 5.
        if(game.operationType == 2) answer = game.operandA > game.operandB ? game.operandA - game.operandB : game.operandB - game.operandA;
        if(game.operationType == 3) answer = game.operandA * game.operandB;
        game.validateCount = game.checkAnswer(game.validateCount, userAnswer, answer);
    }
}
