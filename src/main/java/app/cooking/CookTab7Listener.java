/*
 * Tapping tab 7 highlights tab7, switches Cook1 to tab 7 through setCurrentTab and records 7 in
 * currentTab.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

public class CookTab7Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab7Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab7);
        cook.setCurrentTab(7);
        cook.currentTab = 7;
    }
}
