/*
 * Tapping tab 14 highlights tab14, switches Cook1 to tab 14 through setCurrentTab and records 14
 * in currentTab.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

public class CookTab14Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab14Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab14);
        cook.setCurrentTab(14);
        cook.currentTab = 14;
    }
}
