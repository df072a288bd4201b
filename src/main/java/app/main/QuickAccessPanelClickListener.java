/*
 * Holds the closing of the quick-access panel in one place: the quick-access actions and the FAB's
 * close branch each create one of these and call onClick, so the layout and the FAB icon change
 * together.
 */
package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

/** A tap on the open quick-access panel closes it and gives the FAB its "add" icon back. */
public class QuickAccessPanelClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public QuickAccessPanelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.breakfastLayout.setVisibility(View.GONE);
        activity.fab1.setImageResource(R.drawable.ic_add_green_new3);
    }
}
