package app.main.core.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import com.example.jazireh.R;
import com.example.jazireh.login.Register;

/** Keeps emailValid (the e-mail is well formed) and the create button's colour. */
public class EmailTextWatcher implements TextWatcher {
    public final Register activity;

    public EmailTextWatcher(Register activity) {
        this.activity = activity;
    }

    /** The create button is green only with a valid e-mail and a password of at least 6 characters. */
    public static void updateCreate(Register activity) {
        activity.createAccountCard.setCardBackgroundColor(ContextCompat.getColor(activity,
                activity.emailValid && activity.passwordValid ? R.color.green_new : R.color.new_grey_btn));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.emailValid = Patterns.EMAIL_ADDRESS.matcher(s.toString().trim()).matches();
        updateCreate(activity);
    }
}
