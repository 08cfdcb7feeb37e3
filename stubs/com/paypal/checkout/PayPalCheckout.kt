// Stand-in for the checkout SDK (a payment service): no buyer can approve here, so a started
// checkout for a created order answers cancel; starting without a config answers an error.
package com.paypal.checkout

import com.paypal.checkout.approve.OnApprove
import com.paypal.checkout.cancel.OnCancel
import com.paypal.checkout.config.CheckoutConfig
import com.paypal.checkout.createorder.CreateOrder
import com.paypal.checkout.createorder.CreateOrderActions
import com.paypal.checkout.error.ErrorInfo
import com.paypal.checkout.error.OnError

object PayPalCheckout {
    private var config: CheckoutConfig? = null

    fun setConfig(config: CheckoutConfig) {
        this.config = config
    }

    fun start(createOrder: CreateOrder, onApprove: OnApprove, onCancel: OnCancel, onError: OnError) {
        if (config == null) {
            onError.onError(ErrorInfo("PayPalCheckout.setConfig was not called"))
            return
        }
        val actions = CreateOrderActions()
        createOrder.create(actions)
        if (actions.orderId == null) {
            onError.onError(ErrorInfo("No order was created"))
        } else {
            onCancel.onCancel()
        }
    }
}
