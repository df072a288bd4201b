/*
 * Tapping tab 20 highlights tab20, switches Cook1 to tab 20 through setCurrentTab and records 20
 * in currentTab.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

public class CookTab20Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab20Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab20);
        cook.setCurrentTab(20);
        cook.currentTab = 20;
    }
}
