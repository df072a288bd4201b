/*
 * Tapping tab 17 highlights tab17, switches Cook1 to tab 17 through setCurrentTab and records 17
 * in currentTab.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

public class CookTab17Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab17Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab17);
        cook.setCurrentTab(17);
        cook.currentTab = 17;
    }
}
