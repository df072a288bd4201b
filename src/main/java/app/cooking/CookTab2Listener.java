/*
 * Tapping tab 2 highlights tab2, switches Cook1 to tab 2 through setCurrentTab and records 2 in
 * currentTab.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

public class CookTab2Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab2Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab2);
        cook.setCurrentTab(2);
        cook.currentTab = 2;
    }
}
