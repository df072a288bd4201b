/*
 * Builds a fresh confirmation dialog on each tap and stores it and its two buttons on Page3, where
 * the button handlers reach them. Yes clears the level's progress through dataManager, relocks the
 * grid and repaints it; No only closes the dialog.
 */
package app.fitness.core.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.R;

/** The reset icon of Page3: after the user confirms, zeroes every day of the plan and repaints the grid. */
public class ResetClickListener implements View.OnClickListener {
    public Page3_WorkoutWomenPeriod activity;

    public ResetClickListener(Page3_WorkoutWomenPeriod activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Page3_WorkoutWomenPeriod a = activity;
        // A new Dialog replaces any earlier one in a.dialog, so the handlers below dismiss the one
        // just shown.
        a.dialog = new Dialog(a);
        a.dialog.setContentView(R.layout.dialog_page3_reset);
        a.firstButton = a.dialog.findViewById(R.id.btn_page3_reset_yes);
        a.secondButton = a.dialog.findViewById(R.id.btn_page3_reset_no);
        a.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // resetPending is set before refreshProgress is called, so that call runs with the
                // flag already set.
                a.dataManager.resetLevel(a.level);
                // refreshProgress only unlocks, so every cell is locked again first.
                for (TextView day : a.dayViews) day.setClickable(false);
                a.resetPending = true;
                a.refreshProgress();
                a.dialog.dismiss();
            }
        });
        a.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                a.dialog.dismiss();
            }
        });
        a.dialog.show();
    }
}
