// Stand-in support for the FIDO2 SDK: the CREATOR of the types whose fields nothing in this tree
// reads. It reads one SafeParcel object, skipping each field, and returns a new instance.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class SkippedFieldsCreator<T> implements Parcelable.Creator<T> {
    private final Supplier<T> instance;
    private final IntFunction<T[]> array;

    SkippedFieldsCreator(Supplier<T> instance, IntFunction<T[]> array) {
        this.instance = instance;
        this.array = array;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return instance.get();
    }

    @Override
    public T[] newArray(int size) {
        return array.apply(size);
    }
}
