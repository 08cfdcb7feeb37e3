// Stand-in for the auth SDK's AuthenticationState: how far a user is signed in.
package com.paypal.android.platform.authsdk.authinterface;

public enum AuthenticationState {
    LoggedIn,
    Remembered
}
