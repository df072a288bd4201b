/*
 * Sets rootLayout's elevation on each scroll change from the current scrollY alone and ignores the
 * old positions.
 */
package app.main;

import androidx.core.widget.NestedScrollView;

import com.example.jazireh.Main.MainActivity;

/** Lifts the toolbar above the content once the page is scrolled, and lowers it again at the top. */
public class MainScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final MainActivity activity;

    public MainScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Converts 8 dp to pixels with the screen density, for example 8 × 2.0 = 16 px at density
        // 2. Any positive scrollY gives the full value, and zero gives none.
        activity.rootLayout.setElevation(scrollY > 0 ? 8 * activity.getResources().getDisplayMetrics().density : 0);
    }
}
