/*
 * Robolectric tests that open Profile, Food and Type_Hadaf from MainActivity, drive each of them,
 * and then check what the main screen shows after it returns. addUser stores a user and builds the
 * main activity through a kept ActivityController. open clicks a view, checks which activity was
 * started, and builds that activity from the same intent so its extras arrive. backToMain pauses
 * and resumes the main activity and drains the looper, so the refresh on resume re-reads
 * everything the sub-screen stored. Refused input is checked through the text of the custom toast.
 */
package com.example.jazireh.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.Food.Food;
import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.R;
import com.example.jazireh.login.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.calendar.CalorieCalculator;
import app.database.AdManager;
import app.database.DataStore;
import app.database.DatabaseHelper;
import app.database.GoalDao;
import app.jazireh.core.model.DiaryItem;
import app.model.ListItem;
import app.models.Goal;

/** Profile, Food and Type_Hadaf, opened from the main screen, and what it shows after. */
@RunWith(RobolectricTestRunner.class)
public class UserFiguresTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so that backToMain can pause and resume the same main activity the test is inspecting.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * Inserts the user, copies the new id into the object and passes it to updateProfile. No
     * carbohydrate, protein or fat targets are set, so the main screen's denominators match
     * CalorieCalculator's getCarb, getProtein and getFat. The main activity is built only once the
     * user exists.
     */
    private int addUser(float weight) {
        ListItem user = new ListItem();
        user.name = "سارا";
        user.gender = 1;
        user.age = 30;
        user.height = 165;
        user.weight = weight;
        user.activityLevel = 2;
        int id = (int) new DatabaseHelper(context).insertUser(user);
        user.id = id;
        new DatabaseHelper(context).updateProfile(user);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    /**
     * Fails unless the click started an activity of the expected class; the new activity is then
     * built from that intent and fully set up.
     */
    private <T extends Activity> T open(View view, Class<T> type) {
        view.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private void backToMain() {
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The custom toast puts its message in txt_customToastDeny rather than in the standard toast
     * text, so it is read from the toast's view.
     */
    private static String denied() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_customToastDeny)).getText().toString();
    }

    @Test
    public void profileRefusesAWrongFigureThenStoresFiguresAndPictureAndTheMainScreenShowsThem() throws Exception {
        int userId = addUser(60);
        main.fourthCard.performClick();
        // Profile is started for a result, so the request is taken from the for-result queue and
        // its intent is kept to deliver the answer later.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Profile profile = Robolectric.buildActivity(Profile.class, request.intent).setup().get();
        assertEquals("سارا", profile.nameEdit.getText().toString());
        assertEquals(R.id.rb_profile_woman, profile.genderGroup.getCheckedRadioButtonId());
        // An age containing a letter is refused with the toast; Profile stays open and the stored
        // age is still 30.
        profile.ageEdit.setText("3o");
        profile.saveView.performClick();
        assertEquals("لطفا مقادیر صحیح وارد کنید.", denied());
        assertFalse(profile.isFinishing());
        assertEquals(30, new DatabaseHelper(context).getCurrentUser().age);

        profile.ageEdit.setText("35");
        profile.heightEdit.setText("170");
        profile.weightEdit.setText("72");
        // Spinner position 0 corresponds to activity level 1, the value the CalorieCalculator
        // below is given.
        profile.activitySpinner.setSelection(0);
        profile.findViewById(R.id.rb_profile_own_picture).performClick();
        File picked = File.createTempFile("picked", ".png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // Choosing an own picture starts a picker for a result; the test answers it with the URI
        // of a three-byte temporary file.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        profile.saveView.performClick();
        // Saving ends Profile with result code 10, records picture choice "4", and stores the file
        // path in picFile; the file there holds the same three bytes.
        assertEquals(10, shadowOf(profile).getResultCode());
        assertTrue(profile.isFinishing());
        assertEquals("4", context.getSharedPreferences("pic", Context.MODE_PRIVATE).getString("whichOne", ""));
        File kept = new File(context.getSharedPreferences("pic", Context.MODE_PRIVATE).getString("picFile", ""));
        assertEquals(3, kept.length());

        // The result is delivered while the main activity is paused, so the refresh on resume sees
        // the new figures: 72 kg, 170 cm, 35 years, level 1.
        controller.pause();
        shadowOf(main).receiveResult(request.intent, 10, null);
        backToMain();
        CalorieCalculator figures = new CalorieCalculator(1, 72, 170, 35, 1);
        assertEquals((int) figures.calculateDailyCalories() + "", main.caloriesTotalText.getText().toString());
        assertEquals("0 / " + (int) figures.getCarb(), main.carbonText.getText().toString());
        // 1.7² is 2.89, and 72 / 2.89 is 24.91, shown as 24.9.
        assertEquals("24.9", main.metricValue.getText().toString());  // 72 / 1.7²
        assertEquals(72f, new DatabaseHelper(context).getCurrentUser().weight, 0);
        assertEquals(userId, main.currentUserId);
    }

    @Test
    public void foodAddsTheChosenAmountToTheShownDayAndTheMainScreenCountsIt() {
        int userId = addUser(60);
        // Moving to the previous day first shows that Food writes its entry to the day the main
        // screen is showing, not to today.
        main.previousDateImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String yesterday = MainActivity.sharedText;

        Food food = open(main.foodLayout, Food.class);
        int rice = 0;
        while (!food.foods.get(rice).name.equals("برنج پخته")) rice++;
        // Picking the rice row shows its calories per 100 g. 200 g of it gives 130 * 2 = 260
        // calories, the figure expected back on the main screen.
        shadowOf(food.foodList).performItemClick(rice);
        assertEquals("130.0 کالری در ۱۰۰ گرم", food.calorieText.getText().toString());
        // An empty amount is refused with the toast, and an amount of 0 keeps Food open; only a
        // positive amount saves and finishes.
        food.addView.performClick();
        assertEquals("لطفا مقادیر صحیح وارد کنید.", denied());
        food.amountEdit.setText("0");
        food.addView.performClick();
        assertFalse(food.isFinishing());
        food.amountEdit.setText("200");
        food.addView.performClick();
        assertTrue(food.isFinishing());
        List<DiaryItem> diary = new AdManager(context).getEntries(yesterday, userId);
        assertEquals(1, diary.size());

        backToMain();
        // After the return the shown day is still yesterday, so the new 260 calories are counted
        // in that day's figures.
        assertEquals(yesterday, MainActivity.sharedText);
        assertEquals("260", main.caloriesSpentText.getText().toString());
        CalorieCalculator figures = new CalorieCalculator(1, 60, 165, 30, 2);
        assertEquals("56 / " + (int) figures.getCarb(), main.carbonText.getText().toString());
        assertEquals("5 / " + (int) figures.getProtein(), main.caloriesValueText.getText().toString());
        assertEquals("0 / " + (int) figures.getFat(), main.distanceValueText.getText().toString());
        main.waveLoadingView.performClick();
        RecyclerView.Adapter adapter = main.chiKhordehRecycler.getAdapter();
        // The first row is created and bound by hand so its text can be read without laying the
        // list out.
        RecyclerView.ViewHolder row = adapter.createViewHolder(main.chiKhordehRecycler, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("برنج پخته : 260 کالری", ((TextView) row.itemView).getText().toString());
        main.carbonDialogLayout.performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_main_1);
        // The carbohydrate dialog repeats the 56 eaten grams, with one decimal place.
        assertTrue(message.getText().toString().contains("  56.0  "));
    }

    @Test
    public void aWeightGoalShowsItsStatusAndItsCongratulationOnceReached() {
        int userId = addUser(80);
        Type_Hadaf hadaf = open(main.hadafLayout, Type_Hadaf.class);
        // With no amount the goal is refused and nothing is stored.
        hadaf.saveView.performClick();
        assertEquals("لطفا مقادیر صحیح وارد کنید.", denied());
        assertTrue(new GoalDao(context).getGoalsByUser(userId).isEmpty());
        hadaf.amountEdit.setText("75");
        hadaf.saveView.performClick();
        assertTrue(hadaf.isFinishing());
        // A target of 75 below the current 80 kg is stored as a loss goal, with a daily delta of
        // -500 and 80 as its starting weight.
        Goal goal = new GoalDao(context).getGoalsByUser(userId).get(0);
        assertEquals(-500, goal.calorieDelta);
        assertEquals(80f, goal.startWeight, 0);

        backToMain();
        assertEquals(" کاهش وزن به 75.0", main.hadafText.getText().toString());

        // A weight of 74.5 kg passes the 75 kg target. The next resume shows the congratulation
        // layout and closes the goal as reached: active 0, achieved 1.
        new DataStore(context).saveWeight(userId, main.getTodayDate(), 74.5f);
        backToMain();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_dialog_tabrik).getVisibility());
        Goal reached = new GoalDao(context).getGoalsByUser(userId).get(0);
        assertEquals(0, reached.active);
        assertEquals(1, reached.achieved);

        Type_Hadaf gain = open(main.hadafLayout, Type_Hadaf.class);
        // 76 kg is above the current 74.5 kg, so this goal is a gain goal. Goals come back in
        // insertion order, so it sits at index 1.
        gain.amountEdit.setText("76");
        gain.saveView.performClick();
        backToMain();
        assertEquals(" افزایش وزن به 76.0", main.hadafText.getText().toString());
        new DataStore(context).saveWeight(userId, main.getTodayDate(), 76.5f);
        backToMain();
        Goal gained = new GoalDao(context).getGoalsByUser(userId).get(1);
        assertEquals(0, gained.active);
        assertEquals(1, gained.achieved);
    }

    @Test
    public void aKeepWeightGoalEndingFarFromItsTargetIsClosedAsMissedWithNoCongratulation() {
        // A weight goal whose plannedEndAt of 1 has already passed is closed on resume. The stored
        // weight of 70 kg is far from the 62 kg target, so it is closed with achieved 0.
        int userId = addUser(70);
        Goal keep = new Goal();
        keep.userId = userId;
        keep.type = "وزن";
        keep.active = 1;
        keep.targetWeight = 62;
        keep.plannedEndAt = 1;
        new GoalDao(context).insertGoal(keep);
        backToMain();
        Goal missed = new GoalDao(context).getGoalsByUser(userId).get(0);
        assertEquals(0, missed.active);
        assertEquals(0, missed.achieved);
        // only the offer of a new goal shows, for a weight that drifted from the target
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_dialog_tabrik).getVisibility());
    }

    @Test
    public void aSportGoalFillsTheArcAndAPregnancyGoalReplacesTheWeightGoal() {
        int userId = addUser(60);
        DiaryItem walk = new DiaryItem();
        walk.userId = userId;
        walk.date = main.getTodayDate();
        walk.name = "پیاده روی";
        walk.calories = -100;
        new AdManager(context).addEntry(walk);

        // A sport goal is added first, through emptyGoalText: the second type button, a target of
        // 400, with kaheshBox checked. A gain goal to 65 kg from 60 kg is then added through
        // quickAccessHadafLayout. The arc then shows 100 / 400 * 100 = 25.
        Type_Hadaf sport = open(main.emptyGoalText, Type_Hadaf.class);
        sport.typeGroup.check(sport.typeGroup.getChildAt(1).getId());
        sport.amountEdit.setText("400");
        sport.kaheshBox.setChecked(true);
        sport.saveView.performClick();
        Type_Hadaf weight = open(main.quickAccessHadafLayout, Type_Hadaf.class);
        weight.amountEdit.setText("65");
        weight.saveView.performClick();
        backToMain();
        assertEquals(25, main.progressArc.getProgress());
        assertEquals(" افزایش وزن به 65.0", main.hadafText.getText().toString());

        Type_Hadaf pregnancy = open(main.hadafLayout, Type_Hadaf.class);
        // The third type button makes a pregnancy goal with no amount. It deactivates the weight
        // goal but leaves the sport goal active, so the arc stays at 25. The sport goal's detail
        // holds the text that kaheshBox stands for.
        pregnancy.typeGroup.check(pregnancy.typeGroup.getChildAt(2).getId());
        pregnancy.saveView.performClick();
        backToMain();
        assertEquals(" وضعیت : بارداری ", main.hadafText.getText().toString());
        assertEquals(View.VISIBLE, main.goalCard.getVisibility());
        assertEquals(25, main.progressArc.getProgress());
        List<Goal> goals = new GoalDao(context).getGoalsByUser(userId);
        assertEquals(3, goals.size());
        assertEquals(1, goals.get(0).active);
        assertEquals("کمک به کاهش وزن", goals.get(0).detail);
        assertEquals(0, goals.get(1).active);
        assertEquals(1, goals.get(2).active);
    }

    @Test
    public void aPaidUserDriftingFromAKeepWeightGoalTakesTheOfferedNewGoal() {
        app.purchase.PurchaseTest.buyThroughTheStore();
        int userId = addUser(62);
        // A target equal to the current 62 kg makes a keep-weight goal. A weight of 64 kg the same
        // day counts as drift, and the next resume offers a new goal.
        Type_Hadaf keep = open(main.hadafLayout, Type_Hadaf.class);
        keep.amountEdit.setText("62");
        keep.saveView.performClick();
        new DataStore(context).saveWeight(userId, main.getTodayDate(), 64f);
        backToMain();
        // Accepting the offer stores a second goal, a loss back to 62 kg with a daily delta of
        // -500.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_hadaf_laye2_yesss).performClick();
        assertEquals(" کاهش وزن به 62.0", main.hadafText.getText().toString());
        assertEquals(-500, new GoalDao(context).getGoalsByUser(userId).get(1).calorieDelta);
    }
}
