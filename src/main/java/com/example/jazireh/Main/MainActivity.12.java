package com.example.jazireh.Main;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import com.example.jazireh.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import app.calendar.DateConverter;
import app.health.core.listeners.StepCountListener;
import app.health.core.ui.SliderPagerAdapter;
import app.util.helpers.AppUtils;

import me.itangqi.waveloadingview.WaveLoadingView;

public class MainActivity extends AppCompatActivity implements StepCountListener {


    public int currentCount = 0;
    public TextView modeLabel ,placeholderText,countView ;
    public LinearLayout manualModeLayout,
             contentLayout, contentLayoutTwo,
            menuRowSix, menuRowSeven, menuRowEight, bmiLayout, bmrLayout, eerLayout,
             goalLayout, bannerLayout, dorhaLayout;
    public NavigationView navigationView;
    public RelativeLayout exercisesGamShomarRow, autoModeLayout;
    public ImageView  bellyButton;

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public int[] layoutIds = new int[]{
            R.layout.fragment_slider1,
            R.layout.fragment_slider2
    };

    public SliderPagerAdapter pagerAdapter;

    /**
     * Static, so the value is shared by every instance of this activity.
     */
    public static String sharedText = "";
    public CardView cardTop,  bottomCard,
            fourthCard, cardWorkout;
    public WaveLoadingView waveLoadingView;
    public Handler handler2;

    public Runnable pendingRunnable;
    public Boolean isActive ;
    public DateConverter gridHelper ;
    public ImageView chatBadgeLayout ;
    /**
     * Drops the pending callback so it cannot run while the activity is stopped; handler2 must be
     * set by now.
     */
    @Override
    public void onStop() {
        super.onStop();
        handler2.removeCallbacks(pendingRunnable);
    }

    public final String getStoredValue() {
        return gridHelper.getCurrentDate();
    }
    public final String getTimeText() {
        return AppUtils.transformString("time");
    }
    /**
     * Only "hide" and "show" act; any other string leaves every view unchanged, and null throws.
     */
    public final void setContentVisibility(String visibility) {
        if (visibility.equals("hide")) {
            contentLayout.setVisibility(View.GONE);
            contentLayoutTwo.setVisibility(View.GONE);
            placeholderText.setVisibility(View.VISIBLE);
            exercisesGamShomarRow.setVisibility(View.VISIBLE);
        } else if (visibility.equals("show")) {
            contentLayout.setVisibility(View.VISIBLE);
            contentLayoutTwo.setVisibility(View.VISIBLE);
            placeholderText.setVisibility(View.GONE);
            exercisesGamShomarRow.setVisibility(View.GONE);
        }
    }

    public void setCurrentCount(int count) {
        currentCount = count;
        // Concatenating with "" turns the int into text; passing the int directly to setText would
        // be read as a string resource id.
        countView.setText("" + count); // نمایش مقدار در TextView
    }


    /**
     * Widens to double before scaling to limit float error, e.g. 2.46f gives 24.6, rounds to 25,
     * then 2.5. Math.round rounds halves upward, so -24.5 becomes -24.
     */
    public final double roundToOneDecimal(float value) {
        return (double) Math.round((double) value * 10.0) / 10.0;
    }
    /**
     * The menu item must carry a TextView action view, or the cast or the calls on it fail. A
     * score of zero or below clears the badge.
     */
    public final void setMenuBadge(int menuItemId, int score) {
        MenuItem menuItem = navigationView.getMenu().findItem(menuItemId);
        TextView textView = (TextView) menuItem.getActionView();
        textView.setTextColor(getResources().getColor(R.color.orange_700));
        textView.setText(score > 0 ? String.valueOf(score) : null);
    }
    /**
     * Resets all six rows first so exactly one stays highlighted after a new selection.
     */
    public final void highlightSelectedLayout(LinearLayout selectedLayout) {
        // Set initial background color for all layouts
        bmiLayout.setBackground(ContextCompat.getDrawable(this, R.color.white2));
        bmrLayout.setBackground(ContextCompat.getDrawable(this, R.color.white2));
        eerLayout.setBackground(ContextCompat.getDrawable(this, R.color.white2));
        menuRowSix.setBackground(ContextCompat.getDrawable(this, R.color.white2));
        menuRowSeven.setBackground(ContextCompat.getDrawable(this, R.color.white2));
        menuRowEight.setBackground(ContextCompat.getDrawable(this, R.color.white2));
        // Set highlighted background color for selected layout
        selectedLayout.setBackground(ContextCompat.getDrawable(this, R.color.light_green_click));
    }

    /**
     * The adapter is set before the tabs are linked, because the TabLayout builds one tab per
     * adapter page, here one per entry in layoutIds.
     */
    public final void setupSlider() {
        // تنظیم ViewPagerAdapter
        pagerAdapter = new SliderPagerAdapter(layoutIds , this);
        viewPager.setAdapter(pagerAdapter);

        // اتصال TabLayout به ViewPager
        tabLayout.setupWithViewPager(viewPager);
    }
    /**
     * Only "force" hides the workout card; "normal" and "force" both show auto mode, and any other
     * text shows manual mode. The label always shows pref.
     */
    public final void setModeState(String modeText, String pref) {
        if (modeText.equals("force")) {
            manualModeLayout.setVisibility(View.GONE);
            autoModeLayout.setVisibility(View.VISIBLE);
            cardWorkout.setVisibility(View.GONE);
        } else {
            if (modeText.equals("normal")) {
                manualModeLayout.setVisibility(View.GONE);
                autoModeLayout.setVisibility(View.VISIBLE);
            } else {
                manualModeLayout.setVisibility(View.VISIBLE);
                autoModeLayout.setVisibility(View.GONE);
            }
            cardWorkout.setVisibility(View.VISIBLE);
        }
        modeLabel.setText(pref);
    }

    /**
     * Maps a count of half-glass units to a label: value n reads as n/2 glasses, so 1 gives a half
     * glass, 3 gives "1.5" and 32 gives "16". Zero, negatives and anything above 32 all return
     * "0".
     */
    public final String formatLiraAmount(int value) {
        switch (value) {
            case 1:
                return "نصف لیوان";
            case 2:
                return "1 لیوان";
            case 3:
                return "1.5 لیوان";
            case 4:
                return "2 لیوان";
            case 5:
                return "2.5 لیوان";
            case 6:
                return "3 لیوان";
            case 7:
                return "3.5 لیوان";
            case 8:
                return "4 لیوان";
            case 9:
                return "4.5 لیوان";
            case 10:
                return "5 لیوان";
            case 11:
                return "5.5 لیوان";
            case 12:
                return "6 لیوان";
            case 13:
                return "6.5 لیوان";
            case 14:
                return "7 لیوان";
            case 15:
                return "7.5 لیوان";
            case 16:
                return "8 لیوان";
            case 17:
                return "8.5 لیوان";
            case 18:
                return "9 لیوان";
            case 19:
                return "9.5 لیوان";
            case 20:
                return "10 لیوان";
            case 21:
                return "10.5 لیوان";
            case 22:
                return "11 لیوان";
            case 23:
                return "11.5 لیوان";
            case 24:
                return "12 لیوان";
            case 25:
                return "12.5 لیوان";
            case 26:
                return "13 لیوان";
            case 27:
                return "13.5 لیوان";
            case 28:
                return "14 لیوان";
            case 29:
                return "14.5 لیوان";
            case 30:
                return "15 لیوان";
            case 31:
                return "15.5 لیوان";
            case 32:
                return "16 لیوان";
            default:
                return "0";
        }
    }


}
