// Stand-in for the SDK base library's SafeParcel reader (obfuscated as m.j.a.c.e.p.v.a), written from
// the fido.common.parcel creators that call it. Layout: an object is an int header whose low 16 bits are
// the magic 0x4F45 and whose high 16 bits are its size (0xFFFF: the size follows as an int), then its
// fields; each field is an int header with the id in the low 16 bits and the size in the same way.
package m.j.a.c.e.p.v;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class a {
    private static final int OBJECT_MAGIC = 0x4F45;

    private a() {
    }

    /** Reads a field header. */
    public static int E(Parcel parcel) {
        return parcel.readInt();
    }

    /** The field id of a header. */
    public static int w(int header) {
        return header & 0xFFFF;
    }

    /** The size of a field, reading the following int when the header's size is 0xFFFF. */
    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int O(Parcel parcel) {
        int header = E(parcel);
        if (w(header) != OBJECT_MAGIC) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        int end = start + size;
        if (size < 0 || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** Checks that the object was read up to its end. */
    public static void v(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    /** Skips a field this reader does not know. */
    public static void N(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    private static void expect(int header, int size, int expected) {
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size + " (0x"
                + Integer.toHexString(header) + ")");
        }
    }

    public static int G(Parcel parcel, int header) {
        expect(header, size(parcel, header), 4);
        return parcel.readInt();
    }

    public static long J(Parcel parcel, int header) {
        expect(header, size(parcel, header), 8);
        return parcel.readLong();
    }

    public static boolean x(Parcel parcel, int header) {
        return G(parcel, header) != 0;
    }

    public static Integer H(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        expect(header, size, 4);
        return parcel.readInt();
    }

    public static Long K(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        expect(header, size, 8);
        return parcel.readLong();
    }

    public static Double B(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        expect(header, size, 8);
        return parcel.readDouble();
    }

    public static Boolean y(Parcel parcel, int header) {
        Integer value = H(parcel, header);
        return value == null ? null : value != 0;
    }

    public static String q(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static byte[] g(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static byte[][] h(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[][] value = new byte[parcel.readInt()][];
        for (int i = 0; i < value.length; i++) {
            value[i] = parcel.createByteArray();
        }
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T p(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> ArrayList<T> u(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return value;
    }
}
