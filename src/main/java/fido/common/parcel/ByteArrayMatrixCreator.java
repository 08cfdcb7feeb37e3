package fido.common.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.zzai;

import m.j.a.c.e.p.v.a;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link zzai} objects.
 */
public final class ByteArrayMatrixCreator implements android.os.Parcelable.Creator {
    /**
     * Only field id 1 is read. Every other id goes to the default branch.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Stays null when id 1 never appears, and zzai is then built with null.
        byte[][] bytes = null;
        int end = a.O(parcel);
        while (parcel.dataPosition() < end) {
            int header = a.E(parcel);
            switch (a.w(header)) {
                case 1:
                    bytes = a.h(parcel, header);
                    break;
                default:
                    a.N(parcel, header);
                    break;
            }
        }
        a.v(parcel, end);
        return new zzai(bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzai[size];
    }
}
