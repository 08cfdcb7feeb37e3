package fido.common.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

import m.j.a.c.e.p.v.a;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link PublicKeyCredential} objects.
 */
public final class PublicKeyCredentialCreator implements android.os.Parcelable.Creator {
    /**
     * Unlike most creators here, this one reads id 1. Ids 1 to 8 map to the eight constructor
     * arguments in order, and other ids go to the default branch.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Strings and byte arrays stay null when absent. A repeated id overwrites the earlier
        // value.
        String id = null;
        String credType = null;
        byte[] rawId = null;
        // The attestation, assertion and error responses are independent fields. Nothing here
        // limits how many are set, so any mix of them, or none, is passed through.
        AuthenticatorAttestationResponse attestRes = null;
        AuthenticatorAssertionResponse assertRes = null;
        AuthenticatorErrorResponse errorRes = null;
        AuthenticationExtensionsClientOutputs extensions = null;
        String webAuthResult = null;
        int end = a.O(parcel);
        while (parcel.dataPosition() < end) {
            int header = a.E(parcel);
            switch (a.w(header)) {
                case 1:
                    id = a.q(parcel, header);
                    break;
                case 2:
                    credType = a.q(parcel, header);
                    break;
                case 3:
                    rawId = a.g(parcel, header);
                    break;
                case 4:
                    attestRes = a.p(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                    break;
                case 5:
                    assertRes = a.p(parcel, header, AuthenticatorAssertionResponse.CREATOR);
                    break;
                case 6:
                    errorRes = a.p(parcel, header, AuthenticatorErrorResponse.CREATOR);
                    break;
                case 7:
                    extensions = a.p(parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                    break;
                case 8:
                    webAuthResult = a.q(parcel, header);
                    break;
                default:
                    a.N(parcel, header);
                    break;
            }
        }
        a.v(parcel, end);
        return new PublicKeyCredential(id, credType, rawId, attestRes, assertRes, errorRes,
            extensions, webAuthResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublicKeyCredential[size];
    }
}
