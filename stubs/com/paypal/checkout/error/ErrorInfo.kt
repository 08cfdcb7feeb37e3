// Stand-in for the checkout SDK's error report.
package com.paypal.checkout.error

class ErrorInfo(reason: String)

fun interface OnError {
    fun onError(errorInfo: ErrorInfo)
}
