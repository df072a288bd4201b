package app.main.core.listeners;

import com.example.jazireh.login.Sabtenammm;

/** Code digit 3: moves on to field 4 and re-checks the confirm button. */
public class Code3TextWatcher extends Code1TextWatcher {
    public Code3TextWatcher(Sabtenammm activity) {
        super(activity, activity.code4Field);
    }
}
