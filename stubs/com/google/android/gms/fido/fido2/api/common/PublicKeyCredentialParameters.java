// Stand-in for the FIDO2 SDK's PublicKeyCredentialParameters: the constructor the
// fido.common.parcel creators call, and CREATOR, which is the project's
// PublicKeyCredentialParametersCreator; the arguments are kept as fields.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import fido.common.parcel.PublicKeyCredentialParametersCreator;

public class PublicKeyCredentialParameters {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<PublicKeyCredentialParameters> CREATOR =
        new PublicKeyCredentialParametersCreator();

    public final String type;
    public final Integer alg;

    public PublicKeyCredentialParameters(String type, Integer alg) {
        this.type = type;
        this.alg = alg;
    }
}
