/*
 * Runs one timed arithmetic quiz. Fields hold the current question's two operands and its
 * operation (1 add, 2 subtract, 3 multiply). showQuestion puts the right answer and two near
 * misses on three buttons in random order and starts a GameTimer for the round. validate1 to
 * validate3 work out the answer again and pass the tapped value to checkAnswer. checkAnswer reads
 * the click_N and arcade flags from myPrefsKey to set ranges and round limits, adds 10 points per
 * correct answer, saves best scores, draws the next question, and either continues or ends the
 * run. onCreate starts looping music, resets actual_score, loads an interstitial ad and shows the
 * first question; pausing or leaving finishes the activity.
 */
package com.apps.tiger.braintraining;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.a.u;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Game extends u {

    /**
     * validateCount counts taps on the current question. operationCount n makes the next draw pick
     * an operation from 1..n, so 2 means add or subtract and 3 also allows multiply. numberRange n
     * gives operands 1..n. maxRounds keeps its default of 0 until checkAnswer sets it.
     */
    int validateCount = 0, roundCount = 0, maxRounds, operationCount = 2, numberRange = 10;
    Random random = new Random();
    /**
     * These initializers run before onCreate, with operationCount 2 and numberRange 10. So the
     * first question of every level is an addition or subtraction of operands 1..10, and level
     * settings only apply from the second question on.
     */
    int operandA = random.nextInt(numberRange) + 1;
    int operandB = random.nextInt(numberRange) + 1;
    int operationType = random.nextInt(operationCount) + 1;
    /**
     * score goes up by 10 per correct answer. backPresses is checked in showQuestion so that any
     * timer created after a back press is cancelled.
     */
    int score = 0, backPresses = 0;
    /**
     * Length of each round, passed to every new GameTimer. Every level sets it to 3000, so each
     * round lasts 3 seconds.
     */
    long roundTimeMillis = 3000;
    MediaPlayer mediaPlayer;
    CountDownTimer roundTimer;
    private InterstitialAd interstitialAd;

    /**
     * Builds the interstitial with the ad unit id from string resources and attaches an
     * InterstitialAdListener bound to this activity. loadAdRequest has to run after this before
     * the ad can be shown.
     */
    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.a(new InterstitialAdListener(this));
        return interstitialAd;
    }

    /**
     * Ends a run. It pauses the music, then shows the interstitial when the field exists and its
     * a() check returns true; otherwise it opens HighScore directly.
     */
    final void endGame() {

        mediaPlayer.pause();

        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.show();
        } else {
            Intent highScoreIntent = new Intent(getApplicationContext(), HighScore.class);
            startActivity(highScoreIntent);
        }

    }

    /**
     * Loads an ad into the field that createInterstitialAd filled, so it must be called after that
     * method.
     */
    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().c("android_studio:ad_template").build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Handles a tap only when validateCount is exactly 1, so only the first tap on a question
     * counts. After a correct answer it returns 0, which resets the caller's counter. Otherwise it
     * returns the value it was given, so later taps on the same question push the count past 1 and
     * are ignored.
     */
    public int checkAnswer(int validateCount, int userAnswer, int answer) {


        SharedPreferences sharedPreferences;
        sharedPreferences = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // All ten level flags, the ten best scores and the arcade flag are read fresh on every
        // call, and each is 0 when absent.
        int clickNivel1 = sharedPreferences.getInt("click_1", 0);
        int clickNivel2 = sharedPreferences.getInt("click_2", 0);
        int clickNivel3 = sharedPreferences.getInt("click_3", 0);
        int clickNivel4 = sharedPreferences.getInt("click_4", 0);
        int clickNivel5 = sharedPreferences.getInt("click_5", 0);
        int clickNivel6 = sharedPreferences.getInt("click_6", 0);
        int clickNivel7 = sharedPreferences.getInt("click_7", 0);
        int clickNivel8 = sharedPreferences.getInt("click_8", 0);
        int clickNivel9 = sharedPreferences.getInt("click_9", 0);
        int clickNivel10 = sharedPreferences.getInt("click_10", 0);
        int score1 = sharedPreferences.getInt("score_1", 0);
        int score2 = sharedPreferences.getInt("score_2", 0);
        int score3 = sharedPreferences.getInt("score_3", 0);
        int score4 = sharedPreferences.getInt("score_4", 0);
        int score5 = sharedPreferences.getInt("score_5", 0);
        int score6 = sharedPreferences.getInt("score_6", 0);
        int score7 = sharedPreferences.getInt("score_7", 0);
        int score8 = sharedPreferences.getInt("score_8", 0);
        int score9 = sharedPreferences.getInt("score_9", 0);
        int score10 = sharedPreferences.getInt("score_10", 0);
        int arcade = sharedPreferences.getInt("arcade", 0);

        if (validateCount == 1) {

            if (userAnswer == answer) {

                // roundCount is the number of correct answers so far. The label shows the number
                // of the next question, so after the first correct answer it shows 2.
                roundCount++;
                TextView actual = (TextView) findViewById(R.id.actual);
                actual.setText("" + (roundCount + 1));
                final TextView round = (TextView) findViewById(R.id.round);
                // oldScore is the best arcade score, which is stored under "key".
                final int oldScore = sharedPreferences.getInt("key", 0);
                // The label first gets the score from before this answer's 10 points; the setText
                // after the level blocks replaces it with the new total.
                TextView scoreLabel = (TextView) findViewById(R.id.score);
                scoreLabel.setText("" + score);
                score = score + 10;

                //NIVELES Y SCORES:
                if (clickNivel1 == 1) {

                    operationCount = 2;
                    numberRange = 10;
                    maxRounds = 30;
                    round.setText("" + maxRounds);

                    if (score > score1) {
                        editor.putInt("score_1", score);
                        editor.apply();
                    }

                } else if (clickNivel2 == 1) {

                    operationCount = 2;
                    numberRange = 15;
                    maxRounds = 30;
                    round.setText("" + maxRounds);

                    if (score > score2) {
                        editor.putInt("score_2", score);
                        editor.apply();
                    }
                }

                if (clickNivel3 == 1) {

                    operationCount = 3;
                    numberRange = 10;
                    maxRounds = 30;
                    round.setText("" + maxRounds);

                    if (score > score3) {
                        editor.putInt("score_3", score);
                        editor.apply();
                    }
                }

                if (clickNivel4 == 1) {

                    operationCount = 3;
                    numberRange = 11;
                    maxRounds = 30;
                    round.setText("" + maxRounds);

                    if (score > score4) {
                        editor.putInt("score_4", score);
                        editor.apply();
                    }
                }

                if (clickNivel5 == 1) {

                    operationCount = 3;
                    numberRange = 12;
                    maxRounds = 30;
                    round.setText("" + maxRounds);

                    if (score > score5) {
                        editor.putInt("score_5", score);
                        editor.apply();
                    }
                }

                // A range of 200 with only two operations: operands up to 200 are only added or
                // subtracted.
                if (clickNivel6 == 1) {

                    operationCount = 2;
                    numberRange = 200;
                    roundTimeMillis = 3000;
                    maxRounds = 30;
                    round.setText("" + maxRounds);

                    if (score > score6) {
                        editor.putInt("score_6", score);
                        editor.apply();
                    }
                }

                if (clickNivel7 == 1) {

                    operationCount = 3;
                    numberRange = 18;
                    roundTimeMillis = 3000;
                    maxRounds = 30;
                    round.setText("" + maxRounds);

                    if (score > score7) {
                        editor.putInt("score_7", score);
                        editor.apply();
                    }
                }

                if (clickNivel8 == 1) {

                    operationCount = 3;
                    numberRange = 20;
                    roundTimeMillis = 3000;
                    maxRounds = 30;
                    round.setText("" + maxRounds);

                    if (score > score8) {
                        editor.putInt("score_8", score);
                        editor.apply();
                    }
                }


                // Level 9 works the same way with operands up to 500.
                if (clickNivel9 == 1) {

                    operationCount = 2;
                    numberRange = 500;
                    roundTimeMillis = 3000;
                    maxRounds = 30;
                    round.setText("" + maxRounds);

                    if (score > score9) {
                        editor.putInt("score_9", score);
                        editor.apply();
                    }
                }

                if (clickNivel10 == 1) {

                    operationCount = 3;
                    numberRange = 30;
                    roundTimeMillis = 3000;
                    maxRounds = 30;
                    round.setText("" + maxRounds);

                    if (score > score10) {
                        editor.putInt("score_10", score);
                        editor.apply();
                    }
                }

                // In arcade mode the difficulty comes from the running score, in bands that are
                // each checked on their own. For example, a score of 310 falls in the 300–350 band
                // and gives add or subtract with operands 1..20, while 520 allows all three
                // operations with operands 1..12.
                if (arcade == 1) {


                    if (score <= 200) {
                        operationCount = 2;
                        numberRange = 10;
                    }
                    if (score > 200 && score <= 300) {
                        operationCount = 3;
                        numberRange = 10;
                    }
                    if (score > 300 && score <= 350) {
                        operationCount = 2;
                        numberRange = 20;
                    }
                    if (score > 350 && score <= 400) {
                        operationCount = 3;
                        numberRange = 10;
                    }
                    if (score > 400 && score <= 430) {
                        operationCount = 2;
                        numberRange = 30;
                    }
                    if (score > 430 && score <= 470) {
                        operationCount = 3;
                        numberRange = 12;
                    }
                    if (score > 470 && score <= 500) {
                        operationCount = 2;
                        numberRange = 40;
                    }
                    if (score > 500 && score <= 1000) {
                        operationCount = 3;
                        numberRange = 12;
                    }
                    if (score > 1000 && score <= 1500) {
                        operationCount = 3;
                        numberRange = 20;
                    }
                    if (score > 1500 && score <= 3000) {
                        operationCount = 3;
                        numberRange = 37;
                    }
                    if (score > 3000) {
                        operationCount = 3;
                        numberRange = 57;
                    }

                    // The best arcade run is kept under "key" and only raised when it is beaten.
                    if (score > oldScore) {
                        editor.putInt("key", score);
                        editor.apply();
                    }

                }

                // The running total is saved under actual_score after every correct answer, so it
                // holds the score at the moment the run ends.
                editor.putInt("actual_score", score);
                editor.apply();
                scoreLabel.setText("" + score);


                // Draws the next question with the settings just chosen. Any operand above 20
                // forces operation 1 or 2, so multiplication only ever uses operands of 20 or
                // less.
                operationType = random.nextInt(operationCount) + 1;
                operandA = random.nextInt(numberRange) + 1;
                operandB = random.nextInt(numberRange) + 1;
                if (operandA > 20 || operandB > 20) {
                    operationType = random.nextInt(2) + 1;
                }

                // Resetting this local copy makes the method return 0, so the first tap on the
                // next question is handled.
                validateCount = 0;

                // Arcade mode replaces any level's limit with 100000 rounds and shows the infinity
                // sign.
                if (arcade == 1) {
                    round.setText("∞");
                    maxRounds = 100000;
                }

                // With maxRounds at 30, the 30th correct answer sets roundCount to 30 and ends the
                // level with 300 points.
                if (roundCount < maxRounds) {

                    showQuestion();

                } else {
                    // When an arcade run reaches its limit, HighScore is opened directly, without
                    // going through endGame's ad and music pause.
                    if (arcade == 1) {
                        Intent highScoreIntent = new Intent(getApplicationContext(), HighScore.class);
                        startActivity(highScoreIntent);
                        editor.putInt("arcade", 0);
                    } else {
                        endGame();
                    }
                }

            } else {

                // A wrong answer ends the run at once, keeping the points earned so far.
                endGame();
            }
        }

        return validateCount;
    }

    /**
     * Shows the question held in the fields along with its three choices, then starts a new round
     * timer and sets new listeners on the buttons. positionRandom, from 1 to 3, picks the button
     * that gets the correct value, and the two fake values fill the other two.
     */
    public void showQuestion() {

        int positionRandom = random.nextInt(3) + 1;

        if (operationType == 1) {

            TextView question = (TextView) findViewById(R.id.operation);
            question.setText(operandA + "+" + operandB);

            int sum = operandA + operandB;
            // Example with 4+5: the sum is 9 and fake A is 10..12. Fake B is 9 - (0 or 1) + 1, so
            // 10 or 9, and it is raised to 10 if it equals the sum. If fake A is also 10, fake B
            // becomes 11, so all three values differ.
            int sumFakeA = operandA + operandB + random.nextInt(3) + 1;
            int sumFakeB = (operandA + operandB) - random.nextInt(2) + 1;


            // When the sum is above 30, fake A becomes sum + 10, which is far from fake B at sum +
            // 1.
            if (sum > 30) {
                sumFakeA = sum + 10;
            }
            if (sumFakeB == sum) {
                sumFakeB = sumFakeB + 1;
            }
            if (sumFakeA == sumFakeB) {
                sumFakeB = sumFakeB + 1;
            }


            final Button choice1 = (Button) findViewById(R.id.button1);
            final Button choice2 = (Button) findViewById(R.id.button2);
            final Button choice3 = (Button) findViewById(R.id.button3);


            if (positionRandom == 1) {
                choice1.setText("" + sum);
                choice2.setText("" + sumFakeA);
                choice3.setText("" + sumFakeB);

            } else if (positionRandom == 2) {
                choice2.setText("" + sum);
                choice1.setText("" + sumFakeA);
                choice3.setText("" + sumFakeB);

            } else if (positionRandom == 3) {
                choice3.setText("" + sum);
                choice2.setText("" + sumFakeA);
                choice1.setText("" + sumFakeB);

            }

        }


        if (operationType == 2) {

            TextView question = (TextView) findViewById(R.id.operation);


            // Subtraction always puts the larger operand first, so the answer is never negative,
            // and equal operands give 0. The fakes are res+1..3 and res-1. For example, 7-3 has
            // answer 4 with fakes 5..7 and 3; when res is 0 the second fake is -1.
            int res;
            if (operandA >= operandB) {

                question.setText(operandA + "-" + operandB);

                res = operandA - operandB;
                int resFakeA = operandA - operandB + random.nextInt(3) + 1;
                int resFakeB = operandA - operandB - 1;


                if (res > 30) {
                    resFakeA = res + 10;
                }
                if (resFakeB == res) {
                    resFakeB = resFakeB + 1;
                }
                if (resFakeA == resFakeB) {
                    resFakeB = resFakeB + 1;
                }


                final Button choice1 = (Button) findViewById(R.id.button1);
                final Button choice2 = (Button) findViewById(R.id.button2);
                final Button choice3 = (Button) findViewById(R.id.button3);


                if (positionRandom == 1) {
                    choice1.setText("" + res);
                    choice2.setText("" + resFakeA);
                    choice3.setText("" + resFakeB);

                } else if (positionRandom == 2) {
                    choice2.setText("" + res);
                    choice1.setText("" + resFakeA);
                    choice3.setText("" + resFakeB);

                } else if (positionRandom == 3) {
                    choice3.setText("" + res);
                    choice2.setText("" + resFakeA);
                    choice1.setText("" + resFakeB);

                }


            } else {
                // The same as the branch above, with the operands swapped so the larger one comes
                // first.
                question.setText(operandB + "-" + operandA);

                res = operandB - operandA;
                int resFakeA = operandB - operandA + random.nextInt(3) + 1;
                int resFakeB = operandB - operandA - 1;


                if (res > 30) {
                    resFakeA = res + 10;
                }
                if (resFakeB == res) {
                    resFakeB = resFakeB + 1;
                }
                if (resFakeA == resFakeB) {
                    resFakeB = resFakeB + 1;
                }


                final Button choice1 = (Button) findViewById(R.id.button1);
                final Button choice2 = (Button) findViewById(R.id.button2);
                final Button choice3 = (Button) findViewById(R.id.button3);


                if (positionRandom == 1) {
                    choice1.setText("" + res);
                    choice2.setText("" + resFakeA);
                    choice3.setText("" + resFakeB);

                } else if (positionRandom == 2) {
                    choice2.setText("" + res);
                    choice1.setText("" + resFakeA);
                    choice3.setText("" + resFakeB);

                } else if (positionRandom == 3) {
                    choice3.setText("" + res);
                    choice2.setText("" + resFakeA);
                    choice1.setText("" + resFakeB);

                }

            }

        }
        if (operationType == 3) {

            TextView question = (TextView) findViewById(R.id.operation);
            question.setText(operandA + "x" + operandB);

            // Uses the same fake scheme as addition. For example, 6x7 = 42 is above 30, so fake A
            // is 52, and fake B (42 or 43) ends up as 43.
            int product = operandA * operandB;
            int productFakeA = (operandA * operandB) + random.nextInt(3) + 1;
            int productFakeB = (operandA * operandB) - random.nextInt(2) + 1;


            if (product > 30) {
                productFakeA = product + 10;
            }
            if (productFakeB == product) {
                productFakeB = productFakeB + 1;
            }
            if (productFakeA == productFakeB) {
                productFakeB = productFakeB + 1;
            }


            final Button choice1 = (Button) findViewById(R.id.button1);
            final Button choice2 = (Button) findViewById(R.id.button2);
            final Button choice3 = (Button) findViewById(R.id.button3);


            if (positionRandom == 1) {
                choice1.setText("" + product);
                choice2.setText("" + productFakeA);
                choice3.setText("" + productFakeB);

            } else if (positionRandom == 2) {
                choice2.setText("" + product);
                choice1.setText("" + productFakeA);
                choice3.setText("" + productFakeB);

            } else if (positionRandom == 3) {
                choice3.setText("" + product);
                choice2.setText("" + productFakeA);
                choice1.setText("" + productFakeB);

            }

        }


        // A new GameTimer is made for each question, ticking every 1000 ms over roundTimeMillis.
        // The same instance is handed to the three button listeners.
        roundTimer = new GameTimer(this, roundTimeMillis, 1000);
        roundTimer.start();


        final Button choice1 = (Button) findViewById(R.id.button1);
        final Button choice2 = (Button) findViewById(R.id.button2);
        final Button choice3 = (Button) findViewById(R.id.button3);


        // After a back press, the timer just created is cancelled straight away, so a question
        // drawn while leaving does not keep counting.
        if (backPresses == 1) {
            roundTimer.cancel();
        }


        // Each button gets a new listener carrying this round's timer, which replaces the listener
        // from the previous question.
        choice1.setOnClickListener(new Answer1Listener(this, roundTimer));
        choice2.setOnClickListener(new Answer2Listener(this, roundTimer));
        choice3.setOnClickListener(new Answer3Listener(this, roundTimer));

    }

    /**
     * backPresses is raised first, so showQuestion cancels any timer it creates afterwards. Then
     * the game is finished, the music paused and MainActivity opened.
     */
    @Override
    public void onBackPressed() {

        backPresses++;
        this.finish();
        mediaPlayer.pause();
        Intent backMain = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(backMain);

    }

    /**
     * The order matters here. The MediaPlayer must exist before any pause call, the ad must be
     * built before loadAdRequest, and showQuestion comes last because it needs the layout and
     * creates roundTimer, which onPause cancels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);


        mediaPlayer = MediaPlayer.create(this, R.raw.recortada);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();

        SharedPreferences sharedPreferences;
        sharedPreferences = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        int arcade = sharedPreferences.getInt("arcade", 0);
        // actual_score is reset to 0 so a new run does not start from the last run's total.
        editor.putInt("actual_score", 0);
        editor.apply();

        TextView scoreLabel = (TextView) findViewById(R.id.score);
        scoreLabel.setText("" + score);

        TextView round = (TextView) findViewById(R.id.round);
        if (arcade == 1) {
            round.setText("∞");
        }
        interstitialAd = createInterstitialAd();
        loadAdRequest();
        showQuestion();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_game, menu);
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
     * Pausing ends the activity, so a game cannot be resumed. roundTimer is always set by the time
     * this runs, because onCreate calls showQuestion.
     */
    @Override
    public void onPause() {

        this.finish();
        mediaPlayer.pause();
        roundTimer.cancel();

        super.onPause();

    }

    @Override
    public void onStop() {

        this.finish();
        mediaPlayer.pause();
        super.onStop();


    }

    @Override
    public void onDestroy() {
        // Releases the player's resources; the pause calls in onPause and onStop only pause it and
        // do not release it.
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Tap handler for the first button. It parses the number shown and works out the right answer
     * again from the fields, so it does not matter which button holds that answer. Subtraction
     * uses a - b when a > b and b - a otherwise; equal operands give 0 either way, which matches
     * the order showQuestion displays. validate2 and validate3 do the same for their buttons.
     */
    public void validate1(View view) {

        // The count is raised before checkAnswer: the first tap makes it 1 and is handled, and a
        // second tap makes it 2 and is ignored, unless a correct answer has reset it to 0.
        validateCount++;
        Button choice1 = (Button) findViewById(R.id.button1);
        // showQuestion only ever writes integers to the button text, including negative fakes such
        // as -1, so parseInt gets a valid number.
        int userAnswer = Integer.parseInt(choice1.getText().toString());
        int answer = 0;

        if (operationType == 1) {
            answer = operandA + operandB;
        }

        if (operationType == 2) {
            if (operandA > operandB) {
                answer = operandA - operandB;

            } else {
                answer = operandB - operandA;
            }

        }
        if (operationType == 3) {
            answer = operandA * operandB;
        }
        validateCount = checkAnswer(validateCount, userAnswer, answer);


    }


    public void validate2(View view) {

        validateCount++;
        Button choice2 = (Button) findViewById(R.id.button2);
        int userAnswer = Integer.parseInt(choice2.getText().toString());
        int answer = 0;


        if (operationType == 1) {
            answer = operandA + operandB;
        }

        if (operationType == 2) {
            if (operandA > operandB) {
                answer = operandA - operandB;

            } else {
                answer = operandB - operandA;
            }

        }
        if (operationType == 3) {
            answer = operandA * operandB;
        }
        validateCount = checkAnswer(validateCount, userAnswer, answer);


    }


    public void validate3(View view) {

        validateCount++;
        Button choice3 = (Button) findViewById(R.id.button3);
        int userAnswer = Integer.parseInt(choice3.getText().toString());
        int answer = 0;


        if (operationType == 1) {
            answer = operandA + operandB;
        }

        if (operationType == 2) {
            if (operandA > operandB) {
                answer = operandA - operandB;

            } else {
                answer = operandB - operandA;
            }

        }
        if (operationType == 3) {
            answer = operandA * operandB;
        }
        validateCount = checkAnswer(validateCount, userAnswer, answer);


    }


}
