package com.tortazo.threatmetrix.runtime;

/**
 * The decoder name ProbeRecord uses, handed to a present decoder of the same shape
 * (com.tortazo.threatmetrix.rl.tmxprofilingconnections.StringDecoder).
 */
public final class StringTable {
    private StringTable() {
    }

    public static String decodePair(String str, char keyA, char keyB) {
        return com.tortazo.threatmetrix.rl.tmxprofilingconnections.StringDecoder.decodePair(str, keyA, keyB);
    }

    public static String decodeTriple(String str, char keyA, char keyB, char keyC) {
        return com.tortazo.threatmetrix.rl.tmxprofilingconnections.StringDecoder.decodeTriple(str, keyA, keyB, keyC);
    }
}
