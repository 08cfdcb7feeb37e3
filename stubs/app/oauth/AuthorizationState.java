// Stand-in for the app's modified OAuth client's AuthState: the latest authorization response, token
// response and error, serialisable to JSON for storage.
package app.oauth;

import app.oauth.clientauth.ClientAuthenticationException;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationState {
    public AuthorizationResponse lastAuthorizationResponse;
    public TokenResponse lastTokenResponse;
    public AuthorizationException authorizationException;

    /** A new authorization drops the token response of the previous one. */
    public void updateAuthorization(AuthorizationResponse response, AuthorizationException ex) {
        if (ex == null) {
            lastAuthorizationResponse = response;
            lastTokenResponse = null;
        }
        authorizationException = ex;
    }

    public void updateTokenResponse(TokenResponse response, AuthorizationException ex) {
        if (ex == null) {
            lastTokenResponse = response;
        }
        authorizationException = ex;
    }

    /** Client credentials for the token endpoint: none for this public client, so nothing to build. */
    public void createClientAuthentication() throws ClientAuthenticationException {
    }

    public String jsonSerializeString() {
        try {
            return new JSONObject()
                    .putOpt("authorizationResponse", lastAuthorizationResponse == null ? null : lastAuthorizationResponse.json)
                    .putOpt("tokenResponse", lastTokenResponse == null ? null : lastTokenResponse.json)
                    .putOpt("authorizationException", authorizationException == null ? null : authorizationException.toJson())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static AuthorizationState jsonDeserialize(String jsonString) throws JSONException {
        JSONObject json = new JSONObject(jsonString);
        AuthorizationState state = new AuthorizationState();
        JSONObject part = json.optJSONObject("authorizationResponse");
        state.lastAuthorizationResponse = part == null ? null : new AuthorizationResponse(part);
        part = json.optJSONObject("tokenResponse");
        state.lastTokenResponse = part == null ? null : new TokenResponse(part);
        state.authorizationException = AuthorizationException.fromJson(json.optJSONObject("authorizationException"));
        return state;
    }
}
