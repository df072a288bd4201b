/*
 * Writes each event as an info-level log line under one tag; onAction forwards to logEvent, so
 * both entry points log identically.
 */
package app.util.helpers;

import android.util.Log;

/**
 * Stand-in for the screens' usage tracker (an analytics service, not rebuilt here): it logs each
 * event a screen reports under the tag "Tracker". GhamShomarActivity reports through onAction,
 * Challenge through logEvent.
 */
public class Tracker {
    public void logEvent(String event) {
        Log.i("Tracker", event);
    }

    public void onAction(String action) {
        logEvent(action);
    }
}
