/*
 * Immutable value that pairs an AuthState with an optional public credential, with value-based
 * equals, hashCode and toString.
 */
package app.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationContext {
    public final AuthState authState;
    public final String publicCredential;

    public AuthenticationContext(AuthState authState, String publicCredential) {
        Intrinsics.checkNotNullParameter(authState, "authState");
        this.authState = authState;
        this.publicCredential = publicCredential;
    }

    /**
     * Constructor for the default argument. When the mask i has the bit of value 2 set, the
     * credential becomes null whatever str is. For example, i = 2 gives null and i = 0 keeps str.
     */
    public AuthenticationContext(AuthState authState, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(authState, (i & 2) != 0 ? null : str);
    }

    public final AuthState getAuthState() {
        return this.authState;
    }

    public final String getPublicCredential() {
        return this.publicCredential;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthenticationContext)) {
            return false;
        }
        AuthenticationContext authenticationContext = (AuthenticationContext) other;
        if (this.authState != authenticationContext.authState) {
            return false;
        }
        // areEqual treats two null credentials as equal.
        if (!Intrinsics.areEqual(this.publicCredential, authenticationContext.publicCredential)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 combination. A null credential adds 0, so equal objects
        // always get equal hashes.
        int result = this.authState.hashCode() * 31;
        String str = this.publicCredential;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AuthenticationContext(authState=" + this.authState + ", publicCredential=" + this.publicCredential + ")";
    }
}
