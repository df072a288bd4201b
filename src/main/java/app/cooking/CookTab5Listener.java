/*
 * Click handler for tab5: Cook1.highlightTab runs first, then the number 5 is stored twice,
 * through setCurrentTab and the currentTab field.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

/**
 * Tab 5 click: highlight tab5 first, then store 5 through both setters.
 */
public class CookTab5Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab5Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab5);
        cook.setCurrentTab(5);
        cook.currentTab = 5;
    }
}
