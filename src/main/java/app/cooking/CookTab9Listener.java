/*
 * Tapping tab 9 highlights tab9, switches Cook1 to tab 9 through setCurrentTab and records 9 in
 * currentTab.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

public class CookTab9Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab9Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab9);
        cook.setCurrentTab(9);
        cook.currentTab = 9;
    }
}
