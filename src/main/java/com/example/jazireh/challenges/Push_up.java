/*
 * Sets up the push-up counter screen. The count and finish taps go to separate handlers that
 * receive this activity and work on its public fields, such as the count and the stored best
 * record.
 */
package com.example.jazireh.challenges;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import app.challenge.PushUpCountClickListener;
import app.challenge.PushUpFinishClickListener;

/**
 * Push-up challenge: one tap per push-up, then finish to compare with the best record.
 */
public class Push_up extends AppCompatActivity {
    /**
     * Starts at 0 each time the activity is created.
     */
    public int count;
    public TextView counterText;
    public View countButton;
    public View finishButton;
    public TextView finishLabel;
    /**
     * False until the finish handler sets it; it is not restored after the activity is recreated.
     */
    public boolean finished;
    public String recordText;
    /**
     * 0 when no best record has been stored, so the first finished round can set it.
     */
    public int bestRecord;
    public String bestRecordText;
    public SharedPreferences challengePrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_up);
        counterText = findViewById(R.id.txt_pushup_count);
        countButton = findViewById(R.id.btn_pushup_count);
        finishButton = findViewById(R.id.ln_pushup_finish);
        finishLabel = findViewById(R.id.txt_pushup_finish);
        // The same "challenge" preferences whose "best_record_strPushUp" the result screen shows.
        challengePrefs = getSharedPreferences("challenge", MODE_PRIVATE);
        bestRecord = challengePrefs.getInt("best_record_intPushUp", 0);
        countButton.setOnClickListener(new PushUpCountClickListener(this));
        finishButton.setOnClickListener(new PushUpFinishClickListener(this));
    }
}
