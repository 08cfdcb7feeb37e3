/*
 * Abstract range with four operations plus a static selector. The static initializer builds three
 * shared instances in declaration order, LOW_RANGE and MID_RANGE first and HIGH_RANGE, a BmpRange,
 * last, and forCodePoint returns one of them by testing the value's bits. The selector examines
 * only bits 7 through 15, so for values below 0x10000 it gives LOW_RANGE for 1..0x7F, MID_RANGE
 * for 0 and 0x80..0x7FF, and HIGH_RANGE for 0x800..0xFFFF.
 */
package com.tortazo.threatmetrix.runtime;

/**
 * A range of values with its own mapping of offsets.
 */
public abstract class CodePointRange {

    public static int stateModulus = 2;
    public static int stateIncrement;
    public static final CodePointRange LOW_RANGE;
    public static final CodePointRange MID_RANGE;
    public static int stateCounter;
    public static int stateTarget;
    public static final CodePointRange HIGH_RANGE;

    static {
        stateCounter = 75;
        stateIncrement = 1;
        LOW_RANGE = new AsciiRange();
        MID_RANGE = new ModularIndexer();
        int counter = stateCounter;
        int check = (counter + unitValue()) * counter;
        int modulus = stateModulus;
        if (counter * (stateIncrement + counter) % modulus != 0) {
            stateCounter = 16;
            stateTarget = 20;
        }
        if (check % modulus != stateTarget) {
            stateCounter = seedValue();
            stateTarget = 60;
        }
        HIGH_RANGE = new BmpRange();
    }

    public static int unitValue() {
        return 1;
    }

    public static int seedValue() {
        return 9;
    }

    /**
     * Picks the range for the given value by its highest set bits; zero is
     * handled by the middle range.
     */
    public static CodePointRange forCodePoint(int cp) {
        if (cp == 0) {
            int counter = stateCounter;
            if ((stateIncrement + counter) * counter % stateModulus != stateTarget) {
                stateCounter = seedValue();
                int target = stateTarget = seedValue();
                int current = stateCounter;
                if ((stateIncrement + current) * current % stateModulus != target) {
                    stateCounter = 9;
                    stateTarget = 32;
                }
            }
            return MID_RANGE;
        }
        // 0xf800 covers bits 11-15; e.g. 0x20AC has bit 13 set and goes to HIGH_RANGE, as does any
        // negative value.
        if ((0xf800 & cp) != 0) {
            return HIGH_RANGE;
        }
        // 0x780 covers bits 7-10; e.g. 0x3A9 masks to 0x380 and goes to MID_RANGE, while 0x41
        // falls through to LOW_RANGE.
        if ((cp & 0x780) != 0) {
            return MID_RANGE;
        }
        return LOW_RANGE;
    }

    /**
     * In BmpRange and SupplementaryRange this wraps any int into the range, decodeOffset subtracts
     * the range start again, and rangeSize returns how many values contains accepts.
     */
    public abstract int encodeOffset(int codePoint);

    public abstract int decodeOffset(int offset);

    public abstract boolean contains(int codePoint);

    public abstract int rangeSize();

}
