/*
 * Exchanges an access token for an authorization code by calling the token-to-code API and turning
 * every outcome into a ResultStatus. requestNorvaRio builds auth headers from the client config
 * and adds a bearer Authorization header. It gets the request body from buildRequest, sends the
 * call, and maps the HTTP response. A successful body becomes Success, while a missing body, an
 * error body or a thrown exception becomes a Failure carrying AuthenticationError.Network. The
 * whole exchange runs on the injected dispatcher, IO by default.
 */
package app.norvario.data

import app.norvario.repository.NorvaRioRepository
import com.google.gson.Gson
import com.paypal.android.platform.authsdk.authcommon.model.AuthenticationError
import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig
import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus
import com.paypal.android.platform.authsdk.authcommon.network.utils.AuthHeaderBuilder
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiRequest
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeOperationErrorServerResponse401
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeOperationErrorServerResponseNon401
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * OAuth Token to Code Exchange.
 */
class NorvaRioRepositoryImpl(
    private val clientConfig: ClientConfig,
    private val norvaRioApiService: NorvaRioApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
): NorvaRioRepository {

    /**
     * Performs OAuth Token to Code Exchange.
     */
    override suspend fun requestNorvaRio(
        inputData: NorvaRioInput,
        listener: ThirdPartyIdentityConnect.Listener?
    ): ResultStatus<TokenToCodeData> {
        // Moves the network call and JSON parsing onto the injected dispatcher. The block's last
        // expression, or an early return@withContext, is the value handed back to the caller.
        return withContext(dispatcher) {
            // Any Exception thrown while building headers, sending the call or parsing a body is
            // caught below and returned as a Failure instead of being propagated.
            val result = try {
                // header params
                val headerParams = AuthHeaderBuilder(
                        clientConfig = clientConfig
                ).buildHeaderMap()
                // The builder's header map is changed in place, and this entry replaces any
                // Authorization value the builder may already have set.
                headerParams["Authorization"] = "Bearer ${inputData.accessToken ?: ""}"

                // request params
                val requestParams = buildRequest(inputData)

                // service call with params
                val result = norvaRioApiService.exchangeNorvaRio(
                    norvaRioApiRequest = requestParams,
                    requestHeaderMap = headerParams,
                )

                // A successful status with no body is still returned as a Failure, with
                // NO_DATA_FOUND and no correlation id.
                if (result.isSuccessful) {
                    // success code
                    val successResponse = result.body()
                        ?: return@withContext ResultStatus.withException(
                            AuthenticationError.Network(
                                message = "Data not found",
                                errorCode = "NO_DATA_FOUND"
                            )
                        )
                    // On success the correlation id comes from the converted response's metadata
                    // and is null when that metadata is absent.
                    ResultStatus.withSuccess(
                        data = successResponse.toNorvaRioData(),
                        correlationId = successResponse.toNorvaRioData().metadata?.correlationId
                    )
                } else {
                    // failure code
                    val errorResponse = result.errorBody()
                        ?: return@withContext ResultStatus.withException(
                            AuthenticationError.Network(
                                message = "network exception",
                                errorCode = "NETWORK_EXCEPTION"
                            )
                        )
                    // Error bodies come in two shapes. A 401 carries top-level error and
                    // error_description fields. Other statuses nest code and message under result
                    // and may carry metadata.
                    if (result.code() == 401) {
                        // For a 401 the correlation id is always the fixed marker
                        // NO_CAL_ID_WITH_401, and a missing field falls back to GENERIC_ERROR.
                        val norvaRioOperationErrorServerResponse401 = Gson()
                            .fromJson(errorResponse.string(), TokenToCodeOperationErrorServerResponse401::class.java)
                        ResultStatus.withException(
                            exception = AuthenticationError.Network(
                                message = norvaRioOperationErrorServerResponse401.error_description ?: "GENERIC_ERROR",
                                errorCode = norvaRioOperationErrorServerResponse401.error ?: "GENERIC_ERROR"
                            ),
                            correlationId = "NO_CAL_ID_WITH_401"
                        )
                    }
                    else {
                        // If the error body is not valid JSON for this shape, Gson throws and the
                        // catch reports NETWORK_EXCEPTION with the exception's message. Otherwise
                        // a missing code or message falls back to GENERIC_ERROR.
                        val norvaRioOperationErrorServerResponseNon401 = Gson()
                            .fromJson(errorResponse.string(), TokenToCodeOperationErrorServerResponseNon401::class.java)
                        ResultStatus.withException(
                            exception = AuthenticationError.Network(
                                message = norvaRioOperationErrorServerResponseNon401.result.message ?: "GENERIC_ERROR",
                                errorCode = norvaRioOperationErrorServerResponseNon401.result.code ?: "GENERIC_ERROR"
                            ),
                            correlationId = norvaRioOperationErrorServerResponseNon401.metadata?.correlationId
                        )
                    }
                }
            } catch (e: Exception) {
                // Catches transport failures and failures while reading or parsing the error body. A missing
                // exception message becomes an empty string.
                ResultStatus.withException(
                    AuthenticationError.Network(
                        message = e.message ?: "",
                        errorCode = "NETWORK_EXCEPTION",
                        cause = e.cause
                    )
                )
            }
            // Becomes the withContext result; the early returns above skip this line.
            result
        }
    }

    /**
     * Prepares request for service call
     */
    fun buildRequest(inputData: NorvaRioInput): TokenToCodeApiRequest {
        // appInfo and deviceInfo are serialized to JSON strings, so those request fields carry
        // JSON text rather than nested objects. The other config fields are passed as they are.
        val gson = Gson()
        // intentName is the only value taken from the input here; the access token travels in the
        // Authorization header, not in the body.
        return TokenToCodeApiRequest(
            appInfo = gson.toJson(clientConfig.appInfo),
            deviceInfo = gson.toJson(clientConfig.deviceInfo),
            riskData = clientConfig.riskData,
            intentName = inputData.intentName,
            redirectUri = clientConfig.redirectUri,
            clientId = clientConfig.clientId
        )
    }

}
