/*
 * Drives the main screen's click handlers under Robolectric, using a real local database that
 * holds one current user, with the device forced offline. Each test builds MainActivity through
 * start(), which also throws away the intents the activity launched by itself, so opened() sees
 * only the screen started by the click under test. The water tests read the stored rows back
 * through CacheHelper and compare them with the wave view. The goal tests insert an already
 * expired goal before start(), so the dialog appears during startup. The user must exist before
 * any activity is built, and the main looper is idled after every click so that posted work has
 * run before anything is asserted.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.Buy.BuyKotlin;
import com.example.jazireh.Chat_with_user.Show_chat;
import com.example.jazireh.Food.Food;
import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.Madaran.Bardari_SafeAsli;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Poshtibani.Poshtibani;
import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;
import com.example.jazireh.Reports.Reports;
import com.example.jazireh.WorkOut.Workout;
import com.example.jazireh.challenges.Challenge;
import com.example.jazireh.cooking.Cook1;
import com.example.jazireh.login.Learning;
import com.example.jazireh.login.NotificationSettings;
import com.example.jazireh.login.Profile;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.database.CacheHelper;
import app.database.DatabaseHelper;
import app.database.GoalDao;
import app.model.ListItem;
import app.models.Goal;

/** The main screen's listeners, driven through MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainListenersTest {

    /**
     * Application context shared by setup, the helpers and the activity, so all of them see the
     * same database.
     */
    private Context context;
    /**
     * Row id of the inserted user, used to filter the cached water rows and the goals in the
     * queries below.
     */
    private int userId;
    /**
     * Kept so that a test can pause and resume the same activity instance instead of building a
     * new one.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void addCurrentUser() {
        context = RuntimeEnvironment.getApplication();
        // offline: no update check or data download during these tests
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The user is marked current with isCurrent = 1 before start() builds MainActivity, and
        // every test then expects the screen to show this user's data.
        ListItem user = new ListItem();
        user.name = "سارا";
        user.gender = 1;
        user.age = 30;
        user.height = 165;
        user.weight = 60;
        user.activityLevel = 2;
        user.isCurrent = 1;
        // insertUser returns a long row id, which is narrowed to int here because the CacheHelper
        // and GoalDao lookups in this class take an int.
        userId = (int) new DatabaseHelper(context).insertUser(user);
    }

    private void start() {
        // setup() runs the activity through create, start and resume, and the idle that follows
        // flushes whatever those callbacks posted to the main thread.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each call pops one recorded intent, so the empty body is enough to drain the queue until
        // it returns null.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what onCreate/onResume started
        }
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and returns the class name of the screen it started (null if none). */
    private String opened(View view) {
        click(view);
        // Only the first intent started after the click is taken, and it is consumed, so the next
        // call sees the one after it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Implicit intents, such as the home intent, have no component and are reported as null
        // instead of throwing.
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /**
     * Sums the calories field of every cached row for that date and user, and the tests treat the
     * total as water units. Each unit is half a glass, so two clicks on btn add 2 units.
     */
    private int waterOf(String date) {
        int units = 0;
        for (app.fitness.core.models.Food row : new CacheHelper(context).getFoods(date, userId)) {
            units += row.calories;
        }
        return units;
    }

    @Test
    public void waterPlusAndMinusChangeTheShownDayByHalfAGlass() {
        start();
        // The static sharedText holds the date being shown, so it is read again after each date
        // change.
        String today = MainActivity.sharedText;
        click(activity.btn);
        click(activity.btn);
        click(activity.btn2);
        assertEquals(1, waterOf(today));
        assertEquals("نصف لیوان", activity.waveLoadingView2.getCenterTitle());
        assertEquals(6, activity.waveLoadingView2.getProgressValue());

        click(activity.previousDateImage);
        String yesterday = MainActivity.sharedText;
        assertFalse(today.equals(yesterday));
        click(activity.btn);
        click(activity.btn);
        assertEquals(2, waterOf(yesterday));
        assertEquals(1, waterOf(today));
        assertEquals("1 لیوان", activity.waveLoadingView2.getCenterTitle());
    }

    @Test
    public void waterStaysBetweenNoneAndSixteenGlasses() {
        start();
        click(activity.btn2);
        assertEquals(0, activity.waterUnits);
        assertEquals(0, waterOf(MainActivity.sharedText));
        for (int i = 0; i < 34; i++) {
            click(activity.btn);
        }
        assertEquals(32, activity.waterUnits);
        assertEquals("16 لیوان", activity.waveLoadingView2.getCenterTitle());
    }

    @Test
    public void exerciseCardsSwitchTheListsAndTheChoiceIsKept() {
        start();
        click(activity.manCard);
        assertEquals(View.VISIBLE, activity.exercisesManList.getVisibility());
        assertEquals(View.GONE, activity.exercisesWomanList.getVisibility());
        assertEquals(View.GONE, activity.exercisesChildrenList.getVisibility());
        click(activity.childrenCard);
        assertEquals(View.VISIBLE, activity.exercisesChildrenList.getVisibility());
        assertEquals(View.GONE, activity.exercisesManList.getVisibility());
        click(activity.womanCard);
        assertEquals(View.VISIBLE, activity.exercisesWomanList.getVisibility());
        click(activity.manCard);

        // This second instance is not built through start(), which is harmless because only list
        // visibilities are read from it.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.exercisesManList.getVisibility());
        assertEquals(View.GONE, again.exercisesWomanList.getVisibility());
        assertEquals(View.GONE, again.exercisesChildrenList.getVisibility());
    }

    @Test
    public void quickAccessPanelOpensClosesAndEachItemOpensItsScreen() {
        start();
        assertEquals(View.GONE, activity.breakfastLayout.getVisibility());
        click(activity.fab1);
        assertEquals(View.VISIBLE, activity.breakfastLayout.getVisibility());
        click(activity.fab1);
        assertEquals(View.GONE, activity.breakfastLayout.getVisibility());

        // The items and screens arrays are parallel: index i pairs a panel row with the class that
        // row must start.
        View[] items = {activity.dinnerLayout, activity.quickAccessActivityLayout, activity.quickAccessRegimeLayout,
                activity.quickAccessHadafLayout, activity.fourthTabLayout, activity.actionLayout, activity.detailLayout};
        Class<?>[] screens = {Food.class, Workout.class, Regime_getdata.class, Type_Hadaf.class, Cook1.class,
                Bardari_SafeAsli.class, Reports.class};
        for (int i = 0; i < items.length; i++) {
            // The panel is reopened on every pass because clicking an item closes it, as the
            // assertion below checks.
            click(activity.fab1);
            assertEquals(screens[i].getName(), opened(items[i]));
            assertEquals(View.GONE, activity.breakfastLayout.getVisibility());
        }

        click(activity.fab1);
        // The first tab opens a weight dialog instead of a screen, so it is recognised by its
        // weight edit field and the panel must still close.
        click(activity.firstTabLayout);
        Dialog weight = ShadowDialog.getLatestDialog();
        assertTrue(weight.isShowing());
        assertNotNull(weight.findViewById(R.id.edt_dialog_main_change_weight));
        assertEquals(View.GONE, activity.breakfastLayout.getVisibility());
    }

    @Test
    public void dashboardCardsOpenWhatTheyName() {
        start();
        // Parallel to screens below. Both hadafLayout and emptyGoalText lead to Type_Hadaf.
        View[] views = {activity.sportLayout, activity.foodLayout, activity.reportLayout, activity.hadafLayout,
                activity.emptyGoalText, activity.dietLayout, activity.challengeImage};
        Class<?>[] screens = {Workout.class, Food.class, Reports.class, Type_Hadaf.class, Type_Hadaf.class,
                Regime_getdata.class, Challenge.class};
        for (int i = 0; i < views.length; i++) {
            assertEquals(screens[i].getName(), opened(views[i]));
        }
        // The three profile views start Profile for a result, which is recorded separately, so
        // they are read through getNextStartedActivityForResult instead of opened().
        for (View profile : new View[]{activity.fourthCard, activity.profileNameText, activity.headerPictureImage}) {
            click(profile);
            Intent forResult = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Profile.class.getName(), forResult.getComponent().getClassName());
        }
    }

    @Test
    public void teachBannerOpensLearningAndIsHiddenAfterwards() {
        start();
        assertEquals(View.VISIBLE, activity.bannerLayout.getVisibility());
        assertEquals(Learning.class.getName(), opened(activity.bannerLayout));
        // The click only records an intent, so Learning is set up here for real. The test then
        // relies on pause and resume of the kept controller to make the main screen hide the
        // banner.
        Robolectric.buildActivity(Learning.class).setup();
        controller.pause().resume();
        assertEquals(View.GONE, activity.bannerLayout.getVisibility());
    }

    @Test
    public void updateCardAndSaleOfferOpenAndClose() {
        start();
        // The update card starts a view intent for the app's store details URI, aimed at the
        // store's package.
        click(activity.updateGoCard);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("bazaar://details?id=com.example.jazireh", store.getDataString());
        assertEquals("com.farsitel.bazaar", store.getPackage());

        // The panel is forced visible by hand, since offline tests never show it.
        activity.updatePanelLayout.setVisibility(View.VISIBLE);
        click(activity.cardWorkout);
        assertEquals(View.GONE, activity.updatePanelLayout.getVisibility());
        // Closing the panel must store a rememberTime later than now, which pushes the next prompt
        // into the future.
        long rememberTime = activity.getSharedPreferences("update", Context.MODE_PRIVATE).getLong("rememberTime", 0);
        assertTrue(rememberTime > System.currentTimeMillis());

        // Without isBaleMode, the sale image opens nothing and the frame stays. With it, the image
        // opens BuyKotlin and hides the frame, and the close frame also hides it.
        activity.saleFrame.setVisibility(View.VISIBLE);
        assertNull(opened(activity.saleImage));
        assertEquals(View.VISIBLE, activity.saleFrame.getVisibility());
        activity.isBaleMode = true;
        assertEquals(BuyKotlin.class.getName(), opened(activity.saleImage));
        assertEquals(View.GONE, activity.saleFrame.getVisibility());
        activity.saleFrame.setVisibility(View.VISIBLE);
        click(activity.saleOfferCloseFrame);
        assertEquals(View.GONE, activity.saleFrame.getVisibility());
    }

    /** Robolectric draws nothing, so the drawer's slide is stepped here as a frame would. */
    private void settleDrawer() {
        // Moves the clock one second forward so the timed slide runs to its end, lets
        // computeScroll apply the final position, then idles so the close callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerOpensClosesAndItsItemsOpenTheirScreens() {
        start();
        // With animate set to false the drawer opens at once, but closing it through back or a
        // menu item animates, which is why settleDrawer follows.
        activity.drawerLayout.openDrawer(Gravity.RIGHT, false);
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        // Back while the drawer is open closes the drawer only: afterwards either no dialog exists
        // or the latest one is not showing.
        activity.onBackPressed();
        settleDrawer();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit == null || !exit.isShowing());

        // Parallel arrays of menu ids and the screens they must start. Each item must also close
        // the drawer.
        int[] items = {R.id.nav_shoe_chat, R.id.nav_callUs, R.id.nav_cook, R.id.nav_notification, R.id.nav_backup};
        Class<?>[] screens = {Show_chat.class, Poshtibani.class, Cook1.class, NotificationSettings.class, BackupActivity.class};
        for (int i = 0; i < items.length; i++) {
            activity.drawerLayout.openDrawer(Gravity.RIGHT, false);
            // performIdentifierAction returns true only when the menu handled the id.
            assertTrue(activity.navigationView.getMenu().performIdentifierAction(items[i], 0));
            settleDrawer();
            assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.RIGHT));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The update item is checked only by the pageName it sets, not by any intent.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_update, 0);
        assertEquals("nav", activity.pageName);
    }

    /**
     * Inserts an active weight goal whose start and target are both 60, the user's weight, and
     * whose planned end is one second in the past, then starts the screen. Startup must show the
     * dialog with its tabrik layout visible and set the goal to inactive (active 0).
     */
    private Dialog reachedGoalDialog() {
        Goal goal = new Goal();
        goal.userId = userId;
        goal.type = "وزن";
        goal.active = 1;
        goal.calorieDelta = 0;
        goal.targetWeight = 60;
        goal.startWeight = 60;
        goal.plannedEndAt = System.currentTimeMillis() - 1000;
        new GoalDao(context).insertGoal(goal);
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_dialog_tabrik).getVisibility());
        assertEquals(0, new GoalDao(context).getGoalsByUser(userId).get(0).active);
        return dialog;
    }

    @Test
    public void reachedGoalYesClosesTheDialogWithoutGoal() {
        Dialog dialog = reachedGoalDialog();
        click(dialog.findViewById(R.id.txt_dialog_hadaf_yes));
        assertFalse(dialog.isShowing());
        assertEquals("بدون هدف", ((TextView) activity.findViewById(R.id.txt_main_hadaf)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void reachedGoalNoOpensTheGoalChooser() {
        Dialog dialog = reachedGoalDialog();
        assertEquals(Type_Hadaf.class.getName(), opened(dialog.findViewById(R.id.txt_dialog_hadaf_no)));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAsksBeforeLeavingAndYesGoesHome() {
        start();
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("خیر", ((TextView) exit.findViewById(R.id.btn_dialogexitMain_profileno)).getText().toString());
        assertNull(opened(exit.findViewById(R.id.btn_dialogexitMain_profileno)));
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        click(exit.findViewById(R.id.btn_dialogexitMain_profileyes));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(exit.isShowing());
    }
}
