/*
 * Walks the dashboard backward through dayLabels by index, from scrollOffset 0 for today to 9 for
 * the oldest day. Both date buttons go through the static showDay, which holds every refresh step,
 * so moving forward and moving back update the same views.
 */
package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.model.ListItem;

/** Moves the dashboard one day back, as far as the oldest of the ten days getRecentDates gives. */
public class PreviousDateClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PreviousDateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Caps the offset at 9, the last index of a ten-entry list; at 9 a click does nothing.
        if (activity.scrollOffset < 9) {
            showDay(activity, activity.scrollOffset + 1);
        }
    }

    /**
     * Shows the day at the given index of dayLabels (0 = today, through showToday), with the date
     * in red, the day's diary, water, goal and measurements, and the exercise content hidden.
     */
    static void showDay(MainActivity activity, int offset) {
        if (offset == 0) {
            MainActivity.showToday(activity);
            return;
        }
        // Any list shorter than ten is rebuilt from getRecentDates before get(offset) reads from
        // it.
        if (activity.dayLabels.size() < 10) {
            activity.dayLabels = activity.getRecentDates();
        }
        // scrollOffset is updated before the refreshes below, so the next click steps from this
        // day.
        activity.scrollOffset = offset;
        // sharedText is static; the date stored here is the one passed to refreshStatistics and
        // applyDailyGoal below.
        MainActivity.sharedText = activity.dayLabels.get(offset);
        activity.dateText.setText(MainActivity.sharedText);
        activity.dateText.setTextColor(activity.getResources().getColor(R.color.red_400));
        activity.refreshStatistics(MainActivity.sharedText, activity.currentUserId);
        WaterPlusClickListener.showWater(activity);
        ListItem user = activity.currentUser;
        activity.applyDailyGoal(activity.getCurrentWeight(), user.age, user.gender, user.height, user.activityLevel,
                user, activity.dataC, activity, "main", MainActivity.sharedText);
        activity.updateMetrics();
        activity.setContentVisibility("hide");
    }
}
