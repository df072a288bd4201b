/*
 * A static, non-instantiable helper that builds and shows a short toast with a given message on
 * the main screen.
 */
package app.fitness.core.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

/**
 * The main screen's custom toasts for the edit dialog: toast_custom on success, toast_custom_deny on refusal.
 */
final class DialogToast {
    private DialogToast() {
    }

    static void show(MainActivity activity, boolean ok, String message) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Toast toast = new Toast(activity);
        // ok picks both the layout and the text view id, so each pair must stay matched:
        // toast_custom with txt_customToast, and toast_custom_deny with txt_customToastDeny.
        toast.setView(inflater.inflate(ok ? R.layout.toast_custom : R.layout.toast_custom_deny, null));
        ((TextView) toast.getView().findViewById(ok ? R.id.txt_customToast : R.id.txt_customToastDeny)).setText(message);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
