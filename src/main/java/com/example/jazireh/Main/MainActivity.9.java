package com.example.jazireh.Main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import com.example.jazireh.R;
import com.example.jazireh.login.Sabtenammm;
import com.google.android.material.navigation.NavigationView;

import app.calendar.CalorieCalculator;
import app.fitness.core.data.ContentStore;
import app.fitness.core.data.DatabaseHelper;
import app.fitness.core.data.ExerciseStore;
import app.fitness.core.data.FragmentDHelper;
import app.fitness.core.data.GoalDao;
import app.fitness.core.data.ImageDbHelper;
import app.fitness.core.model.FitnessItem;
import app.fitness.core.model.Goal;
import app.fitness.core.model.ImageItem;
import app.fitness.core.model.KidItem;
import app.fitness.core.model.ListItem;
import app.fitness.core.model.TableEntry;
import app.fitness.core.steps.StepsListener;
import app.fitness.core.ui.HadafNoListener;
import app.fitness.core.ui.HadafYesListener;
import e.b.c.j_2;
import java.util.ArrayList;
import java.util.List;

import me.itangqi.waveloadingview.WaveLoadingView;

public class MainActivity extends j_2 implements StepsListener {

    public static boolean running;
    public static float goal;
    public static String stepCount = "stepcount";
    public static String sharedText = "";

    public ListItem itemUser;
    public DatabaseHelper dataC;
    public List<ListItem> item;
    public GoalDao goalDao;
    public List<Goal> goalList;
    public SharedPreferences sharedPreferences;
    public long user;
    public TextView txtCount, txtForm;

    public ProgressBar progressBarData;
    public TextView txtMsgProgressBarData;

    public boolean getData;

    public LinearLayout llContent, llMain, llMain3, llRunActivity2, llRunActivity3, llLunch;

    public LinearLayout llKitchen, llGift, llBazoMovazman, llBazoPishrafteh, llRecommend_Carbohidrat, llRecommend_Charbi
            , llRecommend_Chart, llActivity_Chart_Recommend, llTat, llIran;

    public LinearLayout llMain_Menu_Megdar, llMain_Menu_Rooh, llMain_Menu_Raftar, llMain_Menu_dastyar, llMain_Menu_BMI, llMain_Menu_Taghzie
            , llMain_Menu_Taghzie2, llMain_Menu_Calorie, llMain_Profile, llMain_Menu_Jaze, llMain_Menu_Chat, llMain_Menu_EttelaatKAri_Profile
            , llMain_Menu_ketab, llMain_Menu_Chart, llMain_Menu_Program;
    public LinearLayout llBanner;

    public CardView cardView_CalorieMeter2;
    public CardView cvBracketShoe2, cvBracketShoe3, cvKeyVazn, CVshop;

    public int day;
    public int dailyBudget;
    public float sum;

    public ImageView imgMain, imgForm, imgMessageMain;

    //---------------------------------navigation view---------------------
    public NavigationView navigationView;
    public ImageView chat;

    public WaveLoadingView waveLoadingView;

    public ContentStore contentStore;
    public ExerciseStore exerciseStore;
    public ImageDbHelper imageDbHelper;
    public FragmentDHelper fragmentD;

    public List<FitnessItem> fitnessList;
    public List<KidItem> kidsList;
    public List<ImageItem> imageList;
    public List<TableEntry> entries;

    public Boolean isActive;
    public String messageSource;
    public boolean isTarget;

    public final void animateWaveLoading(int num,String text) {
        waveLoadingView.setShapeType(WaveLoadingView.ShapeType.RECTANGLE);
        waveLoadingView.setProgressValue(num);
        waveLoadingView.setBorderWidth(10);
        waveLoadingView.setAmplitudeRatio(60);
        waveLoadingView.setCenterTitle(text);
        waveLoadingView.setAnimDuration(10000);
        waveLoadingView.pauseAnimation();
        waveLoadingView.resumeAnimation();
        waveLoadingView.a();
        waveLoadingView.d();
    }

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
            if(stepCount.equals("stepCount")){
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
            toast.setDuration(0);
            toast.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences stepPreferenc = getSharedPreferences("ghamshomar", MODE_PRIVATE);
        user = stepPreferenc.getInt("userVal", 0);
        txtCount.setText(user + "");
        stepCount = stepPreferenc.getString("type","stepcount");

        //--------------------pay
        sharedPreferences = getSharedPreferences("buyInfo", 0);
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

        sharedPreferences = getSharedPreferences("update", 0);
        String amouzesh = sharedPreferences.getString("amouzesh", "");
        if (amouzesh.equals("gone")) {
            llBanner.setVisibility(View.GONE);
        } else {
            llBanner.setVisibility(View.VISIBLE);
        }

        //-------------------- SMS

        sharedPreferences = getSharedPreferences("number_sms", 0);
        int number = sharedPreferences.getInt("number_sms", 0);
        int number_read = sharedPreferences.getInt("number_smsRead", 0);
        int number_sms_notification = sharedPreferences.getInt("numberSmsNotification", 0);

        int number_poshtibani = sharedPreferences.getInt("number_poshtibani", 0);
        int number_read_poshtibani = sharedPreferences.getInt("number_poshtibaniRead", 0);
        int number_poshtibani_notification = sharedPreferences.getInt("numberPoshtibaniNotification", 0);

        if ((number <= number_read) && (number_poshtibani <= number_read_poshtibani)) {
            chat.setVisibility(View.GONE);
            setMenuBadge(R.id.nav_shoe_chat, 0);
            setMenuBadge(R.id.nav_callUs, 0);
        } else {
            chat.setVisibility(View.VISIBLE);

            int num1 = number - number_read;
            if(num1>0){
                setMenuBadge(R.id.nav_shoe_chat, num1);
                if (number > number_sms_notification) {
                    String txt = "شما " + num1 + " اعلان خوانده نشده دارید";
                    showNotification("chat", "", txt);
                    sharedPreferences = getSharedPreferences("number_sms", 0);
                    sharedPreferences.edit().putInt("numberSmsNotification", number).apply();
                }
            }else {
                setMenuBadge(R.id.nav_shoe_chat, 0);
            }

            int num2=number_poshtibani - number_read_poshtibani;
            if(num2>0){
                setMenuBadge(R.id.nav_callUs, num2);
                if (number_poshtibani > number_poshtibani_notification) {
                    String txt = "شما " + num2 + " پیام جدید از پشتیبانی دارید";
                    showNotification("poshtibani", "", txt);
                    sharedPreferences = getSharedPreferences("number_sms", 0);
                    sharedPreferences.edit().putInt("numberPoshtibaniNotification", number_poshtibani).apply();
                }
            } else {
                setMenuBadge(R.id.nav_callUs, 0);
            }

        }


        //---------------------Profile
        day = 0;
        item = dataC.getUsers();
        if (item.size() > 0) {
            for (int i = 0; i < item.size(); i++) {

                if(item.get(i).active==1){

                    itemUser=item.get(i);
                    txtForm.setText(item.get(i).name);
                    day = item.get(i).id;
                    break;
                }

            }

        } else {

            SharedPreferences preferences = getSharedPreferences("token", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("token", null);
            editor.apply();
            startActivity(new Intent(MainActivity.this, Sabtenammm.class));
            finish();

        }


        //---------------------goal
        goalList.clear();
        goalList = goalDao.getGoalsByUser(itemUser.id);
        double rooh = sumCalories();
        double mojoodi = rooh * 6.25;
        String txt = formatLiraAmount(dailyBudget);
        animateWaveLoading((int)mojoodi,txt);
        cardView_CalorieMeter2.setVisibility(View.GONE);
        applyDailyGoal(getCalories(), itemUser.height, itemUser.gender, itemUser.age, itemUser.activityLevel,itemUser, dataC, MainActivity.this,"main",sharedText);

        updateMetrics();
        refreshStatistics(sharedText,day);


        if (goalList.size() > 0) {
            for (int i = 0; i < goalList.size(); i++) {
                if (goalList.get(i).type.equals("وزن")) {

                    if(goalList.get(i).active==1) {

                        float goal = goalList.get(i).targetValue;
                        float begin = goalList.get(i).startValue;
                        float weight = itemUser.weight;
                        int state = 0;

                        if (goalList.get(i).status == 0) {

                            long current = System.currentTimeMillis();
                            if (goalList.get(i).endTime <= current) {


                                state = 0;

                                // the weight goal counts as reached within one unit of the target
                                if (goal - 1 <= weight && weight < goal + 1) {
                                    state = 1;
                                }


                                goalDao.updateGoal(goalList.get(i).id, 0,state, weight, getStoredValue(),getTimeText(),System.currentTimeMillis());
                                goalList.get(i).active = 0;
                                goalList.get(i).result = state;
                                goalList.get(i).finalValue = weight;
                                goalList.get(i).date = getStoredValue();
                                goalList.get(i).time =getTimeText();
                                goalList.get(i).updatedAt = System.currentTimeMillis();


                                for (int j = 0; j < goalList.size(); j++) {
                                    if (goalList.get(j).type.equals("ورزش")) {
                                        if (goalList.get(j).active == 1) {
                                            goalDao.updateGoal(goalList.get(j).id, 0, 0,0, getStoredValue(),getTimeText(),System.currentTimeMillis());
                                            goalList.get(j).active = 0;
                                            goalList.get(j).result = 0;
                                            goalList.get(j).finalValue = 0;
                                            goalList.get(j).date = getStoredValue();
                                            goalList.get(j).time = getTimeText();
                                            goalList.get(j).updatedAt = System.currentTimeMillis();
                                        }
                                    }
                                }

                                CalorieCalculator calculator = new CalorieCalculator(itemUser.gender, itemUser.weight, itemUser.age,itemUser.height,itemUser.activityLevel);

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

                                yes.setOnClickListener(new HadafYesListener(MainActivity.this, calculator, dialog));
                                no.setOnClickListener(new HadafNoListener(MainActivity.this, calculator, dialog));

                                dialog.show();
                            }
                        }
                    }
                }
            }
        }






        if(isNetworkAvailable() && !running){

            messageSource = "main";
            fetchUpdateInfo();
            running = true;


        }


        loadProfilePicture();

        if (sharedText.equals(getStoredValue())) {

            fitnessList = contentStore.getAll();
            kidsList = exerciseStore.getAll();

            //Images
            List<ImageItem> itemList = new ArrayList<>();
            SQLiteDatabase db = imageDbHelper.getReadableDatabase();
            String query = "SELECT*FROM man_img";
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                ImageItem image = new ImageItem();
                image.id = cursor.getInt(0);
                image.name = cursor.getString(1);
                image.image = cursor.getString(2);
                image.category = cursor.getInt(3);
                image.unit = cursor.getString(4);
                image.calories = cursor.getFloat(5);
                image.protein = cursor.getFloat(6);
                image.carbohydrate = cursor.getFloat(7);
                image.fat = cursor.getFloat(8);

                itemList.add(image);
                cursor.moveToNext();
            }
            imageList = itemList;

            //---------------------------recommendation
            SQLiteDatabase db2 = fragmentD.getReadableDatabase();
            String query2 = "SELECT*FROM tbl";
            Cursor cursor2 = db2.rawQuery(query2, null);
            fragmentD.entries.clear();
            cursor2.moveToFirst();

            while (!cursor2.isAfterLast()) {

                TableEntry entry = new TableEntry();
                cursor2.getInt(0);
                entry.type = cursor2.getInt(1);
                entry.calories = cursor2.getFloat(2);
                entry.protein = cursor2.getFloat(3);
                entry.carbohydrate = cursor2.getFloat(4);
                entry.fat = cursor2.getFloat(5);
                entry.fiber = cursor2.getFloat(6);
                entry.sugar = cursor2.getFloat(7);
                entry.sodium = cursor2.getFloat(8);
                fragmentD.entries.add(entry);
                cursor2.moveToNext();
            }
            cursor2.close();
            entries = fragmentD.entries;

            //---------------------Control Data
            String[] check = {""};
            if(fitnessList.size()>325){
                check = fitnessList.get(325).tags.split("-");
            }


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
                reloadData();

            }

        }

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

}
