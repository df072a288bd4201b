package app.main.core.listeners;

import android.view.View;
import android.widget.Toast;

import com.example.jazireh.login.Sabtenammm;

/** Sends the SMS request for a valid number with the rules accepted; refuses anything else. */
public class SubmitClickListener implements View.OnClickListener {
    public final Sabtenammm activity;

    public SubmitClickListener(Sabtenammm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!Boolean.TRUE.equals(activity.phoneValid)) {
            Toast.makeText(activity, "شماره موبایل ۱۱ رقمی را وارد کنید و قوانین را بپذیرید", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.progressBar.setVisibility(View.VISIBLE);
        Sabtenammm.sendSmsRequest(activity, activity.phoneField.getText().toString());
    }
}
