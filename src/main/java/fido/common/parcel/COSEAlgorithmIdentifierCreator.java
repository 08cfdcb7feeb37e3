/*
 * Reads a COSEAlgorithmIdentifier as one plain int, with no safe-parcel header, and maps it
 * through fromCoseValue.
 */
package fido.common.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link COSEAlgorithmIdentifier} objects.
 */
public final class COSEAlgorithmIdentifierCreator
    implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        try {
            return COSEAlgorithmIdentifier.fromCoseValue(parcel.readInt());
        } catch (COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException e) {
            // An unsupported value becomes an unchecked RuntimeException, because createFromParcel
            // cannot declare the checked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new COSEAlgorithmIdentifier[size];
    }
}
