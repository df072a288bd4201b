/*
 * A plain holder: the constructor stores the given Context, and the final field keeps that same
 * reference for the object's lifetime.
 */
package app.database;

import android.content.Context;

/**
 * Created by the main screen and otherwise unused: holds the context it was made with.
 */
public class RecordStore {
    public final Context context;

    public RecordStore(Context context) {
        this.context = context;
    }
}
