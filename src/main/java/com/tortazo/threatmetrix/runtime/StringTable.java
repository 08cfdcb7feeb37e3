package com.tortazo.threatmetrix.runtime;

/**
 * The decoder names ProbeRecord uses. Their own decoder (key family B) is absent from the tree, so
 * they are handed to a present decoder of the same shape (StringDecryptor); ProbeRecord's encoded
 * literals therefore do not come out as the text they encode.
 */
public final class StringTable {
    private StringTable() {
    }

    public static String decodePair(String str, char keyA, char keyB) {
        return StringDecryptor.decodeWithKeys(str, keyA, keyB);
    }

    public static String decodeTriple(String str, char keyA, char keyB, char keyC) {
        return StringDecryptor.decodeWithThreeKeys(str, keyA, keyB, keyC);
    }
}
