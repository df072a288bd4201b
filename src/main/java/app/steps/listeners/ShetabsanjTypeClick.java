/*
 * Click listener that records "shetabsanj" as the counting type. It writes that string under
 * "type" in the "ghamshomar" preferences and into the static MainActivity.stepCountKey, then shows
 * a success toast.
 */
package app.steps.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.helpers.AppUtils;
import com.example.jazireh.GhamShomar.GhamShomarActivity;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

public class ShetabsanjTypeClick implements View.OnClickListener {
    public final GhamShomarActivity activity;

    public ShetabsanjTypeClick(GhamShomarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.prefs = activity.getSharedPreferences("ghamshomar", Context.MODE_PRIVATE);
        // The preference keeps the choice after the app process ends, and a later click on another
        // type listener overwrites the same "type" key.
        AppUtils.putStringPreference(activity.prefs, "type", "shetabsanj");
        // The static field gets the same string at once, so code reading stepCountKey while the
        // app runs sees the new type without rereading preferences.
        MainActivity.stepCountKey = "shetabsanj";

        // The toast is shown whatever the previous type was, including when the same type is
        // chosen again.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Toast toast = AppUtils.newToastForGhamShomar(activity, inflater.inflate(R.layout.toast_custom, null));
        TextView textView = (TextView) toast.getView().findViewById(R.id.txt_customToast);
        String message = "با موفقیت ثبت شد";
        AppUtils.showToastWithText(textView, message, toast, Toast.LENGTH_SHORT);
    }
}
