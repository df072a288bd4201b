/*
 * Toggles the step counter, with activity.stepEnabled as the current state. Turning it on maps the
 * stored type to a sensor name and falls back to stepCount, then stepDetector, then acc when that
 * sensor is missing. It then either starts the accelerometer service directly, hands the other
 * sensors to MainActivity.startStepSensor, or shows a toast when the device has no sensor.
 */
package app.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.example.jazireh.GhamShomar.GhamshomarService;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.util.helpers.AppUtils;

/**
 * Step switch row: stops a running step counter, else starts it with the stored sensor type
 * (MainActivity.stepCount, read from the "ghamshomar" preferences in onResume), or with the first
 * sensor the device has when that one is missing.
 */
public class StepClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StepClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Turning off stops GhamshomarService and resets the switch, status text and flag
        // together, so the next click takes the start path.
        if (activity.stepEnabled) {
            activity.stopService(new Intent(activity, GhamshomarService.class));
            activity.stepSwitch.setChecked(false);
            activity.statusText.setText("غیرفعال");
            activity.statusText.setTextColor(activity.getResources().getColor(R.color.grey_500));
            activity.stepEnabled = false;
            return;
        }
        // Maps the stored name to a sensor name: "shetabsanj" becomes "acc", "stepDetector" stays
        // as it is, and any other value means "stepCount".
        String sensor = MainActivity.stepCount.equals("stepDetector") ? "stepDetector"
                : MainActivity.stepCount.equals("shetabsanj") ? "acc" : "stepCount";
        // Example: a stored "stepDetector" on a device that only has a step counter becomes
        // "stepCount"; with no usable sensor at all the name ends up empty.
        if (!MainActivity.isSensorAvailable(activity, sensor)) {
            sensor = MainActivity.isSensorAvailable(activity, "stepCount") ? "stepCount"
                    : MainActivity.isSensorAvailable(activity, "stepDetector") ? "stepDetector"
                    : MainActivity.isSensorAvailable(activity, "acc") ? "acc" : "";
        }
        if (sensor.equals("acc")) {
            // the accelerometer needs no permission: count with it at once
            AppUtils.putStringPreference(activity.getSharedPreferences("ghamshomar", MainActivity.MODE_PRIVATE), "type", "shetabsanj");
            // The static key is set together with the preference, so both the stored and the
            // in-memory type name the accelerometer.
            MainActivity.stepCountKey = "shetabsanj";
            ContextCompat.startForegroundService(activity, new Intent(activity, GhamshomarService.class));
            activity.stepSwitch.setChecked(true);
            activity.statusText.setText("فعال");
            activity.statusText.setTextColor(activity.getResources().getColor(R.color.green_new));
            activity.stepEnabled = true;
        } else if (sensor.length() > 0) {
            MainActivity.startStepSensor(activity, sensor);
        } else {
            // Unchecks the switch so it matches stepEnabled, which stays false when no sensor
            // exists.
            activity.stepSwitch.setChecked(false);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(MainActivity.LAYOUT_INFLATER_SERVICE);
            Toast toast = AppUtils.newToastForMain(activity, inflater.inflate(R.layout.toast_custom_deny, null));
            TextView textView = (TextView) toast.getView().findViewById(R.id.txt_customToastDeny);
            AppUtils.showToastWithText(textView, "گوشی شما حسگر گام شمار ندارد", toast, Toast.LENGTH_SHORT);
        }
    }
}
