package fido.common.parcel;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;

import m.j.a.c.e.p.v.a;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link BrowserPublicKeyCredentialCreationOptions} objects.
 */
public final class BrowserPublicKeyCredentialCreationOptionsCreator
    implements android.os.Parcelable.Creator {
    /**
     * Fields 2 and 3 are nested parcelables decoded through their own CREATOR, and field 4 is a
     * raw byte array. Id 1 is not read and goes to the default branch.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Any field that never appears reaches the constructor as null.
        PublicKeyCredentialCreationOptions options = null;
        Uri uri = null;
        byte[] bytes = null;
        int end = a.O(parcel);
        while (parcel.dataPosition() < end) {
            int header = a.E(parcel);
            switch (a.w(header)) {
                case 2:
                    options = a.p(parcel, header, PublicKeyCredentialCreationOptions.CREATOR);
                    break;
                case 3:
                    uri = a.p(parcel, header, Uri.CREATOR);
                    break;
                case 4:
                    bytes = a.g(parcel, header);
                    break;
                default:
                    a.N(parcel, header);
                    break;
            }
        }
        a.v(parcel, end);
        return new BrowserPublicKeyCredentialCreationOptions(options, uri, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BrowserPublicKeyCredentialCreationOptions[size];
    }
}
