/*
 * Handles the push-up finish control as a two-state toggle driven by the finished flag shared on
 * Push_up. The first click of a round stores the count as text, saves it as the new best when it
 * beats the stored best, opens Challenge_Result tagged with type pushUp and sets the flag. The
 * next click resets the count and the flag for a new round.
 */
package app.challenge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.jazireh.challenges.Challenge_Result;
import com.example.jazireh.challenges.Push_up;

public class PushUpFinishClickListener implements View.OnClickListener {

    public final Push_up pushUp;

    public PushUpFinishClickListener(Push_up pushUp) {
        this.pushUp = pushUp;
    }

    @Override
    public void onClick(View v) {
        pushUp.countButton.setVisibility(View.GONE);
        pushUp.finishButton.setVisibility(View.VISIBLE);
        pushUp.finishLabel.setText("پایان");
        // A click after a finished round zeroes the count and its label, shows the count button
        // again and rearms the flag.
        if(pushUp.finished == true){
            pushUp.count = 0;
            pushUp.countButton.setVisibility(View.VISIBLE);
            pushUp.counterText.setText("0");
            pushUp.finished = false;
        }
        else{
            if(!pushUp.finished){
                pushUp.recordText = String.valueOf(pushUp.count);
                // Only a strictly greater count replaces the best. With bestRecord 20, a count of
                // 20 leaves it and the preferences untouched, while 21 saves both the string and
                // the int form under the challenge preferences.
                if (pushUp.count > pushUp.bestRecord)
                {
                    pushUp.bestRecordText = String.valueOf(pushUp.count);
                    pushUp.bestRecord = pushUp.count;
                    pushUp.challengePrefs = pushUp.getSharedPreferences("challenge", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pushUp.challengePrefs.edit();
                    editor.putString("best_record_strPushUp", pushUp.bestRecordText);
                    editor.putInt("best_record_intPushUp", pushUp.bestRecord);
                    editor.apply();
                }
                Intent intent = new Intent(pushUp, Challenge_Result.class);
                intent.putExtra("str_record", pushUp.recordText);
                intent.putExtra("type","pushUp");
                pushUp.startActivity(intent);
                pushUp.finished = true;
            }
        }
    }

}
