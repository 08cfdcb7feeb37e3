// Stand-in for the auth SDK's AuthenticationError (authinterface): an authentication
// failure with its message, description, reason, code, error type and cause.
package com.paypal.android.platform.authsdk.authinterface;

public abstract class AuthenticationError extends Exception {
    public final AuthError error;

    AuthenticationError(String message, AuthError error, Throwable cause) {
        super(message, cause);
        this.error = error;
    }

    public static final class Auth extends AuthenticationError {
        public final String description;
        public final String reason;
        public final String code;

        public Auth(String message, String description, String reason, String code, AuthError error, Throwable cause) {
            super(message, error, cause);
            this.description = description;
            this.reason = reason;
            this.code = code;
        }
    }

    /** Kinds of authentication error. */
    public abstract static class AuthError {
        public static final class AuthenticationFailure extends AuthError {
            public static final AuthenticationFailure INSTANCE = new AuthenticationFailure();
        }
    }
}
