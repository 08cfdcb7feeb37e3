// Stand-in for the auth SDK's ThirdPartyIdentityConnect: the listener the host app hands in and the success/error data it receives.
package com.paypal.android.platform.authsdk.authinterface

interface ThirdPartyIdentityConnect {
    interface Listener {
        fun onSuccess(data: NorvaRioSuccessData)
        fun onError(error: NorvaRioError)
    }

    data class NorvaRioSuccessData(val authorizationCode: Map<String, String?>)

    data class NorvaRioError(
        val errorCode: String,
        val errorMessage: String,
        val correlationId: String?,
        val contingencyToken: String
    )
}
