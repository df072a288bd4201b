package app.main.core.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.jazireh.login.Sabtenammm;

/** Code digit 2: moves on to field 3 and re-checks the confirm button. */
public class Code2TextWatcher implements TextWatcher {
    public final Sabtenammm activity;

    public Code2TextWatcher(Sabtenammm activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 1) activity.code3Field.requestFocus();
        Code1TextWatcher.updateConfirm(activity);
    }
}
