// Stand-in for the FIDO2 SDK's zzs: the constructor the fido.common.parcel creators call; the
// arguments are kept as fields.
package com.google.android.gms.fido.fido2.api.common;

import java.util.ArrayList;

public class zzs {
    public final ArrayList<zzq> records;

    public zzs(ArrayList<zzq> records) {
        this.records = records;
    }
}
