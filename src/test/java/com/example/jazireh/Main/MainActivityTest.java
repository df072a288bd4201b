/*
 * Robolectric tests that drive MainActivity against rows written straight into the app's stores:
 * users through DatabaseHelper, diary rows through AdManager and goals through GoalDao. Rows are
 * written before start builds the activity, because the activity reads the stores when it is
 * created and again on each refresh. The helper start runs the full setup lifecycle and then
 * drains the main looper, so refreshes posted during creation have reached the views before
 * anything is asserted. The shown day is read from the static MainActivity.sharedText, and date
 * keys come from the activity's own getTodayDate and getRecentDates, so the stored dates match its
 * format.
 */
package com.example.jazireh.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.example.jazireh.R;
import com.example.jazireh.login.Sabtenammm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.calendar.CalorieCalculator;
import app.database.AdManager;
import app.database.DatabaseHelper;
import app.database.GoalDao;
import app.jazireh.core.model.DiaryItem;
import app.model.ListItem;
import app.models.Goal;

/** The main screen: opening, moving through the days, the two pages and the rating prompt on back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The tests assume no user is stored when each one begins; withoutAUserItOpensRegistration
     * depends on that.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Inserts a user marked current, with carbohydrate, protein and fat targets of 250, 100 and
     * 70; those numbers are the denominators in the "x / 250", "x / 100" and "x / 70" assertions.
     * The row id is narrowed to int to compare with currentUserId.
     */
    private int addUser() {
        ListItem user = new ListItem();
        user.name = "مریم";
        user.gender = 1;
        user.age = 30;
        user.height = 165;
        user.weight = 60;
        user.activityLevel = 2;
        user.carb = 250;
        user.protein = 100;
        user.fat = 70;
        user.isCurrent = 1;
        return (int) new DatabaseHelper(context).insertUser(user);
    }

    /**
     * Writes a diary row that carries only a name and calories. A negative amount is read back as
     * burned activity: it feeds the burned text and the sport page, not the eaten total.
     */
    private void eat(int userId, String date, float calories) {
        DiaryItem item = new DiaryItem();
        item.userId = userId;
        item.date = date;
        item.name = "نان";
        item.calories = calories;
        new AdManager(context).addEntry(item);
    }

    /**
     * setup() carries the activity through create, start and resume, and idle() then runs
     * everything those steps queued on the main looper.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensOnTodayWithTheCurrentUsersFigures() {
        int userId = addUser();
        // Built but never set up, so onCreate does not run; it exists only to produce today's date
        // string in the activity's own format.
        MainActivity probe = Robolectric.buildActivity(MainActivity.class).get();
        DiaryItem meal = new DiaryItem();
        meal.userId = userId;
        meal.date = probe.getTodayDate();
        meal.name = "نان";
        meal.calories = 500;
        meal.steps = 40;           // carbohydrate, protein and fat grams of the diary row
        // These two fields hold the protein and fat grams, which is why the assertions expect "30
        // / 100" and "20 / 70".
        meal.caloriesBurned = 30;
        meal.activeTime = 20;
        new AdManager(context).addEntry(meal);
        // A burned entry of 150 that must not lower the eaten figure: the screen still shows 500,
        // not 350.
        eat(userId, probe.getTodayDate(), -150);
        // A sport goal of 300 burned calories; with 150 burned, the arc shows 150 / 300 * 100 =
        // 50.
        Goal sport = new Goal();
        sport.userId = userId;
        sport.type = "ورزش";
        sport.active = 1;
        sport.targetAmount = 300;
        sport.detail = "";
        new GoalDao(context).insertGoal(sport);

        MainActivity activity = start();

        assertFalse(activity.isFinishing());
        assertEquals(userId, activity.currentUserId);
        assertEquals("امروز", activity.dateText.getText().toString());
        assertEquals(activity.getTodayDate(), MainActivity.sharedText);
        assertEquals("مریم", activity.profileNameText.getText().toString());
        assertEquals("500", activity.caloriesSpentText.getText().toString());
        // The daily target is computed with the same figures addUser stored (gender 1, 60 kg, 165
        // cm, 30 years, level 2) and truncated to int, just as the screen shows it.
        int target = (int) new CalorieCalculator(1, 60, 165, 30, 2).calculateDailyCalories();
        assertEquals(target + "", activity.caloriesTotalText.getText().toString());
        assertEquals((target - 500) + "", activity.caloriesRemainingText.getText().toString());
        // The wave shows half of the eaten percentage. With a target of 2000, for example, 500 /
        // 2000 * 100 / 2 gives 12 after truncation.
        assertEquals((int) (500f / target * 100 / 2), activity.waveLoadingView.getProgressValue());
        assertEquals("می توانید کالری مصرف کنید", activity.waveLoadingView.getBottomTitle());
        assertEquals("0", activity.waveLoadingView2.getCenterTitle());
        assertEquals("40 / 250", activity.carbonText.getText().toString());
        assertEquals(40f, activity.carbonProgress.getProgress(), 0);
        assertEquals(250f, activity.carbonProgress.getMax(), 0);
        assertEquals("30 / 100", activity.caloriesValueText.getText().toString());
        assertEquals("20 / 70", activity.distanceValueText.getText().toString());
        assertEquals(50, activity.progressArc.getProgress());
        assertEquals("150 کالری سوزانده اید", activity.carbText.getText().toString());
        assertEquals(View.VISIBLE, activity.goalLayout.getVisibility());
        assertTrue(activity.subtitleSix.getText().toString().startsWith("60"));
        assertEquals("BMI", activity.metricLabel.getText().toString());
        // 1.65² is 2.7225, and 60 / 2.7225 is 22.04, which is shown with one decimal.
        assertEquals("22.0", activity.metricValue.getText().toString());  // 60 / 1.65²
    }

    /**
     * Covers two cases that both send the user to Sabtenammm and finish the main screen: no user
     * row at all, and a user row of which none is current.
     */
    @Test
    public void withoutAUserItOpensRegistration() {
        MainActivity activity = start();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Sabtenammm.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        addUser();
        // Raw SQL clears the current flag on every row, so the user exists but none is selected.
        new DatabaseHelper(context).getWritableDatabase().execSQL("UPDATE user_table SET isCurrent = 0");
        activity = start();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Sabtenammm.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefreshAskedForWhileTheLastOneIsShownStillRuns() {
        int userId = addUser();
        MainActivity activity = start();
        activity.refreshStatistics(activity.getTodayDate(), userId);
        shadowOf(Looper.getMainLooper()).runOneTask(); // the refresh runs and queues its display
        eat(userId, activity.getTodayDate(), 400);
        activity.refreshStatistics(activity.getTodayDate(), userId);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("400", activity.caloriesSpentText.getText().toString());
    }

    @Test
    public void previousAndNextMoveThroughTheLastTenDaysAndBackToToday() {
        int userId = addUser();
        MainActivity activity = start();
        // getRecentDates returns ten dates, newest first, with today at index 0. Each press of
        // previous steps one index further back.
        List<String> days = activity.getRecentDates();
        assertEquals(10, days.size());
        assertEquals(activity.getTodayDate(), days.get(0));
        eat(userId, days.get(1), 300);

        activity.previousDateImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(days.get(1), MainActivity.sharedText);
        assertEquals("300", activity.caloriesSpentText.getText().toString());

        // After the first press the index is 1, so twelve more presses would reach 13; the index
        // stops at 9, the oldest of the ten days.
        for (int i = 0; i < 12; i++) activity.previousDateImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(days.get(9), MainActivity.sharedText);

        activity.nextDateImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(days.get(8), MainActivity.sharedText);

        // placeholderText jumps straight back to index 0 and restores the today label. The eaten
        // figure is 0 because nothing was recorded for today.
        activity.placeholderText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(days.get(0), MainActivity.sharedText);
        assertEquals("امروز", activity.dateText.getText().toString());
        assertEquals("0", activity.caloriesSpentText.getText().toString());
    }

    /**
     * The two bottom-navigation items show one of mainPageLayout and chartLayout and set the other
     * to GONE; the slider's adapter and its tab layout each hold two pages.
     */
    @Test
    public void bottomNavigationSwitchesPagesAndTheSliderHasTwoPages() {
        addUser();
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.mainPageLayout.getVisibility());
        assertEquals(View.GONE, activity.chartLayout.getVisibility());

        activity.findViewById(R.id.main_nav_exercises).performClick();
        assertEquals(View.GONE, activity.mainPageLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.chartLayout.getVisibility());

        activity.findViewById(R.id.main_nav_home).performClick();
        assertEquals(View.VISIBLE, activity.mainPageLayout.getVisibility());
        assertEquals(View.GONE, activity.chartLayout.getVisibility());

        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals(2, activity.tabLayout.getTabCount());
    }

    @Test
    public void backAsksSubscribersOnceForARatingThenOnlyToLeave() {
        addUser();
        // Called before start, so whatever it records is in place when the activity is created.
        app.purchase.PurchaseTest.buyThroughTheStore();
        MainActivity activity = start();

        activity.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        // The same button id serves both dialogs: in the rating prompt it carries the rate text
        // and the image is visible; in the later exit dialog it carries the refusal text and the
        // image is GONE.
        Button rateButton = rate.findViewById(R.id.btn_dialogexitMain_profileno);
        assertEquals("ثبت نظر", rateButton.getText().toString());
        assertEquals(View.VISIBLE, rate.findViewById(R.id.img_dialogExitMain).getVisibility());
        rateButton.performClick();
        assertFalse(rate.isShowing());
        // The rate click stores "are" under "nazar" in the "update" preferences and opens the
        // store's details page for the app's package. After it, the next back press shows the exit
        // form instead of the prompt.
        assertEquals("are", context.getSharedPreferences("update", Context.MODE_PRIVATE).getString("nazar", ""));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("bazaar://details?id=com.example.jazireh", store.getDataString());

        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("خیر", ((Button) exit.findViewById(R.id.btn_dialogexitMain_profileno)).getText().toString());
        assertEquals(View.GONE, exit.findViewById(R.id.img_dialogExitMain).getVisibility());
    }

    /**
     * Clicking the calorie wave lists only the day's positive (eaten) rows, while pageTwoLayout
     * lists only the negative (burned) ones. Here each list holds one of the two rows; on the
     * previous day neither exists, and the empty text appears with its message.
     */
    @Test
    public void calorieWaveListsTheDaysFoodsAndTheSportPageItsActivities() {
        int userId = addUser();
        MainActivity probe = Robolectric.buildActivity(MainActivity.class).get();
        eat(userId, probe.getTodayDate(), 400);
        eat(userId, probe.getTodayDate(), -150);
        MainActivity activity = start();

        activity.waveLoadingView.performClick();
        assertEquals(View.VISIBLE, activity.chiKhordehList.getVisibility());
        assertEquals(1, activity.chiKhordehRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.emptyText.getVisibility());

        activity.pageTwoLayout.performClick();
        assertEquals(1, activity.chiKhordehRecycler.getAdapter().getItemCount());
        assertEquals(-150f, activity.filteredItems.get(0).calories, 0);

        activity.previousDateImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.pageTwoLayout.performClick();
        assertEquals(0, activity.chiKhordehRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        assertEquals("هیچ فعالیتی ثبت نکرده اید !", activity.emptyText.getText().toString());
    }

    @Test
    public void nutrientRowsShowAllowedAgainstEatenWithSuggestedFoods() {
        int userId = addUser();
        DatabaseHelper users = new DatabaseHelper(context);
        // Read before start so its id can be compared after the dialog closes.
        ListItem user = users.getAllUsers().get(0);
        MainActivity probe = Robolectric.buildActivity(MainActivity.class).get();
        DiaryItem bread = new DiaryItem();
        bread.userId = userId;
        bread.date = probe.getTodayDate();
        bread.name = "نان";
        bread.calories = 200;
        bread.steps = 40;  // the diary row's carbohydrate grams
        new AdManager(context).addEntry(bread);
        MainActivity activity = start();
        // Set directly on the activity's user so that the allowed figure in the dialog is 250,
        // whatever the activity loaded.
        activity.currentUser.carb = 250;

        activity.carbonDialogLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("کربوهیدرات", ((android.widget.TextView) dialog.findViewById(R.id.txt_dialog_main_0)).getText().toString());
        String message = ((android.widget.TextView) dialog.findViewById(R.id.txt_dialog_main_1)).getText().toString();
        // The message must hold the allowed amount 250, the eaten 40 and the remainder 250 - 40 =
        // 210. The recycler underneath lists ten suggested foods.
        assertTrue(message, message.contains("250") && message.contains("40") && message.contains("210"));
        androidx.recyclerview.widget.RecyclerView foods = dialog.findViewById(R.id.recyclerview_main);
        assertEquals(10, foods.getAdapter().getItemCount());

        // The close image dismisses the dialog and leaves the current user unchanged.
        dialog.findViewById(R.id.img_dialog_main).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(user.id, activity.currentUser.id);
    }
}
