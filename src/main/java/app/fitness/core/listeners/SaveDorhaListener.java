/*
 * Reads up to five circumference fields, checks them, and writes them for the date in
 * MainActivity.sharedText. For today it also updates the stored profile and the in-memory current
 * user. Either the whole save goes through or nothing is written: every refusal returns before the
 * first store call. On success it stores the chosen circumference type and refreshes the main
 * screen.
 */
package app.fitness.core.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.example.jazireh.Main.MainActivity;

import app.model.ListItem;

/**
 * Saves the filled circumferences for the shown day (and, for today, into the profile), keeps the
 * chosen one for the main screen and refreshes it. All empty, or any non-numeric value, is refused.
 */
public class SaveDorhaListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText chestText, waistText, hipText, armText, thighText;
    public final Dialog dialog;

    public SaveDorhaListener(MainActivity activity, EditText chestText, EditText waistText, EditText hipText,
                             EditText armText, EditText thighText, Dialog dialog) {
        this.activity = activity;
        this.chestText = chestText;
        this.waistText = waistText;
        this.hipText = hipText;
        this.armText = armText;
        this.thighText = thighText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The field order fixes the index: 0 chest, 1 waist, 2 hip, 3 arm, 4 thigh, matching the
        // order of the saveDorha and updateDorha arguments.
        EditText[] fields = {chestText, waistText, hipText, armText, thighText};
        float[] values = new float[5];
        boolean any = false;
        for (int i = 0; i < fields.length; i++) {
            String text = fields[i].getText().toString().trim();
            // An empty field keeps its value of 0 and does not count toward "any"; it does not
            // stop the other fields from being saved.
            if (text.equals("")) {
                continue;
            }
            try {
                // Text that isValidNumber refuses, or that parseFloat cannot read, becomes -1 so
                // the check below refuses it.
                values[i] = MainActivity.isValidNumber(activity, "datDare", text) ? Float.parseFloat(text) : -1;
            } catch (NumberFormatException e) {
                values[i] = -1;
            }
            // Zero is refused as well as negatives, so typing "0" gives the "enter correct values"
            // toast and nothing is stored, even if other fields are valid.
            if (values[i] <= 0) {
                DialogToast.show(activity, false, "لطفا مقادیر صحیح وارد کنید.");
                return;
            }
            any = true;
        }
        // Reached with any false only when every field was blank after trimming.
        if (!any) {
            DialogToast.show(activity, false, "نمیتواند خالی باشد.");
            return;
        }
        // Blank fields reach saveDorha as 0.
        activity.dataE.saveDorha(activity.currentUserId, MainActivity.sharedText, values[0], values[1], values[2], values[3], values[4]);
        // Only today's date changes the profile; a past day is stored in dataE alone.
        if (MainActivity.sharedText.equals(activity.getTodayDate())) {
            activity.dataC.updateDorha(activity.currentUserId, values[0], values[1], values[2], values[3], values[4]);
            ListItem user = activity.currentUser;
            // A 0 here means the field was left blank, so the profile keeps its earlier value; for
            // example, only waist 80 changes user.waist and nothing else.
            if (values[0] != 0) user.chest = values[0];
            if (values[1] != 0) user.waist = values[1];
            if (values[2] != 0) user.hip = values[2];
            if (values[3] != 0) user.arm = values[3];
            if (values[4] != 0) user.thigh = values[4];
        }
        // Saved under key "dorha" in the "type_dorha" preferences file, the same file that
        // SaveShakheshListener writes "shakhesha" to.
        activity.getSharedPreferences("type_dorha", Context.MODE_PRIVATE).edit().putInt("dorha", activity.dorhaType).apply();
        activity.updateMetrics();
        // The dialog is dismissed only after a successful save, so after a refusal the user can
        // still correct the values.
        dialog.dismiss();
        DialogToast.show(activity, true, "با موفقیت ثبت شد");
    }
}
