// Stand-in for the FIDO2 SDK's PublicKeyCredential: the constructor the fido.common.parcel
// creators call; the arguments are kept as fields.
package com.google.android.gms.fido.fido2.api.common;

public class PublicKeyCredential {
    public final String id;
    public final String credType;
    public final byte[] rawId;
    public final AuthenticatorAttestationResponse attestRes;
    public final AuthenticatorAssertionResponse assertRes;
    public final AuthenticatorErrorResponse errorRes;
    public final AuthenticationExtensionsClientOutputs extensions;
    public final String webAuthResult;

    public PublicKeyCredential(String id, String credType, byte[] rawId,
        AuthenticatorAttestationResponse attestRes, AuthenticatorAssertionResponse assertRes,
        AuthenticatorErrorResponse errorRes, AuthenticationExtensionsClientOutputs extensions,
        String webAuthResult) {
        this.id = id;
        this.credType = credType;
        this.rawId = rawId;
        this.attestRes = attestRes;
        this.assertRes = assertRes;
        this.errorRes = errorRes;
        this.extensions = extensions;
        this.webAuthResult = webAuthResult;
    }
}
