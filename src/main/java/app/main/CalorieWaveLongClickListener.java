/*
 * Long-press handler that starts the Food activity from the main screen.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Food.Food;
import com.example.jazireh.Main.MainActivity;

/** A long press on the calorie wave opens Food, to add what was eaten. */
public class CalorieWaveLongClickListener implements View.OnLongClickListener {

    public final MainActivity activity;

    public CalorieWaveLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        activity.startActivity(new Intent(activity, Food.class));
        // Returning true consumes the long press, so Android does not also deliver a click to
        // CalorieWaveClickListener.
        return true;
    }
}
