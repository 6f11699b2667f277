// Stand-in for the analytics tracker: with no analytics service, each hit goes to the log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    /** Sends a hit. */
    public void a(Map<String, String> hit) {
        Log.i("Tracker", hit.toString());
    }
}
