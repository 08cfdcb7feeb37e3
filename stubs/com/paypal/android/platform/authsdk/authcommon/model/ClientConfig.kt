// Stand-in for the auth SDK's ClientConfig: the host app's client settings that the token-to-code request carries.
package com.paypal.android.platform.authsdk.authcommon.model

data class ClientConfig(
    val clientId: String,
    val redirectUri: String,
    val appInfo: Any? = null,
    val deviceInfo: Any? = null,
    val riskData: String? = null
)
