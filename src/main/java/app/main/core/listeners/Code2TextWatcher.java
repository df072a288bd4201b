package app.main.core.listeners;

import com.example.jazireh.login.Sabtenammm;

/** Code digit 2: moves on to field 3 and re-checks the confirm button. */
public class Code2TextWatcher extends Code1TextWatcher {
    public Code2TextWatcher(Sabtenammm activity) {
        super(activity, activity.code3Field);
    }
}
