/*
 * Saves the count input as the step value "userVal" in the "ghamshomar" preferences when the text
 * is non-empty and passes the "datNdare" check. On success it hides the panel, shows a toast,
 * clears the input, writes the count into countText and calls refreshCount. Otherwise it shows
 * only a deny toast and writes nothing.
 */
package app.steps.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.helpers.AppUtils;
import com.example.jazireh.GhamShomar.GhamShomarActivity;
import com.example.jazireh.R;

public class SaveStepsClick implements View.OnClickListener {
    public final GhamShomarActivity activity;

    public SaveStepsClick(GhamShomarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String message;
        Toast toast;
        // Unlike the two length savers, this text is not trimmed before the checks or before
        // parsing.
        if (!AppUtils.editTextEquals(activity.countInput, "")
                && GhamShomarActivity.isValidInput(activity, "datNdare", activity.countInput.getText().toString())) {
            activity.prefs = activity.getSharedPreferences("ghamshomar", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = activity.prefs.edit();
            // Parsed from the same untrimmed text that passed both checks above.
            int steps = Integer.valueOf(activity.countInput.getText().toString());
            editor.putInt("userVal", steps);
            editor.apply();
            activity.panel.setVisibility(View.GONE);

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            toast = AppUtils.newToastForGhamShomar(activity, inflater.inflate(R.layout.toast_custom, null));
            TextView textView = (TextView) toast.getView().findViewById(R.id.txt_customToast);

            message = "با موفقیت ثبت شد";
            AppUtils.showToastWithText(textView, message, toast, Toast.LENGTH_SHORT);
            // The input is cleared only after the value has been parsed and stored, so the number
            // is not lost.
            activity.countInput.setText("");
            // Example: 42 is shown as " 42 قدم ", with a space on each side. This is set directly
            // before refreshCount runs.
            activity.countText.setText(" " + steps + " قدم ");
            activity.refreshCount();
        } else {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            toast = AppUtils.newToastForGhamShomar(activity, inflater.inflate(R.layout.toast_custom_deny, null));
            TextView textView = (TextView) toast.getView().findViewById(R.id.txt_customToastDeny);
            // An empty field gets the cannot-be-empty message, and any other refused text gets the
            // enter-valid-values message.
            message = (AppUtils.editTextEquals(activity.countInput, "")) ? "نمیتواند خالی باشد !" : "لطفا مقادیر صحیح وارد کنید.";
            AppUtils.showToastWithText(textView, message, toast, Toast.LENGTH_SHORT);
        }
    }
}
