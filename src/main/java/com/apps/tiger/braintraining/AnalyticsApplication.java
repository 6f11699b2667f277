/*
 * Lazily builds one Google Analytics tracker from the global_tracker XML config and returns that
 * same instance to every caller; synchronized stops two concurrent first calls from building two
 * trackers.
 */
package com.apps.tiger.braintraining;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {

    private Tracker tracker;

    synchronized public Tracker getTracker(){
        if(tracker == null){
            GoogleAnalytics ga = GoogleAnalytics.getInstance(this);
            tracker = ga.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }


}
