package app.main.core.listeners;

import com.example.jazireh.login.Learning;

/** Tutorial section 3: opens its content when online, otherwise says there is no network. */
public class Learning3ClickListener extends Learning1ClickListener {
    public Learning3ClickListener(Learning activity) {
        super(activity, 2);
    }
}
