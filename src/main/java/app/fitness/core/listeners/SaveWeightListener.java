/*
 * Reads and checks one weight, then stores it for MainActivity.sharedText and recomputes
 * everything that depends on weight. Order matters: the weight is written before getCurrentWeight
 * is read, so applyDailyGoal, updateMetrics and refreshStatistics all see the new value. Every
 * refusal returns before any write, leaving the dialog open.
 */
package app.fitness.core.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.example.jazireh.Main.MainActivity;

import app.model.ListItem;

/**
 * Saves the typed weight for the shown day and the current user, then recomputes the daily
 * target and the main screen's figures. Empty or non-numeric text is refused and nothing is stored.
 */
public class SaveWeightListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText weightText;
    public final Dialog dialog;

    public SaveWeightListener(MainActivity activity, EditText weightText, Dialog dialog) {
        this.activity = activity;
        this.weightText = weightText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Whitespace-only input counts as empty after trim.
        String text = weightText.getText().toString().trim();
        if (text.equals("")) {
            DialogToast.show(activity, false, "نمیتواند خالی باشد.");
            return;
        }
        float weight;
        try {
            // isValidNumber lets "1..2" through, which parseFloat then refuses.
            weight = MainActivity.isValidNumber(activity, "datDare", text) ? Float.parseFloat(text) : 0;
        } catch (NumberFormatException e) {
            weight = 0;
        }
        // Zero, negative and unparseable text all land here as weight 0 or less.
        if (weight <= 0) {
            DialogToast.show(activity, false, "لطفا مقادیر صحیح وارد کنید.");
            return;
        }
        String today = activity.getTodayDate();
        // getCurrentWeight reads another day's weight only when today has a row; a 0 there means unset.
        if (!MainActivity.sharedText.equals(today) && activity.dataE.getMeasurements(activity.currentUserId, today).isEmpty()) {
            // Only when the shown day is not today and today has no row yet; today then gets a row
            // with weight 0.
            activity.dataE.saveWeight(activity.currentUserId, today, 0);
        }
        activity.dataE.saveWeight(activity.currentUserId, MainActivity.sharedText, weight);
        ListItem user = activity.currentUser;
        // Uses the profile's age, gender, height and activity level with the freshly stored
        // weight, for the shown day.
        activity.applyDailyGoal(activity.getCurrentWeight(), user.age, user.gender, user.height, user.activityLevel,
                user, activity.dataC, activity, "main", MainActivity.sharedText);
        activity.updateMetrics();
        // Recomputes the day's statistics for the shown date, not necessarily today.
        activity.refreshStatistics(MainActivity.sharedText, activity.currentUserId);
        dialog.dismiss();
        DialogToast.show(activity, true, "با موفقیت ثبت شد");
    }
}
