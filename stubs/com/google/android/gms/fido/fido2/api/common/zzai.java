// Stand-in for the FIDO2 SDK's zzai: the constructor the fido.common.parcel creators call; the
// arguments are kept as fields.
package com.google.android.gms.fido.fido2.api.common;

public class zzai {
    public final byte[][] bytes;

    public zzai(byte[][] bytes) {
        this.bytes = bytes;
    }
}
