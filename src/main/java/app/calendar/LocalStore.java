/*
 * Bundles a context with a preferences slot; the constructor sets only the context, so preferences
 * stays null until something assigns it.
 */
package app.calendar;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds a context and the preferences file its user last opened through it.
 */
public class LocalStore {
    public Context context;
    public SharedPreferences preferences;

    public LocalStore(Context context) {
        this.context = context;
    }
}
