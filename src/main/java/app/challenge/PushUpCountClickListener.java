/*
 * Each click raises the Push_up screen's count by one and redraws its counter text from the new
 * value, so the two stay in step.
 */
package app.challenge;

import android.view.View;

import com.example.jazireh.challenges.Push_up;

public class PushUpCountClickListener implements View.OnClickListener {
    public final Push_up pushUp;

    public PushUpCountClickListener(Push_up pushUp) {
        this.pushUp = pushUp;
    }

    @Override
    public void onClick(View v) {
        pushUp.count++;
        pushUp.counterText.setText(String.valueOf(pushUp.count));
    }

}
