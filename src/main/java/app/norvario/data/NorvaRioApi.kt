package app.norvario.data;

import retrofit2.http.HeaderMap as j
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o_2
import retrofit2.Response as t_2

import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiRequest;
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiResponse;

interface NorvaRioApi {
    /**
     * Called as a Kotlin suspend function: the response arrives through the continuation, wrapped
     * in t_2.
     */
    @o_2("/v1/mfsauth/user/token/token_to_code")
    @k_2("Accept:application/json", "Content-Type:application/json")
    suspend fun exchangeNorvaRio(@retrofit2.http.Body norvaRioApiRequest: TokenToCodeApiRequest, @j requestHeaderMap: Map<String, String>): t_2<TokenToCodeApiResponse>
}
