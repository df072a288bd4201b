package com.example.jazireh.Main;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.jazireh.R;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.fitness.core.callbacks.StepsListener;

import app.fitness.core.data.CacheHelper;
import app.fitness.core.data.DataEntry;
import app.fitness.core.data.DatabaseHelper;
import app.fitness.core.data.ExerciseDao;
import app.fitness.core.models.Food;
import app.fitness.core.models.ListItem;
import app.fitness.core.models.Measurement;

import app.fitness.core.listeners.SaveWeightListener;
import app.fitness.core.listeners.ReportWeightListener;
import app.fitness.core.listeners.SelectSinehListener;
import app.fitness.core.listeners.SelectShekamListener;
import app.fitness.core.listeners.SelectBasanListener;
import app.fitness.core.listeners.SelectBazoListener;
import app.fitness.core.listeners.SelectRanListener;
import app.fitness.core.listeners.DorhaReportListener;
import app.fitness.core.listeners.SaveDorhaListener;
import app.fitness.core.listeners.ShowBmiMoreListener;
import app.fitness.core.listeners.ShowBmrMoreListener;
import app.fitness.core.listeners.ShowBfpMoreListener;
import app.fitness.core.listeners.ShowWhrMoreListener;
import app.fitness.core.listeners.ShowTdeeMoreListener;
import app.fitness.core.listeners.ShowEerMoreListener;
import app.fitness.core.listeners.SaveShakheshListener;
import app.fitness.core.listeners.CancelShakheshListener;
import app.fitness.core.listeners.OpenBmiListener;
import app.fitness.core.listeners.OpenBmrListener;
import app.fitness.core.listeners.OpenBfpListener;
import app.fitness.core.listeners.OpenEerListener;
import app.fitness.core.listeners.OpenTdeeListener;
import app.fitness.core.listeners.OpenWhrListener;

import java.io.File;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

import me.itangqi.waveloadingview.WaveLoadingView;

public class MainActivity extends AppCompatActivity implements StepsListener {

    public LinearLayout firstTabLayout, pageTwoLayout, carbLayout, fatLayout, quickAccessHadafLayout, dorhaLayout, goalLayout,
            quickAccessLayout, lunchLayout, snackLayout, waterLayout, exerciseLayout, reportLayout,
            chartLayout, chartLayout2, bmiLayout, bmrLayout, menuRowSix, bfpLayout, optionSixLayout, breakfastLayout,
            dinnerLayout, autoModeLayout, bazoAdvancedLock, actionLayout, eerLayout, layoutStats;
    public NestedScrollView mainScrollView;
    public ImageView quickAccessDorha, quickAccessWeight, quickAccessShakhesh,
            iconHistory, chatBadgeLayout, iconMood, iconSleep, backIcon,
            iconGoal, iconWater, iconExercise, iconAdd, headerPictureImage, firstIcon, iconDinner;
    public ArcProgress progressArc;
    public FloatingActionButton addFab;
    public TextView metricValue, carbText, dateText, hadafText;
    public double bmi, bmr, eer, tdee, whr;
    public ListItem currentUser;
    public DatabaseHelper dataC;
    public SharedPreferences prefs, dorhaPrefs;
    public DataEntry dataE;
    public WaveLoadingView waveLoadingView;
    public CardView cardTop;
    public ExerciseDao exerciseDao;
    /**
     * sharedText is static, so every MainActivity instance shares the selected date. The dialogs
     * and sums above all key on it.
     */
    public static String sharedText = "";
    public CacheHelper cacheHelper;
    public boolean isFirstRun;
    public int targetValue, dorhaType, metricIndex;
    public List<Food> foodItems;
    public List<ListItem> reportItems;
    public List<Measurement> weightHistory;
    public int dayIndex;
    public String selectedDorha;
    public float bmiValue, waistValue;
    public double bmrValue, hipValue, eerValue;
    public int scrollOffset = 0;
    public static boolean enabled = true;

    /**
     * dorhaIndex picks the dialog section: 0 is weight, 1 is the dore_* circumferences, and 2 is
     * the indices. Any other value skips the switch and shows the dialog with the sections as the
     * layout declares them, with no listeners attached.
     */
    public static void showEditDialog(MainActivity activity, int dorhaIndex) {
        final TextView txt_report_weight, txt_dialog_main_dorha_report, txt_dialog_main_sabt, txt_dialog_main_dorha_sabt,
                txt_main_bmi, txt_main_bmr, txt_main_bfp, txt_main_whr, txt_main_tdee, txt_main_eer,
                txt_dialog_main_shakhes_sabt, txt_dialog_main_shakhes_cancle, txt_dialog_BMImore, txt_dialog_BMRmore, txt_dialog_WHRmore,
                txt_dialog_BFPmore, txt_dialog_TDEEmore, txt_dialog_EERmore, txt_dialogWeight_regime;
        CardView cv_dialogWeight_dateShow;
        final EditText edt_dialog_main_change_weight, edt_dialog_main_sineh, edt_dialog_main_shekam, edt_dialog_main_basan,
                edt_dialog_main_bazo, edt_dialog_main_ran;
        final LinearLayout ll_dialog_dorha, ll_dialog_weight, ll_dialog_main_sineh, ll_dialog_main_shekam, ll_dialog_main_basan,
                ll_dialog_main_bazo, ll_dialog_main_ran, ll_dialog_estandardha;
        // weightHistory is reloaded every time the dialog opens, so it follows the current
        // sharedText date.
        activity.weightHistory = activity.dataE.getMeasurements(activity.currentUser.date, sharedText);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_main_change_weight);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        txt_report_weight = dialog.findViewById(R.id.txt_report_weight);
        txt_dialog_main_dorha_report = dialog.findViewById(R.id.txt_dialog_main_dorha_report);
        edt_dialog_main_change_weight = dialog.findViewById(R.id.edt_dialog_main_change_weight);
        txt_dialog_main_sabt = dialog.findViewById(R.id.txt_dialog_main_sabt);
        ll_dialog_weight = dialog.findViewById(R.id.ll_dialog_weight);
        ll_dialog_dorha = dialog.findViewById(R.id.ll_dialog_dorha);
        txt_dialog_main_dorha_sabt = dialog.findViewById(R.id.txt_dialog_main_dorha_sabt);
        txt_main_bmi = dialog.findViewById(R.id.txt_main_bmi);
        txt_main_bmr = dialog.findViewById(R.id.txt_main_bmr);
        txt_main_bfp = dialog.findViewById(R.id.txt_main_bfp);
        txt_main_whr = dialog.findViewById(R.id.txt_main_whr);
        txt_main_tdee = dialog.findViewById(R.id.txt_main_tdee);
        txt_main_eer = dialog.findViewById(R.id.txt_main_eer);

        txt_dialog_main_shakhes_sabt = dialog.findViewById(R.id.txt_dialog_main_shakhes_sabt);
        txt_dialog_main_shakhes_cancle = dialog.findViewById(R.id.txt_dialog_main_shakhes_cancle);
        ll_dialog_main_sineh = dialog.findViewById(R.id.ll_dialog_main_sineh);
        ll_dialog_main_shekam = dialog.findViewById(R.id.ll_dialog_main_shekam);
        ll_dialog_main_basan = dialog.findViewById(R.id.ll_dialog_main_basan);
        ll_dialog_main_bazo = dialog.findViewById(R.id.ll_dialog_main_bazo);
        ll_dialog_main_ran = dialog.findViewById(R.id.ll_dialog_main_ran);
        edt_dialog_main_sineh = dialog.findViewById(R.id.edt_dialog_main_sineh);
        edt_dialog_main_shekam = dialog.findViewById(R.id.edt_dialog_main_shekam);
        edt_dialog_main_basan = dialog.findViewById(R.id.edt_dialog_main_basan);
        edt_dialog_main_bazo = dialog.findViewById(R.id.edt_dialog_main_bazo);
        edt_dialog_main_ran = dialog.findViewById(R.id.edt_dialog_main_ran);
        ll_dialog_estandardha = dialog.findViewById(R.id.ll_dialog_estandardha);
        // These dialog views are stored on the activity so that highlightSelectedLayout calls
        // below can reach them. They are replaced each time this dialog is built.
        activity.bmiLayout = dialog.findViewById(R.id.ll_dialog_main_bmi);
        activity.bmrLayout = dialog.findViewById(R.id.ll_dialog_main_bmr);
        activity.eerLayout = dialog.findViewById(R.id.ll_dialog_main_eer);
        activity.menuRowSix = dialog.findViewById(R.id.ll_dialog_main_tdee);
        activity.bfpLayout = dialog.findViewById(R.id.ll_dialog_main_bfp);
        activity.optionSixLayout = dialog.findViewById(R.id.ll_dialog_main_whr);

        txt_dialog_BMImore = dialog.findViewById(R.id.txt_dialog_BMImore);
        txt_dialog_BMRmore = dialog.findViewById(R.id.txt_dialog_BMRmore);
        txt_dialog_WHRmore = dialog.findViewById(R.id.txt_dialog_WHRmore);
        txt_dialog_BFPmore = dialog.findViewById(R.id.txt_dialog_BFPmore);
        txt_dialog_TDEEmore = dialog.findViewById(R.id.txt_dialog_TDEEmore);
        txt_dialog_EERmore = dialog.findViewById(R.id.txt_dialog_EERmore);

        cv_dialogWeight_dateShow = dialog.findViewById(R.id.cv_dialogWeight_dateShow);
        txt_dialogWeight_regime = dialog.findViewById(R.id.txt_dialogWeight_regime);
        // When sharedText equals the stored value, the date banner is hidden. Otherwise the banner
        // shows sharedText so the user sees which date the edits apply to.
        if (sharedText.equals(activity.getStoredValue())) {
            cv_dialogWeight_dateShow.setVisibility(View.GONE);
        } else {
            txt_dialogWeight_regime.setText(" \u0634\u0645\u0627 \u062f\u0631 \u062a\u0627\u0631\u06cc\u062e " + sharedText
                    + " \u0647\u0633\u062a\u06cc\u062f ");
            cv_dialogWeight_dateShow.setVisibility(View.VISIBLE);
        }
        switch (dorhaIndex) {
            case 0://وزن
                ll_dialog_weight.setVisibility(View.VISIBLE);
                ll_dialog_dorha.setVisibility(View.GONE);
                ll_dialog_estandardha.setVisibility(View.GONE);

                edt_dialog_main_change_weight.setHint(activity.getCalories() + "");
                txt_dialog_main_sabt.setOnClickListener(new SaveWeightListener(activity, edt_dialog_main_change_weight, dialog));
                txt_report_weight.setOnClickListener(new ReportWeightListener(activity, dialog));
                break;
            case 1://دورها
                ll_dialog_weight.setVisibility(View.GONE);
                ll_dialog_dorha.setVisibility(View.VISIBLE);
                ll_dialog_estandardha.setVisibility(View.GONE);

                activity.dorhaPrefs = activity.getSharedPreferences("type_dorha", Context.MODE_PRIVATE);
                // Defaults to 1 when nothing is saved. Values 1 to 5 map to dore_sine,
                // dore_shekam, dore_basan, dore_bazo and dore_ran. Any other value highlights
                // nothing and leaves selectedDorha as it was.
                activity.dorhaType = activity.dorhaPrefs.getInt("dorha", 1);
                if (activity.dorhaType == 1) {
                    ll_dialog_main_sineh.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_green_click));
                    activity.selectedDorha = "dore_sine";
                } else if (activity.dorhaType == 2) {
                    ll_dialog_main_shekam.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_green_click));
                    activity.selectedDorha = "dore_shekam";
                } else if (activity.dorhaType == 3) {
                    ll_dialog_main_basan.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_green_click));
                    activity.selectedDorha = "dore_basan";
                } else if (activity.dorhaType == 4) {
                    ll_dialog_main_bazo.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_green_click));
                    activity.selectedDorha = "dore_bazo";
                } else if (activity.dorhaType == 5) {
                    ll_dialog_main_ran.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_green_click));
                    activity.selectedDorha = "dore_ran";
                }
                // clear() empties the old list object before the field is replaced, so anything
                // still holding that reference sees it empty. reportItems must be non-null here.
                activity.reportItems.clear();
                activity.reportItems = activity.dataC.getListItems();
                List<Measurement> measurements = new ArrayList<>();
                float weight = 0, belly = 0, hips = 0, chest = 0, arm = 0, thigh = 0;

                // For another date, the first saved measurement for dayIndex and that date is
                // used. If none exists, or the date is the stored one, the values come from
                // currentUser. weight is filled but only the five circumferences reach the hints.
                if (!sharedText.equals(activity.getStoredValue())) {
                    measurements = activity.dataE.getMeasurements(activity.dayIndex, sharedText);
                    if (measurements.size() > 0) {
                        weight = measurements.get(0).weight;
                        belly = measurements.get(0).belly;
                        hips = measurements.get(0).hips;
                        chest = measurements.get(0).chest;
                        arm = measurements.get(0).arm;
                        thigh = measurements.get(0).thigh;
                    } else {
                        weight = activity.currentUser.weight;
                        belly = activity.currentUser.belly;
                        hips = activity.currentUser.hips;
                        chest = activity.currentUser.chest;
                        arm = activity.currentUser.arm;
                        thigh = activity.currentUser.thigh;
                    }
                } else {
                    weight = activity.currentUser.weight;
                    belly = activity.currentUser.belly;
                    hips = activity.currentUser.hips;
                    chest = activity.currentUser.chest;
                    arm = activity.currentUser.arm;
                    thigh = activity.currentUser.thigh;
                }
                // Values go in as hints only, so the fields start empty. A float such as 80f shows
                // as "80.0".
                edt_dialog_main_sineh.setHint(chest + "");
                edt_dialog_main_shekam.setHint(belly + "");
                edt_dialog_main_basan.setHint(hips + "");
                edt_dialog_main_bazo.setHint(arm + "");
                edt_dialog_main_ran.setHint(thigh + "");
                ll_dialog_main_sineh.setOnClickListener(
                        new SelectSinehListener(activity, ll_dialog_main_sineh, ll_dialog_main_shekam, ll_dialog_main_basan, ll_dialog_main_bazo, ll_dialog_main_ran));

                ll_dialog_main_shekam.setOnClickListener(
                        new SelectShekamListener(activity, ll_dialog_main_sineh, ll_dialog_main_shekam, ll_dialog_main_basan, ll_dialog_main_bazo, ll_dialog_main_ran));

                ll_dialog_main_basan.setOnClickListener(
                        new SelectBasanListener(activity, ll_dialog_main_sineh, ll_dialog_main_shekam, ll_dialog_main_basan, ll_dialog_main_bazo, ll_dialog_main_ran));

                ll_dialog_main_bazo.setOnClickListener(
                        new SelectBazoListener(activity, ll_dialog_main_sineh, ll_dialog_main_shekam, ll_dialog_main_basan, ll_dialog_main_bazo, ll_dialog_main_ran));

                ll_dialog_main_ran.setOnClickListener(
                        new SelectRanListener(activity, ll_dialog_main_sineh, ll_dialog_main_shekam, ll_dialog_main_basan, ll_dialog_main_bazo, ll_dialog_main_ran));

                txt_dialog_main_dorha_report.setOnClickListener(new DorhaReportListener(activity, dialog));
                txt_dialog_main_dorha_sabt.setOnClickListener(new SaveDorhaListener(activity, edt_dialog_main_sineh, edt_dialog_main_shekam, edt_dialog_main_basan,
                        edt_dialog_main_bazo, edt_dialog_main_ran, dialog));
                break;
            case 2://شاخص ها
                ll_dialog_weight.setVisibility(View.GONE);
                ll_dialog_dorha.setVisibility(View.GONE);
                ll_dialog_estandardha.setVisibility(View.VISIBLE);
                activity.getSharedPreferences("type_dorha", Context.MODE_PRIVATE);
                // Defaults to 1 when nothing is saved under "shakhesha". Values 1 to 6 highlight
                // bmi, bmr, bfp, whr (optionSixLayout), tdee (menuRowSix) and eer. Other values
                // highlight none.
                activity.metricIndex = activity.dorhaPrefs.getInt("shakhesha", 1);
                if (activity.metricIndex == 1) {
                    activity.highlightSelectedLayout(activity.bmiLayout);
                } else if (activity.metricIndex == 2) {
                    activity.highlightSelectedLayout(activity.bmrLayout);
                } else if (activity.metricIndex == 3) {
                    activity.highlightSelectedLayout(activity.bfpLayout);
                } else if (activity.metricIndex == 4) {
                    activity.highlightSelectedLayout(activity.optionSixLayout);
                } else if (activity.metricIndex == 5) {
                    activity.highlightSelectedLayout(activity.menuRowSix);
                } else if (activity.metricIndex == 6) {
                    activity.highlightSelectedLayout(activity.eerLayout);
                }
                // Each value is narrowed to float before rounding to one decimal, for example
                // 1523.46 becomes 1523.5.
                activity.bmr = activity.roundToOneDecimal((float) activity.bmrValue);
                activity.bmi = activity.roundToOneDecimal(activity.bmiValue);
                activity.tdee = activity.roundToOneDecimal((float) activity.hipValue);
                activity.eer = activity.roundToOneDecimal((float) activity.eerValue);
                txt_main_bmr.setText(activity.bmr + "");
                txt_main_bmi.setText(activity.bmi + "");
                txt_main_tdee.setText(activity.tdee + "");
                txt_main_eer.setText(activity.eer + "");
                // A waistValue of exactly 0 is treated as no measurement. The placeholder text is
                // shown and whr keeps its previous value.
                if (activity.waistValue == 0) {
                    txt_main_whr.setText("ناموجود");
                } else {
                    activity.whr = activity.roundToOneDecimal(activity.waistValue);
                    txt_main_whr.setText(activity.whr + "");
                }

                activity.bmiLayout.setOnClickListener(new OpenBmiListener(activity));

                activity.bmrLayout.setOnClickListener(new OpenBmrListener(activity));

                activity.bfpLayout.setOnClickListener(new OpenBfpListener(activity));

                activity.eerLayout.setOnClickListener(new OpenEerListener(activity));

                activity.menuRowSix.setOnClickListener(new OpenTdeeListener(activity));

                activity.optionSixLayout.setOnClickListener(new OpenWhrListener(activity));

                txt_dialog_BMImore.setOnClickListener(new ShowBmiMoreListener(activity));

                txt_dialog_BMRmore.setOnClickListener(new ShowBmrMoreListener(activity));

                txt_dialog_BFPmore.setOnClickListener(new ShowBfpMoreListener(activity));

                txt_dialog_WHRmore.setOnClickListener(new ShowWhrMoreListener(activity));

                txt_dialog_TDEEmore.setOnClickListener(new ShowTdeeMoreListener(activity));

                txt_dialog_EERmore.setOnClickListener(new ShowEerMoreListener(activity));

                txt_dialog_main_shakhes_sabt.setOnClickListener(new SaveShakheshListener(activity, dialog));
                txt_dialog_main_shakhes_cancle.setOnClickListener(new CancelShakheshListener(activity, dialog));
                break;


        }

        dialog.show();
    }

    /**
     * Does nothing when sharedText already equals the stored value. Otherwise it switches every
     * view back to that date.
     */
    public static void showToday(MainActivity activity) {
        if (!sharedText.equals(activity.getStoredValue())) {
            activity.scrollOffset=0;
            activity.dateText.setText("امروز");
            activity.dateText.setTextColor(activity.getResources().getColor(R.color.grey_500));
            // sharedText must be updated before refreshStatistics and sumCalories, because both
            // load data for the date held in sharedText.
            sharedText = activity.getStoredValue();
            activity.refreshStatistics(sharedText, activity.dayIndex);
            activity.targetValue = activity.sumCalories();
            // The wave level is targetValue times 6.25, truncated to int. For example, 200 gives
            // 1250 and 3 gives 18 (18.75 truncated).
            activity.animateWaveLoading((int) (((double) activity.targetValue) * 6.25), activity.formatLiraAmount(activity.targetValue));
            activity.applyDailyGoal(activity.getCalories(), activity.currentUser.height, activity.currentUser.age, activity.currentUser.gender, activity.currentUser.activityLevel,
                    activity.currentUser, activity.dataC, activity, "main", sharedText);
            activity.updateMetrics();
            activity.setContentVisibility("show");
        }


    }

    public static void pulseView(MainActivity activity, int viewId) {

        // Each run of the pulse lasts 500 ms, and repeat(1) sets the repeat count to one. viewId
        // must exist in the activity's current layout, or playOn gets null.
        YoYo.with(Techniques.Pulse).duration(500).repeat(1).playOn(activity.findViewById(viewId));
    }

    /**
     * Returns an empty string when no key is stored under "tokenp" in the "token" preferences. It
     * also returns an empty string when any step fails, because every exception is caught and only
     * printed. Callers cannot tell "no key" apart from "bad input".
     */
    public final String decryptToken(String raw) {
        File temp = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/db", "temp");
        String owner = getResources().getString(R.string.name20) + getResources().getString(R.string.name21) + getResources().getString(R.string.name22) + getResources().getString(R.string.name23);
        prefs = getSharedPreferences("token", MODE_PRIVATE);
        String tpPrivateKey = prefs.getString("tokenp", "");
        String decrypted = "";
        if (!tpPrivateKey.equals("")) {

            try {
                // raw is read as a base-16 number, so a non-hex string throws
                // NumberFormatException and ends in the empty result. toByteArray gives the
                // minimal two's-complement form. Its length can differ by one from half the hex
                // length, for example when the top bit is set and a 0x00 sign byte is added.
                BigInteger encryptedText = new BigInteger(raw, 16);
                byte[] decryptt = encryptedText.toByteArray();
                // The stored key is Base64 text of a PKCS#8-encoded RSA private key. Any other
                // encoding makes generatePrivate throw.
                byte[] keyByte = Base64.decode(tpPrivateKey, Base64.DEFAULT);
                PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyByte);
                KeyFactory keyFactory;
                keyFactory = KeyFactory.getInstance("RSA");
                PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
                // The transformation is just "RSA", so mode and padding are the provider's
                // defaults. new String below decodes the plaintext with the platform default
                // charset.
                Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                decryptt = cipher.doFinal(decryptt);
                decrypted = new String(decryptt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return decrypted;
    }

    /**
     * Inserts 16 exercises in a fixed order, each a display name paired with a key. The "add" flag
     * is set to "yes" only after every insert has been issued. apply() writes it asynchronously.
     */
    public final void fillExerciseNames() {
        exerciseDao.addExercise("\u0645\u0634\u062a \u0632\u062f\u0646", "punchesw");
        exerciseDao.addExercise("\u0642\u062f\u0645 \u0627\u0632 \u067e\u0647\u0644\u0648", "sidestepjacks");
        exerciseDao.addExercise("\u06a9\u0631\u0627\u0646\u0686 \u0627\u06cc\u0633\u062a\u0627\u062f\u0647 \u0631\u0627\u0633\u062a", "standingobliquecrunchesright");
        exerciseDao.addExercise("\u06a9\u0631\u0627\u0646\u0686 \u0627\u06cc\u0633\u062a\u0627\u062f\u0647 \u0686\u067e", "standingobliquecrunchesleft");
        exerciseDao.addExercise("\u0634\u0646\u0627 \u062c\u0639\u0628\u0647 \u0627\u06cc", "boxpushups");
        exerciseDao.addExercise("\u0634\u0646\u0627\u06cc \u062f\u0633\u062a \u062c\u0645\u0639", "crossarmcrunches");
        exerciseDao.addExercise("\u06a9\u0631\u0627\u0646\u0686 \u067e\u0647\u0644\u0648 \u0631\u0627\u0633\u062a", "sidecrunchesright");
        exerciseDao.addExercise("\u06a9\u0631\u0627\u0646\u0686 \u067e\u0647\u0644\u0648 \u0686\u067e", "sidecrunchesleft");
        exerciseDao.addExercise("\u06a9\u0631\u0627\u0646\u0686", "clappingcrunches");
        exerciseDao.addExercise("\u0634\u0646\u0627 \u0631\u0648 \u0646\u06cc\u0645\u06a9\u062a", "inclinepushups");

        exerciseDao.addExercise("\u062e\u06cc\u0632 \u0622\u0631\u0627\u0645", "curtsylunges");
        exerciseDao.addExercise("\u062e\u06cc\u0632 \u0628\u0647 \u0639\u0642\u0628 \u0628\u0627 \u0636\u0631\u0628\u0647 \u06cc \u067e\u0627\u06cc \u0631\u0627\u0633\u062a", "backwardlungewithfrontkickright");
        exerciseDao.addExercise("\u062e\u06cc\u0632 \u0628\u0647 \u0639\u0642\u0628 \u0628\u0627 \u0636\u0631\u0628\u0647 \u06cc \u067e\u0627\u06cc \u0686\u067e", "backwardlungewithfrontkickleft");
        exerciseDao.addExercise("\u067e\u0644\u0627\u0646\u06a9 \u0631\u0648\u0646\u062f\u0647", "lateralplankwalk");
        exerciseDao.addExercise("\u062e\u06cc\u0632\u0634 \u067e\u0627\u06cc \u0631\u0627\u0633\u062a", "rightlungkneehops");
        exerciseDao.addExercise("\u062e\u06cc\u0632\u0634 \u067e\u0627\u06cc \u0686\u067e", "leftlungkneehops");

        prefs = getSharedPreferences("add", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("add", "yes");
        editor.apply();
    }

    /**
     * Replaces foodItems with the cached foods for sharedText and dayIndex, then sums their
     * calories. An empty result gives 0. foodItems must be non-null for clear(). The total is also
     * stored in targetValue.
     */
    public final int sumCalories() {
        foodItems.clear();
        foodItems = cacheHelper.getFoods(sharedText, dayIndex);
        int total = 0;
        for (int i = 0; i < foodItems.size(); i++) {
            total += foodItems.get(i).calories;
        }
        targetValue = total;
        return total;
    }

}
