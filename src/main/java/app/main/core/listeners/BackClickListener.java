package app.main.core.listeners;

import android.view.View;

import com.example.jazireh.login.Sabtenammm;

/** From the code page back to the phone page. */
public class BackClickListener implements View.OnClickListener {
    public final Sabtenammm activity;

    public BackClickListener(Sabtenammm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pageTwo.setVisibility(View.GONE);
        activity.pageOne.setVisibility(View.VISIBLE);
    }
}
