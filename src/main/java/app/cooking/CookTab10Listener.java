/*
 * Tapping tab 10 highlights tab10, switches Cook1 to tab 10 through setCurrentTab and records 10
 * in currentTab.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

public class CookTab10Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab10Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab10);
        cook.setCurrentTab(10);
        cook.currentTab = 10;
    }
}
