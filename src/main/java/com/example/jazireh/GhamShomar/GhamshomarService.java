/*
 * Runs as a foreground service that counts steps with one sensor chosen from the "ghamshomar"
 * preferences and keeps a running total there. Each start command re-reads sensitivity and sensor
 * type, and the sensor is swapped only when the type has changed. Each sensor event adds to
 * "userVal" and hands the new total to the main screen's listener. Counting stops when the service
 * is destroyed.
 */
package com.example.jazireh.GhamShomar;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.steps.listeners.Sensitivity;

/**
 * Foreground step counter. Counts with the sensor stored as "type" in "ghamshomar" ("stepcount":
 * step counter, "stepDetector": step detector, "shetabsanj": accelerometer with Sensitivity.value),
 * adds the steps to "userVal" and pushes the count to MainActivity.listener.
 */
public class GhamshomarService extends Service implements SensorEventListener {
    public static final String CHANNEL_ID = "ghamshomar";

    public SharedPreferences prefs;
    public SensorManager sensorManager;
    public String type;
    /**
     * -1 means no step-counter reading has arrived yet, so the first reading only sets the
     * baseline and adds nothing.
     */
    public float lastCounter = -1f;
    /**
     * Whether the last accelerometer sample was above the threshold, so one step is counted only
     * on the crossing from below to above.
     */
    public boolean above;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O, and a notification there needs its channel
            // created before it is posted.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "گام شمار", NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(2, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle("گام شمار")
                .setContentText("گام شمار فعال است")
                .build());

        prefs = getSharedPreferences("ghamshomar", MODE_PRIVATE);
        // Falls back to the current Sensitivity.value when nothing is stored, so an unset
        // preference changes nothing.
        Sensitivity.value = prefs.getInt("sensitiv", (int) Sensitivity.value);
        String newType = prefs.getString("type", "stepcount");
        // Repeated start commands with the same type keep the current registration and its
        // baseline.
        if (sensorManager == null || !newType.equals(type)) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            // Unregistering first means that switching type leaves only the new sensor feeding
            // this listener.
            sensorManager.unregisterListener(this);
            type = newType;
            lastCounter = -1f;
            int sensorType = type.equals("stepDetector") ? Sensor.TYPE_STEP_DETECTOR
                    : type.equals("shetabsanj") ? Sensor.TYPE_ACCELEROMETER : Sensor.TYPE_STEP_COUNTER;
            // A device without the chosen sensor gets no registration, so no steps are counted.
            Sensor sensor = sensorManager.getDefaultSensor(sensorType);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int count = prefs.getInt("userVal", 0);
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // the counter gives the steps since boot: add what it gained since its last event
            if (lastCounter >= 0) {
                // Example: the last reading was 1000 and this one is 1012, so 12 is added to the
                // stored total.
                count += (int) (event.values[0] - lastCounter);
            }
            lastCounter = event.values[0];
        } else if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
            count++;
        } else {
            // a step is a rise of the acceleration above gravity by 200 / sensitivity m/s²
            float x = event.values[0], y = event.values[1], z = event.values[2];
            // Example: at sensitivity 100 the threshold is 2 m/s²; a magnitude of 12 gives 12 −
            // 9.81 = 2.19, so the sample counts as high. At sensitivity 0 the threshold is
            // infinite and nothing counts.
            boolean high = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH > 200f / Sensitivity.value;
            if (high && !above) {
                count++;
            }
            above = high;
        }
        // apply writes in the background; the next event reads the value back from the same
        // preferences.
        prefs.edit().putInt("userVal", count).apply();
        // Null whenever no main screen has set a listener; the total is still saved.
        if (MainActivity.listener != null) {
            MainActivity.listener.setCurrentCount(count);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
