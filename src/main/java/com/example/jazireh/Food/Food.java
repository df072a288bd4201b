/*
 * onCreate loads every food from FoodDatabase and lists the names as single-choice rows, with the
 * first row checked and its calories shown. Each tap shows that food's calories per 100 g. add
 * parses the typed grams, scales the food's per-100 g values by grams / 100, writes one DiaryItem
 * through AdManager and closes the screen. Nutrient values are stored as strings and parsed with
 * Float.parseFloat each time they are used.
 */
package com.example.jazireh.Food;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.database.AdManager;
import app.database.DatabaseHelper;
import app.jazireh.core.database.FoodDatabase;
import app.jazireh.core.model.DiaryItem;
import app.util.helpers.AppUtils;

/**
 * The food catalogue: a chosen food and amount (grams) is added to the diary of the day the main screen shows,
 * for the current user. Its carbohydrate, protein and fat grams go into the diary fields that the main screen's
 * bars read for them: steps, caloriesBurned and activeTime.
 */
public class Food extends AppCompatActivity {
    public List<app.jazireh.core.model.Food> foods;
    public ListView foodList;
    public TextView calorieText, addView;
    public EditText amountEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);
        foodList = findViewById(R.id.lv_food);
        calorieText = findViewById(R.id.txt_food_calorie);
        amountEdit = findViewById(R.id.edt_food_amount);
        addView = findViewById(R.id.txt_food_add);

        foods = new FoodDatabase(this).getAllFoods();
        List<String> names = new ArrayList<>();
        for (app.jazireh.core.model.Food f : foods) names.add(f.name);
        foodList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        foodList.setOnItemClickListener((parent, view, position, id) -> showCalories(position));
        // Precondition: the catalogue is not empty, since row 0 is checked and read right away;
        // checking it means add has a selected food from the start.
        foodList.setItemChecked(0, true);
        showCalories(0);
        addView.setOnClickListener(v -> add());
    }

    public void showCalories(int position) {
        // Shows the selected food's calorie value followed by the Persian per-100 g unit text.
        AppUtils.appendFormattedAndSetText(this, Float.parseFloat(foods.get(position).calories), new StringBuilder(),
                " کالری در ۱۰۰ گرم", calorieText);
    }

    public void add() {
        float grams;
        // Empty or non-numeric text becomes 0 grams and falls into the rejection below.
        try {
            grams = Float.parseFloat(amountEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            grams = 0;
        }
        // Zero and negative amounts show the deny toast and write nothing, and the screen stays
        // open.
        if (grams <= 0) {
            Toast toast = AppUtils.toastWithView(this, getLayoutInflater().inflate(R.layout.toast_custom_deny, null));
            AppUtils.showToastWithText(toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا مقادیر صحیح وارد کنید.", toast, Toast.LENGTH_SHORT);
            return;
        }
        app.jazireh.core.model.Food food = foods.get(foodList.getCheckedItemPosition());
        // Example: 250 g of a food with 130 kcal per 100 g gives share 2.5 and 325 kcal;
        // carbohydrate, protein and fat are scaled by the same 2.5.
        float share = grams / 100;
        DiaryItem item = new DiaryItem();
        // The result is used directly, so a current user must exist.
        item.userId = new DatabaseHelper(this).getCurrentUser().id;
        // Read from MainActivity's static sharedText at the moment of adding; WorkoutTimeWatcher
        // uses today instead.
        item.date = MainActivity.sharedText;
        item.name = food.name;
        item.calories = Float.parseFloat(food.calories) * share;
        item.steps = Float.parseFloat(food.carbohydrate) * share;
        item.caloriesBurned = Float.parseFloat(food.protein) * share;
        item.activeTime = Float.parseFloat(food.fat) * share;
        new AdManager(this).addEntry(item);
        // Reached only after a successful write.
        finish();
    }

    public String formatAmount(float amount) {
        return String.format(Locale.US, "%.1f", amount);
    }
}
