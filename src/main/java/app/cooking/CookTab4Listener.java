/*
 * Click handler for tab4: it highlights that view first, then records 4 through setCurrentTab and
 * again by assigning currentTab.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

/**
 * Tab 4 click: highlight tab4 first, then store 4 through both setters.
 */
public class CookTab4Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab4Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab4);
        cook.setCurrentTab(4);
        cook.currentTab = 4;
    }
}
