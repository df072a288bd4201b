/*
 * Tapping tab 8 highlights tab8, switches Cook1 to tab 8 through setCurrentTab and records 8 in
 * currentTab.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

public class CookTab8Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab8Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab8);
        cook.setCurrentTab(8);
        cook.currentTab = 8;
    }
}
