/*
 * Runs in two passes on activity.handler, tracked by played. The first run only posts itself again
 * 3000 ms later, and the second hides the gif and shows the text.
 */
package app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jazireh.Main.MainActivity;

/** Lets the step counter dialog's animation play for a while, then shows its text instead. */
public class StepAnimationRunnable implements Runnable {
    public final MainActivity activity;
    public final ImageView gif;
    public final TextView text;
    /**
     * False until the first run; once it is true, every later run goes straight to swapping the
     * views.
     */
    public boolean played;

    public StepAnimationRunnable(MainActivity activity, ImageView gif, TextView text) {
        this.activity = activity;
        this.gif = gif;
        this.text = text;
    }

    @Override
    public void run() {
        if (!played) {
            played = true;
            // Posts this same instance again, so a removeCallbacks with this object also cancels
            // the delayed second pass.
            activity.handler.postDelayed(this, 3000);
            return;
        }
        gif.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
    }
}
