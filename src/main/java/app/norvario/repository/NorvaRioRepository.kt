/*
 * Suspending repository contract that takes a token and intent name with an optional listener, and
 * returns the token-to-code result wrapped in a ResultStatus.
 */
package app.norvario.repository;

import app.norvario.data.NorvaRioInput;

import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus;
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect;
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData;

interface NorvaRioRepository {
    suspend fun requestNorvaRio(inputData: NorvaRioInput, listener: ThirdPartyIdentityConnect.Listener?): ResultStatus<TokenToCodeData>
}
