// Stand-in for the FIDO2 SDK's PublicKeyCredentialRpEntity: the constructor the
// fido.common.parcel creators call, and CREATOR, which is the project's
// PublicKeyCredentialRpEntityCreator; the arguments are kept as fields.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import fido.common.parcel.PublicKeyCredentialRpEntityCreator;

public class PublicKeyCredentialRpEntity extends DecodeOnlyParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<PublicKeyCredentialRpEntity> CREATOR =
        new PublicKeyCredentialRpEntityCreator();

    public final String id;
    public final String name;
    public final String url;

    public PublicKeyCredentialRpEntity(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }
}
