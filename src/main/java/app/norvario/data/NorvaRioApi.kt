/*
 * Retrofit interface whose suspending POST sends a token-to-code request as JSON with
 * caller-supplied headers. It returns the raw Response, so HTTP error statuses arrive as a value
 * rather than an exception.
 */
package app.norvario.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST

import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiRequest
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiResponse

interface NorvaRioApi {
    @POST("/v1/mfsauth/user/token/token_to_code")
    @Headers("Accept:application/json", "Content-Type:application/json")
    suspend fun exchangeNorvaRio(@Body norvaRioApiRequest: TokenToCodeApiRequest, @HeaderMap requestHeaderMap: Map<String, String>): Response<TokenToCodeApiResponse>
}
