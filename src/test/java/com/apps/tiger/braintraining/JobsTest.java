/*
 * Drives each job of the app as a user would, from the launcher entry onward, opening every next
 * screen from the intent the previous one sent and advancing the main looper with wait so timers
 * fire. Helpers stack up: levelMenu and arcadeGame reach a screen, gameAfterCountDown runs the
 * count-down out, and rightButton and wrongButton read the question off the screen. Tests share
 * state through the app's preferences, seeding them before launch, and check analytics hits in the
 * Tracker log.
 */
package com.apps.tiger.braintraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

/** One test a job of the app, each run from the launcher or the intent the previous screen sent. */
public class JobsTest extends AppRunner {

    /**
     * Joins the hits logged under the Tracker tag; each hit prints its fields in the order they
     * were set, for example {type=event, category=MenuPrincipal, action=ClassicMode}, which is why
     * tests match category and action as one substring.
     */
    static String events() {
        return ShadowLog.getLogsForTag("Tracker").toString();
    }

    /** The level menu, opened by Classic on the main menu. */
    static Activity levelMenu() throws Exception {
        Activity menu = launch();
        click(menu, "Classic");
        return next(menu);
    }

    @Test
    public void arcadeSendsItsEventStoresTheModeAndOpensTheCountDown() throws Exception {
        Activity menu = launch();
        click(menu, "Arcade");
        assertTrue(events().contains("category=MenuPrincipal, action=SurvivalMode"));
        // A default of -1 shows the key was written: Arcade stores 1 for its own flag and 0 for
        // the other mode.
        assertEquals(1, prefs().getInt("arcade", -1));
        assertEquals(0, prefs().getInt("classic", -1));
        assertTrue(next(menu) instanceof CountDown);
    }

    @Test
    public void classicSendsItsEventStoresTheModeAndOpensTheLevelMenu() throws Exception {
        Activity menu = launch();
        click(menu, "Classic");
        assertTrue(events().contains("category=MenuPrincipal, action=ClassicMode"));
        assertEquals(0, prefs().getInt("arcade", -1));
        assertEquals(1, prefs().getInt("classic", -1));
        assertTrue(next(menu) instanceof ClassicMenu);
    }

    @Test
    public void levelMenuShowsTheScoresAndUnlocksByThem() throws Exception {
        // Seeded before the menu opens, since it reads the scores as it starts; a score_1 of 260
        // unlocks Level 2, while score_2, never set, shows 0 and leaves Level 3 locked.
        prefs().edit().putInt("score_1", 260).putInt("score_10", 90).commit();
        Activity levels = levelMenu();
        assertEquals("260", text(levels, R.id.score_one));
        assertEquals("0", text(levels, R.id.score_two));
        assertEquals("90", text(levels, R.id.score_ten));
        assertTrue(levels.findViewById(R.id.nivel1).isEnabled());
        assertTrue(levels.findViewById(R.id.nivel2).isEnabled());
        assertFalse(levels.findViewById(R.id.nivel3).isEnabled());
    }

    @Test
    public void pickingALevelStoresItsFlagAndOpensTheCountDown() throws Exception {
        prefs().edit().putInt("score_1", 250).commit();
        Activity levels = levelMenu();
        click(levels, "Level 2");
        // The picked level's click_N flag is 1 and the others stay 0; the Game later reads these
        // flags to choose its level.
        assertEquals(1, prefs().getInt("click_2", 0));
        assertEquals(0, prefs().getInt("click_1", 0));
        assertTrue(next(levels) instanceof CountDown);
    }

    @Test
    public void countDownRecoloursTheDigitThenStartsTheGame() throws Exception {
        Activity menu = launch();
        click(menu, "Arcade");
        Activity countDown = next(menu);
        TextView number = countDown.findViewById(R.id.number);
        // The wait calls advance the main looper by virtual time, so the digit is green at first,
        // orange after 1 s and red after 2 s.
        assertEquals(Color.parseColor("#4CAF50"), number.getCurrentTextColor());
        wait(1000);
        assertEquals(Color.parseColor("#FF9800"), number.getCurrentTextColor());
        wait(1000);
        assertEquals(Color.parseColor("#D50000"), number.getCurrentTextColor());
        // At 2 s nothing has been started yet; the Game follows 4 s after the count-down opened.
        assertNull(sent(countDown));
        wait(2000);
        assertTrue(next(countDown) instanceof Game);
    }

    /** The right answer as the question on the screen asks it. */
    static int rightAnswer(Activity game) {
        // Splits between a digit and the operator after it, and again just after the operator, so
        // 12x3 gives [12, x, 3] and 40-2 gives [40, -, 2].
        String[] parts = text(game, R.id.operation).split("(?<=\\d)(?=[-+x])|(?<=[-+x])");
        int a = Integer.parseInt(parts[0]), b = Integer.parseInt(parts[2]);
        switch (parts[1]) {
            case "+": return a + b;
            case "-": return a - b;
            default: return a * b;
        }
    }

    /** The one answer button that shows the right answer; the other two differ from it and each other. */
    static Button rightButton(Activity game) {
        String right = "" + rightAnswer(game);
        Button found = null;
        int[] ids = {R.id.button1, R.id.button2, R.id.button3};
        for (int id : ids) {
            Button button = game.findViewById(id);
            if (button.getText().toString().equals(right)) {
                // A second button with the right answer fails here, before the pairwise checks
                // below.
                assertNull("right answer on two buttons", found);
                found = button;
            }
        }
        assertNotEquals(text(game, ids[0]), text(game, ids[1]));
        assertNotEquals(text(game, ids[1]), text(game, ids[2]));
        assertNotEquals(text(game, ids[0]), text(game, ids[2]));
        assertNotNull("right answer on no button", found);
        return found;
    }

    static Button wrongButton(Activity game) {
        Button right = rightButton(game);
        Button first = game.findViewById(R.id.button1);
        // Since rightButton asserts that the three labels differ, button2 is wrong whenever
        // button1 is right.
        return right == first ? game.findViewById(R.id.button2) : first;
    }

    /** The game that the count-down opened by this screen starts once it runs out. */
    static Game gameAfterCountDown(Activity screen) throws Exception {
        Activity countDown = next(screen);
        // 4000 ms covers the whole count-down, which starts the Game at 4 s.
        wait(4000);
        return (Game) next(countDown);
    }

    static Game arcadeGame() throws Exception {
        Activity menu = launch();
        click(menu, "Arcade");
        return gameAfterCountDown(menu);
    }

    @Test
    public void aRightAnswerScoresTenRaisesTheRoundAndAsksTheNext() throws Exception {
        Game game = arcadeGame();
        assertFalse(text(game, R.id.time).isEmpty());
        assertEquals("0", text(game, R.id.score));
        rightButton(game).performClick();
        assertEquals("10", text(game, R.id.score));
        assertEquals("2", text(game, R.id.actual));
        assertEquals(0, game.validateCount);
        // Checks that the next question again has its answer on exactly one of three distinct
        // buttons.
        rightButton(game);
        assertNull(sent(game));
    }

    static Game classicGame(String level) throws Exception {
        Activity levels = levelMenu();
        click(levels, level);
        return gameAfterCountDown(levels);
    }

    @Test
    public void aClassicLevelPlaysByItsRulesAndKeepsItsBest() throws Exception {
        // A score_2 of 270 unlocks Level 3, so the click in classicGame goes through.
        prefs().edit().putInt("score_2", 270).commit();
        Game game = classicGame("Level 3");
        rightButton(game).performClick();
        // Level 3 plays with operationCount 3, numberRange 10 and a round total shown as 30.
        assertEquals(3, game.operationCount);
        assertEquals(10, game.numberRange);
        assertEquals("30", text(game, R.id.round));
        // The first right answer already stores 10 as the level's best and as the running score;
        // key, the arcade best, stays 0 in a classic game.
        assertEquals(10, prefs().getInt("score_3", 0));
        assertEquals(10, prefs().getInt("actual_score", 0));
        assertEquals(0, prefs().getInt("key", 0));
    }

    @Test
    public void anUnansweredQuestionEndsTheGameWhenItsTimeRunsOut() throws Exception {
        Game game = arcadeGame();
        // After 2 s the question's timer has not run out; by 3 s it has opened the HighScore.
        wait(2000);
        assertNull(sent(game));
        wait(1000);
        assertTrue(next(game) instanceof HighScore);
    }

    @Test
    public void aWrongAnswerPausesTheMusicAndOpensTheHighScore() throws Exception {
        Game game = arcadeGame();
        // The music can play under Robolectric because AppRunner registers each media source as a
        // one-second sound before every test.
        assertTrue(game.mediaPlayer.isPlaying());
        wrongButton(game).performClick();
        assertFalse(game.mediaPlayer.isPlaying());
        assertTrue(next(game) instanceof HighScore);
    }

    @Test
    public void highScoreShowsTheRunningScoreAndContinuesToTheModeMenu() throws Exception {
        Game game = arcadeGame();
        rightButton(game).performClick();
        wrongButton(game).performClick();
        HighScore highScore = (HighScore) next(game);
        assertEquals("10", text(highScore, R.id.actual_score));
        assertTrue(highScore.music.isPlaying());
        // Set just before Continue to show that Continue clears a level flag; in arcade mode it
        // then leads to MainActivity.
        prefs().edit().putInt("click_4", 1).commit();
        click(highScore, "Continue");
        assertEquals(0, prefs().getInt("click_4", -1));
        assertTrue(next(highScore) instanceof MainActivity);
    }

    @Test
    public void shareOpensTheTweetPageWithTheBestScore() throws Exception {
        prefs().edit().putInt("key", 370).commit();
        Activity menu = launch();
        click(menu, "Share");
        // Uses sent, not next: the share intent names no component, so open would fail on the
        // missing class name.
        Intent share = sent(menu);
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        String page = share.getData().toString();
        assertTrue(page, page.startsWith("https://twitter.com/intent/tweet?text="));
        assertTrue(page, page.contains("370"));
    }

    @Test
    public void backOpensTheMainMenuAndTheSettingsItemIsConsumed() throws Exception {
        Activity levels = levelMenu();
        Game game = arcadeGame();
        for (Activity screen : new Activity[] {levels, game}) {
            screen.onBackPressed();
            assertTrue(next(screen) instanceof MainActivity);
        }
        Activity[] screens = {levels, open(new Intent(levels, CountDown.class)), game,
                open(new Intent(levels, HighScore.class))};
        for (Activity screen : screens) {
            Menu options = new RoboMenu(screen);
            // RoboMenu lets the options menu inflate without a real window; true from
            // onOptionsItemSelected means the settings item is consumed.
            assertTrue(screen.onCreateOptionsMenu(options));
            assertTrue(screen.onOptionsItemSelected(options.findItem(R.id.action_settings)));
        }
    }
}
