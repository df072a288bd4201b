/*
 * Tapping tab 1 highlights tab1, switches Cook1 to tab 1 through setCurrentTab and records 1 in
 * currentTab.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

public class CookTab1Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab1Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab1);
        cook.setCurrentTab(1);
        cook.currentTab = 1;
    }
}
