/*
 * Runs the app's start-up path under Robolectric and prints the screen it settles on. It calls
 * StandInServer.startShared(), asks the package manager for the launch intent and builds that
 * activity. While the built activity has finished itself, it follows the intent that activity
 * started, for at most four hops. The last activity built is then walked view by view, and the
 * text of every visible TextView is printed.
 */
package com.example.jazireh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (mvn test -Dtest=AppStart): starts the stand-in server of stubs/server, opens the
 * manifest's launcher activity as Android does, follows the screen it hands on to, and prints what that first
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        standin.StandInServer.startShared();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // The cap of four hops stops activities that keep handing on to each other from looping
        // forever. The walk also ends when there is no intent to follow.
        for (int hop = 0; hop < 4 && intent != null; hop++) {
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Idling runs what the activity posted to the main looper during setup, so a hand-off
            // posted there has happened before isFinishing() is read.
            ShadowLooper.idleMainLooper();
            // Only an activity that finished itself counts as a pass-through screen. One that
            // stays open ends the walk even if it started another.
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        System.out.println("== first screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first walk. A view that is not VISIBLE returns at once, so its whole subtree is
     * skipped, visible children included; empty texts are not printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
