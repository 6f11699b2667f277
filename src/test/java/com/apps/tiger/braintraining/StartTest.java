/*
 * Checks that the launcher entry opens the main menu, with its music looping and the best arcade
 * score taken from the key preference.
 */
package com.apps.tiger.braintraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** Job 1, and the app's start command: the launcher entry opens the main menu. */
public class StartTest extends AppRunner {

    @Test
    public void mainMenuShowsBestArcadeScoreAndLoopsItsMusic() throws Exception {
        Activity menu = launch();
        assertTrue(menu instanceof MainActivity);
        assertTrue(menu.getApplication() instanceof AnalyticsApplication);
        assertTrue(((MainActivity) menu).music.isPlaying());
        assertTrue(((MainActivity) menu).music.isLooping());
        // With no best stored, the menu shows 0.
        assertEquals("0", text(menu, R.id.arcade));

        prefs().edit().putInt("key", 370).commit();
        // A fresh launch reads the stored best, so 370 appears.
        menu = launch();
        assertEquals("370", text(menu, R.id.arcade));
    }
}
