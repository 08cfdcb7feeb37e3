/*
 * Reassembles a PublicKeyCredentialRequestOptions from a safe-parcel Parcel with fields 2 through
 * 10. These are challenge bytes, a timeout, a string in field 4, an allow list of descriptors,
 * boxed numbers, token binding, a string in field 8 and extensions. Nested types are each decoded
 * by their own CREATOR, and the allow list is read element by element through
 * PublicKeyCredentialDescriptor.CREATOR. All nine values reach the constructor in field-id order.
 */
package fido.common.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link PublicKeyCredentialRequestOptions} objects.
 */
public final class PublicKeyCredentialRequestOptionsCreator
    implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each local stays null until its field is read, so a parcel that omits the allow list
        // yields null, not an empty list.
        byte[] challenge = null;
        Double timeout = null;
        String rpId = null;
        ArrayList<PublicKeyCredentialDescriptor> allowList = null;
        // The boxed Integer and Long for fields 6 and 10 keep an absent value distinguishable from
        // a stored 0.
        Integer userVerification = null;
        TokenBinding tokenBind = null;
        String attestFmts = null;
        AuthenticationExtensions extensions = null;
        Long awaitCall = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    challenge = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 3:
                    timeout = SafeParcelReader.readDoubleObject(parcel, header);
                    break;
                case 4:
                    rpId = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    allowList = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                    break;
                case 6:
                    // Read as a raw Integer with no range check in this creator.
                    userVerification = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 7:
                    tokenBind = SafeParcelReader.createParcelable(parcel, header, TokenBinding.CREATOR);
                    break;
                case 8:
                    attestFmts = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    // Uses the same AuthenticationExtensions type and CREATOR as the creation
                    // options creator.
                    extensions = SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                    break;
                case 10:
                    awaitCall = SafeParcelReader.readLongObject(parcel, header);
                    break;
                default:
                    // Ids outside 2 to 10 are skipped by size.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Nine arguments in field-id order 2 to 10; keep this order aligned with the constructor
        // when adding fields.
        return new PublicKeyCredentialRequestOptions(challenge, timeout, rpId, allowList,
            userVerification, tokenBind, attestFmts, extensions, awaitCall);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublicKeyCredentialRequestOptions[size];
    }
}
