/*
 * Tapping tab 18 highlights tab18, switches Cook1 to tab 18 through setCurrentTab and records 18
 * in currentTab.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

public class CookTab18Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab18Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab18);
        cook.setCurrentTab(18);
        cook.currentTab = 18;
    }
}
