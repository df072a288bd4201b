package com.example.jazireh.Main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import com.example.jazireh.data.DatabaseHelper;
import com.example.jazireh.data.ExerciseDao;
import com.example.jazireh.data.ExerciseImageDao;
import com.example.jazireh.data.FitnessDao;
import com.example.jazireh.data.FoodDao;
import com.example.jazireh.data.FoodEntryDao;
import com.example.jazireh.data.GoalDao;
import com.example.jazireh.data.KidsExerciseDao;
import com.example.jazireh.data.ProgramDao;
import com.example.jazireh.data.RecordDao;
import com.example.jazireh.data.ReportDao;
import com.example.jazireh.model.BodyMeasurement;
import com.example.jazireh.model.DailyRecord;
import com.example.jazireh.model.DailyReport;
import com.example.jazireh.model.Exercise;
import com.example.jazireh.model.ExerciseImage;
import com.example.jazireh.model.FitnessExercise;
import com.example.jazireh.model.Food;
import com.example.jazireh.model.FoodEntry;
import com.example.jazireh.model.Goal;
import com.example.jazireh.model.KidsExercise;
import com.example.jazireh.model.Program;
import com.example.jazireh.step.StepListener;
import com.example.jazireh.ui.SliderPagerAdapter;
import app.calendar.CalorieCalculator;
import app.calendar.DateConverter;
import app.calendar.LocalStore;
import com.example.jazireh.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * Main screen activity that also receives step callbacks through StepListener. Its static fields
 * belong to the class, not to one instance, so their values outlive the activity and stay until
 * the process ends or something overwrites them.
 */
public class MainActivity extends AppCompatActivity implements StepListener {

    public static boolean isRunning;
    public static StepListener listener;
    public static float calorieScale;
    public static float currentGoal;
    /**
     * Unlike the other static flags, which start false, enabled starts true.
     */
    public static boolean enabled = true;
    public static String stepCountKey = "stepcount";
    public static String sharedText = "";
    public static int newFoodsSize;
    public static int foodRegimeSize;
    /**
     * View and helper fields are null until assigned after construction. Only the fields set in
     * the constructor below hold values before that.
     */
    public TextView dateText;
    public LinearLayout goalLayout;
    public RelativeLayout kidsButton;
    public LinearLayout detailLayout;
    public LinearLayout foodLayout;
    public SwitchCompat stepSwitch;
    public TextView dayTabText;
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
    public RecyclerView chiKhordehRecycler;
    public ImageView iconSleep;
    public LinearLayout chiKhordehList;
    public ViewPager viewPager;
    public TextRoundCornerProgressBar carbonProgress;
    public TextView carbonText;
    public ImageView bellyButton;
    public LinearLayout breakfastLayout;
    public TabLayout tabLayout;
    public TextRoundCornerProgressBar caloriesProgressBar;
    public double hipValue;
    public TextView carbText;
    public ImageView reliefBackImage;
    public LinearLayout manualModeLayout;
    public BubbleNavigationLinearView bottomNavigation;
    public TextRoundCornerProgressBar activeProgressBar;
    public double bmrValue;
    public ImageView backIcon;
    public LinearLayout dinnerLayout;
    public LinearLayout snackLayout;
    public SharedPreferences prefs;
    public double eerValue;
    public ImageView iconDinner;
    public LinearLayout exercisesManList;
    public ArcProgress arcProgress;
    public double bmiValue;
    public ImageView iconExercise;
    public LinearLayout exercisesWomanList;
    public FloatingActionButton addFab;
    public double whrValue;
    public BodyMeasurement selectedMeasurement;
    public ImageView iconWater;
    public LinearLayout exercisesChildrenList;
    public double waistValue;
    public ImageView iconMood;
    public LinearLayout exercisesKodak;
    public LinearLayout exercisesZanMeli;
    public ImageView iconAdd;
    public LinearLayout exercisesMardZan;
    public LinearLayout exercisesNojavan;
    public LinearLayout bmrLayout;
    public ImageView iconHistory;
    public ImageView manLeg1Image;
    public LinearLayout eerLayout;
    public LinearLayout bmiLayout;
    public TextView fatText;
    public ImageView manLeg2Image;
    public ImageView manLeg3Image;
    public LinearLayout layoutStats;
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
     * dayIndex is boxed and never set in the constructor, so it starts null. Unboxing it before it
     * is assigned throws NullPointerException.
     */
    public Integer dayIndex;
    public RelativeLayout typeExercisesShaneh2Row;
    public CardView cardWorkout;
    public RelativeLayout typeExercisesBazo2Row;
    public Program currentProgram;
    public SharedPreferences settingsPrefs;
    public ImageView manStomach2Image;
    public CardView bottomCard;
    public DatabaseHelper dbHelper;
    public RelativeLayout typeExercisesShekam3Row;
    public LinearLayout caloriesLayout;
    public ImageView manStomach3Image;
    public CardView cardTop;
    public LoadingDialog loadingDialog;
    public RelativeLayout typeExercisesSineh2Row;
    public LinearLayout distanceLayout;
    public ImageView manArm1Image;
    public CardView cardBottom;
    public FoodDao foodDao;
    public RelativeLayout typeExercisesShekam2Row;
    public LinearLayout durationLayout;
    public WaveLoadingView waterWaveView;
    public FoodEntryDao foodEntryDao;
    public RelativeLayout typeExercisesKodak2Row;
    public CardView goalCard;
    public LinearLayout historyLayout;
    public TextView exercisesManText;
    public WaveLoadingView sleepWaveView;
    public ExerciseDao exerciseDao;
    public RelativeLayout typeExercisesMardZan2Row;
    public CardView updateGoCard;
    public LinearLayout settingsLayout;
    public TextView exercisesWomanText;
    public CardView profileCard;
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
    public ImageView womanButton;
    public ImageView iconGoal;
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
    public FitnessDao fitnessDao;
    public ImageView muscleImage;
    public TextView profileNameText;
    public RelativeLayout chiKhordehRow;
    public KidsExerciseDao kidsExerciseDao;
    public ImageView loseBellyFatImage;
    public TextView placeholderText;
    public RelativeLayout bottomNavLayout;
    public ExerciseImageDao exerciseImageDao;
    public ImageView iconBreakfast;
    public TextView metricLabel;
    public RelativeLayout womanLegsButton;
    public RecordDao recordDao;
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
     * The order is significant: index 0 is fragment_slider1 and index 1 is fragment_slider2, and
     * the array holds exactly 2 entries.
     */
    public int[] layoutIds = {com.example.jazireh.R.layout.fragment_slider1, com.example.jazireh.R.layout.fragment_slider2};
    public boolean isFirstRun;
    /**
     * isActive is boxed; the constructor sets it to FALSE so it is not null before first use.
     */
    public Boolean isActive;
    public int currentCount;
    public int num;
    public int currentLevel;
    public int metricIndex;
    public boolean stepsPermissionGranted;
    public long doubleBackPressedTime;
    public Handler handler;
    public List<Food> foodItems;
    public List<FoodEntry> foodLogItems;
    public List<DailyReport> reportItems;
    public DailyReport currentReport;
    public DateConverter dateConverter;
    public List<String> dayLabels;
    public int selectedDay;
    public String selectedDate;
    public Handler updateHandler;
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
    public int hadafVarzeshi;
    public List<FoodEntry> filteredItems;
    public String currentPage;
    public List<BodyMeasurement> weightHistory;
    public String selectedDorha;
    public String goalStatus;
    public String startDate;
    public List<Goal> goalList;
    public List<Program> programList;
    public int loadImageOps;
    public boolean isBaleMode;
    public String filterText;
    public boolean beKahesVaznKomakKonad;
    public List<Exercise> exerciseList;
    public boolean hasActiveGoal;
    public String lastDate;
    public List<FitnessExercise> fitnessList;
    public List<KidsExercise> kidsList;
    public List<ExerciseImage> imageList;
    public List<DailyRecord> records;
    public boolean isPaused;
    public ActivityResultLauncher<Intent> intentLauncher;

    /**
     * Fields are initialised here so they hold values before onCreate runs.
     * registerForActivityResult must run before the activity reaches STARTED, which AndroidX
     * enforces with IllegalStateException, and calling it during construction meets that rule.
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
        // The no-argument Handler binds to the Looper of the constructing thread. Activities are
        // constructed on the main thread, so work posted to handler and updateHandler runs there.
        handler = new Handler();
        foodItems = new ArrayList<>();
        foodLogItems = new ArrayList<>();
        reportItems = new ArrayList<>();
        currentReport = new DailyReport();
        dateConverter = new DateConverter();
        dayLabels = new ArrayList<>();
        selectedDay = 0;
        selectedDate = "";
        updateHandler = new Handler();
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
        // currentPage starts as "main" and selectedDorha as "weight"; other string fields start
        // empty rather than null.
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
            // Any other code, such as RESULT_OK (-1) or RESULT_CANCELED (0), leaves the profile
            // picture as it is.
            if (result.getResultCode() == 10) {
                loadProfilePicture();
            }
        });
    }

    // Tells whether the device has the hardware sensor named by sensorType
    public static boolean isSensorAvailable(MainActivity mainActivity, String sensorType) {
        // Starts false so that an unrecognised sensorType, or a sensor the device lacks, both
        // yield false.
        boolean result = false;

        // Names are compared exactly and case-sensitively, so "StepCount" falls through to false.
        // A null sensorType throws NullPointerException on this call.
        if (sensorType.equals("stepCount")) {
            SensorManager sensorManager = (SensorManager) mainActivity.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor;
            // TYPE_STEP_COUNTER reports a running total of steps since the last reboot.
            // getDefaultSensor returns null when the device has no such sensor.
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            if (sensor != null) {
                result = true;
            }
        } else if (sensorType.equals("stepDetector")) {
            SensorManager sensorManager = (SensorManager) mainActivity.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor;
            // TYPE_STEP_DETECTOR delivers one event per detected step rather than a running total.
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            if (sensor != null) {
                // Only the step-detector branch logs, under the tag "sensor_check". The other two
                // branches report silently.
                Log.i("sensor_check", "true ");
                result = true;

            } else {
                Log.i("sensor_check", "false ");
            }
        } else if (sensorType.equals("acc")) {
            SensorManager sensorManager = (SensorManager) mainActivity.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor;
            // "acc" checks only for a raw accelerometer, which gives motion readings, not step
            // counts.
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                result = true;
            }
        }
        // Each call makes a fresh SensorManager lookup and stores nothing, so the answer always
        // reflects the device at call time.
        return result;
    }

}
