/*
 * Decodes a PublicKeyCredentialParameters from a safe-parcel Parcel holding a type string in field
 * 2 and an algorithm code as a boxed integer in field 3.
 */
package fido.common.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link PublicKeyCredentialParameters} objects.
 */
public final class PublicKeyCredentialParametersCreator
    implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String type = null;
        // The algorithm stays a raw Integer here. No COSEAlgorithmIdentifier lookup happens in
        // this creator, so an unsupported code does not fail decoding at this point.
        Integer alg = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    type = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    alg = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Either argument is null when its field was missing.
        return new PublicKeyCredentialParameters(type, alg);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublicKeyCredentialParameters[size];
    }
}
