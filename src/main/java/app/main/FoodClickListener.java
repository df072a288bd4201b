/*
 * Starts the Food activity with a bare intent on each click; QuickAccessFoodClickListener opens
 * the same screen but closes the quick-access panel first.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Food.Food;
import com.example.jazireh.Main.MainActivity;

/** Opens the Food screen from the dashboard's food tile. */
public class FoodClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public FoodClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Food.class));
    }
}
