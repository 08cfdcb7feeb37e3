// Stand-in for the auth SDK's token-to-code success body: result.authCode and metadata.correlationId.
package com.paypal.android.platform.thirdpartytokentocode.data

data class TokenToCodeApiResponse(val result: Result?, val metadata: Metadata?) {
    data class Result(val authCode: String?)
    data class Metadata(val correlationId: String?)
}
