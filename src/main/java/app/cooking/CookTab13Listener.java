/*
 * Tapping tab 13 highlights tab13, switches Cook1 to tab 13 through setCurrentTab and records 13
 * in currentTab.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

public class CookTab13Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab13Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab13);
        cook.setCurrentTab(13);
        cook.currentTab = 13;
    }
}
