package com.tortazo.threatmetrix.runtime;

/**
 * The decoder name ConfigXmlParser uses, handed to a present decoder of the same shape
 * (StringDecryptor).
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decodePair(String str, char keyA, char keyB) {
        return StringDecryptor.decodeWithKeys(str, keyA, keyB);
    }

    public static String decodeTriple(String str, char keyA, char keyB, char keyC) {
        return StringDecryptor.decodeWithThreeKeys(str, keyA, keyB, keyC);
    }
}
