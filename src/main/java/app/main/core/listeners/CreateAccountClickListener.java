package app.main.core.listeners;

import android.view.View;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;
import com.example.jazireh.login.Register;

/** Creates an account with the e-mail and password (address in name3). */
public class CreateAccountClickListener implements View.OnClickListener {
    public final Register activity;

    public CreateAccountClickListener(Register activity) {
        this.activity = activity;
    }

    /** Sends the e-mail and password to url; false (with a message) when either is not valid. */
    public static boolean send(Register activity, String url, String refusal) {
        if (!activity.emailValid || !activity.passwordValid) {
            Toast.makeText(activity, "ایمیل درست و رمز عبور دست کم ۶ حرفی وارد کنید", Toast.LENGTH_SHORT).show();
            return false;
        }
        String email = activity.emailField.getText().toString().trim();
        activity.progressBar.setVisibility(View.VISIBLE);
        LoginResponseListener listener = new LoginResponseListener(activity, activity.session, activity.progressBar,
                "khali", email, refusal);
        Volley.newRequestQueue(activity).add(new LoginRequest(activity.decryptPayload(url).trim(), listener,
                "email", email, "password", activity.passwordField.getText().toString()));
        return true;
    }

    @Override
    public void onClick(View view) {
        send(activity, activity.titleText, "این ایمیل پیش از این ثبت شده است");
    }
}
