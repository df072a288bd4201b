/*
 * Closes the panel through QuickAccessPanelClickListener, then calls showEditDialog with section
 * index 0; DorhaClickListener uses 1 and StandardsClickListener uses 2.
 */
package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

/** Quick access: closes the panel and opens the weight dialog. */
public class QuickAccessWeightClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public QuickAccessWeightClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new QuickAccessPanelClickListener(activity).onClick(view);
        MainActivity.showEditDialog(activity, 0);
    }
}
