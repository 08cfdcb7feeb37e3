/*
 * Decodes a zzu from a safe-parcel Parcel holding a single boolean in field 1 and passes it to the
 * zzu constructor.
 */
package fido.common.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.zzu;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link zzu} objects.
 */
public final class FlagCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This is a primitive, so a missing field 1 gives false rather than null, unlike the boxed
        // Boolean in the selection criteria creator.
        boolean flag = false;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Unknown fields were skipped and ensureAtEnd passed, so only field 1 shapes the result.
        return new zzu(flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzu[size];
    }
}
