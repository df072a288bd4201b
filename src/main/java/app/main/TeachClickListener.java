package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.login.Learning;
import com.example.jazireh.Main.MainActivity;

/** Opens the tutorial. Learning stores update/amouzesh = "gone", so onResume hides the banner afterwards. */
public class TeachClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public TeachClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Learning.class));
    }
}
