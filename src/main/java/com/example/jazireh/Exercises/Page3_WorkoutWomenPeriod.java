/*
 * Shows a 28- or 30-day workout plan for the level passed in the "lvl" extra, and marks how far
 * the user has got. onCreate binds the thirty day cells and adjusts them for the level: level 14
 * hides days 29 and 30 and the fifth-week row, and levels 15 to 17 put cup icons on milestone
 * days. It then attaches a listener to each control, passing this activity, disables every day
 * cell and stores the cells in day order in dayViews. Last, it calls refreshProgress.
 * refreshProgress reads the level's days from DataManager, unlocks the finished days plus one, and
 * updates the progress bar and percentage. dayViews must be filled, and level and dataManager set,
 * before refreshProgress runs.
 */
package com.example.jazireh.Exercises;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.example.jazireh.R;

import com.bumptech.glide.Glide;

import app.fitness.core.data.DataManager;
import app.fitness.core.listener.Day10ClickListener;
import app.fitness.core.listener.Day11ClickListener;
import app.fitness.core.listener.Day12ClickListener;
import app.fitness.core.listener.Day13ClickListener;
import app.fitness.core.listener.Day14ClickListener;
import app.fitness.core.listener.Day15ClickListener;
import app.fitness.core.listener.Day16ClickListener;
import app.fitness.core.listener.Day17ClickListener;
import app.fitness.core.listener.Day18ClickListener;
import app.fitness.core.listener.Day19ClickListener;
import app.fitness.core.listener.Day1ClickListener;
import app.fitness.core.listener.Day20ClickListener;
import app.fitness.core.listener.Day21ClickListener;
import app.fitness.core.listener.Day22ClickListener;
import app.fitness.core.listener.Day23ClickListener;
import app.fitness.core.listener.Day24ClickListener;
import app.fitness.core.listener.Day25ClickListener;
import app.fitness.core.listener.Day26ClickListener;
import app.fitness.core.listener.Day27ClickListener;
import app.fitness.core.listener.Day28ClickListener;
import app.fitness.core.listener.Day29ClickListener;
import app.fitness.core.listener.Day2ClickListener;
import app.fitness.core.listener.Day30ClickListener;
import app.fitness.core.listener.Day3ClickListener;
import app.fitness.core.listener.Day4ClickListener;
import app.fitness.core.listener.Day5ClickListener;
import app.fitness.core.listener.Day6ClickListener;
import app.fitness.core.listener.Day7ClickListener;
import app.fitness.core.listener.Day8ClickListener;
import app.fitness.core.listener.Day9ClickListener;
import app.fitness.core.listener.GoClickListener;
import app.fitness.core.listener.ResetClickListener;
import app.fitness.core.listener.RestDayClickListener;
import app.fitness.core.model.DayItem;

import java.util.ArrayList;
import java.util.List;

public class Page3_WorkoutWomenPeriod extends AppCompatActivity {

    /**
     * Starting value of nextDay.
     */
    public static final int defaultValue = 0;
    /**
     * Id of the entry after the last day found at progress 100. It stays 0 until such a day
     * exists, and refreshProgress never changes it on level 14.
     */
    public Integer nextDay = defaultValue;
    /**
     * Parsed from the "lvl" extra. The code treats 14 as the 28-day plan and 15, 16 and 17 as
     * 30-day plans.
     */
    public Integer level;
    public boolean isActive=false;
    public String userName;
    public TextView percentText, nameText, week5Text;
    public TextView day1Text, day2Text, day3Text, day4Text, day5Text, day6Text, day7Text, day8Text, day9Text, day10Text,
            day11Text , day12Text, day13Text, day14Text, day15Text, day16Text, day17Text, day18Text, day19Text, day20Text,
            day21Text , day22Text, day23Text, day24Text, day25Text, day26Text, day27Text, day28Text, day29Text, day30Text;
    public ImageView workoutImage,resetImage;
    public CardView goCard;
    public RelativeLayout restDayLayout;
    public LinearLayout week5Layout, firstLayout, secondLayout, thirdLayout;
    public Dialog dialog;
    public Button firstButton, secondButton, thirdButton, fourthButton, fifthButton;
    public EditText inputText;
    /**
     * Replaced on every refreshProgress call by the list DataManager returns. Entries are read by
     * position, so entry i stands for day i + 1.
     */
    public List<DayItem> dayItems = new ArrayList<>();
    /**
     * Rebuilt on each refresh from the entries at exactly 100 progress. Its size, not which days
     * are in it, drives the unlock count and the percentage.
     */
    public List<DayItem> completedDays = new ArrayList<>();
    /**
     * Index i holds the cell for day i + 1. refreshProgress reads indexes up to 29, so all thirty
     * cells must be added before it runs.
     */
    public List<TextView> dayViews = new ArrayList<>();
    /**
     * When set and no day is complete, the next refreshProgress repaints the later cells gray and
     * clears the flag. If some day is still complete, the flag stays set.
     */
    public boolean resetPending = false;
    public TextRoundCornerProgressBar progressBar;
    public DataManager dataManager;




    /**
     * Later refreshes replace the cup with the blue unlocked background or the gray reset
     * background. Only locked milestone days keep the cup.
     */
    public final void setCupBackground(TextView dayText) {

        dayText.setBackground(ContextCompat.getDrawable(this, R.drawable.img_cup));

    }



    /**
     * Example: level 15 with 12 days at 100 gives currentWorkoutDay 13, cells 1 to 13 blue and
     * clickable, and 12 × 100 / 30 = 40 shown as "40 %". Cells are only made clickable here; this
     * method never locks one again.
     */
    public final void refreshProgress() {


        dayItems.clear();
        dayItems = dataManager.getDaysByLevel(level);

        completedDays.clear();
        for (int i = 0; i < dayItems.size(); i++) {

           // Only an exact 100 counts as finished. N finished days at any positions unlock days 1
           // to N + 1.
           if (dayItems.get(i).progress == 100){
                 completedDays.add(dayItems.get(i));

                 // i < 29 keeps i + 1 within a 30-entry list. The loop runs forward, so the last
                 // finished day decides nextDay. Example: days 1 to 3 finished gives the id at
                 // index 3.
                 if (i < 29 && level != 14) {
                      nextDay = dayItems.get(i+1).id;
                 }

           }


        }

        // every finished day plus the next one is unlocked
        int currentWorkoutDay = completedDays.size() + 1;


        // When every day is finished, the count would point one past the last cell. For 30-day
        // levels that index is 30, which lies outside dayViews. For level 14 it is the hidden day
        // 29. Stepping back one keeps the unlock loop on the visible cells.
        if ((currentWorkoutDay == 29 && (level == 14))  || (currentWorkoutDay == 31 &&   (level != 14))){

        currentWorkoutDay = currentWorkoutDay-1;

        }else if (currentWorkoutDay ==  1 && resetPending && level == 14){

            // Indexes 1 to 27 are days 2 to 28. Day 1 is left as is because the unlock loop below
            // paints it blue anyway. Levels 15 to 17 repaint days 2 to 30 of their 30 days.
            for (int i = 1; i < 28; i++){

                dayViews.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.background_round_gray500));
                resetPending = false;


            }

        }else if (currentWorkoutDay ==  1 && resetPending && level == 15){

            for (int i = 1; i < 30; i++){

                dayViews.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.background_round_gray500));
                resetPending = false;


            }

        }else if (currentWorkoutDay ==  1 && resetPending && level == 16){

            for (int i = 1; i < 30; i++){

                dayViews.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.background_round_gray500));
                resetPending = false;


            }

        }else if (currentWorkoutDay ==  1 && resetPending && level == 17){

            for (int i = 1; i < 30; i++){

                dayViews.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.background_round_gray500));
                resetPending = false;


            }

        }


        // Cells past currentWorkoutDay keep their current background (gray, cup or layout default)
        // and stay unclickable from onCreate.
        for (int i = 0; i < currentWorkoutDay; i++) {

            dayViews.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.background_round_bluea200));
            dayViews.get(i).setClickable(true);


        }


        // 100 covers the fully finished plan. Otherwise the share is computed in float so partial
        // days are not lost.
        float progressPercentage = 100;

        if (level == 14){

            if (completedDays.size() != 28){
                // Example: 7 of 28 gives 700 / 28 = 25.
                progressPercentage = (((float) completedDays.size()) * 100) / 28;
            }

        }else {

            if (completedDays.size() != 30){
                progressPercentage = (((float) completedDays.size()) * 100) / 30;
            }


        }

        progressBar.setProgress(progressPercentage);
        // The int cast truncates: 10 of 28 is 35.71…, shown as "35 %".
        percentText.setText((int) progressPercentage + " %");




    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page3_workout_women_period);

        getIntent().getStringExtra("Type");

        getIntent().getStringExtra("period");
        userName  = getIntent().getStringExtra("name");
        // A missing or non-numeric "lvl" extra makes parseInt throw, so the page cannot open
        // without it.
        level = Integer.parseInt(getIntent().getStringExtra("lvl"));
        dataManager = new DataManager(this);

        // setStatusBarColor exists from API 21. The color only takes effect with system-bar
        // drawing on and translucent status off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.green_new));
        }

        workoutImage = findViewById(R.id.img_Page3w_workout_period);
        goCard = findViewById(R.id.fab_Page3w_Go);
        day1Text = findViewById(R.id.txt_Page3w_day1);
        day2Text = findViewById(R.id.txt_Page3w_day2);
        day3Text = findViewById(R.id.txt_Page3w_day3);
        day4Text = findViewById(R.id.txt_Page3w_day4);
        day5Text = findViewById(R.id.txt_Page3w_day5);
        day6Text = findViewById(R.id.txt_Page3w_day6);
        day7Text = findViewById(R.id.txt_Page3w_day7);
        day8Text = findViewById(R.id.txt_Page3w_day8);
        day9Text = findViewById(R.id.txt_Page3w_day9);
        day10Text = findViewById(R.id.txt_Page3w_day10);
        day11Text = findViewById(R.id.txt_Page3w_day11);
        day12Text = findViewById(R.id.txt_Page3w_day12);
        day13Text = findViewById(R.id.txt_Page3w_day13);
        day14Text = findViewById(R.id.txt_Page3w_day14);
        day15Text = findViewById(R.id.txt_Page3w_day15);
        day16Text = findViewById(R.id.txt_Page3w_day16);
        day17Text = findViewById(R.id.txt_Page3w_day17);
        day18Text = findViewById(R.id.txt_Page3w_day18);
        day19Text = findViewById(R.id.txt_Page3w_day19);
        day20Text = findViewById(R.id.txt_Page3w_day20);
        day21Text = findViewById(R.id.txt_Page3w_day21);
        day22Text = findViewById(R.id.txt_Page3w_day22);
        day23Text = findViewById(R.id.txt_Page3w_day23);
        day24Text = findViewById(R.id.txt_Page3w_day24);
        day25Text = findViewById(R.id.txt_Page3w_day25);
        day26Text = findViewById(R.id.txt_Page3w_day26);
        day27Text = findViewById(R.id.txt_Page3w_day27);
        day28Text = findViewById(R.id.txt_Page3w_day28);
        day29Text = findViewById(R.id.txt_Page3w_day29);
        day30Text = findViewById(R.id.txt_Page3w_day30);
        nameText = findViewById(R.id.txt_workwoman_name);
        restDayLayout = findViewById(R.id.rl_page3_restday);
        week5Text = findViewById(R.id.txt_hafteye5);
        week5Layout = findViewById(R.id.ll_page3w_hafteye5);
        resetImage = findViewById(R.id.img_page3w_reset);
        percentText = findViewById(R.id.txt_Page3w_darsad);
        progressBar = (TextRoundCornerProgressBar) findViewById(R.id.progress_indeterminate_determinate);
        ImageView week3Image = findViewById(R.id.img_hafteye3);
        ImageView week4Image = findViewById(R.id.img_hafteye4);

        nameText.setText(userName);

        // Gives the 28-day plan 28 visible cells.
        if (level == 14) {

            day29Text.setVisibility(View.GONE);
            day30Text.setVisibility(View.GONE);
            week5Text.setVisibility(View.GONE);
            week5Layout.setVisibility(View.GONE);

        } else if (level == 15) {

            // Every fifth day up to day 25 gets a cup.
            setCupBackground(day5Text);
            setCupBackground(day10Text);
            setCupBackground(day15Text);
            setCupBackground(day20Text);
            setCupBackground(day25Text);

        } else if (level == 16 || level == 17) {

            // Every fourth day up to day 28 gets a cup.
            setCupBackground(day4Text);
            setCupBackground(day8Text);
            setCupBackground(day12Text);
            setCupBackground(day16Text);
            setCupBackground(day20Text);
            setCupBackground(day24Text);
            setCupBackground(day28Text);

        }


        // Each listener gets this activity, so it can reach the public fields and refreshProgress.
        resetImage.setOnClickListener(new ResetClickListener(this));
        goCard.setOnClickListener(new GoClickListener(this));
        day1Text.setOnClickListener(new Day1ClickListener(this));
        day2Text.setOnClickListener(new Day2ClickListener(this));
        day3Text.setOnClickListener(new Day3ClickListener(this));
        day4Text.setOnClickListener(new Day4ClickListener(this));
        day5Text.setOnClickListener(new Day5ClickListener(this));
        day6Text.setOnClickListener(new Day6ClickListener(this));
        day7Text.setOnClickListener(new Day7ClickListener(this));
        day8Text.setOnClickListener(new Day8ClickListener(this));
        day9Text.setOnClickListener(new Day9ClickListener(this));
        day10Text.setOnClickListener(new Day10ClickListener(this));
        day11Text.setOnClickListener(new Day11ClickListener(this));
        day12Text.setOnClickListener(new Day12ClickListener(this));
        day13Text.setOnClickListener(new Day13ClickListener(this));
        day14Text.setOnClickListener(new Day14ClickListener(this));
        day15Text.setOnClickListener(new Day15ClickListener(this));
        day16Text.setOnClickListener(new Day16ClickListener(this));
        day17Text.setOnClickListener(new Day17ClickListener(this));
        day18Text.setOnClickListener(new Day18ClickListener(this));
        day19Text.setOnClickListener(new Day19ClickListener(this));
        day20Text.setOnClickListener(new Day20ClickListener(this));
        day21Text.setOnClickListener(new Day21ClickListener(this));
        day22Text.setOnClickListener(new Day22ClickListener(this));
        day23Text.setOnClickListener(new Day23ClickListener(this));
        day24Text.setOnClickListener(new Day24ClickListener(this));
        day25Text.setOnClickListener(new Day25ClickListener(this));
        day26Text.setOnClickListener(new Day26ClickListener(this));
        day27Text.setOnClickListener(new Day27ClickListener(this));
        day28Text.setOnClickListener(new Day28ClickListener(this));
        day29Text.setOnClickListener(new Day29ClickListener(this));
        day30Text.setOnClickListener(new Day30ClickListener(this));
        restDayLayout.setOnClickListener(new RestDayClickListener(this));


        // setOnClickListener makes a view clickable, so these calls must come after the listeners
        // are attached. Otherwise every cell would be tappable. refreshProgress re-enables the
        // unlocked cells.
        day1Text.setClickable(false);
        day2Text.setClickable(false);
        day3Text.setClickable(false);
        day4Text.setClickable(false);
        day5Text.setClickable(false);
        day6Text.setClickable(false);
        day7Text.setClickable(false);
        day8Text.setClickable(false);
        day9Text.setClickable(false);
        day10Text.setClickable(false);
        day11Text.setClickable(false);
        day12Text.setClickable(false);
        day13Text.setClickable(false);
        day14Text.setClickable(false);
        day15Text.setClickable(false);
        day16Text.setClickable(false);
        day17Text.setClickable(false);
        day18Text.setClickable(false);
        day19Text.setClickable(false);
        day20Text.setClickable(false);
        day21Text.setClickable(false);
        day22Text.setClickable(false);
        day23Text.setClickable(false);
        day24Text.setClickable(false);
        day25Text.setClickable(false);
        day26Text.setClickable(false);
        day27Text.setClickable(false);
        day28Text.setClickable(false);
        day29Text.setClickable(false);
        day30Text.setClickable(false);



        // This add order sets the index-to-day mapping that the unlock and reset loops rely on.
        dayViews.add(day1Text);
        dayViews.add(day2Text);
        dayViews.add(day3Text);
        dayViews.add(day4Text);
        dayViews.add(day5Text);
        dayViews.add(day6Text);
        dayViews.add(day7Text);
        dayViews.add(day8Text);
        dayViews.add(day9Text);
        dayViews.add(day10Text);
        dayViews.add(day11Text);
        dayViews.add(day12Text);
        dayViews.add(day13Text);
        dayViews.add(day14Text);
        dayViews.add(day15Text);
        dayViews.add(day16Text);
        dayViews.add(day17Text);
        dayViews.add(day18Text);
        dayViews.add(day19Text);
        dayViews.add(day20Text);
        dayViews.add(day21Text);
        dayViews.add(day22Text);
        dayViews.add(day23Text);
        dayViews.add(day24Text);
        dayViews.add(day25Text);
        dayViews.add(day26Text);
        dayViews.add(day27Text);
        dayViews.add(day28Text);
        dayViews.add(day29Text);
        dayViews.add(day30Text);


        // Must run after dayViews is filled, since refreshProgress indexes into it.
        refreshProgress();


        // A level outside 14 to 17 loads no image, but still gets the pink background below.
        if (level == 14){

            Glide.with(this).load(R.drawable.img_muscle).into(workoutImage);


        }else if (level == 15){

            Glide.with(this).load(R.drawable.img_losebellyfat).into(workoutImage);

        } else if (level == 16) {

            Glide.with(this).load(R.drawable.img_keepfit).into(workoutImage);


        } else if (level == 17) {

            Glide.with(this).load(R.drawable.img_butt_lift).into(workoutImage);
        }

        workoutImage.setBackground(ContextCompat.getDrawable(this, R.color.pink_50));



    }




}
