/*
 * Reads a long from a string-keyed map into the instance field lastValue, deriving the map keys at
 * run time through StringDecoder1 from seed and mask values. loadLastValue tests one decoded key
 * for presence, then reads the value through readLong using a second decoded key. Both methods
 * also run a check on static fields that may overwrite offsetValue and expectedValue, which all
 * instances share.
 */
package com.tortazo.threatmetrix.runtime;

import java.util.Map;

public final class MapLongReader {
    public static int getThirteen() {
        return 13;
    }

    public static int getOneValue() {
        return 1;
    }

    public static int getZeroValue() {
        return 0;
    }

    /**
     * Left unchanged when the map is null or lacks the first key, so an earlier value survives
     * such calls.
     */
    public long lastValue = 0L;

    public static int offsetValue = 71;
    public static int multiplier = 1;
    public static int modulus = 2;
    public static int expectedValue;

    /**
     * Decoded once, during class initialization.
     */
    public static final String keyName = StringDecoder1.decodeString("", (char) (SeedMixer.getSeed() ^ 0xabc28227), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b3));

    public void loadLastValue(Map<String, Object> map) {
        if (map == null) return;
        char firstKeyChar = (char) (SeedMixer.getSeed() ^ 0xabc282a1);

        // getThirteen returns 13, so with multiplier 1 and modulus 2 this is 14 * 13 % 2 = 0. The
        // branch runs only if expectedValue has been made nonzero.
        if ((getThirteen() + multiplier) * getThirteen() % modulus != expectedValue) {
            offsetValue = getThirteen();
            expectedValue = 53;
        }

        String keyOne = StringDecoder1.decodeKeyed("", firstKeyChar, (char) (SeedMixer.getSeed() ^ 0xabc28220), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f0));
        if (map.containsKey(keyOne)) {
            String keyTwo = StringDecoder1.decodeString("", (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634a9), (char) (XorShiftRandom.nextInt() ^ 0xbb4a2b9));
            // Presence is tested with keyOne but the value is read with keyTwo; readLong gives 0
            // if keyTwo is absent.
            lastValue = readLong(map, keyTwo);
        }
    }

    private long readLong(Map<String, Object> data, String key) {
        // An absent key yields 0 before the static check runs.
        if (!data.containsKey(key)) return 0L;

        // A value of any type other than Long throws ClassCastException here.
        Long valueObj = (Long) data.get(key);

        int currentOffset = offsetValue;
        if ((multiplier + currentOffset) * currentOffset % modulus != expectedValue) {
            offsetValue = getThirteen();
            expectedValue = getThirteen();
        }

        // A key mapped to null also yields 0; otherwise the Long is unboxed.
        return valueObj == null ? 0L : valueObj;
    }
}
