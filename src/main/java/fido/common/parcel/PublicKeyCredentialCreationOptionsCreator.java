/*
 * Reassembles a PublicKeyCredentialCreationOptions from a safe-parcel Parcel holding up to eleven
 * fields, ids 2 through 12. The nested entities, selection criteria, token binding and extensions
 * are each decoded by their own type's CREATOR. The two lists are read element by element through
 * typed creators, and the scalars come as boxed numbers or strings. Everything read is passed to
 * the constructor in field-id order once the end offset is confirmed.
 */
package fido.common.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link PublicKeyCredentialCreationOptions} objects.
 */
public final class PublicKeyCredentialCreationOptionsCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every local starts null, so any field the writer omitted reaches the constructor as
        // null, including the challenge bytes.
        PublicKeyCredentialRpEntity rp = null;
        PublicKeyCredentialUserEntity user = null;
        byte[] challenge = null;
        ArrayList<PublicKeyCredentialParameters> pubKeyCredParams = null;
        // Boxed Double, so an absent timeout is null rather than 0.0.
        Double timeoutSeconds = null;
        ArrayList<PublicKeyCredentialDescriptor> excludeList = null;
        AuthenticatorSelectionCriteria authSelection = null;
        Integer dirAttest = null;
        TokenBinding tokenBind = null;
        String attestFmts = null;
        AuthenticationExtensions extensions = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    rp = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                    break;
                case 3:
                    user = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                    break;
                case 4:
                    challenge = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    // Each list entry is decoded through PublicKeyCredentialParameters.CREATOR; a
                    // missing field 5 leaves the list null, not empty.
                    pubKeyCredParams = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR);
                    break;
                case 6:
                    timeoutSeconds = SafeParcelReader.readDoubleObject(parcel, header);
                    break;
                case 7:
                    excludeList = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                    break;
                case 8:
                    // The nested AuthenticatorSelectionCriteria is parsed in full here before the
                    // loop moves to the next header.
                    authSelection = SafeParcelReader.createParcelable(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                    break;
                case 9:
                    // Kept as a boxed Integer and passed on without being mapped to any named
                    // value here.
                    dirAttest = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 10:
                    tokenBind = SafeParcelReader.createParcelable(parcel, header, TokenBinding.CREATOR);
                    break;
                case 11:
                    attestFmts = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    extensions = SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                    break;
                default:
                    // Ids outside 2 to 12, including 1, are skipped by size rather than rejected.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows field ids 2 to 12. Reordering the cases does not matter, but
        // reordering these arguments would mix up fields.
        return new PublicKeyCredentialCreationOptions(rp, user, challenge, pubKeyCredParams,
            timeoutSeconds, excludeList, authSelection, dirAttest, tokenBind, attestFmts,
            extensions);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublicKeyCredentialCreationOptions[size];
    }
}
