/*
 * index walks the exercises list: show displays the item at index, or calls finishWorkout once
 * index passes the end, and next only advances and shows. startTime covers the whole run, so time
 * spent paused or on other screens counts too. A missing or empty list goes straight to the finish
 * path.
 */
package com.example.jazireh.Exercises;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.fitness.core.data.DataManager;
import app.fitness.core.exercise.ExerciseAdapter;
import app.fitness.core.exercise.ExerciseItem;

/**
 * Runs a day's list from Page4: shows each exercise in turn; Next moves on. After the last one it
 * marks the plan day done ("lastId", the fitness_table row) and opens Page6 with the time taken and
 * the calories burnt.
 */
public class Page5_RunExercise extends AppCompatActivity {
    /** Calories burnt per minute of exercise (moderate body-weight exercise). */
    public static final float CALORIES_PER_MINUTE = 5f;

    public List<ExerciseItem> exercises;
    public int index;
    public int lastId;
    public long startTime;
    public ImageView image;
    public TextView nameText, countText, stepText;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page5_run_exercise);
        exercises = (List<ExerciseItem>) getIntent().getSerializableExtra("exercises");
        // A missing extra becomes an empty list, so show finishes at once and Page6 gets maxSize
        // 0.
        if (exercises == null) exercises = new ArrayList<>();
        lastId = getIntent().getIntExtra("lastId", 0);
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
        // setting the clock does not distort the duration.
        startTime = SystemClock.elapsedRealtime();
        image = findViewById(R.id.img_page5_exercise);
        nameText = findViewById(R.id.txt_page5_name);
        countText = findViewById(R.id.txt_page5_count);
        stepText = findViewById(R.id.txt_page5_step);
        findViewById(R.id.btn_page5_next).setOnClickListener(v -> next());
        show();
    }

    public void show() {
        if (index >= exercises.size()) {
            finishWorkout();
            return;
        }
        ExerciseItem item = exercises.get(index);
        image.setImageResource(ExerciseAdapter.imageOf(this, item.avatar));
        nameText.setText(item.name);
        // A count of 0 or less leaves the repetition text empty.
        countText.setText(item.reapatCount > 0 ? "x " + item.reapatCount : "");
        // Shown 1-based: the first of 8 reads "1 / 8".
        stepText.setText((index + 1) + " / " + exercises.size());
    }

    public void next() {
        index++;
        show();
    }

    public void finishWorkout() {
        // lastId 0 is the default when no plan row was passed, and then no day is marked.
        if (lastId > 0) new DataManager(this).completeDay(lastId);
        // Example: 125437 ms formats as 125437/60000 = 2, 125437/1000 % 60 = 5 and 125437/10 % 100
        // = 43, giving "02 : 05 : 43"; 100 minutes or more print with three digits.
        long millis = SystemClock.elapsedRealtime() - startTime;
        // Page6 reads "minutes : seconds : hundredths".
        String time = String.format(Locale.US, "%02d : %02d : %02d", millis / 60000, millis / 1000 % 60, millis / 10 % 100);
        Intent intent = new Intent(this, Page6_FinishExercise.class);
        intent.putExtra("time", time);
        // Uses fractional minutes: 125437 ms is about 2.09 minutes, so about 10.45 kcal.
        intent.putExtra("calory", millis / 60000f * CALORIES_PER_MINUTE);
        intent.putExtra("lastId", lastId);
        intent.putExtra("maxSize", exercises.size());
        startActivity(intent);
        // finish removes this screen, so Back from Page6 does not resume the run.
        finish();
    }
}
