// Stand-in for the auth SDK's authcommon AuthenticationError: an error with a code, of which Network is the kind the token-to-code call reports.
package com.paypal.android.platform.authsdk.authcommon.model

sealed class AuthenticationError(override val message: String, val code: String, cause: Throwable?) :
    Exception(message, cause) {
    class Network(message: String, errorCode: String, cause: Throwable? = null) :
        AuthenticationError(message, errorCode, cause)
}
