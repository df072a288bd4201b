package app.main.core.listeners;

import android.view.View;

import com.example.jazireh.login.Register;

/** "Registered before": logs in with the e-mail and password (address in name4). */
public class AlreadyRegisteredClickListener implements View.OnClickListener {
    public final Register activity;

    public AlreadyRegisteredClickListener(Register activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreateAccountClickListener.send(activity, activity.subtitleText, "ایمیل یا رمز عبور درست نیست");
    }
}
