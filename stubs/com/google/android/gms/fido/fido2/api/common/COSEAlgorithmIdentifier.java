// Stand-in for the FIDO2 SDK's COSEAlgorithmIdentifier: the factory a(int) that
// COSEAlgorithmIdentifierCreator calls and its checked exception a. It accepts the COSE signature
// algorithm ids of the IANA COSE registry that WebAuthn uses and rejects any other value.
package com.google.android.gms.fido.fido2.api.common;

public class COSEAlgorithmIdentifier {
    private static final int[] KNOWN = {-7, -8, -35, -36, -37, -38, -39, -257, -258, -259, -65535};

    public final int value;

    private COSEAlgorithmIdentifier(int value) {
        this.value = value;
    }

    public static COSEAlgorithmIdentifier a(int value) throws a {
        for (int known : KNOWN) {
            if (known == value) {
                return new COSEAlgorithmIdentifier(value);
            }
        }
        throw new a(value);
    }

    public static class a extends Exception {
        public a(int value) {
            super("Algorithm with COSE value " + value + " not supported");
        }
    }
}
