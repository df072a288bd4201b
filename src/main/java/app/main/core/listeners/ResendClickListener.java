package app.main.core.listeners;

import android.view.View;
import android.widget.Toast;

import com.example.jazireh.login.Sabtenammm;

/** Sends the code again once the countdown has run out. */
public class ResendClickListener implements View.OnClickListener {
    public final Sabtenammm activity;

    public ResendClickListener(Sabtenammm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.secondsLeft > 0) {
            Toast.makeText(activity, activity.secondsLeft + " ثانیه صبر کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.progressBar.setVisibility(View.VISIBLE);
        Sabtenammm.sendSmsRequest(activity, activity.phoneField.getText().toString());
    }
}
