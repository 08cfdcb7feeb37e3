/*
 * Maps any int onto 0x800..0xFFFF and back. encodeOffset wraps its argument modulo 63488 through
 * wrap and adds 2048, and decodeOffset subtracts the 2048 again. contains tests the same half-open
 * bounds, and rangeSize gives 63488, which is 65536 minus 2048. Every method, wrap included, also
 * reads and rewrites the public static state fields, but none of the returned values depends on
 * that state.
 */
package com.tortazo.threatmetrix.runtime;

/**
 * Values from 0x800 up to, but not including, 0x10000.
 */
public final class BmpRange extends CodePointRange {

    /**
     * Number of values in the range, 65536 - 2048; wrap uses it as the modulus and rangeSize
     * returns it.
     */
    private static final int HIGH_MASK = 63488;

    /**
     * Lowest value in the range, added by encodeOffset and subtracted by decodeOffset.
     */
    private static final int BLOCK_SIZE = 2048;

    /**
     * Exclusive upper bound checked by contains.
     */
    private static final int BMP_LIMIT = 65536;

    public static int stateTarget;
    public static int stateCounter = 52;
    public static int stateModulus = 2;
    public static int stateIncrement = 1;

    public static int modulusValue() {
        return 2;
    }

    public static int nextSeed() {
        return 31;
    }

    public static int oneValue() {
        return 1;
    }

    /**
     * Remainder of value divided by modulus, shifted into 0..modulus-1.
     */
    private static int wrap(int value, int modulus) {
        int counter = stateCounter;
        int increment = stateIncrement;
        int check = (counter + increment) * counter;
        int stateMod = stateModulus;
        if ((increment + counter) * counter % stateMod != stateTarget) {
            stateCounter = 77;
            stateTarget = 67;
        }
        if (check % stateMod != 0) {
            stateCounter = nextSeed();
            stateIncrement = 6;
        }
        // Java's % can return a negative remainder, so it is lifted by one modulus: wrap(-5,
        // 63488) is 63483. The modulus must be nonzero or % throws ArithmeticException.
        int remainder = value % modulus;
        return remainder < 0 ? remainder + modulus : remainder;
    }

    @Override
    public int encodeOffset(int i) {
        // Offset is in 0..63487, so after adding 2048 the result lies in 2048..65535; e.g. 63490
        // wraps to 2 and returns 2050, and -1 wraps to 63487 and returns 65535.
        int offset = wrap(i, HIGH_MASK);
        int counter = stateCounter;
        if ((stateIncrement + counter) * counter % stateModulus != stateTarget) {
            stateCounter = 31;
            int target = stateTarget = nextSeed();
            int current = stateCounter;
            if ((stateIncrement + current) * current % stateModulus != target) {
                stateCounter = nextSeed();
                stateTarget = nextSeed();
            }
        }
        offset += BLOCK_SIZE;
        return offset;
    }

    @Override
    public int decodeOffset(int offset) {
        int counter = stateCounter;
        if ((stateIncrement + counter) * counter % modulusValue() != stateTarget) {
            stateCounter = 81;
            stateTarget = 92;
        }
        int current = stateCounter;
        if ((stateIncrement + current) * current % stateModulus != stateTarget) {
            stateCounter = 7;
            stateTarget = 42;
        }
        // Inverse of the final addition in encodeOffset, so decodeOffset(encodeOffset(63490)) is
        // 2; the argument is not range-checked.
        return offset - BLOCK_SIZE;
    }

    @Override
    public boolean contains(int cp) {
        // Values below 2048, including all negative ones, lie outside the range.
        if (cp < BLOCK_SIZE) {
            return false;
        }
        if (cp < BMP_LIMIT) {
            int counter = stateCounter;
            if (counter * (oneValue() + counter) % stateModulus != 0) {
                int seed = nextSeed();
                stateCounter = seed;
                if ((stateIncrement + seed) * seed % stateModulus != stateTarget) {
                    stateCounter = nextSeed();
                    stateTarget = nextSeed();
                }
                stateTarget = nextSeed();
            }
            return true;
        }
        return false;
    }

    @Override
    public int rangeSize() {
        if ((stateCounter + oneValue()) * stateCounter % modulusValue() != stateTarget) {
            int counter = stateCounter;
            if (counter * (stateIncrement + counter) % stateModulus != 0) {
                stateCounter = nextSeed();
                stateTarget = nextSeed();
            }
            stateCounter = nextSeed();
            stateTarget = 23;
        }
        return HIGH_MASK;
    }

}
