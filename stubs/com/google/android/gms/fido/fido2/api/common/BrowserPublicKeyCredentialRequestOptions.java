// Stand-in for the FIDO2 SDK's BrowserPublicKeyCredentialRequestOptions: the constructor the
// fido.common.parcel creators call; the arguments are kept as fields.
package com.google.android.gms.fido.fido2.api.common;

import android.net.Uri;

public class BrowserPublicKeyCredentialRequestOptions {
    public final PublicKeyCredentialRequestOptions options;
    public final Uri uri;
    public final byte[] bytes;

    public BrowserPublicKeyCredentialRequestOptions(PublicKeyCredentialRequestOptions options,
        Uri uri, byte[] bytes) {
        this.options = options;
        this.uri = uri;
        this.bytes = bytes;
    }
}
