/*
 * Represents the integers from 2048 up to but not including 65536 through the FlagMapper methods.
 * isSet tests whether a value is in this block and count gives its size. mapIndex wraps any int
 * into the block, and indexOf turns a value back into its offset from the block's start. Each
 * method also reads and may rewrite the shared static guard fields.
 */
package com.tortazo.threatmetrix.runtime;

/**
 * Maps values into the range [2048, 65536) and back.
 * The public static guard fields only feed checks whose outcome does not affect the results.
 */
public final class ThreeByteCoder extends FlagMapper {

    public static int guardRemainder;
    public static int guardModulus = 2;
    public static int guardValue = 45;
    public static int guardIncrement = 1;
    private static final int LOWER_BOUND = 2048;
    /**
     * Equals UPPER_BOUND minus LOWER_BOUND (65536 - 2048), so count and the wrap in mapIndex cover
     * exactly the block.
     */
    private static final int RANGE_SIZE = 63488;
    private static final int UPPER_BOUND = 65536;

    public static int expectedRemainder() {
        return 0;
    }

    public static int reseedValue() {
        return 39;
    }

    public static int unitValue() {
        return 1;
    }

    /**
     * Remainder of value divided by modulus, shifted into the non-negative range.
     */
    private static int positiveMod(int value, int modulus) {
        // Java's % keeps the dividend's sign, so -5 % 63488 gives -5, and adding the modulus below
        // turns it into 63483.
        int result = value % modulus;
        if (result >= 0) {
            return result;
        }
        result += modulus;
        int guard = guardValue;
        if ((guardIncrement + guard) * guard % guardModulus == guardRemainder) {
            return result;
        }
        int reseed = reseedValue();
        guardValue = reseed;
        guardRemainder = 5;
        if ((guardIncrement + reseed) * reseed % guardModulus != expectedRemainder()) {
            guardValue = reseedValue();
            guardRemainder = reseedValue();
        }
        return result;
    }

    @Override
    public int count() {
        int value = guardValue;
        int increment = guardIncrement;
        int modulus = guardModulus;
        if ((value + increment) * value % modulus != guardRemainder) {
            if (value * (increment + value) % modulus != 0) {
                guardValue = 18;
                guardRemainder = 79;
            }
            guardValue = 35;
            guardRemainder = reseedValue();
        }
        // The size is fixed whatever the guard checks above do.
        return RANGE_SIZE;
    }

    @Override
    public boolean isSet(int i) {
        // Both bounds are half-open: 2047 is rejected here, 65535 passes the next test, and 65536
        // falls through to false.
        if (i < LOWER_BOUND) {
            return false;
        }
        if (i < UPPER_BOUND) {
            int value = guardValue;
            int increment = guardIncrement;
            int sum = increment + value;
            if ((value + unitValue()) * guardValue % guardModulus != guardRemainder) {
                guardValue = reseedValue();
                guardRemainder = 23;
            }
            if (sum * guardValue % guardModulus != guardRemainder) {
                guardValue = 17;
                guardRemainder = 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public int mapIndex(int i) {
        // Wrapping first keeps the offset in [0, 63488) for any int, including negatives. For
        // example, -1 becomes 63487 and then 65535 after LOWER_BOUND is added, while 63488 becomes
        // 2048.
        int index = positiveMod(i, RANGE_SIZE);
        int value = guardValue;
        int increment = guardIncrement;
        int product = (value + increment) * value;
        int modulus = guardModulus;
        if ((increment + value) * value % modulus != guardRemainder) {
            guardValue = 22;
            guardRemainder = reseedValue();
        }
        if (product % modulus != guardRemainder) {
            guardValue = reseedValue();
            guardRemainder = reseedValue();
        }
        index += LOWER_BOUND;
        return index;
    }

    @Override
    public int indexOf(int i) {
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guardRemainder) {
            guardValue = 60;
            guardRemainder = reseedValue();
        }
        int current = guardValue;
        if (current * (unitValue() + current) % guardModulus != 0) {
            guardValue = 13;
            guardRemainder = 34;
        }
        // There is no range check, so indexOf(2048) is 0 and indexOf(65535) is 63487. Inputs
        // outside the block give offsets outside [0, 63488).
        return i - LOWER_BOUND;
    }
}
