/*
 * Checks the main screen's step switch and GhamshomarService against sensors added to
 * Robolectric's SensorManager shadow. Events are pushed straight to the registered listeners.
 * Results are read from the ghamshomar preferences, the started and stopped service queues, and
 * the main screen's views.
 */
package com.example.jazireh.GhamShomar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.database.DatabaseHelper;
import app.model.ListItem;
import app.steps.listeners.Sensitivity;

/** The main screen's step switch and the step counter service. */
@RunWith(RobolectricTestRunner.class)
public class StepsServiceTest {

    private Context context;
    private SharedPreferences store;
    private ShadowSensorManager sensors;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        store = context.getSharedPreferences("ghamshomar", Context.MODE_PRIVATE);
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
    }

    private Sensor addSensor(int type) {
        // A sensor exists only once it is added to the shadow, so tests add exactly the types they
        // need.
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors.addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, float... values) {
        // Every event carries timestamp 1; only the values differ between sends.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).setTimestamp(1).build());
    }

    private MainActivity mainScreen() {
        ListItem user = new ListItem();
        user.name = "سارا";
        user.isCurrent = 1;
        new DatabaseHelper(context).insertUser(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void stepSwitchStartsTheCounterAfterPermissionAndTheServicePushesSteps() {
        Sensor counter = addSensor(Sensor.TYPE_STEP_COUNTER);
        store.edit().putInt("userVal", 10).apply();

        MainActivity main = mainScreen();
        // Without the permission, the click only requests it with code 250 and starts no service.
        main.stepLayout.performClick();
        assertEquals(250, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(null, shadowOf(main).getNextStartedService());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // The granted result starts the service with type stepcount and shows a dialog. Its step
        // button turns the switch on and the status text changes.
        main.onRequestPermissionsResult(250, new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(GhamshomarService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        assertEquals("stepcount", store.getString("type", ""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ln_ghamshomar_step_btn).performClick();
        assertTrue(main.stepSwitch.isChecked());
        assertEquals("فعال", main.statusText.getText().toString());

        // The started service registers main as MainActivity.listener. A counter reports a running
        // total, so the first reading, 5000, only sets the base; the second adds 7, and the stored
        // 10 becomes 17.
        Robolectric.buildService(GhamshomarService.class).create().startCommand(0, 1);
        assertSame(main, MainActivity.listener);
        send(counter, 5000f);
        send(counter, 5007f);
        assertEquals(17, store.getInt("userVal", 0));
        assertEquals("17", main.countView.getText().toString());

        // A second click stops the service and turns the switch off.
        main.stepLayout.performClick();
        assertEquals(GhamshomarService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
        assertFalse(main.stepSwitch.isChecked());
        assertEquals("غیرفعال", main.statusText.getText().toString());
    }

    @Test
    public void stepSwitchStartsTheStoredSensorTypeAfterARestart() {
        addSensor(Sensor.TYPE_STEP_COUNTER);
        addSensor(Sensor.TYPE_STEP_DETECTOR);
        // The stored stepDetector type must win over the static value; with the permission already
        // granted, the click starts the service at once.
        store.edit().putString("type", "stepDetector").apply();
        MainActivity.stepCountKey = "stepcount";   // a new process starts with the declared value
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);

        MainActivity main = mainScreen();
        main.stepLayout.performClick();
        assertEquals("stepDetector", store.getString("type", ""));
        assertEquals(GhamshomarService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        assertTrue(main.stepSwitch.isChecked());
    }

    @Test
    public void detectorCountsEachEventAndAccelerometerCountsRisesAboveTheSensitivity() {
        Sensor detector = addSensor(Sensor.TYPE_STEP_DETECTOR);
        store.edit().putString("type", "stepDetector").putInt("userVal", 3).apply();
        GhamshomarService service = Robolectric.buildService(GhamshomarService.class).create().startCommand(0, 1).get();
        // Each detector event adds one step, so 3 becomes 5. onDestroy unregisters the service
        // from the sensor manager.
        send(detector, 1f);
        send(detector, 1f);
        assertEquals(5, store.getInt("userVal", 0));
        service.onDestroy();
        assertFalse(sensors.hasListener(service));

        Sensor acc = addSensor(Sensor.TYPE_ACCELEROMETER);
        store.edit().putString("type", "shetabsanj").putInt("sensitiv", 100).putInt("userVal", 0).apply();
        Robolectric.buildService(GhamshomarService.class).create().startCommand(0, 1);
        // The service sets Sensitivity.value from the stored level when it starts.
        assertEquals(100f, Sensitivity.value, 0f);
        float g = SensorManager.GRAVITY_EARTH;
        // A rise past the threshold counts one step. Further readings above it add nothing until
        // the value falls back to gravity, so these five readings give 2 steps.
        send(acc, 0, 0, g + 1.5f);   // below 200 / 100 m/s² above gravity
        send(acc, 0, 0, g + 2.5f);   // a step
        send(acc, 0, 0, g + 3f);     // still the same step
        send(acc, 0, 0, g);
        send(acc, 0, 0, g + 2.5f);   // the next step
        assertEquals(2, store.getInt("userVal", 0));
    }
}
