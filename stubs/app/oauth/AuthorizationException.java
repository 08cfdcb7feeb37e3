// Stand-in for the app's modified OAuth client's AuthorizationException: an OAuth error code with its
// description, read from a redirect intent or from the token endpoint's error answer.
package app.oauth;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationException extends Exception {
    public static final String EXTRA_EXCEPTION = "app.oauth.AuthorizationException";
    public final String error;
    public final String errorDescription;

    public AuthorizationException(String error, String errorDescription) {
        super(error);
        this.error = error;
        this.errorDescription = errorDescription;
    }

    static AuthorizationException fromJson(JSONObject json) {
        return json == null ? null : new AuthorizationException(json.optString("error", null), json.optString("error_description", null));
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("error", error).put("error_description", errorDescription);
    }

    /** Null when the intent carries no exception. */
    public static AuthorizationException fromIntent(Intent intent) {
        String json = intent.getStringExtra(EXTRA_EXCEPTION);
        try {
            return json == null ? null : fromJson(new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Intent contains malformed exception data", e);
        }
    }
}
