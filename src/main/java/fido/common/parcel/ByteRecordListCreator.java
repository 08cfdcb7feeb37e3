package fido.common.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzs;

import java.util.ArrayList;

import m.j.a.c.e.p.v.a;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link zzs} objects.
 */
public final class ByteRecordListCreator implements android.os.Parcelable.Creator {
    /**
     * Only id 1 is read. Its elements are zzq values decoded through zzq.CREATOR.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Null when id 1 is absent. A repeated id 1 replaces the earlier list rather than adding
        // to it.
        ArrayList<zzq> records = null;
        int end = a.O(parcel);
        while (parcel.dataPosition() < end) {
            int header = a.E(parcel);
            switch (a.w(header)) {
                case 1:
                    records = a.u(parcel, header, zzq.CREATOR);
                    break;
                default:
                    a.N(parcel, header);
                    break;
            }
        }
        a.v(parcel, end);
        return new zzs(records);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzs[size];
    }
}
