package app.main.core.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.jazireh.login.Sabtenammm;

/** Last code digit: re-checks the confirm button. */
public class Code4TextWatcher implements TextWatcher {
    public final Sabtenammm activity;

    public Code4TextWatcher(Sabtenammm activity) {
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
        Code1TextWatcher.updateConfirm(activity);
    }
}
