/*
 * Shared click behaviour for the plan rows: each subclass fixes the target page, the paid flag and
 * the extras in its constructor. onClick either refuses a paid row or passes the fixed extras to
 * open, which builds the Intent and starts the page. Rows that need one more value override
 * onClick to call choose instead, which shows a list dialog and appends the picked pair to the
 * fixed extras before calling open.
 */
package app.fitness.core.click;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.R;

/**
 * A plan row of the main screen's exercise lists: opens the plan's page with the extras it reads.
 * Rows of a paid level open only after a purchase is recorded ("buyInfo"/"lock"); until then the
 * row's lock overlay is shown and a click is refused.
 */
public class PlanClickListener implements View.OnClickListener {
    /**
     * The screen that starts the page and supplies the preferences, the layout inflater and the
     * dialog.
     */
    public Activity activity;
    /**
     * When true, onClick goes through the purchase check before opening anything.
     */
    public boolean paid;
    public Class<?> page;
    /**
     * Fixed name/value pairs sent on every click; choose copies this array and never changes it.
     */
    public String[] extras;

    /** extras: name, value, name, value ... */
    public PlanClickListener(Activity activity, boolean paid, Class<?> page, String... extras) {
        this.activity = activity;
        this.paid = paid;
        this.page = page;
        this.extras = extras;
    }

    @Override
    public void onClick(View v) {
        // getBoolean defaults to false, so a paid row stays locked until a purchase has stored
        // lock=true; free rows never read the preference.
        if (paid && !activity.getSharedPreferences("buyInfo", 0).getBoolean("lock", false)) {
            // The refusal shows a custom toast layout and returns, so the page is not started.
            View layout = LayoutInflater.from(activity).inflate(R.layout.toast_custom_deny, null);
            ((TextView) layout.findViewById(R.id.txt_customToastDeny)).setText(R.string.exercises_locked);
            Toast toast = new Toast(activity);
            toast.setView(layout);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        open(extras);
    }

    public void open(String... values) {
        Intent intent = new Intent(activity, page);
        // Pairs are read two at a time and an odd trailing name is dropped; Type, man, lvl, 12,
        // Day, 3 gives Type=man, lvl=12, Day=3, and an empty array opens the page with no extras.
        for (int i = 0; i + 1 < values.length; i += 2) intent.putExtra(values[i], values[i + 1]);
        activity.startActivity(intent);
    }

    /** Lets the user pick one of the plan's parts, then opens it with extraName set to the chosen value. */
    public void choose(int titles, final String extraName, final String[] values) {
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setItems(titles, (dialog, which) -> {
                    // The copy is two slots longer, so every pick starts from the same base; Type,
                    // woman, lvl_zan, 5 plus Day, 3 sends three pairs. Unlike onClick, this path
                    // never reads the lock preference.
                    String[] all = java.util.Arrays.copyOf(extras, extras.length + 2);
                    all[extras.length] = extraName;
                    all[extras.length + 1] = values[which];
                    open(all);
                })
                .show();
    }
}
