// Stand-in for the FIDO2 SDK's Transport: PublicKeyCredentialDescriptorCreator decodes a typed list
// of it through CREATOR; each element is read as its name string, kept as the field name.
package com.google.android.gms.fido.common;

import android.os.Parcel;
import android.os.Parcelable;

public class Transport {
    public static final Parcelable.Creator<Transport> CREATOR = new Parcelable.Creator<Transport>() {
        @Override
        public Transport createFromParcel(Parcel parcel) {
            return new Transport(parcel.readString());
        }

        @Override
        public Transport[] newArray(int size) {
            return new Transport[size];
        }
    };

    public final String name;

    public Transport(String name) {
        this.name = name;
    }
}
