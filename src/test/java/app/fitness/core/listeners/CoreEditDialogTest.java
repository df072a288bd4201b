/*
 * Drives the main screen's edit dialogs for weight, circumferences and body indices, and checks
 * what they store and display. Each test starts with one user whose nutrient targets come from
 * CalorieCalculator, so they match the profile; a valid weight then stores a dated measurement,
 * updates the user and recomputes those targets. Circumference and index choices go into the
 * "type_dorha" preferences, and report links pass the stored rows as text to Reports. Every click
 * is followed by idling the main looper, so posted work runs before the assertions.
 */
package app.fitness.core.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Main.Shakhes;
import com.example.jazireh.R;
import com.example.jazireh.Reports.Reports;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.calendar.CalorieCalculator;
import app.database.DataStore;
import app.database.DatabaseHelper;
import app.model.BodyMeasurement;
import app.model.ListItem;

/** The main screen's edit dialog (weight, circumferences, indices, reports). */
@RunWith(RobolectricTestRunner.class)
public class CoreEditDialogTest {
    private Context context;
    /**
     * Row id of the inserted user, used to read its measurements back.
     */
    private int userId;
    private MainActivity activity;

    @Before
    public void startWithUser() {
        context = RuntimeEnvironment.getApplication();
        ListItem user = new ListItem();
        user.name = "علی";
        user.gender = 0;
        user.age = 30;
        user.height = 175;
        user.weight = 80;
        user.activityLevel = 3;
        // Targets come from the same profile: 10 * 80 + 6.25 * 175 - 5 * 30 + 5 = 1748.75 kcal,
        // times 1.55 for level 3 gives 2710.56.
        CalorieCalculator start = new CalorieCalculator(0, 80, 175, 30, 3);
        user.calorieInDay = start.getCalorie();
        user.carb = start.getCarb();
        user.protein = start.getProtein();
        user.fat = start.getFat();
        user.fiber = start.getFiber();
        user.sugar = start.getSugar();
        user.salt = start.getSalt();
        // The user is inserted before the main screen is built, so that screen loads it.
        userId = (int) new DatabaseHelper(context).insertUser(user);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a row of the main screen, runs pending work and returns the dialog that the tap opened.
     */
    private Dialog open(int rowId) {
        activity.findViewById(rowId).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /**
     * Refusals use one toast layout and confirmations another, so whichever text view is present
     * is read.
     */
    private String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        TextView deny = toast.getView().findViewById(R.id.txt_customToastDeny);
        return deny != null ? deny.getText().toString()
                : ((TextView) toast.getView().findViewById(R.id.txt_customToast)).getText().toString();
    }

    /**
     * Reads back the first stored user, the only one these tests insert.
     */
    private ListItem storedUser() {
        return new DatabaseHelper(context).getAllUsers().get(0);
    }

    @Test
    public void weightIsStoredForTheDayAndTheTargetFollows() {
        Dialog dialog = open(R.id.ll_main_weight);
        ((EditText) dialog.findViewById(R.id.edt_dialog_main_change_weight)).setText("72.5");
        // Confirming 72.5 closes the dialog and stores the weight under today's date in
        // MainActivity.sharedText.
        click(dialog, R.id.txt_dialog_main_sabt);

        assertFalse(dialog.isShowing());
        assertEquals(72.5f, new DataStore(context).getMeasurements(userId, MainActivity.sharedText).get(0).weight, 0.001);
        // New energy: 10 * 72.5 + 1093.75 - 150 + 5 = 1673.75, and times 1.55 about 2594.3, which
        // the main screen shows truncated as 2594.
        CalorieCalculator calc = new CalorieCalculator(0, 72.5f, 175, 30, 3);
        ListItem user = storedUser();
        assertEquals(72.5f, user.weight, 0.001);
        assertEquals(calc.getCalorie(), user.calorieInDay, 0.5);
        // targets that still matched the old profile follow the new one, each under its own key
        assertEquals(calc.getProtein(), user.protein, 0.5);
        assertEquals(calc.getFiber(), user.fiber, 0.5);
        assertEquals(calc.getFat(), user.fat, 0.5);
        // Salt is a fixed 5 g, so it is the same before and after.
        assertEquals(5f, user.salt, 0.001);
        assertEquals("72.5", ((TextView) activity.findViewById(R.id.txt_main_weightValue)).getText().toString());
        assertEquals((int) calc.getCalorie() + "", activity.caloriesTotalText.getText().toString());
    }

    @Test
    public void emptyOrNonNumericWeightIsRefused() {
        Dialog dialog = open(R.id.ll_main_weight);
        // An empty field gets the empty-value toast.
        click(dialog, R.id.txt_dialog_main_sabt);
        assertEquals("نمیتواند خالی باشد.", toastText());
        // Letters, a doubled point and a negative number each get the invalid-value toast.
        for (String bad : new String[]{"abc", "7..5", "-3"}) {
            ((EditText) dialog.findViewById(R.id.edt_dialog_main_change_weight)).setText(bad);
            click(dialog, R.id.txt_dialog_main_sabt);
            assertEquals("لطفا مقادیر صحیح وارد کنید.", toastText());
        }
        // After the refusals the dialog stays open, no measurement is stored and the weight stays
        // 80.
        assertTrue(dialog.isShowing());
        assertTrue(new DataStore(context).getMeasurements(userId, "").isEmpty());
        assertEquals(80f, storedUser().weight, 0.001);
    }

    @Test
    public void chosenCircumferenceIsHighlightedSavedAndShown() {
        Dialog dialog = open(R.id.ll_main_dorha);
        // Choosing ll_dialog_main_shekam sets dorhaType 2 and the "dore_shekam" key, highlights
        // that row and leaves the others white2.
        click(dialog, R.id.ll_dialog_main_shekam);
        assertEquals(2, activity.dorhaType);
        assertEquals("dore_shekam", activity.selectedDorha);
        assertEquals(context.getColor(R.color.light_green_click),
                ((ColorDrawable) dialog.findViewById(R.id.ll_dialog_main_shekam).getBackground()).getColor());
        assertEquals(context.getColor(R.color.white2),
                ((ColorDrawable) dialog.findViewById(R.id.ll_dialog_main_sineh).getBackground()).getColor());

        ((EditText) dialog.findViewById(R.id.edt_dialog_main_shekam)).setText("85");
        ((EditText) dialog.findViewById(R.id.edt_dialog_main_ran)).setText("55");
        // Fields left empty are stored as 0 when another field has a value, so chest is 0 here.
        click(dialog, R.id.txt_dialog_main_dorha_sabt);

        assertFalse(dialog.isShowing());
        BodyMeasurement day = new DataStore(context).getMeasurements(userId, MainActivity.sharedText).get(0);
        assertEquals(85f, day.waist, 0.001);
        assertEquals(55f, day.thigh, 0.001);
        assertEquals(0f, day.chest, 0.001);
        // The user's waist takes the entered 85, the chosen type is saved under "dorha", and the
        // main screen shows 85.0 under the chosen label.
        assertEquals(85f, storedUser().waist, 0.001);
        assertEquals(2, context.getSharedPreferences("type_dorha", Context.MODE_PRIVATE).getInt("dorha", 0));
        assertEquals("85.0", ((TextView) activity.findViewById(R.id.txt_main_doreKamarValue)).getText().toString());
        assertEquals("دور شکم", ((TextView) activity.findViewById(R.id.txt_main_dorha)).getText().toString());
    }

    @Test
    public void emptyOrBadCircumferencesAreRefused() {
        Dialog dialog = open(R.id.ll_main_dorha);
        click(dialog, R.id.txt_dialog_main_dorha_sabt);
        assertEquals("نمیتواند خالی باشد.", toastText());
        ((EditText) dialog.findViewById(R.id.edt_dialog_main_sineh)).setText("90");
        ((EditText) dialog.findViewById(R.id.edt_dialog_main_bazo)).setText("3x");
        // One bad value refuses the whole save even beside a valid one, leaving the dialog open
        // and nothing stored.
        click(dialog, R.id.txt_dialog_main_dorha_sabt);
        assertEquals("لطفا مقادیر صحیح وارد کنید.", toastText());
        assertTrue(dialog.isShowing());
        assertTrue(new DataStore(context).getMeasurements(userId, "").isEmpty());
    }

    @Test
    public void chosenIndexIsSavedAndShownAndCancelKeepsTheOldOne() {
        Dialog dialog = open(R.id.ll_main_standardha);
        // Choosing ll_dialog_main_bmr sets metricIndex 2 and highlights only that row.
        click(dialog, R.id.ll_dialog_main_bmr);
        assertEquals(2, activity.metricIndex);
        assertEquals(context.getColor(R.color.light_green_click),
                ((ColorDrawable) dialog.findViewById(R.id.ll_dialog_main_bmr).getBackground()).getColor());
        assertEquals(context.getColor(R.color.white2),
                ((ColorDrawable) dialog.findViewById(R.id.ll_dialog_main_bmi).getBackground()).getColor());
        // Confirming saves index 2 under "shakhesha" and shows BMR for the profile, 1748.75
        // rounded to one decimal.
        click(dialog, R.id.txt_dialog_main_shakhes_sabt);
        assertFalse(dialog.isShowing());
        assertEquals(2, context.getSharedPreferences("type_dorha", Context.MODE_PRIVATE).getInt("shakhesha", 0));
        assertEquals("BMR", ((TextView) activity.findViewById(R.id.txt_main_shakhes)).getText().toString());
        // 10*80 + 6.25*175 - 5*30 + 5
        assertEquals("1748.8", ((TextView) activity.findViewById(R.id.txt_main_adadShakhes)).getText().toString());

        dialog = open(R.id.ll_main_standardha);
        click(dialog, R.id.ll_dialog_main_whr);
        // Cancelling after picking another index closes the dialog and keeps the saved index and
        // label.
        click(dialog, R.id.txt_dialog_main_shakhes_cancle);
        assertFalse(dialog.isShowing());
        assertEquals(2, context.getSharedPreferences("type_dorha", Context.MODE_PRIVATE).getInt("shakhesha", 0));
        assertEquals("BMR", ((TextView) activity.findViewById(R.id.txt_main_shakhes)).getText().toString());
    }

    @Test
    public void moreLinkOpensTheExplanationOfThatIndex() {
        Dialog dialog = open(R.id.ll_main_standardha);
        click(dialog, R.id.txt_dialog_TDEEmore);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Skips other started screens until the Shakhes one.
        while (next != null && !Shakhes.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("TDEE", next.getStringExtra("title"));
        // The TDEE text is entry 4 of core_shakhes_text, and Shakhes uses the passed title as its
        // own.
        assertEquals(context.getResources().getStringArray(R.array.core_shakhes_text)[4], next.getStringExtra("text"));
        Shakhes shown = Robolectric.buildActivity(Shakhes.class, next).setup().get();
        assertEquals("TDEE", shown.getTitle().toString());
    }

    @Test
    public void reportLinksOpenReportsWithTheStoredRows() {
        DataStore store = new DataStore(context);
        // Rows for earlier dates are written straight to the store: one weight row and one
        // circumference row.
        store.saveWeight(userId, "1403/01/02", 79.5f);
        store.saveDorha(userId, "1403/01/03", 100, 0, 0, 0, 0);

        Dialog dialog = open(R.id.ll_main_weight);
        click(dialog, R.id.txt_report_weight);
        assertFalse(dialog.isShowing());
        Intent weights = lastStarted(Reports.class);
        // The weight report has one line per stored weight (date, then value and unit) ending in a
        // newline, and Reports shows that text unchanged.
        assertEquals("1403/01/02 : 79.5 کیلوگرم\n", weights.getStringExtra("text"));
        Reports reports = Robolectric.buildActivity(Reports.class, weights).setup().get();
        assertEquals(weights.getStringExtra("text"), ((TextView) reports.findViewById(R.id.txt_plain_text)).getText().toString());

        dialog = open(R.id.ll_main_dorha);
        click(dialog, R.id.txt_dialog_main_dorha_report);
        String rows = lastStarted(Reports.class).getStringExtra("text");
        // The circumference report starts with the date and the value 100.0 and leaves out the
        // weight-only row.
        assertTrue(rows.startsWith("1403/01/03 : سینه 100.0"));
        assertFalse(rows.contains("1403/01/02"));
    }

    /**
     * Drains every started intent and returns the last one for the given screen, or null if there
     * is none.
     */
    private Intent lastStarted(Class<?> screen) {
        Intent found = null;
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }
}
