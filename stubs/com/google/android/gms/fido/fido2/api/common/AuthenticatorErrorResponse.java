// Stand-in for the FIDO2 SDK's AuthenticatorErrorResponse: the constructor the fido.common.parcel
// creators call, and CREATOR, which is the project's AuthenticatorErrorResponseCreator; the arguments
// are kept as fields.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import fido.common.parcel.AuthenticatorErrorResponseCreator;

public class AuthenticatorErrorResponse extends DecodeOnlyParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AuthenticatorErrorResponse> CREATOR =
        new AuthenticatorErrorResponseCreator();

    public final int errorCode;
    public final String errorMessage;
    public final int requestId;

    public AuthenticatorErrorResponse(int errorCode, String errorMessage, int requestId) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.requestId = requestId;
    }
}
