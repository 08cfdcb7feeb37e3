/*
 * Provides string helpers and hex-encoded hashing. The static initializer prepares a shared
 * MessageDigest only when the native bridge has no library loaded, and digestToHex checks the same
 * condition on each call, so it hashes either through the bridge or through that digest. toHex
 * reads its hex characters from a table decoded once when the class loads. The helper methods also
 * test several public static counters against a modular relation and rewrite them when it fails;
 * none of the shown methods use those counters in a return value.
 */
package com.tortazo.threatmetrix.runtime;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TextUtils {

    public static int guardDivisor = 2;
    public static int guardIncrement;
    private static final String className;
    private static final char[] hexDigits;
    public static int guardValue;
    public static int guardResidue;

    // Shared digest; stays null when the native library hashes or the algorithm is unavailable.
    private static final MessageDigest digest;

    static {
        guardValue     = 48;
        guardIncrement = 1;

        className = Logger.tagFor(TextUtils.class);
        // toHex indexes this table with values from 0 to 15, so it must hold at least 16
        // characters.
        hexDigits = StringDecoder.decode("",
                (char) (RandomSource.nextInt()  ^ 0x5a3ae81a),
                (char) (XorShiftSource.getSeed() ^ 0x42642307),
                (char) (SeedGenerator.getSeed()  ^ 0x5529ae84)).toCharArray();

        MessageDigest d = null;

        int seed = XorShiftSource.getSeed();
        Logger.i(className, StringDecoder.decodePair("",
                (char) (seed ^ 0x426423e3),
                (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb97)));

        // When the native library is loaded, digest stays null and digestToHex hashes through the
        // bridge instead.
        if (NativeAuthBridge.getInstance().isLibraryLoaded()) {
            d = null;
        } else {
            Logger.i(className, StringDecoder.decode("",
                    (char) (RandomSource.nextInt() ^ 0x5a3ae886),
                    (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbad),
                    (char) (XorShiftSource.getSeed() ^ 0x42642354)));

            // If the algorithm lookup fails, the error is logged and digest stays null, so
            // digestToHex then returns null.
            try {
                d = MessageDigest.getInstance(StringDecoder.decodePair("",
                        (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb41),
                        (char) (SeedGenerator.getSeed() ^ 0x5529ae82)));
            } catch (NoSuchAlgorithmException e) {
                // Guard over the shared counters; rewrites them when the invariant breaks
                if ((guardIncrement + guardValue) * guardValue % constantDivisor() != guardResidue) {
                    guardValue   = 70;
                    guardResidue = paddingLength();
                }
                Logger.ErrorLog.e(className, StringDecoder.decode("",
                        (char) (XorShiftSource.getSeed() ^ 0x426423c4),
                        (char) (RandomSource.nextInt() ^ 0x5a3ae83c),
                        (char) (RandomSource.nextInt() ^ 0x5a3ae89e)), e);
            }
        }

        // Assigned exactly once because the field is final, and every branch above leaves d set.
        digest = d;
    }

    private TextUtils() { }

    /**
     * Returns true for null or an empty string; a whitespace-only string counts as text.
     */
    public static boolean isNullOrEmpty(String s) {
        if (s != null && !s.isEmpty()) {
            return false;
        }
        if ((guardIncrement + guardValue) * guardValue % guardDivisor != guardResidue) {
            guardValue   = 84;
            guardResidue = paddingLength();
        }
        return true;
    }

    /**
     * Returns input from the start of startDelim up to, but not including, endDelim, with the
     * start delimiter kept. For "a[bc]d" with "[" and "]", startIdx is 1 and endIdx is 4, giving
     * "[bc". Null or empty input or endDelim yields null, and an empty startDelim returns input
     * unchanged.
     */
    public static String substringBetween(String input, String startDelim, String endDelim, boolean caseInsensitive) {
        if (isNullOrEmpty(input) || isNullOrEmpty(endDelim)) {
            return null;
        }
        if (isNullOrEmpty(startDelim)) {
            return input;
        }

        String source = input;
        String delimiter = startDelim;

        // Only the search copies are lowercased, and the indices found in them are applied to the
        // original input.
        if (caseInsensitive) {
            source = source.toLowerCase();
            delimiter = delimiter.toLowerCase();
            endDelim = endDelim.toLowerCase();
        }

        int startIdx = source.indexOf(delimiter);
        if (startIdx == -1) {
            return null;
        }

        if ((guardIncrement + guardValue) * guardValue % guardDivisor != guardResidue) {
            guardValue   = paddingLength();
            guardResidue = paddingLength();
        }

        // The search begins at startIdx + 1, so an end delimiter equal to the start delimiter
        // finds the next occurrence rather than the same one.
        int endIdx = source.indexOf(endDelim, startIdx + 1);
        if (endIdx == -1) {
            // With no end delimiter found, everything from the start delimiter onward is returned.
            return input.substring(startIdx);
        }
        return input.substring(startIdx, endIdx);
    }

    public static boolean hasText(String s) {
        if (guardValue * (constantOne() + guardValue) % guardDivisor != 0) {
            guardValue   = 64;
            guardResidue = 35;
        }
        return s != null && !s.isEmpty();
    }

    /**
     * Each byte becomes two characters, high nibble first. Masking with 0xFF turns a negative byte
     * such as -1 into 255, which gives indices 15 and 15. A null array throws
     * NullPointerException.
     */
    public static String toHex(byte[] bytes) {
        char[] hex = new char[bytes.length * 2];

        for (int i = 0; i < bytes.length; i++) {
            int unsignd = bytes[i] & 0xFF;

            hex[i * 2]     = hexDigits[unsignd >>> 4];
            hex[i * 2 + 1] = hexDigits[unsignd & 0x0F];
        }

        return new String(hex);
    }

    /**
     * Returns null for null or empty data, and also when the native library is absent and no
     * shared digest could be created.
     */
    public static String digestToHex(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }

        if (NativeAuthBridge.getInstance().isLibraryLoaded()) {
            return NativeAuthBridge.getInstance().sha256Hex(data);
        }

        // shared digest
        if (digest != null) {
            byte[] bytes;
            // The lock keeps concurrent callers from interleaving update, digest and reset on the
            // shared instance.
            synchronized (digest) {
                digest.update(data);
                bytes = digest.digest();
                digest.reset();
            }
            return toHex(bytes);
        }

        return null;
    }

    public static int constantOne() {
        return 1;
    }

    public static int paddingLength() {
        return 72;
    }

    public static int constantDivisor() {
        return 2;
    }
}
