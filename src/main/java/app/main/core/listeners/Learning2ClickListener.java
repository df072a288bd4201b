package app.main.core.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.login.Learning;
import com.example.jazireh.login.LearningContent;

/** Tutorial section 2: opens its content when online, otherwise says there is no network. */
public class Learning2ClickListener implements View.OnClickListener {
    public final Learning activity;

    public Learning2ClickListener(Learning activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!Learning.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "به اینترنت وصل نیستید", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(new Intent(activity, LearningContent.class)
                .putExtra("title", activity.getResources().getStringArray(R.array.login_learning_titles)[1])
                .putExtra("text", activity.getResources().getStringArray(R.array.login_learning_texts)[1]));
    }
}
