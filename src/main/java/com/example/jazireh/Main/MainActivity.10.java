package com.example.jazireh.Main;
import android.graphics.Color;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.gauravk.bubblenavigation.BubbleNavigationLinearView;

import app.calendar.CalorieCalculator;
import app.fitness.core.data.AdManager;
import app.fitness.core.listeners.StepsListener;
import app.fitness.core.models.Entry;
import app.fitness.core.models.Goal;
import app.fitness.core.models.ListItem;
import java.util.List;

public class MainActivity extends AppCompatActivity implements StepsListener {

    public static boolean isRunning;
    public static StepsListener listener;
    public static float calorieScale;
    public static float currentGoal;
    public static boolean enabled = true;
    public static String stepCountKey = "stepcount";
    public static String sharedText = "";

    public DrawerLayout drawar;
    public TextRoundCornerProgressBar activePgb;
    public TextRoundCornerProgressBar carbonPgb;
    public BubbleNavigationLinearView bubbleNavigationConstraintView;
    public TextRoundCornerProgressBar caloriePgb;
    public LinearLayout firstTab;
    public TextView calorieRemaining;
    public LinearLayout secondTab;
    public TextView calorieSpend;
    public LinearLayout thirdTab;
    public TextView calorieTotal;
    public LinearLayout activeTime;
    public CardView cardView1;
    public CardView cardView2;
    public CardView cardView4;
    public AdManager adManager;
    public TextView hadafText;
    public CardView cardView5;
    public CalorieCalculator dialogHelper;
    public TextView tabText1;
    public ImageView icon1;
    public TextView tabText2;
    public Runnable pendingRunnable;
    public TextView tabText3;
    public ImageView icon2;
    public TextView dateText;
    public ImageView icon3;
    public TextView carbonValue;
    public TextView calorieValue;
    public TextView activeValue;
    public Boolean isActive;
    public List<Entry> allItems;
    public ListItem currentUser;
    public Handler handler2;
    public float positiveSum;
    public float negetiveSum;
    public float CalorieBurn;
    public float steps;
    public float distanceSum;
    public float activeTimeSum;
    public float carbsSum;
    public float proteinSum;
    public List<Goal> goalList;
    public int hadafVarzeshi;
    public boolean beKahesVaznKomakKonad;

    public final void refreshStatistics(String time, int index) {

        // Drops a refresh that is still queued, so calls in quick succession collapse into the
        // latest one.
        if (handler2 != null) {
            handler2.removeCallbacks(pendingRunnable);
        }

        pendingRunnable = new Runnable() {
            @Override
            public void run() {

                // Swaps in a fresh list from the manager for the requested time and index; the old
                // list is emptied first.
                allItems.clear();
                allItems = adManager.getEntries(time, index);
                // All totals are fields reused by every run, so they must be zeroed here or each
                // refresh would add onto the previous one.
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
                    // Only goals with status 1 count; if several match, the last one in the list
                    // sets the amount, truncated to int.
                    for (int k = 0; k < goalList.size(); k++) {
                        if (goalList.get(k).status == 1) {
                            if (goalList.get(k).category.equals("ورزش")) {
                                hadafVarzeshi = (int) goalList.get(k).amount;

                                // The flag is set only together with a matching goal amount, and
                                // it is cleared on every run above.
                                if (goalList.get(k).purpose.equals("کمک به کاهش وزن")) {
                                    beKahesVaznKomakKonad = true;
                                }

                            }
                        }
                    }
                }

                //sum up the entries
                for (int k = 0; k < allItems.size(); k++) {
                    // Negative calories are summed apart from positive ones; the negative total is
                    // later read as calories burned. Zero counts as positive.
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


                handler2.post(new Runnable() {
                    @Override
                    public void run() {

                        float targetActiveTime = currentUser.activeTimeGoal;
                        float steps_goal = currentUser.stepsGoal;
                        float targetCaloreBurn = currentUser.calorieBurnGoal;
                        float age = currentUser.age;
                        float weight = currentUser.weight;
                        float height = currentUser.height;

                        // Casting truncates, so 1234.7 steps against a goal of 8000 shows "1234 /
                        // 8000".
                        String carbonValueText = (int) steps + " / " + (int) steps_goal;
                        carbonPgb.setMax(steps_goal);
                        carbonPgb.setProgress(steps);
                        carbonValue.setText(carbonValueText);

                        String caloriesText = (int) CalorieBurn + " / " + (int) targetCaloreBurn;
                        caloriePgb.setMax(targetCaloreBurn);

                        caloriePgb.setProgress(CalorieBurn);
                        calorieValue.setText(caloriesText);

                        String activeText = (int) activeTimeSum + " / " + (int) targetActiveTime;
                        activePgb.setMax(targetActiveTime);
                        activePgb.setProgress(activeTimeSum);
                        activeValue.setText(activeText);

                        //calorie remaining calculator

                        int tedad = (int) currentUser.dailyCalorieTarget;
                        int formulepa = (int) dialogHelper.calculateDailyCalories();
                        // A stored target of 0 is read as unset, so the formula value is used
                        // instead.
                        if(tedad==0) tedad = formulepa;
                        if (!beKahesVaznKomakKonad) {
                            // Subtracting the negative sum raises the budget. Target 2000, entries
                            // -300 and 1500: 2300 - 1500 = 800 left. With the flag set, burned
                            // calories are not added: 500 left.
                            tedad -= (int) negetiveSum;
                        }
                        int remaining = tedad - (int) positiveSum;
                        int explodePositiveSum = (int) positiveSum;

                        if (remaining >= 0) {

                            // An overrun is shown as its absolute value with a trailing minus, for
                            // example -250 becomes "250-".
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
                            // When active, the adjusted target replaces the formula value, so the
                            // total and the wave below both use it.
                            formulepa = tedad;
                        }


                        calorieSpend.setText(explodePositiveSum + "");
                        calorieTotal.setText(formulepa + "");


                        //wavecolor + text

                        if (positiveSum > formulepa-100 && positiveSum < formulepa+100)
                        {
                            if (dateText.getText().toString().equals("امروز"))
                                configureWaveView(50, "حفظ وضعیت کنید", "", Color.parseColor("#aaf683"));
                            else
                                configureWaveView(50, "وضعیت عالی", "", Color.parseColor("#aaf683"));
                        } else if (positiveSum > formulepa) {

                            int excess = (int) positiveSum-formulepa;
                            if (dateText.getText().toString().equals("امروز"))
                            {
                                // This branch uses >= and the one below uses >; when the excess
                                // equals the target the formula also gives 100, so both show the
                                // same fill.
                                if (excess>=formulepa)

                                    configureWaveView(100, "لطفا کمی ورزش کنید", "", Color.parseColor("#ee6055"));
                                else

                                    configureWaveView((int) ((0.5+excess/(float)formulepa/2) * 100), "لطفا ورزش کنید", "", Color.parseColor("#ff9b85"));

                            }
                            else {
                                if (excess>formulepa)

                                    configureWaveView(100, "کالری بیش از حد مجاز", "", Color.parseColor("#ee6055"));
                                else

                                    configureWaveView((int) ((0.5+excess/(float)formulepa/2) * 100), "کالری بیش از حد مجاز", "", Color.parseColor("#ff9b85"));

                            }

                        } else if (positiveSum<=formulepa) {
                            // Intake under the target maps onto 0 to 50 percent: 1000 of 2000
                            // gives 25.
                            int val = (int) (positiveSum / formulepa * 100 / 2.0f);
                            if (dateText.getText().toString().equals("امروز"))
                                configureWaveView(val, "می توانید کالری مصرف کنید", "", Color.parseColor("#ffd97d"));
                            else
                                configureWaveView(val, "کمبود کالری", "", Color.parseColor("#ffd97d"));
                        }

                        //hadaf varzeshi
                        final int hadafCaloriBurn = (int) (negetiveSum * -1);


                        // A zero amount means no matching goal, which also keeps the division
                        // below from dividing by zero.
                        if (hadafVarzeshi == 0)
                            updateGoalProgress(MainActivity.this, 0, "لطفا هدف ورزشی ثبت کنید", hadafCaloriBurn + " کالری سوزانده اید", hadafVarzeshi);
                        else if (hadafVarzeshi > hadafCaloriBurn)
                            updateGoalProgress(MainActivity.this, hadafCaloriBurn * 100 / hadafVarzeshi, "امروز " + hadafCaloriBurn + " کالری سوزانده اید  " + (hadafVarzeshi - hadafCaloriBurn) + " کالری دیگر باقی مانده", hadafCaloriBurn + " کالری سوزانده اید", hadafVarzeshi);
                        else if (hadafVarzeshi <= hadafCaloriBurn)
                            updateGoalProgress(MainActivity.this, 100, "به هدف ورزشی امروز رسیده اید", hadafCaloriBurn + " کالری سوزانده اید", hadafVarzeshi);

                        // Removes the refresh runnable if it was queued again while this one was
                        // running.
                        handler2.removeCallbacks(pendingRunnable);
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
    public final void highlightCard(CardView view) {
        // All three cards are reset before the chosen one is marked, so only one card looks
        // selected at a time.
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
     * Only the literal "emroz" gives black text; any other value turns the status red.
     */
    public final void showStatus(String time, String status) {
        if (time.equals("emroz"))
            hadafText.setTextColor(Color.BLACK);
        else
            hadafText.setTextColor(Color.RED);
        hadafText.setText(status);
    }
}
