/*
 * Tapping tab 15 highlights tab15, switches Cook1 to tab 15 through setCurrentTab and records 15
 * in currentTab.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

public class CookTab15Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab15Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab15);
        cook.setCurrentTab(15);
        cook.currentTab = 15;
    }
}
