package app.main.core.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.example.jazireh.R;
import com.example.jazireh.login.Sabtenammm;

/** First code digit: moves on to the second field and re-checks the confirm button. */
public class Code1TextWatcher implements TextWatcher {
    public final Sabtenammm activity;
    /** The field a typed digit moves on to; none after the last one. */
    public final EditText next;

    public Code1TextWatcher(Sabtenammm activity) {
        this(activity, activity.code2Field);
    }

    protected Code1TextWatcher(Sabtenammm activity, EditText next) {
        this.activity = activity;
        this.next = next;
    }

    /** The confirm button is green and codesValid true only when all four fields hold a digit. */
    public static void updateConfirm(Sabtenammm activity) {
        activity.codesValid = activity.code1Field.getText().length() == 1 && activity.code2Field.getText().length() == 1
                && activity.code3Field.getText().length() == 1 && activity.code4Field.getText().length() == 1;
        activity.submitButtonAlt.setBackgroundColor(ContextCompat.getColor(activity,
                activity.codesValid ? R.color.green_new : R.color.new_grey_btn));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (next != null && s.length() == 1) next.requestFocus();
        updateConfirm(activity);
    }
}
