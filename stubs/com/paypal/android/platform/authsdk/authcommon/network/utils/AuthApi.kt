// Stand-in for the auth SDK's getAuthApi: a Retrofit service of the given interface from the component's Retrofit.
package com.paypal.android.platform.authsdk.authcommon.network.utils

import com.paypal.android.platform.authsdk.authcommon.AuthCoreComponent

fun <T> AuthCoreComponent.getAuthApi(api: Class<T>): T = retrofit.create(api)
