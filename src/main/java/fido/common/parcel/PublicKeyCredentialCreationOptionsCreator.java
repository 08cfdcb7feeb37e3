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

import m.j.a.c.e.p.v.a;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link PublicKeyCredentialCreationOptions} objects.
 */
public final class PublicKeyCredentialCreationOptionsCreator implements android.os.Parcelable.Creator {
    /**
     * Rebuilds the creation options from eleven tagged fields with ids 2 to 12. Id 1 and unknown
     * ids go to the default branch. Fields may arrive in any order, and a repeated id keeps the
     * last value read.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        PublicKeyCredentialRpEntity rp = null;
        PublicKeyCredentialUserEntity user = null;
        byte[] challenge = null;
        ArrayList<PublicKeyCredentialParameters> pubKeyCredParams = null;
        // Boxed, so an absent field 6 stays null rather than 0. The value is passed on with no
        // unit conversion here.
        Double timeoutSeconds = null;
        ArrayList<PublicKeyCredentialDescriptor> excludeList = null;
        AuthenticatorSelectionCriteria authSelection = null;
        // Also boxed: null means field 9 was absent, not that it holds some default value.
        Integer dirAttest = null;
        TokenBinding tokenBind = null;
        String attestFmts = null;
        AuthenticationExtensions extensions = null;
        int end = a.O(parcel);
        while (parcel.dataPosition() < end) {
            int header = a.E(parcel);
            switch (a.w(header)) {
                case 2:
                    rp = a.p(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                    break;
                case 3:
                    user = a.p(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                    break;
                case 4:
                    challenge = a.g(parcel, header);
                    break;
                case 5:
                    // Elements are decoded with the given CREATOR. If field 5 never appears, the
                    // list stays null.
                    pubKeyCredParams = a.u(parcel, header, PublicKeyCredentialParameters.CREATOR);
                    break;
                case 6:
                    timeoutSeconds = a.B(parcel, header);
                    break;
                case 7:
                    excludeList = a.u(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                    break;
                case 8:
                    authSelection = a.p(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                    break;
                case 9:
                    dirAttest = a.H(parcel, header);
                    break;
                case 10:
                    tokenBind = a.p(parcel, header, TokenBinding.CREATOR);
                    break;
                case 11:
                    attestFmts = a.q(parcel, header);
                    break;
                case 12:
                    extensions = a.p(parcel, header, AuthenticationExtensions.CREATOR);
                    break;
                default:
                    a.N(parcel, header);
                    break;
            }
        }
        a.v(parcel, end);
        // Arguments follow field id order 2 to 12. Swapping two of them would put one field's
        // value into another parameter.
        return new PublicKeyCredentialCreationOptions(rp, user, challenge, pubKeyCredParams,
            timeoutSeconds, excludeList, authSelection, dirAttest, tokenBind, attestFmts,
            extensions);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublicKeyCredentialCreationOptions[size];
    }
}
