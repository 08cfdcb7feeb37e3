package com.tortazo.threatmetrix.runtime;

/**
 * The decoder name MapLongReader uses, handed to a present decoder of the same shape
 * (StringDecoder2).
 */
public final class StringDecoder1 {
    private StringDecoder1() {
    }

    public static String decodeString(String str, char keyA, char keyB) {
        return StringDecoder2.decodeString(str, keyA, keyB);
    }

    public static String decodeKeyed(String str, char keyA, char keyB, char keyC) {
        return StringDecoder2.decodeKeyed(str, keyA, keyB, keyC);
    }
}
