package app.main.core.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.jazireh.login.Auto_BackUp;
import com.example.jazireh.login.Profile;

/** Records the automatic back-up choice (false) and goes on to Profile, for the new user's figures. */
public class NoClickListener implements View.OnClickListener {
    public final Auto_BackUp activity;

    public NoClickListener(Auto_BackUp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getSharedPreferences("backup", Context.MODE_PRIVATE).edit().putBoolean("autoBackup", false).apply();
        activity.startActivity(new Intent(activity, Profile.class).putExtra("phone", activity.phone).putExtra("email", activity.email));
        activity.finish();
    }
}
