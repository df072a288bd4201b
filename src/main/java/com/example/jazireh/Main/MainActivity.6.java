package com.example.jazireh.Main;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import com.google.android.material.navigation.NavigationView;

import com.example.jazireh.R;
import com.example.jazireh.database.DayRecordDbHelper;
import com.example.jazireh.database.FitnessDbHelper;
import com.example.jazireh.database.KidsDbHelper;
import com.example.jazireh.database.ManImageDbHelper;
import com.example.jazireh.database.WomenCaloryDbHelper;
import app.calendar.NotificationHelper;
import app.calendar.PersianCalendar;
import com.example.jazireh.listeners.MainCallback;
import com.example.jazireh.model.DayRecord;
import com.example.jazireh.model.FitnessInfo;
import com.example.jazireh.model.Kid;
import com.example.jazireh.model.SportsImage;
import com.example.jazireh.model.UserSettings;
import com.example.jazireh.model.WomenCalory;

import e.b.c.j_2;
import e.h.b.n;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.itangqi.waveloadingview.WaveLoadingView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends j_2 implements MainCallback{

    // ------------------------------------------ MEMBER VARIABLES
    public NavigationView navigationView;
    public LinearLayout menuLayout, calorieLayout, itemLayout, dateLayout, contentLayout, rowLayout;
    public CardView mainCard, sideCard, bottomCard;
    public ImageView menuImage, profileImage;
    public static MainCallback mainCallback;
    public static float startValue = 0f, endValue = 0f;
    public static boolean firstStart = true;
    public static String sharedText = "";
    public static int currentTab = 0;
    public boolean menuShown = false, dataLoaded = false;
    public DayRecordDbHelper dayRecordDb;
    public UserSettings userSettings;
    public int dayIndex;
    public SharedPreferences preferences;
    public WaveLoadingView waveLoadingView;
    public ProgressBar progressBar;
    public TextView errorText; // shows the error message when loading from the server fails
    public FitnessDbHelper fitnessDb;
    public KidsDbHelper kidsDb;
    public ManImageDbHelper manImageDb;
    public WomenCaloryDbHelper womenCaloryDb;
    public List<FitnessInfo> fitnessList;
    public List<Kid> kidsList;
    public List<SportsImage> sportsImageList;
    public List<WomenCalory> womenCaloryList;
    public String encryptedUrl;

    public void loadDataFromServer() {
        if (isNetworkAvailable()) {
            contentLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            // Each table is emptied only when its in-memory list already holds rows. An empty list
            // leaves the table as it is, so the inserts below add to whatever it still contains.
            if(fitnessList.size()>0){
                fitnessDb.getWritableDatabase().delete("fitness_table",null,null);
            }
            if(kidsList.size()>0){
                kidsDb.getWritableDatabase().delete("kids",null,null);
            }
            if(sportsImageList.size()>0){
                manImageDb.getWritableDatabase().delete("man_img",null,null);
            }
            if(womenCaloryList.size()>0){
                womenCaloryDb.getWritableDatabase().delete("tbl",null,null);
            }

            // A missing token is sent as an empty string.
            preferences = getSharedPreferences("token", MODE_PRIVATE);
            final String token = preferences.getString("token", "");
            // Initializing Stringrequest
            // it is a request to the server

            f.c.c.v.h_2 strReq = new f.c.c.v.h_2(1,
                    decryptToken(encryptedUrl),
                    new f.c.c.p.b_2() {
                        @Override
                        public void a(Object response) {
                            // response contains the server response
                            String res = (String) response;
                            // The default is not "ok", so the arrays are parsed only when the
                            // server explicitly sends "ok". Any other status skips the whole
                            // block.
                            String status = "yes";
                            try {
                                JSONObject jsonObject = new JSONObject(res);
                                status = jsonObject.getString("status");
                                if (status.equals("ok")) {
                                    // get fitnesscod
                                    JSONArray jsonArray = jsonObject.getJSONArray("fitnesscod");
                                    // Each entry is added to the list and inserted into the table
                                    // in the same step. If a JSONException is thrown partway, the
                                    // rows parsed before it stay in both.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        FitnessInfo gFitnessInfo = new FitnessInfo();
                                        gFitnessInfo.id = jsonObject1.getInt("id");
                                        gFitnessInfo.type = jsonObject1.getInt("type");
                                        gFitnessInfo.levelId = jsonObject1.getInt("level_id");
                                        gFitnessInfo.dayId = jsonObject1.getInt("day_id");
                                        gFitnessInfo.numberWorkout = jsonObject1.getInt("number_workout");
                                        gFitnessInfo.timeWorkout = jsonObject1.getInt("time_workout");
                                        gFitnessInfo.workoutId = jsonObject1.getString("workout_id");
                                        gFitnessInfo.amountId = jsonObject1.getString("amount_id");
                                        gFitnessInfo.complete = jsonObject1.getInt("complete");
                                        // "timeOrCount" is read only for levels 15, 16 and 17, so
                                        // other entries need not carry the key. Every other level
                                        // stores "0".
                                        gFitnessInfo.timeOrCount = (gFitnessInfo.levelId == 15 || gFitnessInfo.levelId == 16 || gFitnessInfo.levelId == 17)?jsonObject1.getString("timeOrCount"):"0";
                                        fitnessList.add(gFitnessInfo);
                                        fitnessDb.insert(gFitnessInfo);
                                    }

                                    //get man_img
                                    jsonArray = jsonObject.getJSONArray("man_img");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        SportsImage sportsImage = new SportsImage();
                                        sportsImage.id = jsonObject1.getInt("id");
                                        sportsImage.name = jsonObject1.getString("name");
                                        sportsImage.description = jsonObject1.getString("description");
                                        sportsImage.timerCounter = jsonObject1.getInt("timer_counter");
                                        sportsImage.gift = jsonObject1.getString("gift");
                                        // Values arrive as double and are narrowed to float for
                                        // storage.
                                        sportsImage.calories = (float) jsonObject1.getDouble("calories");
                                        sportsImage.calories51To75 = (float) jsonObject1.getDouble("calories51_75");
                                        sportsImage.calories76To90 = (float) jsonObject1.getDouble("calories76_90");
                                        sportsImage.calories90 = (float) jsonObject1.getDouble("calories90");
                                        sportsImageList.add(sportsImage);
                                        manImageDb.insert(sportsImage);
                                    }

                                    //get kids
                                    jsonArray = jsonObject.getJSONArray("kids");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        Kid app_kids = new Kid();
                                        app_kids.id = jsonObject1.getInt("id");
                                        app_kids.name = jsonObject1.getString("name");
                                        // The key is looked up exactly as "describtion". Changing
                                        // the spelling here changes which field is read.
                                        app_kids.description = jsonObject1.getString("describtion");
                                        app_kids.img = jsonObject1.getString("img");
                                        app_kids.level = jsonObject1.getInt("level");
                                        kidsList.add(app_kids);
                                        kidsDb.insert(app_kids);
                                    }

                                    //get womenCalory
                                    jsonArray = jsonObject.getJSONArray("womenCalory");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        WomenCalory women_calory = new WomenCalory();
                                        women_calory.workoutId = jsonObject1.getInt("workoutid");
                                        women_calory.cal = (float) jsonObject1.getDouble("cal");
                                        // These keys use hyphens ("cal51-75"), while the man_img
                                        // keys use underscores ("calories51_75"). Each must match
                                        // its own array.
                                        women_calory.cal51To75 = (float) jsonObject1.getDouble("cal51-75");
                                        women_calory.cal76To90 = (float) jsonObject1.getDouble("cal76-90");
                                        women_calory.cal90 = (float) jsonObject1.getDouble("cal90");
                                        women_calory.calCount51To75 = (float) jsonObject1.getDouble("calCount51-75");
                                        women_calory.calCount76To90 = (float) jsonObject1.getDouble("calCount76-90");
                                        women_calory.calCount90 = (float) jsonObject1.getDouble("calCount90");
                                        womenCaloryList.add(women_calory);
                                        womenCaloryDb.insert(women_calory);
                                    }

                                    // This runs only after all four lists are filled, and before
                                    // the content is shown.
                                    MainActivity.this.fillExerciseNames();
                                    contentLayout.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);
                                    errorText.setVisibility(View.GONE);
                                    dataLoaded = true;
                                }
                            } catch (JSONException err) {
                                // On a parse failure the content stays hidden and the error text
                                // is shown. dataLoaded is reset to false so the load can be
                                // attempted again.
                                err.printStackTrace();
                                Toast toast = f.c.a.a.a.q(MainActivity.this,((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny,null));
                                f.c.a.a.a.i0((TextView) toast.getView().findViewById(R.id.txt_customToastDeny),"مشکل در پردازش اطلاعات.لطفا دوباره تلاش کنید",toast,toast.LENGTH_SHORT);
                                contentLayout.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                                errorText.setVisibility(View.VISIBLE);
                                dataLoaded = false;
                            }
                        }
                    },
                    new f.c.c.p.a() {
                        // A request failure leaves the same view state as a parse failure: no
                        // content, error text visible, dataLoaded false.
                        @Override
                        public void a(f.c.c.t error) {
                            // error
                            Toast toast = f.c.a.a.a.q(MainActivity.this,((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny,null));
                            f.c.a.a.a.i0((TextView) toast.getView().findViewById(R.id.txt_customToastDeny),"فقط یک بار لازم است به اینترنت دسترسی داشته باشید",toast,toast.LENGTH_SHORT);
                            contentLayout.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            errorText.setVisibility(View.VISIBLE);
                            dataLoaded = false;
                        }
                    }
            ) {
                // The map is a field of the request object, so each call to i() puts the same two
                // keys again and overwrites them rather than adding entries.
                public Map<String, String> params = new HashMap<>();

                @Override
                public Map<String, String> i() {
                    // token
                    params.put(decryptToken(getResources().getString(R.string.name12)), decryptToken(getResources().getString(R.string.name13)));
                    params.put("token", token);
                    return params;
                }
            };
            // Adding the StringRequest object into a new request queue
            e.p.d0.a.r(this).a(strReq);
        } else { // no internet connection
            // Offline, only the toast is shown. The visibility of the layouts and dataLoaded are
            // left unchanged.
            Toast toast = f.c.a.a.a.q(MainActivity.this,((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny,null));
            f.c.a.a.a.i0((TextView) toast.getView().findViewById(R.id.txt_customToastDeny),"فقط یک بار لازم است به اینترنت دسترسی داشته باشید",toast,toast.LENGTH_SHORT);
        }
    }

    public final void showNotification(String title, String text, String whichPage) {
        if (new n(this).a()) {
            // This overwrites the shared preferences field that loadDataFromServer points at the
            // "token" file. Later readers of the field see whichever file was set last.
            preferences = getSharedPreferences("notification",MODE_PRIVATE);
            // Notifications default to on when "notif_3" has never been saved.
            if (preferences.getBoolean("notif_3", true)) {
                NotificationHelper notificationHelper = new NotificationHelper(this);
                notificationHelper.showNotification(title,text,whichPage);

            }
        }
    }


    //------------------------------------
    public final List<String> getRecentDates() {
        // Index 0 is today and index i is i days back, for 10 entries in total.
        List<String> arr = new ArrayList<>(); //contains 10 last days
        PersianCalendar p_cal = new PersianCalendar();

        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January comes back as 0 and is passed on as 1.
        p_cal.setFromGregorian(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
        int year = p_cal.year;
        int month = p_cal.month;
        int day = p_cal.day;
        String s1 = "";
        String s2 = "";

        // Month and day are zero-padded to two digits. For example, 3 becomes "03" and 12 stays
        // "12".
        if (month < 10) {
            s1 += "0" + month;
        } else {
            s1 += month;
        }
        if (day < 10) {
            s2 += "0" + day;
        } else {
            s2 += day;
        }
        arr.add(f.c.a.a.a.E(year,"/",s1,"/",s2));
        for (int i = 1; i < 10; i++) {
            // A fresh Calendar is taken each pass, so the offset of -i always counts from now
            // rather than adding up.
            cal = Calendar.getInstance();
            cal.add(Calendar.DATE, (-1 * i));
            p_cal.setFromGregorian(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
            year = p_cal.year;
            month = p_cal.month;
            day = p_cal.day;
            s1 = "";
            s2 = "";
            if (month < 10) {
                s1 += "0" + month;
            } else {
                s1 += month;
            }
            if (day < 10) {
                s2 += "0" + day;
            } else {
                s2 += day;
            }
            arr.add(f.c.a.a.a.E(year,"/",s1,"/",s2));
        }
        return arr;
    }

    /**
     * This prefers a nonzero record stored under sharedText. Otherwise it uses the first record
     * under the stored key, mapping 0 to userSettings.defaultValue. For example, stored 1800 and
     * shared 2100 give 2100; stored 0 and shared 0 give the default value.
     */
    public final float getCalories() {
        ArrayList<DayRecord> a_hour_weight1 = new ArrayList<>();
        a_hour_weight1 = (ArrayList<DayRecord>) dayRecordDb.getRecords(dayIndex, getStoredValue());
        // The sharedText record is consulted only when a record exists under the stored key.
        // Without one, the default value is returned even if a sharedText record exists.
        if (a_hour_weight1.size() > 0) {
            float oneValue;
            if (a_hour_weight1.get(0).value == 0) {
                oneValue = userSettings.defaultValue;
            } else {
                oneValue = a_hour_weight1.get(0).value;
            }
            a_hour_weight1.clear();
            a_hour_weight1 = (ArrayList<DayRecord>) dayRecordDb.getRecords(dayIndex, sharedText);
            if (a_hour_weight1.size() > 0) {
                // A zero under sharedText counts as unset and falls back to oneValue.
                if (a_hour_weight1.get(0).value == 0) {
                    a_hour_weight1.clear();
                } else {
                    return a_hour_weight1.get(0).value;
                }
            }
            return oneValue;
        }
        return userSettings.defaultValue;
    }

}
