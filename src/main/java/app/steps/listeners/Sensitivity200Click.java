/*
 * Click listener for one sensitivity choice. It stores 200 under "sensitiv" in the "ghamshomar"
 * preferences, sets the static Sensitivity.value to 200f, and highlights button200.
 */
package app.steps.listeners;

import android.content.Context;
import android.view.View;

import app.util.helpers.AppUtils;
import com.example.jazireh.GhamShomar.GhamShomarActivity;

public class Sensitivity200Click implements View.OnClickListener {
    public final GhamShomarActivity activity;

    public Sensitivity200Click(GhamShomarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.prefs = activity.getSharedPreferences("ghamshomar", Context.MODE_PRIVATE);
        AppUtils.putIntPreference(activity.prefs, "sensitiv", 200);
        // The stored int and the static float are set together, so both hold 200.
        Sensitivity.value = 200f;
        activity.highlightSelected(activity.button200);
    }
}
