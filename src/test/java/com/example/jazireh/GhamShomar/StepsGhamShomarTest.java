/*
 * Tests GhamShomarActivity, the step counter screen, through its views and the ghamshomar
 * preferences. In that store userVal holds the count, leanth the step length, ghadam the daily
 * goal, sensitiv the sensitivity and type the sensor type. Each test opens a fresh screen, types
 * into its inputs and clicks by id with the main looper idled. It then reads back stored values,
 * panel visibilities, the static Sensitivity.value and MainActivity.stepCountKey, and the text of
 * the last toast.
 */
package com.example.jazireh.GhamShomar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseHelper;
import app.model.ListItem;
import app.steps.listeners.Sensitivity;

/** The step counter screen, opened as the main screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class StepsGhamShomarTest {

    private Context context;
    private SharedPreferences store;
    /**
     * The screen under test; every helper and test reads it, so open() must run first.
     */
    private GhamShomarActivity a;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        store = context.getSharedPreferences("ghamshomar", Context.MODE_PRIVATE);
    }

    private void open() {
        a = Robolectric.buildActivity(GhamShomarActivity.class).setup().get();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Toasts use one of two custom layouts. The helper tries txt_customToastDeny first, then
     * txt_customToast.
     */
    private String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View text = toast.getView().findViewById(R.id.txt_customToastDeny);
        if (text == null) {
            text = toast.getView().findViewById(R.id.txt_customToast);
        }
        return ((TextView) text).getText().toString();
    }

    @Test
    public void mainScreenLinksOpenTheScreenWithCountDistanceAndSensitivity() {
        ListItem user = new ListItem();
        user.name = "سارا";
        user.isCurrent = 1;
        new DatabaseHelper(context).insertUser(user);
        // 1200 steps at 50 cm a step is 60,000 cm, which the screen shows as 0.60 km. Sensitivity
        // 200 must select button200 and set Sensitivity.value on open.
        store.edit().putInt("userVal", 1200).putInt("leanth", 50).putInt("sensitiv", 200).apply();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen started by itself
        }
        // Both moreGamShomarText and exercisesGamShomarRow start GhamShomarActivity; the intent
        // from the first is used to open the screen.
        main.moreGamShomarText.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GhamShomarActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("گام شمار", ((TextView) main.exercisesGamShomarRow.getChildAt(0)).getText().toString());
        main.exercisesGamShomarRow.performClick();
        assertEquals(GhamShomarActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        a = Robolectric.buildActivity(GhamShomarActivity.class, intent).setup().get();
        assertEquals(" 1200 قدم ", a.countText.getText().toString());
        assertEquals("0.60 کیلومتر", a.distanceText.getText().toString());
        assertTrue(a.button200.isSelected());
        assertFalse(a.button100.isSelected());
        assertEquals(200f, Sensitivity.value, 0f);
    }

    @Test
    public void manualCountIsStoredOnlyWhenValid() {
        open();
        // The edit panel closes on cancel and on a tap on the overlay.
        click(R.id.btn_ghamshomar_edit);
        assertEquals(View.VISIBLE, a.panel.getVisibility());
        click(R.id.btn_ghamshomar_panel_cancel);
        assertEquals(View.GONE, a.panel.getVisibility());
        click(R.id.btn_ghamshomar_edit);
        click(R.id.v_ghamshomar_overlay);
        assertEquals(View.GONE, a.panel.getVisibility());

        click(R.id.btn_ghamshomar_edit);
        // An empty or non-numeric count is refused with a toast. Nothing is stored and the panel
        // stays open.
        a.countInput.setText("");
        click(R.id.btn_ghamshomar_panel_save);
        assertEquals("نمیتواند خالی باشد !", toast());
        a.countInput.setText("12a");
        click(R.id.btn_ghamshomar_panel_save);
        assertEquals("لطفا مقادیر صحیح وارد کنید.", toast());
        assertFalse(store.contains("userVal"));
        assertEquals(View.VISIBLE, a.panel.getVisibility());

        // A valid count is stored and the panel closes. With no stored length, 400 steps show 0.28
        // km, which is 70 cm a step.
        a.countInput.setText("400");
        click(R.id.btn_ghamshomar_panel_save);
        assertEquals(400, store.getInt("userVal", 0));
        assertEquals(View.GONE, a.panel.getVisibility());
        assertEquals(" 400 قدم ", a.countText.getText().toString());
        assertEquals("0.28 کیلومتر", a.distanceText.getText().toString());
    }

    @Test
    public void stepLengthIsStoredWithinTwentyToHundred() {
        open();
        String[][] refused = {{"19", "کم تر از ۲۰ سانتتی متر نمیتواند باشد"}, {"101", "بیشتر از 100 سانتتی متر نمیتواند باشد"},
                {"  ", "نمیتواند خالی باشد."}, {"7O", "لطفا مقادیر صحیح وارد کنید."}};
        for (String[] entry : refused) {
            a.lengthInput.setText(entry[0]);
            click(R.id.btn_ghamshomar_save_length);
            assertEquals(entry[1], toast());
            assertFalse(store.contains("leanth"));
        }
        a.lengthInput.setText("20");
        click(R.id.btn_ghamshomar_save_length);
        assertEquals(20, store.getInt("leanth", 0));
        a.lengthInput.setText("100");
        click(R.id.btn_ghamshomar_save_length);
        assertEquals(100, store.getInt("leanth", 0));
        assertEquals("ثبت با موفقیت انجام شد", toast());
    }

    @Test
    public void dailyStepGoalIsStoredWithinItsBoundsAndBadEntriesAreRefused() {
        open();
        // 149 and 100000000 are refused; 150 and 99999999 are stored, and 99999999 still fits an
        // int.
        String[][] refused = {{"149", "کم تر از 150 قدم نمیتواند باشد"}, {"100000000", "بیشتر از 99999999 قدم نمیتواند باشد"},
                {"", "نمیتواند خالی باشد."}, {"5000a", "لطفا مقادیر صحیح وارد کنید."}};
        for (String[] entry : refused) {
            a.stepInput.setText(entry[0]);
            click(R.id.btn_ghamshomar_save_goal);
            assertEquals(entry[1], toast());
            assertFalse(store.contains("ghadam"));
        }
        a.stepInput.setText("150");
        click(R.id.btn_ghamshomar_save_goal);
        assertEquals(150, store.getInt("ghadam", 0));
        a.stepInput.setText("99999999");
        click(R.id.btn_ghamshomar_save_goal);
        assertEquals(99999999, store.getInt("ghadam", 0));
    }

    @Test
    public void sensitivityButtonsStoreTheLevelAndHighlightOnlyTheChosenOne() {
        open();
        View[] buttons = {a.button20, a.button50, a.button100, a.button200, a.button400};
        int[] levels = {20, 50, 100, 200, 400};
        for (int i = 0; i < buttons.length; i++) {
            // No looper idle is needed: the stored level and Sensitivity.value change within the
            // click. Only the clicked button is selected afterwards.
            buttons[i].performClick();
            assertEquals(levels[i], store.getInt("sensitiv", 0));
            assertEquals(levels[i], Sensitivity.value, 0f);
            for (View b : buttons) {
                assertEquals(b == buttons[i], b.isSelected());
            }
        }
    }

    @Test
    public void sensorTypeButtonsStoreTheirType() {
        open();
        click(R.id.btn_ghamshomar_type);
        assertEquals(View.VISIBLE, a.typePanel.getVisibility());
        // Both type buttons open typePanel. It is hidden by hand between them so the second open
        // can be seen.
        a.typePanel.setVisibility(View.GONE);
        click(R.id.btn_ghamshomar_type_alt);
        assertEquals(View.VISIBLE, a.typePanel.getVisibility());

        int[] ids = {R.id.btn_ghamshomar_type_acc, R.id.btn_ghamshomar_type_counter, R.id.btn_ghamshomar_type_detector};
        String[] types = {"shetabsanj", "stepcount", "stepDetector"};
        for (int i = 0; i < ids.length; i++) {
            // Each sensor button stores its type and copies it into MainActivity.stepCountKey.
            click(ids[i]);
            assertEquals(types[i], store.getString("type", ""));
            assertEquals(types[i], MainActivity.stepCountKey);
        }
    }

    @Test
    public void resetAsksFirstUntilDontAskAgainIsTicked() {
        store.edit().putInt("userVal", 500).apply();
        open();
        click(R.id.btn_ghamshomar_reset);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Answering no keeps the count. The dialog buttons are clicked without idling, so their
        // effect happens within the click.
        dialog.findViewById(R.id.btn_dialog_confirm_no).performClick();
        assertEquals(500, store.getInt("userVal", 0));

        click(R.id.btn_ghamshomar_reset);
        dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cb_dialog_confirm_checkbox)).setChecked(true);
        dialog.findViewById(R.id.btn_dialog_confirm_yes).performClick();
        assertEquals(0, store.getInt("userVal", -1));
        assertEquals(" 0 قدم ", a.countText.getText().toString());
        assertFalse(dialog.isShowing());

        store.edit().putInt("userVal", 40).apply();
        int shown = ShadowDialog.getShownDialogs().size();
        click(R.id.btn_ghamshomar_reset);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(0, store.getInt("userVal", -1));
        assertEquals(" 0 قدم ", a.countText.getText().toString());
        assertEquals(" گام شمار صفر شد", toast());
    }

    @Test
    public void panelsSwitchAndBannerTapsReachTheTracker() {
        open();
        click(R.id.btn_ghamshomar_description);
        // The description button hides descriptionPanel and shows descriptionText; the two tabs
        // swap mainPanel and stepsPanel.
        assertEquals(View.GONE, a.descriptionPanel.getVisibility());
        assertEquals(View.VISIBLE, a.descriptionText.getVisibility());
        assertEquals("بدون توضیح ", a.descriptionText.getText().toString());

        click(R.id.txt_ghamshomar_tab_steps);
        assertEquals(View.VISIBLE, a.stepsPanel.getVisibility());
        assertEquals(View.GONE, a.mainPanel.getVisibility());
        click(R.id.txt_ghamshomar_tab_main);
        assertEquals(View.VISIBLE, a.mainPanel.getVisibility());
        assertEquals(View.GONE, a.stepsPanel.getVisibility());

        // The log is cleared so that only the two banner taps are checked, in order, through the
        // lines tagged Tracker.
        ShadowLog.clear();
        click(R.id.img_ghamshomar_banner_close);
        click(R.id.img_ghamshomar_banner);
        List<String> actions = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            actions.add(item.msg);
        }
        assertEquals(List.of("close", "imgClick"), actions);
    }
}
