package app.main.core.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.login.Auto_BackUp;

/** Records the automatic back-up choice (false) and goes on to the main screen. */
public class NoClickListener implements View.OnClickListener {
    public final Auto_BackUp activity;

    public NoClickListener(Auto_BackUp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getSharedPreferences("backup", Context.MODE_PRIVATE).edit().putBoolean("autoBackup", false).apply();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
