// Stand-in for the auth SDK's AuthHeaderBuilder: builds a fresh, mutable header map for one request; the caller adds its own headers to it.
package com.paypal.android.platform.authsdk.authcommon.network.utils

import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig

class AuthHeaderBuilder(clientConfig: ClientConfig) {
    fun buildHeaderMap(): MutableMap<String, String> = HashMap()
}
