/*
 * Starts Regime_getdata with a bare intent on each click; unlike QuickAccessRegimeClickListener it
 * leaves the quick-access panel as it is.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Regime.Regime_getdata;
import com.example.jazireh.Main.MainActivity;

/** Opens the diet (regime) screen. */
public class DietClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DietClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Regime_getdata.class));
    }
}
