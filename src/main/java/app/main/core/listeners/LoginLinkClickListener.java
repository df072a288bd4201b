package app.main.core.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.login.Register;
import com.example.jazireh.login.Sabtenammm;

/** "Log in with phone number": back to the phone page. */
public class LoginLinkClickListener implements View.OnClickListener {
    public final Register activity;

    public LoginLinkClickListener(Register activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Sabtenammm.class));
        activity.finish();
    }
}
