package fido.common.parcel;

import android.os.Parcel;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;

import java.util.ArrayList;

import m.j.a.c.e.p.v.a;

/**
 * Implementation of the {@link android.os.Parcelable.Creator} interface
 * for {@link PublicKeyCredentialDescriptor} objects.
 */
public final class PublicKeyCredentialDescriptorCreator
    implements android.os.Parcelable.Creator {
    /**
     * Reads type from id 2, credential id bytes from id 3 and transports from id 4. Id 1 and
     * unknown ids go to the default branch.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String type = null;
        byte[] id = null;
        // Stays null when field 4 is absent. Elements are decoded through Transport.CREATOR.
        ArrayList<Transport> transports = null;
        int end = a.O(parcel);
        while (parcel.dataPosition() < end) {
            int header = a.E(parcel);
            switch (a.w(header)) {
                case 2:
                    type = a.q(parcel, header);
                    break;
                case 3:
                    id = a.g(parcel, header);
                    break;
                case 4:
                    transports = a.u(parcel, header, Transport.CREATOR);
                    break;
                default:
                    a.N(parcel, header);
                    break;
            }
        }
        a.v(parcel, end);
        return new PublicKeyCredentialDescriptor(type, id, transports);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublicKeyCredentialDescriptor[size];
    }
}
