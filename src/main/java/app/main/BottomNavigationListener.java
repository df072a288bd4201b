/*
 * Switches between two sibling layouts of the main screen when the bottom bar selection changes.
 */
package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;

/** Item 0 shows the main page and hides the second; item 1 shows the second page instead. */
public class BottomNavigationListener implements BubbleNavigationChangeListener {

    public final MainActivity activity;

    public BottomNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationChanged(View view, int position) {
        // Exactly one of the two layouts is visible after each change, and any position other than
        // 0 counts as the second page.
        activity.mainPageLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        activity.chartLayout.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }
}
