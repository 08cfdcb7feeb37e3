package com.tortazo.threatmetrix.runtime;

import android.content.Context;

/**
 * Strong authentication types: the methods, the results handed back to the caller and the
 * user-presence callback that the host app supplies.
 */
public final class TMXStrongAuth {

    private TMXStrongAuth() {
    }

    public enum AuthMethod {
        TMX_USER_PRESENCE("user_presence"),
        TMX_DEVICE_PRESENCE("device_presence");

        public final String methodName;

        AuthMethod(String methodName) {
            this.methodName = methodName;
        }
    }

    public enum AuthResult {
        MISSING_PARAMETER,
        MISSING_FUNCTION,
        NOT_SUPPORTED,
        CONTEXT_NOT_FOUND,
        ALREADY_REGISTERED,
        REGISTERED,
        REGISTRATION_CANCELLED,
        REGISTRATION_FAILED,
        DEREGISTERED,
        DEREGISTRATION_FAILED,
        STEPUP_COMPLETE,
        STEPUP_CANCELLED,
        STEPUP_FAILED
    }

    public enum AuthenticationStatus {
        TMX_STRONG_AUTH_OK,
        TMX_STRONG_AUTH_NOT_POSSIBLE,
        TMX_STRONG_AUTH_CANCELLED
    }

    /** Implemented by the host app: asks the user to confirm presence and reports the outcome. */
    public interface StrongAuthCallback {
        AuthenticationStatus confirmUserPresence(Context context, String prompt, String action);
    }

    /** The outcome of one strong-auth call and its hex-encoded payload, if any. */
    public static final class AuthParamResult {
        public final AuthResult result;
        public final String value;

        AuthParamResult(AuthResult result, String value) {
            this.result = result;
            this.value = value;
        }

        @Override
        public String toString() {
            return result + (value == null ? "" : ":" + value);
        }
    }

    public static AuthParamResult generateAuthParamResult(AuthResult result, String value) {
        return new AuthParamResult(result, value);
    }
}
