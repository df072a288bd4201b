package app.main.core.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.jazireh.login.Sabtenammm;

import java.util.HashMap;
import java.util.Map;

/** Asks the server to send a code by SMS to the phone number. */
public class SendSmsRequest extends StringRequest {
    public final Sabtenammm activity;
    public final String phoneNumber;

    public SendSmsRequest(Sabtenammm activity, int method, String url, Response.Listener<String> listener,
                          Response.ErrorListener errorListener, String phoneNumber) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        return params;
    }
}
