package com.example.jazireh.challenges;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import app.challenge.ChallengeCloseClickListener;
import app.challenge.ChallengeImageClickListener;

/**
 * Challenges: a banner for the push-up challenge (close / open) and its card.
 */
public class Challenge extends AppCompatActivity {
    public Tracker tracker = new Tracker();
    public View banner;

    /** Acts on the banner's taps: "close" hides it, "imgClick" opens the push-up challenge. */
    public class Tracker {
        public void logEvent(String event) {
            Log.i("appdev", "challenge banner: " + event);
            if (event.equals("close")) {
                banner.setVisibility(View.GONE);
            } else {
                startActivity(new Intent(Challenge.this, Push_up.class));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge);
        banner = findViewById(R.id.rl_challenge_banner);
        findViewById(R.id.img_challenge_banner_close).setOnClickListener(new ChallengeCloseClickListener(this));
        findViewById(R.id.img_challenge_banner).setOnClickListener(new ChallengeImageClickListener(this));
        findViewById(R.id.cv_challenge_pushup).setOnClickListener(
                v -> startActivity(new Intent(this, Push_up.class)));
    }
}
