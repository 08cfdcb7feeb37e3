/*
 * Builds a zzs from a safe-parcel Parcel by reading field 1 as a typed list whose elements are
 * decoded one by one through zzq.CREATOR.
 */
package fido.common.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzs;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link zzs} objects.
 */
public final class ByteRecordListCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Remains null, not an empty list, when field 1 is missing, so zzs receives null in that
        // case.
        ArrayList<zzq> records = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // Each element is read by zzq.CREATOR, so a malformed record fails the whole
                    // list.
                    records = SafeParcelReader.createTypedList(parcel, header, zzq.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzs(records);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzs[size];
    }
}
