package app.main.core.listeners;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.jazireh.login.Sabtenammm;

/** The SMS request failed: hides the progress and says so. */
public class SendSmsErrorListener implements Response.ErrorListener {
    public final Sabtenammm activity;

    public SendSmsErrorListener(Sabtenammm activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "ارتباط با سرور برقرار نشد، دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
    }
}
