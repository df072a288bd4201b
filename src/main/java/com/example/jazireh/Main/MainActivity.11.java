package com.example.jazireh.Main;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import com.example.jazireh.R;
import com.example.jazireh.login.Sabtenammm;

import app.common.core.callback.ActivityCallback;
import app.calendar.LocalStore;
import app.common.core.data.DatabaseHelper;
import app.common.core.listener.UpToDateCloseClickListener;
import app.common.core.listener.UpToDateOkClickListener;
import app.common.core.listener.UpdateDownloadClickListener;
import app.common.core.listener.UpdateLaterClickListener;
import app.common.core.model.UserTracker;
import e.b.c.j_2;
import f.c.c.p.a;
import f.c.c.p.b_2;
import f.c.c.t;
import f.c.c.v.h_2;
import java.util.HashMap;
import java.util.Map;

import me.itangqi.waveloadingview.WaveLoadingView;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends j_2 implements ActivityCallback {
    public FrameLayout saleFrame;
    public ImageView saleImage;
    public LinearLayout bannerLayout;
    public ImageView chatBadgeLayout;
    public String requestUrl, pageName, numRows, poshtibaniNumRows;
    public static ActivityCallback listener;
    public static boolean enabled = true;
    public static String stepCountKey = "stepcount";
    public boolean isRunning;
    public static float calorieScale;
    public static float currentGoal;
    public LinearLayout contentLayout, autoModeLayout;
    public int hadafVarzeshi;
    public boolean beKahesVaznKomakKonad;
    public String goalStatus;
    public SharedPreferences prefs;
    public DatabaseHelper dataC;
    public LocalStore adapter;
    public SwitchCompat stepSwitch;
    public WaveLoadingView waveLoadingView;
    public CardView goalCard, cardTop;
    public static String sharedText = "";
    public RelativeLayout rootLayout;
    public boolean isBaleMode;
    public static boolean isStarted;
    public ImageView firstIcon, bellyButton, backIcon;
    public TextView profileNameText;
    public static int newFoodsSize, foodRegimeSize;
    public e.a.e.c<Intent> resultLauncher;

    /**
     * Sends a request to the address decoded from requestUrl, then applies the reply: force-stop
     * state, badge counts, update dialog and sale banner. requestUrl and pageName must be set
     * before this is called, because both are dereferenced without a null check.
     */
    public final void fetchUpdateInfo() {
        prefs = getSharedPreferences("token", MODE_PRIVATE);
        // Captured as final so the parameter block below can send it; it is null when no token has
        // been stored.
        final String token = prefs.getString("token", null);
        h_2 stringRequest = new h_2(1, decryptToken(requestUrl), new b_2<String>() {
            @Override
            public void a(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException for a missing key, so one absent field skips
                    // every step after it. Writes that were already applied stay in place.
                    String status = jsonObject.getString("status");

                    // Only "ok" and "nok" are acted on; any other status leaves the screen and
                    // stored data unchanged.
                    if (status.equals("ok")) {
                        int numOfActiveUsers = 0;
                        String lastUpdateVersion = jsonObject.getString("lastUpdateVersion");
                        String content = jsonObject.getString("forceStop");
                        String text13 = jsonObject.getString("dialogpm");
                        String text = jsonObject.getString("completepm");
                        String morabiyab = jsonObject.getString("morabiyab");
                        String newFoods = jsonObject.getString("newFoodsSize");
                        String foodRegime = jsonObject.getString("FoodRegimeSize");
                        String tell = jsonObject.getString("tell");
                        String imageClick = jsonObject.getString("imageClick");
                        String generalSale = jsonObject.getString("generalSale");
                        String saleLinkMain = jsonObject.getString("saleLinkMain");
                        // parseInt throws NumberFormatException on a non-numeric value. Only
                        // JSONException is caught below, so such a reply ends the handler with an
                        // uncaught exception.
                        newFoodsSize = Integer.parseInt(newFoods);
                        foodRegimeSize = Integer.parseInt(foodRegime);

                        prefs = getSharedPreferences("update", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("tell", tell);
                        editor.apply();

                        // The server names the version that has to stop
                        if (!content.equals("1.5.3")) {
                            editor.putString("forceStop", "");
                        } else {
                            setModeState("force", text);
                            editor.putString("forceStop", "stop");
                            editor.putString("forceStopText", text);
                        }
                        editor.apply();

                        // Any value other than "1" or "0" leaves the stored morabiyab setting
                        // unchanged.
                        if (morabiyab.equals("1")) {
                            editor.putString("morabiyab", "1");
                            editor.apply();
                        } else if (morabiyab.equals("0")) {
                            editor.putString("morabiyab", "0");
                            editor.apply();
                        }

                        numRows = "" + jsonObject.getString("numRows");
                        // An empty value skips the badge update entirely and leaves the stored
                        // count as it was.
                        if (!numRows.equals("")) {
                            int fetchedCount = Integer.parseInt(numRows);
                            prefs = getSharedPreferences("number_sms", MODE_PRIVATE);
                            prefs.getInt("number_sms", 0);
                            int readCount = prefs.getInt("number_smsRead", 0);

                            // Example: 12 fetched and 9 read gives a badge of 3. The fetched total
                            // is saved as number_sms, and the difference is added to the combined
                            // count that drives chatBadgeLayout.
                            if (fetchedCount > readCount) {
                                int unreadCount = fetchedCount - readCount;
                                numOfActiveUsers = numOfActiveUsers + unreadCount;
                                setMenuBadge(R.id.nav_shoe_chat, unreadCount);
                                SharedPreferences.Editor editor2 = prefs.edit();
                                editor2.putInt("number_sms", fetchedCount);
                                editor2.apply();
                            } else if (fetchedCount == readCount) {
                                setMenuBadge(R.id.nav_shoe_chat, 0);
                            } else if (readCount > fetchedCount) {
                                setMenuBadge(R.id.nav_shoe_chat, fetchedCount);
                            }
                        }

                        poshtibaniNumRows = "" + jsonObject.getString("poshtibaniNumRows");
                        // Same rule as the message badge, keyed on the number_poshtibani counters
                        // and shown on the call-us menu item.
                        if (!poshtibaniNumRows.equals("")) {
                            int fetchedCount = Integer.parseInt(poshtibaniNumRows);
                            prefs = getSharedPreferences("number_sms", MODE_PRIVATE);
                            prefs.getInt("number_poshtibani", 0);
                            int readCount = prefs.getInt("number_poshtibaniRead", 0);

                            if (fetchedCount > readCount) {
                                int unreadCount = fetchedCount - readCount;
                                numOfActiveUsers = numOfActiveUsers + unreadCount;
                                setMenuBadge(R.id.nav_callUs, unreadCount);
                                SharedPreferences.Editor editor2 = prefs.edit();
                                editor2.putInt("number_poshtibani", fetchedCount);
                                editor2.apply();
                            } else if (fetchedCount == readCount) {
                                setMenuBadge(R.id.nav_callUs, 0);
                            } else if (readCount > fetchedCount) {
                                setMenuBadge(R.id.nav_callUs, fetchedCount);
                            }
                        }

                        // Visible when either the message or the support count produced unread
                        // items in this reply.
                        if (numOfActiveUsers > 0) {
                            chatBadgeLayout.setVisibility(View.VISIBLE);
                        } else {
                            chatBadgeLayout.setVisibility(View.GONE);
                        }

                        // Set only on the "main" path, so a dialog shown on the "nav" path does
                        // not stop the sale banner from appearing.
                        boolean updateDialogShown = false;
                        if (pageName.equals("main")) {
                            prefs = getSharedPreferences("update", MODE_PRIVATE);
                            long rememberTime = prefs.getLong("rememberTime", 0);

                            // The default of 0 means the first check always passes; a time stored
                            // later holds the dialog back until it has passed.
                            if (System.currentTimeMillis() > rememberTime) {
                                if (!lastUpdateVersion.equals("1.5.3")) {
                                    setModeState("normal", text13);
                                    updateDialogShown = true;
                                }
                            }
                        } else {
                            if (pageName.equals("nav")) {
                                Dialog dialog;
                                // On "nav" a dialog always appears. When the reported version
                                // matches the literal, it shows a fixed message with close-only
                                // actions; otherwise it shows the server text with download and
                                // later actions.
                                if (lastUpdateVersion.equals("1.5.3")) {
                                    dialog = new Dialog(MainActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    Window view = dialog.getWindow();
                                    dialog.setContentView(R.layout.dialog_profile_delete);
                                    // -2 is the layout-params value for wrap content, so the
                                    // dialog sizes to its layout.
                                    int width = -2;
                                    int height = -2;
                                    view.setLayout(width, height);
                                    // The transparent window background lets only the layout's own
                                    // drawing show around the content.
                                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    ((TextView) dialog.findViewById(R.id.txt_dialogProfile_txt)).setText("شما آخرین ورژن جزیره را نصب کرده اید و نیاز به آپدیت ندارید");
                                    Button button13 = dialog.findViewById(R.id.btn_dialog_profileyes);
                                    button13.setText("متوجه شدم");
                                    final Button button12 = dialog.findViewById(R.id.btn_dialog_profileno);
                                    button12.setText("بستن");
                                    button13.setOnClickListener(new UpToDateOkClickListener(this, dialog));
                                    button12.setOnClickListener(new UpToDateCloseClickListener(this, dialog));
                                } else {
                                    dialog = new Dialog(MainActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    Window view = dialog.getWindow();
                                    dialog.setContentView(R.layout.dialog_profile_delete);
                                    view.setLayout(-2, -2);
                                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    ((TextView) dialog.findViewById(R.id.txt_dialogProfile_txt)).setText(text13);
                                    Button button13 = dialog.findViewById(R.id.btn_dialog_profileyes);
                                    button13.setText("دریافت");
                                    final Button button12 = dialog.findViewById(R.id.btn_dialog_profileno);
                                    button12.setText("فعلا نه");
                                    button13.setOnClickListener(new UpdateDownloadClickListener(this, dialog));
                                    button12.setOnClickListener(new UpdateLaterClickListener(this, dialog));
                                }
                                dialog.show();
                            }
                        }
                        // The sale banner is shown at most once a day, and not next to the update dialog
                        if (!updateDialogShown && !generalSale.equals("no")) {
                            prefs = getSharedPreferences("update", MODE_PRIVATE);
                            long saleTime = prefs.getLong("salecodeTimeShow", 0);
                            // This only ever turns isBaleMode on; nothing in this method turns it
                            // off.
                            if (imageClick.equals("bale")) {
                                isBaleMode = true;
                            }
                            if (System.currentTimeMillis() > saleTime) {
                                saleFrame.setVisibility(View.VISIBLE);
                                // Loads the image at saleLinkMain into saleImage.
                                f.e.a.b_2.g(MainActivity.this).p(saleLinkMain).e(f.e.a.m.s.k_2.a_4).m(true).x(saleImage);
                                SharedPreferences.Editor editor2 = prefs.edit();
                                // The next showing is allowed 86,400,000 ms (24 × 60 × 60 × 1000,
                                // one day) later.
                                editor2.putLong("salecodeTimeShow", System.currentTimeMillis() + 86400000L);
                                editor2.apply();
                            }
                        }
                    } else if (status.equals("nok")) {
                        prefs = getSharedPreferences("token", MODE_PRIVATE);
                        SharedPreferences.Editor editor3 = prefs.edit();
                        // In SharedPreferences, putting a null string removes the key, so the next
                        // read of "token" returns the default.
                        editor3.putString("token", null);
                        editor3.apply();
                        Intent intent2 = new Intent(MainActivity.this, Sabtenammm.class);
                        startActivity(intent2);
                        // Finishing stops back navigation from returning to this screen after the
                        // token is cleared.
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new a() {
            @Override
            public void a(t error) {
                error.toString();
            }
        }) {
            // The map belongs to the request object, so entries put by earlier calls of i() stay
            // in it.
            public Map<String, String> params = new HashMap<>();

            @Override
            public Map<String, String> i() {
                // Both the name and the value of this entry are taken from string resources and
                // passed through decryptToken.
                params.put(decryptToken(getResources().getString(R.string.name12)), decryptToken(getResources().getString(R.string.name13)));
                params.put(decryptToken(getResources().getString(R.string.name14)), token);

                prefs = getSharedPreferences("update", MODE_PRIVATE);
                long trackerTime = prefs.getLong("trackerTime", 0);

                // Usage counters are sent along at most once a week
                if (System.currentTimeMillis() > trackerTime) {
                    prefs = getSharedPreferences("update", MODE_PRIVATE);
                    SharedPreferences.Editor editor4 = prefs.edit();
                    // The next upload is allowed 604,800,000 ms (7 × 24 × 60 × 60 × 1000, one
                    // week) later. It is stored before the table is read, so an empty table still
                    // pushes the next attempt a week out, and the request then carries only the
                    // userTrackerData flag.
                    editor4.putLong("trackerTime", System.currentTimeMillis() + 604800000L);
                    editor4.apply();
                    params.put("userTrackerData", "bale");

                    DatabaseHelper db = dataC;
                    // Clearing first keeps rows from earlier calls out of the list, so index 0 is
                    // always the first row of this read.
                    db.trackerList.clear();
                    SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
                    UserTracker trackerInfo = null;
                    // Columns are read by position 0 to 27, so the user_tracker column order must
                    // match these indices exactly; adding or reordering a column shifts every
                    // value below.
                    Cursor cursor = sqLiteDatabase.rawQuery("SELECT*FROM user_tracker", null);
                    // On an empty table moveToFirst leaves the cursor after the last row, so the
                    // loop body never runs and trackerInfo stays null.
                    cursor.moveToFirst();

                    while (!cursor.isAfterLast()) {
                        UserTracker item = new UserTracker();
                        item.id = cursor.getInt(0);
                        item.poshtibaniCount = cursor.getInt(1);
                        item.mainCount = cursor.getInt(2);
                        item.diabetCount = cursor.getInt(3);
                        item.ashpaziCount = cursor.getInt(4);
                        item.fruitsCount = cursor.getInt(5);
                        item.damnoshCount = cursor.getInt(6);
                        item.giyahCount = cursor.getInt(7);
                        item.aragCount = cursor.getInt(8);
                        item.bimariCount = cursor.getInt(9);
                        item.chaleshCount = cursor.getInt(10);
                        item.regimeCount = cursor.getInt(11);
                        item.hadafCount = cursor.getInt(12);
                        item.expertSettingCount = cursor.getInt(13);
                        item.reportOfWeightCount = cursor.getInt(14);
                        item.ghamshomarCount = cursor.getInt(15);
                        item.drugsCount = cursor.getInt(16);
                        item.sportCount = cursor.getInt(17);
                        item.reportsCount = cursor.getInt(18);
                        item.foodsCount = cursor.getInt(19);
                        item.exersizeCount = cursor.getInt(20);
                        item.madaniCount = cursor.getInt(21);
                        item.hadafVazniTracker = cursor.getString(22);
                        item.reportHadafCount = cursor.getInt(23);
                        item.hadafVarzeshiTracker = cursor.getInt(24);
                        item.beKahesheVaznKomakKonad = cursor.getInt(25);
                        item.backupCount = cursor.getInt(26);
                        item.extraCount = cursor.getInt(27);
                        db.trackerList.add(item);
                        cursor.moveToNext();
                    }

                    if (db.trackerList.size() > 0) {
                        // Only the first row is sent; any further rows are collected into
                        // trackerList but not uploaded.
                        trackerInfo = db.trackerList.get(0);
                    }
                    if (trackerInfo != null) {
                        String hadafStatus;
                        Log.i("jdoe", "COL_POSHTIBANICOUNT:" + trackerInfo.poshtibaniCount);
                        Log.i("jdoe", "COL_MAINCOUNT:" + trackerInfo.mainCount);
                        Log.i("jdoe", "COL_DIABETCOUNT:" + trackerInfo.diabetCount);
                        Log.i("jdoe", "COL_ASHPAZICOUNT:" + trackerInfo.ashpaziCount);
                        Log.i("jdoe", "COL_FRUIYSCOUNT:" + trackerInfo.fruitsCount);
                        Log.i("jdoe", "COL_DAMNOSHCOUNT:" + trackerInfo.damnoshCount);
                        Log.i("jdoe", "COL_GIYAHCOUNT:" + trackerInfo.giyahCount);
                        Log.i("jdoe", "COL_ARAGCOUNT:" + trackerInfo.aragCount);
                        Log.i("jdoe", "COL_BIMARICOUNT:" + trackerInfo.bimariCount);
                        Log.i("jdoe", "COL_CHALESHCOUNT:" + trackerInfo.chaleshCount);
                        Log.i("jdoe", "COL_REGIMECOUNT:" + trackerInfo.regimeCount);
                        Log.i("jdoe", "COL_HADAFCOUNT:" + trackerInfo.hadafCount);
                        Log.i("jdoe", "COL_EXPERTSETTINGCOUNT:" + trackerInfo.expertSettingCount);
                        Log.i("jdoe", "COL_REPORTOFWEIGHTCOUNT:" + trackerInfo.reportOfWeightCount);
                        Log.i("jdoe", "COL_GHAMSHOMARCOUNT:" + trackerInfo.ghamshomarCount);
                        Log.i("jdoe", "COL_DRUGSCOUNT:" + trackerInfo.drugsCount);
                        Log.i("jdoe", "COL_SPORTCOUNT:" + trackerInfo.sportCount);
                        Log.i("jdoe", "COL_REPORTCOUNT:" + trackerInfo.reportsCount);
                        Log.i("jdoe", "COL_FOODSCOUNT:" + trackerInfo.foodsCount);
                        Log.i("jdoe", "COL_EXERSIZECOUNT:" + trackerInfo.exersizeCount);
                        Log.i("jdoe", "COL_MADANICOUNT:" + trackerInfo.madaniCount);
                        Log.i("jdoe", "COL_HADAFVAZNITRACKER:" + trackerInfo.hadafVazniTracker);
                        Log.i("jdoe", "COL_REPORTHADAFCOUNT:" + trackerInfo.reportHadafCount);
                        Log.i("jdoe", "COL_HADAFVARZESHITRACKER:" + trackerInfo.hadafVarzeshiTracker);
                        Log.i("jdoe", "COL_BEKAHESHEVAZNKOMAKKONAD:" + trackerInfo.beKahesheVaznKomakKonad);
                        params.put("poshtibaniCount", trackerInfo.poshtibaniCount + "");
                        params.put("mainCount", trackerInfo.mainCount + "");
                        params.put("diabetCount", trackerInfo.diabetCount + "");
                        params.put("ashpaziCount", trackerInfo.ashpaziCount + "");
                        params.put("fruitsCount", trackerInfo.fruitsCount + "");
                        params.put("damnoshCount", trackerInfo.damnoshCount + "");
                        params.put("giyahCount", trackerInfo.giyahCount + "");
                        params.put("aragCount", trackerInfo.aragCount + "");
                        params.put("bimariCount", trackerInfo.bimariCount + "");
                        params.put("chaleshCount", trackerInfo.chaleshCount + "");
                        params.put("regimeCount", trackerInfo.regimeCount + "");
                        params.put("hadafCount", trackerInfo.hadafCount + "");
                        params.put("expertSettingCount", trackerInfo.expertSettingCount + "");
                        params.put("reportOfWeightCount", trackerInfo.reportOfWeightCount + "");
                        params.put("ghamshomarCount", trackerInfo.ghamshomarCount + "");
                        params.put("drugsCount", trackerInfo.drugsCount + "");
                        params.put("sportCount", trackerInfo.sportCount + "");
                        params.put("reportsCount", trackerInfo.reportsCount + "");
                        params.put("foodsCount", trackerInfo.foodsCount + "");
                        params.put("exersizeCount", trackerInfo.exersizeCount + "");
                        params.put("madaniCount", trackerInfo.madaniCount + "");
                        // These three values come from this activity's fields, not from the
                        // tracker row, and are sent as "0" or "1" strings.
                        if (hadafVarzeshi == 0) {
                            hadafStatus = "0";
                        } else {
                            hadafStatus = "1";
                        }
                        params.put("hadafvazni", goalStatus);
                        params.put("reportHadafCount", trackerInfo.reportHadafCount + "");
                        params.put("hadafVarzeshi", hadafStatus);
                        String kahesStatus = beKahesVaznKomakKonad ? "1" : "0";
                        params.put("beKahesVaznKomakKonad", kahesStatus);
                        params.put("backupCount", trackerInfo.backupCount + "");
                    }
                }
                if (prefs.getLong("salecodeTimeShow", 0) == 0) {
                    System.currentTimeMillis();
                }
                // This flag is added on every call, whether or not the tracker block ran.
                params.put("saleOfferShow", "bale");

                return params;
            }
        };

        // Queues the request; the reply handlers above run when it completes.
        e.p.d0.a.r(this).a(stringRequest);
    }
}
