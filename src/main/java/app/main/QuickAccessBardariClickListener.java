/*
 * Runs a new QuickAccessPanelClickListener, which hides breakfastLayout and restores the FAB icon,
 * before starting Bardari_SafeAsli. Closing comes first, so the panel is already hidden when the
 * activity shows again.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Madaran.Bardari_SafeAsli;
import com.example.jazireh.Main.MainActivity;

/** Quick access (shown for a pregnancy goal): closes the panel and opens the pregnancy screen. */
public class QuickAccessBardariClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public QuickAccessBardariClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new QuickAccessPanelClickListener(activity).onClick(view);
        activity.startActivity(new Intent(activity, Bardari_SafeAsli.class));
    }
}
