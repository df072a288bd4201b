/*
 * Lists every row of workout_table in a vertical list. The rows are read once when the activity is
 * created, and later database changes are not shown until it is created again.
 */
package com.example.jazireh.WorkOut;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import app.workout.WorkoutAdapter;
import app.workout.WorkoutDbHelper;
import app.workout.WorkoutItem;

/**
 * Activities log: lists workout_table; a row's sheet adds that activity to today's diary.
 */
public class Workout extends AppCompatActivity {
    public List<WorkoutItem> items;
    /**
     * Starts empty on every creation and is never restored from saved state.
     */
    public List<WorkoutItem> selectedWorkouts = new ArrayList<>();
    public BottomSheetDialog sheetDialog;
    public TextView nameText;
    public TextView calorieText;
    public Button submitButton;
    public EditText timeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);
        // The whole table is read on the UI thread before the list is shown.
        items = new WorkoutDbHelper(this).getAllWorkouts();
        RecyclerView recycler = findViewById(R.id.rv_workout);
        // A RecyclerView lays out no rows without a layout manager.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same list object that is kept in items.
        recycler.setAdapter(new WorkoutAdapter(this, items));
    }
}
