/*
 * Tapping tab 19 highlights tab19, switches Cook1 to tab 19 through setCurrentTab and records 19
 * in currentTab.
 */
package app.cooking;

import android.view.View;

import com.example.jazireh.cooking.Cook1;

public class CookTab19Listener implements View.OnClickListener {

    public final Cook1 cook;

    public CookTab19Listener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onClick(View v) {
        Cook1.highlightTab(cook,cook.tab19);
        cook.setCurrentTab(19);
        cook.currentTab = 19;
    }
}
