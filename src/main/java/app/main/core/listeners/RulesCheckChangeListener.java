package app.main.core.listeners;

import android.widget.CompoundButton;

import com.example.jazireh.login.Sabtenammm;

/** Accepting or withdrawing the rules re-checks the submit button. */
public class RulesCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Sabtenammm activity;

    public RulesCheckChangeListener(Sabtenammm activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.rulesAccepted = isChecked;
        PhoneTextWatcher.updateSubmit(activity);
    }
}
