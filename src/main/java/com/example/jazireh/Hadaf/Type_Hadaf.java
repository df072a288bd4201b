/*
 * Saves one goal from a radio choice and an amount. The amount is required only for weight and
 * sport. The new goal is stored only after every active goal of the same group has been closed, so
 * each group keeps at most one active goal. Weight goals get a calorie change and a planned end
 * date, and the activity closes after saving.
 */
package com.example.jazireh.Hadaf;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import java.util.Date;

import app.calendar.ClockFormatter;
import app.calendar.DateConverter;
import app.database.DatabaseHelper;
import app.database.GoalDao;
import app.model.ListItem;
import app.models.Goal;
import app.util.helpers.AppUtils;

/**
 * Goal chooser: a goal of the types the main screen reads is stored for the current user as active. Weight
 * ("وزن"): a target weight, loss, gain or keep following from the current weight. Sport ("ورزش"): the daily
 * calories to burn, with the "کمک به کاهش وزن" detail. Pregnancy ("بارداری") and breastfeeding ("شیردهی").
 * The main screen applies the first active goal among weight, pregnancy and breastfeeding, so a new one of those
 * closes the others; a new sport goal closes the old sport goal.
 */
public class Type_Hadaf extends AppCompatActivity {
    /**
     * The order must match the order of the radio buttons, since the index of the checked child
     * selects the type.
     */
    public static final String[] TYPES = {"وزن", "ورزش", "بارداری", "شیردهی"};
    /** Daily kcal added for pregnancy and breastfeeding (guess: the usual extra energy of those periods). */
    public static final int[] MOTHER_DELTAS = {300, 500};

    public RadioGroup typeGroup;
    public EditText amountEdit;
    public CheckBox kaheshBox;
    public TextView saveView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_hadaf);
        typeGroup = findViewById(R.id.rg_hadaf_type);
        amountEdit = findViewById(R.id.edt_hadaf_amount);
        kaheshBox = findViewById(R.id.chk_hadaf_kahesh);
        saveView = findViewById(R.id.txt_hadaf_save);
        saveView.setOnClickListener(v -> save());
    }

    public void save() {
        // The position of the checked button among typeGroup's children, which is used as an index
        // into TYPES.
        int type = typeGroup.indexOfChild(findViewById(typeGroup.getCheckedRadioButtonId()));
        float amount;
        try {
            // Pregnancy and breastfeeding take no amount; 1 only lets them pass the check below.
            amount = type < 2 ? Float.parseFloat(amountEdit.getText().toString().trim()) : 1;
        } catch (NumberFormatException e) {
            amount = 0;
        }
        // An empty, unparsable, zero or negative amount stops here with a message, and nothing is
        // stored.
        if (amount <= 0) {
            Toast toast = AppUtils.toastWithView(this, getLayoutInflater().inflate(R.layout.toast_custom_deny, null));
            AppUtils.showToastWithText(toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا مقادیر صحیح وارد کنید.", toast, Toast.LENGTH_SHORT);
            return;
        }
        ListItem user = new DatabaseHelper(this).getCurrentUser();
        GoalDao goalDao = new GoalDao(this);
        DateConverter dateConverter = new DateConverter();
        String today = dateConverter.getToday();
        String time = new ClockFormatter().getFormattedTime("time");
        long now = System.currentTimeMillis();
        for (Goal old : goalDao.getGoalsByUser(user.id)) {
            // True for a sport goal when the new goal is sport, and for a non-sport goal when it
            // is not. Sport closes sport, and the other three types close one another.
            if (old.active == 1 && (old.type.equals(TYPES[1]) == (type == 1))) {
                goalDao.closeGoal(old.id, 0, 0, user.weight, today, time, now);
            }
        }

        Goal goal = new Goal();
        goal.userId = user.id;
        goal.type = TYPES[type];
        goal.active = 1;
        goal.startWeight = user.weight;
        goal.startDate = today;
        goal.startTime = time;
        goal.createdAt = now;
        if (type == 0) {
            goal.targetWeight = amount;
            // Example: a weight of 80 with a target of 75 gives −500, a target of 85 gives 500,
            // and a target of 80 gives 0.
            goal.calorieDelta = amount < user.weight ? -500 : amount > user.weight ? 500 : 0;
            // as the main screen's renewed goal: two weeks a kilogram at 500 kcal a day; keeping weight is checked
            // after four weeks (guess)
            int weeks = goal.calorieDelta == 0 ? 4 : (int) (2 * Math.abs(amount - user.weight));
            // The final ×1000L turns the product into a long, so 10 weeks (6,048,000,000 ms) does
            // not overflow an int.
            goal.plannedEndAt = now + weeks * 7 * 24 * 60 * 60 * 1000L;
            goal.plannedEndDate = dateConverter.formatDate(new Date(goal.plannedEndAt));
        } else if (type == 1) {
            goal.targetAmount = amount;
            goal.detail = kaheshBox.isChecked() ? "کمک به کاهش وزن" : "";
        } else {
            // Type 2 (pregnancy) takes 300 and type 3 (breastfeeding) takes 500.
            goal.calorieDelta = MOTHER_DELTAS[type - 2];
        }
        goalDao.insertGoal(goal);
        finish();
    }
}
