package fido.common.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;

import m.j.a.c.e.p.v.a;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link AuthenticatorErrorResponse} objects.
 */
public final class AuthenticatorErrorResponseCreator implements Parcelable.Creator {
    /**
     * Rebuilds the response from id-tagged fields. Ids 2 to 4 are read, any other id goes to the
     * default branch, and the fields may arrive in any order.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Stays 0 when field 2 is absent, so a missing code looks the same as an explicit 0.
        int errorCode = 0;
        String errorMessage = null;
        int requestId = 0;
        int end = a.O(parcel);
        while (parcel.dataPosition() < end) {
            int header = a.E(parcel);
            switch (a.w(header)) {
                case 2:
                    errorCode = a.G(parcel, header);
                    break;
                case 3:
                    errorMessage = a.q(parcel, header);
                    break;
                case 4:
                    requestId = a.G(parcel, header);
                    break;
                default:
                    a.N(parcel, header);
                    break;
            }
        }
        a.v(parcel, end);
        return new AuthenticatorErrorResponse(errorCode, errorMessage, requestId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AuthenticatorErrorResponse[size];
    }
}
