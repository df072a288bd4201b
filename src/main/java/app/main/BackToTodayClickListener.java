/*
 * Click handler that delegates to MainActivity.showToday for this activity.
 */
package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

/** "Back to today" shows today's figures again. */
public class BackToTodayClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public BackToTodayClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The same call HadafNoListener makes before opening the goal screen.
        MainActivity.showToday(activity);
    }
}
