/*
 * Decodes a PublicKeyCredentialDescriptor from a safe-parcel Parcel. Field 2 is a type string,
 * field 3 the id bytes and field 4 a typed list of Transport values, each element read through
 * Transport.CREATOR.
 */
package fido.common.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link PublicKeyCredentialDescriptor} objects.
 */
public final class PublicKeyCredentialDescriptorCreator
    implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String type = null;
        byte[] id = null;
        // Null when field 4 is absent; the constructor receives it unchanged, and it is not
        // replaced by an empty list here.
        ArrayList<Transport> transports = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    type = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    id = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    // Transports are parcelable objects, not strings, so they go through
                    // Transport.CREATOR element by element.
                    transports = SafeParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PublicKeyCredentialDescriptor(type, id, transports);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublicKeyCredentialDescriptor[size];
    }
}
