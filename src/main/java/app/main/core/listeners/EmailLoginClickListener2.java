package app.main.core.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.login.Register;
import com.example.jazireh.login.Sabtenammm;

/** "Log in with e-mail": opens Register. */
public class EmailLoginClickListener2 implements View.OnClickListener {
    public final Sabtenammm activity;

    public EmailLoginClickListener2(Sabtenammm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Register.class));
        activity.finish();
    }
}
