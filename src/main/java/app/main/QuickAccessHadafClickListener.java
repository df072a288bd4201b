/*
 * Closes the quick-access panel through QuickAccessPanelClickListener, then starts Type_Hadaf, the
 * same chooser HadafClickListener and EmptyHadafClickListener open without touching the panel.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.Main.MainActivity;

/** Quick access: closes the panel and opens the goal-type chooser. */
public class QuickAccessHadafClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public QuickAccessHadafClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new QuickAccessPanelClickListener(activity).onClick(view);
        activity.startActivity(new Intent(activity, Type_Hadaf.class));
    }
}
