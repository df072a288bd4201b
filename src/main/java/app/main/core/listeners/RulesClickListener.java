package app.main.core.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.jazireh.R;
import com.example.jazireh.login.Sabtenammm;

/** Shows the rules of use. */
public class RulesClickListener implements View.OnClickListener {
    public final Sabtenammm activity;

    public RulesClickListener(Sabtenammm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity).setTitle(R.string.login_rules_title).setMessage(R.string.login_rules_text)
                .setPositiveButton(R.string.login_ok, null).show();
    }
}
