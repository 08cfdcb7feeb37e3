/*
 * Decodes a PublicKeyCredentialRpEntity from a safe-parcel Parcel whose fields 2, 3 and 4 are
 * three strings, id, name and url. They are passed to the constructor in that order.
 */
package fido.common.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link PublicKeyCredentialRpEntity} objects.
 */
public final class PublicKeyCredentialRpEntityCreator
    implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // All three strings default to null, so a parcel carrying only field 2 yields an entity
        // with a null name and url.
        String id = null;
        String name = null;
        String url = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    url = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails when reading did not finish exactly at the offset from the object header, rather
        // than returning a partly read entity.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PublicKeyCredentialRpEntity(id, name, url);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublicKeyCredentialRpEntity[size];
    }
}
