// Stand-in support for the FIDO2 SDK: like the SDK's own types, the stand-ins that the creators decode
// through basement's SafeParcelReader.createParcelable are AbstractSafeParcelable, as that method
// takes only a creator of a Parcelable. Nothing in this tree writes them, so writing is unsupported.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

abstract class DecodeOnlyParcelable extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        throw new UnsupportedOperationException("Stand-in, only decoded: " + getClass().getName());
    }
}
