/*
 * Runs a new QuickAccessPanelClickListener to hide the panel and reset the FAB icon, then starts
 * Food. Because of this order the panel is already hidden when Food opens.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Food.Food;
import com.example.jazireh.Main.MainActivity;

/** Quick access: closes the panel and opens Food. */
public class QuickAccessFoodClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public QuickAccessFoodClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new QuickAccessPanelClickListener(activity).onClick(view);
        activity.startActivity(new Intent(activity, Food.class));
    }
}
