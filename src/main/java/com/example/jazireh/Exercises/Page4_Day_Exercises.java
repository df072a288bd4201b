/*
 * Shows one workout's exercise list with a header image, title, exercise count and time, for one
 * of three exercise types taken from the "Type" intent extra: "man", "woman" or "kids". onCreate
 * reads the extras, then runs loadLevel, SetWorkoutImage, loadExerciseData and setupAdapter in
 * that order, and onResume repeats that chain on every resume after the first. For the man type,
 * SetWorkoutImage fills fitnessData from a fitness_table query and loadExerciseData reads its
 * first row, so that order must hold. All state lives in public fields, and the start and adjust
 * click listeners receive the activity itself.
 */
package com.example.jazireh.Exercises;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;
import com.example.jazireh.database.KidsDbHelper;
import com.example.jazireh.model.Kid;

import app.calendar.LocalStore;
import app.fitness.core.database.ExerciseLookup;
import app.fitness.core.database.ExerciseRepository;
import app.fitness.core.database.FitnessDbHelper;
import app.fitness.core.exercise.AdjustListener;
import app.fitness.core.exercise.ExerciseAdapter;
import app.fitness.core.exercise.ExerciseItem;
import app.fitness.core.exercise.StartWorkoutListener;
import app.fitness.core.model.ExerciseInfo;
import app.fitness.core.model.FitnessPlan;
import app.fitness.core.model.LevelExercise;
import app.fitness.core.model.ManExercise;
import app.fitness.core.model.WomanDayExercise;

import java.util.ArrayList;
import java.util.List;

public class Page4_Day_Exercises extends AppCompatActivity {
    /**
     * The rows the adapter shows. loadExerciseData appends to this list and setupAdapter hands
     * this same list object to a new ExerciseAdapter. The man branch clears it itself, while the
     * woman and kids branches rely on onResume clearing it.
     */
    public List<ExerciseItem> exercises= new ArrayList<>();
    /**
     * Holds the fitness_table rows whose start_Day column equals manlvl and whose day column
     * equals manDay, rebuilt by SetWorkoutImage. For the man type, loadExerciseData reads only its
     * first element.
     */
    public List<FitnessPlan> fitnessData= new ArrayList<>();
    /**
     * Replaced by each ExerciseLookup result inside the man type-0 loop, so after the loop it
     * holds only the last lookup.
     */
    public List<ManExercise> manExercises= new ArrayList<>();

    public FitnessDbHelper dbHelper;
    public RecyclerView exerciseList;
    /**
     * Day starts empty and is set from the "Day" extra by the woman level-5 and man type-1 paths.
     * DayString is the raw man "Day" extra before it is parsed into manDay.
     */
    public String Day="",DayString,exerciseType;
    public TextView startWorkout,shownumberOfWorkout,showTimeNeed;
    public TextView txtPage4_show;
    public CardView Page4_adjust;
    public ExerciseRepository repository;
    public ImageView workout_Day_Image,adjust;
    public ExerciseLookup exerciseLookup;
    /**
     * exerciseIdList, repCountList and restTime hold dash-separated lists from the first matching
     * FitnessPlan, paired by position; for example, ids "4-7-9" go with repeats "12-10-15".
     */
    public String exerciseIdList,repCountList,restTime;
    public Integer level;
    /**
     * manDay and womanLvl come from intent extras. manlvl comes from the "lvl" extra when that is
     * above 10, and otherwise from the "lvl" preferences file. Each stays 0 when parsing fails in
     * onCreate.
     */
    public int manDay, manlvl,womanLvl;
    /**
     * kidsLvl counts from 1, because SetWorkoutImage uses kidsLvl - 1 as an index into a string
     * array and kidsLvl as the suffix of a drawable name.
     */
    public int kidsLvl;
    /**
     * Stays true until the first onResume, which must skip the rebuild because onCreate has just
     * built the screen.
     */
    public boolean firstResume=true;
    public LocalStore localStore;
    public SharedPreferences levelPrefs;
    /**
     * The "lock" flag from the "buyInfo" preferences, false when absent. loadLevel hides the lock
     * layout only when it is true.
     */
    public Boolean locked;
    public SharedPreferences boughtInf;
    public LinearLayout Page4_lock;
    /**
     * Replaced by each repository.getExerciseInfo result; only its first element is read for each
     * exercise.
     */
    public List<ExerciseInfo> fitnessInfo=new ArrayList<>();
    /**
     * Rows for one woman level other than 5, from repository.getLevelExercises.
     */
    public List<LevelExercise> levelExercises =new ArrayList<>();
    /**
     * Rows for one day of woman level 5, from repository.getDayExercises.
     */
    public List<WomanDayExercise> zan_exercises=new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page4_day_exercises);
        localStore = new LocalStore(this);
        // setStatusBarColor exists only from API 21. The system-bar-background flag must be set
        // and translucent status cleared for the colour to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.white2));
        }
        txtPage4_show=findViewById(R.id.txt_Page4_showDay);
        exerciseList=findViewById(R.id.recyclerview_Page4_showExercises);
        exerciseList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        startWorkout=findViewById(R.id.fab_Page4_Start);
        workout_Day_Image=findViewById(R.id.img_Page4_workout_Day);
        adjust=findViewById(R.id.img_page4_adjust);
        shownumberOfWorkout=findViewById(R.id.txt_page4_shownumber_workout);
        showTimeNeed=findViewById(R.id.txt_page4_show_timeneed);
        Page4_adjust=findViewById(R.id.fab_Page4_adjust);
        Page4_lock=findViewById(R.id.ll_page4_lock);
        // Read before loadLevel, which uses locked to choose the lock layout's visibility for man
        // levels 10 and below.
        boughtInf = getSharedPreferences("buyInfo", MODE_PRIVATE);
        locked=boughtInf.getBoolean("lock",false);
        repository=new ExerciseRepository(this);

        // A missing or non-numeric extra is caught here and only printed, so the level or day
        // keeps its default of 0 and setup continues. For example, a "lvl_zan" of "abc" leaves
        // womanLvl at 0, which matches no title branch in SetWorkoutImage.
        try {
            Intent recive_Intent = getIntent();
            exerciseType = recive_Intent.getStringExtra("Type");

            // The man type reads its day here and its level later, in loadLevel. The adjust card
            // stays visible unless loadLevel hides it.
            if (exerciseType.equals("man")) {
                DayString = recive_Intent.getStringExtra("Day");
                manDay = Integer.parseInt(DayString);
            } else if (exerciseType.equals("woman")) {
                String laval = recive_Intent.getStringExtra("lvl_zan");
                womanLvl = Integer.parseInt(laval);
                // Woman and kids screens never show the adjust card. Only woman level 5 forces the
                // title text visible; other levels keep the layout's own visibility for it.
                Page4_adjust.setVisibility(View.GONE);
                if(womanLvl==5)
                    txtPage4_show.setVisibility(View.VISIBLE);

            } else if (exerciseType.equals("kids")) {
                // Parsed straight from "lvl_kids"; a null or bad value lands in the catch below.
                kidsLvl = Integer.parseInt(recive_Intent.getStringExtra("lvl_kids"));
                Page4_adjust.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // loadLevel needs exerciseType, which is set above. dbHelper must exist before
        // SetWorkoutImage queries it. SetWorkoutImage must run before loadExerciseData, which
        // reads fitnessData. setupAdapter comes last so the adapter gets the filled list.
        loadLevel();
        dbHelper=new FitnessDbHelper(this);
        SetWorkoutImage();
        loadExerciseData();
        setupAdapter();

        // Both listeners receive the activity, so they can read its public fields such as
        // exercises and manlvl.
        startWorkout.setOnClickListener(new StartWorkoutListener(this));

        adjust.setOnClickListener(new AdjustListener(this));


    }


    public final void loadLevel(){
        // Only the man type has a level here; woman and kids levels come straight from the extras
        // in onCreate.
        if(exerciseType.equals("man")) {
            Intent lvl_Intent = getIntent();
            String lvll = lvl_Intent.getStringExtra("lvl");
            // An extra above 10 is used as is, so "12" gives manlvl 12. An extra of 10 or less
            // falls back to the saved preference, so "3" with no saved value gives 5 and the
            // extra's own value is dropped.
            if (Integer.parseInt(lvll)>10) {
                manlvl = Integer.parseInt(lvl_Intent.getStringExtra("lvl"));
            } else {
                levelPrefs = getSharedPreferences("lvl", MODE_PRIVATE);
                manlvl = levelPrefs.getInt("lvl", 5);
            }
            // Levels above 10 hide the adjust card, and this method never makes it visible again.
            // Levels 10 and below set the lock layout instead: hidden when locked is true, shown
            // otherwise.
            if(manlvl>10){
                Page4_adjust.setVisibility(View.GONE);
            }
            else {

                if (locked) {
                    Page4_lock.setVisibility(View.GONE);
                } else
                    Page4_lock.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the header image, its background colour and, for some levels, the title. For the man
     * type it also reloads fitnessData, which loadExerciseData depends on.
     */
    public final void SetWorkoutImage() {
        if(exerciseType.equals("man")){

            SQLiteOpenHelper helper=dbHelper;
            int level=manlvl;
            int day=manDay;
            List<FitnessPlan> matchingPlans = new ArrayList<>();
            // Every row of fitness_table is read and the filter runs in Java. Columns are read by
            // position, so the table's column order must match the indexes below.
            Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT*FROM fitness_table", null);
            // On an empty table moveToFirst fails and isAfterLast is true, so the loop never runs
            // and fitnessData ends up empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                FitnessPlan plan = new FitnessPlan();
                plan.id = cursor.getInt(0);
                plan.type = cursor.getInt(1);
                plan.day = cursor.getInt(2);
                plan.start_Day = cursor.getInt(3);
                plan.numberOfExercise = cursor.getInt(4);
                plan.requierTime = cursor.getInt(5);
                plan.exercises = cursor.getString(6);
                plan.reps = cursor.getString(7);
                plan.status = cursor.getInt(8);
                plan.restTime = cursor.getString(9);
                // keep only the rows of the current level and day
                if (cursor.getInt(3) == level && cursor.getInt(2) == day) {
                    matchingPlans.add(plan);
                }
                cursor.moveToNext();
            }
            cursor.close();
            // Assigned rather than appended, so reruns from onResume do not grow it.
            this.fitnessData=matchingPlans;


            // Levels 10 and below share one image. Their title is set later by the day label in
            // loadExerciseData.
            if(manlvl<=10){
                Glide.with(this)
                        .load(R.drawable.img_man_full)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.cyan_50));

            }else if(manlvl==11){
                if(manDay==1){
                    txtPage4_show.setText("شکم ابتدایی");
                    Glide.with(this)
                            .load(R.drawable.img_man_stomack1)
                            .into(workout_Day_Image);
                    workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.green_50));
                }else if(manDay==2){
                    txtPage4_show.setText("سینه ابتدایی");
                    Glide.with(this)
                            .load(R.drawable.img_man_chest1)
                            .into(workout_Day_Image);
                    workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.orange_50));
                }else if(manDay==3){
                    txtPage4_show.setText("بازو ابتدایی");
                    Glide.with(this)
                            .load(R.drawable.img_man_arm1)
                            .into(workout_Day_Image);
                    workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.blue_50));
                }else if(manDay==4){
                    txtPage4_show.setText("پا ابتدایی");
                    Glide.with(this)
                            .load(R.drawable.img_man_leg1)
                            .into(workout_Day_Image);
                    workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.red_50));
                }else if(manDay==5){
                    txtPage4_show.setText("شانه ابتدایی");
                    Glide.with(this)
                            .load(R.drawable.img_man_shoulder1)
                            .into(workout_Day_Image);
                    workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.indigo_50));
                }

            }else if(manlvl==12){
                if(manDay==1){
                    txtPage4_show.setText("شکم متوسط");
                    Glide.with(this)
                            .load(R.drawable.img_man_stomack2)
                            .into(workout_Day_Image);
                    workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.green_50));
                }else if(manDay==2){
                    txtPage4_show.setText("سینه متوسط");
                    Glide.with(this)
                            .load(R.drawable.img_man_chest2)
                            .into(workout_Day_Image);
                    workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.orange_50));
                }else if(manDay==3){
                    txtPage4_show.setText("بازو متوسط");
                    Glide.with(this)
                            .load(R.drawable.img_man_arm2)
                            .into(workout_Day_Image);
                    workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.blue_50));
                }else if(manDay==4){
                    txtPage4_show.setText("پا متوسط");
                    Glide.with(this)
                            .load(R.drawable.img_man_leg2)
                            .into(workout_Day_Image);
                    workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.red_50));
                }else if(manDay==5){
                    txtPage4_show.setText("شانه متوسط");
                    Glide.with(this)
                            .load(R.drawable.img_man_shoulder2)
                            .into(workout_Day_Image);
                    workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.indigo_50));
                }

            }else if(manlvl==13){
                if(manDay==1){
                    txtPage4_show.setText("شکم پیشرفته");
                    Glide.with(this)
                            .load(R.drawable.img_man_stomack3)
                            .into(workout_Day_Image);
                    workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.green_50));
                }else if(manDay==2){
                    txtPage4_show.setText("سینه پیشرفته");
                    Glide.with(this)
                            .load(R.drawable.img_man_chest3)
                            .into(workout_Day_Image);
                    workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.orange_50));
                }else if(manDay==3){
                    txtPage4_show.setText("بازو پیشرفته");
                    Glide.with(this)
                            .load(R.drawable.img_man_arm3)
                            .into(workout_Day_Image);
                    workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.blue_50));
                }else if(manDay==4){
                    txtPage4_show.setText("پا پیشرفته");
                    Glide.with(this)
                            .load(R.drawable.img_man_leg3)
                            .into(workout_Day_Image);
                    workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.red_50));
                }else if(manDay==5){
                    txtPage4_show.setText("شانه پیشرفته");
                    Glide.with(this)
                            .load(R.drawable.img_man_shoulder3)
                            .into(workout_Day_Image);
                    workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.indigo_50));
                }

            }else if(manlvl==14){
                Glide.with(this)
                        .load(R.drawable.img_muscle)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.pink_50));

            }else if(manlvl==15){
                Glide.with(this)
                        .load(R.drawable.img_losebellyfat)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.pink_50));


            }else if(manlvl==16){
                Glide.with(this)
                        .load(R.drawable.img_keepfit)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.pink_50));

            }else if(manlvl==17){
                Glide.with(this)
                        .load(R.drawable.img_butt_lift)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.pink_50));

            }
        }
        else if (exerciseType.equals("woman")) {
            if (womanLvl == 5) {
                txtPage4_show.setText("کششی 14 روزه");
                Glide.with(this)
                        .load(R.drawable.img_woman_14)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.blue_50));
            } else if (womanLvl == 2) {
                txtPage4_show.setText("گرم کردن صبحگاهی");
                Glide.with(this)
                        .load(R.drawable.img_woman_morning)
                        .into(workout_Day_Image);


                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.grey_200));

            } else if (womanLvl == 8) {
                txtPage4_show.setText("کششی کل بدن");
                Glide.with(this)
                        .load(R.drawable.img_stretchfull)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.blue_50));

            } else if (womanLvl == 3) {
                txtPage4_show.setText("کششی زمان خواب");
                Glide.with(this)
                        .load(R.drawable.img_woman_sleepp)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.blue_50));
            }
            else if (womanLvl == 29) {
                txtPage4_show.setText("کششی 180 مبتدی");
                Glide.with(this)
                        .load(R.drawable.img_woman_180)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.blue_50));
            }
            else if (womanLvl == 30) {
                txtPage4_show.setText("کششی 180 متوسط");
                Glide.with(this)
                        .load(R.drawable.img_woman_180)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.blue_50));
            }
            else if (womanLvl == 31) {
                txtPage4_show.setText("کششی 180 حرفه ای");
                Glide.with(this)
                        .load(R.drawable.img_woman_180)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.blue_50));
            }
            else if (womanLvl == 28) {
                txtPage4_show.setText("کشش بالاتنه");
                Glide.with(this)
                        .load(R.drawable.img_woman_upper)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.purple_50));
            }
            else if (womanLvl == 27) {
                txtPage4_show.setText("کشش گردن و شانه");
                Glide.with(this)
                        .load(R.drawable.img_woman_reliefneck)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.teal_50));
            }
            else if (womanLvl == 10) {
                txtPage4_show.setText("کشش گردن و شانه");
                Glide.with(this)
                        .load(R.drawable.img_woman_stretchneck)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.purple_50));
            }
            else if (womanLvl == 11) {
                txtPage4_show.setText("کشش کمر");
                Glide.with(this)
                        .load(R.drawable.img_woman_releifback)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.teal_50));
            }
            else if (womanLvl == 12) {
                txtPage4_show.setText("رفع زانو درد با حرکت چرخشی");
                Glide.with(this)
                        .load(R.drawable.img_woman_releifknee)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.teal_50));
            }
            else if (womanLvl == 21) {
                txtPage4_show.setText("پای پرانتزی");
                Glide.with(this)
                        .load(R.drawable.img_woman_bowlegs)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.deep_orange_50));
            }
            else if (womanLvl == 22) {
                txtPage4_show.setText("پای ضربدری");
                Glide.with(this)
                        .load(R.drawable.img_woman_knocklegs)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.deep_orange_50));
            }
            else if (womanLvl == 24) {
                txtPage4_show.setText("کشش کمر در 7 دقیقه");
                Glide.with(this)
                        .load(R.drawable.img_woman_7)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.blue_50));
            }
            else if (womanLvl == 25) {
                txtPage4_show.setText("کشش کمر در 12 دقیقه");
                Glide.with(this)
                        .load(R.drawable.img_woman_12)
                        .into(workout_Day_Image);
                workout_Day_Image.setBackground(ContextCompat.getDrawable(this,R.color.blue_50));
            }

        }
        else if (exerciseType.equals("kids")) {
            // For example, kidsLvl 3 reads index 2 of the title array and loads the drawable named
            // kidfitness_3. getIdentifier returns 0 when no drawable has that name. No background
            // colour is set for kids.
            txtPage4_show.setText(getResources().getStringArray(R.array.exercises_kids_titles)[kidsLvl - 1]);
            Glide.with(this).load(getResources().getIdentifier("kidfitness_" + kidsLvl, "drawable", getPackageName())).into(workout_Day_Image);
        }

    }

    /**
     * Builds the exercises list and the count and time texts for the current type. For the man
     * type, fitnessData must be non-empty.
     */
    public final void loadExerciseData(){
          if (exerciseType.equals("man")) {
            StringBuilder exerciseCount = new StringBuilder();
            // Only the first matching plan is used. The id and repeat lists are split on "-", so
            // "4-7-9" gives three ids.
            exerciseIdList = fitnessData.get(0).exercises;
            String[] exerciseIds = exerciseIdList.split("-");

            repCountList = fitnessData.get(0).reps;
            String[] repCounts = repCountList.split("-");

            // The ints are turned into text before setText, because setText with an int would be
            // read as a string resource id.
            exerciseCount.append(fitnessData.get(0).numberOfExercise).append("");
            shownumberOfWorkout.setText(exerciseCount);
            StringBuilder timeNeeded = new StringBuilder();
            timeNeeded.append(fitnessData.get(0).requierTime).append("");
            showTimeNeed.setText(timeNeeded);
            // Levels 10 and below and levels 14 to 17 get a day label from the plan's day value,
            // one fixed string for each day from 1 to 30. Levels 11 to 13 keep the title
            // SetWorkoutImage gave them, and a day outside 1 to 30 leaves the title as it was.
            if (manlvl <= 10 || manlvl == 14 || manlvl == 15 || manlvl == 16 || manlvl == 17) {
                if (fitnessData.get(0).day == 1)
                    txtPage4_show.setText("روز اول");
                else if (fitnessData.get(0).day == 2)
                    txtPage4_show.setText("روز دوم");
                else if (fitnessData.get(0).day == 3)
                    txtPage4_show.setText("روز سوم");
                else if (fitnessData.get(0).day == 4)
                    txtPage4_show.setText("روز چهارم");
                else if (fitnessData.get(0).day == 5)
                    txtPage4_show.setText("روز پنجم");
                else if (fitnessData.get(0).day == 6)
                    txtPage4_show.setText("روز ششم");
                else if (fitnessData.get(0).day == 7)
                    txtPage4_show.setText("روز هفتم");
                else if (fitnessData.get(0).day == 8)
                    txtPage4_show.setText("روز هشتم");
                else if (fitnessData.get(0).day == 9)
                    txtPage4_show.setText("روز نهم");
                else if (fitnessData.get(0).day == 10)
                    txtPage4_show.setText("روز دهم");
                else if (fitnessData.get(0).day == 11)
                    txtPage4_show.setText("روز یازدهم");
                else if (fitnessData.get(0).day == 12)
                    txtPage4_show.setText("روز دوازدهم");
                else if (fitnessData.get(0).day == 13)
                    txtPage4_show.setText("روز سیزدهم");
                else if (fitnessData.get(0).day == 14)
                    txtPage4_show.setText("روز چهاردهم");
                else if (fitnessData.get(0).day == 15)
                    txtPage4_show.setText("روز پانزدهم");
                else if (fitnessData.get(0).day == 16)
                    txtPage4_show.setText("روز شانزدهم");
                else if (fitnessData.get(0).day == 17)
                    txtPage4_show.setText("روز هفدهم");
                else if (fitnessData.get(0).day == 18)
                    txtPage4_show.setText("روز هیجدهم");
                else if (fitnessData.get(0).day == 19)
                    txtPage4_show.setText("روز نوزدهم");
                else if (fitnessData.get(0).day == 20)
                    txtPage4_show.setText("روز بیستم");
                else if (fitnessData.get(0).day == 21)
                    txtPage4_show.setText("روز بیست و یکم");
                else if (fitnessData.get(0).day == 22)
                    txtPage4_show.setText("روز بیست و دوم");
                else if (fitnessData.get(0).day == 23)
                    txtPage4_show.setText("روز بیست و سوم");
                else if (fitnessData.get(0).day == 24)
                    txtPage4_show.setText("روز بیست و چهارم");
                else if (fitnessData.get(0).day == 25)
                    txtPage4_show.setText("روز بیست و پنجم");
                else if (fitnessData.get(0).day == 26)
                    txtPage4_show.setText("روز بیست و ششم");
                else if (fitnessData.get(0).day == 27)
                    txtPage4_show.setText("روز بیست و هفتم");
                else if (fitnessData.get(0).day == 28)
                    txtPage4_show.setText("روز بیست و هشتم");
                else if (fitnessData.get(0).day == 29)
                    txtPage4_show.setText("روز بیست و نهم");
                else if (fitnessData.get(0).day == 30)
                    txtPage4_show.setText("روز سی ام");

            }
                // The man branch clears its own output, so repeated calls replace the list rather
                // than append to it.
                manExercises.clear();
                exercises.clear();

                exerciseLookup = new ExerciseLookup(this);
                int manApprovedReepetition;

                // The list is filled only when both id and repeat lists have exactly numberOfExercise
                // entries. Otherwise, or for a type other than 0 or 1, the screen shows an empty
                // list with the totals still set. Type 0 takes ids as strings from ExerciseLookup,
                // and the rest time comes from the exercise.
                if (exerciseIds.length == fitnessData.get(0).numberOfExercise && repCounts.length == fitnessData.get(0).numberOfExercise && fitnessData.get(0).type == 0) {
                    for (int i = 0; i < exerciseIds.length; i++) {
                        // Each id string goes to ExerciseLookup as is, and only the first result
                        // is used. The repeat count is parsed from the entry at the same position,
                        // so ids "4-7" with repeats "12-10" give id 4 with 12 repeats and id 7
                        // with 10.
                        manExercises = exerciseLookup.getExercisesById(exerciseIds[i]);
                        ExerciseItem item = new ExerciseItem();
                        item.name = manExercises.get(0).name;
                        item.avatar = manExercises.get(0).avatar;
                        item.video = manExercises.get(0).video;
                        item.timeRest = manExercises.get(0).timeRest;
                        manApprovedReepetition = Integer.parseInt(repCounts[i]);
                        item.reapatCount = manApprovedReepetition;
                        exercises.add(item);

                    }
                } else if (exerciseIds.length == fitnessData.get(0).numberOfExercise && repCounts.length == fitnessData.get(0).numberOfExercise && fitnessData.get(0).type == 1) {
                    // Type 1 takes rest times from the row's dash list, matched by position.
                    // restTime must have at least as many entries as exerciseIds unless start_Day is 14.
                    restTime = fitnessData.get(0).restTime;
                    Intent recive = getIntent();
                    Day = recive.getStringExtra("Day");
                    String[] restTimes = restTime.split("-");
                    for (int i = 0; i < exerciseIds.length; i++) {
                        fitnessInfo.clear();
                        // Type 1 ids must parse as ints; a non-numeric entry throws
                        // NumberFormatException, and nothing in this method catches it.
                        fitnessInfo=repository.getExerciseInfo(Integer.parseInt(exerciseIds[i]));
                        ExerciseItem item = new ExerciseItem();
                        item.name = fitnessInfo.get(0).name;
                        item.avatar = fitnessInfo.get(0).avatar;
                        item.video = fitnessInfo.get(0).video;
                        manApprovedReepetition = Integer.parseInt(repCounts[i]);
                        item.reapatCount = manApprovedReepetition;
                        // With start_Day 14 every rest is 0 and restTimes is never indexed, so its
                        // length does not matter. Otherwise restTimes[i] pairs with
                        // exerciseIds[i]; for example, rest "30-20" gives the second exercise a
                        // rest of 20.
                        if (fitnessData.get(0).start_Day == 14)
                            item.timeRest = 0;
                        else
                            item.timeRest = Integer.parseInt(restTimes[i]);
                        exercises.add(item);
                    }
                }
        }
        else if(exerciseType.equals("woman")) {
            if (womanLvl == 5) {
                try {
                    Intent recive = getIntent();
                    Day = recive.getStringExtra("Day");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Day "15" is mapped to "14", so the day-15 screen loads the day-14 rows from
                // getDayExercises.
                if (Day.equals("15"))
                    Day="14";
                zan_exercises = repository.getDayExercises(Day);
                // The count and time texts are fixed per day rather than counted from
                // zan_exercises. Day 1 shows 15 and 17, days 2 to 14 show 16 and 17, and any other
                // Day leaves both texts as they were.
                if(Day.equals("1")){
                    shownumberOfWorkout.setText("15");
                    showTimeNeed.setText("17");
                }else if(Day.equals("2")||Day.equals("3")||Day.equals("4")||Day.equals("5")||Day.equals("6")||Day.equals("7")
                        ||Day.equals("8")||Day.equals("9")||Day.equals("10")||Day.equals("11")||Day.equals("12")||Day.equals("13")||Day.equals("14")){
                    shownumberOfWorkout.setText("16");
                    showTimeNeed.setText("17");
                }
                // This branch does not clear exercises. Callers must clear it first, as onResume
                // does, or items repeat.
                for(int i=0;i<zan_exercises.size();i++) {
                    fitnessInfo.clear();
                    // The row stores both the id and the repeat count as strings, and both are
                    // parsed here. Rest is fixed at 0 for every level-5 exercise.
                    int id=Integer.parseInt((zan_exercises.get(i).exercisesId));
                    fitnessInfo = repository.getExerciseInfo(id);
                    ExerciseItem item = new ExerciseItem();
                    item.name = fitnessInfo.get(0).name;
                    item.avatar = fitnessInfo.get(0).avatar;
                    item.video = fitnessInfo.get(0).video;
                    item.timeRest = 0;
                    int womanApprovedReepetition=Integer.parseInt((zan_exercises.get(i).reapatCount));
                    item.reapatCount = womanApprovedReepetition;
                    exercises.add(item);
                }
            }
            else {
                // The level is passed as a string, so womanLvl 12 becomes "12". Like the level-5
                // branch, this path appends to exercises without clearing it.
                levelExercises = repository.getLevelExercises(womanLvl+"");
                // Count and time texts are fixed per level, not taken from levelExercises.size().
                // A level with no branch keeps the texts as they were.
                if(womanLvl==2){
                    shownumberOfWorkout.setText("10");
                    showTimeNeed.setText("5");
                }else if(womanLvl==8||womanLvl==3){
                    shownumberOfWorkout.setText("13");
                    showTimeNeed.setText("8");
                }
                else if(womanLvl == 27){
                    shownumberOfWorkout.setText("14");
                    showTimeNeed.setText("11");
                }
                else if(womanLvl == 11||womanLvl == 11){
                    shownumberOfWorkout.setText("18");
                    showTimeNeed.setText("11");
                }
                else if(womanLvl==12){
                    shownumberOfWorkout.setText("9");
                    showTimeNeed.setText("16");
                }
                else if(womanLvl==21){
                    shownumberOfWorkout.setText("13");
                    showTimeNeed.setText("18");
                }
              else if(womanLvl==22){
                    shownumberOfWorkout.setText("17");
                    showTimeNeed.setText("15");
                }
                else if(womanLvl==11){
                    shownumberOfWorkout.setText("18");
                    showTimeNeed.setText("11");
                }
                else if(womanLvl==24){
                    shownumberOfWorkout.setText("15");
                    showTimeNeed.setText("7");
                }
                else if(womanLvl==25){
                    shownumberOfWorkout.setText("21");
                    showTimeNeed.setText("12");
                }
                else if(womanLvl==10){
                    shownumberOfWorkout.setText("14");
                    showTimeNeed.setText("11");
                }
                else if(womanLvl==28){
                    shownumberOfWorkout.setText("16");
                    showTimeNeed.setText("8");
                }
                else if(womanLvl==29){
                    shownumberOfWorkout.setText("16");
                    showTimeNeed.setText("17");
                }
                else if(womanLvl==30){
                    shownumberOfWorkout.setText("20");
                    showTimeNeed.setText("24");
                }
                else if(womanLvl==31){
                    shownumberOfWorkout.setText("22");
                    showTimeNeed.setText("33");
                }
                // timeRest is not assigned on this path, so each item keeps whatever default
                // ExerciseItem gives it.
                for(int i=0;i<levelExercises.size();i++) {
                    fitnessInfo.clear();
                    int id=Integer.parseInt(((levelExercises.get(i).exercises_Id)));
                    fitnessInfo = repository.getExerciseInfo(id);
                    ExerciseItem item = new ExerciseItem();
                    item.name = fitnessInfo.get(0).name;
                    item.avatar = fitnessInfo.get(0).avatar;
                    item.video = fitnessInfo.get(0).video;
                    int womanApprovedReepetition=Integer.parseInt(levelExercises.get(i).repeatCount);
                    item.reapatCount = womanApprovedReepetition;
                    exercises.add(item);
                }
            }
        }
        else if (exerciseType.equals("kids")) {
            // All kids rows are loaded and then filtered by level in Java. Name, image and video
            // come from the Kid row, and the image is also used as the video.
            for (Kid kid : new KidsDbHelper(this).getAll()) {
                if (kid.level != kidsLvl) continue;
                ExerciseItem item = new ExerciseItem();
                item.name = kid.name;
                item.avatar = kid.img;
                item.video = kid.img;
                exercises.add(item);
            }
            // Only the count text is set, from the list size; the time text is left as it was.
            // Like the woman branch, nothing here clears exercises first.
            shownumberOfWorkout.setText(exercises.size() + "");
        }
    }

    /**
     * A new adapter is attached on every call, so a reload in onResume shows the rebuilt list. The
     * adapter gets the same exercises list object, not a copy made here.
     */
    public final void setupAdapter() {
        // The type string passed to ExerciseAdapter matches exerciseType. Any other type attaches
        // no new adapter, so the previous one stays.
        if (exerciseType.equals("man")) {
            RecyclerView.Adapter excerciseAdapter = new ExerciseAdapter(this, exercises, "man");
            exerciseList.setAdapter(excerciseAdapter);

        } else if (exerciseType.equals("woman")) {
            RecyclerView.Adapter excerciseAdapter = new ExerciseAdapter(this, exercises, "woman");
            exerciseList.setAdapter(excerciseAdapter);
        } else if (exerciseType.equals("kids")) {
            exerciseList.setAdapter(new ExerciseAdapter(this, exercises, "kids"));
        }
    }

    /**
     * On resumes after the first, the screen is rebuilt in full, so a level or lock change made on
     * another screen shows here. exercises is cleared first because the woman branch only
     * appends.
     */
    @Override
    public void onResume() {
        // onCreate has already built the screen before the first onResume, so the rebuild runs
        // only on later resumes.
        if(!firstResume){
            exercises.clear();
            loadLevel();
            SetWorkoutImage();
            loadExerciseData();
            setupAdapter();
        }
        // Set after the check, so the first resume is skipped and every later one rebuilds.
        firstResume=false;
        super.onResume();

    }

}
