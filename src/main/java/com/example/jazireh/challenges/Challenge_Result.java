/*
 * Shows the challenge type and this round's record passed in as extras, next to the best push-up
 * record stored in the "challenge" preferences. An extra that was not passed leaves its text
 * empty, and "" is shown when no best record has been stored.
 */
package com.example.jazireh.challenges;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

/**
 * Result of a challenge round: the round's record and the best record.
 */
public class Challenge_Result extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_result);
        ((TextView) findViewById(R.id.txt_challenge_result_type)).setText(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.txt_challenge_result_record)).setText(getIntent().getStringExtra("str_record"));
        ((TextView) findViewById(R.id.txt_challenge_result_best)).setText(
                getSharedPreferences("challenge", MODE_PRIVATE).getString("best_record_strPushUp", ""));
    }
}
