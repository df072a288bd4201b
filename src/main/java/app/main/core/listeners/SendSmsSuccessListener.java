package app.main.core.listeners;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.jazireh.login.Sabtenammm;

import org.json.JSONException;
import org.json.JSONObject;

/** On "ok" moves to page two and starts the resend countdown; otherwise the number is refused. */
public class SendSmsSuccessListener implements Response.Listener<String> {
    public final Sabtenammm activity;

    public SendSmsSuccessListener(Sabtenammm activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressBar.setVisibility(View.GONE);
        try {
            if (new JSONObject(response).getString("status").equals("ok")) {
                activity.pageOne.setVisibility(View.GONE);
                activity.pageTwo.setVisibility(View.VISIBLE);
                activity.matnTextView.setText("کد چهار رقمی فرستاده شده به " + activity.phoneField.getText() + " را وارد کنید");
                activity.code1Field.requestFocus();
                Sabtenammm.startResendCountdown(activity);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Toast.makeText(activity, "شماره موبایل معتبر نیست", Toast.LENGTH_SHORT).show();
    }
}
