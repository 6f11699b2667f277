/*
 * Pins each rule at the edge where it flips, opening screens straight from an explicit intent
 * instead of through the menus. Because that intent carries no extras, a test first seeds the
 * preferences a screen reads at start-up, such as arcade or a click_N flag and the bests, and may
 * then set Game's fields to force a question, score or round before clicking.
 */
package com.apps.tiger.braintraining;

import static com.apps.tiger.braintraining.JobsTest.rightButton;
import static com.apps.tiger.braintraining.JobsTest.wrongButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.List;

/** The rules and branches that the jobs rest on, each at an edge where a fault would show. */
public class RulesTest extends AppRunner {

    static Activity screen(Class<? extends Activity> screen) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    // ClassicMenu.updateLevelButtons

    @Test
    public void levelsUnlockAtTheirThresholdsAndLevelSixNeedsTwoScores() throws Exception {
        // 249 is one short of Level 2's threshold; with score_5 at 300 both times, Level 6 stays
        // locked with score_4 at 240 and opens at 250.
        prefs().edit().putInt("score_1", 249).putInt("score_4", 240).putInt("score_5", 300).commit();
        Activity levels = screen(ClassicMenu.class);
        assertTrue(levels.findViewById(R.id.nivel1).isEnabled());
        assertFalse(levels.findViewById(R.id.nivel2).isEnabled());
        assertFalse(levels.findViewById(R.id.nivel6).isEnabled());

        prefs().edit().putInt("score_1", 250).putInt("score_4", 250).commit();
        // Reopened, since the buttons were set when the previous menu started.
        levels = screen(ClassicMenu.class);
        assertTrue(levels.findViewById(R.id.nivel2).isEnabled());
        assertTrue(levels.findViewById(R.id.nivel6).isEnabled());
    }

    // Game.showQuestion with the answer listeners

    @Test
    public void eachOperationPutsItsResultOnOneOfThreeDifferentButtonsAndScoresIt() throws Exception {
        prefs().edit().putInt("arcade", 1).commit();
        Game game = (Game) screen(Game.class);
        // Each row is operation type, operand A and operand B, two rows per type 1 to 3;
        // showQuestion renders them and rightButton parses the text back, so a fault in rendering
        // or in button placement fails here.
        int[][] questions = {{1, 4, 5}, {1, 40, 2}, {2, 3, 8}, {2, 7, 7}, {3, 6, 7}, {3, 9, 1}};
        for (int[] question : questions) {
            game.operationType = question[0];
            game.operandA = question[1];
            game.operandB = question[2];
            game.showQuestion();
            int score = game.score;
            rightButton(game).performClick();
            // Each right answer adds 10.
            assertEquals(score + 10, game.score);
        }
        assertNull(sent(game));
    }

    // Game.checkAnswer

    @Test
    public void aLevelsBestIsNotLoweredByAWorseGame() throws Exception {
        // click_2 picks Level 2 with a best of 500; a right answer scores 10, which must not
        // replace it.
        prefs().edit().putInt("click_2", 1).putInt("score_2", 500).commit();
        Game game = (Game) screen(Game.class);
        rightButton(game).performClick();
        assertEquals(500, prefs().getInt("score_2", 0));
        // Level 2 plays with a numberRange of 15.
        assertEquals(15, game.numberRange);
    }

    @Test
    public void arcadeGetsHarderAbove300AndKeepsTheBestScore() throws Exception {
        prefs().edit().putInt("arcade", 1).putInt("key", 305).commit();
        Game game = (Game) screen(Game.class);
        assertEquals("∞", text(game, R.id.round));
        // Set to 290 so the click brings the score to 300, which gives operationCount 3 and
        // numberRange 10 and, being below the best of 305, leaves key at 305; the next click to
        // 310 gives 2 and 20 and becomes the new best.
        game.score = 290;
        rightButton(game).performClick();
        assertEquals(3, game.operationCount);
        assertEquals(10, game.numberRange);
        assertEquals(305, prefs().getInt("key", 0));
        rightButton(game).performClick();
        assertEquals(2, game.operationCount);
        assertEquals(20, game.numberRange);
        assertEquals(310, prefs().getInt("key", 0));
        assertEquals("∞", text(game, R.id.round));
    }

    @Test
    public void theThirtiethRightAnswerEndsAClassicGame() throws Exception {
        prefs().edit().putInt("click_1", 1).commit();
        Game game = (Game) screen(Game.class);
        // With 28 rounds done, the 29th right answer leaves the game running and the 30th opens
        // the HighScore.
        game.roundCount = 28;
        rightButton(game).performClick();
        assertNull(sent(game));
        rightButton(game).performClick();
        assertTrue(next(game) instanceof HighScore);
    }

    @Test
    public void aTapAfterAWrongAnswerIsIgnored() throws Exception {
        prefs().edit().putInt("arcade", 1).commit();
        Game game = (Game) screen(Game.class);
        wrongButton(game).performClick();
        assertTrue(next(game) instanceof HighScore);
        // getNextStartedActivity removes the intent it returns, so after next took the HighScore,
        // null here means the late tap started nothing more.
        rightButton(game).performClick();
        assertEquals(0, game.score);
        assertNull(sent(game));
    }

    // Game.endGame, GameTimer and CountDownTicker

    @Test
    public void withoutAReadyAdTheGameOpensTheHighScoreDirectly() throws Exception {
        Game game = (Game) screen(Game.class);
        game.endGame();
        assertTrue(next(game) instanceof HighScore);
        // A second call opens the HighScore again.
        game.endGame();
        assertTrue(next(game) instanceof HighScore);
    }

    @Test
    public void afterBackNoTimerEndsTheGameOrStartsIt() throws Exception {
        Activity countDown = screen(CountDown.class);
        countDown.onBackPressed();
        assertTrue(next(countDown) instanceof MainActivity);
        Game game = (Game) screen(Game.class);
        game.onBackPressed();
        assertTrue(next(game) instanceof MainActivity);
        // 5 s outlasts both the 4 s count-down and the question timer, so any timer left running
        // would have started a screen.
        wait(5000);
        assertNull(sent(countDown));
        assertNull(sent(game));
    }

    @Test
    public void leavingByHomeStartsNoLaterScreenAndReleasesTheMusic() throws Exception {
        ActivityController<CountDown> countDown = Robolectric.buildActivity(CountDown.class).setup();
        ActivityController<Game> game = Robolectric.buildActivity(Game.class).setup();
        ActivityController<HighScore> highScore = Robolectric.buildActivity(HighScore.class).setup();
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        List<ActivityController<?>> screens = Arrays.asList(countDown, game, highScore, menu);
        for (ActivityController<?> screen : screens) {
            // Pausing then stopping stands for the home button; each screen finishes itself when
            // stopped.
            screen.pause().stop();
            assertTrue(screen.get().isFinishing());
        }
        wait(5000);
        assertNull(sent(countDown.get()));
        assertNull(sent(game.get()));
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
        // END is the state a media player reaches after release, so each screen with music
        // released it by the time it was destroyed.
        for (MediaPlayer music : Arrays.asList(game.get().mediaPlayer, highScore.get().music, menu.get().music)) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        }
    }

    // HighScore

    @Test
    public void afterAClassicGameContinueOpensTheLevelMenuAndBackTheMainMenu() throws Exception {
        prefs().edit().putInt("arcade", 0).putInt("click_10", 1).commit();
        HighScore highScore = (HighScore) screen(HighScore.class);
        // With arcade at 0, Continue clears click_10 and returns to the level menu.
        highScore.cont(null);
        assertEquals(0, prefs().getInt("click_10", -1));
        assertTrue(next(highScore) instanceof ClassicMenu);
        // Back pauses the music and leads to the main menu instead.
        highScore.onBackPressed();
        assertFalse(highScore.music.isPlaying());
        assertTrue(next(highScore) instanceof MainActivity);
    }
}
