package app.norvario.repository;

import app.norvario.data.NorvaRioInput;

import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus;
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect;
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData;

import kotlin.coroutines.Continuation;

public interface NorvaRioUseCase {
    /**
     * Called as a Kotlin suspend function. The outcome is delivered as a ResultStatus wrapping
     * TokenToCodeData.
     */
    Object requestNorvaRio(NorvaRioInput norvaRioInput, ThirdPartyIdentityConnect.Listener listener, Continuation<? super ResultStatus<TokenToCodeData>> continuation);
}
