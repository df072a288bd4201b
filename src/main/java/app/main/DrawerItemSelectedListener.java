/*
 * Routes drawer selections by comparing the item id with R.id constants in one if/else chain, and
 * most items start their screen with a bare intent. The update item is the exception: it writes
 * activity.pageName and then calls fetchUpdateInfo, so the value is already set when that method
 * runs.
 */
package app.main;

import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.Chat_with_user.Show_chat;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Poshtibani.Poshtibani;
import com.example.jazireh.R;
import com.example.jazireh.cooking.Cook1;
import com.example.jazireh.login.NotificationSettings;
import com.google.android.material.navigation.NavigationView;

/**
 * Drawer menu: closes the (right-hand) drawer, then opens the chat, support, recipes, reminder
 * settings or backup screen, or checks for an update with pageName "nav" (fetchUpdateInfo then always
 * answers with a dialog).
 */
public class DrawerItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public DrawerItemSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer is closed for every selection, including ids that match none of the branches
        // below.
        activity.drawerLayout.closeDrawer(Gravity.RIGHT);
        int id = item.getItemId();
        if (id == R.id.nav_shoe_chat) {
            activity.startActivity(new Intent(activity, Show_chat.class));
        } else if (id == R.id.nav_callUs) {
            activity.startActivity(new Intent(activity, Poshtibani.class));
        } else if (id == R.id.nav_update) {
            // Must be set before fetchUpdateInfo is called; pageName is a field on the activity,
            // so it still holds "nav" after this call returns.
            activity.pageName = "nav";
            activity.fetchUpdateInfo();
        } else if (id == R.id.nav_cook) {
            activity.startActivity(new Intent(activity, Cook1.class));
        } else if (id == R.id.nav_notification) {
            activity.startActivity(new Intent(activity, NotificationSettings.class));
        } else if (id == R.id.nav_backup) {
            activity.startActivity(new Intent(activity, BackupActivity.class));
        }
        // Returning true for every id, matched or not, tells NavigationView to show the item as
        // the selected one.
        return true;
    }
}
