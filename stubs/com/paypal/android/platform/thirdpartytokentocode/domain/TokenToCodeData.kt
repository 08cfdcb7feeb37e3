// Stand-in for the auth SDK's token-to-code domain data: result.authCode and metadata.correlationId.
package com.paypal.android.platform.thirdpartytokentocode.domain

data class TokenToCodeData(val result: Result, val metadata: Metadata?) {
    data class Result(val authCode: String?)
    data class Metadata(val correlationId: String?)
}
