package com.example.jazireh.Main;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.R;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.tabs.TabLayout;

import app.calendar.CalorieCalculator;
import app.calendar.DateConverter;
import app.database.DatabaseHelper;
import app.database.GoalDao;
import app.models.Goal;
import app.models.ListItem;
import app.steps.listeners.StepListener;
import app.util.helpers.AppUtils;
import e.b.c.j_2;
import java.util.Date;
import java.util.List;

import me.itangqi.waveloadingview.WaveLoadingView;

public class MainActivity extends j_2 implements StepListener {

    public static boolean isRunning;
    public ArcProgress progressArc;
    public static boolean enabled = true;
    public TabLayout tabLayout;
    public LinearLayout firstTabLayout, thirdTabLayout, quickAccessHadafLayout, fourthTabLayout, actionLayout;
    public LinearLayout goalLayout;
    public Goal newGoal;
    public WaveLoadingView waveLoadingView2;
    public static String stepCountKey = "stepcount";
    public static float calorieScale;
    public ImageView backIcon;
    public static float currentGoal;
    public CardView goalCard;
    public static String sharedText = "";
    public static int newFoodsSize;
    public static int foodRegimeSize;
    public int dayIndex;
    public GoalDao goalRepository;
    public List<String> dayLabels;
    public List<Goal> goalList;
    public Boolean isActive;
    public int scrollOffset;
    public String goalStatus;
    public static StepListener listener;

    /**
     * This computes the daily calorie and nutrient targets for the new profile values and picks
     * the goal that applies to day. It writes the result to user_table and mirrors part of it into
     * item. The status and dialog work is done only when reason is "main". item must still hold
     * the previously stored profile, because mainCalorie is built from it.
     */
    public void applyDailyGoal(float weight, int age, int gender, int height, int activity, ListItem item, DatabaseHelper dbHelper, Context context, String reason, String day) {
        float goalWeight = 0;
        float goalWeightCalorie = 0, goalWeightTotalCalorie = 0, workoutCalorie = 0;
        int workout = 0;
        boolean statusShown = false;
        DateConverter dateConverter = new DateConverter();
        String time = AppUtils.transformString("time");
        String today = dateConverter.getToday();
        // mainCalorie comes from the stored profile and onGoingCalorie from the new values. The
        // nutrient step below compares the two.
        CalorieCalculator mainCalorie = new CalorieCalculator(item.gender, item.weight, item.height, item.age, item.activity);
        CalorieCalculator onGoingCalorie = new CalorieCalculator(gender, weight, height, age, activity);
        boolean handled = false;
        // For today, only the active flag matters. No start or end date is checked.
        if (day.equals(today)) {

            if (goalList.size() > 0) {
                for (int i = 0; i < goalList.size(); i++) {
                    if (goalList.get(i).active == 1) {
                        if (goalList.get(i).type.equals("\u0648\u0632\u0646")) {
                            workout = 1;
                            goalWeight = goalList.get(i).calorieDelta;
                            workoutCalorie = goalList.get(i).targetWeight;
                            goalWeightCalorie = onGoingCalorie.getCalorie() + goalWeight;
                            if (reason.equals("main")) {
                                if (goalWeight < 0) {
                                    showStatus("emroz", AppUtils.newBuilderWith(" \u06a9\u0627\u0647\u0634 \u0648\u0632\u0646 \u0628\u0647 ").append(goalList.get(i).targetWeight).toString());
                                    goalStatus = "KAHESH";
                                    statusShown = true;
                                } else if (goalWeight > 0) {
                                    showStatus("emroz", AppUtils.newBuilderWith(" \u0627\u0641\u0632\u0627\u06cc\u0634 \u0648\u0632\u0646 \u0628\u0647 ").append(goalList.get(i).targetWeight).toString());
                                    goalStatus = "AFZAYESH";
                                    statusShown = true;
                                } else if (goalWeight == 0) {
                                    goalStatus = "SABET";
                                    showStatus("emroz", AppUtils.newBuilderWith(" \u0646\u06af\u0647\u062f\u0627\u0631\u06cc \u0648\u0632\u0646 ").append(goalList.get(i).targetWeight).toString());
                                    statusShown = true;
                                }
                            }
                            // Setting i to the size ends the loop, so the first active goal of a
                            // known type wins and the rest are ignored.
                            i = goalList.size();

                        } else if (goalList.get(i).type.equals("\u0628\u0627\u0631\u062f\u0627\u0631\u06cc")) {
                            goalWeight = goalList.get(i).calorieDelta;
                            handled = true;
                            goalWeightCalorie = onGoingCalorie.getCalorie() + goalWeight;
                            if (reason.equals("main")) {
                                // The goal card is made visible only for this goal type.
                                goalCard.setVisibility(View.VISIBLE);
                                showStatus("madar", " \u0648\u0636\u0639\u06cc\u062a : \u0628\u0627\u0631\u062f\u0627\u0631\u06cc ");
                                goalStatus = "BARDAR";
                                statusShown = true;
                            }
                            i = goalList.size();

                        } else if (goalList.get(i).type.equals("\u0634\u06cc\u0631\u062f\u0647\u06cc")) {
                            goalWeight = goalList.get(i).calorieDelta;
                            handled = true;
                            goalWeightCalorie = onGoingCalorie.getCalorie() + goalWeight;
                            if (reason.equals("main")) {
                                showStatus("madar", " \u0648\u0636\u0639\u06cc\u062a : \u0634\u06cc\u0631\u062f\u0647\u06cc ");
                                goalStatus = "SHIRDE";
                                statusShown = true;
                            }
                            i = goalList.size();

                        }
                    }
                }
            }
            if (!handled && reason.equals("main"))
                goalStatus = "null";
            // goalStatus holds the text "null" here, not a null reference, so comparisons
            // elsewhere must use the string.
            if (!statusShown && reason.equals("main")) {
                showStatus("emroz", "\u0628\u062f\u0648\u0646 \u0647\u062f\u0641");
                goalStatus = "null";
            }

        } else if (goalList.size() > 0) {

            // dates are compared as the number made of their three parts
            for (int i = 0; i < goalList.size(); i++) {
                // For a past day, an active goal applies only when its start date is on or before
                // that day.
                if (goalList.get(i).active == 1 && goalList.get(i).type.equals("\u0648\u0632\u0646")) {
                    String[] split4 = goalList.get(i).startDate.split("/");
                    String[] split5 = day.split("/");
                    // Dates with fewer than three slash-separated parts are skipped without any
                    // status call.
                    if (split4.length > 2 && split5.length > 2) {
                        if (AppUtils.parseLongFromBuilder(new StringBuilder().append(split4[0]).append(split4[1]), split4[2]) <= AppUtils.parseLongFromBuilder(new StringBuilder().append(split5[0]).append(split5[1]), split5[2])) {
                            goalWeight = goalList.get(i).calorieDelta;
                            workout = 1;
                            workoutCalorie = goalList.get(i).targetWeight;
                            goalWeightCalorie = onGoingCalorie.getCalorie() + goalWeight;
                            if (reason.equals("main")) {
                                if (goalWeight < 0)
                                    showStatus("rozGhabl", AppUtils.newBuilderWith(" \u06a9\u0627\u0647\u0634 \u0648\u0632\u0646 \u0628\u0647 ").append(goalList.get(i).targetWeight).toString());
                                else if (goalWeight > 0)
                                    showStatus("rozGhabl", AppUtils.newBuilderWith(" \u0627\u0641\u0632\u0627\u06cc\u0634 \u0648\u0632\u0646 \u0628\u0647 ").append(goalList.get(i).targetWeight).toString());
                                else if (goalWeight == 0)
                                    showStatus("rozGhabl", " \u0646\u06af\u0647\u062f\u0627\u0631\u06cc \u0648\u0632\u0646 ");
                            }
                            i = goalList.size();
                        } else {
                            if (reason.equals("main"))

                                showStatus("rozGhabl", " \u0628\u062f\u0648\u0646 \u0647\u062f\u0641 ");
                        }
                    }
                } else if (goalList.get(i).active == 1 && goalList.get(i).type.equals("\u0628\u0627\u0631\u062f\u0627\u0631\u06cc")) {
                    String[] split4 = goalList.get(i).startDate.split("/");
                    String[] split5 = day.split("/");
                    if (split4.length > 2 && split5.length > 2) {
                        if (AppUtils.parseLongFromBuilder(new StringBuilder().append(split4[0]).append(split4[1]), split4[2]) <= AppUtils.parseLongFromBuilder(new StringBuilder().append(split5[0]).append(split5[1]), split5[2])) {
                            goalWeight = goalList.get(i).calorieDelta;
                            workout = 0;
                            goalWeightCalorie = onGoingCalorie.getCalorie() + goalWeight;
                            if (reason.equals("main")) {
                                goalCard.setVisibility(View.VISIBLE);
                                showStatus("rozGhabl", " \u0648\u0636\u0639\u06cc\u062a : \u0628\u0627\u0631\u062f\u0627\u0631\u06cc ");
                            }
                            i = goalList.size();
                        } else {

                            if (reason.equals("main"))
                                showStatus("rozGhabl", " \u0628\u062f\u0648\u0646 \u0647\u062f\u0641 ");
                        }
                    }
                } else if (goalList.get(i).active == 1 && goalList.get(i).type.equals("\u0634\u06cc\u0631\u062f\u0647\u06cc")) {
                    String[] split4 = goalList.get(i).startDate.split("/");
                    String[] split5 = day.split("/");
                    if (split4.length > 2 && split5.length > 2) {
                        if (AppUtils.parseLongFromBuilder(new StringBuilder().append(split4[0]).append(split4[1]), split4[2]) <= AppUtils.parseLongFromBuilder(new StringBuilder().append(split5[0]).append(split5[1]), split5[2])) {
                            goalWeight = goalList.get(i).calorieDelta;
                            workout = 0;
                            goalWeightCalorie = onGoingCalorie.getCalorie() + goalWeight;
                            if (reason.equals("main"))

                                showStatus("rozGhabl", " \u0648\u0636\u0639\u06cc\u062a : \u0634\u06cc\u0631\u062f\u0647\u06cc ");
                            i = goalList.size();
                        } else {
                            if (reason.equals("main"))
                                showStatus("rozGhabl", " \u0628\u062f\u0648\u0646 \u0647\u062f\u0641 ");
                        }
                    }
                } else if (reason.equals("main")) {
                    // Each goal that does not match calls showStatus again, so a past day can
                    // trigger several calls in one pass.
                    showStatus("rozGhabl", " \u0628\u062f\u0648\u0646 \u0647\u062f\u0641 ");
                }
            }
            // This is reached only when no active goal of the first type applied to the past day.
            // Closed goals are then searched for one whose period covered that day.
            if (workout == 0) {
                for (int i = 0; i < goalList.size(); i++) {
                    if (goalList.get(i).active == 0) {
                        if (goalList.get(i).type.equals("\u0648\u0632\u0646")) {
                            String[] split4 = goalList.get(i).startDate.split("/");
                            String[] split5 = day.split("/");
                            String[] split6 = goalList.get(i).endDate.split("/");
                            if (split4.length > 2 && split5.length > 2 && split6.length > 2) {
                                long l41 = AppUtils.parseLongFromBuilder(new StringBuilder().append(split4[0]).append(split4[1]), split4[2]);
                                long l42 = AppUtils.parseLongFromBuilder(new StringBuilder().append(split5[0]).append(split5[1]), split5[2]);
                                // The period includes its start day and excludes its end day. A
                                // goal with start 1/1/10 and end 1/1/20 covers day 1/1/19 but not
                                // 1/1/20.
                                if (AppUtils.parseLongFromBuilder(new StringBuilder().append(split6[0]).append(split6[1]), split6[2]) > l42 && l41 <= l42) {
                                    goalWeight = goalList.get(i).calorieDelta;
                                    handled = true;
                                    workoutCalorie = goalList.get(i).targetWeight;
                                    goalWeightCalorie = onGoingCalorie.getCalorie() + goalWeight;
                                    if (reason.equals("main")) {
                                        if (goalWeight < 0)


                                            showStatus("rozGhabl", AppUtils.newBuilderWith(" \u06a9\u0627\u0647\u0634 \u0648\u0632\u0646 \u0628\u0647 ").append(goalList.get(i).targetWeight).toString());
                                        else if (goalWeight > 0)

                                            showStatus("rozGhabl", AppUtils.newBuilderWith(" \u0627\u0641\u0632\u0627\u06cc\u0634 \u0648\u0632\u0646 \u0628\u0647 ").append(goalList.get(i).targetWeight).toString());
                                        else if (goalWeight == 0)

                                            showStatus("rozGhabl", " \u0646\u06af\u0647\u062f\u0627\u0631\u06cc \u0648\u0632\u0646 ");
                                    }
                                    i = goalList.size();

                                } else {
                                    if (reason.equals("main"))
                                        showStatus("rozGhabl", " \u0628\u062f\u0648\u0646 \u0647\u062f\u0641 ");
                                }
                            }

                        } else if (goalList.get(i).active == 0 && goalList.get(i).type.equals("\u0628\u0627\u0631\u062f\u0627\u0631\u06cc")) {
                            String[] split4 = goalList.get(i).startDate.split("/");
                            String[] split5 = day.split("/");
                            String[] split6 = goalList.get(i).endDate.split("/");
                            if (split4.length > 2 && split5.length > 2 && split6.length > 2) {
                                long l41 = AppUtils.parseLongFromBuilder(new StringBuilder().append(split4[0]).append(split4[1]), split4[2]);
                                long l42 = AppUtils.parseLongFromBuilder(new StringBuilder().append(split5[0]).append(split5[1]), split5[2]);
                                if (AppUtils.parseLongFromBuilder(new StringBuilder().append(split6[0]).append(split6[1]), split6[2]) > l42 && l41 <= l42) {
                                    goalWeight = goalList.get(i).calorieDelta;
                                    goalWeightCalorie = onGoingCalorie.getCalorie() + goalWeight;
                                    if (reason.equals("main"))
                                        showStatus("rozGhabl", " \u0648\u0636\u0639\u06cc\u062a : \u0628\u0627\u0631\u062f\u0627\u0631\u06cc ");
                                    i = goalList.size();
                                } else {
                                    if (reason.equals("main"))
                                        showStatus("rozGhabl", " \u0628\u062f\u0648\u0646 \u0647\u062f\u0641 ");
                                }
                            }
                        } else if (goalList.get(i).active == 0 && goalList.get(i).type.equals("\u0634\u06cc\u0631\u062f\u0647\u06cc")) {
                            String[] split4 = goalList.get(i).startDate.split("/");
                            String[] split5 = day.split("/");
                            String[] split6 = goalList.get(i).endDate.split("/");
                            if (split4.length > 2 && split5.length > 2 && split6.length > 2) {
                                long l41 = AppUtils.parseLongFromBuilder(new StringBuilder().append(split4[0]).append(split4[1]), split4[2]);
                                long l42 = AppUtils.parseLongFromBuilder(new StringBuilder().append(split5[0]).append(split5[1]), split5[2]);
                                if (AppUtils.parseLongFromBuilder(new StringBuilder().append(split6[0]).append(split6[1]), split6[2]) > l42 && l41 <= l42) {
                                    goalWeight = goalList.get(i).calorieDelta;
                                    goalWeightCalorie = onGoingCalorie.getCalorie() + goalWeight;
                                    if (reason.equals("main"))
                                        showStatus("rozGhabl", " \u0648\u0636\u0639\u06cc\u062a : \u0634\u06cc\u0631\u062f\u0647\u06cc ");
                                    i = goalList.size();
                                } else {
                                    if (reason.equals("main"))
                                        showStatus("rozGhabl", " \u0628\u062f\u0648\u0646 \u0647\u062f\u0641 ");
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (reason.equals("main"))
                showStatus("rozGhabl", " \u0628\u062f\u0648\u0646 \u0647\u062f\u0641 ");
        }
        // The bands are: 60 or less gives 1, above 60 up to 75 gives 2, above 75 and below 93
        // gives 3, and 93 or more gives 4. So 75 gives 2 and 93 gives 4. A NaN weight fails every
        // test and keeps 1.
        int reng = 1;
        if (weight <= 60) {
            reng = 1;
        } else if (weight > 60 && weight <= 75) {
            reng = 2;
        } else if (weight > 75 && weight < 93) {
            reng = 3;
        } else if (weight >= 93) {
            reng = 4;
        }
        // Zero means no goal set the value, or a delta cancelled the base exactly. Both cases fall
        // back to the base calorie of the new profile, so 2000 with a delta of -2000 still stores
        // 2000.
        if (goalWeightCalorie == 0)
            goalWeightCalorie = onGoingCalorie.getCalorie();
        // A nutrient is recomputed from the new profile only when its stored value still matches,
        // in whole units, the value the stored profile would give. Otherwise the stored value is
        // kept as a custom setting. Both sides are truncated toward zero, so stored fat 65.4
        // against a computed 65.9 counts as unchanged (65 = 65) and is replaced by
        // onGoingCalorie's value, while 64.9 against 65.9 is kept.
        float fiber = (int) item.fiber - (int) mainCalorie.getFiber() == 0 ? onGoingCalorie.getFiber() : item.fiber;
        float carb = (int) item.carb - (int) mainCalorie.getCarb() == 0 ? onGoingCalorie.getCarb() : item.carb;
        float fat = (int) item.fat - (int) mainCalorie.getFat() == 0 ? onGoingCalorie.getFat() : item.fat;
        float salt = (int) item.salt - (int) mainCalorie.getSalt() == 0 ? onGoingCalorie.getSalt() : item.salt;
        float protein = (int) item.protein - (int) mainCalorie.getProtein() == 0 ? onGoingCalorie.getProtein() : item.protein;
        float suger = (int) item.sugar - (int) mainCalorie.getSugar() == 0 ? onGoingCalorie.getSugar() : item.sugar;
        // Goal completion and drift are checked only when an active goal of the first type applied
        // and no other branch marked the day as handled.
        if (workout != 0 && !handled) {
            if (goalWeight == 0) {
                // A zero delta is a maintenance goal, and workoutCalorie holds the goal's
                // targetWeight. Drifting more than 1 kg either way prompts a change of goal. With
                // target 70, weight 71.5 shows the dialog, while 70.8 takes the else branch.
                if ((workoutCalorie + 1) < weight || weight < (workoutCalorie - 1)) {

                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_tabrik);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    TextView dialogtxtyes = (TextView) dialog.findViewById(R.id.txt_dialog_hadaf_laye2_yesss);
                    TextView dialogtxtno = (TextView) dialog.findViewById(R.id.txt_dialog_hadaf_laye2_noooo);
                    LinearLayout layout = dialog.findViewById(R.id.ll_dialog_tabrik);
                    LinearLayout linearLayouut = dialog.findViewById(R.id.ll_dialog_taghire_hadaf);
                    layout.setVisibility(View.GONE);
                    linearLayouut.setVisibility(View.VISIBLE);
                    // This copy is effectively final, so the click listener can use it.
                    float finalWorkoutCalorie = workoutCalorie;
                    dialogtxtyes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The "lock" flag in "buyInfo" decides the outcome. When it is set,
                            // the old goals are closed and a new one is created. When it is not
                            // set, the active goals of both types are closed and the calorie is
                            // reset.
                            SharedPreferences shef = context.getSharedPreferences("buyInfo", MODE_PRIVATE);
                            if (shef.getBoolean("lock", false)) {
                                for (int j = 0; j < goalList.size(); j++) {
                                    if (goalList.get(j).type.equals("\u0648\u0632\u0646")) {
                                        if (goalList.get(j).active == 1) {
                                            float sample = goalList.get(j).startWeight;
                                            float sample2 = goalList.get(j).targetWeight;
                                            int sample3 = goalList.get(j).calorieDelta;
                                            goalRepository.closeGoal(goalList.get(j).id, 0, 0,
                                                    weight, day, time, System.currentTimeMillis());
                                            goalList.get(j).active = 0;
                                            goalList.get(j).achieved = 0;
                                            goalList.get(j).endWeight = weight;
                                            goalList.get(j).endDate = day;
                                            goalList.get(j).endTime = time;
                                            goalList.get(j).finishedAt = System.currentTimeMillis();
                                        }
                                    } else if (goalList.get(j).type.equals("\u0648\u0631\u0632\u0634")) {
                                        if (goalList.get(j).active == 1) {
                                            // Active goals of this second type stay active. Only
                                            // their end date, end time and detail are cleared,
                                            // both in the database and in the list.
                                            goalRepository.updateGoal(goalList.get(j).id, 1,
                                                    "",
                                                    "", "");
                                            goalList.get(j).active = 1;
                                            goalList.get(j).endDate = "";
                                            goalList.get(j).endTime = "";
                                            goalList.get(j).detail = "";
                                        }
                                    }
                                }


                                // two weeks per kilogram of difference, with a 500 kcal daily change
                                int multiple = (int) (2 * (finalWorkoutCalorie - weight));
                                // The default is +500 when the target is above the current weight.
                                int calorieAddition = 500;
                                if (multiple < 0) {
                                    multiple = (int) ((2 * (finalWorkoutCalorie - weight)) * -1);
                                    calorieAddition = -500;
                                }
                                // This is the planned end of the goal, multiple weeks after the
                                // current time. 10 weeks adds 10 * 604800000 ms.
                                long lastGoalDate = System.currentTimeMillis() + multiple * 7 * 24 * 60 * 60 * 1000L;
                                // Despite its name, this holds the planned end date, not the next
                                // day.
                                Date tomorrow = new Date(lastGoalDate);
                                String lastGoalStringDate = dateConverter.formatDate(tomorrow);
                                // The new goal always starts today, even though the closed goals
                                // above are given the viewed day as their end date.
                                newGoal = new Goal();
                                newGoal.userId = item.id;
                                newGoal.startWeight = weight;
                                newGoal.endWeight = 0;
                                newGoal.targetWeight = finalWorkoutCalorie;
                                newGoal.calorieDelta = calorieAddition;
                                newGoal.startDate = today;
                                newGoal.endDate = "";
                                newGoal.plannedEndDate = lastGoalStringDate;
                                newGoal.createdAt = System.currentTimeMillis();

                                newGoal.finishedAt = 0;
                                newGoal.plannedEndAt = lastGoalDate;
                                newGoal.startTime = time;
                                newGoal.endTime = "";
                                newGoal.type = "\u0648\u0632\u0646";
                                newGoal.active = 1;
                                newGoal.achieved = 0;
                                newGoal.detail = "";
                                newGoal.title = "";
                                newGoal.description = "";

                                newGoal.count = 0;
                                newGoal.level = 0;
                                newGoal.progress = 0;
                                newGoal.startAmount = 0;
                                newGoal.targetAmount = 0;
                                newGoal.currentAmount = 0;
                                goalRepository.insertGoal(newGoal);
                                // The goal is added to the in-memory list as well, so later passes
                                // see it without reloading from goalRepository.
                                goalList.add(newGoal);
                                // The stored daily calorie becomes the base for the new profile
                                // plus or minus 500.
                                dbHelper.updateCalorie(item.id, onGoingCalorie.getCalorie() + calorieAddition);
                                Toast toast = AppUtils.newToastWithView(context, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
                                AppUtils.showToastWithText((TextView) toast.getView().findViewById(R.id.txt_customToast), "\u0647\u062f\u0641 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f", toast, 0);
                                // item is kept in line with the value just written through
                                // dbHelper.
                                item.calorieInDay = onGoingCalorie.getCalorie() + calorieAddition;
                                if (reason.equals("main")) {
                                    // Only the main screen refreshes its statistics and status.
                                    refreshStatistics(dayLabels.get(dayIndex), scrollOffset);
                                    if (calorieAddition > 0)
                                        showStatus("emroz", " \u0627\u0641\u0632\u0627\u06cc\u0634 \u0648\u0632\u0646 \u0628\u0647 " + finalWorkoutCalorie);
                                    else
                                        showStatus("emroz", " \u06a9\u0627\u0647\u0634 \u0648\u0632\u0646 \u0628\u0647 " + finalWorkoutCalorie);
                                }

                            } else {

                                // Without the flag, both goal types are closed and the stored
                                // calorie is reset to the base value, the same as pressing "no".
                                Toast toast = AppUtils.newToastWithView(context, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
                                AppUtils.showToastWithText((TextView) toast.getView().findViewById(R.id.txt_customToastDeny), "\u0634\u0645\u0627 \u0627\u0634\u062a\u0631\u0627\u06a9 \u0641\u0639\u0627\u0644 \u0646\u062f\u0627\u0631\u06cc\u062f", toast, 0);

                                for (int o = 0; o < goalList.size(); o++) {
                                    if (goalList.get(o).type.equals("\u0648\u0632\u0646")) {
                                        if (goalList.get(o).active == 1) {
                                            float sample = goalList.get(o).startWeight;
                                            float sample2 = goalList.get(o).targetWeight;
                                            int sample3 = goalList.get(o).calorieDelta;
                                            goalRepository.closeGoal(goalList.get(o).id, 0, 0,
                                                    weight, day, time, System.currentTimeMillis());
                                            goalList.get(o).active = 0;
                                            goalList.get(o).achieved = 0;
                                            goalList.get(o).endWeight = weight;
                                            goalList.get(o).endDate = day;
                                            goalList.get(o).endTime = time;
                                            goalList.get(o).finishedAt = System.currentTimeMillis();
                                        }
                                    }
                                    if (goalList.get(o).type.equals("\u0648\u0631\u0632\u0634")) {
                                        if (goalList.get(o).active == 1) {
                                            goalRepository.closeGoal(goalList.get(o).id, 0, 0,
                                                    0, day, time, System.currentTimeMillis());
                                            goalList.get(o).active = 0;
                                            goalList.get(o).achieved = 0;
                                            goalList.get(o).endWeight = 0;
                                            goalList.get(o).endDate = day;
                                            goalList.get(o).endTime = time;
                                            goalList.get(o).finishedAt = System.currentTimeMillis();
                                        }
                                    }
                                }
                                dbHelper.resetCalorie(item.id, onGoingCalorie.getCalorie());
                            }
                            dialog.dismiss();
                        }
                    });
                    dialogtxtno.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining closes every active goal of the first two types and resets
                            // the stored calorie.
                            for (int o = 0; o < goalList.size(); o++) {
                                if (goalList.get(o).type.equals("\u0648\u0632\u0646")) {
                                    if (goalList.get(o).active == 1) {
                                        float sample = goalList.get(o).startWeight;
                                        float sample2 = goalList.get(o).targetWeight;
                                        int sample3 = goalList.get(o).calorieDelta;
                                        goalRepository.closeGoal(goalList.get(o).id, 0, 0,
                                                weight, day, time, System.currentTimeMillis());
                                        goalList.get(o).active = 0;
                                        goalList.get(o).achieved = 0;
                                        goalList.get(o).endWeight = weight;
                                        goalList.get(o).endDate = day;
                                        goalList.get(o).endTime = time;
                                        goalList.get(o).finishedAt = System.currentTimeMillis();
                                    }
                                }
                                if (goalList.get(o).type.equals("\u0648\u0631\u0632\u0634")) {
                                    if (goalList.get(o).active == 1) {
                                        goalRepository.closeGoal(goalList.get(o).id, 0, 0,
                                                0, day, time, System.currentTimeMillis());
                                        goalList.get(o).active = 0;
                                        goalList.get(o).achieved = 0;
                                        goalList.get(o).endWeight = 0;
                                        goalList.get(o).endDate = day;
                                        goalList.get(o).endTime = time;
                                        goalList.get(o).finishedAt = System.currentTimeMillis();
                                    }
                                }
                            }
                            dbHelper.resetCalorie(item.id, onGoingCalorie.getCalorie());
                            showStatus("emroz", "\u0628\u062f\u0648\u0646 \u0647\u062f\u0641");
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    // Within the 1 kg band, the calorie target is taken from the stored profile at
                    // the target weight instead of the current one.
                    goalWeightCalorie = new CalorieCalculator(item.gender, workoutCalorie, item.height, item.age, item.activity).getCalorie();
                }
            } else if (goalWeight < 0) {
                // A loss goal counts as reached once weight is at or below the target. Every
                // active goal of the first type is closed with achieved set to 1 in the database
                // and in the list.
                if (weight <= workoutCalorie) {
                    for (int o = 0; o < goalList.size(); o++) {
                        if (goalList.get(o).type.equals("\u0648\u0632\u0646")) {
                            if (goalList.get(o).active == 1) {
                                float sample = goalList.get(o).startWeight;
                                float sample2 = goalList.get(o).targetWeight;
                                int sample3 = goalList.get(o).calorieDelta;
                                goalRepository.closeGoal(goalList.get(o).id, 0, 1,
                                        weight, day, time, System.currentTimeMillis());
                                goalList.get(o).active = 0;
                                goalList.get(o).achieved = 1;
                                goalList.get(o).endWeight = weight;
                                goalList.get(o).endDate = day;
                                goalList.get(o).endTime = time;
                                goalList.get(o).finishedAt = System.currentTimeMillis();
                            }
                        }
                    }
                    goalWeightCalorie = onGoingCalorie.getCalorie();
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_tabrik);
                    // The dialog can be left only through its two buttons, and both reset the
                    // stored calorie to the base value.
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    LinearLayout layout = dialog.findViewById(R.id.ll_dialog_tabrik);
                    LinearLayout linearLayouut = dialog.findViewById(R.id.ll_dialog_taghire_hadaf);
                    layout.setVisibility(View.VISIBLE);
                    linearLayouut.setVisibility(View.GONE);
                    TextView dialogtxtyes = (TextView) dialog.findViewById(R.id.txt_dialog_hadaf_yes);
                    TextView dialogtxtno = (TextView) dialog.findViewById(R.id.txt_dialog_hadaf_no);
                    dialogtxtyes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dbHelper.resetCalorie(item.id, onGoingCalorie.getCalorie());
                            dialog.dismiss();
                            showStatus("emroz", "\u0628\u062f\u0648\u0646 \u0647\u062f\u0641");
                        }
                    });
                    dialogtxtno.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dbHelper.resetCalorie(item.id, onGoingCalorie.getCalorie());
                            dialog.dismiss();
                            // The day shown is reset before the goal type screen opens.
                            MainActivity.showToday(MainActivity.this);
                            startActivity(new Intent(context, Type_Hadaf.class));
                        }
                    });
                    dialog.show();
                }
            } else if (goalWeight > 0) {
                // A gain goal counts as reached once weight is at or below nothing less than the
                // target, that is, at or above it. Every active goal of the first type is closed
                // with the current weight as its end weight.
                if (weight >= workoutCalorie) {
                    for (int o = 0; o < goalList.size(); o++) {
                        if (goalList.get(o).type.equals("\u0648\u0632\u0646")) {
                            if (goalList.get(o).active == 1) {
                                float sample = goalList.get(o).startWeight;
                                float sample2 = goalList.get(o).targetWeight;
                                int sample3 = goalList.get(o).calorieDelta;
                                goalRepository.closeGoal(goalList.get(o).id, 0, 0,
                                        weight, day, time, System.currentTimeMillis());
                                goalList.get(o).active = 0;
                                goalList.get(o).achieved = 0;
                                goalList.get(o).endWeight = weight;
                                goalList.get(o).endDate = day;
                                goalList.get(o).endTime = time;
                                goalList.get(o).finishedAt = System.currentTimeMillis();
                            }
                        }
                    }
                    goalWeightCalorie = onGoingCalorie.getCalorie();
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_tabrik);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    LinearLayout layout = dialog.findViewById(R.id.ll_dialog_tabrik);
                    LinearLayout linearLayouut = dialog.findViewById(R.id.ll_dialog_taghire_hadaf);
                    layout.setVisibility(View.VISIBLE);
                    linearLayouut.setVisibility(View.GONE);
                    TextView dialogtxtyes = (TextView) dialog.findViewById(R.id.txt_dialog_hadaf_yes);
                    TextView dialogtxtno = (TextView) dialog.findViewById(R.id.txt_dialog_hadaf_no);
                    dialogtxtyes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dbHelper.resetCalorie(item.id, onGoingCalorie.getCalorie());
                            dialog.dismiss();
                            showStatus("emroz", "\u0628\u062f\u0648\u0646 \u0647\u062f\u0641");
                        }
                    });
                    dialogtxtno.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dbHelper.resetCalorie(item.id, onGoingCalorie.getCalorie());
                            dialog.dismiss();
                            MainActivity.showToday(MainActivity.this);
                            startActivity(new Intent(context, Type_Hadaf.class));
                        }
                    });
                    dialog.show();
                }
            }
        }
        // isActive is a Boolean object and is unboxed here, so it must be set before this runs.
        // Only the in-memory item gets this choice. The database row below always receives
        // goalWeightCalorie.
        if (!isActive) {
            goalWeightTotalCalorie = onGoingCalorie.getCalorie();
        } else
            goalWeightTotalCalorie = goalWeightCalorie;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("jensiyat", gender);
        values.put("age", age);
        values.put("weight", weight);
        values.put("activity", activity);
        values.put("height", height);
        // The row always gets goal-adjusted calories, even when isActive is false.
        values.put("calorieinday", goalWeightCalorie);
        values.put("suger", suger);
        values.put("carb", carb);
        AppUtils.putFourFloats(protein, values, "salt", salt, "fat", fat, "fiber", fiber, "protein");

        values.put("reng", reng);
        String s2 = "id =? ";
        String[] arrnoNames2 = new String[]{String.valueOf(item.id)};
        // Only the row whose id equals item.id is updated.
        db.update("user_table", values, s2, arrnoNames2);
        // item keeps its old gender, age, height and activity, so the next call still builds
        // mainCalorie from those.
        item.weight = weight;
        item.calorieInDay = goalWeightTotalCalorie;

        item.sugar = suger;
        item.carb = carb;
        item.protein = protein;
        item.salt = salt;
        item.fat = fat;
        item.fiber = fiber;
    }
}
