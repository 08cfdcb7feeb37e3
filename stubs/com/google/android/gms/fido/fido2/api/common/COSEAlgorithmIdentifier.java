// Stand-in for the FIDO2 SDK's COSEAlgorithmIdentifier: the factory fromCoseValue that
// COSEAlgorithmIdentifierCreator calls and its checked exception. It accepts the COSE signature
// algorithm ids of the IANA COSE registry that WebAuthn uses and rejects any other value.
package com.google.android.gms.fido.fido2.api.common;

public class COSEAlgorithmIdentifier {
    private static final int[] KNOWN = {-7, -8, -35, -36, -37, -38, -39, -257, -258, -259, -65535};

    public final int value;

    private COSEAlgorithmIdentifier(int value) {
        this.value = value;
    }

    public static COSEAlgorithmIdentifier fromCoseValue(int value) throws UnsupportedAlgorithmIdentifierException {
        for (int known : KNOWN) {
            if (known == value) {
                return new COSEAlgorithmIdentifier(value);
            }
        }
        throw new UnsupportedAlgorithmIdentifierException(value);
    }

    public static class UnsupportedAlgorithmIdentifierException extends Exception {
        public UnsupportedAlgorithmIdentifierException(int value) {
            super("Algorithm with COSE value " + value + " not supported");
        }
    }
}
