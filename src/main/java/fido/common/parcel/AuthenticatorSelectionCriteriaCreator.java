/*
 * Decodes an AuthenticatorSelectionCriteria from a safe-parcel Parcel by reading fields 2 to 5 in
 * whatever order they appear. All four values, any of which may be null, go to its constructor.
 * Field 3 arrives as a boxed boolean and field 4 as a string, and both are passed through side by
 * side without this code reconciling them.
 */
package fido.common.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link AuthenticatorSelectionCriteria} objects.
 */
public final class AuthenticatorSelectionCriteriaCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String attachment = null;
        // Boxed so that an absent field 3 stays null rather than becoming false.
        Boolean requireResidentKey = null;
        String requireResidentKeyStr = null;
        String userVerification = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    attachment = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    requireResidentKey = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 4:
                    requireResidentKeyStr = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    userVerification = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the end offset from the header, so a
        // malformed parcel fails here instead of leaving the cursor misplaced.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthenticatorSelectionCriteria(attachment, requireResidentKey, requireResidentKeyStr, userVerification);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AuthenticatorSelectionCriteria[size];
    }
}
