/*
 * Runs the app's main dashboard: one activity that binds the home, exercise and drawer views,
 * hands itself to dozens of listener classes, and keeps the screen's state in public and static
 * fields that those listeners can reach. onCreate opens the database helpers, binds and wires the
 * views, loads the current user, calls setupViews, schedules reminder notifications and builds the
 * slider. onResume then reloads the user, goals and subscription flag and runs sumWaterUnits,
 * applyDailyGoal, updateMetrics and refreshStatistics in that order. The static sharedText names
 * the day on show, and the loaders read their date from it, so it must change before they are
 * called. Server calls go through Volley to addresses passed through decryptToken, which needs an
 * RSA key stored in the "token" preferences, and onResume calls reloadData when today's local
 * exercise tables hold too few rows.
 */
package com.example.jazireh.Main;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DataSetObservable;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.calendar.CalorieCalculator;
import app.calendar.DateConverter;
import app.calendar.LocalStore;
import app.calendar.NotificationHelper;
import app.calendar.PersianCalendar;
import app.calendar.ClockFormatter;
import app.common.core.listener.UpToDateCloseClickListener;
import app.common.core.listener.UpToDateOkClickListener;
import app.common.core.listener.UpdateDownloadClickListener;
import app.common.core.listener.UpdateLaterClickListener;
import app.common.core.model.UserTracker;
import app.data.DataProvider;
import app.database.AdManager;
import app.database.CacheHelper;
import app.database.DataStore;
import app.database.DatabaseHelper;
import app.database.GoalDao;
import app.database.RecordStore;
import app.fitness.core.click.ArmClickListener;
import app.fitness.core.click.BabyAnimalClickListener;
import app.fitness.core.click.BabyEasyClickListener;
import app.fitness.core.click.BabyHardClickListener;
import app.fitness.core.click.BabyMotavasetClickListener;
import app.fitness.core.click.Bazo2ClickListener;
import app.fitness.core.click.BodyPartsClickListener;
import app.fitness.core.click.ButtLiftClickListener;
import app.fitness.core.click.ButtLiftRowClickListener;
import app.fitness.core.click.ChestClickListener;
import app.fitness.core.click.FullBodyClickListener;
import app.fitness.core.click.KeepFitClickListener;
import app.fitness.core.click.KidFitness1ClickListener;
import app.fitness.core.click.KidFitness2ClickListener;
import app.fitness.core.click.KidFitness3ClickListener;
import app.fitness.core.click.KidFitness4ClickListener;
import app.fitness.core.click.KidsClickListener;
import app.fitness.core.click.KidsFitnessClickListener;
import app.fitness.core.click.LegClickListener;
import app.fitness.core.click.MenArmsClickListener;
import app.fitness.core.click.MenChestClickListener;
import app.fitness.core.click.MenLegsClickListener;
import app.fitness.core.click.MenShouldersClickListener;
import app.fitness.core.click.MenStomachClickListener;
import app.fitness.core.click.MuscleClickListener;
import app.fitness.core.click.Pa2ClickListener;
import app.fitness.core.click.PuzzleClickListener;
import app.fitness.core.click.ReliefClickListener;
import app.fitness.core.click.SettingsClickListener;
import app.fitness.core.click.Shaneh2ClickListener;
import app.fitness.core.click.Shekam2ClickListener;
import app.fitness.core.click.Shekam3ClickListener;
import app.fitness.core.click.ShoulderClickListener;
import app.fitness.core.click.Sineh2ClickListener;
import app.fitness.core.click.StomachClickListener;
import app.fitness.core.click.StretchClickListener;
import app.fitness.core.click.WomanClickListener;
import app.fitness.core.data.StatsStore;
import app.fitness.core.database.ExerciseLookup;
import app.fitness.core.database.ExerciseRepository;
import app.fitness.core.database.FitnessDbHelper;
import app.fitness.core.listeners.CancelShakheshListener;
import app.fitness.core.listeners.DorhaReportListener;
import app.fitness.core.listeners.OpenBfpListener;
import app.fitness.core.listeners.OpenBmiListener;
import app.fitness.core.listeners.OpenBmrListener;
import app.fitness.core.listeners.OpenEerListener;
import app.fitness.core.listeners.OpenTdeeListener;
import app.fitness.core.listeners.OpenWhrListener;
import app.fitness.core.listeners.ReportWeightListener;
import app.fitness.core.listeners.SaveDorhaListener;
import app.fitness.core.listeners.SaveShakheshListener;
import app.fitness.core.listeners.SaveWeightListener;
import app.fitness.core.listeners.SelectBasanListener;
import app.fitness.core.listeners.SelectBazoListener;
import app.fitness.core.listeners.SelectRanListener;
import app.fitness.core.listeners.SelectShekamListener;
import app.fitness.core.listeners.SelectSinehListener;
import app.fitness.core.listeners.ShowBfpMoreListener;
import app.fitness.core.listeners.ShowBmiMoreListener;
import app.fitness.core.listeners.ShowBmrMoreListener;
import app.fitness.core.listeners.ShowEerMoreListener;
import app.fitness.core.listeners.ShowTdeeMoreListener;
import app.fitness.core.listeners.ShowWhrMoreListener;
import app.fitness.core.model.ExerciseInfo;
import app.fitness.core.model.FitnessPlan;
import app.fitness.core.model.ManExercise;
import app.fitness.core.models.Food;
import app.fitness.core.ui.HadafNoListener;
import app.fitness.core.ui.HadafYesListener;
import app.health.core.ui.SliderPagerAdapter;
import app.jazireh.core.adapter.DialogClickListener;
import app.jazireh.core.adapter.DiaryAdapter;
import app.jazireh.core.adapter.NutrientAdapter;
import app.jazireh.core.database.FoodDatabase;
import app.jazireh.core.model.DiaryItem;
import app.jazireh.core.model.NutrientItem;
import app.main.BackToTodayClickListener;
import app.main.BottomNavigationListener;
import app.main.CalorieWaveClickListener;
import app.main.CalorieWaveLongClickListener;
import app.main.CarbonDialogClickListener;
import app.main.ChallengeClickListener;
import app.main.ChiKhordehClickListener;
import app.main.ChildrenExercisesClickListener;
import app.main.DiabetesClickListener;
import app.main.DietClickListener;
import app.main.DorhaClickListener;
import app.main.DrawerItemSelectedListener;
import app.main.EmptyHadafClickListener;
import app.main.FatDialogClickListener;
import app.main.FoodClickListener;
import app.main.HadafClickListener;
import app.main.HeaderPictureClickListener;
import app.main.LibraryClickListener;
import app.main.MacroClickListener;
import app.main.MainScrollListener;
import app.main.ManExercisesClickListener;
import app.main.MoreStepCounterClickListener;
import app.main.NextDateClickListener;
import app.main.PageTwoClickListener;
import app.main.PreviousDateClickListener;
import app.main.ProfileCardClickListener;
import app.main.ProfileNameClickListener;
import app.main.ProteinDialogClickListener;
import app.main.QuickAccessActivityClickListener;
import app.main.QuickAccessBardariClickListener;
import app.main.QuickAccessFabClickListener;
import app.main.QuickAccessFoodClickListener;
import app.main.QuickAccessHadafClickListener;
import app.main.QuickAccessLibraryClickListener;
import app.main.QuickAccessPanelClickListener;
import app.main.QuickAccessRegimeClickListener;
import app.main.QuickAccessReportClickListener;
import app.main.QuickAccessWeightClickListener;
import app.main.ReportClickListener;
import app.main.RetryExercisesClickListener;
import app.main.SaleOfferClickListener;
import app.main.SaleOfferCloseClickListener;
import app.main.SportClickListener;
import app.main.StandardsClickListener;
import app.main.StepAnimationRunnable;
import app.main.StepClickListener;
import app.main.StepCounterExercisesClickListener;
import app.main.StepDialogButtonListener;
import app.main.StepDialogCancelListener;
import app.main.TeachClickListener;
import app.main.UpdateCardClickListener;
import app.main.UpdateCloseClickListener;
import app.main.UpdateGoClickListener;
import app.main.WaterMinusClickListener;
import app.main.WaterPlusClickListener;
import app.main.WeightClickListener;
import app.main.WomanExercisesClickListener;
import app.model.BodyMeasurement;
import app.model.ListItem;
import app.models.Goal;
import app.steps.listeners.StepListener;
import app.util.helpers.AppUtils;
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.core.app.NotificationManagerCompat;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.jazireh.GhamShomar.GhamshomarService;
import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;
import com.example.jazireh.data.ProgramDao;
import com.example.jazireh.data.ReportDao;
import com.example.jazireh.database.KidsDbHelper;
import com.example.jazireh.database.WomenCaloryDbHelper;
import com.example.jazireh.login.Sabtenammm;
import com.example.jazireh.model.DailyReport;
import com.example.jazireh.model.Kid;
import com.example.jazireh.model.Program;
import com.example.jazireh.model.WomenCalory;
import com.example.jazireh.view.LoadingDialog;
import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import me.itangqi.waveloadingview.WaveLoadingView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every listener wired in this class is built with this activity, and most screen state lives in
 * public fields so those objects can read and change it. onCreate also stores this instance in the
 * static listener field as the StepListener.
 */
public class MainActivity extends AppCompatActivity implements StepListener {


    public static boolean isRunning;
    /**
     * Assigned this activity in onCreate; it stays null until the first onCreate has run.
     */
    public static StepListener listener;
    public static float calorieScale;
    public static float currentGoal;
    /**
     * Chooses the path in startStepCounter: true shows the auto-setup dialog with its animation,
     * false switches the step toggle on at once and shows a toast. enableStepDetector sets it back
     * to true.
     */
    public static boolean enabled = true;
    /**
     * Set to "stepcount" by startStepCounter and to "stepDetector" by enableStepDetector.
     * onRequestPermissionsResult reads the separate static stepCount instead, which onResume loads
     * from the "ghamshomar" preferences.
     */
    public static String stepCountKey = "stepcount";
    /**
     * Date of the day on show, in the form getTodayDate returns. onCreate and showToday set it to
     * today; sumWaterUnits, getCurrentWeight, updateMetrics, showEditDialog and the goal code read
     * it, so it must be updated before any of them is called for a new day.
     */
    public static String sharedText = "";
    /**
     * This and foodRegimeSize are parsed with Integer.parseInt from the newFoodsSize and
     * FoodRegimeSize fields of a successful fetchUpdateInfo response; until then both are 0.
     */
    public static int newFoodsSize;
    public static int foodRegimeSize;
    /**
     * Shows the day label. onCreate and showToday set it to a fixed today text, and
     * refreshStatistics compares its text with that same literal to pick between the today and
     * past-day wave captions, so changing one string means changing the other.
     */
    public TextView dateText;
    public LinearLayout goalLayout;
    public RelativeLayout kidsButton;
    public LinearLayout detailLayout;
    public LinearLayout foodLayout;
    /**
     * onCreate checks it when the step service is found running and clears it otherwise; the
     * direct path of startStepCounter and enableStepDetector check it again.
     */
    public SwitchCompat stepSwitch;
    public TextView womanTabText;
    public LinearLayout macroLayout;
    public RelativeLayout menLegsButton;
    public LinearLayout actionLayout;
    public LinearLayout carbonDialogLayout;
    public NavigationView navigationView;
    public TextView dataMessageText;
    public RelativeLayout menChestButton;
    public ProgressBar dataProgressBar;
    public LinearLayout carbLayout;
    public DrawerLayout drawerLayout;
    public TextView metricValue;
    public RelativeLayout menStomachButton;
    public TextView statusText;
    public LinearLayout fatLayout;
    public SliderPagerAdapter pagerAdapter;
    public TextView headerText;
    public LinearLayout fatDialogLayout;
    public RelativeLayout menShouldersButton;
    public LinearLayout dorhaLayout;
    public TextView goalText;
    /**
     * List that showFilteredItems fills with a new DiaryAdapter over filteredItems on each call.
     */
    public RecyclerView chiKhordehRecycler;
    public ImageView reliefKneeImage;
    public LinearLayout chiKhordehList;
    public ViewPager viewPager;
    public TextRoundCornerProgressBar carbonProgress;
    public TextView carbonText;
    public ImageView bellyButton;
    public LinearLayout breakfastLayout;
    public TabLayout tabLayout;
    public TextRoundCornerProgressBar caloriesProgressBar;
    /**
     * Raw value computed by updateMetrics, like bmrValue, eerValue and bmiValue below.
     * showEditDialog and updateMetrics display only rounded copies, so these keep full precision
     * between calls.
     */
    public double tdeeValue;
    public TextView carbText;
    public ImageView reliefBackImage;
    public RelativeLayout updatePanelLayout;
    public BubbleNavigationLinearView bottomNavigation;
    public TextRoundCornerProgressBar activeProgressBar;
    public double bmrValue;
    public ImageView stretchNeckImage;
    public LinearLayout dinnerLayout;
    public LinearLayout snackLayout;
    /**
     * Shared handle that many methods reassign to whichever preference file they need (update,
     * add, token, pic, ghamshomar and others). Do not rely on the file it pointed to before;
     * onCreate's forceStop read near its end depends on it still pointing at "update" from earlier
     * in that method.
     */
    public SharedPreferences prefs;
    public double eerValue;
    public ImageView sleepyStretchImage;
    public LinearLayout exercisesManList;
    public ArcProgress arcProgress;
    public float bmiValue;
    public ImageView reliefNeckImage;
    public LinearLayout exercisesWomanList;
    public FloatingActionButton addFab;
    public double whrValue;
    public BodyMeasurement selectedMeasurement;
    public ImageView woman14DaysImage;
    public LinearLayout exercisesChildrenList;
    /**
     * Waist divided by hip, set by updateMetrics; exactly 0 when either measure is 0, which
     * showEditDialog and updateMetrics both treat as no measurement.
     */
    public float waistHipRatio;
    public ImageView knockLegsImage;
    public LinearLayout exercisesKodak;
    public LinearLayout exercisesZanMeli;
    public ImageView buildMuscleImage;
    public LinearLayout exercisesMardZan;
    public LinearLayout exercisesNojavan;
    public LinearLayout bmrLayout;
    public ImageView stretchBack12Image;
    public ImageView manLeg1Image;
    public LinearLayout eerLayout;
    public LinearLayout bmiLayout;
    public TextView fatText;
    public ImageView manLeg2Image;
    public ImageView manLeg3Image;
    public LinearLayout layoutStats;
    /**
     * The "lvl" preference file; setupViews reads currentLevel from it with 0 as the default.
     */
    public SharedPreferences levelPrefs;
    public LinearLayout chartLayout;
    public TextView calorieRemainingText;
    public ImageView manShoulder1Image;
    public ImageView manShoulder2Image;
    public LinearLayout menuRowThree;
    public LinearLayout lunchLayout;
    public TextView calorieTotalText;
    public ImageView manShoulder3Image;
    public ImageView manChest1Image;
    public LinearLayout waterLayout;
    /**
     * The refresh that refreshStatistics last posted to handler2. A new call and onStop remove it
     * first, so a queued refresh for an old date does not run after the day changes.
     */
    public Runnable pendingRunnable;
    public LinearLayout stepsLayout;
    public TextView calorieSpentText;
    public ImageView manChest2Image;
    public RelativeLayout menArmsButton;
    public LinearLayout sleepLayout;
    public LinearLayout weightLayout;
    public CalorieCalculator calorieCalculator;
    public ImageView manChest3Image;
    public RelativeLayout typeExercisesFullBodyRow;
    public LinearLayout waistLayout;
    public LinearLayout hipLayout;
    public ImageView manStomach1Image;
    public RelativeLayout typeExercisesPa2Row;
    public LinearLayout proteinLayout;
    public TextView chiKhordehDateText;
    /**
     * Id of the user whose data is shown. onCreate takes it from dataC.getCurrentUser and onResume
     * replaces it with the id of the first user flagged isCurrent, before the loaders read it.
     */
    public int currentUserId;
    public RelativeLayout typeExercisesShaneh2Row;
    public CardView cardWorkout;
    public RelativeLayout typeExercisesBazo2Row;
    public Program currentProgram;
    public SharedPreferences settingsPrefs;
    public ImageView manStomach2Image;
    public CardView childrenCard;
    public DatabaseHelper dbHelper;
    public RelativeLayout typeExercisesShekam3Row;
    public LinearLayout caloriesLayout;
    public ImageView manStomach3Image;
    public CardView womanCard;
    public LoadingDialog loadingDialog;
    public RelativeLayout typeExercisesSineh2Row;
    public LinearLayout distanceLayout;
    public ImageView manArm1Image;
    public CardView manCard;
    public FoodDatabase foodDao;
    public RelativeLayout typeExercisesShekam2Row;
    public LinearLayout durationLayout;
    public WaveLoadingView waterWaveView;
    public AdManager foodEntryDao;
    public RelativeLayout typeExercisesKodak2Row;
    public CardView goalCard;
    public LinearLayout historyLayout;
    public TextView exercisesManText;
    public WaveLoadingView sleepWaveView;
    /**
     * Created in setupViews; fillExerciseNames and the one-time name corrections write through it,
     * so they can only run after setupViews has built it.
     */
    public ExerciseRepository exerciseDao;
    public RelativeLayout typeExercisesMardZan2Row;
    public CardView updateGoCard;
    public LinearLayout settingsLayout;
    public TextView exercisesWomanText;
    public CardView profileCard;
    /**
     * Same object as goalRepository, set in onCreate. onResume reads goalList through this name
     * and the goal-closing code writes through goalRepository.
     */
    public GoalDao goalDao;
    public RelativeLayout typeExercisesZanMeli2Row;
    public TextView exercisesChildrenText;
    public LinearLayout profileLayout;
    public LinearLayout shareLayout;
    public LinearLayout aboutLayout;
    public ReportDao reportDao;
    public RelativeLayout keepFitButton;
    public RelativeLayout buttLiftButton;
    public LinearLayout supportLayout;
    public NestedScrollView scrollView;
    public LinearLayout rateLayout;
    public LocalStore localStore;
    public RelativeLayout reliefButton;
    public FrameLayout monteKhorde;
    public LinearLayout exitLayout;
    public RelativeLayout legButton;
    public LinearLayout languageLayout;
    public RelativeLayout shoulderButton;
    public FrameLayout fragmentContainer;
    public LinearLayout reminderLayout;
    public LinearLayout themeLayout;
    public RelativeLayout chestButton;
    public ImageView manArm2Image;
    public LinearLayout backupLayout;
    public LinearLayout premiumLayout;
    public RelativeLayout stomachButton;
    public ImageView manArm3Image;
    public LinearLayout homeLayout;
    public RelativeLayout armButton;
    public TextView puzzleText;
    public ImageView manFullImage;
    public RelativeLayout babyAnimalRow;
    public TextView dorhaText;
    public RelativeLayout womanButton;
    public ImageView stretchBack7Image;
    public Runnable stepRunnable;
    public RelativeLayout puzzleButton;
    public TextView sportBurnText;
    public ImageView woman180Image;
    public ImageView diabetesImage;
    public RelativeLayout babyEasyRow;
    public LinearLayout reportLayout;
    public ImageView bowLegsImage;
    public ImageView upperBodyImage;
    public RelativeLayout babyMotavasetRow;
    public LinearLayout dietLayout;
    public ImageView buttLiftImage;
    public ImageView womanMorningImage;
    public RelativeLayout buttLiftRow;
    public LinearLayout workoutLayout;
    public ImageView kidFitness1Image;
    public ImageView kidFitness2Image;
    public RelativeLayout babyHardRow;
    public ProgramDao programDao;
    public ImageView kidFitness3Image;
    public ImageView kidFitness4Image;
    public RelativeLayout diabetesButton;
    public FitnessDbHelper fitnessDao;
    public ImageView muscleImage;
    public TextView profileNameText;
    public RelativeLayout chiKhordehRow;
    public KidsDbHelper kidsExerciseDao;
    public ImageView loseBellyFatImage;
    public TextView placeholderText;
    public RelativeLayout bottomNavLayout;
    public ExerciseLookup exerciseImageDao;
    public ImageView iconBreakfast;
    public TextView metricLabel;
    public RelativeLayout womanLegsButton;
    public DataStore recordDao;
    public ImageView iconLunch;
    public TextView emptyText;
    public LinearLayout recipeLayout;
    public RelativeLayout womanArmsButton;
    public ImageView iconSnack;
    public TextView countView;
    public LinearLayout tipsLayout;
    public RelativeLayout womanBellyButton;
    public ImageView iconSteps;
    public TextView moreGamShomarText;
    public LinearLayout challengeLayout;
    public RelativeLayout womanFullBodyButton;
    public ImageView iconWeight;
    public TextView bmiText;
    public LinearLayout calendarLayout;
    public RelativeLayout toolbarLayout;
    public ImageView menuIcon;
    public TextView bmrText;
    public LinearLayout weekLayout;
    public RelativeLayout headerLayout;
    public ImageView shareIcon;
    public TextView eerText;
    public LinearLayout monthLayout;
    public RelativeLayout waterRow;
    public ImageView settingsIcon;
    public TextView whrText;
    public LinearLayout yearLayout;
    public RelativeLayout sleepRow;
    public LinearLayout exerciseTypeLayout;
    /**
     * Layouts for the two slider pages; setupSlider hands them to SliderPagerAdapter in this
     * order.
     */
    public int[] layoutIds = {com.example.jazireh.R.layout.fragment_slider1, com.example.jazireh.R.layout.fragment_slider2};
    public boolean isFirstRun;
    /**
     * Subscription flag, loaded in onResume from "lock" in the "buyInfo" preferences. It is set to
     * FALSE in the constructor and is unboxed in applyDailyGoal, onBackPressed and
     * refreshStatistics.
     */
    public Boolean isActive;
    public int currentCount;
    public int num;
    public int currentLevel;
    public int metricIndex;
    public boolean stepsPermissionGranted;
    public long doubleBackPressedTime;
    /**
     * Handler created with the activity; startStepCounter posts the setup dialog's animation
     * runnable to it.
     */
    public Handler handler;
    /**
     * Replaced, not refilled, by sumWaterUnits with the cached entries for sharedText and
     * currentUserId.
     */
    public List<Food> foodItems;
    public List<DiaryItem> foodLogItems;
    /**
     * Replaced in showEditDialog's second panel with the rows of dataC.getListItems.
     */
    public List<ListItem> reportItems;
    public DailyReport currentReport;
    /**
     * Also stored in gridHelper, which getTodayDate reads, so both names refer to one
     * DateConverter.
     */
    public DateConverter dateConverter;
    /**
     * Day strings for the food-list header. showFilteredItems replaces them with getRecentDates
     * when fewer than five are held, and indexes them with scrollOffset.
     */
    public List<String> dayLabels;
    public int selectedDay;
    public String selectedDate;
    /**
     * The same Handler as handler2, set in the constructor through one chained assignment.
     */
    public Handler updateHandler;
    /**
     * Sum of the positive calorie entries of the shown day, rebuilt from zero on each
     * refreshStatistics run; the negative entries go to negetiveSum.
     */
    public float positiveSum;
    public float negativeSum;
    public float caloriesBurned;
    public float stepsTaken;
    public float totalDuration;
    public float distanceTotal;
    public float swipeDeltaX;
    public float swipeDeltaY;
    public float swipeVelocity;
    public double totalCalories;
    public float dailyGoal;
    public double totalProtein;
    public double totalCarbs;
    /**
     * Target amount of the active goal of the type that refreshStatistics scans for, truncated to
     * int; 0 means no such goal. fetchUpdateInfo reports it only as "0" or "1".
     */
    public int hadafVarzeshi;
    /**
     * Subset of allItems that showFilteredItems selects by the sign of calories and hands to
     * DiaryAdapter.
     */
    public List<DiaryItem> filteredItems;
    public String currentPage;
    /**
     * Measurements of the current user on sharedText, reloaded each time showEditDialog opens.
     */
    public List<BodyMeasurement> weightHistory;
    /**
     * Key of the chosen circumference. showEditDialog's second panel sets it from the saved dorha
     * number, where 1 to 5 map to the five dore_ keys; it starts as "weight".
     */
    public String selectedDorha;
    /**
     * Goal code set by applyDailyGoal on today's main refresh ("KAHESH", "AFZAYESH", "SABET",
     * "BARDAR", "SHIRDE" or "null") and sent as hadafvazni in fetchUpdateInfo's weekly tracker
     * parameters.
     */
    public String goalStatus;
    public String startDate;
    /**
     * Goals of the current user, loaded in onResume. applyDailyGoal and refreshStatistics scan it,
     * and the goal-closing code changes its entries in place to match what it writes through
     * goalRepository.
     */
    public List<Goal> goalList;
    public List<Program> programList;
    public int loadImageOps;
    /**
     * Set true when fetchUpdateInfo receives imageClick "bale"; nothing in this class sets it back
     * to false.
     */
    public boolean isBaleMode;
    public String filterText;
    /**
     * Set by refreshStatistics when an active goal it scans has the fixed detail text. When true,
     * burned calories are not added back to the day's budget; fetchUpdateInfo sends it as "1" or
     * "0".
     */
    public boolean beKahesVaznKomakKonad;
    public List<ExerciseInfo> exerciseList;
    public boolean hasActiveGoal;
    public String lastDate;
    /**
     * fitnessList, kidsList, imageList and entries mirror four local tables. onResume loads them
     * for today, checks their sizes and calls reloadData when they look incomplete;
     * loadDataFromServer clears and refills each one together with its table.
     */
    public List<FitnessPlan> fitnessList;
    public List<Kid> kidsList;
    public List<ManExercise> imageList;
    public List<BodyMeasurement> records;
    public boolean isPaused;
    /**
     * Registered in the constructor; a result code of 10 from the launched screen reloads the
     * header picture.
     */
    public ActivityResultLauncher<Intent> intentLauncher;

    /**
     * Runs before onCreate, when no view or window exists yet, so it only seeds fields and
     * registers the activity-result callback.
     */
    public MainActivity() {
        new Handler();
        isFirstRun = false;
        isActive = Boolean.FALSE;
        currentCount = -20;
        num = 1;
        currentLevel = 1;
        metricIndex = 0;
        stepsPermissionGranted = false;
        doubleBackPressedTime = 0L;
        handler = new Handler();
        foodItems = new ArrayList<>();
        foodLogItems = new ArrayList<>();
        reportItems = new ArrayList<>();
        currentReport = new DailyReport();
        dateConverter = new DateConverter();
        // getTodayDate reads gridHelper, and onCreate calls it first thing, so the alias has to be
        // in place here.
        gridHelper = dateConverter;
        dayLabels = new ArrayList<>();
        selectedDay = 0;
        selectedDate = "";
        // Created on the thread that constructs the activity, so runnables that refreshStatistics
        // posts run on that thread too.
        handler2 = updateHandler = new Handler();
        positiveSum = 0.0F;
        negativeSum = 0.0F;
        caloriesBurned = 0.0F;
        stepsTaken = 0.0F;
        totalDuration = 0.0F;
        distanceTotal = 0.0F;
        swipeDeltaX = 0.0F;
        swipeDeltaY = 0.0F;
        swipeVelocity = 0.0F;
        totalCalories = 0.0;
        dailyGoal = 0.0F;
        totalProtein = 0.0;
        totalCarbs = 0.0;
        hadafVarzeshi = 0;
        filteredItems = new ArrayList<>();
        currentPage = "main";
        weightHistory = new ArrayList<>();
        selectedDorha = "weight";
        goalStatus = "";
        startDate = "";
        goalList = new ArrayList<>();
        programList = new ArrayList<>();
        loadImageOps = 0;
        isBaleMode = false;
        filterText = "";
        beKahesVaznKomakKonad = false;
        exerciseList = new ArrayList<>();
        hasActiveGoal = false;
        new Handler();
        lastDate = "";
        fitnessList = new ArrayList<>();
        kidsList = new ArrayList<>();
        imageList = new ArrayList<>();
        records = new ArrayList<>();
        isPaused = false;

        // Result code 10 is sent back by the screen started through this launcher
        intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == 10) {
                loadProfilePicture();
            }
        });
    }

    // Tells whether the device has the hardware sensor named by sensorType
    public static boolean isSensorAvailable(MainActivity mainActivity, String sensorType) {
        // Only the three keys checked below are known; any other sensorType returns false. A
        // sensor counts as present when getDefaultSensor returns non-null for its type.
        boolean result = false;

        if (sensorType.equals("stepCount")) {
            SensorManager sensorManager = (SensorManager) mainActivity.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor;
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            if (sensor != null) {
                result = true;
            }
        } else if (sensorType.equals("stepDetector")) {
            SensorManager sensorManager = (SensorManager) mainActivity.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor;
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            if (sensor != null) {
                // Only the step-detector branch logs its outcome.
                Log.i("sensor_check", "true ");
                result = true;

            } else {
                Log.i("sensor_check", "false ");
            }
        } else if (sensorType.equals("acc")) {
            SensorManager sensorManager = (SensorManager) mainActivity.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor;
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                result = true;
            }
        }
        return result;
    }

    public static String currentValue = "";

    public SliderPagerAdapter sliderAdapter;
    public RelativeLayout rootLayout;
    public WaveLoadingView waveLoadingView;
    public LinearLayout summaryLayout;
    public TextView sportBurn;
    public ImageView addGoalIcon;
    public TextView emptyGoalText;
    public ArcProgress progressArc;
    public ImageView stretchFullBodyImage;
    public ImageView secondIcon;

    // Data collections
    public List<WomenCalory> entries;

    public List<DiaryItem> allItems = new ArrayList<>();
    public int scrollOffset;

    /**
     * Shows a dialog comparing a day's allowance of one nutrient with what was consumed, both in
     * grams, and for some nutrient names lists sample foods from FoodDatabase with their amount of
     * that nutrient. foodName is shown as the title and chooses both the message and the list.
     */
    public static void showUsageDialog(MainActivity activity, float allowedAmount, float consumedAmount, String foodName) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_main_click_mavad);
        // Wrap-content size and a transparent window background let the dialog layout's own shape
        // show.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView titleText = (TextView) dialog.findViewById(R.id.txt_dialog_main_0);
        TextView mainMessage = (TextView) dialog.findViewById(R.id.txt_dialog_main_1);
        TextView subMessage = (TextView) dialog.findViewById(R.id.txt_dialog_main_2);
        RecyclerView itemsRecycler = (RecyclerView) dialog.findViewById(R.id.recyclerview_main);
        ImageView closeButton = (ImageView) dialog.findViewById(R.id.img_dialog_main);

        // Example: allowed 50 and consumed 20 give 30, shown through roundToOneDecimal as 30.0 in
        // the first branch.
        float remainingAmount = allowedAmount - consumedAmount;
        // Three cases: below the allowance the message includes the remaining amount; above it and
        // exactly on it both hide the second message and the food list, so only this first case
        // shows the list even though the code below still fills it.
        if (allowedAmount > consumedAmount) {
            mainMessage.setText(new StringBuilder()
                    .append("\u0645\u06cc\u0632\u0627\u0646 \u0645\u062c\u0627\u0632 \u0645\u0635\u0631\u0641 \u0631\u0648\u0632\u0627\u0646\u0647 ")
                    .append(foodName)
                    .append(" \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0645\u0642\u062f\u0627\u0631  ")
                    .append(activity.roundToOneDecimal(allowedAmount))
                    .append("  \u06af\u0631\u0645 \u0645\u06cc\u0628\u0627\u0634\u062f \u0648 \u0627\u0632 \u0627\u06cc\u0646 \u0645\u0642\u062f\u0627\u0631 \u062a\u0627 \u0627\u06a9\u0646\u0648\u0646 \u0645\u0642\u062f\u0627\u0631  ")
                    .append(activity.roundToOneDecimal(consumedAmount))
                    .append("  \u06af\u0631\u0645 \u0645\u0635\u0631\u0641 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u0648 \u0645\u0642\u062f\u0627\u0631  ")
                    .append(activity.roundToOneDecimal(remainingAmount))
                    .append("  \u06af\u0631\u0645 \u0645\u062c\u0627\u0632 \u0628\u0647 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0647\u0633\u062a\u06cc\u062f .")
                    .toString());
        } else if (consumedAmount > allowedAmount) {
            // Over the allowance: the message carries the two amounts and no remaining figure.
            mainMessage.setText(new StringBuilder()
                    .append("\u0645\u06cc\u0632\u0627\u0646 \u0645\u062c\u0627\u0632 \u0645\u0635\u0631\u0641 \u0631\u0648\u0632\u0627\u0646\u0647 ")
                    .append(foodName)
                    .append(" \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0645\u0642\u062f\u0627\u0631  ")
                    .append(activity.roundToOneDecimal(allowedAmount))
                    .append("  \u06af\u0631\u0645 \u0645\u06cc\u0628\u0627\u0634\u062f \u0648 \u0627\u0632 \u0627\u06cc\u0646 \u0645\u0642\u062f\u0627\u0631 \u062a\u0627 \u0627\u06a9\u0646\u0648\u0646 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0648 \u0645\u0642\u062f\u0627\u0631  ")
                    .append(activity.roundToOneDecimal(consumedAmount))
                    .append("  \u06af\u0631\u0645 \u0645\u0635\u0631\u0641 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u0644\u0637\u0641\u0627 \u0628\u0631\u0627\u06cc \u062d\u0641\u0638 \u0633\u0644\u0627\u0645\u062a\u06cc  \u0628\u06cc\u0634\u062a\u0631 \u0645\u0635\u0631\u0641 \u0646\u06a9\u0646\u06cc\u062f ")
                    .toString());
            subMessage.setVisibility(View.GONE);
            itemsRecycler.setVisibility(View.GONE);
        } else {
            // Reached only when the amounts are equal, since both strict comparisons failed.
            mainMessage.setText(new StringBuilder()
                    .append("\u0645\u06cc\u0632\u0627\u0646 \u0645\u062c\u0627\u0632 \u0645\u0635\u0631\u0641 \u0631\u0648\u0632\u0627\u0646\u0647 ")
                    .append(foodName)
                    .append(" \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0645\u0642\u062f\u0627\u0631  ")
                    .append(activity.roundToOneDecimal(allowedAmount))
                    .append("  \u06af\u0631\u0645 \u0645\u06cc\u0628\u0627\u0634\u062f \u0648 \u0634\u0645\u0627 \u0627\u0645\u0631\u0648\u0632 \u0627\u06cc\u0646 \u0645\u0642\u062f\u0627\u0631 \u0631\u0627 \u0645\u0635\u0631\u0641 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u0644\u0637\u0641\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f \u062a\u0639\u06cc\u06cc\u0646 \u0634\u062f\u0647 \u0645\u0635\u0631\u0641 \u0646\u06a9\u0646\u06cc\u062f")
                    .toString());
            subMessage.setVisibility(View.GONE);
            itemsRecycler.setVisibility(View.GONE);
        }

        titleText.setText(foodName);
        // DialogClickListener receives the dialog so the close icon can act on it.
        closeButton.setOnClickListener(new DialogClickListener(activity, dialog));

        ArrayList<NutrientItem> items = new ArrayList<>();
        ArrayList<app.jazireh.core.model.Food> nutrients = new ArrayList();
        // A new database helper is opened on every call; getAllFoods returns every food, and the
        // loops below search that full list by id.
        FoodDatabase dbHelper = new FoodDatabase(activity);
        nutrients.clear();
        // The clear() above acts on the fresh empty list; this assignment replaces it with the
        // returned list, which the cast requires to be an ArrayList.
        nutrients = (ArrayList<app.jazireh.core.model.Food>) dbHelper.getAllFoods();
        RecyclerView.Adapter adapter;

        // Each named nutrient has its own fixed list of food ids; its loop looks every id up in
        // the full list and reads that nutrient's column from the match.
        if (foodName.equals("\u067e\u0631\u0648\u062a\u0626\u06cc\u0646")) {
            ArrayList<Integer> targetIds = new ArrayList<>();
            targetIds.add(494);
            targetIds.add(493);
            targetIds.add(1785);
            targetIds.add(396);
            targetIds.add(450);
            targetIds.add(1362);
            targetIds.add(1190);
            targetIds.add(1801);

            for (int i = 0; i < targetIds.size(); i++) {
                NutrientItem item = new NutrientItem();
                // Stays 0 when no food has the id, so the first food in the list is shown for it;
                // if several foods share an id, the last one found wins.
                int matchIndex = 0;
                for (int j = 0; j < nutrients.size(); j++) {
                    if (nutrients.get(j).id == targetIds.get(i)) {
                        matchIndex = j;
                    }
                }
                item.name = nutrients.get(matchIndex).name;
                // The stored amount is text, so it is trimmed and parsed; non-numeric text makes
                // parseFloat throw NumberFormatException.
                item.value = Float.parseFloat(nutrients.get(matchIndex).protein.trim());
                items.add(item);
            }

            itemsRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            adapter = new NutrientAdapter(activity, items);
            itemsRecycler.setAdapter(adapter);
        } else if (foodName.equals("\u06a9\u0631\u0628\u0648\u0647\u06cc\u062f\u0631\u0627\u062a")) {
            ArrayList<Integer> targetIds = new ArrayList<>();
            targetIds.add(230);
            targetIds.add(1200);
            targetIds.add(91);
            targetIds.add(1216);
            targetIds.add(711);
            targetIds.add(1199);
            targetIds.add(328);
            targetIds.add(815);
            targetIds.add(709);
            targetIds.add(653);

            for (int i = 0; i < targetIds.size(); i++) {
                NutrientItem item = new NutrientItem();
                int matchIndex = 0;
                for (int j = 0; j < nutrients.size(); j++) {
                    if (nutrients.get(j).id == targetIds.get(i)) {
                        matchIndex = j;
                    }
                }
                item.name = nutrients.get(matchIndex).name;
                item.value = Float.parseFloat(nutrients.get(matchIndex).carbohydrate.trim());
                items.add(item);
            }

            itemsRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            adapter = new NutrientAdapter(activity, items);
            itemsRecycler.setAdapter(adapter);
        } else if (foodName.equals("\u0641\u06cc\u0628\u0631")) {
            ArrayList<Integer> targetIds = new ArrayList<>();
            targetIds.add(654);
            targetIds.add(514);
            targetIds.add(631);
            targetIds.add(382);
            targetIds.add(349);
            targetIds.add(1216);
            targetIds.add(711);

            for (int i = 0; i < targetIds.size(); i++) {
                NutrientItem item = new NutrientItem();
                int matchIndex = 0;
                for (int j = 0; j < nutrients.size(); j++) {
                    if (nutrients.get(j).id == targetIds.get(i)) {
                        matchIndex = j;
                    }
                }
                item.name = nutrients.get(matchIndex).name;
                item.value = Float.parseFloat(nutrients.get(matchIndex).fiber.trim());
                items.add(item);
            }

            itemsRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            adapter = new NutrientAdapter(activity, items);
            itemsRecycler.setAdapter(adapter);
        } else if (foodName.equals("\u0634\u06a9\u0631") || foodName.equals("\u0646\u0645\u06a9") || foodName.equals("\u0686\u0631\u0628\u06cc")) {
            subMessage.setText("\u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f \u0627\u0632 \u0645\u0642\u062f\u0627\u0631 \u062a\u0639\u06cc\u06cc\u0646 \u0634\u062f\u0647 \u0628\u06cc\u0634\u062a\u0631 \u0645\u0635\u0631\u0641 \u0646\u06a9\u0646\u06cc\u062f .");
            subMessage.setTextColor(activity.getResources().getColor(R.color.red_400));
            itemsRecycler.setVisibility(View.GONE);
        }

        dialog.show();
    }

    /**
     * Fills the food-diary list for the shown day from allItems, which refreshStatistics loads.
     * filterType 0 keeps entries with positive calories and 1 keeps negative ones; any other value
     * keeps filteredItems as they were and shows them again. The same filterType goes to
     * DiaryAdapter, and the date header shows the label at scrollOffset in dayLabels.
     */
    public static void showFilteredItems(MainActivity activity, int filterType) {
        activity.chiKhordehList.setVisibility(View.VISIBLE);
        RecyclerView.Adapter adapter;

        // Entries with exactly 0 calories match neither filter.
        if (filterType == 0) { // positive amounts
            activity.filteredItems.clear();
            for (int i = 0; i < activity.allItems.size(); i++) {
                if (activity.allItems.get(i).calories > 0) {
                    activity.filteredItems.add(activity.allItems.get(i));
                }
            }

            // The header text is shown only here, for a non-empty positive list.
            if (activity.filteredItems.size() != 0) {
                activity.headerText.setVisibility(View.VISIBLE);
                activity.chiKhordehRecycler.setVisibility(View.VISIBLE);
                activity.emptyText.setVisibility(View.GONE);
            } else {
                activity.chiKhordehRecycler.setVisibility(View.GONE);
                activity.headerText.setVisibility(View.GONE);
                activity.emptyText.setVisibility(View.VISIBLE);
                activity.emptyText.setText("\u0647\u06cc\u0686 \u0645\u0642\u062f\u0627\u0631\u06cc \u062b\u0628\u062a \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f !");
            }
        } else if (filterType == 1) { // negative amounts
            activity.filteredItems.clear();
            // The header is hidden for this filter whether or not the list turns out empty.
            activity.headerText.setVisibility(View.GONE);

            for (int i = 0; i < activity.allItems.size(); i++) {
                if (activity.allItems.get(i).calories < 0) {
                    activity.filteredItems.add(activity.allItems.get(i));
                }
            }

            if (activity.filteredItems.size() != 0) {
                activity.chiKhordehRecycler.setVisibility(View.VISIBLE);
                activity.emptyText.setVisibility(View.GONE);
            } else {
                activity.chiKhordehRecycler.setVisibility(View.GONE);
                activity.emptyText.setVisibility(View.VISIBLE);
                activity.emptyText.setText("\u0647\u06cc\u0686 \u0641\u0639\u0627\u0644\u06cc\u062a\u06cc \u062b\u0628\u062a \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f !");
            }
        }

        // getRecentDates returns ten days, today first, so scrollOffset must lie between 0 and 9;
        // a list that already holds five or more labels is kept as it is.
        if (activity.dayLabels.size() < 5) {
            activity.dayLabels.clear();
            activity.dayLabels = activity.getRecentDates();
        }

        // Shows the fixed label instead of the date when the selected day equals getTodayDate().
        if (activity.dayLabels.get(activity.scrollOffset).equals(activity.getTodayDate())) {
            activity.chiKhordehDateText.setText("\u0627\u0645\u0631\u0648\u0632");
        } else {
            activity.chiKhordehDateText.setText(activity.dayLabels.get(activity.scrollOffset));
        }

        activity.chiKhordehRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // A new adapter and layout manager are set on every call rather than the old ones being
        // updated.
        adapter = new DiaryAdapter(activity, activity.filteredItems, filterType);
        activity.chiKhordehRecycler.setAdapter(adapter);
    }

    /**
     * Starts step counting through startStepCounter or enableStepDetector according to sensorType
     * ("stepCount" or "stepDetector"; other values do nothing). On Android 10 and later the
     * activity-recognition permission must be granted first.
     */
    public static void startStepSensor(MainActivity activity, String sensorType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (activity.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                // Without the permission the request is sent and the method returns;
                // onRequestPermissionsResult recognizes code 250 and starts counting there once it
                // is granted.
                activity.requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 250);
                return;
            } else {
                if (sensorType.equals("stepCount")) {
                    activity.startStepCounter();
                } else if (sensorType.equals("stepDetector")) {
                    activity.enableStepDetector();
                }
            }
        } else {
            if (sensorType.equals("stepCount")) {
                activity.startStepCounter();
            } else if (sensorType.equals("stepDetector")) {
                activity.enableStepDetector();
            }
        }
    }

    // "datDare": a leading digit followed by digits or dots; "datNdare": digits only.
    public static boolean isValidNumber(MainActivity activity, String validationType, String input) {
        // isValid only tracks the character being checked. The method returns false on the first
        // bad character and true otherwise, so an empty input or an unknown validationType returns
        // true.
        boolean isValid = false;

        String[] basicNumbers = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] numbersWithDot = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "."};

        // The first character must be a digit; each later one may be a digit or a dot, in any
        // number. "12.5" passes and ".5" fails.
        if (validationType.equals("datDare")) {
            char[] chars = input.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (i == 0) {
                    isValid = false;
                    for (int j = 0; j < basicNumbers.length; j++) {
                        if (basicNumbers[j].equals(String.valueOf(chars[i]))) {
                            isValid = true;
                            break;
                        }
                    }
                    if (!isValid) return false;
                } else {
                    isValid = false;
                    for (int j = 0; j < numbersWithDot.length; j++) {
                        if (numbersWithDot[j].equals(String.valueOf(chars[i]))) {
                            isValid = true;
                            break;
                        }
                    }
                    if (!isValid) return false;
                }
            }
        } else if (validationType.equals("datNdare")) {
            char[] chars = input.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (i == 0) {
                    isValid = false;
                    for (int j = 0; j < basicNumbers.length; j++) {
                        if (basicNumbers[j].charAt(0) == chars[i]) {
                            isValid = true;
                            break;
                        }
                    }
                    if (!isValid) return false;
                } else {
                    isValid = false;
                    for (int j = 0; j < basicNumbers.length; j++) {
                        if (basicNumbers[j].charAt(0) == chars[i]) {
                            isValid = true;
                            break;
                        }
                    }
                    if (!isValid) return false;
                }
            }
        }

        return true;
    }

    /**
     * Updates the exercise-goal card: progressValue on the arc, the burned-calorie text, the
     * status sentence and the goal line. refreshStatistics passes the status sentence as sportBurn
     * and the burned-calorie count as carbValue, which lands in carbText.
     */
    public static void updateGoalProgress(MainActivity activity, int progressValue, String sportBurn, String carbValue, int goal) {
        activity.progressArc.setProgress(progressValue);
        activity.carbText.setText(carbValue);
        activity.sportBurn.setText(sportBurn);
        activity.goalText.setText("\u0647\u062f\u0641 \u0648\u0631\u0632\u0634\u06cc : " + goal + " \u06a9\u0627\u0644\u0631\u06cc");

        // A goal of 0 means no exercise goal, so the card body is hidden and the empty-goal text,
        // which has EmptyHadafClickListener attached in onCreate, is shown.
        if (goal > 0) {
            activity.goalLayout.setVisibility(View.VISIBLE);
            activity.emptyGoalText.setVisibility(View.GONE);
        } else {
            activity.goalLayout.setVisibility(View.GONE);
            activity.emptyGoalText.setVisibility(View.VISIBLE);
        }
    }

    public LinearLayout firstTabLayout, pageTwoLayout, quickAccessHadafLayout, quickAccessLayout, exerciseLayout, chartLayout2, tdeeLayout, bfpLayout, whrLayout, bazoAdvancedLock;
    public LinearLayout mainPageLayout;
    public NestedScrollView mainScrollView;
    public ImageView quickAccessDorha, quickAccessWeight, quickAccessShakhesh, chatBadgeLayout, headerPictureImage;
    public TextView hadafText;
    /**
     * Rounded copies shown in the UI; the raw values are bmiValue, bmrValue, tdeeValue, eerValue
     * and waistHipRatio.
     */
    public double bmi, bmr, eer, tdee, whr;
    /**
     * Profile of the current user. onCreate loads it from dataC, using an empty ListItem if none
     * exists, and onResume replaces it with the row flagged isCurrent.
     */
    public ListItem currentUser;
    /**
     * The DatabaseHelper built in onCreate that supplies the user rows; callers pass it to
     * applyDailyGoal, which writes user_table through it.
     */
    public DatabaseHelper dataC;
    public SharedPreferences dorhaPrefs;
    /**
     * Measurement store read by getCurrentWeight, updateMetrics and showEditDialog, queried by
     * user id and date.
     */
    public DataStore dataE;
    public CacheHelper mCacheHelper;
    /**
     * waterUnits is the total sumWaterUnits last computed; dorhaType is the circumference number,
     * 1 to 5, read from the "type_dorha" preferences.
     */
    public int waterUnits, dorhaType;

    /**
     * Same object as mCacheHelper; sumWaterUnits reads through this name.
     */
    public CacheHelper cacheHelper;
    /**
     * Opens one dialog with three panels and shows only the one chosen by dorhaIndex: 0 weight
     * entry, 1 circumferences, 2 body indices. The panel views are local, but the six index rows
     * are stored in activity fields, because highlightSelectedLayout and the index listeners reach
     * them there. Values come from the day in sharedText where the panel supports it.
     */
    public static void showEditDialog(MainActivity activity, int dorhaIndex) {
        final TextView txt_report_weight, txt_dialog_main_dorha_report, txt_dialog_main_sabt, txt_dialog_main_dorha_sabt,
                txt_main_bmi, txt_main_bmr, txt_main_bfp, txt_main_whr, txt_main_tdee, txt_main_eer,
                txt_dialog_main_shakhes_sabt, txt_dialog_main_shakhes_cancle, txt_dialog_BMImore, txt_dialog_BMRmore, txt_dialog_WHRmore,
                txt_dialog_BFPmore, txt_dialog_TDEEmore, txt_dialog_EERmore, txt_dialogWeight_regime;
        CardView cv_dialogWeight_dateShow;
        final EditText edt_dialog_main_change_weight, edt_dialog_main_sineh, edt_dialog_main_shekam, edt_dialog_main_basan,
                edt_dialog_main_bazo, edt_dialog_main_ran;
        final LinearLayout ll_dialog_dorha, ll_dialog_weight, ll_dialog_main_sineh, ll_dialog_main_shekam, ll_dialog_main_basan,
                ll_dialog_main_bazo, ll_dialog_main_ran, ll_dialog_estandardha;
        // Loaded again on every open for the shown day.
        activity.weightHistory = activity.dataE.getMeasurements(activity.currentUser.id, sharedText);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_main_change_weight);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        txt_report_weight = dialog.findViewById(R.id.txt_report_weight);
        txt_dialog_main_dorha_report = dialog.findViewById(R.id.txt_dialog_main_dorha_report);
        edt_dialog_main_change_weight = dialog.findViewById(R.id.edt_dialog_main_change_weight);
        txt_dialog_main_sabt = dialog.findViewById(R.id.txt_dialog_main_sabt);
        ll_dialog_weight = dialog.findViewById(R.id.ll_dialog_weight);
        ll_dialog_dorha = dialog.findViewById(R.id.ll_dialog_dorha);
        txt_dialog_main_dorha_sabt = dialog.findViewById(R.id.txt_dialog_main_dorha_sabt);
        txt_main_bmi = dialog.findViewById(R.id.txt_main_bmi);
        txt_main_bmr = dialog.findViewById(R.id.txt_main_bmr);
        txt_main_bfp = dialog.findViewById(R.id.txt_main_bfp);
        txt_main_whr = dialog.findViewById(R.id.txt_main_whr);
        txt_main_tdee = dialog.findViewById(R.id.txt_main_tdee);
        txt_main_eer = dialog.findViewById(R.id.txt_main_eer);

        txt_dialog_main_shakhes_sabt = dialog.findViewById(R.id.txt_dialog_main_shakhes_sabt);
        txt_dialog_main_shakhes_cancle = dialog.findViewById(R.id.txt_dialog_main_shakhes_cancle);
        ll_dialog_main_sineh = dialog.findViewById(R.id.ll_dialog_main_sineh);
        ll_dialog_main_shekam = dialog.findViewById(R.id.ll_dialog_main_shekam);
        ll_dialog_main_basan = dialog.findViewById(R.id.ll_dialog_main_basan);
        ll_dialog_main_bazo = dialog.findViewById(R.id.ll_dialog_main_bazo);
        ll_dialog_main_ran = dialog.findViewById(R.id.ll_dialog_main_ran);
        edt_dialog_main_sineh = dialog.findViewById(R.id.edt_dialog_main_sineh);
        edt_dialog_main_shekam = dialog.findViewById(R.id.edt_dialog_main_shekam);
        edt_dialog_main_basan = dialog.findViewById(R.id.edt_dialog_main_basan);
        edt_dialog_main_bazo = dialog.findViewById(R.id.edt_dialog_main_bazo);
        edt_dialog_main_ran = dialog.findViewById(R.id.edt_dialog_main_ran);
        ll_dialog_estandardha = dialog.findViewById(R.id.ll_dialog_estandardha);
        // Storing the rows on the activity replaces those of any earlier dialog, so later
        // highlighting acts on this dialog's rows.
        activity.bmiLayout = dialog.findViewById(R.id.ll_dialog_main_bmi);
        activity.bmrLayout = dialog.findViewById(R.id.ll_dialog_main_bmr);
        activity.eerLayout = dialog.findViewById(R.id.ll_dialog_main_eer);
        activity.tdeeLayout = dialog.findViewById(R.id.ll_dialog_main_tdee);
        activity.bfpLayout = dialog.findViewById(R.id.ll_dialog_main_bfp);
        activity.whrLayout = dialog.findViewById(R.id.ll_dialog_main_whr);

        txt_dialog_BMImore = dialog.findViewById(R.id.txt_dialog_BMImore);
        txt_dialog_BMRmore = dialog.findViewById(R.id.txt_dialog_BMRmore);
        txt_dialog_WHRmore = dialog.findViewById(R.id.txt_dialog_WHRmore);
        txt_dialog_BFPmore = dialog.findViewById(R.id.txt_dialog_BFPmore);
        txt_dialog_TDEEmore = dialog.findViewById(R.id.txt_dialog_TDEEmore);
        txt_dialog_EERmore = dialog.findViewById(R.id.txt_dialog_EERmore);

        cv_dialogWeight_dateShow = dialog.findViewById(R.id.cv_dialogWeight_dateShow);
        txt_dialogWeight_regime = dialog.findViewById(R.id.txt_dialogWeight_regime);
        // The date notice appears only when a day other than today is shown, with sharedText
        // inserted in its text.
        if (sharedText.equals(activity.getTodayDate())) {
            cv_dialogWeight_dateShow.setVisibility(View.GONE);
        } else {
            txt_dialogWeight_regime.setText(" \u0634\u0645\u0627 \u062f\u0631 \u062a\u0627\u0631\u06cc\u062e " + sharedText
                    + " \u0647\u0633\u062a\u06cc\u062f ");
            cv_dialogWeight_dateShow.setVisibility(View.VISIBLE);
        }
        // Any other index shows the dialog with every panel left as the layout defines it.
        switch (dorhaIndex) {
            case 0://وزن
                ll_dialog_weight.setVisibility(View.VISIBLE);
                ll_dialog_dorha.setVisibility(View.GONE);
                ll_dialog_estandardha.setVisibility(View.GONE);

                // The hint, not the text, carries the current weight, so an untouched field stays
                // empty when SaveWeightListener reads it.
                edt_dialog_main_change_weight.setHint(activity.getCurrentWeight() + "");
                txt_dialog_main_sabt.setOnClickListener(new SaveWeightListener(activity, edt_dialog_main_change_weight, dialog));
                txt_report_weight.setOnClickListener(new ReportWeightListener(activity, dialog));
                break;
            case 1://دورها
                ll_dialog_weight.setVisibility(View.GONE);
                ll_dialog_dorha.setVisibility(View.VISIBLE);
                ll_dialog_estandardha.setVisibility(View.GONE);

                // dorha defaults to 1 when nothing is saved; values outside 1 to 5 highlight no
                // row and keep selectedDorha as it was.
                activity.dorhaPrefs = activity.getSharedPreferences("type_dorha", Context.MODE_PRIVATE);
                activity.dorhaType = activity.dorhaPrefs.getInt("dorha", 1);
                if (activity.dorhaType == 1) {
                    ll_dialog_main_sineh.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_green_click));
                    activity.selectedDorha = "dore_sine";
                } else if (activity.dorhaType == 2) {
                    ll_dialog_main_shekam.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_green_click));
                    activity.selectedDorha = "dore_shekam";
                } else if (activity.dorhaType == 3) {
                    ll_dialog_main_basan.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_green_click));
                    activity.selectedDorha = "dore_basan";
                } else if (activity.dorhaType == 4) {
                    ll_dialog_main_bazo.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_green_click));
                    activity.selectedDorha = "dore_bazo";
                } else if (activity.dorhaType == 5) {
                    ll_dialog_main_ran.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_green_click));
                    activity.selectedDorha = "dore_ran";
                }
                // The clear() runs on the old list just before it is swapped for a new one from
                // dataC.
                activity.reportItems.clear();
                activity.reportItems = activity.dataC.getListItems();
                List<BodyMeasurement> measurements = new ArrayList<>();
                // All six start at 0 and are overwritten by whichever branch below runs.
                float weight = 0, belly = 0, hips = 0, chest = 0, arm = 0, thigh = 0;

                // For another date, the first saved measurement for currentUserId and that date is
                // used. If none exists, or the date is the stored one, the values come from
                // currentUser. weight is filled but only the five circumferences reach the hints.
                if (!sharedText.equals(activity.getTodayDate())) {
                    // Uses currentUserId, while the weightHistory load above used currentUser.id;
                    // onCreate and onResume set both to the same id.
                    measurements = activity.dataE.getMeasurements(activity.currentUserId, sharedText);
                    if (measurements.size() > 0) {
                        weight = measurements.get(0).weight;
                        belly = measurements.get(0).waist;
                        hips = measurements.get(0).hip;
                        chest = measurements.get(0).chest;
                        arm = measurements.get(0).arm;
                        thigh = measurements.get(0).thigh;
                    } else {
                        weight = activity.currentUser.weight;
                        belly = activity.currentUser.waist;
                        hips = activity.currentUser.hip;
                        chest = activity.currentUser.chest;
                        arm = activity.currentUser.arm;
                        thigh = activity.currentUser.thigh;
                    }
                } else {
                    weight = activity.currentUser.weight;
                    belly = activity.currentUser.waist;
                    hips = activity.currentUser.hip;
                    chest = activity.currentUser.chest;
                    arm = activity.currentUser.arm;
                    thigh = activity.currentUser.thigh;
                }
                // Only hints are set, so each field starts empty and shows the current figure as a
                // hint.
                edt_dialog_main_sineh.setHint(chest + "");
                edt_dialog_main_shekam.setHint(belly + "");
                edt_dialog_main_basan.setHint(hips + "");
                edt_dialog_main_bazo.setHint(arm + "");
                edt_dialog_main_ran.setHint(thigh + "");
                // Each selection listener receives all five rows so it can update their highlight
                // together.
                ll_dialog_main_sineh.setOnClickListener(
                        new SelectSinehListener(activity, ll_dialog_main_sineh, ll_dialog_main_shekam, ll_dialog_main_basan, ll_dialog_main_bazo, ll_dialog_main_ran));

                ll_dialog_main_shekam.setOnClickListener(
                        new SelectShekamListener(activity, ll_dialog_main_sineh, ll_dialog_main_shekam, ll_dialog_main_basan, ll_dialog_main_bazo, ll_dialog_main_ran));

                ll_dialog_main_basan.setOnClickListener(
                        new SelectBasanListener(activity, ll_dialog_main_sineh, ll_dialog_main_shekam, ll_dialog_main_basan, ll_dialog_main_bazo, ll_dialog_main_ran));

                ll_dialog_main_bazo.setOnClickListener(
                        new SelectBazoListener(activity, ll_dialog_main_sineh, ll_dialog_main_shekam, ll_dialog_main_basan, ll_dialog_main_bazo, ll_dialog_main_ran));

                ll_dialog_main_ran.setOnClickListener(
                        new SelectRanListener(activity, ll_dialog_main_sineh, ll_dialog_main_shekam, ll_dialog_main_basan, ll_dialog_main_bazo, ll_dialog_main_ran));

                txt_dialog_main_dorha_report.setOnClickListener(new DorhaReportListener(activity, dialog));
                // The save listener gets the five edit fields in the same order as the rows above,
                // plus the dialog.
                txt_dialog_main_dorha_sabt.setOnClickListener(new SaveDorhaListener(activity, edt_dialog_main_sineh, edt_dialog_main_shekam, edt_dialog_main_basan,
                        edt_dialog_main_bazo, edt_dialog_main_ran, dialog));
                break;
            case 2://شاخص ها
                ll_dialog_weight.setVisibility(View.GONE);
                ll_dialog_dorha.setVisibility(View.GONE);
                ll_dialog_estandardha.setVisibility(View.VISIBLE);
                activity.dorhaPrefs = activity.getSharedPreferences("type_dorha", Context.MODE_PRIVATE);
                // Defaults to 1 when nothing is saved under "shakhesha". Values 1 to 6 highlight
                // bmi, bmr, bfp, whr (whrLayout), tdee (tdeeLayout) and eer. Other values
                // highlight none.
                activity.metricIndex = activity.dorhaPrefs.getInt("shakhesha", 1);
                if (activity.metricIndex == 1) {
                    activity.highlightSelectedLayout(activity.bmiLayout);
                } else if (activity.metricIndex == 2) {
                    activity.highlightSelectedLayout(activity.bmrLayout);
                } else if (activity.metricIndex == 3) {
                    activity.highlightSelectedLayout(activity.bfpLayout);
                } else if (activity.metricIndex == 4) {
                    activity.highlightSelectedLayout(activity.whrLayout);
                } else if (activity.metricIndex == 5) {
                    activity.highlightSelectedLayout(activity.tdeeLayout);
                } else if (activity.metricIndex == 6) {
                    activity.highlightSelectedLayout(activity.eerLayout);
                }
                // Example: a bmrValue of 1648.75 shows as 1648.8.
                activity.bmr = activity.roundToOneDecimal((float) activity.bmrValue);
                activity.bmi = activity.roundToOneDecimal(activity.bmiValue);
                activity.tdee = activity.roundToOneDecimal((float) activity.tdeeValue);
                activity.eer = activity.roundToOneDecimal((float) activity.eerValue);
                txt_main_bmr.setText(activity.bmr + "");
                txt_main_bmi.setText(activity.bmi + "");
                txt_main_tdee.setText(activity.tdee + "");
                txt_main_eer.setText(activity.eer + "");
                // A waistHipRatio of exactly 0 is treated as no measurement. The placeholder text is
                // shown and whr keeps its previous value.
                if (activity.waistHipRatio == 0) {
                    txt_main_whr.setText("ناموجود");
                } else {
                    activity.whr = activity.roundToOneDecimal(activity.waistHipRatio);
                    txt_main_whr.setText(activity.whr + "");
                }

                // Tapping a row and tapping its more text are wired separately; each metric has
                // its own open listener and its own more listener.
                activity.bmiLayout.setOnClickListener(new OpenBmiListener(activity));

                activity.bmrLayout.setOnClickListener(new OpenBmrListener(activity));

                activity.bfpLayout.setOnClickListener(new OpenBfpListener(activity));

                activity.eerLayout.setOnClickListener(new OpenEerListener(activity));

                activity.tdeeLayout.setOnClickListener(new OpenTdeeListener(activity));

                activity.whrLayout.setOnClickListener(new OpenWhrListener(activity));

                txt_dialog_BMImore.setOnClickListener(new ShowBmiMoreListener(activity));

                txt_dialog_BMRmore.setOnClickListener(new ShowBmrMoreListener(activity));

                txt_dialog_BFPmore.setOnClickListener(new ShowBfpMoreListener(activity));

                txt_dialog_WHRmore.setOnClickListener(new ShowWhrMoreListener(activity));

                txt_dialog_TDEEmore.setOnClickListener(new ShowTdeeMoreListener(activity));

                txt_dialog_EERmore.setOnClickListener(new ShowEerMoreListener(activity));

                // Save and cancel both receive the dialog so they can close it.
                txt_dialog_main_shakhes_sabt.setOnClickListener(new SaveShakheshListener(activity, dialog));
                txt_dialog_main_shakhes_cancle.setOnClickListener(new CancelShakheshListener(activity, dialog));
                break;


        }

        dialog.show();
    }

    /**
     * Switches the dashboard back to today. When today is already shown nothing happens.
     */
    public static void showToday(MainActivity activity) {
        if (!sharedText.equals(activity.getTodayDate())) {
            // Index 0 of dayLabels is today in getRecentDates' ordering.
            activity.scrollOffset=0;
            activity.dateText.setText("امروز");
            activity.dateText.setTextColor(activity.getResources().getColor(R.color.grey_500));
            // sharedText must be updated before refreshStatistics and sumWaterUnits, because both
            // load data for the date held in sharedText.
            sharedText = activity.getTodayDate();
            activity.refreshStatistics(sharedText, activity.currentUserId);
            activity.waterUnits = activity.sumWaterUnits();
            // The wave level is waterUnits times 6.25, truncated to int. For example, 200 gives
            // 1250 and 3 gives 18 (18.75 truncated).
            activity.animateWaveLoading((int) (((double) activity.waterUnits) * 6.25), activity.formatWaterGlasses(activity.waterUnits));
            // With reason "main" the goal status text is refreshed as well; the weight is the one
            // getCurrentWeight finds after sharedText changed.
            activity.applyDailyGoal(activity.getCurrentWeight(), activity.currentUser.age, activity.currentUser.gender, activity.currentUser.height, activity.currentUser.activityLevel,
                    activity.currentUser, activity.dataC, activity, "main", sharedText);
            // Rebuilds userCalculator, which the refresh posted above reads once it runs, so the
            // refresh sees the new calculator when showToday runs on the same thread as handler2.
            activity.updateMetrics();
            // "show" reveals both exercise lists and hides the back-to-today text and the step row
            // that setContentVisibility("hide") shows.
            activity.setContentVisibility("show");
        }


    }

    /**
     * Plays the Pulse animation on a view found in the activity's own layout, so viewId must
     * belong to the content view and not to a dialog.
     */
    public static void pulseView(MainActivity activity, int viewId) {

        YoYo.with(Techniques.Pulse).duration(500).repeat(1).playOn(activity.findViewById(viewId));
    }

    /**
     * Turns a hex string holding an RSA-encrypted value into text with the private key stored in
     * the "token" preferences. With no stored key, or on any error, the result is the empty
     * string; callers pass the result straight on as a URL, parameter name or value.
     */
    public final String decryptToken(String raw) {
        File temp = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/db", "temp");
        String owner = getResources().getString(R.string.name20) + getResources().getString(R.string.name21) + getResources().getString(R.string.name22) + getResources().getString(R.string.name23);
        prefs = getSharedPreferences("token", MODE_PRIVATE);
        // The key is kept Base64-encoded in PKCS#8 form under "tokenp".
        String tpPrivateKey = prefs.getString("tokenp", "");
        String decrypted = "";
        if (!tpPrivateKey.equals("")) {

            try {
                // raw is read as a base-16 number, so a non-hex string throws
                // NumberFormatException and ends in the empty result. toByteArray gives the
                // minimal two's-complement form; the 0x00 sign byte it adds when the top bit is
                // set is dropped, so the block keeps the key's size.
                BigInteger encryptedText = new BigInteger(raw, 16);
                byte[] decryptt = encryptedText.toByteArray();
                if (decryptt.length > 1 && decryptt[0] == 0) decryptt = Arrays.copyOfRange(decryptt, 1, decryptt.length);
                byte[] keyByte = Base64.decode(tpPrivateKey, Base64.DEFAULT);
                PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyByte);
                KeyFactory keyFactory;
                keyFactory = KeyFactory.getInstance("RSA");
                PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
                // A block that began with zero bytes lost them in the number; they are put back
                // in front, so the block has the key's size.
                byte[] block = new byte[Math.max((((RSAPrivateKey) privateKey).getModulus().bitLength() + 7) / 8, decryptt.length)];
                System.arraycopy(decryptt, 0, block, block.length - decryptt.length, decryptt.length);
                // PKCS#1 padding is named, so no provider falls back to unpadded RSA. new String
                // below decodes the plaintext with the platform default charset.
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                decryptt = cipher.doFinal(block);
                decrypted = new String(decryptt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return decrypted;
    }

    /**
     * Registers a fixed set of exercise display names with their media keys through exerciseDao,
     * then marks the "add" preference so setupViews does not call it again. loadDataFromServer
     * also calls it after every successful download.
     */
    public final void fillExerciseNames() {
        exerciseDao.addExercise("\u0645\u0634\u062a \u0632\u062f\u0646", "punchesw");
        exerciseDao.addExercise("\u0642\u062f\u0645 \u0627\u0632 \u067e\u0647\u0644\u0648", "sidestepjacks");
        exerciseDao.addExercise("\u06a9\u0631\u0627\u0646\u0686 \u0627\u06cc\u0633\u062a\u0627\u062f\u0647 \u0631\u0627\u0633\u062a", "standingobliquecrunchesright");
        exerciseDao.addExercise("\u06a9\u0631\u0627\u0646\u0686 \u0627\u06cc\u0633\u062a\u0627\u062f\u0647 \u0686\u067e", "standingobliquecrunchesleft");
        exerciseDao.addExercise("\u0634\u0646\u0627 \u062c\u0639\u0628\u0647 \u0627\u06cc", "boxpushups");
        exerciseDao.addExercise("\u0634\u0646\u0627\u06cc \u062f\u0633\u062a \u062c\u0645\u0639", "crossarmcrunches");
        exerciseDao.addExercise("\u06a9\u0631\u0627\u0646\u0686 \u067e\u0647\u0644\u0648 \u0631\u0627\u0633\u062a", "sidecrunchesright");
        exerciseDao.addExercise("\u06a9\u0631\u0627\u0646\u0686 \u067e\u0647\u0644\u0648 \u0686\u067e", "sidecrunchesleft");
        exerciseDao.addExercise("\u06a9\u0631\u0627\u0646\u0686", "clappingcrunches");
        exerciseDao.addExercise("\u0634\u0646\u0627 \u0631\u0648 \u0646\u06cc\u0645\u06a9\u062a", "inclinepushups");

        exerciseDao.addExercise("\u062e\u06cc\u0632 \u0622\u0631\u0627\u0645", "curtsylunges");
        exerciseDao.addExercise("\u062e\u06cc\u0632 \u0628\u0647 \u0639\u0642\u0628 \u0628\u0627 \u0636\u0631\u0628\u0647 \u06cc \u067e\u0627\u06cc \u0631\u0627\u0633\u062a", "backwardlungewithfrontkickright");
        exerciseDao.addExercise("\u062e\u06cc\u0632 \u0628\u0647 \u0639\u0642\u0628 \u0628\u0627 \u0636\u0631\u0628\u0647 \u06cc \u067e\u0627\u06cc \u0686\u067e", "backwardlungewithfrontkickleft");
        exerciseDao.addExercise("\u067e\u0644\u0627\u0646\u06a9 \u0631\u0648\u0646\u062f\u0647", "lateralplankwalk");
        exerciseDao.addExercise("\u062e\u06cc\u0632\u0634 \u067e\u0627\u06cc \u0631\u0627\u0633\u062a", "rightlungkneehops");
        exerciseDao.addExercise("\u062e\u06cc\u0632\u0634 \u067e\u0627\u06cc \u0686\u067e", "leftlungkneehops");

        // Written after the inserts, so the flag is set only once every addExercise call has
        // returned.
        prefs = getSharedPreferences("add", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("add", "yes");
        editor.apply();
    }

    /**
     * Replaces foodItems with the cached foods for sharedText and currentUserId, then sums their
     * calories. An empty result gives 0. foodItems must be non-null for clear(). The total is also
     * stored in waterUnits.
     */
    public final int sumWaterUnits() {
        foodItems.clear();
        foodItems = cacheHelper.getFoods(sharedText, currentUserId);
        int total = 0;
        for (int i = 0; i < foodItems.size(); i++) {
            total += foodItems.get(i).calories;
        }
        waterUnits = total;
        return total;
    }
    public LinearLayout thirdTabLayout, fourthTabLayout;
    /**
     * The weight goal that applyDailyGoal's yes handler created last.
     */
    public Goal newGoal;
    public WaveLoadingView waveLoadingView2;
    /**
     * Writes goal rows; the same object as goalDao.
     */
    public GoalDao goalRepository;

    /**
     * Works out the day's calorie target from the user's goals and writes it, with macro targets
     * and a weight band, to user_table. For today it uses the first active goal of the three
     * checked types; for another day an active goal that started by then, or else an ended one
     * whose span covers it. With reason "main" it also sets the status text and goalStatus, and a
     * reached or drifted weight goal opens a dialog. item is then updated in memory from the
     * parameters and results.
     */
    public void applyDailyGoal(float weight, int age, int gender, int height, int activity, ListItem item, DatabaseHelper dbHelper, Context context, String reason, String day) {
        float goalCalorieDelta = 0;
        float goalWeightCalorie = 0, goalWeightTotalCalorie = 0, goalTargetWeight = 0;
        int workout = 0;
        boolean statusShown = false;
        DateConverter dateConverter = new DateConverter();
        // One clock reading is taken up front, so every goal closed by the dialogs below gets the
        // same time text.
        String time = new ClockFormatter().getFormattedTime("time");
        String today = dateConverter.getToday();
        // mainCalorie uses the figures saved on item and onGoingCalorie the figures passed in;
        // comparing them below tells whether a stored macro target still equals its computed
        // value.
        CalorieCalculator mainCalorie = new CalorieCalculator(item.gender, item.weight, item.height, item.age, item.activityLevel);
        CalorieCalculator onGoingCalorie = new CalorieCalculator(gender, weight, height, age, activity);
        // Set when a goal of the second or third type is applied on today's path, or an ended goal
        // of the first type on a past day; it keeps the weight-goal checks near the end from
        // running.
        boolean handled = false;
        // day is compared as text with the date a new DateConverter reports for today.
        if (day.equals(today)) {

            if (goalList.size() > 0) {
                for (int i = 0; i < goalList.size(); i++) {
                    if (goalList.get(i).active == 1) {
                        // First goal type: sets workout, which enables the weight checks below,
                        // and stores the target weight.
                        if (goalList.get(i).type.equals("\u0648\u0632\u0646")) {
                            workout = 1;
                            goalCalorieDelta = goalList.get(i).calorieDelta;
                            goalTargetWeight = goalList.get(i).targetWeight;
                            // The goal's daily delta is added to the calorie for the current
                            // inputs. Example: 2200 and a delta of -500 give 1700.
                            goalWeightCalorie = onGoingCalorie.getCalorie() + goalCalorieDelta;
                            if (reason.equals("main")) {
                                // The sign of the delta picks the status text and goalStatus:
                                // below zero, above zero or exactly zero. Status calls with
                                // "emroz" show in black.
                                if (goalCalorieDelta < 0) {
                                    showStatus("emroz", AppUtils.newBuilderWith(" \u06a9\u0627\u0647\u0634 \u0648\u0632\u0646 \u0628\u0647 ").append(goalList.get(i).targetWeight).toString());
                                    goalStatus = "KAHESH";
                                    statusShown = true;
                                } else if (goalCalorieDelta > 0) {
                                    showStatus("emroz", AppUtils.newBuilderWith(" \u0627\u0641\u0632\u0627\u06cc\u0634 \u0648\u0632\u0646 \u0628\u0647 ").append(goalList.get(i).targetWeight).toString());
                                    goalStatus = "AFZAYESH";
                                    statusShown = true;
                                } else if (goalCalorieDelta == 0) {
                                    goalStatus = "SABET";
                                    showStatus("emroz", AppUtils.newBuilderWith(" \u0646\u06af\u0647\u062f\u0627\u0631\u06cc \u0648\u0632\u0646 ").append(goalList.get(i).targetWeight).toString());
                                    statusShown = true;
                                }
                            }
                            // Setting i to the size ends the loop after the first matching active
                            // goal.
                            i = goalList.size();

                        } else if (goalList.get(i).type.equals("\u0628\u0627\u0631\u062f\u0627\u0631\u06cc")) {
                            goalCalorieDelta = goalList.get(i).calorieDelta;
                            handled = true;
                            goalWeightCalorie = onGoingCalorie.getCalorie() + goalCalorieDelta;
                            if (reason.equals("main")) {
                                // Only the second type makes the quick-access card visible, here
                                // and on the past-day path; onResume hides it before calling this
                                // method.
                                goalCard.setVisibility(View.VISIBLE);
                                showStatus("madar", " \u0648\u0636\u0639\u06cc\u062a : \u0628\u0627\u0631\u062f\u0627\u0631\u06cc ");
                                goalStatus = "BARDAR";
                                statusShown = true;
                            }
                            i = goalList.size();

                        } else if (goalList.get(i).type.equals("\u0634\u06cc\u0631\u062f\u0647\u06cc")) {
                            goalCalorieDelta = goalList.get(i).calorieDelta;
                            handled = true;
                            goalWeightCalorie = onGoingCalorie.getCalorie() + goalCalorieDelta;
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
            // Nothing matched, so goalStatus is marked "null".
            if (!handled && workout == 0 && reason.equals("main"))
                goalStatus = "null";
            // statusShown is still false when no goal matched, so the fallback status text is
            // shown in black.
            if (!statusShown && reason.equals("main")) {
                showStatus("emroz", "\u0628\u062f\u0648\u0646 \u0647\u062f\u0641");
                goalStatus = "null";
            }

        } else if (goalList.size() > 0) {

            // dates are compared as the number made of their three parts
            for (int i = 0; i < goalList.size(); i++) {
                // Active first-type goal: it applies when its start date is on or before the day.
                if (goalList.get(i).active == 1 && goalList.get(i).type.equals("\u0648\u0632\u0646")) {
                    String[] goalStartParts = goalList.get(i).startDate.split("/");
                    String[] dayParts = day.split("/");
                    // Both dates must split into at least three parts; otherwise the goal is
                    // skipped without a status change.
                    if (goalStartParts.length > 2 && dayParts.length > 2) {
                        if (AppUtils.parseLongFromBuilder(new StringBuilder().append(goalStartParts[0]).append(goalStartParts[1]), goalStartParts[2]) <= AppUtils.parseLongFromBuilder(new StringBuilder().append(dayParts[0]).append(dayParts[1]), dayParts[2])) {
                            goalCalorieDelta = goalList.get(i).calorieDelta;
                            workout = 1;
                            goalTargetWeight = goalList.get(i).targetWeight;
                            goalWeightCalorie = onGoingCalorie.getCalorie() + goalCalorieDelta;
                            if (reason.equals("main")) {
                                if (goalCalorieDelta < 0)
                                    showStatus("rozGhabl", AppUtils.newBuilderWith(" \u06a9\u0627\u0647\u0634 \u0648\u0632\u0646 \u0628\u0647 ").append(goalList.get(i).targetWeight).toString());
                                else if (goalCalorieDelta > 0)
                                    showStatus("rozGhabl", AppUtils.newBuilderWith(" \u0627\u0641\u0632\u0627\u06cc\u0634 \u0648\u0632\u0646 \u0628\u0647 ").append(goalList.get(i).targetWeight).toString());
                                else if (goalCalorieDelta == 0)
                                    showStatus("rozGhabl", " \u0646\u06af\u0647\u062f\u0627\u0631\u06cc \u0648\u0632\u0646 ");
                            }
                            i = goalList.size();
                        } else {
                            if (reason.equals("main"))

                                showStatus("rozGhabl", " \u0628\u062f\u0648\u0646 \u0647\u062f\u0641 ");
                        }
                    }
                } else if (goalList.get(i).active == 1 && goalList.get(i).type.equals("\u0628\u0627\u0631\u062f\u0627\u0631\u06cc")) {
                    String[] goalStartParts = goalList.get(i).startDate.split("/");
                    String[] dayParts = day.split("/");
                    if (goalStartParts.length > 2 && dayParts.length > 2) {
                        if (AppUtils.parseLongFromBuilder(new StringBuilder().append(goalStartParts[0]).append(goalStartParts[1]), goalStartParts[2]) <= AppUtils.parseLongFromBuilder(new StringBuilder().append(dayParts[0]).append(dayParts[1]), dayParts[2])) {
                            goalCalorieDelta = goalList.get(i).calorieDelta;
                            workout = 0;
                            goalWeightCalorie = onGoingCalorie.getCalorie() + goalCalorieDelta;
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
                    String[] goalStartParts = goalList.get(i).startDate.split("/");
                    String[] dayParts = day.split("/");
                    if (goalStartParts.length > 2 && dayParts.length > 2) {
                        if (AppUtils.parseLongFromBuilder(new StringBuilder().append(goalStartParts[0]).append(goalStartParts[1]), goalStartParts[2]) <= AppUtils.parseLongFromBuilder(new StringBuilder().append(dayParts[0]).append(dayParts[1]), dayParts[2])) {
                            goalCalorieDelta = goalList.get(i).calorieDelta;
                            workout = 0;
                            goalWeightCalorie = onGoingCalorie.getCalorie() + goalCalorieDelta;
                            if (reason.equals("main"))

                                showStatus("rozGhabl", " \u0648\u0636\u0639\u06cc\u062a : \u0634\u06cc\u0631\u062f\u0647\u06cc ");
                            i = goalList.size();
                        } else {
                            if (reason.equals("main"))
                                showStatus("rozGhabl", " \u0628\u062f\u0648\u0646 \u0647\u062f\u0641 ");
                        }
                    }
                } else if (reason.equals("main")) {
                    showStatus("rozGhabl", " \u0628\u062f\u0648\u0646 \u0647\u062f\u0641 ");
                }
            }
            // Only when no active first-type goal covered the day are ended goals checked: one
            // counts when it started on or before the day and ended after it.
            if (workout == 0) {
                for (int i = 0; i < goalList.size(); i++) {
                    if (goalList.get(i).active == 0) {
                        if (goalList.get(i).type.equals("\u0648\u0632\u0646")) {
                            String[] goalStartParts = goalList.get(i).startDate.split("/");
                            String[] dayParts = day.split("/");
                            String[] goalEndParts = goalList.get(i).endDate.split("/");
                            if (goalStartParts.length > 2 && dayParts.length > 2 && goalEndParts.length > 2) {
                                long goalStartNumber = AppUtils.parseLongFromBuilder(new StringBuilder().append(goalStartParts[0]).append(goalStartParts[1]), goalStartParts[2]);
                                long dayNumber = AppUtils.parseLongFromBuilder(new StringBuilder().append(dayParts[0]).append(dayParts[1]), dayParts[2]);
                                if (AppUtils.parseLongFromBuilder(new StringBuilder().append(goalEndParts[0]).append(goalEndParts[1]), goalEndParts[2]) > dayNumber && goalStartNumber <= dayNumber) {
                                    goalCalorieDelta = goalList.get(i).calorieDelta;
                                    handled = true;
                                    goalTargetWeight = goalList.get(i).targetWeight;
                                    goalWeightCalorie = onGoingCalorie.getCalorie() + goalCalorieDelta;
                                    if (reason.equals("main")) {
                                        if (goalCalorieDelta < 0)


                                            showStatus("rozGhabl", AppUtils.newBuilderWith(" \u06a9\u0627\u0647\u0634 \u0648\u0632\u0646 \u0628\u0647 ").append(goalList.get(i).targetWeight).toString());
                                        else if (goalCalorieDelta > 0)

                                            showStatus("rozGhabl", AppUtils.newBuilderWith(" \u0627\u0641\u0632\u0627\u06cc\u0634 \u0648\u0632\u0646 \u0628\u0647 ").append(goalList.get(i).targetWeight).toString());
                                        else if (goalCalorieDelta == 0)

                                            showStatus("rozGhabl", " \u0646\u06af\u0647\u062f\u0627\u0631\u06cc \u0648\u0632\u0646 ");
                                    }
                                    i = goalList.size();

                                } else {
                                    if (reason.equals("main"))
                                        showStatus("rozGhabl", " \u0628\u062f\u0648\u0646 \u0647\u062f\u0641 ");
                                }
                            }

                        } else if (goalList.get(i).active == 0 && goalList.get(i).type.equals("\u0628\u0627\u0631\u062f\u0627\u0631\u06cc")) {
                            String[] goalStartParts = goalList.get(i).startDate.split("/");
                            String[] dayParts = day.split("/");
                            String[] goalEndParts = goalList.get(i).endDate.split("/");
                            if (goalStartParts.length > 2 && dayParts.length > 2 && goalEndParts.length > 2) {
                                long goalStartNumber = AppUtils.parseLongFromBuilder(new StringBuilder().append(goalStartParts[0]).append(goalStartParts[1]), goalStartParts[2]);
                                long dayNumber = AppUtils.parseLongFromBuilder(new StringBuilder().append(dayParts[0]).append(dayParts[1]), dayParts[2]);
                                if (AppUtils.parseLongFromBuilder(new StringBuilder().append(goalEndParts[0]).append(goalEndParts[1]), goalEndParts[2]) > dayNumber && goalStartNumber <= dayNumber) {
                                    goalCalorieDelta = goalList.get(i).calorieDelta;
                                    goalWeightCalorie = onGoingCalorie.getCalorie() + goalCalorieDelta;
                                    if (reason.equals("main"))
                                        showStatus("rozGhabl", " \u0648\u0636\u0639\u06cc\u062a : \u0628\u0627\u0631\u062f\u0627\u0631\u06cc ");
                                    i = goalList.size();
                                } else {
                                    if (reason.equals("main"))
                                        showStatus("rozGhabl", " \u0628\u062f\u0648\u0646 \u0647\u062f\u0641 ");
                                }
                            }
                        } else if (goalList.get(i).active == 0 && goalList.get(i).type.equals("\u0634\u06cc\u0631\u062f\u0647\u06cc")) {
                            String[] goalStartParts = goalList.get(i).startDate.split("/");
                            String[] dayParts = day.split("/");
                            String[] goalEndParts = goalList.get(i).endDate.split("/");
                            if (goalStartParts.length > 2 && dayParts.length > 2 && goalEndParts.length > 2) {
                                long goalStartNumber = AppUtils.parseLongFromBuilder(new StringBuilder().append(goalStartParts[0]).append(goalStartParts[1]), goalStartParts[2]);
                                long dayNumber = AppUtils.parseLongFromBuilder(new StringBuilder().append(dayParts[0]).append(dayParts[1]), dayParts[2]);
                                if (AppUtils.parseLongFromBuilder(new StringBuilder().append(goalEndParts[0]).append(goalEndParts[1]), goalEndParts[2]) > dayNumber && goalStartNumber <= dayNumber) {
                                    goalCalorieDelta = goalList.get(i).calorieDelta;
                                    goalWeightCalorie = onGoingCalorie.getCalorie() + goalCalorieDelta;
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
            // Past day and no goals at all.
            if (reason.equals("main"))
                showStatus("rozGhabl", " \u0628\u062f\u0648\u0646 \u0647\u062f\u0641 ");
        }
        // Weight band written as reng: up to 60 is 1, over 60 up to 75 is 2, over 75 below 93 is
        // 3, and 93 or more is 4. Example: 80 gives 3.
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
        // No goal applied, so the target is the plain calorie for the current inputs.
        if (goalWeightCalorie == 0)
            goalWeightCalorie = onGoingCalorie.getCalorie();
        // Each macro is recomputed from the current inputs only when its stored value, truncated,
        // equals what item's own saved figures give; otherwise the stored value is kept. Example:
        // stored fiber 25.4 and computed 25.9 both truncate to 25, so fiber is recomputed.
        float fiber = (int) item.fiber - (int) mainCalorie.getFiber() == 0 ? onGoingCalorie.getFiber() : item.fiber;
        float carb = (int) item.carb - (int) mainCalorie.getCarb() == 0 ? onGoingCalorie.getCarb() : item.carb;
        float fat = (int) item.fat - (int) mainCalorie.getFat() == 0 ? onGoingCalorie.getFat() : item.fat;
        float salt = (int) item.salt - (int) mainCalorie.getSalt() == 0 ? onGoingCalorie.getSalt() : item.salt;
        float protein = (int) item.protein - (int) mainCalorie.getProtein() == 0 ? onGoingCalorie.getProtein() : item.protein;
        float suger = (int) item.sugar - (int) mainCalorie.getSugar() == 0 ? onGoingCalorie.getSugar() : item.sugar;
        // Weight checks run only when a first-type goal set workout, on today or on a past day
        // where an active one started; handled excludes the ended-goal case.
        if (workout != 0 && !handled) {
            if (goalCalorieDelta == 0) {
                // A zero delta is a maintenance goal, and goalTargetWeight holds the goal's
                // targetWeight. Drifting more than 1 kg either way prompts a change of goal. With
                // target 70, weight 71.5 shows the dialog, while 70.8 takes the else branch.
                if ((goalTargetWeight + 1) < weight || weight < (goalTargetWeight - 1)) {

                    // The same dialog layout serves both cases; here the change-goal part is shown
                    // and the congratulation part hidden.
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_tabrik);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    TextView dialogtxtyes = (TextView) dialog.findViewById(R.id.txt_dialog_hadaf_laye2_yesss);
                    TextView dialogtxtno = (TextView) dialog.findViewById(R.id.txt_dialog_hadaf_laye2_noooo);
                    LinearLayout congratsLayout = dialog.findViewById(R.id.ll_dialog_tabrik);
                    LinearLayout changeGoalLayout = dialog.findViewById(R.id.ll_dialog_taghire_hadaf);
                    congratsLayout.setVisibility(View.GONE);
                    changeGoalLayout.setVisibility(View.VISIBLE);
                    // A final copy of goalTargetWeight for the click handler; despite its name it
                    // holds a target weight.
                    float finalWorkoutCalorie = goalTargetWeight;
                    dialogtxtyes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences shef = context.getSharedPreferences("buyInfo", MODE_PRIVATE);
                            // Creating a new goal needs the "lock" flag in "buyInfo"; without it
                            // the goals are closed and the calorie reset instead.
                            if (shef.getBoolean("lock", false)) {
                                for (int j = 0; j < goalList.size(); j++) {
                                    if (goalList.get(j).type.equals("\u0648\u0632\u0646")) {
                                        if (goalList.get(j).active == 1) {
                                            float sample = goalList.get(j).startWeight;
                                            float sample2 = goalList.get(j).targetWeight;
                                            int sample3 = goalList.get(j).calorieDelta;
                                            // Closed as not achieved, with the current weight and
                                            // the day as its end.
                                            goalRepository.closeGoal(goalList.get(j).id, 0, 0,
                                                    weight, day, time, System.currentTimeMillis());
                                            // The in-memory goal is updated to match the row
                                            // written just above.
                                            goalList.get(j).active = 0;
                                            goalList.get(j).achieved = 0;
                                            goalList.get(j).endWeight = weight;
                                            goalList.get(j).endDate = day;
                                            goalList.get(j).endTime = time;
                                            goalList.get(j).finishedAt = System.currentTimeMillis();
                                        }
                                    } else if (goalList.get(j).type.equals("\u0648\u0631\u0632\u0634")) {
                                        if (goalList.get(j).active == 1) {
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
                                int calorieAddition = 500;
                                if (multiple < 0) {
                                    multiple = (int) ((2 * (finalWorkoutCalorie - weight)) * -1);
                                    calorieAddition = -500;
                                }
                                // Example: target 70 and weight 72 give multiple -4, flipped to 4
                                // with a delta of -500; the planned end is now plus 4 weeks.
                                long lastGoalDate = System.currentTimeMillis() + multiple * 7 * 24 * 60 * 60 * 1000L;
                                Date tomorrow = new Date(lastGoalDate);
                                String lastGoalStringDate = dateConverter.formatDate(tomorrow);
                                // The new goal keeps the old target weight and starts from today
                                // with the current weight.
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
                                // Written to the database and added to goalList, so later scans in
                                // this session see it without a reload.
                                goalRepository.insertGoal(newGoal);
                                goalList.add(newGoal);
                                // The stored daily calorie becomes the plain calorie plus the new
                                // delta, and item.calorieInDay below is set to the same figure.
                                dbHelper.updateCalorie(item.id, onGoingCalorie.getCalorie() + calorieAddition);
                                Toast toast = AppUtils.newToastWithView(context, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
                                AppUtils.showToastWithText((TextView) toast.getView().findViewById(R.id.txt_customToast), "\u0647\u062f\u0641 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f", toast, 0);
                                item.calorieInDay = onGoingCalorie.getCalorie() + calorieAddition;
                                // The refresh and status update run only when the dialog came from
                                // the main screen.
                                if (reason.equals("main")) {
                                    refreshStatistics(day, currentUserId);
                                    if (calorieAddition > 0)
                                        showStatus("emroz", " \u0627\u0641\u0632\u0627\u06cc\u0634 \u0648\u0632\u0646 \u0628\u0647 " + finalWorkoutCalorie);
                                    else
                                        showStatus("emroz", " \u06a9\u0627\u0647\u0634 \u0648\u0632\u0646 \u0628\u0647 " + finalWorkoutCalorie);
                                }

                            } else {

                                // Not subscribed: the deny toast is shown and the active goals of
                                // both types are closed.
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
                                // Back to the plain calorie for the current inputs.
                                dbHelper.resetCalorie(item.id, onGoingCalorie.getCalorie());
                            }
                            dialog.dismiss();
                        }
                    });
                    // Declining closes the same goals as the unsubscribed path, resets the calorie
                    // and shows the fallback status.
                    dialogtxtno.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                    // Within 1 kg of the target, the day's calorie is computed for the target
                    // weight instead of the current one.
                    goalWeightCalorie = new CalorieCalculator(item.gender, goalTargetWeight, item.height, item.age, item.activityLevel).getCalorie();
                }
            } else if (goalCalorieDelta < 0) {
                // Reached at or below the target: every active first-type goal is closed as
                // achieved before the dialog opens, so the closing does not wait for a click.
                if (weight <= goalTargetWeight) {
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
                    // With the goal closed, the target falls back to the plain calorie for this
                    // run.
                    goalWeightCalorie = onGoingCalorie.getCalorie();
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_tabrik);
                    // Not cancelable, so one of the two buttons has to be used.
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    LinearLayout congratsLayout = dialog.findViewById(R.id.ll_dialog_tabrik);
                    LinearLayout changeGoalLayout = dialog.findViewById(R.id.ll_dialog_taghire_hadaf);
                    congratsLayout.setVisibility(View.VISIBLE);
                    changeGoalLayout.setVisibility(View.GONE);
                    TextView dialogtxtyes = (TextView) dialog.findViewById(R.id.txt_dialog_hadaf_yes);
                    TextView dialogtxtno = (TextView) dialog.findViewById(R.id.txt_dialog_hadaf_no);
                    // Yes only resets the stored calorie and the status text.
                    dialogtxtyes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dbHelper.resetCalorie(item.id, onGoingCalorie.getCalorie());
                            dialog.dismiss();
                            showStatus("emroz", "\u0628\u062f\u0648\u0646 \u0647\u062f\u0641");
                        }
                    });
                    // No also resets the calorie, then returns the dashboard to today and opens
                    // Type_Hadaf.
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
            } else if (goalCalorieDelta > 0) {
                // A gain goal counts as reached once weight is at or above the target. Every
                // active goal of the first type is closed as achieved, with the current weight as
                // its end weight.
                if (weight >= goalTargetWeight) {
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
                    // Same closing and dialog as the loss case.
                    goalWeightCalorie = onGoingCalorie.getCalorie();
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_tabrik);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    LinearLayout congratsLayout = dialog.findViewById(R.id.ll_dialog_tabrik);
                    LinearLayout changeGoalLayout = dialog.findViewById(R.id.ll_dialog_taghire_hadaf);
                    congratsLayout.setVisibility(View.VISIBLE);
                    changeGoalLayout.setVisibility(View.GONE);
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
        // isActive is the subscription flag. Without it, item.calorieInDay gets the plain calorie
        // even if a goal changed goalWeightCalorie.
        if (!isActive) {
            goalWeightTotalCalorie = onGoingCalorie.getCalorie();
        } else
            goalWeightTotalCalorie = goalWeightCalorie;

        // The row is written on every call, whatever reason says.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("jensiyat", gender);
        values.put("age", age);
        values.put("weight", weight);
        values.put("activity", activity);
        values.put("height", height);
        // The row gets goalWeightCalorie while item.calorieInDay below gets
        // goalWeightTotalCalorie; the two differ when isActive is false and a goal applied.
        values.put("calorieinday", goalWeightCalorie);
        values.put("suger", suger);
        values.put("carb", carb);
        AppUtils.putFourFloats(protein, values, "salt", salt, "fat", fat, "fiber", fiber, "protein");

        // reng is the weight band worked out above.
        values.put("reng", reng);
        // The id is bound as a string argument rather than joined into the clause.
        String s2 = "id =? ";
        String[] arrnoNames2 = new String[]{String.valueOf(item.id)};
        db.update("user_table", values, s2, arrnoNames2);
        // item takes the figures the row now holds, so the next call builds mainCalorie from them.
        item.gender = gender;
        item.age = age;
        item.height = height;
        item.activityLevel = activity;
        item.weight = weight;
        item.calorieInDay = goalWeightTotalCalorie;

        item.sugar = suger;
        item.carb = carb;
        item.protein = protein;
        item.salt = salt;
        item.fat = fat;
        item.fiber = fiber;
    }
	public static float weightScale;
	public Runnable runnable;

	public LinearLayout menuRowOne;
	public LinearLayout menuRowTwo;
	public LinearLayout menuRowFour;
	public LinearLayout menuRowFive;

	public RelativeLayout bodyPartsButton;
	public RelativeLayout stretchButton;
	public RelativeLayout muscleButton;

	public RelativeLayout settingsButton;

	public RelativeLayout kidsFitnessButton;


	public RelativeLayout menuLayoutW1;
	public RelativeLayout menuLayoutX1;
	public RelativeLayout menuLayoutY1;
	public RelativeLayout menuLayoutZ1;
	public ImageView challengeImage;
	public ImageView libraryIconImage;
	public ImageView iconImage;
	public ImageView backButton;
	public TextView subtitleFive;
	public TextView subtitleSix;
	public TextView caloriesValueText;
	public TextView distanceValueText;

	public AdManager adManager;
	public KidsDbHelper exerciseStore;
	public FitnessDbHelper contentStore;
	public DatabaseHelper databaseHelper;
	public ExerciseLookup workoutStore;
	public float weightValue;
	public int selectedIndex;
	public String currentTitle;
	public String graphicMoveText;

	public DataStore dataStore;
	public StatsStore statsStore;

	/**
	 * Built by updateMetrics from the current user and weight. refreshStatistics reads
	 * calculateDailyCalories from it when its posted runnable runs, so updateMetrics must have run
	 * by then; onResume calls it before refreshStatistics.
	 */
	public CalorieCalculator userCalculator;

	/**
	 * The DateConverter behind getTodayDate, set in the constructor.
	 */
	public DateConverter gridHelper;



	/**
	 * Assigned in onCreate from menuLayoutW1 to menuLayoutZ1; setupViews attaches the four
	 * KidFitness listeners to them.
	 */
	public RelativeLayout kidFitness1Layout;
	public RelativeLayout kidFitness2Layout;
	public RelativeLayout kidFitness3Layout;
	public RelativeLayout kidFitness4Layout;
	/**
	 * Main screen holding the workout menus, the category buttons and the profile picture. Every view
	 * field must be assigned before setupViews() or loadProfilePicture() runs, because both read the
	 * views without null checks.
	 *
	 * Builds the stores, applies one-time data changes, restores the chosen exercise tab, loads
	 * the images and wires every click handler. currentUser must be set first, because its gender
	 * is read below.
	 */
	public final void setupViews() {

		// Each helper is created once here; the aliases on the following lines let
		// loadDataFromServer and onResume reach the same instances under other names.
		contentStore=new FitnessDbHelper(this);
		exerciseStore =new KidsDbHelper(this);
		databaseHelper=new DatabaseHelper(this);
		workoutStore=new ExerciseLookup(this);
		fragmentD=new WomenCaloryDbHelper(this);
		fitnessDb = contentStore; kidsDb = exerciseStore; manImageDb = imageDbHelper = workoutStore; womenCaloryDb = fragmentD;
		exerciseDao =new ExerciseRepository(this);

		getResources().getString(R.string.name9);
		getResources().getString(R.string.name10);
		getResources().getString(R.string.name11);
		graphicMoveText=getResources().getString(R.string.name32);

		// One-time correction of some stored exercise names and files
		prefs=getSharedPreferences("update",MODE_PRIVATE);
		// 0 means the corrections below have not run; saving 1 afterwards keeps them from running
		// again until the preferences are cleared.
		int updateSports=prefs.getInt("updateSports",0);
		if (updateSports==0) {
			exerciseDao.updateExercise(30, "", "downwardfacingdogonthewall");
			exerciseDao.updateExercise(54, "\u062f\u0631\u0627\u0632 \u06a9\u0634\u06cc\u062f\u0646 \u0631\u0648\u06cc \u067e\u0647\u0644\u0648\u0647\u0627 \u0648 \u0641\u0627\u0635\u0644\u0647 \u062f\u0627\u062f\u0646 \u0631\u0627\u0646 \u0647\u0627", "");
			exerciseDao.updateExercise(96, "\u0698\u0633\u062a \u0633\u06af \u0631\u0648 \u0628\u0647 \u067e\u0627\u06cc\u06cc\u0646 \u0686\u067e", "");
			exerciseDao.updateExercise(97, "\u0698\u0633\u062a \u0633\u06af \u0631\u0648 \u0628\u0647 \u067e\u0627\u06cc\u06cc\u0646 \u0631\u0627\u0633\u062a","");
			exerciseDao.updateExercise(111, "\u062a\u0642\u0633\u06cc\u0645\u0627\u062a \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0686\u067e", "");
			exerciseDao.updateExercise(112, "\u062a\u0642\u0633\u06cc\u0645\u0627\u062a \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0631\u0627\u0633\u062a", "");
			exerciseDao.updateExercise(38, "", "cheststretch");
			exerciseDao.updateExercise(42, "", "trunkrotation");
			prefs.edit().putInt("updateSports", 1).apply();
		}


		// fillExerciseNames is considered only while the "add" flag is still "no", and runs only
		// when the lookup with 280 returns nothing.
		prefs=getSharedPreferences("add",MODE_PRIVATE);
		String add=prefs.getString("add","no");
		if (add.equals("no")) {
			exerciseList = exerciseDao.getExerciseInfo(280);
			if (exerciseList.size()==0) fillExerciseNames();
		}

		prefs=getSharedPreferences("exercises",MODE_PRIVATE);
		// Defaults to the user's gender when no tab was saved: 0 selects the man tab, 1 the woman
		// tab and any other number the children tab.
		int currentExerciseType=prefs.getInt("exercisesType",currentUser.gender);
		if (currentExerciseType==0) {
			selectCard(manCard);
			selectTab(exercisesManText);
			exercisesWomanList.setVisibility(View.GONE);
			exercisesManList.setVisibility(View.VISIBLE);
			exercisesChildrenList.setVisibility(View.GONE);
		}
		else if (currentExerciseType!=1)
		{
			selectCard(childrenCard);
			selectTab(exercisesChildrenText);
			exercisesWomanList.setVisibility(View.GONE);
			exercisesManList.setVisibility(View.GONE);
			exercisesChildrenList.setVisibility(View.VISIBLE);
		}
		else
		{
			// The woman tab is highlighted through womanTabText, not through a separate woman text
			// field.
			selectCard(womanCard);
			selectTab(womanTabText);
			exercisesWomanList.setVisibility(View.VISIBLE);
			exercisesManList.setVisibility(View.GONE);
			exercisesChildrenList.setVisibility(View.GONE);
		}

		// currentLevel defaults to 0 when nothing is saved.
		levelPrefs=getSharedPreferences("lvl",MODE_PRIVATE);
		currentLevel=levelPrefs.getInt("lvl",0);

		// Glide loads each drawable asynchronously into its view, so every image field must
		// already be bound by onCreate.
		Glide.with(this).load(R.drawable.img_man_full).into(manFullImage);
		Glide.with(this).load(R.drawable.img_man_stomack1).into(manStomach1Image);
		Glide.with(this).load(R.drawable.img_man_stomack2).into(manStomach2Image);
		Glide.with(this).load(R.drawable.img_man_stomack3).into(manStomach3Image);

		Glide.with(this).load(R.drawable.img_man_arm1).into(manArm1Image);
		Glide.with(this).load(R.drawable.img_man_arm2).into(manArm2Image);
		Glide.with(this).load(R.drawable.img_man_arm3).into(manArm3Image);

		Glide.with(this).load(R.drawable.img_man_chest1).into(manChest1Image);
		Glide.with(this).load(R.drawable.img_man_chest2).into(manChest2Image);
		Glide.with(this).load(R.drawable.img_man_chest3).into(manChest3Image);

		Glide.with(this).load(R.drawable.img_man_shoulder1).into(manShoulder1Image);
		Glide.with(this).load(R.drawable.img_man_shoulder2).into(manShoulder2Image);
		Glide.with(this).load(R.drawable.img_man_shoulder3).into(manShoulder3Image);

		Glide.with(this).load(R.drawable.img_man_leg1).into(manLeg1Image);
		Glide.with(this).load(R.drawable.img_man_leg2).into(manLeg2Image);
		Glide.with(this).load(R.drawable.img_man_leg3).into(manLeg3Image);

		Glide.with(this).load(R.drawable.img_woman_morning).into(womanMorningImage);
		Glide.with(this).load(R.drawable.img_stretchfull).into(stretchFullBodyImage);
		Glide.with(this).load(R.drawable.img_woman_sleepp).into(sleepyStretchImage);
		Glide.with(this).load(R.drawable.img_woman_180).into(woman180Image);
		Glide.with(this).load(R.drawable.img_woman_14).into(woman14DaysImage);
		Glide.with(this).load(R.drawable.img_woman_reliefneck).into(reliefNeckImage);
		Glide.with(this).load(R.drawable.img_woman_releifback).into(reliefBackImage);
		Glide.with(this).load(R.drawable.img_woman_releifknee).into(reliefKneeImage);
		Glide.with(this).load(R.drawable.img_woman_bowlegs).into(bowLegsImage);
		Glide.with(this).load(R.drawable.img_woman_knocklegs).into(knockLegsImage);
		Glide.with(this).load(R.drawable.img_woman_7).into(stretchBack7Image);
		Glide.with(this).load(R.drawable.img_woman_12).into(stretchBack12Image);
		Glide.with(this).load(R.drawable.img_woman_stretchneck).into(stretchNeckImage);
		Glide.with(this).load(R.drawable.img_woman_upper).into(upperBodyImage);
		Glide.with(this).load(R.drawable.img_muscle).into(muscleImage);
		Glide.with(this).load(R.drawable.img_keepfit).into(buildMuscleImage);
		Glide.with(this).load(R.drawable.img_butt_lift).into(buttLiftImage);
		Glide.with(this).load(R.drawable.img_losebellyfat).into(loseBellyFatImage);

		Glide.with(this).load(R.drawable.kidfitness_1).into(kidFitness1Image);
		Glide.with(this).load(R.drawable.kidfitness_2).into(kidFitness2Image);
		Glide.with(this).load(R.drawable.kidfitness_3).into(kidFitness3Image);
		Glide.with(this).load(R.drawable.kidfitness_4).into(kidFitness4Image);

		Glide.with(this).load(R.drawable.ic_diabet_3d).into(diabetesImage);
		Glide.with(this).load(R.drawable.ic_puzzle_3d).into(challengeImage);
		Glide.with(this).load(R.drawable.library_icon).into(libraryIconImage);


		// Each listener receives this activity and is attached once, here.
		this.bodyPartsButton.setOnClickListener(new BodyPartsClickListener(this));
		this.stretchButton.setOnClickListener(new StretchClickListener(this));
		this.reliefButton.setOnClickListener(new ReliefClickListener(this));
		this.kidsButton.setOnClickListener(new KidsClickListener(this));
		this.chestButton.setOnClickListener(new ChestClickListener(this));
		this.shoulderButton.setOnClickListener(new ShoulderClickListener(this));
		this.legButton.setOnClickListener(new LegClickListener(this));
		this.armButton.setOnClickListener(new ArmClickListener(this));
		this.stomachButton.setOnClickListener(new StomachClickListener(this));
		this.womanButton.setOnClickListener(new WomanClickListener(this));
		this.muscleButton.setOnClickListener(new MuscleClickListener(this));
		this.keepFitButton.setOnClickListener(new KeepFitClickListener(this));
		this.buttLiftButton.setOnClickListener(new ButtLiftClickListener(this));
		this.diabetesButton.setOnClickListener(new app.fitness.core.click.DiabetesClickListener(this));
		this.puzzleButton.setOnClickListener(new PuzzleClickListener(this));
		this.settingsButton.setOnClickListener(new SettingsClickListener(this));
		this.menLegsButton.setOnClickListener(new MenLegsClickListener(this));
		this.menArmsButton.setOnClickListener(new MenArmsClickListener(this));
		this.menChestButton.setOnClickListener(new MenChestClickListener(this));
		this.menStomachButton.setOnClickListener(new MenStomachClickListener(this));
		this.menShouldersButton.setOnClickListener(new MenShouldersClickListener(this));
		this.kidsFitnessButton.setOnClickListener(new KidsFitnessClickListener(this));
		this.typeExercisesBazo2Row.setOnClickListener(new Bazo2ClickListener(this));
		this.babyEasyRow.setOnClickListener(new BabyEasyClickListener(this));
		this.babyMotavasetRow.setOnClickListener(new BabyMotavasetClickListener(this));
		this.babyHardRow.setOnClickListener(new BabyHardClickListener(this));
		this.babyAnimalRow.setOnClickListener(new BabyAnimalClickListener(this));
		this.buttLiftRow.setOnClickListener(new ButtLiftRowClickListener(this));
		this.typeExercisesFullBodyRow.setOnClickListener(new FullBodyClickListener(this));
		this.typeExercisesShekam2Row.setOnClickListener(new Shekam2ClickListener(this));
		this.typeExercisesSineh2Row.setOnClickListener(new Sineh2ClickListener(this));
		this.typeExercisesPa2Row.setOnClickListener(new Pa2ClickListener(this));
		this.typeExercisesShaneh2Row.setOnClickListener(new Shaneh2ClickListener(this));
		this.typeExercisesShekam3Row.setOnClickListener(new Shekam3ClickListener(this));
		this.kidFitness1Layout.setOnClickListener(new KidFitness1ClickListener(this));
		this.kidFitness2Layout.setOnClickListener(new KidFitness2ClickListener(this));
		this.kidFitness3Layout.setOnClickListener(new KidFitness3ClickListener(this));
		this.kidFitness4Layout.setOnClickListener(new KidFitness4ClickListener(this));
	}

	/**
	 * Sets the drawer header picture from the "pic" preferences: whichOne empty follows the user's
	 * gender (0 boy image, any other value girl), "1" to "3" pick fixed drawables, and "4" with a
	 * saved path loads that file. Any other case returns and leaves the current picture.
	 */
	public final void loadProfilePicture() {
		prefs = this.getSharedPreferences("pic", MODE_PRIVATE);
		String whichOne = this.prefs.getString("whichOne", "");
		String picFile = this.prefs.getString("picFile", "");
		com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request;
		if (whichOne.equals("")) {
			if (this.currentUser.gender != 0) {
				request = Glide.with(this).load(R.drawable.img_girl);
			}
			else {
				request = Glide.with(this).load(R.drawable.img_boy);
			}
		}
		else if (whichOne.equals("1")) {
			request = Glide.with(this).load(R.drawable.img_boy);
		}
		else if (whichOne.equals("2")) {
			request = Glide.with(this).load(R.drawable.img_girl);
		}
		else if (whichOne.equals("3")) {
			request = Glide.with(this).load(R.drawable.img_babyboy);
		}
		else if (whichOne.equals("4") && picFile.length() > 0) {
			File file = new File(picFile);
			// The old image is cleared first, so the previous picture is not shown while the file
			// loads.
			this.headerPictureImage.setImageDrawable(null);
			request = Glide.with(this).asDrawable().load(file);
		}
		else {
			return;
		}
		// Both caches are skipped, so a new picture saved at the same path is read again instead
		// of coming from cache; every request is cropped to a circle.
		request.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).circleCrop().into(headerPictureImage);
	}
    public LinearLayout menuLayout, calorieLayout, itemLayout, dateLayout, contentLayout, rowLayout;
    public CardView mainCard, sideCard;
    public ImageView menuImage, profileImage;
    public static StepListener mainCallback;
    public static float startValue = 0f, endValue = 0f;
    public static boolean firstStart = true;
    public static int currentTab = 0;
    /**
     * dataLoaded records whether the last loadDataFromServer response was parsed with status "ok".
     */
    public boolean menuShown = false, dataLoaded = false;
    public DataStore dayRecordDb;
    public ListItem userSettings;
    public WomenCaloryDbHelper fragmentD;
    /**
     * Resource string handed to decryptToken to get the address loadDataFromServer posts to.
     */
    public String encryptedUrl;

    public SharedPreferences preferences;
    public ProgressBar progressBar;
    public TextView errorText; // shows the error message when loading from the server fails
    /**
     * Aliases set in setupViews: fitnessDb is contentStore, kidsDb is exerciseStore, manImageDb is
     * workoutStore, and womenCaloryDb is fragmentD.
     */
    public FitnessDbHelper fitnessDb;
    public KidsDbHelper kidsDb;
    public ExerciseLookup manImageDb;
    public WomenCaloryDbHelper womenCaloryDb;
    /**
     * Entry point used by onResume when the local exercise data looks incomplete.
     */
    public void reloadData() { loadDataFromServer(); }

    /**
     * Downloads four data sets in one POST and writes each row to its table and list. While
     * waiting, the exercise content is hidden and the spinner shown; success shows the content,
     * and a non-ok status, a parse error or a network error shows the retry text. entries must be
     * non-null; onResume assigns it before calling reloadData.
     */
    public void loadDataFromServer() {
        // Without a network nothing is cleared or requested; only a toast appears.
        if (isNetworkAvailable()) {
            contentLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            // Each table and its in-memory list are emptied only when the list already holds rows.
            // An empty list leaves the table as it is, so the inserts below add to whatever it
            // still contains.
            if(fitnessList.size()>0){
                fitnessDb.getWritableDatabase().delete("fitness_table",null,null);
                fitnessList.clear();
            }
            if(kidsList.size()>0){
                kidsDb.getWritableDatabase().delete("kids",null,null);
                kidsList.clear();
            }
            if(imageList.size()>0){
                manImageDb.getWritableDatabase().delete("man_img",null,null);
                imageList.clear();
            }
            if(entries.size()>0){
                womenCaloryDb.getWritableDatabase().delete("tbl",null,null);
                entries.clear();
            }

            // The stored token is read once here and sent by getParams below.
            preferences = getSharedPreferences("token", MODE_PRIVATE);
            final String token = preferences.getString("token", "");
            // Initializing Stringrequest
            // it is a request to the server

            StringRequest strReq = new StringRequest(Request.Method.POST,
                    decryptToken(encryptedUrl),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // response contains the server response
                            // The default is not "ok", so the arrays are parsed only when the
                            // server explicitly sends "ok". Any other status leaves the same view
                            // state as a failed request.
                            String status = "yes";
                            // Parsing stops at the first missing or mistyped field, and rows
                            // inserted before that stay in the tables and lists.
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                status = jsonObject.getString("status");
                                if (status.equals("ok")) {
                                    // get fitnesscod
                                    JSONArray jsonArray = jsonObject.getJSONArray("fitnesscod");
                                    // Each row is added to the list and inserted into the table in
                                    // the same step, keeping the two in step.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        FitnessPlan fitnessPlan = new FitnessPlan();
                                        fitnessPlan.id = jsonObject1.getInt("id");
                                        fitnessPlan.type = jsonObject1.getInt("type");
                                        fitnessPlan.start_Day = jsonObject1.getInt("level_id");
                                        fitnessPlan.day = jsonObject1.getInt("day_id");
                                        fitnessPlan.numberOfExercise = jsonObject1.getInt("number_workout");
                                        fitnessPlan.requierTime = jsonObject1.getInt("time_workout");
                                        fitnessPlan.exercises = jsonObject1.getString("workout_id");
                                        fitnessPlan.reps = jsonObject1.getString("amount_id");
                                        fitnessPlan.status = jsonObject1.getInt("complete");
                                        // Only rows whose level_id is 15, 16 or 17 carry a
                                        // timeOrCount value; every other row stores "0".
                                        fitnessPlan.restTime = (fitnessPlan.start_Day == 15 || fitnessPlan.start_Day == 16 || fitnessPlan.start_Day == 17)?jsonObject1.getString("timeOrCount"):"0";
                                        fitnessList.add(fitnessPlan);
                                        fitnessDb.insert(fitnessPlan);
                                    }

                                    //get man_img
                                    jsonArray = jsonObject.getJSONArray("man_img");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        ManExercise sportsImage = new ManExercise();
                                        sportsImage.id = jsonObject1.getInt("id");
                                        sportsImage.name = jsonObject1.getString("name");
                                        sportsImage.avatar = jsonObject1.getString("description");
                                        sportsImage.timeRest = jsonObject1.getInt("timer_counter");
                                        sportsImage.video = jsonObject1.getString("gift");
                                        sportsImage.calories = (float) jsonObject1.getDouble("calories");
                                        sportsImage.calories51To75 = (float) jsonObject1.getDouble("calories51_75");
                                        sportsImage.calories76To90 = (float) jsonObject1.getDouble("calories76_90");
                                        sportsImage.calories90 = (float) jsonObject1.getDouble("calories90");
                                        imageList.add(sportsImage);
                                        manImageDb.insert(sportsImage);
                                    }

                                    //get kids
                                    jsonArray = jsonObject.getJSONArray("kids");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        Kid app_kids = new Kid();
                                        app_kids.id = jsonObject1.getInt("id");
                                        app_kids.name = jsonObject1.getString("name");
                                        app_kids.description = jsonObject1.getString("describtion");
                                        app_kids.img = jsonObject1.getString("img");
                                        app_kids.level = jsonObject1.getInt("level");
                                        kidsList.add(app_kids);
                                        kidsDb.insert(app_kids);
                                    }

                                    //get womenCalory
                                    jsonArray = jsonObject.getJSONArray("womenCalory");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        WomenCalory women_calory = new WomenCalory();
                                        women_calory.workoutId = jsonObject1.getInt("workoutid");
                                        women_calory.cal = (float) jsonObject1.getDouble("cal");
                                        women_calory.cal51To75 = (float) jsonObject1.getDouble("cal51-75");
                                        women_calory.cal76To90 = (float) jsonObject1.getDouble("cal76-90");
                                        women_calory.cal90 = (float) jsonObject1.getDouble("cal90");
                                        women_calory.calCount51To75 = (float) jsonObject1.getDouble("calCount51-75");
                                        women_calory.calCount76To90 = (float) jsonObject1.getDouble("calCount76-90");
                                        women_calory.calCount90 = (float) jsonObject1.getDouble("calCount90");
                                        entries.add(women_calory);
                                        womenCaloryDb.insert(women_calory);
                                    }

                                    // Exercise names are added again after every successful
                                    // download.
                                    MainActivity.this.fillExerciseNames();
                                    contentLayout.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);
                                    errorText.setVisibility(View.GONE);
                                    dataLoaded = true;
                                } else {
                                    contentLayout.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.GONE);
                                    errorText.setVisibility(View.VISIBLE);
                                    dataLoaded = false;
                                }
                            } catch (JSONException err) {
                                err.printStackTrace();
                                Toast toast = AppUtils.newToastForMain(MainActivity.this,((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny,null));
                                AppUtils.showToastWithText(toast.getView().findViewById(R.id.txt_customToastDeny),"مشکل در پردازش اطلاعات.لطفا دوباره تلاش کنید",toast,Toast.LENGTH_SHORT);
                                contentLayout.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                                errorText.setVisibility(View.VISIBLE);
                                dataLoaded = false;
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // error
                            Toast toast = AppUtils.newToastForMain(MainActivity.this,((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny,null));
                            AppUtils.showToastWithText(toast.getView().findViewById(R.id.txt_customToastDeny),"فقط یک بار لازم است به اینترنت دسترسی داشته باشید",toast,Toast.LENGTH_SHORT);
                            contentLayout.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            errorText.setVisibility(View.VISIBLE);
                            dataLoaded = false;
                        }
                    }
            ) {
                // The map is a field of the request object, so each call to getParams() puts the same two
                // keys again and overwrites them rather than adding entries.
                public Map<String, String> params = new HashMap<>();

                @Override
                public Map<String, String> getParams() {
                    // token
                    params.put(decryptToken(getResources().getString(R.string.name12)), decryptToken(getResources().getString(R.string.name13)));
                    params.put("token", token);
                    return params;
                }
            };
            // Adding the StringRequest object into a new request queue
            com.android.volley.toolbox.Volley.newRequestQueue(this).add(strReq);
        } else { // no internet connection
            Toast toast = AppUtils.newToastForMain(MainActivity.this,((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny,null));
            AppUtils.showToastWithText(toast.getView().findViewById(R.id.txt_customToastDeny),"فقط یک بار لازم است به اینترنت دسترسی داشته باشید",toast,Toast.LENGTH_SHORT);
        }
    }

    /**
     * Shows a notification only when the system allows notifications for the app and "notif_3" in
     * the "notification" preferences is true, its default. onResume uses it for unread message
     * counts.
     */
    public final void showNotification(String title, String text, String whichPage) {
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            preferences = getSharedPreferences("notification",MODE_PRIVATE);
            if (preferences.getBoolean("notif_3", true)) {
                NotificationHelper notificationHelper = new NotificationHelper(this);
                notificationHelper.showNotification(title,text,whichPage);

            }
        }
    }


    //------------------------------------
    public final List<String> getRecentDates() {
        List<String> dates = new ArrayList<>(); //contains 10 last days
        PersianCalendar persianCal = new PersianCalendar();

        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added before the conversion.
        persianCal.setFromGregorian(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
        int year = persianCal.year;
        int month = persianCal.month;
        int day = persianCal.day;
        String monthText = "";
        String dayText = "";

        // Padding keeps labels the same width: month 5 and day 9 become "05" and "09".
        if (month < 10) {
            monthText += "0" + month;
        } else {
            monthText += month;
        }
        if (day < 10) {
            dayText += "0" + day;
        } else {
            dayText += day;
        }
        dates.add(AppUtils.concat(year,"/",monthText,"/",dayText));
        for (int i = 1; i < 10; i++) {
            // A fresh Calendar for each day, so i days are subtracted from now rather than from
            // the previous day.
            cal = Calendar.getInstance();
            cal.add(Calendar.DATE, (-1 * i));
            persianCal.setFromGregorian(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
            year = persianCal.year;
            month = persianCal.month;
            day = persianCal.day;
            monthText = "";
            dayText = "";
            if (month < 10) {
                monthText += "0" + month;
            } else {
                monthText += month;
            }
            if (day < 10) {
                dayText += "0" + day;
            } else {
                dayText += day;
            }
            dates.add(AppUtils.concat(year,"/",monthText,"/",dayText));
        }
        return dates;
    }

    /**
     * This prefers a nonzero weight recorded under sharedText, the shown day. Otherwise it uses
     * today's first record, mapping 0 to currentUser.weight. For example, today 70 and shown day
     * 72 give 72; today 0 and shown day 0 give currentUser.weight.
     */
    public final float getCurrentWeight() {
        ArrayList<BodyMeasurement> measurements = new ArrayList<>();
        // Today's records decide the path: with none, the shown day is not consulted and the
        // profile weight is returned.
        measurements = (ArrayList<BodyMeasurement>) dataE.getMeasurements(currentUserId, getTodayDate());
        if (measurements.size() > 0) {
            float todayWeight;
            if (measurements.get(0).weight == 0) {
                todayWeight = currentUser.weight;
            } else {
                todayWeight = measurements.get(0).weight;
            }
            measurements.clear();
            measurements = (ArrayList<BodyMeasurement>) dataE.getMeasurements(currentUserId, sharedText);
            if (measurements.size() > 0) {
                // A zero under sharedText counts as unset and falls back to todayWeight.
                if (measurements.get(0).weight == 0) {
                    measurements.clear();
                } else {
                    return measurements.get(0).weight;
                }
            }
            // Reached when the shown day has no record or a zero weight.
            return todayWeight;
        }
        return currentUser.weight;
    }
    public Runnable animRunnable;
    public double bodyFat;
    public LinearLayout extraLayout;
    public ImageView nextDateImage,previousDateImage;
    public boolean stepEnabled;

    /**
     * LocalStore built in onCreate; onBackPressed uses its context and preferences to open the
     * store page.
     */
    public LocalStore adapter;

    /**
     * Recomputes the circumference and body indices for the shown day and writes them to the two
     * summary texts and the chosen metric. Weight comes from getCurrentWeight, circumferences from
     * the shown day's first record or the profile, and age, height, gender and activity from the
     * profile. It also rebuilds userCalculator, which refreshStatistics depends on.
     */
    public final void updateMetrics() {
        dorhaPrefs = getSharedPreferences("type_dorha", Context.MODE_PRIVATE);
        dorhaType = dorhaPrefs.getInt("dorha", 1);
        metricIndex=dorhaPrefs.getInt("shakhesha",1);
        ArrayList<BodyMeasurement> measurements = new ArrayList<>();
        float weight = getCurrentWeight();
        float height, waist, hip, thigh, arm, chest, age;
        int gender, activityLevel;
        // Holds today's date; when sharedText equals it the profile circumferences are used.
        String selectedDate = this.getTodayDate();

        // measurements of the selected day, or the profile values when there are none
        ListItem currentUser;
        // Circumferences come from the profile when the stored date equals sharedText. Otherwise
        // they come from the first repository row for currentUserId and sharedText, falling back to the
        // profile when that list is empty.
        if (sharedText.equals(selectedDate)) {
            currentUser = this.currentUser;
            waist = currentUser.waist;
            hip = currentUser.hip;
            thigh = currentUser.thigh;
            arm = currentUser.arm;
            chest = currentUser.chest;
        } else {
            measurements = (ArrayList<BodyMeasurement>) dataE.getMeasurements(currentUserId, sharedText);
            if (measurements.size() > 0) {
                waist = measurements.get(0).waist;
                hip = measurements.get(0).hip;
                chest = measurements.get(0).chest;
                arm = measurements.get(0).arm;
                thigh = measurements.get(0).thigh;
            } else {
                currentUser = this.currentUser;
                waist = currentUser.waist;
                hip = currentUser.hip;
                thigh = currentUser.thigh;
                arm = currentUser.arm;
                chest = currentUser.chest;
            }
        }
        currentUser = this.currentUser;
        age = currentUser.age;
        height = currentUser.height;
        gender = currentUser.gender;
        activityLevel = currentUser.activityLevel;

        // Values outside 1 to 5 leave the circumference text unchanged.
        if (dorhaType == 1) {
            subtitleFive.setText("" + chest);
            dorhaText.setText("دور سینه");
        } else if (dorhaType == 2) {
            subtitleFive.setText("" + waist);
            dorhaText.setText("دور شکم");


        } else if (dorhaType == 3) {
            subtitleFive.setText("" + hip);
            dorhaText.setText("دور باسن");

        } else if (dorhaType == 4) {
            subtitleFive.setText("" + arm);
            dorhaText.setText("دور بازو");

        }else if (dorhaType == 5) {
            subtitleFive.setText("" + thigh);
            dorhaText.setText("دور ران");

        }

        // BMI
        currentUser = this.currentUser;
        userCalculator = new CalorieCalculator(currentUser.gender, weight, currentUser.height, currentUser.age, currentUser.activityLevel);
        float height1 = currentUser.height / 100f;
        // Height is divided by 100 before squaring. Example: 70 and 175 give 70 / 3.0625 = 22.86,
        // shown as 22.9.
        float bmi = weight / (height1 * height1);
        this.bmiValue = bmi;


        // BMR
        CalorieCalculator userCalculator = this.userCalculator;
        // Example with weight 70, height 175 and age 30 in userCalculator and gender 0: 700 +
        // 1093.75 - 150 + 5 = 1648.75. Gender 1 subtracts 161 instead of adding 5; any other
        // gender gives 0.
        float weightTerm = userCalculator.weight * 10.0F;
        double heightCm = userCalculator.height;
        float heightTerm = (float) (heightCm * 6.25);
        float ageTerm = userCalculator.age * 5;
        double baseRate;

        if (userCalculator.gender == 0) {
            baseRate = weightTerm + heightTerm - ageTerm + 5.0F;
        } else if (userCalculator.gender == 1) {
            baseRate = weightTerm + heightTerm - ageTerm - 161.0F;
        } else {
            baseRate = 0.0F;
        }
        bmrValue = baseRate;

        // TDEE
        double tdee = 0.0D;
        double BMR = bmrValue;

        // Activity levels 1 to 5 scale BMR by 1.2 up to 1.9; any other level leaves 0. Example:
        // 1648.75 at level 3 gives 2555.6 once rounded.
        if (activityLevel == 1) {
            tdee = BMR * 1.2;
        } else if (activityLevel == 2) {
            tdee = BMR * 1.375;
        } else if (activityLevel == 3) {
            tdee = BMR * 1.55;
        } else if (activityLevel == 4) {
            tdee = BMR * 1.725;
        } else if (activityLevel == 5) {
            tdee = BMR * 1.9;
        }
        // TDEE is kept in tdeeValue, and case 5 below reads it from there.
        tdeeValue = tdee;

        // WHR
        float whr;
        // The non-short-circuit | evaluates both tests, and a zero in either gives 0. Example:
        // waist 80 and hip 100 give 0.8.
        if (waist == 0f | hip == 0f) {
            whr = 0;
        } else {
            whr = waist / hip;
        }

        waistHipRatio = whr;
        if (whr != 0) {
            String.format("%.1f", whr);
        }

        // EER: women (gender 1) and men (gender 0) use their own formulas for children, teens and adults
        double activityFactor = 1.0D;
        double energy;
        double femaleFactor;
        // Gender 1 has its own factor table and three age bands, 3 to 8, 9 to 18, and 19 and
        // above; ages below 3 give 0. Example: age 30, weight 60, height 165, level 2: (561.6 +
        // 1197.9) * 1.12 + 146.7 = 2117.3.
        if (gender == 1) {
            if (activityLevel == 1) {
                femaleFactor = 1.0D;
            } else if (activityLevel == 2) {
                femaleFactor = 1.12D;
            } else if (activityLevel == 3) {
                femaleFactor = 1.27D;
            } else if (activityLevel == 4) {
                femaleFactor = 1.45D;
            } else if (activityLevel == 5) {
                femaleFactor = 1.47D;
            } else {
                femaleFactor = 0.0D;
            }
            if (3.0F <= age && age <= 8.0F) {
                energy = (height / 100.0F * 934.0F + 10.0F * weight) * femaleFactor + (135.3D - age * 30.8D) + 20.0D;
            } else if (9.0F <= age && age <= 18.0F) {
                energy = (height / 100.0F * 934.0F + 10.0F * weight) * femaleFactor + (135.3D - age * 30.8D) + 25.0D;
            } else if (age >= 19.0F) {
                energy = (weight * 9.36D + height / 100.0F * 726.0F) * femaleFactor + (354.0D - age * 6.91D);
            } else {
                energy = 0.0D;
            }
        } else {
            energy = 0.0D;
            femaleFactor = 0.0D;
        }

        // Level 1 keeps 1.0; levels 2 to 5 use their own factors, and any other level takes
        // femaleFactor, which is 0 for gender 0.
        if (activityLevel != 1) {
            if (activityLevel == 2) {
                activityFactor = 1.11D;
            } else if (activityLevel == 3) {
                activityFactor = 1.25D;
            } else if (activityLevel == 4) {
                activityFactor = 1.48D;
            } else if (activityLevel == 5) {
                activityFactor = 1.5D;
            } else {
                activityFactor = femaleFactor;
            }
        }

        // Gender 0 formulas. Example: age 30, weight 70, height 175, level 3: 662 - 285.9 + (944.3
        // + 1113.7) * 1.25 = 2948.6. Ages below 3 keep the 0 set above.
        if (gender == 0) {
            if (3.0F <= age && age <= 8.0F) {
                energy = (weight * 26.7D + height / 100.0F * 903.0F) * activityFactor + (88.5D - age * 61.9D) + 20.0D;
            } else if (9.0F <= age && age <= 18.0F) {
                energy = (weight * 26.7D + height / 100.0F * 903.0F) * activityFactor + (88.5D - age * 61.9D) + 25.0D;
            } else if (age >= 19.0F) {
                energy = 662.0D - age * 9.53D + (height / 100.0F * 539.6D + weight * 15.91D) * activityFactor;
            }
        }

        // Any gender other than 0 or 1 leaves 0.
        eerValue = energy;

        // The weight text shows the unrounded float.
        subtitleSix.setText("" + weight);//وزن


        // Only the metric chosen by "shakhesha" is written; values outside 1 to 6 leave label and
        // value unchanged.
        switch (metricIndex) {
            case 1:
                // bmi
                this.bmi = this.roundToOneDecimal(bmiValue);
                metricLabel.setText("BMI");
                metricValue.setText(this.bmi + "");
                break;
            case 2:
                //  bmr
                bmr = roundToOneDecimal((float) bmrValue);
                metricLabel.setText("BMR");
                metricValue.setText(bmr + "");
                break;
            case 3:
                //   Body Fat
                bodyFat = this.roundToOneDecimal(0);
                metricLabel.setText("BFP");
                metricValue.setText(bodyFat + "");
                break;
            case 4:
                //  whr
                if (waistHipRatio == 0.0F) {
                    metricValue.setText("ناموجود");
                } else {
                    this.whr = roundToOneDecimal(waistHipRatio);
                    metricValue.setText("" + this.whr);
                }
                metricLabel.setText("WHR");
                break;
            case 5:
                //  TDEE
                this.tdee = this.roundToOneDecimal((float) tdeeValue);
                metricLabel.setText("TDEE");
                metricValue.setText(this.tdee + "");
                break;
            case 6:
                //  EER
                eer = this.roundToOneDecimal((float) eerValue);
                metricLabel.setText("EER");
                metricValue.setText(eer + "");

        }

    }//update metrics

    /**
     * Starts the step service for the step-counter type and records that type in the "ghamshomar"
     * preferences. With enabled set it shows a non-cancelable setup dialog whose controls are
     * handled by StepDialogButtonListener and StepDialogCancelListener; otherwise it turns the
     * switch on and shows a toast.
     */
    public final void startStepCounter() {

        if (enabled) {
            Dialog dialog = new Dialog(this);
            // It must be requested before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_ghamshomar_stepcounter_auto);

            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            LinearLayout buttonRow = (LinearLayout) dialog.findViewById(R.id.ln_ghamshomar_step_btn);
            TextView textView = (TextView) dialog.findViewById(R.id.txt_ghamshomar_step_auto);
            textView.setVisibility(View.GONE);

            ImageView imageView = (ImageView) dialog.findViewById(R.id.img_ghamshomar_step_auto);

            imageView.setVisibility(View.VISIBLE);
            ImageView cancelImage = (ImageView) dialog.findViewById(R.id.img_ghamshomar_step_auto_cancell);
            prefs = this.getSharedPreferences("ghamshomar", MODE_PRIVATE);
            // The stored type is what onResume reads back into stepCount.
            AppUtils.putStringPreference(prefs, "type", "stepcount");

            stepCountKey = "stepcount";

            Glide.with(this).asGif().load(R.raw.gift_setting).into(imageView);

            Intent intent = new Intent(this, GhamshomarService.class);

            // On Android 8 and later ContextCompat starts it as a foreground service.
            ContextCompat.startForegroundService(this, intent);

            // The animation runnable receives the dialog's image and text views and is posted to
            // handler.
            animRunnable = new StepAnimationRunnable(this, imageView, textView);
            handler.post(animRunnable);
            buttonRow.setOnClickListener((new StepDialogButtonListener(this, dialog)));
            cancelImage.setOnClickListener(new StepDialogCancelListener(this, dialog));
            dialog.show();


        } else {
            // Direct path: same stored type and service start, but the switch and status text are
            // set here and only a toast is shown.
            prefs = this.getSharedPreferences("ghamshomar", MODE_PRIVATE);
            AppUtils.putStringPreference(prefs, "type", "stepcount");

            stepCountKey = "stepcount";
            stepSwitch.setChecked(true);
            statusText.setText("فعال");
            statusText.setTextColor((getResources().getColor(R.color.green_new)));
            stepEnabled = true;
            Intent intent = new Intent(MainActivity.this, GhamshomarService.class);
            ContextCompat.startForegroundService(this, intent);
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
            View toastLayout = inflater.inflate(R.layout.toast_custom, null);
            Toast toast = AppUtils.newToastForMain(this, toastLayout);
            View toastView = toast.getView();
            TextView txt = (TextView) toastView.findViewById(R.id.txt_customToast);
            String message = "گام شمار فعال شد !";
            AppUtils.showToastWithText(txt, message, toast, Toast.LENGTH_SHORT);

        }
    }

    /**
     * Same as the direct path of startStepCounter but for the step-detector type, with no dialog.
     * Setting enabled to true makes the next startStepCounter call show its dialog.
     */
    public final void enableStepDetector() {
        prefs = this.getSharedPreferences("ghamshomar", MODE_PRIVATE);
        AppUtils.putStringPreference(prefs, "type", "stepDetector");
        stepCountKey = "stepDetector";
        stepSwitch.setChecked(true);
        statusText.setText("فعال");
        statusText.setTextColor((getResources().getColor(R.color.green_new)));
        stepEnabled = true;
        enabled = true;
        Intent intent = new Intent(MainActivity.this, GhamshomarService.class);
        ContextCompat.startForegroundService(this, intent);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View toastLayout = inflater.inflate(R.layout.toast_custom, null);
        Toast toast = AppUtils.newToastForMain(this, toastLayout);
        View toastView = toast.getView();
        TextView txt = (TextView) toastView.findViewById(R.id.txt_customToast);
        String message = "گام شمار فعال شد !";
        AppUtils.showToastWithText(txt, message, toast, Toast.LENGTH_SHORT);

    }

    /**
     * Configures the calorie wave; refreshStatistics passes a progress from 0 to 100, a caption
     * and a color chosen from the day's intake.
     */
    public final void configureWaveView(int progress, String bottomtitle, String title, int waveColor) {
        waveLoadingView.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
        waveLoadingView.setProgressValue(progress);
        waveLoadingView.setBorderWidth(10);
        waveLoadingView.setAmplitudeRatio(60);
        waveLoadingView.setTopTitleStrokeWidth(3);
        waveLoadingView.setBottomTitleColor(Color.BLACK);

        waveLoadingView.setBottomTitleSize(12);
        waveLoadingView.setBottomTitle(bottomtitle);
        waveLoadingView.setCenterTitle(title);
        waveLoadingView.setWaveColor(waveColor);
        waveLoadingView.setAnimDuration(10000);

        // The pause/resume and cancel/start pairs run on every call, ending with startAnimation so
        // the wave is animating after each update.
        waveLoadingView.pauseAnimation();
        waveLoadingView.resumeAnimation();

        waveLoadingView.cancelAnimation();
        waveLoadingView.startAnimation();
    }


    /**
     * Back asks before leaving, or offers a rating prompt to subscribers who have not rated yet.
     */
    @Override
    public void onBackPressed() {
        // An open right-side drawer is closed first and no dialog appears.
        if (this.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            this.drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_exit_main);
            Window window = dialog.getWindow();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            final Button exitButton = (Button) dialog.findViewById(R.id.btn_dialogexitMain_profileyes);
            exitButton.setText("بله");
            final Button stayOrRateButton = (Button) dialog.findViewById(R.id.btn_dialogexitMain_profileno);

            final ImageView imageView = (ImageView) dialog.findViewById(R.id.img_dialogExitMain);
            final TextView messageText = (TextView) dialog.findViewById(R.id.txt_dialogexitMain);
            // The plain exit question appears for users without the subscription flag, or once
            // "nazar" is "are". When isActive is false the || stops early and prefs is not
            // reassigned.
            if (!isActive || (prefs = getSharedPreferences("update", Context.MODE_PRIVATE)).getString("nazar", "na").equals("are")) {
                stayOrRateButton.setText("خیر");
                messageText.setText(" آیا مطمئن هستید میخواهید خارج شوید ؟ ");
                imageView.setVisibility(View.GONE);

            } else {
                String n = (prefs = getSharedPreferences("update", Context.MODE_PRIVATE)).getString("nazar", "na");

                // Only "na", the default, turns the dialog into the rating prompt; any other
                // stored value keeps the layout's own texts apart from the exit button.
                if (n.equals("na")) {
                    stayOrRateButton.setText("ثبت نظر");
                    exitButton.setText("فعلا نه");
                    messageText.setText(" میشه بهمون پنچ ستاره بدی ؟؟؟ اینجوری میتونیم هر روز جزیره رو بهتر کنیم");
                    imageView.setVisibility(View.VISIBLE);

                }


            }


            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.HOME");
                    // Starting the home screen moves the app to the background without finishing
                    // this activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    MainActivity.this.startActivity(intent);
                    dialog.dismiss();
                }
            });

            stayOrRateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button's role is read from its text. With the text «خیر» set above it only
                    // dismisses. Otherwise it stores "are", so the second prompt never shows
                    // again, even when the store page is not opened.
                    if (!stayOrRateButton.getText().equals("خیر")) {
                        prefs = getSharedPreferences("update", Context.MODE_PRIVATE);
                        AppUtils.putStringPreference(prefs, "nazar", "are");
                        LocalStore store = adapter;
                        // The store page opens only when the "buyInfo" lock flag is true; the
                        // intent is limited to the store app's package.
                        if ((store.preferences = store.context.getSharedPreferences("buyInfo", 0)).getBoolean("lock", false)) {
                            Intent intent = new Intent("android.intent.action.EDIT");
                            intent.setData(Uri.parse("bazaar://details?id=com.example.jazireh"));
                            intent.setPackage("com.farsitel.bazaar");
                            store.context.startActivity(intent);
                        }

                    }
                    dialog.dismiss();


                }
            });
            dialog.show();

        }
    }//exit
    public LinearLayout menuLayoutA;
    public LinearLayout contentLayoutTwo;
    public LinearLayout menuLayoutB;
    public LinearLayout menuLayoutC;
    public LinearLayout menuLayoutD;
    /**
     * Shown by setContentVisibility("hide") while a past day is on show and hidden again by
     * "show".
     */
    public RelativeLayout exercisesGamShomarRow;
    public LinearLayout menuLayoutE;
    public LinearLayout menuLayoutF;
    public LinearLayout menuLayoutG;
    public LinearLayout menuLayoutH;
    public TextRoundCornerProgressBar caloriesProgressBar2;
    public LinearLayout menuLayoutI;
    public LinearLayout menuLayoutJ;
    public LinearLayout menuLayoutK;
    public FloatingActionButton fab1;
    public LinearLayout menuLayoutL;
    public LinearLayout menuLayoutM;
    public LinearLayout menuLayoutN;
    public LinearLayout sportLayout;
    public TextView caloriesRemainingText;
    public LinearLayout quickAccessActivityLayout;
    public TextView caloriesSpentText;
    public LinearLayout quickAccessRegimeLayout;
    public TextView caloriesTotalText;
    public LinearLayout hadafLayout;
    public LinearLayout stepLayout;
    public RecordStore recordStore;
    public LinearLayout featureLayoutA;
    public DataProvider dataB;
    public LinearLayout featureLayoutB;
    public LinearLayout bazoIntermediateLock;
    public CardView fourthCard;
    public TextView modeLabel;
    public LinearLayout featureLayoutG;
    /**
     * Sale banner container, made visible by fetchUpdateInfo at most once a day.
     */
    public FrameLayout saleFrame;
    public LinearLayout featureLayoutH;
    public FrameLayout saleOfferCloseFrame;
    public LinearLayout featureLayoutI;
    public ImageView saleImage;
    public LinearLayout featureLayoutJ;
    public LinearLayout bannerLayout;
    public ImageView btn;
    public ImageView btn2;
    /**
     * Shown once in countView by onCreate; onResume then writes the saved step count to the same
     * view.
     */
    public int userValue;

    // Main screen. onCreate binds the dashboard views, wires their listeners, restores the
    // step-counter switch and schedules the reminder notifications.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Set before any loader runs, so every later read in onCreate and onResume starts from
        // today.
        sharedText = getTodayDate();

        // All stores are created before any of them is used in this method.
        adapter = new LocalStore(this);
        mCacheHelper = new CacheHelper(this);
        cacheHelper = mCacheHelper;
        recordStore = new RecordStore(this);
        adManager = new AdManager(this);

        dataC = new DatabaseHelper(this);

        dataB = new DataProvider(this);

        dataE = new DataStore(this);
        goalRepository = new GoalDao(this);
        goalDao = goalRepository;
        // Both are resource strings passed through decryptToken when their requests are built.
        encryptedUrl = getResources().getString(R.string.name5);
        requestUrl = getResources().getString(R.string.name50);

        // Counts visits to this screen; fetchUpdateInfo later sends the counter as mainCount.
        dataC.incrementCounter("COL_MAINCOUNT");

        // The status bar color and the scroll listener are set up only inside this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            mainScrollView = findViewById(R.id.sv_main);
            rootLayout = findViewById(R.id.rl_main_toolbar);
            mainScrollView.setOnScrollChangeListener(new MainScrollListener(this));
        }

        drawerLayout = findViewById(R.id.drawer_main);
        navigationView = findViewById(R.id.nav_main);
        bottomNavigation = findViewById(R.id.bottom_navigation_view_linear);
        bottomNavigation.setCurrentActiveItem(0);
        mainPageLayout = findViewById(R.id.ln_main_main);
        chartLayout = findViewById(R.id.ln_main_main2);
        // The main page starts visible and the second page hidden.
        mainPageLayout.setVisibility(View.VISIBLE);
        chartLayout.setVisibility(View.GONE);
        fab1 = findViewById(R.id.fb_main_quick_access);
        breakfastLayout = findViewById(R.id.ll_main_quick_access);
        firstTabLayout = findViewById(R.id.ll_quick_access_weight);
        dinnerLayout = findViewById(R.id.ll_quick_access_food);
        quickAccessActivityLayout = findViewById(R.id.ll_quick_access_activity);
        quickAccessRegimeLayout = findViewById(R.id.ll_quick_access_regime);
        quickAccessHadafLayout = findViewById(R.id.ll_quick_access_hadaf);
        fourthTabLayout = findViewById(R.id.ll_quick_access_library);
        detailLayout = findViewById(R.id.ll_quick_access_reporte);
        actionLayout = findViewById(R.id.ll_quick_access_bardari);
        goalCard = findViewById(R.id.cv_quick_access_bardari);

        // Hidden until applyDailyGoal finds an active second-type goal that applies to the day.
        goalCard.setVisibility(View.GONE);
        fab1.setImageResource(R.drawable.ic_add_green_new3);
        waveLoadingView = findViewById(R.id.wvl_cal);
        waveLoadingView2 = findViewById(R.id.wvl_water);
        btn = findViewById(R.id.cv_main_waterPluse);
        btn2 = findViewById(R.id.cv_main_waterNegetive);
        ImageView btnInfo = findViewById(R.id.img_lock1);
        ImageView btnInfo2 = findViewById(R.id.img_lock2);
        ImageView btnInfo3 = findViewById(R.id.img_lock3);
        fourthCard = findViewById(R.id.cv_main_profile);
        sportLayout = findViewById(R.id.ln_main_sport);
        foodLayout = findViewById(R.id.ln_main_food);
        reportLayout = findViewById(R.id.ln_main_report);
        dietLayout = findViewById(R.id.ln_main_diet);
        hadafLayout = findViewById(R.id.ln_main_hadaf);
        macroLayout = findViewById(R.id.ln_main_macro);
        stepLayout = findViewById(R.id.ln_main_step);
        dateText = findViewById(R.id.txt_main_date);
        dateText.setText("امروز");
        dateText.setTextColor(getResources().getColor(R.color.grey_500));
        carbonText = findViewById(R.id.txt_main_carbon);
        caloriesValueText = findViewById(R.id.txt_main_protoein);
        distanceValueText = findViewById(R.id.txt_main_lostGrams);
        subtitleFive = findViewById(R.id.txt_main_doreKamarValue);
        TextView bmiText = findViewById(R.id.txt_main_bmi);
        subtitleSix = findViewById(R.id.txt_main_weightValue);
        countView = findViewById(R.id.txt_main_stpCount);
        nextDateImage = findViewById(R.id.img_main_next);
        previousDateImage = findViewById(R.id.img_main_befor);
        new DataSetObservable();
        activeProgressBar = findViewById(R.id.pbp_main_fat);
        carbonProgress = findViewById(R.id.pbp_main_carbon);
        caloriesProgressBar2 = findViewById(R.id.pbp_main_protein);
        activeProgressBar = findViewById(R.id.pbp_main_fat);
        bannerLayout = findViewById(R.id.ln_main_teach);
        carbonDialogLayout = findViewById(R.id.ll_main_dialog_carbon);
        menuRowThree = findViewById(R.id.ll_main_dialog_protein);
        fatDialogLayout = findViewById(R.id.ll_main_dialog_fat);
        layoutStats = findViewById(R.id.ll_main_weight);
        dorhaLayout = findViewById(R.id.ll_main_dorha);
        dorhaText = findViewById(R.id.txt_main_dorha);
        dorhaText = findViewById(R.id.txt_main_dorha);
        LinearLayout waterPlus = findViewById(R.id.ln_main_waterButton);
        placeholderText = findViewById(R.id.txt_main_bargashtbeEmroz_gham);
        RelativeLayout firstLayer = findViewById(R.id.fm_main_water);
        moreGamShomarText = findViewById(R.id.txt_main_more_gam_shomar);
        chiKhordehList = findViewById(R.id.ll_main_chi_khordeh);
        chiKhordehRecycler = findViewById(R.id.recyclerview_chi_khordeh);
        chiKhordehDateText = findViewById(R.id.txt_main_date_chi_khordeh);
        emptyText = findViewById(R.id.txt_main_chizi_nakhordeh);
        metricLabel = findViewById(R.id.txt_main_shakhes);
        metricValue = findViewById(R.id.txt_main_adadShakhes);
        chartLayout2 = findViewById(R.id.ll_main_standardha);
        updateGoCard = findViewById(R.id.cv_main_update_goUpdate);
        modeLabel = findViewById(R.id.txt_main_update_text);
        updatePanelLayout = findViewById(R.id.rl_main_update);
        cardWorkout = findViewById(R.id.cv_main_update_close);
        caloriesRemainingText = findViewById(R.id.txt_calori_mandeh);
        caloriesSpentText = findViewById(R.id.txt_calori_masrafi);
        caloriesTotalText = findViewById(R.id.txt_calori_kol);
        headerText = findViewById(R.id.txt_matn_setareh_regime);
        chatBadgeLayout = findViewById(R.id.img_main_notificationNums);

        saleFrame = findViewById(R.id.fm_main_saleOffer);
        saleImage = findViewById(R.id.img_saleOffer);
        saleOfferCloseFrame = findViewById(R.id.fm_saleOffer_close);

        menuLayoutW1 = findViewById(R.id.rl_woman_morning);
        menuLayoutX1 = findViewById(R.id.rl_woman_strechFullBody);
        menuLayoutY1 = findViewById(R.id.rl_woman_sleepyStretch);
        menuLayoutZ1 = findViewById(R.id.rl_woman_180);
        chestButton = findViewById(R.id.rl_woman_14days);
        shoulderButton = findViewById(R.id.rl_woman_relief_neck);
        legButton = findViewById(R.id.rl_woman_reliefknee);
        armButton = findViewById(R.id.rl_woman_bowLegs);
        stomachButton = findViewById(R.id.rl_woman_knockLegs);
        womanButton = findViewById(R.id.rl_woman_stretchback7);
        muscleButton = findViewById(R.id.rl_woman_stretchback12);
        keepFitButton = findViewById(R.id.rl_woman_stretchneck);
        buttLiftButton = findViewById(R.id.rl_woman_stretchUpperbody);
        kidsFitnessButton = findViewById(R.id.rl_woman_relief_back);
        diabetesButton = findViewById(R.id.rl_woman_keepFit);
        puzzleButton = findViewById(R.id.rl_woman_buildMuscle);
        buttLiftRow = findViewById(R.id.rl_buttLift);
        settingsButton = findViewById(R.id.rl_woman_loseBellyFat);

        womanCard = findViewById(R.id.cv_main_exercises_woman);
        manCard = findViewById(R.id.cv_main_exercises_man);
        childrenCard = findViewById(R.id.cv_main_exercises_children);
        womanTabText = findViewById(R.id.txt_main_exercises_woman);
        exercisesManText = findViewById(R.id.txt_main_exercises_man);
        exercisesChildrenText = findViewById(R.id.txt_main_exercises_children);
        exercisesWomanList = findViewById(R.id.ll_main_exercises_list_woman);
        exercisesManList = findViewById(R.id.ll_main_exercises_list_man);
        exercisesChildrenList = findViewById(R.id.ll_main_exercises_list_children);
        contentLayout = findViewById(R.id.ll_main_exercises_show_list);
        contentLayoutTwo = findViewById(R.id.ll_main_exercises_list);
        dataProgressBar = findViewById(R.id.pb_main_exercises_show_list);
        dataMessageText = findViewById(R.id.txt_main_exercises_talash_mojadad);
        exercisesGamShomarRow = findViewById(R.id.rl_main_exercises_gham_shomar);
        manFullImage = findViewById(R.id.img_TypeExercises_FullBody);
        manStomach1Image = findViewById(R.id.img_TypeExercises_shekam1);
        manChest1Image = findViewById(R.id.img_TypeExercises_sineh1);
        manArm1Image = findViewById(R.id.img_TypeExercises_bazo1);
        manLeg1Image = findViewById(R.id.img_TypeExercises_pa1);
        manShoulder1Image = findViewById(R.id.img_TypeExercises_shaneh1);
        manStomach2Image = findViewById(R.id.img_TypeExercises_shekam2);
        manChest2Image = findViewById(R.id.img_TypeExercises_sineh2);
        manArm2Image = findViewById(R.id.img_TypeExercises_bazo2);
        manLeg2Image = findViewById(R.id.img_TypeExercises_pa2);
        manShoulder2Image = findViewById(R.id.img_TypeExercises_shaneh2);
        manStomach3Image = findViewById(R.id.img_TypeExercises_shekam3);
        manChest3Image = findViewById(R.id.img_TypeExercises_sineh3);
        manArm3Image = findViewById(R.id.img_TypeExercises_bazo3);
        manLeg3Image = findViewById(R.id.img_TypeExercises_pa3);
        manShoulder3Image = findViewById(R.id.img_TypeExercises_shaneh3);

        typeExercisesFullBodyRow = findViewById(R.id.rl_TypeExercises_FullBody);
        menLegsButton = findViewById(R.id.rl_TypeExercises_shekam1);
        menArmsButton = findViewById(R.id.rl_TypeExercises_sineh1);
        menChestButton = findViewById(R.id.rl_TypeExercises_bazo1);
        menStomachButton = findViewById(R.id.rl_TypeExercises_pa1);
        menShouldersButton = findViewById(R.id.rl_TypeExercises_shaneh1);
        typeExercisesShekam2Row = findViewById(R.id.rl_TypeExercises_shekam2);
        typeExercisesSineh2Row = findViewById(R.id.rl_TypeExercises_sineh2);
        typeExercisesBazo2Row = findViewById(R.id.rl_TypeExercises_bazo2);
        typeExercisesPa2Row = findViewById(R.id.rl_TypeExercises_pa2);
        typeExercisesShaneh2Row = findViewById(R.id.rl_TypeExercises_shaneh2);
        typeExercisesShekam3Row = findViewById(R.id.rl_TypeExercises_shekam3);
        bodyPartsButton = findViewById(R.id.rl_TypeExercises_sineh3);
        stretchButton = findViewById(R.id.rl_TypeExercises_bazo3);
        reliefButton = findViewById(R.id.rl_TypeExercises_pa3);
        kidsButton = findViewById(R.id.rl_TypeExercises_shaneh3);
        featureLayoutA = findViewById(R.id.ll_shekam_motevaset_lock);
        featureLayoutB = findViewById(R.id.ll_shekam_pishrafteh_lock);
        bazoIntermediateLock = findViewById(R.id.ll_bazo_motevaset_lock);
        bazoAdvancedLock = findViewById(R.id.ll_bazo_pishrafteh_lock);
        carbLayout = findViewById(R.id.ll_sineh_motevaset_lock);
        fatLayout = findViewById(R.id.ll_sineh_pishrafteh_lock);
        featureLayoutG = findViewById(R.id.ll_shaneh_motevaset_lock);
        featureLayoutH = findViewById(R.id.ll_shaneh_pishrafteh_lock);
        featureLayoutI = findViewById(R.id.ll_pa_motevaset_lock);
        featureLayoutJ = findViewById(R.id.ll_pa_pishrafteh_lock);
        womanMorningImage = findViewById(R.id.img_woman_morning);
        stretchFullBodyImage = findViewById(R.id.img_woman_strechFullBody);
        sleepyStretchImage = findViewById(R.id.img_woman_sleepyStretch);
        woman180Image = findViewById(R.id.img_woman_180);
        woman14DaysImage = findViewById(R.id.img_woman_14days);
        reliefNeckImage = findViewById(R.id.img_woman_relief_neck);
        reliefBackImage = findViewById(R.id.img_woman_relief_back);
        reliefKneeImage = findViewById(R.id.img_woman_reliefknee);
        bowLegsImage = findViewById(R.id.img_woman_bowLegs);
        knockLegsImage = findViewById(R.id.img_woman_knockLegs);
        stretchBack7Image = findViewById(R.id.img_woman_stretchback7);
        stretchBack12Image = findViewById(R.id.img_woman_stretchback12);
        stretchNeckImage = findViewById(R.id.img_woman_stretchneck);
        upperBodyImage = findViewById(R.id.img_woman_stretchUpperbody);
        muscleImage = findViewById(R.id.img_woman_keepFit);
        buildMuscleImage = findViewById(R.id.img_woman_buildMuscle);
        buttLiftImage = findViewById(R.id.img_buttLift);
        loseBellyFatImage = findViewById(R.id.img_woman_loseBellyFat);

        featureLayoutK = findViewById(R.id.ll_Page2_lock1);
        menuLayoutA = findViewById(R.id.ll_Page2_lock2);
        menuLayoutB = findViewById(R.id.ll_Page2_lock3);
        menuLayoutC = findViewById(R.id.ll_Page2_lock4);
        menuLayoutD = findViewById(R.id.ll_Page2_lock5);
        menuLayoutE = findViewById(R.id.ll_Page2_lock6);
        menuLayoutF = findViewById(R.id.ll_Page2_lock7);
        menuLayoutG = findViewById(R.id.ll_Page2_lock8);
        menuLayoutH = findViewById(R.id.ll_Page2_lock9);
        menuLayoutI = findViewById(R.id.ll_Page2_lock10);
        menuLayoutJ = findViewById(R.id.ll_Page2_lock11);
        menuLayoutK = findViewById(R.id.ll_Page2_lock12);
        menuLayoutL = findViewById(R.id.ll_Page2_lock13);
        menuLayoutM = findViewById(R.id.ll_Page2_lock14);
        menuLayoutN = findViewById(R.id.ll_Page2_lock15);

        babyEasyRow = findViewById(R.id.rl_ex_baby_easy);
        babyMotavasetRow = findViewById(R.id.rl_ex_baby_motavaset);
        babyHardRow = findViewById(R.id.rl_ex_baby_hard);
        babyAnimalRow = findViewById(R.id.rl_ex_baby_animal);
        kidFitness1Image = findViewById(R.id.img_exkids_easy);
        kidFitness2Image = findViewById(R.id.img_exkids_middle);
        kidFitness3Image = findViewById(R.id.img_exkids_hard);
        kidFitness4Image = findViewById(R.id.img_exkids_animals);
        diabetesImage = findViewById(R.id.img_main_diabetes);
        challengeImage = findViewById(R.id.img_main_challeng);
        libraryIconImage = findViewById(R.id.img_main_library);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.vp_main);
        progressArc = findViewById(R.id.arc_progress_sport);
        // These three ids were already looked up above, so the same views are bound again.
        womanCard = findViewById(R.id.cv_main_exercises_woman);
        manCard = findViewById(R.id.cv_main_exercises_man);
        childrenCard = findViewById(R.id.cv_main_exercises_children);
        sportBurn = findViewById(R.id.sport_burn);
        goalText = findViewById(R.id.sport_goal);
        emptyGoalText = findViewById(R.id.txt_main_emptyhadaf);
        goalLayout = findViewById(R.id.ln_hadaf_showcalorie);
        ImageView instagram = findViewById(R.id.img_main_instagram);
        stepSwitch = findViewById(R.id.switch_main_step);
        statusText = findViewById(R.id.txt_main_step);
        hadafText = findViewById(R.id.txt_main_hadaf);
        carbText = findViewById(R.id.txt_main_page2_sport);
        pageTwoLayout = findViewById(R.id.ln_main_pageTwo);
        // names the other parts read these views by
        progressBar = progressBarData = dataProgressBar; errorText = txtMsgProgressBarData = dataMessageText; llContent = contentLayout;
        llBanner = bannerLayout; chat = chatBadgeLayout; txtCount = countView; cardView_CalorieMeter2 = goalCard;
        llKitchen = featureLayoutA; llGift = featureLayoutB; llBazoMovazman = bazoIntermediateLock; llBazoPishrafteh = bazoAdvancedLock;
        llRecommend_Carbohidrat = carbLayout; llRecommend_Charbi = fatLayout; llRecommend_Chart = featureLayoutG; llActivity_Chart_Recommend = featureLayoutH;
        llTat = featureLayoutI; llIran = featureLayoutJ; llMain_Menu_Megdar = featureLayoutK; llMain_Menu_Rooh = menuLayoutA; llMain_Menu_Raftar = menuLayoutB;
        llMain_Menu_dastyar = menuLayoutC; llMain_Menu_BMI = menuLayoutD; llMain_Menu_Taghzie = menuLayoutE; llMain_Menu_Taghzie2 = menuLayoutF;
        llMain_Menu_Calorie = menuLayoutG; llMain_Profile = menuLayoutH; llMain_Menu_Jaze = menuLayoutI; llMain_Menu_Chat = menuLayoutJ;
        llMain_Menu_EttelaatKAri_Profile = menuLayoutK; llMain_Menu_ketab = menuLayoutL; llMain_Menu_Chart = menuLayoutM; llMain_Menu_Program = menuLayoutN;
        carbonPgb = carbonProgress; carbonValue = carbonText; caloriePgb = caloriesProgressBar2; calorieValue = caloriesValueText;
        activePgb = activeProgressBar; activeValue = distanceValueText; calorieRemaining = caloriesRemainingText; calorieSpend = caloriesSpentText;
        calorieTotal = caloriesTotalText; cardView1 = womanCard; cardView2 = manCard; cardView4 = childrenCard;
        tabText1 = womanTabText; tabText2 = exercisesManText; tabText3 = exercisesChildrenText; sportBurnText = sportBurn;
        kidFitness1Layout = menuLayoutW1; kidFitness2Layout = menuLayoutX1; kidFitness3Layout = menuLayoutY1; kidFitness4Layout = menuLayoutZ1;

        prefs = getSharedPreferences("update", Context.MODE_PRIVATE);

        String prValue = prefs.getString("morabiyab", "0");
        if (!prValue.equals("0")) {
            if (prValue.equals("1")) {

            }
        }

        // Every listener below receives this activity and works through its public fields.
        bottomNavigation.setNavigationChangeListener(new BottomNavigationListener(this));
        fab1.setOnClickListener(new QuickAccessFabClickListener(this));
        breakfastLayout.setOnClickListener(new QuickAccessPanelClickListener(this));
        firstTabLayout.setOnClickListener(new QuickAccessWeightClickListener(this));
        dinnerLayout.setOnClickListener(new QuickAccessFoodClickListener(this));
        quickAccessActivityLayout.setOnClickListener(new QuickAccessActivityClickListener(this));
        quickAccessRegimeLayout.setOnClickListener(new QuickAccessRegimeClickListener(this));
        quickAccessHadafLayout.setOnClickListener(new QuickAccessHadafClickListener(this));
        fourthTabLayout.setOnClickListener(new QuickAccessLibraryClickListener(this));
        actionLayout.setOnClickListener(new QuickAccessBardariClickListener(this));
        detailLayout.setOnClickListener(new QuickAccessReportClickListener(this));
        btn.setOnClickListener(new WaterPlusClickListener(this));
        btn2.setOnClickListener(new WaterMinusClickListener(this));
        fourthCard.setOnClickListener(new ProfileCardClickListener(this));
        sportLayout.setOnClickListener(new SportClickListener(this));
        foodLayout.setOnClickListener(new FoodClickListener(this));
        reportLayout.setOnClickListener(new ReportClickListener(this));
        nextDateImage.setOnClickListener(new NextDateClickListener(this));
        previousDateImage.setOnClickListener(new PreviousDateClickListener(this));
        placeholderText.setOnClickListener(new BackToTodayClickListener(this));
        carbonDialogLayout.setOnClickListener(new CarbonDialogClickListener(this));
        menuRowThree.setOnClickListener(new ProteinDialogClickListener(this));
        fatDialogLayout.setOnClickListener(new FatDialogClickListener(this));
        layoutStats.setOnClickListener(new WeightClickListener(this));
        dorhaLayout.setOnClickListener(new DorhaClickListener(this));
        pageTwoLayout.setOnClickListener(new PageTwoClickListener(this));
        waveLoadingView.setOnClickListener(new CalorieWaveClickListener(this));
        waveLoadingView.setOnLongClickListener(new CalorieWaveLongClickListener(this));
        chiKhordehList.setOnClickListener(new ChiKhordehClickListener(this));
        chartLayout2.setOnClickListener(new StandardsClickListener(this));
        macroLayout.setOnClickListener(new MacroClickListener(this));
        // setOnClickListener keeps only the last listener, so UpdateCardClickListener, set further
        // down, is the one that runs on updateGoCard.
        updateGoCard.setOnClickListener(new UpdateGoClickListener(this));
        bannerLayout.setOnClickListener(new TeachClickListener(this));
        updateGoCard.setOnClickListener(new UpdateCardClickListener(this));
        cardWorkout.setOnClickListener(new UpdateCloseClickListener(this));
        saleImage.setOnClickListener(new SaleOfferClickListener(this));
        saleOfferCloseFrame.setOnClickListener(new SaleOfferCloseClickListener(this));
        womanCard.setOnClickListener(new WomanExercisesClickListener(this));
        manCard.setOnClickListener(new ManExercisesClickListener(this));
        childrenCard.setOnClickListener(new ChildrenExercisesClickListener(this));
        dataMessageText.setOnClickListener(new RetryExercisesClickListener(this));
        exercisesGamShomarRow.setOnClickListener(new StepCounterExercisesClickListener(this));
        hadafLayout.setOnClickListener(new HadafClickListener(this));
        dietLayout.setOnClickListener(new DietClickListener(this));
        diabetesImage.setOnClickListener(new DiabetesClickListener(this));
        challengeImage.setOnClickListener(new ChallengeClickListener(this));
        libraryIconImage.setOnClickListener(new LibraryClickListener(this));
        emptyGoalText.setOnClickListener(new EmptyHadafClickListener(this));

        countView.setText(userValue + "");

        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        // check whether the step counter service is already running
        boolean isGamShomar = false;

        // Since Android 8 this lists only the app's own services, which is enough to find
        // GhamshomarService.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {

            if (GhamshomarService.class.getName().equals(service.service.getClassName())) {

                isGamShomar = true;
            }
        }

        // The switch and status text reflect whether the service is running, not the saved type.
        if (isGamShomar) {

            stepSwitch.setChecked(true);
            statusText.setText("فعال");
            statusText.setTextColor(getResources().getColor(R.color.green_new));
            stepEnabled = true;

        } else {

            stepSwitch.setChecked(false);
            statusText.setText("غیرفعال");
            statusText.setTextColor(getResources().getColor(R.color.grey_500));
            stepEnabled = false;
        }

        moreGamShomarText.setOnClickListener(new MoreStepCounterClickListener(this));
        stepLayout.setOnClickListener(new StepClickListener(this));

        // From here on the static field points at this activity.
        listener = MainActivity.this;

        // init header of drawer
        View header = navigationView.getHeaderView(0);
        profileNameText = header.findViewById(R.id.txt_name_profile);
        txtForm = profileNameText;
        headerPictureImage = header.findViewById(R.id.img_header_picture);
        navigationView.bringToFront();

        // custom drawer layout listener
        navigationView.setNavigationItemSelectedListener(new DrawerItemSelectedListener(this));

        profileNameText.setOnClickListener(new ProfileNameClickListener(this));
        headerPictureImage.setOnClickListener(new HeaderPictureClickListener(this));

        // prefs still points at "update" from above, where fetchUpdateInfo saves the stop flag and
        // its message.
        String forceStopValue = prefs.getString("forceStop", "");
        String forceStopText = prefs.getString("forceStopText", "");
        if (forceStopValue.equals("stop")) {
            setModeState("force", forceStopText);
        }

        // setupViews runs after every listener is attached and after any forced mode is applied.
        // setupSlider runs last, after all notification scheduling. It reads the current user.
        currentUser = dataC.getCurrentUser();
        if (currentUser == null) currentUser = new ListItem(); // no user yet: onResume opens Sabtenammm
        // For the empty placeholder user this is the ListItem's default id.
        currentUserId = currentUser.id;
        setupViews();

        prefs = getSharedPreferences("notification", MODE_PRIVATE);

        boolean notifPermission = prefs.getBoolean("notifPermission", true);
        boolean notif1 = prefs.getBoolean("notif_1", true);

        // On the first launch only the welcome notification is shown and the flag is cleared, so
        // reminders are scheduled from the second launch on.
        if (notifPermission == true) {

            NotificationHelper welcomeNotification = new NotificationHelper(MainActivity.this);
            welcomeNotification.showNotification("welcome", "", "به خانواده جزیره خوش آمدید");

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("notifPermission", false);
            editor.apply();

        } else {

            // Reminders are scheduled only when "notif_1" is true, which is also its value when
            // the key is absent, and NotificationManagerCompat.from(this).areNotificationsEnabled() returns true.
            if (notif1 == true) {
                if (NotificationManagerCompat.from(MainActivity.this).areNotificationsEnabled()) {

                    NotificationHelper notification = new NotificationHelper(MainActivity.this);

                    // hasActiveGoal picks the screen that the meal reminders open.
                    boolean isActive = hasActiveGoal;
                    notification.prefs = getSharedPreferences("notification", MODE_PRIVATE);
                    // The saved date is the day after the last scheduling; with nothing saved it
                    // is today, so the first eligible run schedules at once.
                    String mealNotifDate = notification.prefs.getString("notifMeal", notification.currentDateString());

                    Log.i("tarnel", "mealNotif:now = " + mealNotifDate + "   " + notification.currentDateString());
                    // Scheduling happens when that date is today or earlier, so meal reminders are
                    // set at most once a day.
                    if (notification.parseDateKey(mealNotifDate) <= notification.parseDateKey(notification.currentDateString())) {

                        Intent intent = new Intent(notification.context, MainActivity.class);
                        if (isActive) {
                            intent = new Intent(notification.context, Regime_getdata.class);
                        }

                        // The greeting includes the user's name when one is set.
                        String greeting;
                        if (notification.getUser().name == null || notification.getUser().name.equals("")) {
                            greeting = "سلام دوست عزیز";
                        } else {
                            greeting = "سلام " + notification.getUser().name + " جان";
                        }

                        // Each meal reminder fires at its hour tomorrow: today's time at that hour
                        // plus 24 hours.
                        long breakfastTime = notification.getTimeInMillisAt(8, 0, 0);
                        notification.scheduleAlarm(notification.buildNotification("یادآور صبحانه", greeting
                                + " یادت نره وعده صبحانه رو داخل جزیره وارد کنی", intent), breakfastTime + 24 * 60 * 60 * 1000);
                        Log.i("tarnel", "mealNotif:now = " + System.currentTimeMillis() + " target = " + (breakfastTime + 24 * 60 * 60 * 1000));
                        long morningSnackTime = notification.getTimeInMillisAt(11, 0, 0);
                        notification.scheduleAlarm(notification.buildNotification("میان وعده اول", greeting
                                + " یادت نره میان وعده اولو داخل جزیره وارد کنی", intent), morningSnackTime + 24 * 60 * 60 * 1000);
                        long lunchTime = notification.getTimeInMillisAt(14, 0, 0);
                        notification.scheduleAlarm(notification.buildNotification("یادآور ناهار", greeting
                                + " یادت نره وعده ناهارو داخل جزیره وارد کنی", intent), lunchTime + 24 * 60 * 60 * 1000);
                        long afternoonSnackTime = notification.getTimeInMillisAt(16, 0, 0);
                        notification.scheduleAlarm(notification.buildNotification("میان وعده دوم", greeting
                                + " یادت نره میان وعده دومو داخل جزیره وارد کنی", intent), afternoonSnackTime + 24 * 60 * 60 * 1000);
                        long dinnerTime = notification.getTimeInMillisAt(20, 0, 0);
                        notification.scheduleAlarm(notification.buildNotification("یادآور شام", greeting
                                + " یادت نره وعده شامو داخل جزیره وارد کنی", intent), dinnerTime + 24 * 60 * 60 * 1000);
                        // Records tomorrow as the next date on which scheduling may run.
                        SharedPreferences.Editor editor = notification.prefs.edit();
                        editor.putString("notifMeal", notification.formatDate(breakfastTime + 24 * 60 * 60 * 1000));
                        editor.apply();
                    }

                    notification.prefs = notification.context.getSharedPreferences("notification", MODE_PRIVATE);
                    String weightNotifDate = notification.prefs.getString("notifWeight", notification.currentDateString());
                    Log.i("tarnel", "mealWeight: Save Date = " + weightNotifDate + "   " + notification.currentDateString());

                    if (notification.parseDateKey(weightNotifDate) <= notification.parseDateKey(notification.currentDateString())) {

                        Intent weightIntent = new Intent(notification.context, MainActivity.class);

                        // With no name, namePrefix stays empty and the weight message starts directly
                        // with its question text.
                        String namePrefix = "";
                        if (notification.getUser().name == null || notification.getUser().name.equals("")) {
                            namePrefix = "";
                        } else {
                            namePrefix = notification.getUser().name + " جان";
                        }

                        // The weight reminder fires at 9 one week from today, and the next
                        // scheduling waits until that date.
                        long weighInTime = notification.getTimeInMillisAt(9, 0, 0);
                        notification.scheduleAlarm(notification.buildNotification("وقت وارد کردن وزنه", namePrefix
                                + " نمیخوای ببینی چقدر به هدفت نزدیک شدی ؟", weightIntent), weighInTime + 7 * 24 * 60 * 60 * 1000);
                        Log.i("tarnel", "workoutNotif:  ---> " + notification.formatDate(weighInTime + 7 * 24 * 60 * 60 * 1000));
                        notification.prefs = notification.context.getSharedPreferences("notification", MODE_PRIVATE);
                        SharedPreferences.Editor editor = notification.prefs.edit();
                        editor.putString("notifWeight", notification.formatDate(weighInTime + 7 * 24 * 60 * 60 * 1000));
                        editor.apply();

                    }

                }
            }

        }

        setupSlider();

    }
    public static float goal;
    /**
     * Users loaded by onResume through dataC.getUsers.
     */
    public List<ListItem> item;
    public SharedPreferences sharedPreferences;
    public long user;

    public boolean getData;


    public LinearLayout featureLayoutK;
    public CardView cvBracketShoe2, cvBracketShoe3, cvKeyVazn, CVshop;
    public float sum;

    public ImageView imgMain, imgForm, imgMessageMain;
    public String pageName;
    public boolean isTarget;


    /**
     * Set once fetchUpdateInfo has been started, so later onResume calls in the same process do
     * not request again.
     */
    public static boolean running;
    /**
     * Step type loaded in onResume from "ghamshomar"; onRequestPermissionsResult compares it with
     * "stepCount" ignoring case, so the stored "stepcount" matches.
     */
    public static String stepCount = "stepcount";

    /**
     * The user flagged current, or null when onResume found none.
     */
    public ListItem itemUser;
    public TextView txtCount, txtForm;

    public ProgressBar progressBarData;
    public TextView txtMsgProgressBarData;

    public LinearLayout llContent, llMain, llMain3, llRunActivity2, llRunActivity3, llLunch;

    public LinearLayout llKitchen, llGift, llBazoMovazman, llBazoPishrafteh, llRecommend_Carbohidrat, llRecommend_Charbi
            , llRecommend_Chart, llActivity_Chart_Recommend, llTat, llIran;

    public LinearLayout llMain_Menu_Megdar, llMain_Menu_Rooh, llMain_Menu_Raftar, llMain_Menu_dastyar, llMain_Menu_BMI, llMain_Menu_Taghzie
            , llMain_Menu_Taghzie2, llMain_Menu_Calorie, llMain_Profile, llMain_Menu_Jaze, llMain_Menu_Chat, llMain_Menu_EttelaatKAri_Profile
            , llMain_Menu_ketab, llMain_Menu_Chart, llMain_Menu_Program;
    public LinearLayout llBanner;

    public CardView cardView_CalorieMeter2;

    /**
     * Id of itemUser, used by onResume's refreshStatistics call.
     */
    public int loadedUserId;
    public ImageView chat;
    public ExerciseLookup imageDbHelper;
    public String messageSource;
    /**
     * Draws the water wave as a rectangle at level num with text in the middle; callers pass
     * waterUnits times 6.25 and the text from formatWaterGlasses.
     */
    public final void animateWaveLoading(int num,String text) {
        waveLoadingView2.setShapeType(WaveLoadingView.ShapeType.RECTANGLE);
        waveLoadingView2.setProgressValue(num);
        waveLoadingView2.setBorderWidth(10);
        waveLoadingView2.setAmplitudeRatio(60);
        waveLoadingView2.setCenterTitle(text);
        waveLoadingView2.setAnimDuration(10000);
        waveLoadingView2.pauseAnimation();
        waveLoadingView2.resumeAnimation();
        waveLoadingView2.cancelAnimation();
        waveLoadingView2.startAnimation();
    }

    /**
     * True whenever an active network is reported; it does not test that the network reaches the
     * server.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 250 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The type is read from stepCount, which holds the value loaded in the last onResume.
            if(stepCount.equalsIgnoreCase("stepCount")){
                startStepCounter();
            }else if(stepCount.equals("stepDetector")){
                enableStepDetector();
            }
        } else {
            LayoutInflater inf = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inf.inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(MainActivity.this);
            toast.setView(view);
            TextView txt = view.findViewById(R.id.txt_customToastDeny);
            txt.setText("جزیره برای شمردن گام های شما به دسترسی نیاز دارد");
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences stepPreferences = getSharedPreferences("ghamshomar", MODE_PRIVATE);
        // The saved count is stored under "userVal"; txtCount is countView.
        user = stepPreferences.getInt("userVal", 0);
        txtCount.setText(user + "");
        stepCount = stepPreferences.getString("type","stepcount");

        //--------------------pay
        sharedPreferences = getSharedPreferences("buyInfo", 0);
        // With the subscription flag every lock overlay is hidden; without it every one is shown.
        isActive = sharedPreferences.getBoolean("lock", false);
        if (isActive) {

            llKitchen.setVisibility(View.GONE);
            llGift.setVisibility(View.GONE);
            llBazoMovazman.setVisibility(View.GONE);
            llBazoPishrafteh.setVisibility(View.GONE);
            llRecommend_Carbohidrat.setVisibility(View.GONE);
            llRecommend_Charbi.setVisibility(View.GONE);
            llRecommend_Chart.setVisibility(View.GONE);
            llActivity_Chart_Recommend.setVisibility(View.GONE);
            llTat.setVisibility(View.GONE);
            llIran.setVisibility(View.GONE);

            llMain_Menu_Megdar.setVisibility(View.GONE);
            llMain_Menu_Rooh.setVisibility(View.GONE);
            llMain_Menu_Raftar.setVisibility(View.GONE);
            llMain_Menu_dastyar.setVisibility(View.GONE);
            llMain_Menu_BMI.setVisibility(View.GONE);
            llMain_Menu_Taghzie.setVisibility(View.GONE);
            llMain_Menu_Taghzie2.setVisibility(View.GONE);
            llMain_Menu_Calorie.setVisibility(View.GONE);
            llMain_Profile.setVisibility(View.GONE);
            llMain_Menu_Jaze.setVisibility(View.GONE);
            llMain_Menu_Chat.setVisibility(View.GONE);
            llMain_Menu_EttelaatKAri_Profile.setVisibility(View.GONE);
            llMain_Menu_ketab.setVisibility(View.GONE);
            llMain_Menu_Chart.setVisibility(View.GONE);
            llMain_Menu_Program.setVisibility(View.GONE);

        } else {

            llKitchen.setVisibility(View.VISIBLE);
            llGift.setVisibility(View.VISIBLE);
            llBazoMovazman.setVisibility(View.VISIBLE);
            llBazoPishrafteh.setVisibility(View.VISIBLE);
            llRecommend_Carbohidrat.setVisibility(View.VISIBLE);
            llRecommend_Charbi.setVisibility(View.VISIBLE);
            llRecommend_Chart.setVisibility(View.VISIBLE);
            llActivity_Chart_Recommend.setVisibility(View.VISIBLE);
            llTat.setVisibility(View.VISIBLE);
            llIran.setVisibility(View.VISIBLE);

            llMain_Menu_Megdar.setVisibility(View.VISIBLE);
            llMain_Menu_Rooh.setVisibility(View.VISIBLE);
            llMain_Menu_Raftar.setVisibility(View.VISIBLE);
            llMain_Menu_dastyar.setVisibility(View.VISIBLE);
            llMain_Menu_BMI.setVisibility(View.VISIBLE);
            llMain_Menu_Taghzie.setVisibility(View.VISIBLE);
            llMain_Menu_Taghzie2.setVisibility(View.VISIBLE);
            llMain_Menu_Calorie.setVisibility(View.VISIBLE);
            llMain_Profile.setVisibility(View.VISIBLE);
            llMain_Menu_Jaze.setVisibility(View.VISIBLE);
            llMain_Menu_Chat.setVisibility(View.VISIBLE);
            llMain_Menu_EttelaatKAri_Profile.setVisibility(View.VISIBLE);
            llMain_Menu_ketab.setVisibility(View.VISIBLE);
            llMain_Menu_Chart.setVisibility(View.VISIBLE);
            llMain_Menu_Program.setVisibility(View.VISIBLE);

        }

        sharedPreferences = getSharedPreferences("update", MODE_PRIVATE);
        // "gone" keeps the tutorial banner hidden on every resume.
        String amouzesh = sharedPreferences.getString("amouzesh", "");
        if (amouzesh.equals("gone")) {
            llBanner.setVisibility(View.GONE);
        } else {
            llBanner.setVisibility(View.VISIBLE);
        }

        //-------------------- SMS

        sharedPreferences = getSharedPreferences("number_sms", MODE_PRIVATE);
        int number = sharedPreferences.getInt("number_sms", 0);
        int number_read = sharedPreferences.getInt("number_smsRead", 0);
        int number_sms_notification = sharedPreferences.getInt("numberSmsNotification", 0);

        int number_poshtibani = sharedPreferences.getInt("number_poshtibani", 0);
        int number_read_poshtibani = sharedPreferences.getInt("number_poshtibaniRead", 0);
        int number_poshtibani_notification = sharedPreferences.getInt("numberPoshtibaniNotification", 0);

        // Both counts are read or lower: the chat icon and both badges are cleared.
        if ((number <= number_read) && (number_poshtibani <= number_read_poshtibani)) {
            chat.setVisibility(View.GONE);
            setMenuBadge(R.id.nav_shoe_chat, 0);
            setMenuBadge(R.id.nav_callUs, 0);
        } else {
            chat.setVisibility(View.VISIBLE);

            // Example: 5 messages with 3 read give a badge of 2. A notification is raised only
            // when the count has grown since the last one, and the new count is then saved.
            int unreadChats = number - number_read;
            if(unreadChats>0){
                setMenuBadge(R.id.nav_shoe_chat, unreadChats);
                if (number > number_sms_notification) {
                    String txt = "شما " + unreadChats + " اعلان خوانده نشده دارید";
                    showNotification("chat", "", txt);
                    sharedPreferences = getSharedPreferences("number_sms", MODE_PRIVATE);
                    sharedPreferences.edit().putInt("numberSmsNotification", number).apply();
                }
            }else {
                setMenuBadge(R.id.nav_shoe_chat, 0);
            }

            // Support messages follow the same rule with their own keys.
            int unreadSupport=number_poshtibani - number_read_poshtibani;
            if(unreadSupport>0){
                setMenuBadge(R.id.nav_callUs, unreadSupport);
                if (number_poshtibani > number_poshtibani_notification) {
                    String txt = "شما " + unreadSupport + " پیام جدید از پشتیبانی دارید";
                    showNotification("poshtibani", "", txt);
                    sharedPreferences = getSharedPreferences("number_sms", MODE_PRIVATE);
                    sharedPreferences.edit().putInt("numberPoshtibaniNotification", number_poshtibani).apply();
                }
            } else {
                setMenuBadge(R.id.nav_callUs, 0);
            }

        }


        //---------------------Profile
        loadedUserId = 0;
        itemUser = null;
        item = dataC.getUsers();
        if (item.size() > 0) {
            for (int i = 0; i < item.size(); i++) {

                // The first user with isCurrent 1 wins, and its id becomes currentUserId.
                if(item.get(i).isCurrent==1){

                    itemUser=item.get(i);
                    currentUser = itemUser;
                    txtForm.setText(item.get(i).name);
                    loadedUserId = item.get(i).id;
                    currentUserId = loadedUserId;
                    break;
                }

            }

        }
        // No current user: the token is cleared and registration opens; returning stops the rest
        // of onResume from reading a null user.
        if (itemUser == null) {

            SharedPreferences preferences = getSharedPreferences("token", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("token", null);
            editor.apply();
            startActivity(new Intent(MainActivity.this, Sabtenammm.class));
            finish();
            return;

        }


        //---------------------goal
        goalList.clear();
        goalList = goalDao.getGoalsByUser(itemUser.id);
        // Example: 16 units give a wave level of 100 and the text for 8 glasses.
        double rooh = sumWaterUnits();
        double mojoodi = rooh * 6.25;
        String txt = formatWaterGlasses(waterUnits);
        animateWaveLoading((int)mojoodi,txt);
        // Hidden here so applyDailyGoal can show it again only for an applying second-type goal.
        cardView_CalorieMeter2.setVisibility(View.GONE);
        // Runs before updateMetrics and refreshStatistics, which both read profile values this
        // call can change.
        applyDailyGoal(getCurrentWeight(), currentUser.age, currentUser.gender, currentUser.height, currentUser.activityLevel,currentUser, dataC, MainActivity.this,"main",sharedText);

        updateMetrics();
        // Uses loadedUserId, which equals currentUserId after the user scan.
        refreshStatistics(sharedText,loadedUserId);


        // Second pass over weight goals: a maintenance goal whose planned end has passed is closed
        // here.
        if (goalList.size() > 0) {
            for (int i = 0; i < goalList.size(); i++) {
                if (goalList.get(i).type.equals("وزن")) {

                    if(goalList.get(i).active==1) {

                        float goal = goalList.get(i).targetWeight;
                        float begin = goalList.get(i).startWeight;
                        float weight = itemUser.weight;
                        int state = 0;

                        // Only goals with delta 0 end by date here; loss and gain goals end in
                        // applyDailyGoal when the weight crosses the target.
                        if (goalList.get(i).calorieDelta == 0) {

                            long current = System.currentTimeMillis();
                            // plannedEndAt is the epoch time stored with the goal; a value equal
                            // to now counts as passed.
                            if (goalList.get(i).plannedEndAt <= current) {


                                state = 0;

                                // the weight goal counts as reached within one unit of the target
                                if (goal - 1 <= weight && weight < goal + 1) {
                                    // Example: goal 70 and weight 70.9 reach it; 71.0 does not,
                                    // because the upper bound is strict.
                                    state = 1;
                                }


                                // Closed with state as the achieved flag, the profile weight and
                                // the current date and time.
                                goalRepository.closeGoal(goalList.get(i).id, 0,state, weight, getTodayDate(),getTimeText(),System.currentTimeMillis());
                                goalList.get(i).active = 0;
                                goalList.get(i).achieved = state;
                                goalList.get(i).endWeight = weight;
                                goalList.get(i).endDate = getTodayDate();
                                goalList.get(i).endTime =getTimeText();
                                goalList.get(i).finishedAt = System.currentTimeMillis();


                                // Active goals of the type refreshStatistics reads are closed as
                                // not achieved.
                                for (int j = 0; j < goalList.size(); j++) {
                                    if (goalList.get(j).type.equals("ورزش")) {
                                        if (goalList.get(j).active == 1) {
                                            goalRepository.closeGoal(goalList.get(j).id, 0, 0,0, getTodayDate(),getTimeText(),System.currentTimeMillis());
                                            goalList.get(j).active = 0;
                                            goalList.get(j).achieved = 0;
                                            goalList.get(j).endWeight = 0;
                                            goalList.get(j).endDate = getTodayDate();
                                            goalList.get(j).endTime = getTimeText();
                                            goalList.get(j).finishedAt = System.currentTimeMillis();
                                        }
                                    }
                                }

                                // Calculator for the profile as it is now, handed to both dialog
                                // listeners.
                                CalorieCalculator calculator = new CalorieCalculator(currentUser.gender, currentUser.weight, currentUser.height,currentUser.age,currentUser.activityLevel);

                                Dialog dialog = new Dialog(MainActivity.this);
                                dialog.setContentView(R.layout.dialog_tabrik);
                                dialog.setCancelable(false);

                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                                LinearLayout llDialogTab = dialog.findViewById(R.id.ll_dialog_tabrik);
                                LinearLayout llDialogMod = dialog.findViewById(R.id.ll_dialog_taghire_hadaf);
                                llDialogTab.setVisibility(View.VISIBLE);
                                llDialogMod.setVisibility(View.GONE);

                                TextView yes = dialog.findViewById(R.id.txt_dialog_hadaf_yes);
                                TextView no = dialog.findViewById(R.id.txt_dialog_hadaf_no);
                                TextView txtDialog = dialog.findViewById(R.id.txt_dialog_tabrik_negahdari_vazn);
                                txtDialog.setText("شما به هدف نگداری وزن خود رسیده اید و حالا هدف نگهداری وزن برای شما غیر فعال میشود اگر دوست داشتید میتوانید هدف جدید برای خود تعیین کنید :)");

                                // Both listeners get the calculator and the dialog; the dialog
                                // appears only when state is 1, though the goals are closed either
                                // way.
                                yes.setOnClickListener(new HadafYesListener(MainActivity.this, calculator, dialog));
                                no.setOnClickListener(new HadafNoListener(MainActivity.this, calculator, dialog));

                                // the congratulation is only for a goal that was reached
                                if (state == 1) dialog.show();
                            }
                        }
                    }
                }
            }
        }






        // Runs once per process while a network is up; pageName "main" lets fetchUpdateInfo use
        // the timed update panel.
        if(isNetworkAvailable() && !running){

            messageSource = "main";
            pageName = messageSource;
            fetchUpdateInfo();
            running = true;


        }


        // Reloaded on each resume as well as after result code 10.
        loadProfilePicture();

        // The data check runs only while today is shown.
        if (sharedText.equals(getTodayDate())) {

            fitnessList = contentStore.getAll();
            kidsList = exerciseStore.getAll();

            //Images
            List<ManExercise> itemList = new ArrayList<>();
            // Rows are read by column position; the column order must match the fields as assigned
            // below.
            SQLiteDatabase db = imageDbHelper.getReadableDatabase();
            String query = "SELECT*FROM man_img";
            Cursor cursor = db.rawQuery(query, null);
            // On an empty table moveToFirst fails and isAfterLast is true, so the loop does not
            // run.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                ManExercise image = new ManExercise();
                image.id = cursor.getInt(0);
                image.name = cursor.getString(1);
                image.avatar = cursor.getString(2);
                image.timeRest = cursor.getInt(3);
                image.video = cursor.getString(4);
                image.calories = cursor.getFloat(5);
                image.calories51To75 = cursor.getFloat(6);
                image.calories76To90 = cursor.getFloat(7);
                image.calories90 = cursor.getFloat(8);

                itemList.add(image);
                cursor.moveToNext();
            }
            cursor.close();
            imageList = itemList;

            //---------------------------recommendation
            SQLiteDatabase db2 = fragmentD.getReadableDatabase();
            String query2 = "SELECT*FROM tbl";
            Cursor cursor2 = db2.rawQuery(query2, null);
            // fragmentD keeps its own entries list; it is cleared and refilled, then shared as
            // entries.
            fragmentD.entries.clear();
            cursor2.moveToFirst();

            while (!cursor2.isAfterLast()) {

                WomenCalory entry = new WomenCalory();
                // Column 0 is read and dropped; the entry starts at column 1.
                cursor2.getInt(0);
                entry.workoutId = cursor2.getInt(1);
                entry.cal = cursor2.getFloat(2);
                entry.cal51To75 = cursor2.getFloat(3);
                entry.cal76To90 = cursor2.getFloat(4);
                entry.cal90 = cursor2.getFloat(5);
                entry.calCount51To75 = cursor2.getFloat(6);
                entry.calCount76To90 = cursor2.getFloat(7);
                entry.calCount90 = cursor2.getFloat(8);
                fragmentD.entries.add(entry);
                cursor2.moveToNext();
            }
            cursor2.close();
            entries = fragmentD.entries;

            //---------------------Control Data
            String[] check = {""};
            // The element at index 325 must have a dash in its exercises; with 325 rows or fewer
            // check stays a one-element array and fails the test below.
            if(fitnessList.size()>325){
                check = fitnessList.get(325).exercises.split("-");
            }


            // Thresholds: at least 400 plans, 50 kids rows, 100 images and 100 calorie rows, plus
            // the dash check; any shortfall triggers a download.
            if (fitnessList.size() >= 400 && kidsList.size() >=50 && imageList.size() >= 100 && entries.size() >= 100 && check.length != 1) {
                getData = true;
            } else {
                getData = false;
            }

            if (getData) {
                llContent.setVisibility(View.VISIBLE);
                progressBarData.setVisibility(View.GONE);
                txtMsgProgressBarData.setVisibility(View.GONE);
            } else {
                // reloadData clears and refills the four tables when online; offline it only shows
                // a toast and the content stays as it is.
                reloadData();

            }

        }

        // True when any active goal is of the three types applyDailyGoal checks.
        isTarget = false;
        if (goalList.size() > 0) {
            for (int i = 0; i < goalList.size(); i++) {
                if (goalList.get(i).active == 1) {
                    if (goalList.get(i).type.equals("وزن") || goalList.get(i).type.equals("بارداری") || goalList.get(i).type.equals("شیردهی")) {
                        isTarget = true;
                    }
                }
            }
        }
    }

    public DrawerLayout drawar;
    public BubbleNavigationLinearView bubbleNavigationConstraintView;
    public LinearLayout firstTab;
    public LinearLayout secondTab;
    public LinearLayout thirdTab;
    public LinearLayout activeTime;
    public CardView cardView5;
    public ImageView icon1;
    public ImageView icon2;
    public ImageView icon3;
    /**
     * Handler used by refreshStatistics and onStop; the same object as updateHandler.
     */
    public Handler handler2;
    /**
     * negetiveSum through proteinSum are the per-day totals refreshStatistics rebuilds;
     * negetiveSum holds the sum of negative calorie entries.
     */
    public float negetiveSum;
    public float CalorieBurn;
    public float steps;
    public float distanceSum;
    public float activeTimeSum;
    public float carbsSum;
    public float proteinSum;

    public TextRoundCornerProgressBar activePgb;
    public TextRoundCornerProgressBar carbonPgb;
    public TextRoundCornerProgressBar caloriePgb;
    public TextView calorieRemaining;
    public TextView calorieSpend;
    public TextView calorieTotal;
    public CardView cardView1;
    public CardView cardView2;
    public CardView cardView4;
    public TextView tabText1;
    public TextView tabText2;
    public TextView tabText3;
    public TextView carbonValue;
    public TextView calorieValue;
    public TextView activeValue;
    /**
     * Reloads the day's entries for date and userId and redraws the activity bars, calorie
     * summary, calorie wave and exercise-goal card. The work is posted to handler2 so only the
     * latest request runs, and a second post inside does the drawing. goalList, currentUser,
     * userCalculator and isActive are read when it runs, not when it is called.
     */
    public final void refreshStatistics(String date, int userId) {

        if (handler2 != null) {
            handler2.removeCallbacks(pendingRunnable);
        }

        pendingRunnable = new Runnable() {
            @Override
            public void run() {

                // Swaps in a fresh list from the manager for the requested date and userId; the old
                // list is emptied first.
                allItems.clear();
                allItems = adManager.getEntries(date, userId);
                positiveSum = 0;
                negetiveSum = 0;
                CalorieBurn = 0;
                steps = 0;
                distanceSum = 0;
                activeTimeSum = 0;
                carbsSum = 0;
                proteinSum = 0;
                hadafVarzeshi = 0;
                beKahesVaznKomakKonad = false;

                //goal and reduce weight
                if (goalList.size() > 0) {
                    for (int k = 0; k < goalList.size(); k++) {
                        if (goalList.get(k).active == 1) {
                            if (goalList.get(k).type.equals("ورزش")) {
                                hadafVarzeshi = (int) goalList.get(k).targetAmount;

                                if (goalList.get(k).detail.equals("کمک به کاهش وزن")) {
                                    beKahesVaznKomakKonad = true;
                                }

                            }
                        }
                    }
                }

                //sum up the entries
                for (int k = 0; k < allItems.size(); k++) {
                    if (allItems.get(k).calories < 0) {
                        negetiveSum += allItems.get(k).calories;
                    } else
                        positiveSum += allItems.get(k).calories;

                    CalorieBurn += allItems.get(k).caloriesBurned;
                    steps += allItems.get(k).steps;
                    distanceSum += allItems.get(k).distance;
                    activeTimeSum += allItems.get(k).activeTime;
                    carbsSum += allItems.get(k).carbs;
                    proteinSum += allItems.get(k).protein;
                }

                final Runnable refresh = this;
                handler2.post(new Runnable() {
                    @Override
                    public void run() {

                        // The profile's fat, carb and protein fields serve as the active-time,
                        // step and burned-calorie targets for the three bars.
                        float targetActiveTime = currentUser.fat;
                        float steps_goal = currentUser.carb;
                        float targetCaloreBurn = currentUser.protein;
                        float age = currentUser.age;
                        float weight = currentUser.weight;
                        float height = currentUser.height;

                        // Example: 4200 steps against a goal of 8000 show "4200 / 8000".
                        String stepsText = (int) steps + " / " + (int) steps_goal;
                        carbonPgb.setMax(steps_goal);
                        carbonPgb.setProgress(steps);
                        carbonValue.setText(stepsText);

                        String caloriesText = (int) CalorieBurn + " / " + (int) targetCaloreBurn;
                        caloriePgb.setMax(targetCaloreBurn);

                        caloriePgb.setProgress(CalorieBurn);
                        calorieValue.setText(caloriesText);

                        String activeText = (int) activeTimeSum + " / " + (int) targetActiveTime;
                        activePgb.setMax(targetActiveTime);
                        activePgb.setProgress(activeTimeSum);
                        activeValue.setText(activeText);

                        //calorie remaining calculator

                        int tedad = (int) currentUser.calorieInDay;
                        int formulepa = (int) userCalculator.calculateDailyCalories();
                        if(tedad==0) tedad = formulepa;
                        if (!beKahesVaznKomakKonad) {
                            tedad -= (int) negetiveSum;
                        }
                        int remaining = tedad - (int) positiveSum;
                        int eatenCalories = (int) positiveSum;

                        // A negative remainder is shown as its absolute value followed by a minus
                        // sign: -200 becomes "200-".
                        if (remaining >= 0) {

                            calorieRemaining.setText(remaining + "");
                        } else
                            calorieRemaining.setText(remaining * -1 + "-");
                        // when not active, the remaining calories are measured against the formula value
                        if (!isActive) {
                            int tedad_iftoday = formulepa - (int) positiveSum;
                            if (tedad_iftoday >= 0) {

                                calorieRemaining.setText(tedad_iftoday + "");
                            } else
                                calorieRemaining.setText((tedad_iftoday * -1) + "-");

                        }
                        else
                        {
                            // With the flag, the total and the wave use the budget instead of the
                            // formula value.
                            formulepa = tedad;
                        }


                        calorieSpend.setText(eatenCalories + "");
                        calorieTotal.setText(formulepa + "");


                        //wavecolor + text

                        if (positiveSum > formulepa-100 && positiveSum < formulepa+100)
                        {
                            if (dateText.getText().toString().equals("امروز"))
                                configureWaveView(50, "حفظ وضعیت کنید", "", Color.parseColor("#aaf683"));
                            else
                                configureWaveView(50, "وضعیت عالی", "", Color.parseColor("#aaf683"));
                        } else if (positiveSum > formulepa) {

                            // Example: total 2000 and intake 2500 give an excess of 500 and a
                            // level of 62; on today an excess of the whole total or more fills the
                            // wave.
                            int excess = (int) positiveSum-formulepa;
                            if (dateText.getText().toString().equals("امروز"))
                            {
                                if (excess>=formulepa)

                                    configureWaveView(100, "لطفا کمی ورزش کنید", "", Color.parseColor("#ee6055"));
                                else

                                    configureWaveView((int) ((0.5+excess/(float)formulepa/2) * 100), "لطفا ورزش کنید", "", Color.parseColor("#ff9b85"));

                            }
                            else {
                                // On past days the full wave needs an excess strictly above the
                                // total.
                                if (excess>formulepa)

                                    configureWaveView(100, "کالری بیش از حد مجاز", "", Color.parseColor("#ee6055"));
                                else

                                    configureWaveView((int) ((0.5+excess/(float)formulepa/2) * 100), "کالری بیش از حد مجاز", "", Color.parseColor("#ff9b85"));

                            }

                        } else if (positiveSum<=formulepa) {
                            // Half the intake share: 1000 of 2000 gives 25.
                            int val = (int) (positiveSum / formulepa * 100 / 2.0f);
                            if (dateText.getText().toString().equals("امروز"))
                                configureWaveView(val, "می توانید کالری مصرف کنید", "", Color.parseColor("#ffd97d"));
                            else
                                configureWaveView(val, "کمبود کالری", "", Color.parseColor("#ffd97d"));
                        }

                        //hadaf varzeshi
                        final int hadafCaloriBurn = (int) (negetiveSum * -1);


                        if (hadafVarzeshi == 0)
                            updateGoalProgress(MainActivity.this, 0, "لطفا هدف ورزشی ثبت کنید", hadafCaloriBurn + " کالری سوزانده اید", hadafVarzeshi);
                        else if (hadafVarzeshi > hadafCaloriBurn)
                            updateGoalProgress(MainActivity.this, hadafCaloriBurn * 100 / hadafVarzeshi, "امروز " + hadafCaloriBurn + " کالری سوزانده اید  " + (hadafVarzeshi - hadafCaloriBurn) + " کالری دیگر باقی مانده", hadafCaloriBurn + " کالری سوزانده اید", hadafVarzeshi);
                        else if (hadafVarzeshi <= hadafCaloriBurn)
                            updateGoalProgress(MainActivity.this, 100, "به هدف ورزشی امروز رسیده اید", hadafCaloriBurn + " کالری سوزانده اید", hadafVarzeshi);

                        // Removes this refresh if it was queued again while it was running; a
                        // newer refresh stays queued.
                        handler2.removeCallbacks(refresh);
                    }
                });
            }
        };
        handler2.post(pendingRunnable);
    }

    // greys out all tab labels, then shows the given one in white
    public final void highlightTabText(TextView view) {
        tabText1.setTextColor(getResources().getColor(com.example.jazireh.R.color.grey_700));
        tabText2.setTextColor(getResources().getColor(com.example.jazireh.R.color.grey_700));
        tabText3.setTextColor(getResources().getColor(com.example.jazireh.R.color.grey_700));
        view.setTextColor(getResources().getColor(com.example.jazireh.R.color.white));
    }

    // resets the cards to the light background, then gives the given one the green background
    public final void selectCard(CardView view) { highlightCard(view); }

    /**
     * Same as highlightTabText; setupViews calls it through this name.
     */
    public final void selectTab(TextView view) { highlightTabText(view); }

    public final void highlightCard(CardView view) {
        cardView1.setBackground(ContextCompat.getDrawable(this, com.example.jazireh.R.drawable.background_newlightgray_corner30));
        cardView2.setBackground(ContextCompat.getDrawable(this, com.example.jazireh.R.drawable.background_newlightgray_corner30));
        cardView4.setBackground(ContextCompat.getDrawable(this, com.example.jazireh.R.drawable.background_newlightgray_corner30));
        cardView1.setCardElevation(0.0F);
        cardView2.setCardElevation(0.0F);
        cardView4.setCardElevation(0.0F);
        view.setBackground(ContextCompat.getDrawable(this, com.example.jazireh.R.drawable.background_green_corner30));
        view.setCardElevation(0.0F);
    }

    /**
     * Any time other than "emroz" paints the status red.
     */
    public final void showStatus(String time, String status) {
        if (time.equals("emroz"))
            hadafText.setTextColor(Color.BLACK);
        else
            hadafText.setTextColor(Color.RED);
        hadafText.setText(status);
    }
    /**
     * requestUrl goes through decryptToken for fetchUpdateInfo; numRows and poshtibaniNumRows hold
     * the last counts from its response.
     */
    public String requestUrl, numRows, poshtibaniNumRows;
    public static boolean isStarted;
    public ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Posts the token to the update endpoint and acts on the reply: saves the support number,
     * applies or clears the forced stop, stores morabiyab, updates unread badges, shows an update
     * dialog or the daily sale banner, or on "nok" logs the user out. pageName must be set first.
     * Network errors are ignored.
     */
    public final void fetchUpdateInfo() {
        prefs = getSharedPreferences("token", MODE_PRIVATE);
        // null when no token is saved.
        final String token = prefs.getString("token", null);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, decryptToken(requestUrl), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");

                    // Any status other than "ok" or "nok" changes nothing.
                    if (status.equals("ok")) {
                        int unreadTotal = 0;
                        String lastUpdateVersion = jsonObject.getString("lastUpdateVersion");
                        String forceStopVersion = jsonObject.getString("forceStop");
                        String updateMessage = jsonObject.getString("dialogpm");
                        String forceStopMessage = jsonObject.getString("completepm");
                        String morabiyab = jsonObject.getString("morabiyab");
                        String newFoods = jsonObject.getString("newFoodsSize");
                        String foodRegime = jsonObject.getString("FoodRegimeSize");
                        String tell = jsonObject.getString("tell");
                        String imageClick = jsonObject.getString("imageClick");
                        String generalSale = jsonObject.getString("generalSale");
                        String saleLinkMain = jsonObject.getString("saleLinkMain");
                        // Both sizes must be numeric text for parseInt.
                        newFoodsSize = Integer.parseInt(newFoods);
                        foodRegimeSize = Integer.parseInt(foodRegime);

                        prefs = getSharedPreferences("update", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("tell", tell);
                        editor.apply();

                        // The server names the version that has to stop
                        if (!forceStopVersion.equals("1.5.3")) {
                            editor.putString("forceStop", "");
                        } else {
                            setModeState("force", forceStopMessage);
                            editor.putString("forceStop", "stop");
                            editor.putString("forceStopText", forceStopMessage);
                        }
                        // The same editor is applied again after each change.
                        editor.apply();

                        // Only "1" or "0" is saved; other values keep the saved one.
                        if (morabiyab.equals("1")) {
                            editor.putString("morabiyab", "1");
                            editor.apply();
                        } else if (morabiyab.equals("0")) {
                            editor.putString("morabiyab", "0");
                            editor.apply();
                        }

                        // Prefixing "" keeps it a string; an empty value skips the count update.
                        numRows = "" + jsonObject.getString("numRows");
                        if (!numRows.equals("")) {
                            int fetchedCount = Integer.parseInt(numRows);
                            prefs = getSharedPreferences("number_sms", MODE_PRIVATE);
                            prefs.getInt("number_sms", 0);
                            int readCount = prefs.getInt("number_smsRead", 0);

                            // More messages on the server than read: the badge shows the
                            // difference and the server count is saved as number_sms. Example: 7
                            // on the server and 4 read give 3.
                            if (fetchedCount > readCount) {
                                int unreadCount = fetchedCount - readCount;
                                unreadTotal = unreadTotal + unreadCount;
                                setMenuBadge(R.id.nav_shoe_chat, unreadCount);
                                SharedPreferences.Editor editor2 = prefs.edit();
                                editor2.putInt("number_sms", fetchedCount);
                                editor2.apply();
                            } else if (fetchedCount == readCount) {
                                setMenuBadge(R.id.nav_shoe_chat, 0);
                            } else if (readCount > fetchedCount) {
                                setMenuBadge(R.id.nav_shoe_chat, fetchedCount);
                            }
                        }

                        // Support counts follow the same three cases under their own keys.
                        poshtibaniNumRows = "" + jsonObject.getString("poshtibaniNumRows");
                        if (!poshtibaniNumRows.equals("")) {
                            int fetchedCount = Integer.parseInt(poshtibaniNumRows);
                            prefs = getSharedPreferences("number_sms", MODE_PRIVATE);
                            prefs.getInt("number_poshtibani", 0);
                            int readCount = prefs.getInt("number_poshtibaniRead", 0);

                            if (fetchedCount > readCount) {
                                int unreadCount = fetchedCount - readCount;
                                unreadTotal = unreadTotal + unreadCount;
                                setMenuBadge(R.id.nav_callUs, unreadCount);
                                SharedPreferences.Editor editor2 = prefs.edit();
                                editor2.putInt("number_poshtibani", fetchedCount);
                                editor2.apply();
                            } else if (fetchedCount == readCount) {
                                setMenuBadge(R.id.nav_callUs, 0);
                            } else if (readCount > fetchedCount) {
                                setMenuBadge(R.id.nav_callUs, fetchedCount);
                            }
                        }

                        // The chat icon shows only when this response found unread messages.
                        if (unreadTotal > 0) {
                            chatBadgeLayout.setVisibility(View.VISIBLE);
                        } else {
                            chatBadgeLayout.setVisibility(View.GONE);
                        }

                        boolean updateDialogShown = false;
                        if (pageName.equals("main")) {
                            prefs = getSharedPreferences("update", MODE_PRIVATE);
                            long rememberTime = prefs.getLong("rememberTime", 0);

                            // rememberTime delays the main-page update panel; with nothing saved
                            // it shows whenever the server version differs from the fixed one.
                            if (System.currentTimeMillis() > rememberTime) {
                                if (!lastUpdateVersion.equals("1.5.3")) {
                                    setModeState("normal", updateMessage);
                                    updateDialogShown = true;
                                }
                            }
                        } else {
                            // "nav" always shows a dialog: an up-to-date notice or the server's
                            // update message.
                            if (pageName.equals("nav")) {
                                Dialog dialog;
                                if (lastUpdateVersion.equals("1.5.3")) {
                                    dialog = new Dialog(MainActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    Window window = dialog.getWindow();
                                    dialog.setContentView(R.layout.dialog_profile_delete);
                                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    ((TextView) dialog.findViewById(R.id.txt_dialogProfile_txt)).setText("شما آخرین ورژن جزیره را نصب کرده اید و نیاز به آپدیت ندارید");
                                    Button okButton = dialog.findViewById(R.id.btn_dialog_profileyes);
                                    okButton.setText("متوجه شدم");
                                    final Button closeButton = dialog.findViewById(R.id.btn_dialog_profileno);
                                    closeButton.setText("بستن");
                                    okButton.setOnClickListener(new UpToDateOkClickListener(MainActivity.this, dialog));
                                    closeButton.setOnClickListener(new UpToDateCloseClickListener(MainActivity.this, dialog));
                                } else {
                                    dialog = new Dialog(MainActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    Window window = dialog.getWindow();
                                    dialog.setContentView(R.layout.dialog_profile_delete);
                                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    ((TextView) dialog.findViewById(R.id.txt_dialogProfile_txt)).setText(updateMessage);
                                    Button downloadButton = dialog.findViewById(R.id.btn_dialog_profileyes);
                                    downloadButton.setText("دریافت");
                                    final Button laterButton = dialog.findViewById(R.id.btn_dialog_profileno);
                                    laterButton.setText("فعلا نه");
                                    downloadButton.setOnClickListener(new UpdateDownloadClickListener(MainActivity.this, dialog));
                                    laterButton.setOnClickListener(new UpdateLaterClickListener(MainActivity.this, dialog));
                                }
                                dialog.show();
                            }
                        }
                        // The sale banner is shown at most once a day, and not next to the update dialog
                        if (!updateDialogShown && !generalSale.equals("no")) {
                            prefs = getSharedPreferences("update", MODE_PRIVATE);
                            long saleTime = prefs.getLong("salecodeTimeShow", 0);
                            // "bale" switches isBaleMode on; other values leave it as it was.
                            if (imageClick.equals("bale")) {
                                isBaleMode = true;
                            }
                            // Shown at most once every 24 hours; the next allowed time is saved
                            // right after.
                            if (System.currentTimeMillis() > saleTime) {
                                saleFrame.setVisibility(View.VISIBLE);
                                Glide.with(MainActivity.this).load(saleLinkMain).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(saleImage);
                                SharedPreferences.Editor editor2 = prefs.edit();
                                editor2.putLong("salecodeTimeShow", System.currentTimeMillis() + 86400000L);
                                editor2.apply();
                            }
                        }
                    } else if (status.equals("nok")) {
                        prefs = getSharedPreferences("token", MODE_PRIVATE);
                        SharedPreferences.Editor editor3 = prefs.edit();
                        editor3.putString("token", null);
                        editor3.apply();
                        Intent intent2 = new Intent(MainActivity.this, Sabtenammm.class);
                        startActivity(intent2);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.toString();
            }
        }) {
            // The map belongs to the request object, so entries put by earlier call to getParams() stay
            // in it.
            public Map<String, String> params = new HashMap<>();

            // Called when the request is sent. The tracker counters are added at most once a week,
            // and the next week is booked here, before the reply arrives.
            @Override
            public Map<String, String> getParams() {
                params.put(decryptToken(getResources().getString(R.string.name12)), decryptToken(getResources().getString(R.string.name13)));
                params.put(decryptToken(getResources().getString(R.string.name14)), token);

                prefs = getSharedPreferences("update", MODE_PRIVATE);
                long trackerTime = prefs.getLong("trackerTime", 0);

                // Usage counters are sent along at most once a week
                if (System.currentTimeMillis() > trackerTime) {
                    prefs = getSharedPreferences("update", MODE_PRIVATE);
                    SharedPreferences.Editor editor4 = prefs.edit();
                    editor4.putLong("trackerTime", System.currentTimeMillis() + 604800000L);
                    editor4.apply();
                    params.put("userTrackerData", "bale");

                    DatabaseHelper db = dataC;
                    db.trackerList.clear();
                    SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
                    UserTracker trackerInfo = null;
                    // Columns are read by position, and only the first row is sent.
                    Cursor cursor = sqLiteDatabase.rawQuery("SELECT*FROM user_tracker", null);
                    cursor.moveToFirst();

                    while (!cursor.isAfterLast()) {
                        UserTracker item = new UserTracker();
                        item.id = cursor.getInt(0);
                        item.poshtibaniCount = cursor.getInt(1);
                        item.mainCount = cursor.getInt(2);
                        item.diabetCount = cursor.getInt(3);
                        item.ashpaziCount = cursor.getInt(4);
                        item.fruitsCount = cursor.getInt(5);
                        item.damnoshCount = cursor.getInt(6);
                        item.giyahCount = cursor.getInt(7);
                        item.aragCount = cursor.getInt(8);
                        item.bimariCount = cursor.getInt(9);
                        item.chaleshCount = cursor.getInt(10);
                        item.regimeCount = cursor.getInt(11);
                        item.hadafCount = cursor.getInt(12);
                        item.expertSettingCount = cursor.getInt(13);
                        item.reportOfWeightCount = cursor.getInt(14);
                        item.ghamshomarCount = cursor.getInt(15);
                        item.drugsCount = cursor.getInt(16);
                        item.sportCount = cursor.getInt(17);
                        item.reportsCount = cursor.getInt(18);
                        item.foodsCount = cursor.getInt(19);
                        item.exersizeCount = cursor.getInt(20);
                        item.madaniCount = cursor.getInt(21);
                        item.hadafVazniTracker = cursor.getString(22);
                        item.reportHadafCount = cursor.getInt(23);
                        item.hadafVarzeshiTracker = cursor.getInt(24);
                        item.beKahesheVaznKomakKonad = cursor.getInt(25);
                        item.backupCount = cursor.getInt(26);
                        item.extraCount = cursor.getInt(27);
                        db.trackerList.add(item);
                        cursor.moveToNext();
                    }
                    cursor.close();

                    if (db.trackerList.size() > 0) {
                        trackerInfo = db.trackerList.get(0);
                    }
                    if (trackerInfo != null) {
                        String hadafStatus;
                        Log.i("jdoe", "COL_POSHTIBANICOUNT:" + trackerInfo.poshtibaniCount);
                        Log.i("jdoe", "COL_MAINCOUNT:" + trackerInfo.mainCount);
                        Log.i("jdoe", "COL_DIABETCOUNT:" + trackerInfo.diabetCount);
                        Log.i("jdoe", "COL_ASHPAZICOUNT:" + trackerInfo.ashpaziCount);
                        Log.i("jdoe", "COL_FRUIYSCOUNT:" + trackerInfo.fruitsCount);
                        Log.i("jdoe", "COL_DAMNOSHCOUNT:" + trackerInfo.damnoshCount);
                        Log.i("jdoe", "COL_GIYAHCOUNT:" + trackerInfo.giyahCount);
                        Log.i("jdoe", "COL_ARAGCOUNT:" + trackerInfo.aragCount);
                        Log.i("jdoe", "COL_BIMARICOUNT:" + trackerInfo.bimariCount);
                        Log.i("jdoe", "COL_CHALESHCOUNT:" + trackerInfo.chaleshCount);
                        Log.i("jdoe", "COL_REGIMECOUNT:" + trackerInfo.regimeCount);
                        Log.i("jdoe", "COL_HADAFCOUNT:" + trackerInfo.hadafCount);
                        Log.i("jdoe", "COL_EXPERTSETTINGCOUNT:" + trackerInfo.expertSettingCount);
                        Log.i("jdoe", "COL_REPORTOFWEIGHTCOUNT:" + trackerInfo.reportOfWeightCount);
                        Log.i("jdoe", "COL_GHAMSHOMARCOUNT:" + trackerInfo.ghamshomarCount);
                        Log.i("jdoe", "COL_DRUGSCOUNT:" + trackerInfo.drugsCount);
                        Log.i("jdoe", "COL_SPORTCOUNT:" + trackerInfo.sportCount);
                        Log.i("jdoe", "COL_REPORTCOUNT:" + trackerInfo.reportsCount);
                        Log.i("jdoe", "COL_FOODSCOUNT:" + trackerInfo.foodsCount);
                        Log.i("jdoe", "COL_EXERSIZECOUNT:" + trackerInfo.exersizeCount);
                        Log.i("jdoe", "COL_MADANICOUNT:" + trackerInfo.madaniCount);
                        Log.i("jdoe", "COL_HADAFVAZNITRACKER:" + trackerInfo.hadafVazniTracker);
                        Log.i("jdoe", "COL_REPORTHADAFCOUNT:" + trackerInfo.reportHadafCount);
                        Log.i("jdoe", "COL_HADAFVARZESHITRACKER:" + trackerInfo.hadafVarzeshiTracker);
                        Log.i("jdoe", "COL_BEKAHESHEVAZNKOMAKKONAD:" + trackerInfo.beKahesheVaznKomakKonad);
                        params.put("poshtibaniCount", trackerInfo.poshtibaniCount + "");
                        params.put("mainCount", trackerInfo.mainCount + "");
                        params.put("diabetCount", trackerInfo.diabetCount + "");
                        params.put("ashpaziCount", trackerInfo.ashpaziCount + "");
                        params.put("fruitsCount", trackerInfo.fruitsCount + "");
                        params.put("damnoshCount", trackerInfo.damnoshCount + "");
                        params.put("giyahCount", trackerInfo.giyahCount + "");
                        params.put("aragCount", trackerInfo.aragCount + "");
                        params.put("bimariCount", trackerInfo.bimariCount + "");
                        params.put("chaleshCount", trackerInfo.chaleshCount + "");
                        params.put("regimeCount", trackerInfo.regimeCount + "");
                        params.put("hadafCount", trackerInfo.hadafCount + "");
                        params.put("expertSettingCount", trackerInfo.expertSettingCount + "");
                        params.put("reportOfWeightCount", trackerInfo.reportOfWeightCount + "");
                        params.put("ghamshomarCount", trackerInfo.ghamshomarCount + "");
                        params.put("drugsCount", trackerInfo.drugsCount + "");
                        params.put("sportCount", trackerInfo.sportCount + "");
                        params.put("reportsCount", trackerInfo.reportsCount + "");
                        params.put("foodsCount", trackerInfo.foodsCount + "");
                        params.put("exersizeCount", trackerInfo.exersizeCount + "");
                        params.put("madaniCount", trackerInfo.madaniCount + "");
                        // Only whether an exercise goal exists is sent, not its amount.
                        if (hadafVarzeshi == 0) {
                            hadafStatus = "0";
                        } else {
                            hadafStatus = "1";
                        }
                        // goalStatus is whatever applyDailyGoal last set, or its starting empty
                        // string.
                        params.put("hadafvazni", goalStatus);
                        params.put("reportHadafCount", trackerInfo.reportHadafCount + "");
                        params.put("hadafVarzeshi", hadafStatus);
                        String kahesStatus = beKahesVaznKomakKonad ? "1" : "0";
                        params.put("beKahesVaznKomakKonad", kahesStatus);
                        params.put("backupCount", trackerInfo.backupCount + "");
                    }
                }
                if (prefs.getLong("salecodeTimeShow", 0) == 0) {
                    System.currentTimeMillis();
                }
                // Sent on every request.
                params.put("saleOfferShow", "bale");

                return params;
            }
        };

        com.android.volley.toolbox.Volley.newRequestQueue(this).add(stringRequest);
    }
    @Override
    public void onStop() {
        super.onStop();
        handler2.removeCallbacks(pendingRunnable);
    }

    /**
     * Date string used wherever a day is compared with sharedText.
     */
    public final String getTodayDate() {
        return gridHelper.getCurrentDate();
    }
    /**
     * Time text used as the end time when onResume closes goals.
     */
    public final String getTimeText() {
        return new ClockFormatter().getFormattedTime("time");
    }
    /**
     * Any value other than "hide" or "show" changes nothing.
     */
    public final void setContentVisibility(String visibility) {
        if (visibility.equals("hide")) {
            contentLayout.setVisibility(View.GONE);
            contentLayoutTwo.setVisibility(View.GONE);
            placeholderText.setVisibility(View.VISIBLE);
            exercisesGamShomarRow.setVisibility(View.VISIBLE);
        } else if (visibility.equals("show")) {
            contentLayout.setVisibility(View.VISIBLE);
            contentLayoutTwo.setVisibility(View.VISIBLE);
            placeholderText.setVisibility(View.GONE);
            exercisesGamShomarRow.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the value in currentCount and shows it in countView.
     */
    public void setCurrentCount(int count) {
        currentCount = count;
        countView.setText("" + count); // نمایش مقدار در TextView
    }


    /**
     * Rounds half up at the first decimal. Example: 22.857 gives 22.9, 0.25 gives 0.3 and -0.25
     * gives -0.2, since Math.round rounds halves toward positive infinity.
     */
    public final double roundToOneDecimal(float value) {
        return (double) Math.round((double) value * 10.0) / 10.0;
    }
    /**
     * The menu item's action view must be a TextView; a score of 0 or less clears its text.
     */
    public final void setMenuBadge(int menuItemId, int score) {
        MenuItem menuItem = navigationView.getMenu().findItem(menuItemId);
        TextView textView = (TextView) menuItem.getActionView();
        textView.setTextColor(getResources().getColor(R.color.orange_700));
        textView.setText(score > 0 ? String.valueOf(score) : null);
    }
    /**
     * The six index rows are bound only by showEditDialog, so this can run only after that dialog
     * was built.
     */
    public final void highlightSelectedLayout(LinearLayout selectedLayout) {
        // Set initial background color for all layouts
        bmiLayout.setBackground(ContextCompat.getDrawable(this, R.color.white2));
        bmrLayout.setBackground(ContextCompat.getDrawable(this, R.color.white2));
        eerLayout.setBackground(ContextCompat.getDrawable(this, R.color.white2));
        tdeeLayout.setBackground(ContextCompat.getDrawable(this, R.color.white2));
        bfpLayout.setBackground(ContextCompat.getDrawable(this, R.color.white2));
        whrLayout.setBackground(ContextCompat.getDrawable(this, R.color.white2));
        // Set highlighted background color for selected layout
        selectedLayout.setBackground(ContextCompat.getDrawable(this, R.color.light_green_click));
    }

    /**
     * Runs at the end of onCreate; the adapter builds one page per entry of layoutIds.
     */
    public final void setupSlider() {
        // تنظیم ViewPagerAdapter
        pagerAdapter = new SliderPagerAdapter(layoutIds , this);
        viewPager.setAdapter(pagerAdapter);

        // اتصال TabLayout به ViewPager
        tabLayout.setupWithViewPager(viewPager);
    }
    /**
     * Only "force" hides the workout card; "normal" and "force" both show the update panel, and any other
     * text shows the main page. The label always shows message.
     */
    public final void setModeState(String modeText, String message) {
        if (modeText.equals("force")) {
            mainPageLayout.setVisibility(View.GONE);
            updatePanelLayout.setVisibility(View.VISIBLE);
            cardWorkout.setVisibility(View.GONE);
        } else {
            if (modeText.equals("normal")) {
                mainPageLayout.setVisibility(View.GONE);
                updatePanelLayout.setVisibility(View.VISIBLE);
            } else {
                mainPageLayout.setVisibility(View.VISIBLE);
                updatePanelLayout.setVisibility(View.GONE);
            }
            cardWorkout.setVisibility(View.VISIBLE);
        }
        modeLabel.setText(message);
    }

    /**
     * Each unit is half a glass: value n gives n/2, so 7 gives the 3.5 text and 1 a fixed half
     * label. Values above 32, 0 and negatives give "0".
     */
    public final String formatWaterGlasses(int value) {
        switch (value) {
            case 1:
                return "نصف لیوان";
            case 2:
                return "1 لیوان";
            case 3:
                return "1.5 لیوان";
            case 4:
                return "2 لیوان";
            case 5:
                return "2.5 لیوان";
            case 6:
                return "3 لیوان";
            case 7:
                return "3.5 لیوان";
            case 8:
                return "4 لیوان";
            case 9:
                return "4.5 لیوان";
            case 10:
                return "5 لیوان";
            case 11:
                return "5.5 لیوان";
            case 12:
                return "6 لیوان";
            case 13:
                return "6.5 لیوان";
            case 14:
                return "7 لیوان";
            case 15:
                return "7.5 لیوان";
            case 16:
                return "8 لیوان";
            case 17:
                return "8.5 لیوان";
            case 18:
                return "9 لیوان";
            case 19:
                return "9.5 لیوان";
            case 20:
                return "10 لیوان";
            case 21:
                return "10.5 لیوان";
            case 22:
                return "11 لیوان";
            case 23:
                return "11.5 لیوان";
            case 24:
                return "12 لیوان";
            case 25:
                return "12.5 لیوان";
            case 26:
                return "13 لیوان";
            case 27:
                return "13.5 لیوان";
            case 28:
                return "14 لیوان";
            case 29:
                return "14.5 لیوان";
            case 30:
                return "15 لیوان";
            case 31:
                return "15.5 لیوان";
            case 32:
                return "16 لیوان";
            default:
                return "0";
        }
    }
}
