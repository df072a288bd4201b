/*
 * Drives the exercise programme screens under Robolectric against the app's local databases.
 * seed() writes three ManExercise moves and FitnessPlan rows, addCurrentUser() adds the user the
 * screens act for, and each test opens a screen either by clicking on MainActivity or by building
 * it straight from an Intent. The click helpers idle the main looper so posted work runs, and the
 * intent a click started is read back from the shadow activity's queue. Tests check the extras
 * passed on, titles, row counts, locks, stored day progress and the diary entry the finish page
 * writes.
 */
package com.example.jazireh.Exercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.example.jazireh.database.KidsDbHelper;
import com.example.jazireh.model.Kid;
import com.example.jazireh.login.NotificationSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import java.util.List;

import app.calendar.DateConverter;
import app.database.AdManager;
import app.database.DatabaseHelper;
import app.fitness.core.data.DataManager;
import app.fitness.core.database.ExerciseLookup;
import app.fitness.core.database.FitnessDbHelper;
import app.fitness.core.model.DayItem;
import app.fitness.core.model.FitnessPlan;
import app.fitness.core.model.ManExercise;
import app.jazireh.core.model.DiaryItem;
import app.model.ListItem;

/** The exercise programmes: main screen rows → Page3 / Page4 → runner → Page6. */
@RunWith(RobolectricTestRunner.class)
public class ExercisesProgrammesTest {

    private Context context;
    /**
     * Row id of the user added by addCurrentUser(), used to read the diary back. It stays 0 in
     * tests that add no user.
     */
    private int userId;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Lets Robolectric's MediaPlayer open Page6's cheer sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        seed();
    }

    /** A few plans of the downloaded data (the main screen empties the tables when it finds too few rows). */
    private void seed() {
        // Moves 1 to 3 get rest times 10, 20 and 30; the plans refer to them by id in their
        // dash-joined exercises strings.
        for (int i = 1; i <= 3; i++) {
            ManExercise e = new ManExercise();
            e.id = i;
            e.name = "حرکت " + i;
            e.avatar = "move" + i;
            e.video = "move" + i;
            e.timeRest = 10 * i;
            new ExerciseLookup(context).insert(e);
        }
        // Arguments are id, type, level (stored as start_Day), day, exercise ids, reps and rest.
        // The type-0 rows are single plans at levels 12, 5 and 3. Rows 201 to 228 are a 28-day
        // type-1 plan at level 14, which the grid and runner tests reach with lvl 14.
        plan(100, 0, 12, 1, "1-2-3", "10-12-14", "0");
        plan(101, 0, 5, 1, "1-2", "5-6", "0");
        plan(102, 0, 3, 1, "3", "9", "0");
        for (int day = 1; day <= 28; day++) {
            plan(200 + day, 1, 14, day, "1-2-3", "10-11-12", "0");
        }
    }

    private void plan(int id, int type, int level, int day, String ids, String reps, String rest) {
        FitnessPlan p = new FitnessPlan();
        p.id = id;
        p.type = type;
        p.start_Day = level;
        p.day = day;
        p.exercises = ids;
        p.reps = reps;
        p.restTime = rest;
        // The count is derived from the ids, so "1-2-3" gives 3 and "3" gives 1, and it cannot
        // drift from the exercises string.
        p.numberOfExercise = ids.split("-").length;
        p.requierTime = 7;
        new FitnessDbHelper(context).insert(p);
    }

    private void addCurrentUser() {
        ListItem user = new ListItem();
        user.name = "علی";
        user.weight = 70;
        user.isCurrent = 1;
        // The insert's return is narrowed to int. isCurrent = 1 is what the finish page looks for;
        // with no such user it refuses to record, see withNoUserFinishRefusesToRecord.
        userId = (int) new DatabaseHelper(context).insertUser(user);
    }

    /**
     * Idling after the click runs whatever the handler posted to the main looper, so started
     * activities, dialogs and toasts exist when the test looks.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the next queued started intent, or null when the click started nothing, which the
     * lock checks rely on. Each call removes the intent it returns, so earlier starts must be
     * drained first.
     */
    private static Intent opened(Activity activity, View view) {
        click(view);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The main screen may start other screens during setup, and it may empty the plan tables. The
     * drain loop discards those starts so opened() later returns the tested click's intent, and
     * seed() runs again to put the plans back.
     */
    private MainActivity startMain() {
        addCurrentUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes each intent it returns, so this empty loop drains the
        // queue.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen started by itself
        }
        seed();
        return main;
    }

    private static <T extends Activity> T start(Class<T> page, Intent intent) {
        // setClass rewrites the component of the intent passed in, so the caller's intent names
        // page afterwards. The women's grid test reuses its row intent this way.
        T activity = Robolectric.buildActivity(page, intent.setClass(RuntimeEnvironment.getApplication(), page)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int rows(Page4_Day_Exercises page4) {
        // Counts the adapter's items, which is the number of exercise rows the page lists.
        return ((RecyclerView) page4.findViewById(R.id.recyclerview_Page4_showExercises)).getAdapter().getItemCount();
    }

    @Test
    public void menRowsOpenTheirDayAndPaidLevelsWaitForAPurchase() throws Exception {
        // The plans come from the stand-in server, as the main screen downloads them.
        StandInServer server = StandInServer.startShared();
        // Registers token t1 on the server and stores it in the token preferences together with
        // the server's tokenp setting, so the main screen starts with a token the server knows.
        server.tokens.put("t1", "09121234567");
        context.getSharedPreferences("token", Context.MODE_PRIVATE).edit().putString("token", "t1")
                .putString("tokenp", server.config.getProperty("tokenp")).commit();
        addCurrentUser();
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // Waits in 10 ms steps, at most 1000 of them, idling the looper each time so results
        // posted back can run, until contentLayout is visible. The loop does not fail on timeout;
        // a later assertion does.
        for (int i = 0; i < 1000 && main.contentLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen started by itself
        }
        // The beginner legs row opens Page4 with lvl 11 and day 4. Its title, its five rows and
        // its first exercise, move 2, come from the downloaded plans, since seed() has no level-11
        // plan.
        Intent beginner = opened(main, main.findViewById(R.id.rl_TypeExercises_pa1));
        assertEquals(Page4_Day_Exercises.class.getName(), beginner.getComponent().getClassName());
        assertEquals("11", beginner.getStringExtra("lvl"));
        assertEquals("4", beginner.getStringExtra("Day"));
        Page4_Day_Exercises legs = start(Page4_Day_Exercises.class, beginner);
        assertEquals("پا ابتدایی", text(legs, R.id.txt_Page4_showDay));
        assertEquals(5, rows(legs));
        assertEquals(new ExerciseLookup(context).getExercisesById("2").get(0).name, legs.exercises.get(0).name);

        // Before a purchase, the intermediate and advanced rows show their locks. Clicking them
        // starts nothing and shows the deny toast instead.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_shekam_motevaset_lock).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_shaneh_pishrafteh_lock).getVisibility());
        assertNull(opened(main, main.findViewById(R.id.rl_TypeExercises_shekam2)));
        assertNull(opened(main, main.findViewById(R.id.rl_TypeExercises_shaneh3)));
        assertEquals("این برنامه با خرید اشتراک باز می‌شود",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_customToastDeny)).getText().toString());

        app.purchase.PurchaseTest.buyThroughTheStore();
        // pause().resume() runs the screen's resume path with the purchase in place; afterwards
        // the lock is gone and the row opens lvl 12.
        screen.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.ll_shekam_motevaset_lock).getVisibility());
        Intent intermediate = opened(main, main.findViewById(R.id.rl_TypeExercises_shekam2));
        assertEquals("12", intermediate.getStringExtra("lvl"));
        Page4_Day_Exercises page4 = start(Page4_Day_Exercises.class, intermediate);
        assertEquals("شکم متوسط", text(page4, R.id.txt_Page4_showDay));
        assertEquals(5, rows(page4));
        // In the level-12 plan, the first move repeats 14 times.
        assertEquals(14, page4.exercises.get(0).reapatCount);
    }

    @Test
    public void womenProgrammeGridShowsProgressAndOpensUnlockedDays() {
        MainActivity main = startMain();
        DataManager data = new DataManager(context);
        // Completing plans 201 to 203 marks three days of the level-14 plan done. The grid then
        // shows 10 %, days up to 4 are clickable and day 5 is not.
        for (int id = 201; id <= 203; id++) data.completeDay(id);
        Intent row = opened(main, main.findViewById(R.id.rl_woman_buildMuscle));
        assertEquals("14", row.getStringExtra("lvl"));
        Page3_WorkoutWomenPeriod page3 = start(Page3_WorkoutWomenPeriod.class, row);

        assertEquals("عضله سازی", text(page3, R.id.txt_workwoman_name));
        assertEquals("10 %", text(page3, R.id.txt_Page3w_darsad));
        // With 28 days seeded, the grid hides its day-29 cell.
        assertEquals(View.GONE, page3.day29Text.getVisibility());
        assertTrue(page3.day4Text.isClickable());
        assertFalse(page3.day5Text.isClickable());
        // A locked day starts nothing.
        assertNull(opened(page3, page3.day5Text));
        // A done day still opens; here day 2 goes out with Type man.
        Intent day2 = opened(page3, page3.day2Text);
        assertEquals("2", day2.getStringExtra("Day"));
        assertEquals("man", day2.getStringExtra("Type"));
        // goCard opens the next day to do, which is day 4 after three done days.
        assertEquals("4", opened(page3, page3.goCard).getStringExtra("Day"));

        // Confirming the reset sets every level-14 day's progress to 0, shows 0 % and locks day 2
        // again.
        click(page3.resetImage);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_page3_reset_yes));
        assertEquals("0 %", text(page3, R.id.txt_Page3w_darsad));
        assertFalse(page3.day2Text.isClickable());
        for (DayItem day : data.getDaysByLevel(14)) assertEquals(0, day.progress);
        // A second plan, at level 15, has 30 days, and 29 of them are marked done. After its
        // reset, the day-30 cell must show the gray round background.
        for (int day = 1; day <= 30; day++) plan(300 + day, 1, 15, day, "1-2-3", "10-11-12", "0");
        for (int id = 301; id <= 329; id++) data.completeDay(id);
        // row is the intent start() already rewrote to Page3, so only lvl changes here.
        Page3_WorkoutWomenPeriod thirtyDays = start(Page3_WorkoutWomenPeriod.class, row.putExtra("lvl", "15"));
        click(thirtyDays.resetImage);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_page3_reset_yes));
        assertEquals(R.drawable.background_round_gray500, shadowOf(thirtyDays.day30Text.getBackground()).getCreatedFromResId());

        // Tapping the rest-day layout gives a toast and opens nothing.
        click(page3.restDayLayout);
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void otherWomenAndChildrenRowsOpenTheirPlans() {
        MainActivity main = startMain();
        // The neck stretch row sends lvl_zan 27. Its count text, 14, must match the 14 rows Page4
        // lists.
        Intent neck = opened(main, main.findViewById(R.id.rl_woman_relief_neck));
        assertEquals("27", neck.getStringExtra("lvl_zan"));
        Page4_Day_Exercises page4 = start(Page4_Day_Exercises.class, neck);
        assertEquals("کشش گردن و شانه", text(page4, R.id.txt_Page4_showDay));
        assertEquals("14", text(page4, R.id.txt_page4_shownumber_workout));
        assertEquals(14, rows(page4));
        assertEquals("کشش گردن", page4.exercises.get(0).name);

        // The 14-days row opens a list dialog. Position 2 is the third entry, which opens day 3 of
        // level 5; that day lists 16 exercises.
        click(main.findViewById(R.id.rl_woman_14days));
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        days.getListView().performItemClick(null, 2, 2);
        Intent day3 = shadowOf(main).getNextStartedActivity();
        assertEquals("5", day3.getStringExtra("lvl_zan"));
        assertEquals("3", day3.getStringExtra("Day"));
        assertEquals(16, rows(start(Page4_Day_Exercises.class, day3)));

        // The kids row sends Type kids with lvl_kids 1. The kid rows are inserted after that but
        // before Page4 is built, so the page reads them at setup. Two of the three have level 1,
        // and only those two are listed.
        Intent kids = opened(main, main.findViewById(R.id.rl_ex_baby_easy));
        assertEquals("kids", kids.getStringExtra("Type"));
        assertEquals("1", kids.getStringExtra("lvl_kids"));
        for (int i = 1; i <= 3; i++) {
            Kid kid = new Kid();
            kid.id = i;
            kid.name = "پرش " + i;
            kid.img = "jump";
            kid.level = i == 3 ? 2 : 1;
            new KidsDbHelper(context).insert(kid);
        }
        Page4_Day_Exercises kidsPage = start(Page4_Day_Exercises.class, kids);
        assertEquals("کودکان آسان", text(kidsPage, R.id.txt_Page4_showDay));
        assertEquals(2, rows(kidsPage));
    }

    @Test
    public void everyWomenPlanListsAsManyExercisesAsItsCountShows() {
        // Each entry is a women's level, or level:day for the 14-day plan at level 5.
        String[] plans = {"2", "3", "8", "10", "11", "12", "21", "22", "24", "25", "27", "28", "29", "30", "31",
                "5:1", "5:2", "5:3", "5:4", "5:5", "5:6", "5:7", "5:8", "5:9", "5:10", "5:11", "5:12", "5:13", "5:14"};
        for (String plan : plans) {
            String[] levelAndDay = plan.split(":");
            // the fixed plans read no day; the 14-day plan (level 5) reads it
            Page4_Day_Exercises page4 = start(Page4_Day_Exercises.class, new Intent().putExtra("Type", "woman")
                    .putExtra("lvl_zan", levelAndDay[0]).putExtra("Day", levelAndDay[levelAndDay.length - 1]));
            // The last split part becomes Day, so the fixed plans pass their level there too. The
            // count text must equal the row count; the plan string is only the failure message.
            assertEquals(plan, text(page4, R.id.txt_page4_shownumber_workout), rows(page4) + "");
        }
    }

    @Test
    public void adjustPicksTheFullBodyLevelAndLockedLevelsCannotStart() {
        // Level 5 is plan 101 with moves 1 and 2. It shows the lock, lists two rows, and its start
        // button opens nothing.
        Intent intent = new Intent().putExtra("Type", "man").putExtra("lvl", "5").putExtra("Day", "1");
        Page4_Day_Exercises page4 = start(Page4_Day_Exercises.class, intent);
        assertEquals(View.VISIBLE, page4.Page4_lock.getVisibility());
        assertEquals(2, rows(page4));
        assertNull(opened(page4, page4.startWorkout));

        click(page4.adjust);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, context.getSharedPreferences("lvl", Context.MODE_PRIVATE).getInt("lvl", 0));
        assertEquals(3, page4.manlvl);
        assertEquals(1, rows(page4));
        assertEquals(9, page4.exercises.get(0).reapatCount);
    }

    @Test
    public void startRunsTheDayMarksItDoneAndOpensTheFinishPage() {
        // Level 14, day 2 is plan 202, with moves 1-2-3 and reps 10-11-12.
        Intent intent = new Intent().putExtra("Type", "man").putExtra("lvl", "14").putExtra("Day", "2");
        Page4_Day_Exercises page4 = start(Page4_Day_Exercises.class, intent);
        Intent run = opened(page4, page4.startWorkout);
        Page5_RunExercise runner = start(Page5_RunExercise.class, run);
        // Two next clicks reach step 3, whose count is 12. The third click finishes the runner and
        // opens Page6 with lastId 202 and maxSize 3.
        assertEquals("1 / 3", text(runner, R.id.txt_page5_step));
        click(runner.findViewById(R.id.btn_page5_next));
        click(runner.findViewById(R.id.btn_page5_next));
        assertEquals("x 12", text(runner, R.id.txt_page5_count));
        Intent finish = opened(runner, runner.findViewById(R.id.btn_page5_next));

        assertEquals(Page6_FinishExercise.class.getName(), finish.getComponent().getClassName());
        assertEquals(202, finish.getIntExtra("lastId", 0));
        assertEquals(3, finish.getIntExtra("maxSize", 0));
        // Two colons means the time is sent as hours, minutes and seconds.
        assertEquals(2, finish.getStringExtra("time").split(":").length - 1);
        assertTrue(runner.isFinishing());
        List<DayItem> days = new DataManager(context).getDaysByLevel(14);
        // Index 1 is day 2, now at 100; day 3 is left at 0.
        assertEquals(100, days.get(1).progress);
        assertEquals(0, days.get(2).progress);
    }

    private static Intent finishIntent() {
        // A calory value of 62.8 is shown as 62 and recorded as -62.8 in the diary.
        return new Intent(RuntimeEnvironment.getApplication(), Page6_FinishExercise.class).putExtra("time", "12 : 30 : 00")
                .putExtra("calory", 62.8f).putExtra("lastId", 202).putExtra("maxSize", 3);
    }

    private Page6_FinishExercise finishPage() {
        return start(Page6_FinishExercise.class, finishIntent());
    }

    @Test
    public void finishRecordsTheWorkoutForTheCurrentUserAndGoesHome() {
        addCurrentUser();
        Page6_FinishExercise page6 = finishPage();
        assertEquals("12 : 30 : 00", text(page6, R.id.txt_page6_time));
        assertEquals("62", text(page6, R.id.txt_page6_calori));

        // Share opens a chooser that wraps a send intent carrying the workout time. The
        // notification settings text opens NotificationSettings.
        Intent share = opened(page6, page6.shareLayout);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("12 : 30 : 00"));
        assertEquals(NotificationSettings.class.getName(), opened(page6, page6.notifSettingsText).getComponent().getClassName());

        // Finishing returns to MainActivity and writes one diary entry for today and userId,
        // holding the burned calories as a negative number.
        Intent home = opened(page6, page6.finishButton);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        List<DiaryItem> diary = new AdManager(context).getEntries(new DateConverter().currentDate(), userId);
        assertEquals(1, diary.size());
        assertEquals(-62.8f, diary.get(0).calories, 0.01f);
        // an activity only: nothing in the fields the main screen reads as protein and fat eaten
        assertEquals(0, diary.get(0).caloriesBurned + diary.get(0).activeTime, 0);
    }

    @Test
    public void aCheerThatHasFinishedIsReleasedWhenThePageCloses() {
        addCurrentUser();
        org.robolectric.android.controller.ActivityController<Page6_FinishExercise> page =
                Robolectric.buildActivity(Page6_FinishExercise.class, finishIntent()).setup();
        android.media.MediaPlayer cheer = page.get().cheerPlayer;
        // The media info provider gives the cheer 300 ms, so one second of idling lets it finish.
        // Destroying the page must then leave the player in END.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        page.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(cheer).getState());
    }

    @Test
    public void reminderSheetShowsOnceAndSavesTheChosenTime() {
        addCurrentUser();
        Page6_FinishExercise page6 = finishPage();
        // The reminder sheet shows on the first finish page. Saving closes it, stores a time and
        // sets WorkoutNotifFirstTry.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.txt_bottom_sheet_workout_notif_save));
        assertFalse(sheet.isShowing());
        assertFalse(context.getSharedPreferences("notification", Context.MODE_PRIVATE).getString("timeOfWorkoutNotif", "").isEmpty());
        assertTrue(context.getSharedPreferences("notification", Context.MODE_PRIVATE).getBoolean("WorkoutNotifFirstTry", false));
        // A second finish page must add no dialog, because the first-try flag is now set.
        int shown = ShadowDialog.getShownDialogs().size();
        finishPage();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withNoUserFinishRefusesToRecord() {
        // With no current user, the page toasts when it opens. The finish button then records
        // nothing under user 0.
        Page6_FinishExercise page6 = finishPage();
        assertEquals("هیچ کاربری انتخاب نشده",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_customToastDeny)).getText().toString());
        click(page6.finishButton);
        assertEquals(0, new AdManager(context).getEntries(new DateConverter().currentDate(), 0).size());
    }
}
