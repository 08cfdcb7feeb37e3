// Stand-in for the checkout SDK's cancel callback.
package com.paypal.checkout.cancel

fun interface OnCancel {
    fun onCancel()
}
