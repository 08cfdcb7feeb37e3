/*
 * Two login states, mapped to the SDK state by toAuthenticationState.
 */
package app.auth;

public enum AuthState {
    LoggedIn,
    Remembered
}
