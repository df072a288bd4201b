/*
 * Validates the text in the activity's length input. If it is a number from 20 to 100 inclusive,
 * it stores it as an int under "leanth" in the "ghamshomar" preferences, refreshes the count and
 * shows a success toast. Empty or invalid text and out-of-range numbers each get a deny toast with
 * their own message and write nothing.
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

public class SaveLengthClick implements View.OnClickListener {
    public final GhamShomarActivity activity;

    public SaveLengthClick(GhamShomarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The editor is opened before validation but is applied only in the in-range branch.
        activity.prefs = activity.getSharedPreferences("ghamshomar", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.prefs.edit();

        String message;
        Toast toast;

        // The trimmed text must be non-empty and pass isValidInput with the "datNdare" rule before
        // it is read as a number.
        if (activity.lengthInput.getText().toString().trim().length() > 0 && GhamShomarActivity.isValidInput(activity, "datNdare", activity.lengthInput.getText().toString().trim())) {
            int length = AppUtils.readIntFromEditText(activity.lengthInput);

            // Both bounds are inclusive: 20 and 100 are saved, while 19 and 101 are refused with a
            // deny toast.
            if (length < 20) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                toast = AppUtils.newToastForGhamShomar(activity, inflater.inflate(R.layout.toast_custom_deny, null));
                TextView textView = (TextView) toast.getView().findViewById(R.id.txt_customToastDeny);
                message = "کم تر از ۲۰ سانتتی متر نمیتواند باشد";
                AppUtils.showToastWithText(textView, message, toast, Toast.LENGTH_SHORT);
            } else if (length > 100) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                toast = AppUtils.newToastForGhamShomar(activity, inflater.inflate(R.layout.toast_custom_deny, null));
                TextView textView = (TextView) toast.getView().findViewById(R.id.txt_customToastDeny);
                message = "بیشتر از 100 سانتتی متر نمیتواند باشد";
                AppUtils.showToastWithText(textView, message, toast, Toast.LENGTH_SHORT);
            } else {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a read of this file in refreshCount already sees the new length.
                editor.putInt("leanth", length);
                editor.apply();
                activity.refreshCount();
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                toast = AppUtils.newToastForGhamShomar(activity, inflater.inflate(R.layout.toast_custom, null));
                TextView textView = (TextView) toast.getView().findViewById(R.id.txt_customToast);
                message = "ثبت با موفقیت انجام شد";
                AppUtils.showToastWithText(textView, message, toast, Toast.LENGTH_SHORT);
            }
        } else {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            toast = AppUtils.newToastForGhamShomar(activity, inflater.inflate(R.layout.toast_custom_deny, null));
            TextView textView = (TextView) toast.getView().findViewById(R.id.txt_customToastDeny);
            // The same emptiness test chooses the message: empty text gets the cannot-be-empty
            // message, and any other refused text gets the enter-valid-values one.
            message = (activity.lengthInput.getText().toString().trim().length() == 0) ? "نمیتواند خالی باشد." : "لطفا مقادیر صحیح وارد کنید.";
            AppUtils.showToastWithText(textView, message, toast, Toast.LENGTH_SHORT);
        }
    }
}
