/*
 * Calls MainActivity.showFilteredItems with filter 1 on each click; the listener reads no state
 * and the filtering is done in MainActivity.
 */
package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

/** The sport page lists the activities of the shown day. */
public class PageTwoClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PageTwoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.showFilteredItems(activity, 1);
    }
}
