package app.main.core.listeners;

import com.example.jazireh.login.Sabtenammm;

/** Last code digit: re-checks the confirm button. */
public class Code4TextWatcher extends Code1TextWatcher {
    public Code4TextWatcher(Sabtenammm activity) {
        super(activity, null);
    }
}
