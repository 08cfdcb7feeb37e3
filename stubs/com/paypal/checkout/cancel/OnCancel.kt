// Stand-in for the PayPal Checkout SDK's cancel callback.
package com.paypal.checkout.cancel

fun interface OnCancel {
    fun onCancel()
}
