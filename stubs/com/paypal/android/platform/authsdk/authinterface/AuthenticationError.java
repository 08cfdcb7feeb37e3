// Stand-in for the auth SDK's AuthenticationError (authinterface): an authentication
// failure built from its message, description, reason, code, error type and cause; only the
// message and cause are kept, as nothing here reads the others back.
package com.paypal.android.platform.authsdk.authinterface;

public abstract class AuthenticationError extends Exception {
    AuthenticationError(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class Auth extends AuthenticationError {
        public Auth(String message, String description, String reason, String code, AuthError error, Throwable cause) {
            super(message, cause);
        }
    }

    /** Kinds of authentication error. */
    public abstract static class AuthError {
        public static final class AuthenticationFailure extends AuthError {
            public static final AuthenticationFailure INSTANCE = new AuthenticationFailure();
        }
    }
}
