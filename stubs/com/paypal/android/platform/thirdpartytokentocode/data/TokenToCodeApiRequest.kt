// Stand-in for the auth SDK's token-to-code request body.
package com.paypal.android.platform.thirdpartytokentocode.data

data class TokenToCodeApiRequest(
    val appInfo: String?,
    val deviceInfo: String?,
    val riskData: String?,
    val intentName: String?,
    val redirectUri: String?,
    val clientId: String?
)
