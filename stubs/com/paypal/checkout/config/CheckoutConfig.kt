// Stand-in for the checkout SDK's configuration.
package com.paypal.checkout.config

import android.app.Application
import com.paypal.checkout.createorder.CurrencyCode

enum class Environment { LIVE, SANDBOX }

class SettingsConfig(val loggingEnabled: Boolean)

class CheckoutConfig(
    val application: Application,
    val clientId: String,
    val environment: Environment,
    val currencyCode: CurrencyCode,
    val settingsConfig: SettingsConfig,
    val returnUrl: String
)
