package com.example.jazireh.Main;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.example.jazireh.R;
import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.tabs.TabLayout;

import app.jazireh.core.adapter.DiaryAdapter;
import app.jazireh.core.adapter.DialogClickListener;
import app.jazireh.core.adapter.NutrientAdapter;
import app.jazireh.core.adapter.SliderPagerAdapter;
import app.jazireh.core.database.FoodDatabase;
import app.jazireh.core.listener.StepListener;
import app.jazireh.core.model.DiaryItem;
import app.jazireh.core.model.Food;
import app.jazireh.core.model.NutrientItem;
import app.jazireh.core.model.RecordItem;
import e.b.c.j_2;
import java.util.ArrayList;
import java.util.List;

import me.itangqi.waveloadingview.WaveLoadingView;

public class MainActivity extends j_2 implements StepListener {

    public static String currentValue = "";

    public SliderPagerAdapter sliderAdapter;

    // UI Components
    public BubbleNavigationLinearView bottomNavigation;
    public ViewPager viewPager;
    public LinearLayout rootLayout;
    public TextView headerText;
    public TabLayout tabLayout;
    public RecyclerView chiKhordehRecycler;
    public TextView emptyText;
    public CardView cardTop;
    public WaveLoadingView waveLoadingView;
    public LinearLayout summaryLayout;
    public TextView carbText;
    public TextView sportBurnText;
    public TextView goalText;
    public CardView goalCard;
    public ImageView addGoalIcon;
    public LinearLayout goalLayout;
    public TextView emptyGoalText;
    public LinearLayout dorhaLayout;
    public ArcProgress progressArc;
    public LinearLayout chiKhordehList;
    public ImageView firstIcon;
    public ImageView secondIcon;
    public TextView chiKhordehDateText;

    // Data collections
    public List<RecordItem> entries;
    public int[] layoutIds = {
            R.layout.fragment_slider1,
            R.layout.fragment_slider2
    };

    public List<DiaryItem> allItems;
    public int scrollOffset;
    public List<DiaryItem> filteredItems;
    public List<String> dayLabels;

    /**
     * Shows a dialog comparing a daily allowance with what was consumed, plus, for some nutrient
     * names, a list of foods read from FoodDatabase. The three branches below are exclusive, and
     * equal amounts take the last branch.
     */
    public static void showUsageDialog(MainActivity activity, float allowedAmount, float consumedAmount, String foodName) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_main_click_mavad);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView titleText = (TextView) dialog.findViewById(R.id.txt_dialog_main_0);
        TextView mainMessage = (TextView) dialog.findViewById(R.id.txt_dialog_main_1);
        TextView subMessage = (TextView) dialog.findViewById(R.id.txt_dialog_main_2);
        RecyclerView itemsRecycler = (RecyclerView) dialog.findViewById(R.id.recyclerview_main);
        ImageView closeButton = (ImageView) dialog.findViewById(R.id.img_dialog_main);

        // This is only shown when allowedAmount is larger. If consumedAmount is larger it would be
        // negative, e.g. 50 - 62.5 = -12.5.
        float remainingAmount = allowedAmount - consumedAmount;
        if (allowedAmount > consumedAmount) {
            mainMessage.setText(new StringBuilder()
                    .append("\u0645\u06cc\u0632\u0627\u0646 \u0645\u062c\u0627\u0632 \u0645\u0635\u0631\u0641 \u0631\u0648\u0632\u0627\u0646\u0647 ")
                    .append(foodName)
                    .append(" \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0645\u0642\u062f\u0627\u0631  ")
                    .append(activity.roundToOneDecimal(allowedAmount))
                    .append("  \u06af\u0631\u0645 \u0645\u06cc\u0628\u0627\u0634\u062f \u0648 \u0627\u0632 \u0627\u06cc\u0646 \u0645\u0642\u062f\u0627\u0631 \u062a\u0627 \u0627\u06a9\u0646\u0648\u0646 \u0645\u0642\u062f\u0627\u0631  ")
                    .append(activity.roundToOneDecimal(consumedAmount))
                    .append("  \u06af\u0631\u0645 \u0645\u0635\u0631\u0641 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u0648 \u0645\u0642\u062f\u0627\u0631  ")
                    .append(activity.roundToOneDecimal(remainingAmount))
                    .append("  \u06af\u0631\u0645 \u0645\u062c\u0627\u0632 \u0628\u0647 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0647\u0633\u062a\u06cc\u062f .")
                    .toString());
        } else if (consumedAmount > allowedAmount) {
            mainMessage.setText(new StringBuilder()
                    .append("\u0645\u06cc\u0632\u0627\u0646 \u0645\u062c\u0627\u0632 \u0645\u0635\u0631\u0641 \u0631\u0648\u0632\u0627\u0646\u0647 ")
                    .append(foodName)
                    .append(" \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0645\u0642\u062f\u0627\u0631  ")
                    .append(activity.roundToOneDecimal(allowedAmount))
                    .append("  \u06af\u0631\u0645 \u0645\u06cc\u0628\u0627\u0634\u062f \u0648 \u0627\u0632 \u0627\u06cc\u0646 \u0645\u0642\u062f\u0627\u0631 \u062a\u0627 \u0627\u06a9\u0646\u0648\u0646 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0648 \u0645\u0642\u062f\u0627\u0631  ")
                    .append(activity.roundToOneDecimal(consumedAmount))
                    .append("  \u06af\u0631\u0645 \u0645\u0635\u0631\u0641 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u0644\u0637\u0641\u0627 \u0628\u0631\u0627\u06cc \u062d\u0641\u0638 \u0633\u0644\u0627\u0645\u062a\u06cc  \u0628\u06cc\u0634\u062a\u0631 \u0645\u0635\u0631\u0641 \u0646\u06a9\u0646\u06cc\u062f ")
                    .toString());
            // Once hidden here, subMessage and itemsRecycler are never made visible again below.
            // Later branches may still set their text or adapter.
            subMessage.setVisibility(View.GONE);
            itemsRecycler.setVisibility(View.GONE);
        } else {
            // Reached when allowedAmount == consumedAmount, and also when either value is NaN,
            // because both comparisons above are then false.
            mainMessage.setText(new StringBuilder()
                    .append("\u0645\u06cc\u0632\u0627\u0646 \u0645\u062c\u0627\u0632 \u0645\u0635\u0631\u0641 \u0631\u0648\u0632\u0627\u0646\u0647 ")
                    .append(foodName)
                    .append(" \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0645\u0642\u062f\u0627\u0631  ")
                    .append(activity.roundToOneDecimal(allowedAmount))
                    .append("  \u06af\u0631\u0645 \u0645\u06cc\u0628\u0627\u0634\u062f \u0648 \u0634\u0645\u0627 \u0627\u0645\u0631\u0648\u0632 \u0627\u06cc\u0646 \u0645\u0642\u062f\u0627\u0631 \u0631\u0627 \u0645\u0635\u0631\u0641 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u0644\u0637\u0641\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f \u062a\u0639\u06cc\u06cc\u0646 \u0634\u062f\u0647 \u0645\u0635\u0631\u0641 \u0646\u06a9\u0646\u06cc\u062f")
                    .toString());
            subMessage.setVisibility(View.GONE);
            itemsRecycler.setVisibility(View.GONE);
        }

        titleText.setText(foodName);
        closeButton.setOnClickListener(new DialogClickListener(activity, dialog));

        ArrayList<NutrientItem> items = new ArrayList<>();
        ArrayList<Food> nutrients = new ArrayList();
        FoodDatabase dbHelper = new FoodDatabase(activity);
        nutrients.clear();
        // The cast requires getAllFoods() to return an ArrayList at runtime. Any other List type
        // throws ClassCastException.
        nutrients = (ArrayList<Food>) dbHelper.getAllFoods();
        RecyclerView.Adapter adapter;

        // Only these exact name strings get extra content. Any other foodName leaves subMessage
        // and itemsRecycler as the amount branches set them.
        if (foodName.equals("\u067e\u0631\u0648\u062a\u0626\u06cc\u0646")) {
            ArrayList<Integer> targetIds = new ArrayList<>();
            targetIds.add(494);
            targetIds.add(493);
            targetIds.add(1785);
            targetIds.add(396);
            targetIds.add(450);
            targetIds.add(1362);
            targetIds.add(1190);
            targetIds.add(1801);

            for (int i = 0; i < targetIds.size(); i++) {
                NutrientItem item = new NutrientItem();
                // Starts at 0, so an id missing from the table silently shows row 0. If an id
                // appears more than once, the last matching row wins. An empty table makes get(0)
                // throw IndexOutOfBoundsException.
                int matchIndex = 0;
                for (int j = 0; j < nutrients.size(); j++) {
                    if (nutrients.get(j).id == targetIds.get(i)) {
                        matchIndex = j;
                    }
                }
                item.name = nutrients.get(matchIndex).name;
                // trim() only strips surrounding whitespace. An empty or non-numeric protein
                // column throws NumberFormatException and the dialog is never shown.
                item.value = Float.parseFloat(nutrients.get(matchIndex).protein.trim());
                items.add(item);
            }

            // Rows appear in the order of targetIds, not the table's order.
            itemsRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            adapter = new NutrientAdapter(activity, items);
            itemsRecycler.setAdapter(adapter);
        } else if (foodName.equals("\u06a9\u0631\u0628\u0648\u0647\u06cc\u062f\u0631\u0627\u062a")) {
            ArrayList<Integer> targetIds = new ArrayList<>();
            targetIds.add(230);
            targetIds.add(1200);
            targetIds.add(91);
            targetIds.add(1216);
            targetIds.add(711);
            targetIds.add(1199);
            targetIds.add(328);
            targetIds.add(815);
            targetIds.add(709);
            targetIds.add(653);

            for (int i = 0; i < targetIds.size(); i++) {
                NutrientItem item = new NutrientItem();
                int matchIndex = 0;
                for (int j = 0; j < nutrients.size(); j++) {
                    if (nutrients.get(j).id == targetIds.get(i)) {
                        matchIndex = j;
                    }
                }
                item.name = nutrients.get(matchIndex).name;
                item.value = Float.parseFloat(nutrients.get(matchIndex).carbohydrate.trim());
                items.add(item);
            }

            itemsRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            adapter = new NutrientAdapter(activity, items);
            itemsRecycler.setAdapter(adapter);
        } else if (foodName.equals("\u0641\u06cc\u0628\u0631")) {
            ArrayList<Integer> targetIds = new ArrayList<>();
            targetIds.add(654);
            targetIds.add(514);
            targetIds.add(631);
            targetIds.add(382);
            targetIds.add(349);
            targetIds.add(1216);
            targetIds.add(711);

            for (int i = 0; i < targetIds.size(); i++) {
                NutrientItem item = new NutrientItem();
                int matchIndex = 0;
                for (int j = 0; j < nutrients.size(); j++) {
                    if (nutrients.get(j).id == targetIds.get(i)) {
                        matchIndex = j;
                    }
                }
                item.name = nutrients.get(matchIndex).name;
                item.value = Float.parseFloat(nutrients.get(matchIndex).fiber.trim());
                items.add(item);
            }

            itemsRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            adapter = new NutrientAdapter(activity, items);
            itemsRecycler.setAdapter(adapter);
        } else if (foodName.equals("\u0634\u06a9\u0631") || foodName.equals("\u0646\u0645\u06a9") || foodName.equals("\u0686\u0631\u0628\u06cc")) {
            // This text is visible only if the first amount branch ran. The other two branches
            // have already hidden subMessage.
            subMessage.setText("\u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f \u0627\u0632 \u0645\u0642\u062f\u0627\u0631 \u062a\u0639\u06cc\u06cc\u0646 \u0634\u062f\u0647 \u0628\u06cc\u0634\u062a\u0631 \u0645\u0635\u0631\u0641 \u0646\u06a9\u0646\u06cc\u062f .");
            subMessage.setTextColor(activity.getResources().getColor(R.color.red_400));
            itemsRecycler.setVisibility(View.GONE);
        }

        dialog.show();
    }

    /**
     * Fills filteredItems from allItems and binds them to chiKhordehRecycler. filterType 0 keeps
     * amount > 0 and 1 keeps amount < 0, so zero amounts appear under neither. Any other value
     * leaves filteredItems and visibility untouched but still rebinds the adapter.
     */
    public static void showFilteredItems(MainActivity activity, int filterType) {
        activity.chiKhordehList.setVisibility(View.VISIBLE);
        RecyclerView.Adapter adapter;

        if (filterType == 0) { // positive amounts
            activity.filteredItems.clear();
            for (int i = 0; i < activity.allItems.size(); i++) {
                if (activity.allItems.get(i).amount > 0) {
                    activity.filteredItems.add(activity.allItems.get(i));
                }
            }

            if (activity.filteredItems.size() != 0) {
                activity.headerText.setVisibility(View.VISIBLE);
                activity.chiKhordehRecycler.setVisibility(View.VISIBLE);
                activity.emptyText.setVisibility(View.GONE);
            } else {
                activity.chiKhordehRecycler.setVisibility(View.GONE);
                activity.headerText.setVisibility(View.GONE);
                activity.emptyText.setVisibility(View.VISIBLE);
                activity.emptyText.setText("\u0647\u06cc\u0686 \u0645\u0642\u062f\u0627\u0631\u06cc \u062b\u0628\u062a \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f !");
            }
        } else if (filterType == 1) { // negative amounts
            activity.filteredItems.clear();
            // headerText is always hidden for this filter, even when items exist.
            activity.headerText.setVisibility(View.GONE);

            for (int i = 0; i < activity.allItems.size(); i++) {
                if (activity.allItems.get(i).amount < 0) {
                    activity.filteredItems.add(activity.allItems.get(i));
                }
            }

            if (activity.filteredItems.size() != 0) {
                activity.chiKhordehRecycler.setVisibility(View.VISIBLE);
                activity.emptyText.setVisibility(View.GONE);
            } else {
                activity.chiKhordehRecycler.setVisibility(View.GONE);
                activity.emptyText.setVisibility(View.VISIBLE);
                activity.emptyText.setText("\u0647\u06cc\u0686 \u0641\u0639\u0627\u0644\u06cc\u062a\u06cc \u062b\u0628\u062a \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f !");
            }
        }

        // Below 5 entries the labels are rebuilt from getRecentDates(). scrollOffset must still be
        // a valid index into the result, or get() throws IndexOutOfBoundsException.
        if (activity.dayLabels.size() < 5) {
            activity.dayLabels.clear();
            activity.dayLabels = activity.getRecentDates();
        }

        // Shows the fixed label instead of the date when the selected day equals getStoredValue().
        if (activity.dayLabels.get(activity.scrollOffset).equals(activity.getStoredValue())) {
            activity.chiKhordehDateText.setText("\u0627\u0645\u0631\u0648\u0632");
        } else {
            activity.chiKhordehDateText.setText(activity.dayLabels.get(activity.scrollOffset));
        }

        activity.chiKhordehRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // The adapter gets the same filteredItems list object, so it is cleared and refilled in
        // place on the next call.
        adapter = new DiaryAdapter(activity, activity.filteredItems, filterType);
        activity.chiKhordehRecycler.setAdapter(adapter);
    }

    /**
     * Starts the step sensor named by sensorType: "stepCount" or "stepDetector". Other strings do
     * nothing.
     */
    public static void startStepSensor(MainActivity activity, String sensorType) {
        // From API 29, ACTIVITY_RECOGNITION is a runtime permission. Below that it is granted at
        // install, so the sensor starts directly.
        if (Build.VERSION.SDK_INT >= 29) {
            if (activity.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                // This call only requests the permission, with request code 250, and returns
                // without starting any sensor even if the user grants it.
                activity.requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 250);
                return;
            } else {
                if (sensorType.equals("stepCount")) {
                    activity.startStepCounter();
                } else if (sensorType.equals("stepDetector")) {
                    activity.enableStepDetector();
                }
            }
        } else {
            if (sensorType.equals("stepCount")) {
                activity.startStepCounter();
            } else if (sensorType.equals("stepDetector")) {
                activity.enableStepDetector();
            }
        }
    }

    // "datDare": a leading digit followed by digits or dots; "datNdare": digits only.
    public static boolean isValidNumber(MainActivity activity, String validationType, String input) {
        // Empty input returns true, because the loops never run. An unrecognised validationType
        // also returns true.
        boolean isValid = false;

        String[] basicNumbers = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] numbersWithDot = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "."};

        // Only ASCII digits are accepted, so other digit scripts fail. "datDare" allows any number
        // of dots after the first character: "1..2" and "3." pass, ".5" fails. Neither mode
        // accepts a sign.
        if (validationType.equals("datDare")) {
            char[] chars = input.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (i == 0) {
                    isValid = false;
                    for (int j = 0; j < basicNumbers.length; j++) {
                        if (basicNumbers[j].equals(String.valueOf(chars[i]))) {
                            isValid = true;
                            break;
                        }
                    }
                    if (!isValid) return false;
                } else {
                    isValid = false;
                    for (int j = 0; j < numbersWithDot.length; j++) {
                        if (numbersWithDot[j].equals(String.valueOf(chars[i]))) {
                            isValid = true;
                            break;
                        }
                    }
                    if (!isValid) return false;
                }
            }
        } else if (validationType.equals("datNdare")) {
            char[] chars = input.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (i == 0) {
                    isValid = false;
                    for (int j = 0; j < basicNumbers.length; j++) {
                        if (basicNumbers[j].charAt(0) == chars[i]) {
                            isValid = true;
                            break;
                        }
                    }
                    if (!isValid) return false;
                } else {
                    isValid = false;
                    for (int j = 0; j < basicNumbers.length; j++) {
                        if (basicNumbers[j].charAt(0) == chars[i]) {
                            isValid = true;
                            break;
                        }
                    }
                    if (!isValid) return false;
                }
            }
        }

        // Reached only when every character passed, or no check applied.
        return true;
    }

    /**
     * Updates the arc and the text fields unconditionally. goal only decides whether goalLayout or
     * emptyGoalText is shown.
     */
    public static void updateGoalProgress(MainActivity activity, int progressValue, String sportBurn, String carbValue, int goal) {
        activity.progressArc.setProgress(progressValue);
        activity.carbText.setText(carbValue);
        activity.sportBurnText.setText(sportBurn);
        // Set even when goal <= 0, although goalLayout is then hidden below.
        activity.goalText.setText("\u0647\u062f\u0641 \u0648\u0631\u0632\u0634\u06cc : " + goal + " \u06a9\u0627\u0644\u0631\u06cc");

        if (goal > 0) {
            activity.goalLayout.setVisibility(View.VISIBLE);
            activity.emptyGoalText.setVisibility(View.GONE);
        } else {
            activity.goalLayout.setVisibility(View.GONE);
            activity.emptyGoalText.setVisibility(View.VISIBLE);
        }
    }

}
