package app.norvario.data;

import app.http.j;
import app.http.k_2;
import app.http.o_2;
import b0.t_2;

import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiRequest;
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface NorvaRioApi {
    /**
     * Called as a Kotlin suspend function: the response arrives through the continuation, wrapped
     * in t_2.
     */
    @o_2("/v1/mfsauth/user/token/token_to_code")
    @k_2({"Accept:application/json", "Content-Type:application/json"})
    Object exchangeNorvaRio(@b0.a0.a TokenToCodeApiRequest norvaRioApiRequest, @j Map<String, String> map, Continuation<? super t_2<TokenToCodeApiResponse>> continuation);
}
