package app.main.core.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.jazireh.login.Auto_BackUp;

import org.json.JSONException;
import org.json.JSONObject;

import app.database.DatabaseHelper;
import app.model.ListItem;

/**
 * Answer of a log-in request (code confirm, create account, e-mail log-in). On "ok" it stores the
 * token and tokenp in the "token" preferences, creates the user row when there is none and opens
 * Auto_BackUp; otherwise it shows the refusal and stores nothing.
 */
public class LoginResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final AppCompatActivity activity;
    public final DatabaseHelper session;
    public final ProgressBar progressBar;
    public final String phone, email, refusal;

    public LoginResponseListener(AppCompatActivity activity, DatabaseHelper session, ProgressBar progressBar,
                                 String phone, String email, String refusal) {
        this.activity = activity;
        this.session = session;
        this.progressBar = progressBar;
        this.phone = phone;
        this.email = email;
        this.refusal = refusal;
    }

    @Override
    public void onResponse(String response) {
        progressBar.setVisibility(View.GONE);
        try {
            JSONObject answer = new JSONObject(response);
            if (!answer.getString("status").equals("ok")) {
                Toast.makeText(activity, refusal, Toast.LENGTH_SHORT).show();
                return;
            }
            activity.getSharedPreferences("token", AppCompatActivity.MODE_PRIVATE).edit()
                    .putString("token", answer.getString("token"))
                    .putString("tokenp", answer.getString("tokenp")).apply();
        } catch (JSONException e) {
            Toast.makeText(activity, refusal, Toast.LENGTH_SHORT).show();
            return;
        }
        if (session.getUsers().isEmpty()) {
            ListItem user = new ListItem();
            user.name = phone.equals("khali") ? email : phone;
            session.insertUser(user);
        }
        Intent intent = new Intent(activity, Auto_BackUp.class);
        intent.putExtra("phone", phone);
        intent.putExtra("email", email);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "ارتباط با سرور برقرار نشد، دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
    }
}
