/*
 * Turns an authorization redirect Intent into a token request and reports the outcome through a
 * local broadcast. handleAuthorizationIntent binds the shared AuthClient and records the
 * authorization response or error in the stored state. It then checks that client authentication
 * can be built and sends the code exchange through requestToken and performTokenRequest.
 * handleAuthorizationResult supplies the callback that saves the token response, refresh token and
 * risk visitor ID, then broadcasts true or false.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import app.oauth.AuthorizationException;
import app.oauth.AuthorizationResponse;
import app.oauth.AuthorizationService;
import app.oauth.AuthorizationService.TokenResponseCallback;
import app.oauth.TokenRequest;
import app.oauth.TokenResponse;
import app.oauth.clientauth.ClientAuthenticationException;

public class TokenService {
    /**
     * Shared AuthClient, reassigned on every handleAuthorizationIntent call.
     */
    public AuthClient authenticator;

    /**
     * Receivers read the TokenRequestSuccess boolean extra from an Intent with this action.
     * LocalBroadcastManager delivers it only within the app's process.
     */
    public final void broadcastResult(Context applicationContext, boolean success) {
        Intent intent = new Intent();
        intent.putExtra("TokenRequestSuccess", success);
        intent.setAction("com.paypal.authcore.authentication");
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent);
    }

    public final void requestToken(AuthorizationResponse authorizationResponse, TokenResponseCallback callback, String appLinkClaim) {
        // The app link claim, which may be null, goes into the token request built from the
        // authorization response.
        performTokenRequest(authorizationResponse.createTokenRequest(appLinkClaim), callback);
    }

    /**
     * authenticator must already be set, which handleAuthorizationIntent does.
     * createClientAuthentication is called only as a check and its result is discarded. If it
     * throws, no request is sent and the callback is never invoked; handleAuthorizationIntent makes
     * the same check first and broadcasts false.
     */
    public final void performTokenRequest(TokenRequest request, TokenResponseCallback callback) {
        AuthorizationService configuration = this.authenticator.getConfiguration();
        try {
            this.authenticator.getOrLoadState().createClientAuthentication();
        } catch (ClientAuthenticationException ex) {
            Log.d("TokenService", "Token request cannot be made, client authentication for the token endpoint could not be constructed (%s)", ex);
            return;
        }
        Log.d("Authenticator", "The authcode is being sent ");
        configuration.performTokenRequest(request, callback);
    }

    public void handleAuthorizationResult(final Context context, Intent intent) {
        handleAuthorizationIntent(context, intent, new TokenResponseCallback() {
            @Override
            public void onTokenResponse(TokenResponse tokenResponse, AuthorizationException ex) {
                AuthStorage authStorage = new AuthStorage(context);
                // On success the state, the refresh token and, when present, the risk visitor ID
                // are stored before the true broadcast, so receivers can read them.
                if (tokenResponse != null) {
                    TokenService.this.authenticator.applyTokenResponse(tokenResponse, ex);
                    authStorage.setRefreshToken(tokenResponse.refreshToken);
                    if (tokenResponse.riskVisitorId != null) {
                        authStorage.setRiskVisitorId(tokenResponse.riskVisitorId);
                    }
                    TokenService.this.broadcastResult(context, true);
                    return;
                }
                // With no token response, the exception is still recorded in the stored state
                // before false is broadcast.
                TokenService.this.authenticator.applyTokenResponse(tokenResponse, ex);
                TokenService.this.broadcastResult(context, false);
                Log.d("TokenService", "Token response is null. Authorization exception " + ex.errorDescription);
            }
        });
    }

    public void handleAuthorizationIntent(Context context, Intent intent, TokenResponseCallback callback) {
        this.authenticator = AuthClient.getInstance(context);
        AuthorizationResponse authorizationResponse = AuthorizationResponse.fromIntent(intent);
        AuthorizationException ex = AuthorizationException.fromIntent(intent);
        // Skips the state update only when the Intent carries neither a response nor an error.
        if (!(authorizationResponse == null && ex == null)) {
            this.authenticator.applyAuthorizationResponse(authorizationResponse, ex);
        }
        // A response without an authorization code cannot be exchanged, so it ends here like an
        // error or an empty Intent. The logged message depends on whether an exception is present.
        if (authorizationResponse == null || authorizationResponse.authorizationCode == null) {
            String tag = "TokenService";
            String message = "No authorization state retained - reauthorization required";
            if (ex != null) {
                message = "Authorization flow failed: " + ex.getMessage();
            }
            Log.d(tag, message);
            broadcastResult(context, false);
            return;
        }
        this.authenticator.applyAuthorizationResponse(authorizationResponse, ex);
        try {
            this.authenticator.getOrLoadState().createClientAuthentication();
        } catch (ClientAuthenticationException e) {
            Log.d("TokenService", "Token request cannot be made, client authentication for the token endpoint could not be constructed", e);
            broadcastResult(context, false);
            return;
        }
        // claims[] is an optional Intent extra, and getStringExtra returns null when it is absent.
        requestToken(authorizationResponse, callback, intent.getStringExtra("claims[]"));
    }
}
