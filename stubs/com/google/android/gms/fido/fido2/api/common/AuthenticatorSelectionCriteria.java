// Stand-in for the FIDO2 SDK's AuthenticatorSelectionCriteria: the constructor the
// fido.common.parcel creators call, and CREATOR, which is the project's
// AuthenticatorSelectionCriteriaCreator; the arguments are kept as fields.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import fido.common.parcel.AuthenticatorSelectionCriteriaCreator;

public class AuthenticatorSelectionCriteria extends DecodeOnlyParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AuthenticatorSelectionCriteria> CREATOR =
        new AuthenticatorSelectionCriteriaCreator();

    public final String attachment;
    public final Boolean requireResidentKey;
    public final String requireResidentKeyStr;
    public final String userVerification;

    public AuthenticatorSelectionCriteria(String attachment, Boolean requireResidentKey,
        String requireResidentKeyStr, String userVerification) {
        this.attachment = attachment;
        this.requireResidentKey = requireResidentKey;
        this.requireResidentKeyStr = requireResidentKeyStr;
        this.userVerification = userVerification;
    }
}
