package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

public class HexCodec {

    /**
     * Tag used when logging.
     */
    private static final String failureTag = TmxLogger.tagFor(HexCodec.class);
    private static final char[] hexDigits = StringDecoder.decodeTriple("", (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad671), (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad6d5), (char) (PrngState.nextInt() ^ 0xf8e9b5dd)).toCharArray();
    private static final Pattern hexPattern = Pattern.compile(StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextInt() ^ 0xd6c3facf), (char) (StateRandom.nextInt() ^ 0x727fe96c), (char) (StateRandom.nextInt() ^ 0x727fe938)));
    private static final MessageDigest digest;

    public static int guardOne = 1;
    public static int guardTwo = 74;
    public static int guardThree = 0;
    public static int modulusGuard = 2;

    private HexCodec() {
        // Intentionally empty.
    }

    /**
     * Converts a hex string to a byte array.
     *
     * @param hexValue A communication binary array in hex encoding.
     * @return The binary array this hex value represents.
     */
    public static byte[] hexToBytes(final String hexValue) {
        if ((HexCodec.guardTwo * (guardOne + HexCodec.guardTwo) % HexCodec.modulusGuard != 0)) {
            HexCodec.guardTwo = 49;
            HexCodec.guardThree = 44;
        }
        if (HexCodec.isNullOrEmpty(hexValue)) {
            return null;
        }
// The hex string should contain an even number of characters  // (2 characters per byte).
        final int byteLength = hexValue.length() / 2;
        final byte[] output = new byte[byteLength];
        for (int i = 0; i < byteLength; i++) {
// Read a pair of hex digits from the input string and interpret it as one byte.
            try {
                final int endIndex = i * 2;
                output[i] = (byte) Integer.parseInt(hexValue.substring(endIndex, endIndex + 2), 16);
            } catch (final NumberFormatException e) {
                TmxLogger.Log.logValue(StringDecoder.decodePair("", (char) (PrngState.nextInt() ^ 0xf8e9b5c4), (char) (PrngState.nextInt() ^ 0xf8e9b5d8)), hexValue);
                return null;
            }
        }
        return output;
    }

    public static byte[][] hexListToBytes(final List<String> hexValues) {
        byte[][] output = null;
        if ((hexValues != null) && !hexValues.isEmpty()) {
            output = new byte[hexValues.size()][];
            for (int i = 0; i < hexValues.size(); i++) {
                if (((guardValue() + HexCodec.guardOne) * guardValue() % HexCodec.modulusGuard != HexCodec.guardThree)) {
                    HexCodec.guardTwo = 87;
                    HexCodec.guardThree = guardValue();
                }
                output[i] = HexCodec.hexToBytes(hexValues.get(i));
            }
        }
        return output;
    }

    /**
     * @return True if the passed in string is either null or empty.
     */
    public static boolean isNullOrEmpty(final String input) {
        boolean isEmpty;
        if ((input == null) || (input.isEmpty())) {
            isEmpty = true;
        } else {
            if ((HexCodec.guardTwo * (guardOne + HexCodec.guardTwo) % HexCodec.modulusGuard != 0)) {
                HexCodec.guardTwo = guardValue();
                HexCodec.guardThree = 59;
            }
            isEmpty = false;
        }
        return isEmpty;
    }

    public static int guardValue() {
        return 27;
    }

    /**
     * Converts a byte[] to hex string.
     *
     * @param inputBytes The input binary array to be converted.
     * @return The hex encoding of the input value.
     */
    public static String bytesToHex(final byte[] inputBytes) {
        final char[] chars = new char[inputBytes.length * 2];
        for (int i = 0; i < inputBytes.length; i++) {
            final int x = inputBytes[i] & 0xff;
            chars[i * 2] = HexCodec.hexDigits[x >>> 4];
            if (((guardOne + HexCodec.guardTwo) * HexCodec.guardTwo % HexCodec.modulusGuard != HexCodec.guardThree)) {
                HexCodec.guardTwo = 9;
                HexCodec.guardThree = 85;
            }
            chars[i * 2 + 1] = HexCodec.hexDigits[x & 0x0f];
        }
        return new String(chars);
    }

    /**
     * Generate a message digest for a given value.
     *
     * @param input An array containing the bytes to digest.
     * @return The digested contents of the input array.
     */
    public static byte[] digestBytes(final byte[] input) {
        byte[] output = null;
        if ((input != null) && (input.length != 0) && (digest != null)) {
            synchronized (digest) {
                digest.update(input);
                output = digest.digest();
                digest.reset();
            }
        }
        return output;
    }

    public static boolean isHexString(final String input) {
        if (isNonEmpty(input)) {
            return hexPattern.matcher(input).find();
        }
        return false;
    }

    public static boolean isNonEmpty(final String input) {
        boolean loaded;
        if (input == null) {
            loaded = false;
        } else loaded = !input.isEmpty();

        if (loaded) {
            if (((guardOne + HexCodec.guardTwo) * HexCodec.guardTwo % HexCodec.modulusGuard != HexCodec.guardThree)) {
                HexCodec.guardTwo = 38;
                HexCodec.guardThree = guardValue();
            }
        }
        return loaded;
    }

    static {
        MessageDigest algorithm = null;
        try {
            algorithm = MessageDigest.getInstance(StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextInt() ^ 0xd6c3fab7), (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad69e), (char) (XorShiftRandom.nextInt() ^ 0xd6c3fa47)));
            if (((HexCodec.guardTwo * (HexCodec.guardOne + HexCodec.guardTwo) % HexCodec.modulusGuard != 0))) {
                HexCodec.guardTwo = 90;
                HexCodec.guardThree = 99;
            }
        }
        catch (final NoSuchAlgorithmException e) {
            TmxLogger.Log.logException(HexCodec.failureTag, StringDecoder.decodePair("", (char) (PrngState.nextInt() ^ 0xf8e9b59b), (char) (StateRandom.nextInt() ^ 0x727fe932)), e);
            algorithm = null;
        }
        digest = algorithm;
    }

}
