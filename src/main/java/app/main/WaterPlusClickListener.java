package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

/**
 * Adds half a glass of water to the shown day (the store refuses beyond 32 halves, the most
 * formatWaterGlasses names) and redraws the water wave and its "N لیوان" label.
 */
public class WaterPlusClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public WaterPlusClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mCacheHelper.addWater(MainActivity.sharedText, activity.currentUserId);
        showWater(activity);
    }

    /** Same drawing as showToday: the wave level is the half-glass count times 6.25 percent. */
    static void showWater(MainActivity activity) {
        activity.waterUnits = activity.sumWaterUnits();
        activity.animateWaveLoading((int) (((double) activity.waterUnits) * 6.25), activity.formatWaterGlasses(activity.waterUnits));
    }
}
