// Stand-in for the checkout SDK's order creation: the app names an order it created.
package com.paypal.checkout.createorder

class CreateOrderActions {
    var orderId: String? = null
        private set

    fun set(orderId: String) {
        this.orderId = orderId
    }
}

fun interface CreateOrder {
    fun create(createOrderActions: CreateOrderActions)
}

enum class CurrencyCode { AUD, BRL, CAD, CHF, CZK, DKK, EUR, GBP, HKD, HUF, ILS, JPY, MXN, NOK, NZD, PHP, PLN, SEK, SGD, THB, TWD, USD }
