// Stand-in for the FIDO2 SDK's zzq: the constructor the fido.common.parcel creators call, and
// CREATOR, which is the project's LongAndBytesCreator; the arguments are kept as fields.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import fido.common.parcel.LongAndBytesCreator;

public class zzq {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzq> CREATOR = new LongAndBytesCreator();

    public final long longValue;
    public final byte[] bytes1;
    public final byte[] bytes2;
    public final byte[] bytes3;

    public zzq(long longValue, byte[] bytes1, byte[] bytes2, byte[] bytes3) {
        this.longValue = longValue;
        this.bytes1 = bytes1;
        this.bytes2 = bytes2;
        this.bytes3 = bytes3;
    }
}
