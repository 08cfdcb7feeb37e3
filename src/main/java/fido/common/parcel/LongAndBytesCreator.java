/*
 * Decodes a zzq from a safe-parcel Parcel: a long in field 1 and three separate byte arrays in
 * fields 2, 3 and 4. These are handed to the zzq constructor in field-id order.
 */
package fido.common.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.zzq;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link zzq} objects.
 */
public final class LongAndBytesCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        byte[] bytes1 = null;
        byte[] bytes2 = null;
        byte[] bytes3 = null;
        // A missing field 1 leaves 0, which the constructor cannot tell apart from an encoded 0.
        long longValue = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    bytes1 = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 3:
                    bytes2 = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    // Each array field lands in its own variable, so swapping ids 2 to 4 on the
                    // writing side would reorder the constructor arguments without any error.
                    bytes3 = SafeParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzq(longValue, bytes1, bytes2, bytes3);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzq[size];
    }
}
