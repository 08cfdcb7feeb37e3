package com.tortazo.threatmetrix.runtime;

import android.content.Context;

/** Asks the host app's callback for user presence; a missing or failing answer means "not possible". */
public final class AuthStatusProvider {

    private AuthStatusProvider() {
    }

    public static TMXStrongAuth.AuthenticationStatus queryAuthStatus(Context context, String prompt, String action, TMXStrongAuth.StrongAuthCallback callback) {
        TMXStrongAuth.AuthenticationStatus status = null;
        try {
            status = callback.confirmUserPresence(context, prompt, action);
        } catch (RuntimeException e) {
            Logger.e(Logger.tagFor(AuthStatusProvider.class), String.valueOf(e), e);
        }
        return status == null ? TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE : status;
    }
}
