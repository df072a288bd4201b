/*
 * Keeps the Context passed at construction in a final field and does nothing else.
 */
package app.data;

import android.content.Context;

/**
 * Created by the main screen and otherwise unused: holds the context it was made with.
 */
public class DataProvider {
    public final Context context;

    public DataProvider(Context context) {
        this.context = context;
    }
}
