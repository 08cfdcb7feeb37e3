// Stand-in for the auth SDK's token-to-code error body for statuses other than 401.
package com.paypal.android.platform.thirdpartytokentocode.data

data class TokenToCodeOperationErrorServerResponseNon401(val result: Result, val metadata: Metadata?) {
    data class Result(val code: String?, val message: String?)
    data class Metadata(val correlationId: String?)
}
