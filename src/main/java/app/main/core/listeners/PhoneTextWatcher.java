package app.main.core.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.example.jazireh.R;
import com.example.jazireh.login.Sabtenammm;

/** Keeps the submit button and phoneValid: green and valid only with 11 characters and the rules checked. */
public class PhoneTextWatcher implements TextWatcher {
    public final Sabtenammm activity;

    public PhoneTextWatcher(Sabtenammm activity) {
        this.activity = activity;
    }

    public static void updateSubmit(Sabtenammm activity) {
        activity.phoneValid = activity.phoneField.getText().length() == 11 && activity.rulesCheckBox.isChecked();
        activity.submitButton.setBackgroundColor(ContextCompat.getColor(activity,
                activity.phoneValid ? R.color.green_new : R.color.new_grey_btn));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSubmit(activity);
    }
}
