package app.main.core.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.jazireh.login.Register;

/** Keeps passwordValid (the password has at least 6 characters) and the create button's colour. */
public class PasswordTextWatcher implements TextWatcher {
    public final Register activity;

    public PasswordTextWatcher(Register activity) {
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
        activity.passwordValid = s.length() >= 6;
        EmailTextWatcher.updateCreate(activity);
    }
}
