package app.main.core.listeners;

import android.view.View;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;
import com.example.jazireh.login.Sabtenammm;

/** Code page confirm: sends the phone number and the four digits to the code check. */
public class EmailLoginClickListener implements View.OnClickListener {
    public final Sabtenammm activity;

    public EmailLoginClickListener(Sabtenammm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!Boolean.TRUE.equals(activity.codesValid)) {
            Toast.makeText(activity, "کد چهار رقمی را کامل وارد کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = activity.phoneField.getText().toString();
        String code = activity.code1Field.getText().toString() + activity.code2Field.getText() + activity.code3Field.getText() + activity.code4Field.getText();
        activity.progressBar2.setVisibility(View.VISIBLE);
        LoginResponseListener listener = new LoginResponseListener(activity, activity.session, activity.progressBar2,
                phone, "khali", "کد وارد شده درست نیست");
        Volley.newRequestQueue(activity).add(new LoginRequest(activity.decryptPayload(activity.encryptedSecret).trim(),
                listener, "phone", phone, "code", code));
    }
}
