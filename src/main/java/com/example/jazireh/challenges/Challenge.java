/*
 * Opens the challenge menu. The banner's close button and image use their own click handlers, and
 * the push-up card opens the push-up screen.
 */
package com.example.jazireh.challenges;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import app.challenge.ChallengeCloseClickListener;
import app.challenge.ChallengeImageClickListener;
import app.util.helpers.Tracker;

/**
 * Challenges: a banner whose taps are reported to the tracker, and the push-up challenge's card.
 */
public class Challenge extends AppCompatActivity {
    /**
     * Made once per activity instance, so the banner handlers working with this activity share one
     * tracker.
     */
    public Tracker tracker = new Tracker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge);
        // The handlers take this activity so they can act on its views and state.
        findViewById(R.id.img_challenge_banner_close).setOnClickListener(new ChallengeCloseClickListener(this));
        findViewById(R.id.img_challenge_banner).setOnClickListener(new ChallengeImageClickListener(this));
        findViewById(R.id.cv_challenge_pushup).setOnClickListener(
                v -> startActivity(new Intent(this, Push_up.class)));
    }
}
