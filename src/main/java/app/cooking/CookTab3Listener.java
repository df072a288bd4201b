/*
 * Click handler that calls Cook1.highlightTab with tab3 before recording tab number 3, both
 * through setCurrentTab and by writing currentTab directly.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

/**
 * Tab 3 click: highlight tab3 first, then store 3 through both setters.
 */
public class CookTab3Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab3Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab3);
        cook.setCurrentTab(3);
        cook.currentTab = 3;
    }
}
