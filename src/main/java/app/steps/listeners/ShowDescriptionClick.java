/*
 * Click listener that shows descriptionText, hides descriptionPanel with GONE and sets the text to
 * the fixed no-description string, so the text view takes the panel's place.
 */
package app.steps.listeners;

import android.view.View;

import com.example.jazireh.GhamShomar.GhamShomarActivity;

public class ShowDescriptionClick implements View.OnClickListener {
    public final GhamShomarActivity activity;

    public ShowDescriptionClick(GhamShomarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.descriptionText.setVisibility(View.VISIBLE);
        activity.descriptionPanel.setVisibility(View.GONE);
        activity.descriptionText.setText("بدون توضیح ");
    }
}
