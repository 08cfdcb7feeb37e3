// Stand-in for the auth SDK's ResultStatus: a call's outcome, its data or its exception, with the server's correlation id.
package com.paypal.android.platform.authsdk.authcommon.model

sealed class ResultStatus<out T> {
    class Success<out T>(val data: T, val correlationId: String?) : ResultStatus<T>()
    class Failure(val exception: Exception, val correlationId: String?) : ResultStatus<Nothing>()

    companion object {
        fun <T> withSuccess(data: T, correlationId: String?): ResultStatus<T> = Success(data, correlationId)
        fun withException(exception: Exception, correlationId: String? = null): ResultStatus<Nothing> =
            Failure(exception, correlationId)
    }
}
