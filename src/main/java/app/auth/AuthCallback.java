/*
 * Receives the outcome of an auth flow, a token response or an authorization failure, and supplies
 * a tracking ID.
 */
package app.auth;

import app.oauth.AuthorizationException;
import app.oauth.TokenResponse;

public interface AuthCallback {
    void completeWithFailure(AuthorizationException authorizationException);

    void completeWithSuccess(TokenResponse tokenResponse);

    String getTrackingID();
}
