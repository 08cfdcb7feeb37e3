package fido.common.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.zzu;

import m.j.a.c.e.p.v.a;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link zzu} objects.
 */
public final class FlagCreator implements android.os.Parcelable.Creator {
    /**
     * Only id 1 is read. Other ids go to the default branch.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Primitive, so an absent field 1 yields false, the same as an explicit false.
        boolean flag = false;
        int end = a.O(parcel);
        while (parcel.dataPosition() < end) {
            int header = a.E(parcel);
            switch (a.w(header)) {
                case 1:
                    flag = a.x(parcel, header);
                    break;
                default:
                    a.N(parcel, header);
                    break;
            }
        }
        a.v(parcel, end);
        return new zzu(flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzu[size];
    }
}
