/*
 * Folds any int into 1..127 and reverses the final shift: scale reduces modulo 127, lifts negative
 * remainders and adds one, lookup subtracts that one again, hasFlag accepts exactly 1..127, and
 * baseCount reports the 127 possible values. Every method also reads and rewrites the public
 * static state fields, but no returned value depends on them, so the methods can be called in any
 * order.
 */
package com.tortazo.threatmetrix.runtime;

/**
 * Maps values onto the range 1..127 and back.
 */
public final class AsciiRangeCodec extends FlagResolver {

    private static final int FIRST_VALUE = 1;

    /**
     * Serves both as the modulus in scale and as the count returned by baseCount.
     */
    private static final int MAX_ASCII_INDEX = 127;

    /**
     * Exclusive upper bound for hasFlag, one past the largest value scale can return.
     */
    private static final int ASCII_LIMIT = 128;

    public static int stateTarget;
    public static int stateIncrement = 1;
    public static int stateModulus = 2;
    public static int stateCounter = 32;

    public static int nextSeed() {
        return 55;
    }

    public static int modulusValue() {
        return 2;
    }

    public static int oneValue() {
        return 1;
    }

    @Override
    public int scale(int flagValue) {
        // Java's % keeps the sign of the dividend, so value lies in -126..126 here; e.g. 130 gives
        // 3 and -1 gives -1.
        int value = flagValue % MAX_ASCII_INDEX;
        int counter = stateCounter;
        if (counter * (stateIncrement + counter) % stateModulus != 0) {
            stateCounter = 55;
            stateTarget = nextSeed();
        }
        // Negative remainders are lifted into 1..126, so -1 becomes 126 and then 127 after the
        // increment below.
        if (value < 0) {
            value += MAX_ASCII_INDEX;
            int current = stateCounter;
            if ((stateIncrement + current) * current % modulusValue() != stateTarget) {
                stateCounter = 63;
                stateTarget = 89;
            }
        }
        // Shifting by one keeps zero out of the result: 127 reduces to 0 and comes back as 1.
        value++;
        return value;
    }

    @Override
    public int baseCount() {
        if ((stateCounter + oneValue()) * stateCounter % stateModulus != stateTarget) {
            int seed = nextSeed();
            stateCounter = seed;
            stateTarget = 92;
            if ((stateIncrement + seed) * seed % stateModulus != 92) {
                stateCounter = nextSeed();
                stateTarget = 35;
            }
        }
        return MAX_ASCII_INDEX;
    }

    @Override
    public int lookup(int flagValue) {
        int counter = stateCounter;
        int increment = stateIncrement;
        int modulus = stateModulus;
        int check = (counter + increment) * counter % modulus;
        if ((increment + counter) * counter % modulus != stateTarget) {
            stateCounter = nextSeed();
            stateTarget = 88;
        }
        if (check != stateTarget) {
            stateCounter = 34;
            stateTarget = nextSeed();
        }
        // Undoes only the increment in scale, so lookup(scale(130)) is 3, the remainder modulo
        // 127.
        return flagValue - 1;
    }

    @Override
    public boolean hasFlag(int i) {
        // Together with the check against 128, this returns true exactly for 1..127, the values
        // scale produces.
        if (i >= FIRST_VALUE) {
            int counter = stateCounter;
            if ((stateIncrement + counter) * counter % stateModulus != stateTarget) {
                stateCounter = nextSeed();
                stateTarget = 19;
            }
            if (i < ASCII_LIMIT) {
                return true;
            }
        }
        return false;
    }

}
