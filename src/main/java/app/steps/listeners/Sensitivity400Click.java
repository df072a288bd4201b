/*
 * Click listener for one sensitivity choice. It stores 400 under "sensitiv" in the "ghamshomar"
 * preferences, sets the static Sensitivity.value to 400f, and highlights button400.
 */
package app.steps.listeners;

import android.content.Context;
import android.view.View;

import app.util.helpers.AppUtils;
import com.example.jazireh.GhamShomar.GhamShomarActivity;

public class Sensitivity400Click implements View.OnClickListener {
    public final GhamShomarActivity activity;

    public Sensitivity400Click(GhamShomarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.prefs = activity.getSharedPreferences("ghamshomar", Context.MODE_PRIVATE);
        AppUtils.putIntPreference(activity.prefs, "sensitiv", 400);
        // The stored int and the static float are set together, so both hold 400.
        Sensitivity.value = 400f;
        activity.highlightSelected(activity.button400);
    }
}
