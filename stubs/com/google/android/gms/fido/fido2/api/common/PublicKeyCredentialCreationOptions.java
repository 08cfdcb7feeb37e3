// Stand-in for the FIDO2 SDK's PublicKeyCredentialCreationOptions: the constructor the
// fido.common.parcel creators call, and CREATOR, which is the project's
// PublicKeyCredentialCreationOptionsCreator; the arguments are kept as fields.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import fido.common.parcel.PublicKeyCredentialCreationOptionsCreator;

import java.util.List;

public class PublicKeyCredentialCreationOptions extends DecodeOnlyParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<PublicKeyCredentialCreationOptions> CREATOR =
        new PublicKeyCredentialCreationOptionsCreator();

    public final PublicKeyCredentialRpEntity rp;
    public final PublicKeyCredentialUserEntity user;
    public final byte[] challenge;
    public final List<PublicKeyCredentialParameters> pubKeyCredParams;
    public final Double timeoutSeconds;
    public final List<PublicKeyCredentialDescriptor> excludeList;
    public final AuthenticatorSelectionCriteria authSelection;
    public final Integer dirAttest;
    public final TokenBinding tokenBind;
    public final String attestFmts;
    public final AuthenticationExtensions extensions;

    public PublicKeyCredentialCreationOptions(PublicKeyCredentialRpEntity rp,
        PublicKeyCredentialUserEntity user, byte[] challenge,
        List<PublicKeyCredentialParameters> pubKeyCredParams, Double timeoutSeconds,
        List<PublicKeyCredentialDescriptor> excludeList,
        AuthenticatorSelectionCriteria authSelection, Integer dirAttest, TokenBinding tokenBind,
        String attestFmts, AuthenticationExtensions extensions) {
        this.rp = rp;
        this.user = user;
        this.challenge = challenge;
        this.pubKeyCredParams = pubKeyCredParams;
        this.timeoutSeconds = timeoutSeconds;
        this.excludeList = excludeList;
        this.authSelection = authSelection;
        this.dirAttest = dirAttest;
        this.tokenBind = tokenBind;
        this.attestFmts = attestFmts;
        this.extensions = extensions;
    }
}
