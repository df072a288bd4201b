/*
 * Tapping tab 12 highlights tab12, switches Cook1 to tab 12 through setCurrentTab and records 12
 * in currentTab.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

public class CookTab12Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab12Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab12);
        cook.setCurrentTab(12);
        cook.currentTab = 12;
    }
}
