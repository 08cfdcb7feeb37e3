package com.tortazo.threatmetrix.runtime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HexCodec {
    public static int one;
    public static int divisor;
    public static int seed;
    public static int expected;
    private static final char[] hexDigits;

    static {
        try {
            seed = 85;
            one = 1;
            divisor = 2;

            String decodedStr = StringDecoder.decodeWithTwoKeys("",
                (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbe2),
                (char) (SeedGenerator.getSeed() ^ 0x5529ae81)
            );
            if ((seed + one) * seed % divisor != expected) {
                seed = 42;
                expected = 35;
            }

            hexDigits = decodedStr.toCharArray();
            if ((seed + one) * seed % divisor != expected) {
                Method loadClass = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (RandomSource.nextInt() ^ 0x5a3ae852),
                    (char) (XorShiftSource.getSeed() ^ 0x42642361),
                    (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9a)))
                    .getMethod(StringDecoder.decodeWithThreeKeys(
                        "",
                        (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbfb),
                        (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb82),
                        (char) (0x5529ae81 ^ SeedGenerator.getSeed())
                    ));
                Object getSeedResult;
                try {
                    getSeedResult = loadClass.invoke(null, new Object[0]);
                } catch (InvocationTargetException invTarget) {
                    throw invTarget.getCause();
                }
                seed = (Integer) getSeedResult;

                Method getExpected = Class.forName(StringDecoder.decodeWithTwoKeys(
                    "",
                    (char) (XorShiftSource.getSeed() ^ 0x426423a8),
                    (char) (RandomSource.nextInt() ^ 0x5a3ae89f)
                ))
                    .getMethod(StringDecoder.decodeWithThreeKeys(
                        "",
                        (char) (XorShiftSource.getSeed() ^ 0x42642388),
                        (char) (XorShiftSource.getSeed() ^ 0x426423e1),
                        (char) (RandomSource.nextInt() ^ 0x5a3ae89b)
                    ));
                Object getExpectedResult;
                try {
                    getExpectedResult = getExpected.invoke(null, new Object[0]);
                } catch (InvocationTargetException invTarget) {
                    throw invTarget.getCause();
                }
                expected = (Integer) getExpectedResult;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static int thirtyEight() {
        return 38;
    }

    public static int zero() {
        return 0;
    }

    public static int two() {
        return 2;
    }

    /**
     * Decodes a hex string into a byte array.
     *
     * @param hex the hex string to decode
     * @return the decoded byte array
     */
    public static byte[] hexToBytes(String hex) throws Throwable {
        int len = hex.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            char high = hex.charAt(i);
            Method hiDigit = Class.forName(StringDecoder.decodeWithTwoKeys(
                "",
                (char) (SeedGenerator.getSeed() ^ 0x5529aebc),
                (char) (SeedGenerator.getSeed() ^ 0x5529ae8f)
            ))
                .getDeclaredMethod(StringDecoder.decodeWithTwoKeys(
                    "",
                    (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb50),
                    (char) (SeedGenerator.getSeed() ^ 0x5529ae8f)
                ), char.class);
            Object hiResult;
            try {
                hiResult = hiDigit.invoke(null, high);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int hi = (Integer) hiResult;

            char low = hex.charAt(i + 1);
            Method loDigit = Class.forName(StringDecoder.decodeWithTwoKeys(
                "",
                (char) (SeedGenerator.getSeed() ^ 0x5529aef3),
                (char) (SeedGenerator.getSeed() ^ 0x5529ae87)
            ))
                .getDeclaredMethod(StringDecoder.decodeWithTwoKeys(
                    "",
                    (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb8d),
                    (char) (RandomSource.nextInt() ^ 0x5a3ae89d)
                ), char.class);
            Object loResult;
            try {
                loResult = loDigit.invoke(null, low);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int lo = (Integer) loResult;
            data[i / 2] = (byte) (hi * 16 + lo);

            // Opaque consistency check that refreshes the state fields through reflective lookups
            int product = (seed + one) * seed;
            Method getSeed = Class.forName(StringDecoder.decodeWithThreeKeys(
                "",
                (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcba6),
                (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbe8),
                (char) (SeedGenerator.getSeed() ^ 0x5529ae87)
            ))
                .getMethod(StringDecoder.decodeWithThreeKeys(
                    "",
                    (char) (SeedGenerator.getSeed() ^ 0x5529aee7),
                    (char) (SeedGenerator.getSeed() ^ 0x5529ae1f),
                    (char) (SeedGenerator.getSeed() ^ 0x5529ae83)
                ));
            Object seedResult;
            try {
                seedResult = getSeed.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if (product % ((Integer) seedResult).intValue() != expected) {
                Method reloadMethod = Class.forName(StringDecoder.decodeWithTwoKeys(
                    "",
                    (char) (RandomSource.nextInt() ^ 0x5a3ae871),
                    (char) (SeedGenerator.getSeed() ^ 0x5529ae8f)
                ))
                    .getMethod(StringDecoder.decodeWithTwoKeys(
                        "",
                        (char) (SeedGenerator.getSeed() ^ 0x5529ae28),
                        (char) (SeedGenerator.getSeed() ^ 0x5529ae85)
                    ));
                Object reloadResult;
                try {
                    reloadResult = reloadMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seed = (Integer) reloadResult;

                Method getEx = Class.forName(StringDecoder.decodeWithThreeKeys(
                    "",
                    (char) (RandomSource.nextInt() ^ 0x5a3ae873),
                    (char) (SeedGenerator.getSeed() ^ 0x5529ae97),
                    (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9b)
                ))
                    .getMethod(StringDecoder.decodeWithTwoKeys(
                        "",
                        (char) (SeedGenerator.getSeed() ^ 0x5529ae70),
                        (char) (SeedGenerator.getSeed() ^ 0x5529ae85)
                    ));
                Object exResult;
                try {
                    exResult = getEx.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) exResult;

                int recomputed = (seed + one) * seed;
                Method alternative = Class.forName(StringDecoder.decodeWithTwoKeys(
                    "",
                    (char) (XorShiftSource.getSeed() ^ 0x42642385),
                    (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb96)
                ))
                    .getMethod(StringDecoder.decodeWithThreeKeys(
                        "",
                        (char) (SeedGenerator.getSeed() ^ 0x5529ae98),
                        (char) (XorShiftSource.getSeed() ^ 0x426423c9),
                        (char) (RandomSource.nextInt() ^ 0x5a3ae89d)
                    ));
                Object altResult;
                try {
                    altResult = alternative.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                if (recomputed % ((Integer) altResult).intValue() != expected) {
                    Method dummy = Class.forName(StringDecoder.decodeWithThreeKeys(
                        "",
                        (char) (XorShiftSource.getSeed() ^ 0x42642397),
                        (char) (SeedGenerator.getSeed() ^ 0x5529ae15),
                        (char) (XorShiftSource.getSeed() ^ 0x42642352)
                    ))
                        .getMethod(StringDecoder.decodeWithThreeKeys(
                            "",
                            (char) (SeedGenerator.getSeed() ^ 0x5529ae07),
                            (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb25),
                            (char) (RandomSource.nextInt() ^ 0x5a3ae89a)
                        ));
                    Object dummyValue;
                    try {
                        dummyValue = dummy.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    seed = (Integer) dummyValue;
                    expected = 22;
                }
            }
        }
        return data;
    }

    private static int digitValue(char c) {
        try {
            if ('0' <= c && c <= '9') {
                return c - '0';
            } else if ('A' <= c && c <= 'F') {
                int value = c - 'A' + 10;
                if ((seed + one) * seed % divisor != expected) {
                    seed = 96;

                    Method getSeed = Class.forName(StringDecoder.decodeWithTwoKeys(
                        "",
                        (char) (RandomSource.nextInt() ^ 0x5a3ae8e9),
                        (char) (XorShiftSource.getSeed() ^ 0x42642359)
                    ))
                        .getMethod(StringDecoder.decodeWithThreeKeys(
                            "",
                            (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb08),
                            (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb0c),
                            (char) (RandomSource.nextInt() ^ 0x5a3ae899)
                        ));

                    Object result;
                    try {
                        result = getSeed.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    expected = (Integer) result;
                }

                return value;
            } else if ('a' <= c && c <= 'f') {
                int value = c - 'a';
                if ((seed + one) * seed % divisor != expected) {
                    Method fetchSeed = Class.forName(StringDecoder.decodeWithTwoKeys(
                        "",
                        (char) (XorShiftSource.getSeed() ^ 0x426423d6),
                        (char) (XorShiftSource.getSeed() ^ 0x42642358)
                    ))
                        .getMethod(StringDecoder.decodeWithTwoKeys(
                            "",
                            (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb58),
                            (char) (XorShiftSource.getSeed() ^ 0x42642354)
                        ));

                    Object result;
                    try {
                        result = fetchSeed.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    seed = (Integer) result;
                    expected = 65;
                }

                return value + 10;
            } else {
                return -1;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Encodes a byte array into a hex string.
     *
     * @param data the byte array to encode
     * @return the resulting hex string
     */
    public static String bytesToHex(byte[] data) throws Throwable {
        if (seed * (seed + one) % divisor != 0) {
            seed = 83;

            Method getSeed = Class.forName(StringDecoder.decodeWithTwoKeys(
                "",
                (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb0a),
                (char) (RandomSource.nextInt() ^ 0x5a3ae89c)
            ))
                .getMethod(StringDecoder.decodeWithThreeKeys(
                    "",
                    (char) (XorShiftSource.getSeed() ^ 0x42642348),
                    (char) (XorShiftSource.getSeed() ^ 0x42642301),
                    (char) (SeedGenerator.getSeed() ^ 0x5529ae82)
                ));

            Object result;
            try {
                result = getSeed.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = (Integer) result;
        }

        StringBuilder sb = new StringBuilder(data.length * 2);
        for (int i = 0, len = data.length; i < len; i++) {
            byte b = data[i];
            sb.append(hexDigits[(b >> 4) & 0x0F]);
            sb.append(hexDigits[b & 0x0F]);

            int currentProduct = (seed + one) * seed;
            int modResult = currentProduct % divisor;

            Method retrieveSeed = Class.forName(StringDecoder.decodeWithThreeKeys(
                "",
                (char) (RandomSource.nextInt() ^ 0x5a3ae84d),
                (char) (XorShiftSource.getSeed() ^ 0x4264236a),
                (char) (XorShiftSource.getSeed() ^ 0x42642352)
            ))
                .getMethod(StringDecoder.decodeWithThreeKeys(
                    "",
                    (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbd6),
                    (char) (XorShiftSource.getSeed() ^ 0x42642365),
                    (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9f)
                ));
            Object temp;
            try {
                temp = retrieveSeed.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if (modResult != ((Integer) temp).intValue()) {
                Method reseed = Class.forName(StringDecoder.decodeWithTwoKeys(
                    "",
                    (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb52),
                    (char) (XorShiftSource.getSeed() ^ 0x42642356)
                ))
                    .getMethod(StringDecoder.decodeWithThreeKeys(
                        "",
                        (char) (RandomSource.nextInt() ^ 0x5a3ae808),
                        (char) (SeedGenerator.getSeed() ^ 0x5529ae90),
                        (char) (SeedGenerator.getSeed() ^ 0x5529ae82)
                    ));
                Object reinit;
                try {
                    reinit = reseed.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seed = (Integer) reinit;

                Method altFetch = Class.forName(StringDecoder.decodeWithThreeKeys(
                    "",
                    (char) (SeedGenerator.getSeed() ^ 0x5529aef6),
                    (char) (SeedGenerator.getSeed() ^ 0x5529aee0),
                    (char) (SeedGenerator.getSeed() ^ 0x5529ae81)
                ))
                    .getMethod(StringDecoder.decodeWithTwoKeys(
                        "",
                        (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb44),
                        (char) (RandomSource.nextInt() ^ 0x5a3ae898)
                    ));

                Object alt;
                try {
                    alt = altFetch.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) alt;
            }
        }
        return sb.toString();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
