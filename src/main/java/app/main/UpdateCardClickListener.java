package app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

/** The update card opens the app's page in the Bazaar store, as the exit dialog does. */
public class UpdateCardClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public UpdateCardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        openStorePage(activity);
    }

    public static void openStorePage(MainActivity activity) {
        Intent intent = new Intent("android.intent.action.EDIT");
        intent.setData(Uri.parse("bazaar://details?id=com.example.jazireh"));
        intent.setPackage("com.farsitel.bazaar");
        activity.startActivity(intent);
    }
}
