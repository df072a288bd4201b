/*
 * Shows the support number saved by the last update check, or nothing if there is none, and marks
 * support messages as read.
 */
package com.example.jazireh.Poshtibani;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

/**
 * Support ("call us"): the support number from the last update check; opening it marks the
 * support messages read.
 */
public class Poshtibani extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poshtibani);
        ((TextView) findViewById(R.id.txt_poshtibani_tell)).setText(getSharedPreferences("update", MODE_PRIVATE).getString("tell", ""));
        SharedPreferences sms = getSharedPreferences("number_sms", MODE_PRIVATE);
        // Copies the current message count into the read count, so every support message counted
        // up to now is treated as read.
        sms.edit().putInt("number_poshtibaniRead", sms.getInt("number_poshtibani", 0)).apply();
    }
}
