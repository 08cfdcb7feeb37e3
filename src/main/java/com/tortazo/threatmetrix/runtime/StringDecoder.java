package com.tortazo.threatmetrix.runtime;

/**
 * The decoder names the callers of this package and of rl use. Families A and B have no decoder
 * of their own in the tree, and families C and D have theirs under other names, so each name here
 * hands its arguments to a present decoder of the same shape: the two- and three-key names to
 * StringDecryptor, the pair/triple names to the profiling connections' StringDecoder, and the
 * rest to StringDecoder2. In the last char-taking position each present decoder reads a strategy
 * index.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decodeWithTwoKeys(String str, char keyA, char keyB) {
        return StringDecryptor.decodeWithKeys(str, keyA, keyB);
    }

    public static String decodeWithThreeKeys(String str, char keyA, char keyB, char keyC) {
        return StringDecryptor.decodeWithThreeKeys(str, keyA, keyB, keyC);
    }

    public static String decodePair(String str, char key, char idx) {
        return com.tortazo.threatmetrix.rl.tmxprofilingconnections.StringDecoder.decodePair(str, key, idx);
    }

    public static String decodeTriple(String str, char keyA, char keyB, char idx) {
        return com.tortazo.threatmetrix.rl.tmxprofilingconnections.StringDecoder.decodeTriple(str, keyA, keyB, idx);
    }

    public static String decode(String str, char key, char idx) {
        return StringDecoder2.decodeString(str, key, idx);
    }

    public static String decode(String str, char keyB, char keyA, char idx) {
        return StringDecoder2.decodeKeyed(str, keyB, keyA, idx);
    }

    public static String decodeAlt(String str, char keyB, char keyA, char idx) {
        return StringDecoder2.decodeKeyed(str, keyB, keyA, idx);
    }

    public static String decodeNamed(String str, char keyB, char keyA, char idx) {
        return StringDecoder2.decodeKeyed(str, keyB, keyA, idx);
    }

    public static String decodeNamedShort(String str, char key, char idx) {
        return StringDecoder2.decodeString(str, key, idx);
    }
}
