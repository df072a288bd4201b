/*
 * Handles the positive answer of the goal-reached dialog. It stores the calculator's calorie as
 * the user's calorie, closes the dialog and sets the "emroz" status line. Unlike HadafNoListener
 * it stays on the shown day and opens no other screen.
 */
package app.fitness.core.ui;

import android.app.Dialog;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

import app.calendar.CalorieCalculator;

/**
 * "Yes" of the goal-reached dialog: the stored daily calorie goes back to the plain need of the
 * user, the dialog closes and the goal line reads "no goal" (as in applyDailyGoal's own dialog).
 */
public class HadafYesListener implements View.OnClickListener {

    public final MainActivity activity;
    public final CalorieCalculator calculator;
    public final Dialog dialog;

    public HadafYesListener(MainActivity activity, CalorieCalculator calculator, Dialog dialog) {
        this.activity = activity;
        this.calculator = calculator;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Same reset as HadafNoListener: calculator.getCalorie() for currentUser.id.
        activity.dataC.resetCalorie(activity.currentUser.id, calculator.getCalorie());
        dialog.dismiss();
        // Only the text of the "emroz" line changes; the shown date is left as it is.
        activity.showStatus("emroz", "\u0628\u062f\u0648\u0646 \u0647\u062f\u0641");
    }
}
