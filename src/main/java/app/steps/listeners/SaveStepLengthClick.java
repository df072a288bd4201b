/*
 * Reads the trimmed text of the step input and runs the same empty and format checks as the length
 * saver. Text that passes is stored under "ghadam" in the "ghamshomar" preferences, followed by a
 * success toast. Every refusal shows a deny toast and leaves the preferences untouched. Unlike the
 * length saver, it does not call refreshCount after saving.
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

/**
 * Saves a value under "ghadam" only when it is a number between 150 and 99999999 inclusive.
 */
public class SaveStepLengthClick implements View.OnClickListener {
    public final GhamShomarActivity activity;

    public SaveStepLengthClick(GhamShomarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The editor is created up front, but only the in-range branch at the end puts a value and
        // applies it.
        activity.prefs = activity.getSharedPreferences("ghamshomar", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.prefs.edit();
        // Like SaveLengthClick, an empty or non-numeric entry is refused before the range test.
        String input = activity.stepInput.getText().toString().trim();
        // The empty test comes first, so empty text never reaches isValidInput and gets its own
        // message.
        if (input.length() == 0 || !GhamShomarActivity.isValidInput(activity, "datNdare", input)) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Toast toast = AppUtils.newToastForGhamShomar(activity, inflater.inflate(R.layout.toast_custom_deny, null));
            TextView textView = (TextView) toast.getView().findViewById(R.id.txt_customToastDeny);
            AppUtils.showToastWithText(textView, input.length() == 0 ? "نمیتواند خالی باشد." : "لطفا مقادیر صحیح وارد کنید.", toast, Toast.LENGTH_SHORT);
            // Returning here keeps the number read below from ever seeing empty or refused text.
            return;
        }
        // The number is read from the field itself through readIntFromEditText, not from the
        // trimmed input string above.
        int goal = AppUtils.readIntFromEditText(activity.stepInput);

        // Example: 149 is refused here, while 150 passes to the next test.
        if (goal < 150) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Toast toast = AppUtils.newToastForGhamShomar(activity, inflater.inflate(R.layout.toast_custom_deny, null));
            TextView textView = (TextView) toast.getView().findViewById(R.id.txt_customToastDeny);
            String message = "کم تر از 150 قدم نمیتواند باشد";
            AppUtils.showToastWithText(textView, message, toast, Toast.LENGTH_SHORT);
        } else if (goal > 99999999) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Toast toast = AppUtils.newToastForGhamShomar(activity, inflater.inflate(R.layout.toast_custom_deny, null));
            TextView textView = (TextView) toast.getView().findViewById(R.id.txt_customToastDeny);
            String message = "بیشتر از 99999999 قدم نمیتواند باشد";
            AppUtils.showToastWithText(textView, message, toast, Toast.LENGTH_SHORT);
        } else {
            // Only values from 150 to 99999999 reach this write.
            editor.putInt("ghadam", goal);
            editor.apply();

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Toast toast = AppUtils.newToastForGhamShomar(activity, inflater.inflate(R.layout.toast_custom, null));
            TextView textView = (TextView) toast.getView().findViewById(R.id.txt_customToast);
            String message = "ثبت با موفقیت انجام شد";
            AppUtils.showToastWithText(textView, message, toast, Toast.LENGTH_SHORT);
        }
    }
}
