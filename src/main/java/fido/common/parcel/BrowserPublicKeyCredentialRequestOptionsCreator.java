/*
 * Reconstructs a BrowserPublicKeyCredentialRequestOptions from a safe-parcel Parcel. Field 2 holds
 * nested PublicKeyCredentialRequestOptions decoded by that type's CREATOR, field 3 a Uri and field
 * 4 a byte array. Fields may come in any order because each is dispatched by its id, and a
 * repeated id simply overwrites the earlier value.
 */
package fido.common.parcel;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link BrowserPublicKeyCredentialRequestOptions} objects.
 */
public final class BrowserPublicKeyCredentialRequestOptionsCreator
    implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        PublicKeyCredentialRequestOptions options = null;
        Uri uri = null;
        byte[] bytes = null;
        // The returned offset marks where this object's fields stop, and the loop below reads only
        // while the cursor is before it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    options = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialRequestOptions.CREATOR);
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
        // Any of the three may be null when its field was absent from the parcel.
        return new BrowserPublicKeyCredentialRequestOptions(options, uri, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BrowserPublicKeyCredentialRequestOptions[size];
    }
}
