/*
 * Opens Cook2 for the tapped row and passes that row's content id under idContent. The new-task
 * flag lets the start succeed even when the adapter's context is not an activity.
 */
package app.cooking;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.cooking.Cook2;

public class CookItemOpenListener implements View.OnClickListener {

    public final CookAdapter adapter;

    public final int position;

    public CookItemOpenListener(CookAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Cook2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("idContent", adapter.contents.get(position).id);
        adapter.context.startActivity(intent);
    }
}
