// Stand-in for the PayPal Checkout SDK's error report.
package com.paypal.checkout.error

class ErrorInfo(val reason: String)

fun interface OnError {
    fun onError(errorInfo: ErrorInfo)
}
