package com.example.jazireh.Main;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DataSetObservable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.example.jazireh.GhamShomar.GhamshomarService;
import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;
import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import e.b.c.j_2;
import e.h.b.n;

import app.steps.listeners.StepListener;
import app.calendar.LocalStore;
import app.calendar.NotificationHelper;
import app.data.DataProvider;
import app.database.AdManager;
import app.database.CacheHelper;
import app.database.DataStore;
import app.database.DatabaseHelper;
import app.database.GoalDao;
import app.database.RecordStore;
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
import app.main.StepClickListener;
import app.main.StepCounterExercisesClickListener;
import app.main.TeachClickListener;
import app.main.UpdateCardClickListener;
import app.main.UpdateCloseClickListener;
import app.main.UpdateGoClickListener;
import app.main.WaterMinusClickListener;
import app.main.WaterPlusClickListener;
import app.main.WeightClickListener;
import app.main.WomanExercisesClickListener;

import me.itangqi.waveloadingview.WaveLoadingView;

// Main screen. onCreate binds the dashboard views, wires their listeners, restores the
// step-counter switch and schedules the reminder notifications.
public class MainActivity  extends j_2 implements StepListener {

    public static StepListener listener;
    public static String sharedText = "";
    public TextView countView;
    public RelativeLayout bodyPartsButton;
    public LinearLayout contentLayout;
    public LinearLayout menuLayoutA;
    public SwitchCompat stepSwitch;
    public TextView dorhaText;
    public RelativeLayout stretchButton;
    public LinearLayout contentLayoutTwo;
    public LinearLayout menuLayoutB;
    public NavigationView navigationView;
    public TextView emptyGoalText;
    public RelativeLayout reliefButton;
    public ProgressBar dataProgressBar;
    public LinearLayout menuLayoutC;
    public DrawerLayout drawerLayout;
    public TextView moreGamShomarText;
    public RelativeLayout kidsButton;
    public TextView dataMessageText;
    public LinearLayout menuLayoutD;
    public TextView sportBurn;
    public LinearLayout chiKhordehList;
    public RelativeLayout exercisesGamShomarRow;
    public LinearLayout menuLayoutE;
    public TextView goalText;
    public RecyclerView chiKhordehRecycler;
    public ImageView manFullImage;
    public LinearLayout menuLayoutF;
    public ViewPager viewPager;
    public TextRoundCornerProgressBar activeProgressBar;
    public TextView chiKhordehDateText;
    public ImageView manStomach1Image;
    public LinearLayout menuLayoutG;
    public TabLayout tabLayout;
    public TextRoundCornerProgressBar carbonProgress;
    public TextView emptyText;
    public ImageView manChest1Image;
    public LinearLayout menuLayoutH;
    public BubbleNavigationLinearView bottomNavigation;
    public TextRoundCornerProgressBar caloriesProgressBar2;
    public ImageView manArm1Image;
    public LinearLayout menuLayoutI;
    public LinearLayout chartLayout;
    public SharedPreferences prefs;
    public ImageView manLeg1Image;
    public LinearLayout menuLayoutJ;
    public ArcProgress progressArc;
    public ImageView manShoulder1Image;
    public LinearLayout menuLayoutK;
    public FloatingActionButton fab1;
    public ImageView manStomach2Image;
    public LinearLayout menuLayoutL;
    public ImageView manChest2Image;
    public LinearLayout menuLayoutM;
    public LinearLayout breakfastLayout;
    public ImageView manArm2Image;
    public LinearLayout menuLayoutN;
    public LinearLayout firstTabLayout;
    public LinearLayout sportLayout;
    public ImageView manLeg2Image;
    public ImageView kidFitness1Image;
    public LinearLayout dinnerLayout;
    public LinearLayout foodLayout;
    public TextView caloriesRemainingText;
    public ImageView manShoulder2Image;
    public ImageView kidFitness2Image;
    public LinearLayout quickAccessActivityLayout;
    public LinearLayout reportLayout;
    public TextView caloriesSpentText;
    public ImageView manStomach3Image;
    public ImageView kidFitness3Image;
    public LinearLayout quickAccessRegimeLayout;
    public LinearLayout dietLayout;
    public TextView caloriesTotalText;
    public ImageView manChest3Image;
    public ImageView kidFitness4Image;
    public LinearLayout quickAccessHadafLayout;
    public LinearLayout hadafLayout;
    public TextView headerText;
    public ImageView manArm3Image;
    public RelativeLayout babyEasyRow;
    public LinearLayout fourthTabLayout;
    public LinearLayout macroLayout;
    public LocalStore adapter;
    public ImageView manLeg3Image;
    public RelativeLayout babyMotavasetRow;
    public LinearLayout actionLayout;
    public LinearLayout stepLayout;
    public ImageView manShoulder3Image;
    public RelativeLayout babyHardRow;
    public LinearLayout detailLayout;
    public TextView placeholderText;
    public RelativeLayout babyAnimalRow;
    public CardView goalCard;
    public RelativeLayout menuLayoutW1;
    public ImageView diabetesImage;
    public CardView cardTop;
    public RecordStore recordStore;
    public RelativeLayout menuLayoutX1;
    public LinearLayout featureLayoutA;
    public ImageView challengeImage;
    public CardView cardBottom;
    public DataProvider dataB;
    public RelativeLayout menuLayoutY1;
    public LinearLayout featureLayoutB;
    public ImageView libraryIconImage;
    public CardView bottomCard;
    public DatabaseHelper dataC;
    public RelativeLayout menuLayoutZ1;
    public LinearLayout bazoIntermediateLock;
    public WaveLoadingView waveLoadingView;
    public AdManager adManager;
    public RelativeLayout chestButton;
    public CardView updateGoCard;
    public LinearLayout bazoAdvancedLock;
    public TextView hadafText;
    public WaveLoadingView waveLoadingView2;
    public DataStore dataE;
    public RelativeLayout shoulderButton;
    public CardView cardWorkout;
    public LinearLayout carbLayout;
    public TextView carbText;
    public CardView fourthCard;
    public CacheHelper mCacheHelper;
    public RelativeLayout legButton;
    public TextView modeLabel;
    public LinearLayout fatLayout;
    public LinearLayout pageTwoLayout;
    public LinearLayout autoModeLayout;
    public GoalDao goalRepository;
    public RelativeLayout armButton;
    public RelativeLayout manualModeLayout;
    public LinearLayout featureLayoutG;
    public NestedScrollView mainScrollView;
    public LinearLayout layoutStats;
    public RelativeLayout stomachButton;
    public FrameLayout saleFrame;
    public LinearLayout featureLayoutH;
    public RelativeLayout rootLayout;
    public LinearLayout dorhaLayout;
    public RelativeLayout womanButton;
    public FrameLayout saleOfferCloseFrame;
    public LinearLayout featureLayoutI;
    public LinearLayout chartLayout2;
    public RelativeLayout muscleButton;
    public ImageView saleImage;
    public LinearLayout featureLayoutJ;
    public LinearLayout bannerLayout;
    public RelativeLayout keepFitButton;
    public ImageView womanMorningImage;
    public LinearLayout goalLayout;
    public RelativeLayout buttLiftButton;
    public TextView dayTabText;
    public ImageView firstIcon;
    public RelativeLayout kidsFitnessButton;
    public TextView exercisesManText;
    public ImageView iconDinner;
    public ImageView iconImageA;
    public RelativeLayout diabetesButton;
    public TextView exercisesChildrenText;
    public ImageView woman180Image;
    public ImageView iconImageB;
    public RelativeLayout puzzleButton;
    public LinearLayout exercisesWomanList;
    public ImageView iconWater;
    public ImageView btn;
    public RelativeLayout buttLiftRow;
    public LinearLayout exercisesManList;
    public ImageView iconExercise;
    public ImageView chatBadgeLayout;
    public RelativeLayout settingsButton;
    public LinearLayout exercisesChildrenList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // The static sharedText is overwritten with the stored value on every onCreate. Code
        // reading it sees the value from the latest activity creation.
        sharedText = getStoredValue();

        adapter = new LocalStore(this);
        mCacheHelper = new CacheHelper(this);
        recordStore = new RecordStore(this);
        adManager = new AdManager(this);

        dataC = new DatabaseHelper(this);

        dataB = new DataProvider(this);

        dataE = new DataStore(this);
        goalRepository = new GoalDao(this);
        getResources().getString(R.string.name5);
        requestUrl = getResources().getString(R.string.name50);

        dataC.getValue("COL_MAINCOUNT");

        // setStatusBarColor exists only from API 21. mainScrollView and rootLayout are bound only
        // inside this block, so below API 21 both fields stay null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The window must draw system bar backgrounds, and translucent status must be cleared,
            // for the status bar color set below to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            mainScrollView = findViewById(R.id.sv_main);
            rootLayout = findViewById(R.id.rl_main_toolbar);
            // The scroll listener receives this activity, so it can reach rootLayout and the other
            // public view fields bound in onCreate.
            mainScrollView.setOnScrollChangeListener(new MainScrollListener(this));
        }

        drawerLayout = findViewById(R.id.drawer_main);
        navigationView = findViewById(R.id.nav_main);
        bottomNavigation = findViewById(R.id.bottom_navigation_view_linear);
        // The screen starts on navigation item 0, with the first content layout visible and the
        // second hidden. Changing the default item means swapping these two visibilities as well.
        bottomNavigation.setCurrentActiveItem(0);
        autoModeLayout = findViewById(R.id.ln_main_main);
        chartLayout = findViewById(R.id.ln_main_main2);
        autoModeLayout.setVisibility(View.VISIBLE);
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

        // The "bardari" quick-access card starts hidden. Its click listener is still attached to
        // actionLayout below.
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
        // The date label starts as today's text in grey. The next, previous and back-to-today
        // listeners wired below act on this same TextView.
        dateText.setText("امروز");
        dateText.setTextColor(getResources().getColor(R.color.grey_500));
        carbonText = findViewById(R.id.txt_main_carbon);
        caloriesValueText = findViewById(R.id.txt_main_protoein);
        distanceValueText = findViewById(R.id.txt_main_lostGrams);
        subtitleFive = findViewById(R.id.txt_main_doreKamarValue);
        TextView bmiText = findViewById(R.id.txt_main_bmi);
        subtitleSix = findViewById(R.id.txt_main_weightValue);
        countView = findViewById(R.id.txt_main_stpCount);
        iconImageA = findViewById(R.id.img_main_next);
        iconImageB = findViewById(R.id.img_main_befor);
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
        manualModeLayout = findViewById(R.id.rl_main_update);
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

        cardTop = findViewById(R.id.cv_main_exercises_woman);
        cardBottom = findViewById(R.id.cv_main_exercises_man);
        bottomCard = findViewById(R.id.cv_main_exercises_children);
        dayTabText = findViewById(R.id.txt_main_exercises_woman);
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
        firstIcon = findViewById(R.id.img_woman_strechFullBody);
        iconDinner = findViewById(R.id.img_woman_sleepyStretch);
        woman180Image = findViewById(R.id.img_woman_180);
        iconWater = findViewById(R.id.img_woman_14days);
        iconExercise = findViewById(R.id.img_woman_relief_neck);
        reliefBackImage = findViewById(R.id.img_woman_relief_back);
        iconSleep = findViewById(R.id.img_woman_reliefknee);
        bowLegsImage = findViewById(R.id.img_woman_bowLegs);
        iconMood = findViewById(R.id.img_woman_knockLegs);
        iconGoal = findViewById(R.id.img_woman_stretchback7);
        iconHistory = findViewById(R.id.img_woman_stretchback12);
        backIcon = findViewById(R.id.img_woman_stretchneck);
        upperBodyImage = findViewById(R.id.img_woman_stretchUpperbody);
        muscleImage = findViewById(R.id.img_woman_keepFit);
        iconAdd = findViewById(R.id.img_woman_buildMuscle);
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
        cardTop = findViewById(R.id.cv_main_exercises_woman);
        cardBottom = findViewById(R.id.cv_main_exercises_man);
        bottomCard = findViewById(R.id.cv_main_exercises_children);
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

        // "update" is a private preferences file. The "morabiyab" and "forceStop" values below are
        // read from it before prefs is reassigned further down.
        prefs = getSharedPreferences("update", Context.MODE_PRIVATE);

        String prValue = prefs.getString("morabiyab", "0");
        if (!prValue.equals("0")) {
            if (prValue.equals("1")) {

            }
        }

        // Every listener receives this activity and works on its public fields. Those fields are
        // bound above, so binding has to finish before these listeners can be triggered.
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
        iconImageA.setOnClickListener(new NextDateClickListener(this));
        iconImageB.setOnClickListener(new PreviousDateClickListener(this));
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
        updateGoCard.setOnClickListener(new UpdateGoClickListener(this));
        bannerLayout.setOnClickListener(new TeachClickListener(this));
        updateGoCard.setOnClickListener(new UpdateCardClickListener(this));
        cardWorkout.setOnClickListener(new UpdateCloseClickListener(this));
        saleImage.setOnClickListener(new SaleOfferClickListener(this));
        saleOfferCloseFrame.setOnClickListener(new SaleOfferCloseClickListener(this));
        cardTop.setOnClickListener(new WomanExercisesClickListener(this));
        cardBottom.setOnClickListener(new ManExercisesClickListener(this));
        bottomCard.setOnClickListener(new ChildrenExercisesClickListener(this));
        dataMessageText.setOnClickListener(new RetryExercisesClickListener(this));
        exercisesGamShomarRow.setOnClickListener(new StepCounterExercisesClickListener(this));
        hadafLayout.setOnClickListener(new HadafClickListener(this));
        dietLayout.setOnClickListener(new DietClickListener(this));
        diabetesImage.setOnClickListener(new DiabetesClickListener(this));
        challengeImage.setOnClickListener(new ChallengeClickListener(this));
        libraryIconImage.setOnClickListener(new LibraryClickListener(this));
        emptyGoalText.setOnClickListener(new EmptyHadafClickListener(this));

        // Appending "" makes the argument a String, so the CharSequence overload of setText is
        // used, not the resource-id overload.
        countView.setText(userValue + "");

        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        // check whether the step counter service is already running
        boolean isGamShomar = false;

        // Integer.MAX_VALUE asks for every running service without a cap. Since Android 8.0
        // getRunningServices returns only the caller's own services. That is enough here because
        // GhamshomarService belongs to this app.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {

            // Matching is done on the fully qualified class name, so renaming or moving
            // GhamshomarService is picked up automatically through getName().
            if (GhamshomarService.class.getName().equals(service.service.getClassName())) {

                isGamShomar = true;
            }
        }

        // The switch, the status label and stepEnabled mirror whether the service is running at
        // this moment, not a saved setting. Stopping the service elsewhere shows up as "off" on
        // the next onCreate.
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

        // The static listener always points at the most recently created MainActivity. Anything
        // notifying through MainActivity.listener reaches that instance.
        listener = MainActivity.this;

        // init header of drawer
        View header = navigationView.getHeaderView(0);
        // The drawer header must exist as header index 0 in the NavigationView layout. The profile
        // name and picture views are looked up inside that header, not in the activity layout.
        profileNameText = header.findViewById(R.id.txt_name_profile);
        headerPictureImage = header.findViewById(R.id.img_header_picture);
        // Bringing the navigation view to the front keeps it drawn above the content inside the
        // DrawerLayout, so its items receive touches when it is open.
        navigationView.bringToFront();

        // custom drawer layout listener
        navigationView.setNavigationItemSelectedListener(new DrawerItemSelectedListener(this));

        // The drawer header's name and picture each get their own click handler, separate from the
        // menu item listener.
        profileNameText.setOnClickListener(new ProfileNameClickListener(this));
        headerPictureImage.setOnClickListener(new HeaderPictureClickListener(this));

        // A "forceStop" value of "stop" switches the screen into the "force" mode state with the
        // stored message. The message defaults to an empty string when absent, so that mode can be
        // entered with no text.
        String workoutMode = prefs.getString("forceStop", "");
        String messageMode = prefs.getString("forceStopText", "");
        if (workoutMode.equals("stop")) {
            setModeState("force", messageMode);
        }

        // setupViews runs after every listener is attached and after any forced mode is applied.
        // setupSlider runs last, after all notification scheduling.
        setupViews();

        // From here on the prefs field points at the "notification" file instead of "update". Code
        // that reads prefs after onCreate sees the notification keys, not the update keys.
        prefs = getSharedPreferences("notification", 0);

        boolean notifPermission = prefs.getBoolean("notifPermission", true);
        boolean notif1 = prefs.getBoolean("notif_1", true);

        // notifPermission is true when the key is absent, so the first launch only shows the
        // welcome notification and sets the flag to false. Meal and weight scheduling sit in the
        // else branch and therefore start on a later launch, never in the same onCreate.
        if (notifPermission == true) {

            NotificationHelper welcomeNotification = new NotificationHelper(MainActivity.this);
            // The welcome notification is shown directly, not through scheduleAlarm, so it appears
            // at once on the first launch.
            welcomeNotification.showNotification("welcome", "", "به خانواده جزیره خوش آمدید");

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("notifPermission", false);
            editor.apply();

        } else {

            // Reminders are scheduled only when "notif_1" is true, which is also its value when
            // the key is absent, and new n(this).a() returns true.
            if (notif1 == true) {
                if (new n(MainActivity.this).a()) {

                    NotificationHelper notification = new NotificationHelper(MainActivity.this);

                    boolean isActive = hasActiveGoal;
                    // NotificationHelper reads from its public prefs field. That field is set to
                    // the "notification" file here, before any getString on it.
                    notification.prefs = getSharedPreferences("notification", 0);
                    // The default is today's date string, so a missing "notifMeal" key counts as
                    // due.
                    String mealNotifDate = notification.prefs.getString("notifMeal", notification.currentDateString());

                    Log.i("tarnel", "mealNotif:now = " + mealNotifDate + "   " + notification.currentDateString());
                    // The meal reminders are scheduled only when the stored "notifMeal" date is
                    // today or earlier by parseDateKey. The key defaults to today's string, so the
                    // first pass through here always schedules. Afterwards it holds the breakfast
                    // target one day ahead, so further launches that day skip scheduling and the
                    // five alarms are not set again.
                    if (notification.parseDateKey(mealNotifDate) <= notification.parseDateKey(notification.currentDateString())) {

                        Intent intent = new Intent(notification.context, MainActivity.class);
                        // The tap target is picked once from hasActiveGoal and shared by all five
                        // meal notifications. The weight reminder always builds its own intent to
                        // MainActivity.
                        if (isActive) {
                            intent = new Intent(notification.context, Regime_getdata.class);
                        }

                        String user;
                        // A null or empty profile name falls back to a generic greeting. Otherwise
                        // the name is placed between the greeting word and its suffix, and the
                        // result prefixes every meal message.
                        if (notification.getUser().name == null || notification.getUser().name.equals("")) {
                            user = "سلام دوست عزیز";
                        } else {
                            user = "سلام " + notification.getUser().name + " جان";
                        }

                        // Each meal alarm fires one day after the instant getTimeInMillisAt
                        // returns for its hour. 24 * 60 * 60 * 1000 is int arithmetic and equals
                        // 86,400,000 ms before it is added to the long. The same day offset is
                        // used at 8, 11, 14, 16 and 20 o'clock.
                        long mlong = notification.getTimeInMillisAt(8, 0, 0);
                        notification.scheduleAlarm(notification.buildNotification("یادآور صبحانه", user
                                + " یادت نره وعده صبحانه رو داخل جزیره وارد کنی", intent), mlong + 24 * 60 * 60 * 1000);
                        Log.i("tarnel", "mealNotif:now = " + System.currentTimeMillis() + " target = " + (mlong + 24 * 60 * 60 * 1000));
                        long mlong1 = notification.getTimeInMillisAt(11, 0, 0);
                        notification.scheduleAlarm(notification.buildNotification("میان وعده اول", user
                                + " یادت نره میان وعده اولو داخل جزیره وارد کنی", intent), mlong1 + 24 * 60 * 60 * 1000);
                        long mlong2 = notification.getTimeInMillisAt(14, 0, 0);
                        notification.scheduleAlarm(notification.buildNotification("یادآور ناهار", user
                                + " یادت نره وعده ناهارو داخل جزیره وارد کنی", intent), mlong2 + 24 * 60 * 60 * 1000);
                        long mlong3 = notification.getTimeInMillisAt(16, 0, 0);
                        notification.scheduleAlarm(notification.buildNotification("میان وعده دوم", user
                                + " یادت نره میان وعده دومو داخل جزیره وارد کنی", intent), mlong3 + 24 * 60 * 60 * 1000);
                        long mlong4 = notification.getTimeInMillisAt(20, 0, 0);
                        notification.scheduleAlarm(notification.buildNotification("یادآور شام", user
                                + " یادت نره وعده شامو داخل جزیره وارد کنی", intent), mlong4 + 24 * 60 * 60 * 1000);
                        SharedPreferences.Editor editor = notification.prefs.edit();
                        // Only the breakfast target is saved as the next due date, and it gates
                        // all five meal reminders together. If breakfast's hour or offset changes,
                        // the gate for the other four moves with it.
                        editor.putString("notifMeal", notification.formatDate(mlong + 24 * 60 * 60 * 1000));
                        editor.apply();
                    }

                    // The helper's prefs field is reassigned to the same "notification" file
                    // before the weight key is read. This branch therefore does not depend on the
                    // assignment made inside the meal block, which runs only when meals are due.
                    notification.prefs = notification.context.getSharedPreferences("notification", 0);
                    // The default is today's date string, so a missing "notifWeight" key counts as
                    // due.
                    String workoutNotif = notification.prefs.getString("notifWeight", notification.currentDateString());
                    Log.i("tarnel", "mealWeight: Save Date = " + workoutNotif + "   " + notification.currentDateString());

                    // Same date gate as the meal reminders, but on the separate "notifWeight" key.
                    // The weekly schedule is therefore independent of the daily one, and either
                    // can be due on its own.
                    if (notification.parseDateKey(workoutNotif) <= notification.parseDateKey(notification.currentDateString())) {

                        Intent workoutIntent = new Intent(notification.context, MainActivity.class);

                        // With no name, user2 stays empty and the weight message starts directly
                        // with its question text.
                        String user2 = "";
                        if (notification.getUser().name == null || notification.getUser().name.equals("")) {
                            user2 = "";
                        } else {
                            user2 = notification.getUser().name + " جان";
                        }

                        // The weight reminder fires seven days after 9:00. 7 * 24 * 60 * 60 * 1000
                        // is 604,800,000 ms and still fits in an int. Because these products are
                        // computed in int, a span of 25 days (2,160,000,000) would overflow.
                        // Anything from 25 days up needs a long literal such as 24L.
                        long mlong = notification.getTimeInMillisAt(9, 0, 0);
                        notification.scheduleAlarm(notification.buildNotification("وقت وارد کردن وزنه", user2
                                + " نمیخوای ببینی چقدر به هدفت نزدیک شدی ؟", workoutIntent), mlong + 7 * 24 * 60 * 60 * 1000);
                        Log.i("tarnel", "workoutNotif:  ---> " + notification.formatDate(mlong + 7 * 24 * 60 * 60 * 1000));
                        // Reassigned again so the editor below writes to the "notification" file,
                        // where "notifWeight" is read.
                        notification.prefs = notification.context.getSharedPreferences("notification", 0);
                        SharedPreferences.Editor editor = notification.prefs.edit();
                        // Saving the target a week ahead keeps the check above false until that
                        // date arrives, so the weekly alarm is set at most once per period.
                        editor.putString("notifWeight", notification.formatDate(mlong + 7 * 24 * 60 * 60 * 1000));
                        editor.apply();

                    }

                }
            }

        }

        setupSlider();

    }

}
