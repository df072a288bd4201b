/*
 * Resets the step value stored as "userVal" in the "ghamshomar" preferences to zero, either at
 * once or after a yes/no dialog. The choice rests on the "opOrCl" int in the
 * "dialog_confirmGhamshomar" preferences. When it is 2, the reset and a success toast happen
 * straight away; otherwise a confirmation dialog is shown. Ticking the dialog's checkbox writes
 * that 2, so later clicks skip the dialog. Both reset paths call refreshCount so the shown count
 * follows the stored value. The shared activity.prefs field is reassigned to whichever preferences
 * file each step needs.
 */
package app.steps.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import app.util.helpers.AppUtils;
import com.example.jazireh.GhamShomar.GhamShomarActivity;
import com.example.jazireh.R;

public class ResetCountClick implements View.OnClickListener {
    public final GhamShomarActivity activity;

    public ResetCountClick(GhamShomarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A missing "opOrCl" key reads as 0, so on a first click the dialog is shown.
        // activity.prefs now points at the confirmation file until it is reassigned.
        activity.prefs = activity.getSharedPreferences("dialog_confirmGhamshomar", Context.MODE_PRIVATE);
        // 2 means the user asked not to be asked again, so reset right away
        if (activity.prefs.getInt("opOrCl", 0) == 2) {
            // Switches activity.prefs back to the step preferences, because the zero must go into
            // "ghamshomar" and not into the confirmation file.
            activity.prefs = activity.getSharedPreferences("ghamshomar", Context.MODE_PRIVATE);
            AppUtils.putIntPreference(activity.prefs, "userVal", 0);
            // Runs after the write so the display picks up the new zero.
            activity.refreshCount();

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Toast toast = AppUtils.newToastForGhamShomar(activity, inflater.inflate(R.layout.toast_custom, null));
            TextView textView = (TextView) toast.getView().findViewById(R.id.txt_customToast);
            String message = " گام شمار صفر شد";
            AppUtils.showToastWithText(textView, message, toast, Toast.LENGTH_SHORT);
        } else {
            // Builds the dialog by hand: no title bar, the confirm layout, a wrap-content size and
            // a transparent window background.
            Dialog dialog = new Dialog(activity);

            // Must run before setContentView, because Android rejects window features requested
            // after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            dialog.setContentView(R.layout.dialog_confirm);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView cText = (TextView) dialog.findViewById(R.id.txt_dialog_confirm);
            Button btnY = (Button) dialog.findViewById(R.id.btn_dialog_confirm_yes);
            Button btnN = (Button) dialog.findViewById(R.id.btn_dialog_confirm_no);

            CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.cb_dialog_confirm_checkbox);

            cText.setText("گام شمار بدون اعمال صفر شود ؟");
            btnY.setText("بله");
            btnN.setText("خیر");
            // Only a tick is recorded. Unticking does not clear the stored 2, and the 2 stays even
            // if the user then presses No.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        activity.prefs = activity.getSharedPreferences("dialog_confirmGhamshomar", Context.MODE_PRIVATE);
                        AppUtils.putIntPreference(activity.prefs, "opOrCl", 2);
                    }
                }
            });

            // Yes does the same reset as the skip path. Here the toast comes before refreshCount,
            // and the dialog is dismissed last.
            btnY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    activity.prefs = activity.getSharedPreferences("ghamshomar", Context.MODE_PRIVATE);
                    AppUtils.putIntPreference(activity.prefs, "userVal", 0);

                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    Toast toast = AppUtils.newToastForGhamShomar(activity, inflater.inflate(R.layout.toast_custom, null));
                    TextView textView = (TextView) toast.getView().findViewById(R.id.txt_customToast);
                    String message = " گام شمار صفر شد";
                    AppUtils.showToastWithText(textView, message, toast, Toast.LENGTH_SHORT);

                    activity.refreshCount();
                    dialog.dismiss();
                }
            });
            // No only closes the dialog. Nothing is written unless the checkbox was ticked.
            btnN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // show() returns at once; the reset happens later, inside the Yes handler.
            dialog.show();
        }

    }
}
