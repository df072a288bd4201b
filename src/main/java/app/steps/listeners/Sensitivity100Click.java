/*
 * Click listener for one sensitivity choice. It stores 100 under "sensitiv" in the "ghamshomar"
 * preferences, sets the static Sensitivity.value to 100f, and highlights button100.
 */
package app.steps.listeners;

import android.content.Context;
import android.view.View;

import app.util.helpers.AppUtils;
import com.example.jazireh.GhamShomar.GhamShomarActivity;

public class Sensitivity100Click implements View.OnClickListener{
    public final GhamShomarActivity activity;

    public Sensitivity100Click(GhamShomarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.prefs = activity.getSharedPreferences("ghamshomar", Context.MODE_PRIVATE);
        AppUtils.putIntPreference(activity.prefs, "sensitiv", 100);
        // The stored int and the static float are set together, so both hold 100.
        Sensitivity.value = 100f;
        activity.highlightSelected(activity.button100);
    }
}
