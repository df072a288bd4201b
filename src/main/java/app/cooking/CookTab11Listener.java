/*
 * Tapping tab 11 highlights tab11, switches Cook1 to tab 11 through setCurrentTab and records 11
 * in currentTab.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

public class CookTab11Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab11Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab11);
        cook.setCurrentTab(11);
        cook.currentTab = 11;
    }
}
