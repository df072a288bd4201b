package com.example.jazireh.Main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.bumptech.glide.Glide;
import com.example.jazireh.GhamShomar.GhamshomarService;
import com.example.jazireh.R;

import app.calendar.CalorieCalculator;
import app.calendar.LocalStore;
import app.data.MeasurementRepository;
import app.main.StepAnimationRunnable;
import app.main.StepDialogButtonListener;
import app.main.StepDialogCancelListener;
import app.model.BodyMeasurement;
import app.model.ListItem;
import app.steps.listeners.StepListener;
import app.util.helpers.AppUtils;
import java.util.ArrayList;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * Main screen. It shows one body measurement and one computed metric, switches the step counter
 * service on, and handles the exit prompt on back.
 */
public class MainActivity extends AppCompatActivity implements StepListener {
    public LinearLayout chartLayout2;
    public LinearLayout actionLayout;
    public CardView cardTop;
    public TextView metricLabel;
    public ImageView backButton;
    public ImageView loseBellyFatImage;
    public TextView statusText;
    public TextView metricValue;
    public DrawerLayout drawerLayout;




    public WaveLoadingView waveLoadingView;
    /**
     * These three fields are static, so they are shared by every instance of this activity and
     * survive its recreation.
     */
    public static boolean enabled=true;
    public static String stepCountKey= "stepcount";
    public static  String sharedText="";
    public Handler handler;
    public Runnable animRunnable;



    public SharedPreferences prefs;
    public MeasurementRepository dataE;

    public float positiveSum ;
    public TextView subtitleFive, subtitleSix;
    public SwitchCompat stepSwitch;

    public int metricIndex;
    public TextView dorhaText;
    public float bmiValue;
    public double bmrValue;
    public double bmr,bmi;
    public float waistValue;
    public double hipValue;
    public double whr;
    public double tdee;

    public CalorieCalculator dialogHelper;
    public double bodyFat;
    public double eerValue;
    public double eer;


    public ListItem currentUser;

    public int dayIndex;
    public int dorhaType;
    public SharedPreferences dorhaPrefs;
    public LinearLayout dorhaLayout,extraLayout;
    public ImageView iconImageA,iconImageB;
    public boolean stepEnabled;
    public Boolean isActive;

    public LocalStore adapter;

    public final void updateMetrics() {
        dorhaPrefs = getSharedPreferences("type_dorha", Context.MODE_PRIVATE);
        dorhaType = dorhaPrefs.getInt("dorha", 1);
        metricIndex=dorhaPrefs.getInt("shakhesha",1);
        ArrayList<BodyMeasurement> measurements = new ArrayList<>();
        float weight = getCalories();
        float height, waist, hip, thigh, arm, chest, age;
        int gender, activityLevel;
        String selectedDate = this.getStoredValue();

        // measurements of the selected day, or the profile values when there are none
        ListItem currentUser;
        // Circumferences come from the profile when the stored date equals sharedText. Otherwise
        // they come from the first repository row for dayIndex and sharedText, falling back to the
        // profile when that list is empty.
        if (sharedText.equals(selectedDate)) {
            currentUser = this.currentUser;
            waist = currentUser.waist;
            hip = currentUser.hip;
            thigh = currentUser.thigh;
            arm = currentUser.arm;
            chest = currentUser.chest;
        } else {
            measurements = (ArrayList<BodyMeasurement>) dataE.getMeasurements(dayIndex, sharedText);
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
        // Age, height, gender and activity level always come from the profile, whichever day is
        // selected.
        currentUser = this.currentUser;
        age = currentUser.age;
        height = currentUser.height;
        gender = currentUser.gender;
        activityLevel = currentUser.activityLevel;

        // dorhaType defaults to 1 when unset. Values outside 1..5 leave subtitleFive and dorhaText
        // showing their previous text.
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
        dialogHelper = new CalorieCalculator(currentUser.gender, weight, currentUser.height, currentUser.age, currentUser.activityLevel);
        // Height is stored in centimetres. For 70 kg and 175 cm: 70 / (1.75 * 1.75) = 22.86. A
        // height of 0 gives Infinity rather than an exception, since this is float division.
        float height1 = currentUser.height / 100f;
        float bmi = weight / (height1 * height1);
        this.bmiValue = bmi;


        // BMR
        CalorieCalculator dialogHelper = this.dialogHelper;
        // Example for 70 kg, 175 cm, age 30: 700 + 1093.75 - 150 = 1643.75. That gives 1648.75 for
        // gender 0 and 1482.75 for gender 1. Any other gender gives 0.
        float weightTerm = dialogHelper.weight * 10.0F;
        double heightCm = dialogHelper.height;
        float heightTerm = (float) (heightCm * 6.25);
        float ageTerm = dialogHelper.age * 5;
        double baseRate;

        if (dialogHelper.gender == 0) {
            baseRate = weightTerm + heightTerm - ageTerm + 5.0F;
        } else if (dialogHelper.gender == 1) {
            baseRate = weightTerm + heightTerm - ageTerm - 161.0F;
        } else {
            baseRate = 0.0F;
        }
        bmrValue = baseRate;

        // TDEE
        double tdee = 0.0D;
        double BMR = bmrValue;

        // Only levels 1..5 have a multiplier; any other level leaves TDEE at 0. Example: 1648.75 *
        // 1.55 = 2555.56.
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
        // TDEE is kept in hipValue, and case 5 below reads it from there.
        hipValue = tdee;

        // WHR
        float whr;
        // If either value is 0, the ratio is forced to 0 instead of dividing. Case 4 shows that 0
        // as a text in place of a number. Example: waist 80, hip 100 gives 0.8.
        if (waist == 0f | hip == 0f) {
            whr = 0;
        } else {
            whr = waist / hip;
        }

        // waistValue holds the waist-to-hip ratio, not the waist.
        waistValue = whr;
        if (whr != 0) {
            String.format("%.1f", whr);
        }

        // EER: women (gender 1) and men (gender 0) use their own formulas for children, teens and adults
        double activityFactor = 1.0D;
        double energy;
        double femaleFactor;
        // Levels outside 1..5 make femaleFactor 0, which leaves only the age terms. Because age is
        // a float, ages below 3, between 8 and 9, or between 18 and 19 match no branch and give 0.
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

        // Level 1 keeps 1.0. A level outside 1..5 takes femaleFactor, which is 0 for gender 0.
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

        // For gender 0, ages matching no branch keep the 0 set above. Example for 30 years, 175
        // cm, 70 kg, level 3: 662 - 285.9 + (944.3 + 1113.7) * 1.25 = 2948.6.
        if (gender == 0) {
            if (3.0F <= age && age <= 8.0F) {
                energy = (weight * 26.7D + height / 100.0F * 903.0F) * activityFactor + (88.5D - age * 61.9D) + 20.0D;
            } else if (9.0F <= age && age <= 18.0F) {
                energy = (weight * 26.7D + height / 100.0F * 903.0F) * activityFactor + (88.5D - age * 61.9D) + 25.0D;
            } else if (age >= 19.0F) {
                energy = 662.0D - age * 9.53D + (height / 100.0F * 539.6D + weight * 15.91D) * activityFactor;
            }
        }

        eerValue = energy;

        subtitleSix.setText("" + weight);//وزن


        // metricIndex defaults to 1 (BMI). Values outside 1..6 leave the label and value
        // unchanged.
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
                bodyFat = this.roundToOneDecimal((float) 0);
                metricLabel.setText("BFP");
                metricValue.setText(bodyFat + "");
                break;
            case 4:
                //  whr
                if (waistValue == 0.0F) {
                    metricValue.setText("ناموجود");
                } else {
                    this.whr = roundToOneDecimal(waistValue);
                    metricValue.setText("" + this.whr);
                }
                metricLabel.setText("WHR");
                break;
            case 5:
                //  TDEE
                this.tdee = this.roundToOneDecimal((float) hipValue);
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
     * Both branches store "stepcount" under "type" in "ghamshomar", set stepCountKey to match, and
     * start the service. Only the enabled branch shows the dialog. The other turns the switch on
     * directly and shows a toast.
     */
    public final void startStepCounter() {

        if (enabled) {
            Dialog dialog = new Dialog(this);
            // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or Android
            // throws.
            dialog.requestWindowFeature(1);
            Window window = dialog.getWindow();
            // The dialog cannot be closed with back or an outside touch, so only the two listeners
            // below dismiss it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_ghamshomar_stepcounter_auto);

            // -2 is WRAP_CONTENT for both width and height.
            window.setLayout(-2, -2);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            LinearLayout LNbtn = (LinearLayout) dialog.findViewById(R.id.ln_ghamshomar_step_btn);
            TextView textView = (TextView) dialog.findViewById(R.id.txt_ghamshomar_step_auto);
            textView.setVisibility(View.GONE);

            ImageView imageView = (ImageView) dialog.findViewById(R.id.img_ghamshomar_step_auto);

            imageView.setVisibility(View.VISIBLE);
            ImageView imageView1 = (ImageView) dialog.findViewById(R.id.img_ghamshomar_step_auto_cancell);
            prefs = this.getSharedPreferences("ghamshomar", MODE_PRIVATE);
            AppUtils.putStringPreference(prefs, "type", "stepcount");

            stepCountKey = "stepcount";

            Glide.with(this).asGif().load(R.raw.gift_setting).into(imageView);

            Intent intent = new Intent(this, GhamshomarService.class);

            // On API 26+ the service must call startForeground shortly after this. Below 26,
            // ContextCompat falls back to startService.
            ContextCompat.startForegroundService(this, intent);

            animRunnable = new StepAnimationRunnable(this, imageView, textView);
            // handler must already be assigned; this method never creates it.
            handler.post(animRunnable);
            LNbtn.setOnClickListener((new StepDialogButtonListener(this, dialog)));
            imageView1.setOnClickListener(new StepDialogCancelListener(this, dialog));
            dialog.show();


        } else {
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
     * Selects the "stepDetector" mode and sets enabled, so the next startStepCounter call goes
     * through its dialog branch.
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

        waveLoadingView.pauseAnimation();
        waveLoadingView.resumeAnimation();

        waveLoadingView.a();
        waveLoadingView.d();
    }


    @Override
    public void onBackPressed() {
        // 5 is Gravity.RIGHT, so an open right-side drawer is closed first and no dialog appears.
        if (this.drawerLayout.isDrawerOpen(5)) {
            this.drawerLayout.closeDrawer(5);
        } else {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_exit_main);
            Window window = dialog.getWindow();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            window.setLayout(-2, -2);
            // yno holds the button with the ...profileyes id and always leaves to the home screen.
            // yes holds the ...profileno id.
            final Button yno = (Button) dialog.findViewById(R.id.btn_dialogexitMain_profileyes);
            yno.setText("بله");
            final Button yes = (Button) dialog.findViewById(R.id.btn_dialogexitMain_profileno);

            final ImageView imageView = (ImageView) dialog.findViewById(R.id.img_dialogExitMain);
            final TextView dean = (TextView) dialog.findViewById(R.id.txt_dialogexitMain);
            // isActive is a Boolean, so it must be set before back is pressed; unboxing null
            // throws. prefs is reassigned here only when isActive is true, due to
            // short-circuiting. A "nazar" value other than "na" or "are" keeps the layout's own
            // texts.
            if (!isActive || (prefs = getSharedPreferences("update", Context.MODE_PRIVATE)).getString("nazar", "na").equals("are")) {
                yes.setText("خیر");
                dean.setText(" آیا مطمئن هستید میخواهید خارج شوید ؟ ");
                imageView.setVisibility(View.GONE);

            } else {
                String n = (prefs = getSharedPreferences("update", Context.MODE_PRIVATE)).getString("nazar", "na");

                if (n.equals("na")) {
                    yes.setText("ثبت نظر");
                    yno.setText("فعلا نه");
                    dean.setText(" میشه بهمون پنچ ستاره بدی ؟؟؟ اینجوری میتونیم هر روز جزیره رو بهتر کنیم");
                    imageView.setVisibility(View.VISIBLE);

                }


            }


            yno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.HOME");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. Starting the home screen moves
                    // the app to the background without finishing this activity.
                    intent.setFlags(268435456);

                    MainActivity.this.startActivity(intent);
                    dialog.dismiss();
                }
            });

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button's role is read from its text. With the text set at 445 it only
                    // dismisses. Otherwise it stores "are", so the second prompt never shows
                    // again, even when the store page is not opened.
                    if (!yes.getText().equals("خیر")) {
                        prefs = getSharedPreferences("update", Context.MODE_PRIVATE);
                        AppUtils.putStringPreference(prefs, "nazar", "are");
                        LocalStore store = adapter;
                        // This also reassigns store.preferences. The store page opens only when
                        // "lock" in "buyInfo" is true.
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


}// act main
