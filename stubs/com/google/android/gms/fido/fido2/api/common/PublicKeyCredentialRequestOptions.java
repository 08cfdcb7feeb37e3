// Stand-in for the FIDO2 SDK's PublicKeyCredentialRequestOptions: the constructor the
// fido.common.parcel creators call, and CREATOR, which is the project's
// PublicKeyCredentialRequestOptionsCreator; the arguments are kept as fields.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import fido.common.parcel.PublicKeyCredentialRequestOptionsCreator;

import java.util.List;

public class PublicKeyCredentialRequestOptions extends DecodeOnlyParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<PublicKeyCredentialRequestOptions> CREATOR =
        new PublicKeyCredentialRequestOptionsCreator();

    public final byte[] challenge;
    public final Double timeout;
    public final String rpId;
    public final List<PublicKeyCredentialDescriptor> allowList;
    public final Integer userVerification;
    public final TokenBinding tokenBind;
    public final String attestFmts;
    public final AuthenticationExtensions extensions;
    public final Long awaitCall;

    public PublicKeyCredentialRequestOptions(byte[] challenge, Double timeout, String rpId,
        List<PublicKeyCredentialDescriptor> allowList, Integer userVerification,
        TokenBinding tokenBind, String attestFmts, AuthenticationExtensions extensions,
        Long awaitCall) {
        this.challenge = challenge;
        this.timeout = timeout;
        this.rpId = rpId;
        this.allowList = allowList;
        this.userVerification = userVerification;
        this.tokenBind = tokenBind;
        this.attestFmts = attestFmts;
        this.extensions = extensions;
        this.awaitCall = awaitCall;
    }
}
