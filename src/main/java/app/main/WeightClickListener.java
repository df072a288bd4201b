package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

/** The weight row opens the edit dialog on its weight section. */
public class WeightClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public WeightClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.showEditDialog(activity, 0);
    }
}
