// Stand-in for the checkout SDK's configuration: the constructors the app calls; nothing here reads
// the values back.
package com.paypal.checkout.config

import android.app.Application
import com.paypal.checkout.createorder.CurrencyCode

enum class Environment { LIVE, SANDBOX }

class SettingsConfig(loggingEnabled: Boolean)

class CheckoutConfig(
    application: Application,
    clientId: String,
    environment: Environment,
    currencyCode: CurrencyCode,
    settingsConfig: SettingsConfig,
    returnUrl: String
)
