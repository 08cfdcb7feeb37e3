/*
 * Runs one token-to-code exchange and reports the result through a listener callback instead of a
 * return value. execute wraps the API from the core component in a new repository and records a
 * triggered analytics event. It then waits for the repository result and passes either the
 * authorization code to onSuccess or the error details to onError. Each outcome is paired with a
 * success or failure tracking event. No tracking happens when the tracker is null.
 */
package app.norvario.data

import app.norvario.analytics.AuthTrackingEvents
import app.norvario.repository.NorvaRioRepository
import app.tracking.AnalyticsTracker
import com.paypal.android.platform.authsdk.authcommon.AuthCoreComponent
import com.paypal.android.platform.authsdk.authcommon.model.AuthenticationError
import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig
import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus
import com.paypal.android.platform.authsdk.authcommon.network.utils.getAuthApi
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect

/**
 * Use case to link the connect with the repository.
 */
class NorvaRioUseCase(
        private val clientConfig: ClientConfig,
        private val authCoreComponent: AuthCoreComponent,
        private val eventTracker: AnalyticsTracker?
) {

    /**
     * Executes Authorization Code request.
     */
    suspend fun execute(
            accessToken: String,
            intentName: String,
            listener: ThirdPartyIdentityConnect.Listener
    ) {
        // A new repository is created on every call, so nothing carries over between executions;
        // it runs on its default IO dispatcher.
        val norvaRioRepositoryImpl: NorvaRioRepository = NorvaRioRepositoryImpl(
                clientConfig,
                authCoreComponent.getAuthApi(NorvaRioApi::class.java)
        )

        // The triggered event records the intent name in its details but not the access token.
        eventTracker?.onTrackEvent(
                AuthTrackingEvents.createEvent(
                        eventName = "native_auth_token_to_code_call",
                        status = "triggered",
                        details = "IntentName: $intentName"
                )
        )
        val inputData = NorvaRioInput(
            accessToken,
            intentName
                )

        // Suspends until the repository finishes. The listener is passed along, but the branches
        // below deliver every result.
        when (val requestTokenResponse = norvaRioRepositoryImpl.requestNorvaRio(
                inputData,
                listener
        )
        ) {
            is ResultStatus.Success -> {
                eventTracker?.onTrackEvent(
                        AuthTrackingEvents.createEvent(
                                eventName = "native_auth_token_to_code_call",
                                status = "success",
                                correlationId = requestTokenResponse.correlationId
                        )
                )
                // The code is placed in a single-entry map under the key "code"; for example, an
                // authCode of abc123 becomes {code=abc123}.
                val code = requestTokenResponse.data.result.authCode
                val successData = ThirdPartyIdentityConnect.NorvaRioSuccessData(
                    authorizationCode = mapOf(Pair("code", code)),
                )
                // This callback runs in the caller's coroutine context, because withContext in the
                // repository switches back before returning.
                listener.onSuccess(successData)
            }
            is ResultStatus.Failure -> {
                // Every Failure built by NorvaRioRepositoryImpl holds an
                // AuthenticationError.Network, so each failure from it passes this check and
                // reaches onError.
                if (requestTokenResponse.exception is AuthenticationError.Network) {
                    // Here the listener is notified before the failure is tracked, the reverse of
                    // the success branch, which tracks first.
                    listener.onError(ThirdPartyIdentityConnect.NorvaRioError(
                        errorCode = (requestTokenResponse.exception as AuthenticationError.Network).code,
                        errorMessage = (requestTokenResponse.exception as AuthenticationError.Network).message,
                        correlationId = requestTokenResponse.correlationId,
                        contingencyToken = ""
                    ))
                    // The failure event reuses the same code, message and correlation id given to
                    // the listener.
                    eventTracker?.onTrackEvent(
                            AuthTrackingEvents.createErrorEvent(
                                    eventName = "native_auth_token_to_code_call",
                                    status = "failure",
                                    errorDescription = (requestTokenResponse.exception as AuthenticationError.Network).message,
                                    errorId = (requestTokenResponse.exception as AuthenticationError.Network).code,
                                    correlationId = requestTokenResponse.correlationId
                            )
                    )
                }
            }
        }
    }
}
