/*
 * Decodes a zzai whose only field read is a two-dimensional byte array in field 1, and creates
 * typed zzai arrays for the Parcelable framework.
 */
package fido.common.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.zzai;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link zzai} objects.
 */
public final class ByteArrayMatrixCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Field 1 is the only id read; a parcel carrying nothing but other ids yields new
        // zzai(null).
        byte[][] bytes = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    bytes = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzai(bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the given length with every slot null; a negative size throws
        // NegativeArraySizeException.
        return new zzai[size];
    }
}
