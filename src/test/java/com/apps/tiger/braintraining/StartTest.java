package com.apps.tiger.braintraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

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
        assertEquals("0", ((TextView) menu.findViewById(R.id.arcade)).getText().toString());

        prefs().edit().putInt("key", 370).commit();
        menu = launch();
        assertEquals("370", ((TextView) menu.findViewById(R.id.arcade)).getText().toString());
    }
}
