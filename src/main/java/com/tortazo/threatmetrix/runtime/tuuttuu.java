package com.tortazo.threatmetrix.runtime;

/**
 * The decoder names djddddd uses, handed to a present decoder of the same shape
 * (StringDecoder2).
 */
public final class tuuttuu {
    private tuuttuu() {
    }

    public static String f006600660066f00660066f(String str, char key, char idx) {
        return StringDecoder2.decodeString(str, key, idx);
    }

    public static String f0066ff006600660066f(String str, char keyB, char keyA, char idx) {
        return StringDecoder2.decodeKeyed(str, keyB, keyA, idx);
    }
}
