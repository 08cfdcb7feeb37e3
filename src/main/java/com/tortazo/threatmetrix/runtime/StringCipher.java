package com.tortazo.threatmetrix.runtime;

/**
 * The decoder name NativeScanner uses, handed to a present decoder of the same shape
 * (StringDecryptor).
 */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decodeWithTwoKeys(String str, char keyA, char keyB) {
        return StringDecryptor.decodeWithKeys(str, keyA, keyB);
    }

    public static String decodeWithThreeKeys(String str, char keyA, char keyB, char keyC) {
        return StringDecryptor.decodeWithThreeKeys(str, keyA, keyB, keyC);
    }
}
