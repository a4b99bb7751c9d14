package com.torlania.java;

import android.util.Log;

import java.util.HashMap;

/**
 * Records the app's analytics events in the log.
 */
public final class Analytics {

    public void logEvent(String event, HashMap<String, Object> properties) {
        Log.i("Analytics", event + " " + properties);
    }
}
