// Stand-in for the FIDO2 SDK's AuthenticatorAssertionResponse: the creators here only decode it
// through CREATOR, which reads the SafeParcel object and skips its fields, as nothing in this tree
// reads them.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

public class AuthenticatorAssertionResponse extends DecodeOnlyParcelable {
    public static final Parcelable.Creator<AuthenticatorAssertionResponse> CREATOR =
        new SkippedFieldsCreator<>(AuthenticatorAssertionResponse::new,
            AuthenticatorAssertionResponse[]::new);
}
