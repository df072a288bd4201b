package app.main.core.listeners;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** POST of form fields given as name, value, name, value ... to a log-in address. */
public class LoginRequest extends StringRequest {
    public final Map<String, String> params = new HashMap<>();

    public LoginRequest(String url, LoginResponseListener listener, String... fields) {
        super(Method.POST, url, listener, listener);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            params.put(fields[i], fields[i + 1]);
        }
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
