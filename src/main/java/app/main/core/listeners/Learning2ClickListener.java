package app.main.core.listeners;

import com.example.jazireh.login.Learning;

/** Tutorial section 2: opens its content when online, otherwise says there is no network. */
public class Learning2ClickListener extends Learning1ClickListener {
    public Learning2ClickListener(Learning activity) {
        super(activity, 1);
    }
}
