// Stand-in for the FIDO2 SDK's AuthenticationExtensionsClientOutputs: the creators here only
// decode it through CREATOR, which reads the SafeParcel object and skips its fields, as nothing in
// this tree reads them.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

public class AuthenticationExtensionsClientOutputs extends DecodeOnlyParcelable {
    public static final Parcelable.Creator<AuthenticationExtensionsClientOutputs> CREATOR =
        new SkippedFieldsCreator<>(AuthenticationExtensionsClientOutputs::new,
            AuthenticationExtensionsClientOutputs[]::new);
}
