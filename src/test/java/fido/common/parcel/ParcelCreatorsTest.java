package fido.common.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {
    private static final int OBJECT = 0x4F45;

    /** Writes a header with the 0xFFFF size marker and a size placeholder; returns where the body starts. */
    private static int begin(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    private static void end(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    private static void intField(Parcel p, int id, int value) {
        p.writeInt(4 << 16 | id);
        p.writeInt(value);
    }

    private static void stringField(Parcel p, int id, String value) {
        int s = begin(p, id);
        p.writeString(value);
        end(p, s);
    }

    private static void bytesField(Parcel p, int id, byte[] value) {
        int s = begin(p, id);
        p.writeByteArray(value);
        end(p, s);
    }

    private static Parcel rewound(Parcel p) {
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void browserCreationOptionsDecodeWithNestedObjectsAndUnknownFieldsSkipped() {
        Parcel p = Parcel.obtain();
        int o = begin(p, OBJECT);
        intField(p, 1, 99);
        int f2 = begin(p, 2);
        int options = begin(p, OBJECT);
        int f = begin(p, 2);
        int rp = begin(p, OBJECT);
        stringField(p, 2, "example.com");
        stringField(p, 3, "Example");
        end(p, rp);
        end(p, f);
        bytesField(p, 4, new byte[] {1, 2, 3});
        f = begin(p, 5);
        p.writeInt(2);
        for (int alg : new int[] {-7, -257}) {
            p.writeInt(1);
            int param = begin(p, OBJECT);
            stringField(p, 2, "public-key");
            intField(p, 3, alg);
            end(p, param);
        }
        end(p, f);
        p.writeInt(8 << 16 | 6);
        p.writeDouble(30.5);
        stringField(p, 40, "unknown");
        intField(p, 9, 2);
        end(p, options);
        end(p, f2);
        f = begin(p, 3);
        Uri.writeToParcel(p, Uri.parse("https://example.com/app"));
        end(p, f);
        bytesField(p, 4, new byte[] {9});
        end(p, o);
        int size = p.dataSize();

        BrowserPublicKeyCredentialCreationOptions browser = (BrowserPublicKeyCredentialCreationOptions)
            new BrowserPublicKeyCredentialCreationOptionsCreator().createFromParcel(rewound(p));

        assertEquals(size, p.dataPosition());
        assertEquals(Uri.parse("https://example.com/app"), browser.uri);
        assertArrayEquals(new byte[] {9}, browser.bytes);
        PublicKeyCredentialCreationOptions created = browser.options;
        assertEquals("example.com", created.rp.id);
        assertEquals("Example", created.rp.name);
        assertNull(created.rp.url);
        assertArrayEquals(new byte[] {1, 2, 3}, created.challenge);
        assertEquals(2, created.pubKeyCredParams.size());
        assertEquals("public-key", created.pubKeyCredParams.get(1).type);
        assertEquals(Integer.valueOf(-257), created.pubKeyCredParams.get(1).alg);
        assertEquals(Double.valueOf(30.5), created.timeoutSeconds);
        assertEquals(Integer.valueOf(2), created.dirAttest);
        assertNull(created.user);
        assertNull(created.attestFmts);
        p.recycle();
    }

    @Test
    public void eachFieldKindDecodes() {
        Parcel p = Parcel.obtain();
        int o = begin(p, OBJECT);
        stringField(p, 1, "cred-id");
        int f = begin(p, 6);
        int err = begin(p, OBJECT);
        intField(p, 4, 77);
        stringField(p, 3, "not allowed");
        intField(p, 2, 35);
        end(p, err);
        end(p, f);
        end(p, o);
        PublicKeyCredential credential =
            (PublicKeyCredential) new PublicKeyCredentialCreator().createFromParcel(rewound(p));
        assertEquals("cred-id", credential.id);
        AuthenticatorErrorResponse error = credential.errorRes;
        assertEquals(35, error.errorCode);
        assertEquals("not allowed", error.errorMessage);
        assertEquals(77, error.requestId);

        p = Parcel.obtain();
        o = begin(p, OBJECT);
        p.writeInt(8 << 16 | 1);
        p.writeLong(1L << 40);
        bytesField(p, 3, new byte[] {5});
        end(p, o);
        zzq record = (zzq) new LongAndBytesCreator().createFromParcel(rewound(p));
        assertEquals(1L << 40, record.longValue);
        assertNull(record.bytes1);
        assertArrayEquals(new byte[] {5}, record.bytes2);

        p = Parcel.obtain();
        o = begin(p, OBJECT);
        intField(p, 1, 1);
        end(p, o);
        assertTrue(((zzu) new FlagCreator().createFromParcel(rewound(p))).flag);

        p = Parcel.obtain();
        o = begin(p, OBJECT);
        intField(p, 3, 0);
        stringField(p, 5, "required");
        end(p, o);
        AuthenticatorSelectionCriteria criteria = (AuthenticatorSelectionCriteria)
            new AuthenticatorSelectionCriteriaCreator().createFromParcel(rewound(p));
        assertEquals(Boolean.FALSE, criteria.requireResidentKey);
        assertEquals("required", criteria.userVerification);

        p = Parcel.obtain();
        o = begin(p, OBJECT);
        f = begin(p, 1);
        p.writeInt(2);
        p.writeByteArray(new byte[] {1});
        p.writeByteArray(new byte[] {2, 3});
        end(p, f);
        end(p, o);
        zzai matrix = (zzai) new ByteArrayMatrixCreator().createFromParcel(rewound(p));
        assertArrayEquals(new byte[][] {{1}, {2, 3}}, matrix.bytes);

        // A nullable field written with size 0 decodes to null.
        p = Parcel.obtain();
        o = begin(p, OBJECT);
        p.writeInt(3);
        p.writeInt(8 << 16 | 10);
        p.writeLong(-5L);
        end(p, o);
        PublicKeyCredentialRequestOptions request = (PublicKeyCredentialRequestOptions)
            new PublicKeyCredentialRequestOptionsCreator().createFromParcel(rewound(p));
        assertNull(request.timeout);
        assertEquals(Long.valueOf(-5L), request.awaitCall);
        assertFalse(p.dataPosition() < p.dataSize());
    }

    @Test
    public void malformedParcelsAreRejected() {
        Parcel badMagic = Parcel.obtain();
        badMagic.writeInt(4 << 16 | 0x4F46);
        badMagic.writeInt(0);
        assertThrows(SafeParcelReader.ParseException.class,
            () -> new FlagCreator().createFromParcel(rewound(badMagic)));

        Parcel pastEnd = Parcel.obtain();
        pastEnd.writeInt(64 << 16 | OBJECT);
        intField(pastEnd, 1, 1);
        assertThrows(SafeParcelReader.ParseException.class,
            () -> new FlagCreator().createFromParcel(rewound(pastEnd)));

        // The object claims 4 bytes but its field runs to 8.
        Parcel overread = Parcel.obtain();
        overread.writeInt(4 << 16 | OBJECT);
        intField(overread, 1, 1);
        assertThrows(SafeParcelReader.ParseException.class,
            () -> new FlagCreator().createFromParcel(rewound(overread)));

        Parcel wrongSize = Parcel.obtain();
        int o = begin(wrongSize, OBJECT);
        wrongSize.writeInt(8 << 16 | 2);
        wrongSize.writeLong(3L);
        end(wrongSize, o);
        assertThrows(SafeParcelReader.ParseException.class,
            () -> new AuthenticatorErrorResponseCreator().createFromParcel(rewound(wrongSize)));
    }

    @Test
    public void coseAlgorithmIdentifierRejectsUnknownValues() {
        Parcel p = Parcel.obtain();
        p.writeInt(-7);
        p.writeInt(12345);
        p.setDataPosition(0);
        COSEAlgorithmIdentifierCreator creator = new COSEAlgorithmIdentifierCreator();
        assertEquals(-7, ((COSEAlgorithmIdentifier) creator.createFromParcel(p)).value);
        RuntimeException e = assertThrows(RuntimeException.class, () -> creator.createFromParcel(p));
        assertTrue(e.getCause() instanceof COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException);
    }
}
