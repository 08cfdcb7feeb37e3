// Stand-in for the app's modified OAuth client's AuthorizationService: posts a token request as an HTML
// form to the token endpoint on a background thread and hands the parsed answer (or the error) to
// the callback on the main thread.
package app.oauth;

import android.content.Context;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationService {
    public interface TokenResponseCallback {
        void onTokenResponse(TokenResponse response, AuthorizationException ex);
    }

    private final Handler mainHandler;

    public AuthorizationService(Context context) {
        this.mainHandler = new Handler(context.getMainLooper());
    }

    public void performTokenRequest(TokenRequest request, TokenResponseCallback callback) {
        new Thread(() -> {
            TokenResponse response = null;
            AuthorizationException ex;
            try {
                JSONObject json = post(request);
                ex = json.has("error") ? AuthorizationException.fromJson(json) : null;
                response = ex == null ? new TokenResponse(json) : null;
            } catch (IOException | JSONException e) {
                ex = new AuthorizationException("network_error", e.toString());
            }
            TokenResponse r = response;
            AuthorizationException e = ex;
            mainHandler.post(() -> callback.onTokenResponse(r, e));
        }, "token-request").start();
    }

    private static JSONObject post(TokenRequest request) throws IOException, JSONException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> p : request.parameters.entrySet()) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(p.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(request.tokenEndpoint).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.setRequestProperty("Accept", "application/json");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        InputStream body = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = body) {
            in.transferTo(buf);
        } finally {
            conn.disconnect();
        }
        return new JSONObject(buf.toString(StandardCharsets.UTF_8));
    }
}
