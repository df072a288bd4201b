/*
 * Hides the quick-access panel by running QuickAccessPanelClickListener, then starts
 * Regime_getdata, the screen DietClickListener and DiabetesClickListener open without closing the
 * panel.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Regime.Regime_getdata;
import com.example.jazireh.Main.MainActivity;

/** Quick access: closes the panel and opens the diet screen. */
public class QuickAccessRegimeClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public QuickAccessRegimeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new QuickAccessPanelClickListener(activity).onClick(view);
        activity.startActivity(new Intent(activity, Regime_getdata.class));
    }
}
