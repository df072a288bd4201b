/*
 * Steps scrollOffset down by one through PreviousDateClickListener.showDay, where offset 0 means
 * today.
 */
package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

/** Moves the dashboard one day forward; reaching today shows today again. */
public class NextDateClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public NextDateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // At offset 0 today is already shown and a click does nothing; from offset 1 the next
        // value is 0, and showDay hands that to showToday.
        if (activity.scrollOffset > 0) {
            PreviousDateClickListener.showDay(activity, activity.scrollOffset - 1);
        }
    }
}
