/*
 * Tapping tab 16 highlights tab16, switches Cook1 to tab 16 through setCurrentTab and records 16
 * in currentTab.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

public class CookTab16Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab16Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab16);
        cook.setCurrentTab(16);
        cook.currentTab = 16;
    }
}
