/*
 * Shows three tappable learning panels under a green status bar, and each panel hands its taps to
 * its own listener constructed with this activity. On every creation it stores "gone" under
 * "amouzesh" in the private "update" preferences, before any listener is attached.
 */
package com.example.jazireh.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import app.main.core.listeners.Learning1ClickListener;
import app.main.core.listeners.Learning2ClickListener;
import app.main.core.listeners.Learning3ClickListener;
import app.util.helpers.AppUtils;

public class Learning extends AppCompatActivity {
    public RelativeLayout learningLayout1, learningLayout2, learningLayout3;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.green_new));
        }

        learningLayout1 = findViewById(R.id.rl_learning_1);
        learningLayout2 = findViewById(R.id.rl_learning_2);
        learningLayout3 = findViewById(R.id.rl_learning_3);

        prefs = getSharedPreferences("update",MODE_PRIVATE);

        // Written on each onCreate with no condition, so reopening the screen rewrites the same
        // value. Any reader of "amouzesh" sees "gone" once this activity has been created at least
        // once.
        AppUtils.putStringPreference(prefs, "amouzesh", "gone");
        learningLayout1.setOnClickListener(new Learning1ClickListener(Learning.this));
        learningLayout2.setOnClickListener(new Learning2ClickListener(Learning.this));
        learningLayout3.setOnClickListener(new Learning3ClickListener(Learning.this));

    }

    /**
     * Returns true when getActiveNetworkInfo yields a NetworkInfo and false when it yields null,
     * which happens when no default network exists. Only null versus non-null is tested, and the
     * argument supplies the Context for the system service.
     */
    public static boolean isNetworkAvailable(Learning learning)
    {
        ConnectivityManager manager = (ConnectivityManager) learning.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        boolean isAvailable = false;
        if (networkInfo != null)
        {
            isAvailable = true;
        }
        return isAvailable;
    }

}
