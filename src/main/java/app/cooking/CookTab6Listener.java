/*
 * Click handler for tab6: it highlights that view first, then records 6 through setCurrentTab and
 * again by assigning currentTab.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

/**
 * Tab 6 click: highlight tab6 first, then store 6 through both setters.
 */
public class CookTab6Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab6Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab6);
        cook.setCurrentTab(6);
        cook.currentTab = 6;
    }
}
