package fido.common.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;

import m.j.a.c.e.p.v.a;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link PublicKeyCredentialRpEntity} objects.
 */
public final class PublicKeyCredentialRpEntityCreator
    implements android.os.Parcelable.Creator {
    /**
     * Reads three strings: id from field 2, name from field 3 and url from field 4. Field 1 is not
     * read.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each stays null when its field is absent. A repeated id keeps the last value read.
        String id = null;
        String name = null;
        String url = null;
        int end = a.O(parcel);
        while (parcel.dataPosition() < end) {
            int header = a.E(parcel);
            switch (a.w(header)) {
                case 2:
                    id = a.q(parcel, header);
                    break;
                case 3:
                    name = a.q(parcel, header);
                    break;
                case 4:
                    url = a.q(parcel, header);
                    break;
                default:
                    a.N(parcel, header);
                    break;
            }
        }
        a.v(parcel, end);
        return new PublicKeyCredentialRpEntity(id, name, url);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublicKeyCredentialRpEntity[size];
    }
}
