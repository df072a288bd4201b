package app.main.core.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.login.Learning;
import com.example.jazireh.login.LearningContent;

/** Tutorial section 1: opens its content when online, otherwise says there is no network. */
public class Learning1ClickListener implements View.OnClickListener {
    public final Learning activity;
    /** Index of the section in the tutorial title and text arrays. */
    public final int section;

    public Learning1ClickListener(Learning activity) {
        this(activity, 0);
    }

    protected Learning1ClickListener(Learning activity, int section) {
        this.activity = activity;
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        if (!Learning.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "به اینترنت وصل نیستید", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(new Intent(activity, LearningContent.class)
                .putExtra("title", activity.getResources().getStringArray(R.array.login_learning_titles)[section])
                .putExtra("text", activity.getResources().getStringArray(R.array.login_learning_texts)[section]));
    }
}
