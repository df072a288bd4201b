/*
 * Click handler that delegates to MainActivity.showFilteredItems with filter 0.
 */
package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

/** The calorie wave lists what was eaten on the shown day. */
public class CalorieWaveClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public CalorieWaveClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The filter value 0 is passed unchanged to showFilteredItems.
        MainActivity.showFilteredItems(activity, 0);
    }
}
