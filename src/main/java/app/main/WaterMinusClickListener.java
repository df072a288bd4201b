package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

/** Removes half a glass of water from the shown day (never below none) and redraws the wave. */
public class WaterMinusClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public WaterMinusClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mCacheHelper.removeWater(MainActivity.sharedText, activity.currentUserId);
        WaterPlusClickListener.showWater(activity);
    }
}
