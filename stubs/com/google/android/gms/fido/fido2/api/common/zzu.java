// Stand-in for the FIDO2 SDK's zzu: the constructor the fido.common.parcel creators call; the
// arguments are kept as fields.
package com.google.android.gms.fido.fido2.api.common;

public class zzu {
    public final boolean flag;

    public zzu(boolean flag) {
        this.flag = flag;
    }
}
