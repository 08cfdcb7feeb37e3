/*
 * Reconstructs a BrowserPublicKeyCredentialCreationOptions from a safe-parcel Parcel. Field 2 is
 * decoded through the CREATOR of PublicKeyCredentialCreationOptions, so that nested object is read
 * in full before the loop continues. Field 3 is a Uri read through Uri.CREATOR, and field 4 is a
 * raw byte array.
 */
package fido.common.parcel;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link BrowserPublicKeyCredentialCreationOptions} objects.
 */
public final class BrowserPublicKeyCredentialCreationOptionsCreator
    implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        PublicKeyCredentialCreationOptions options = null;
        Uri uri = null;
        byte[] bytes = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    // The nested options are decoded by their own creator; if field 2 is absent,
                    // options stays null and is passed on as null.
                    options = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialCreationOptions.CREATOR);
                    break;
                case 3:
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 4:
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // All three values go to the constructor as read, and none is checked for null here.
        return new BrowserPublicKeyCredentialCreationOptions(options, uri, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BrowserPublicKeyCredentialCreationOptions[size];
    }
}
