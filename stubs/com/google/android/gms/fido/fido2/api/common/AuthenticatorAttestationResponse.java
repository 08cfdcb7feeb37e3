// Stand-in for the FIDO2 SDK's AuthenticatorAttestationResponse: the creators here only decode it
// through CREATOR, which reads the SafeParcel object and skips its fields, as nothing in this tree
// reads them.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

public class AuthenticatorAttestationResponse extends DecodeOnlyParcelable {
    public static final Parcelable.Creator<AuthenticatorAttestationResponse> CREATOR =
        new SkippedFieldsCreator<>(AuthenticatorAttestationResponse::new,
            AuthenticatorAttestationResponse[]::new);
}
