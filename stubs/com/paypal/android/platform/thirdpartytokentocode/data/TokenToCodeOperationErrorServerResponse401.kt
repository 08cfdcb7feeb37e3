// Stand-in for the auth SDK's token-to-code 401 error body.
package com.paypal.android.platform.thirdpartytokentocode.data

data class TokenToCodeOperationErrorServerResponse401(val error: String?, val error_description: String?)
