/*
 * Decodes a PublicKeyCredential from a safe-parcel Parcel with fields 1 through 8. These are an id
 * and type as strings, raw id bytes, three nested response objects, client extension outputs and a
 * trailing string. Each nested object is read by its own CREATOR as its id comes up. All eight
 * values go to the constructor in field-id order after ensureAtEnd confirms the parcel ended where
 * the header said.
 */
package fido.common.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link PublicKeyCredential} objects.
 */
public final class PublicKeyCredentialCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String id = null;
        String credType = null;
        byte[] rawId = null;
        // Attestation, assertion and error responses are read independently. Each stays null
        // unless its own id 4, 5 or 6 appears, and several can be filled at once.
        AuthenticatorAttestationResponse attestRes = null;
        AuthenticatorAssertionResponse assertRes = null;
        AuthenticatorErrorResponse errorRes = null;
        AuthenticationExtensionsClientOutputs extensions = null;
        String webAuthResult = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                // Field numbering starts at 1 here, whereas most creators in this package start at
                // 2.
                case 1:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    credType = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    rawId = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    attestRes = SafeParcelReader.createParcelable(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                    break;
                case 5:
                    assertRes = SafeParcelReader.createParcelable(parcel, header, AuthenticatorAssertionResponse.CREATOR);
                    break;
                case 6:
                    errorRes = SafeParcelReader.createParcelable(parcel, header, AuthenticatorErrorResponse.CREATOR);
                    break;
                case 7:
                    // Decoded through AuthenticationExtensionsClientOutputs.CREATOR; absent
                    // outputs reach the constructor as null.
                    extensions = SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                    break;
                case 8:
                    webAuthResult = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Any id above 8, or 0, is skipped by its encoded length instead of failing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PublicKeyCredential(id, credType, rawId, attestRes, assertRes, errorRes,
            extensions, webAuthResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublicKeyCredential[size];
    }
}
