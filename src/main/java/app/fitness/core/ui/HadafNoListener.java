/*
 * Handles the negative answer of the goal-reached dialog. It first writes the calculator's calorie
 * back as the user's stored calorie and closes the dialog. It then moves the main screen back to
 * today and only after that opens Type_Hadaf. The calculator must already hold the calorie the
 * caller computed.
 */
package app.fitness.core.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.Main.MainActivity;

import app.calendar.CalorieCalculator;

/**
 * "No" of the goal-reached dialog: resets the stored daily calorie, closes the dialog, returns
 * to today and opens the goal-type chooser for a new goal (as in applyDailyGoal's own dialog).
 */
public class HadafNoListener implements View.OnClickListener {

    public final MainActivity activity;
    public final CalorieCalculator calculator;
    public final Dialog dialog;

    public HadafNoListener(MainActivity activity, CalorieCalculator calculator, Dialog dialog) {
        this.activity = activity;
        this.calculator = calculator;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Keyed by currentUser.id, so the dialog belongs to whoever is the current user at click
        // time.
        activity.dataC.resetCalorie(activity.currentUser.id, calculator.getCalorie());
        dialog.dismiss();
        // Runs before the new activity starts, so returning from Type_Hadaf finds today's figures.
        MainActivity.showToday(activity);
        activity.startActivity(new Intent(activity, Type_Hadaf.class));
    }
}
