// Stand-in for the FIDO2 SDK's PublicKeyCredentialDescriptor: the constructor the
// fido.common.parcel creators call, and CREATOR, which is the project's
// PublicKeyCredentialDescriptorCreator; the arguments are kept as fields.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;
import fido.common.parcel.PublicKeyCredentialDescriptorCreator;

import java.util.List;

public class PublicKeyCredentialDescriptor {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<PublicKeyCredentialDescriptor> CREATOR =
        new PublicKeyCredentialDescriptorCreator();

    public final String type;
    public final byte[] id;
    public final List<Transport> transports;

    public PublicKeyCredentialDescriptor(String type, byte[] id, List<Transport> transports) {
        this.type = type;
        this.id = id;
        this.transports = transports;
    }
}
