/*
 * Toggles the quick-access panel based only on breakfastLayout's visibility; there is no separate
 * open flag.
 */
package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

/** The FAB opens the quick-access panel, or closes it when it is open. */
public class QuickAccessFabClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public QuickAccessFabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closing goes through QuickAccessPanelClickListener, so hiding the panel and restoring
        // the add icon stay in one place.
        if (activity.breakfastLayout.getVisibility() == View.VISIBLE) {
            new QuickAccessPanelClickListener(activity).onClick(view);
        } else {
            activity.breakfastLayout.setVisibility(View.VISIBLE);
            // While the panel is open the FAB shows the close icon, because the next tap will hide
            // it.
            activity.fab1.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        }
    }
}
