package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

/** Opens the store page of the app (onCreate replaces it with UpdateCardClickListener). */
public class UpdateGoClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public UpdateGoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UpdateCardClickListener.openStorePage(activity);
    }
}
