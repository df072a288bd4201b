package app.main.core.listeners;

import com.example.jazireh.login.Sabtenammm;

/** One second of the resend countdown: shows the seconds left and re-posts itself until 0. */
public class CountdownRunnable implements Runnable {
    public final Sabtenammm activity;

    public CountdownRunnable(Sabtenammm activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.secondsLeft > 0) {
            activity.resendButton.setText("ارسال دوباره (" + activity.secondsLeft + ")");
            activity.secondsLeft--;
            activity.resendSeconds = activity.secondsLeft;
            activity.mainHandler.postDelayed(this, 1000);
        } else {
            activity.resendButton.setText("ارسال دوباره");
        }
    }
}
