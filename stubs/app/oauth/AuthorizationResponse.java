// Stand-in for the app's modified OAuth client's AuthorizationResponse: the authorization code of a
// redirect together with the request data the token exchange needs (token endpoint, client id,
// redirect URI, optional PKCE code verifier).
package app.oauth;

import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationResponse {
    public static final String EXTRA_RESPONSE = "app.oauth.AuthorizationResponse";
    final JSONObject json;
    public final String authorizationCode;

    AuthorizationResponse(JSONObject json) {
        this.json = json;
        this.authorizationCode = json.optString("code", null);
    }

    /** Null when the intent carries no response. */
    public static AuthorizationResponse fromIntent(Intent intent) {
        String json = intent.getStringExtra(EXTRA_RESPONSE);
        try {
            return json == null ? null : new AuthorizationResponse(new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Intent contains malformed response data", e);
        }
    }

    /** Authorization-code grant; a non-null claims value is sent as the "claims[]" parameter. */
    public TokenRequest createTokenRequest(String claims) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("grant_type", "authorization_code");
        params.put("code", authorizationCode);
        params.put("redirect_uri", json.optString("redirect_uri", null));
        params.put("client_id", json.optString("client_id", null));
        params.put("code_verifier", json.optString("code_verifier", null));
        params.put("claims[]", claims);
        params.values().removeIf(v -> v == null);
        return new TokenRequest(json.optString("token_endpoint"), params);
    }
}
