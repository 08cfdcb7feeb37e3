/*
 * Maps any int onto 0x10000..0x10FFFF and back. encodeOffset reduces modulo 1048576, lifts
 * negative remainders and adds 65536, and decodeOffset subtracts 65536. contains accepts the same
 * half-open interval, and rangeSize returns its 1048576 values. Each method also reads and may
 * rewrite the public static state fields, which no result depends on.
 */
package com.tortazo.threatmetrix.runtime;

/**
 * Values from 0x10000 up to, but not including, 0x110000.
 */
public final class SupplementaryRange extends CodePointRange {

    private static final int CODE_POINT_LIMIT = 1114112;

    private static final int SUPPLEMENTARY_START = 65536;

    private static final int SUPPLEMENTARY_SIZE = 1048576;

    public static int stateCounter = 4;
    public static int stateIncrement = 1;
    public static int stateModulus = 2;
    public static int stateTarget;

    public static int nextSeed() {
        return 71;
    }

    public static int modulusValue() {
        return 2;
    }

    @Override
    public int encodeOffset(int i) {
        int counter = stateCounter;
        if (counter * (stateIncrement + counter) % modulusValue() != 0) {
            stateCounter = nextSeed();
            stateTarget = nextSeed();
        }
        // Java's % keeps the dividend's sign, so negatives are lifted: -1 becomes 1048575 and
        // returns 1114111, while 1048577 becomes 1 and returns 65537.
        int offset = i % SUPPLEMENTARY_SIZE;
        if (offset < 0) {
            offset += SUPPLEMENTARY_SIZE;
            int current = stateCounter;
            if ((stateIncrement + current) * current % stateModulus != stateTarget) {
                stateCounter = 54;
                stateTarget = 33;
            }
        }
        return offset + SUPPLEMENTARY_START;
    }

    @Override
    public int decodeOffset(int i) {
        int counter = stateCounter;
        if ((stateIncrement + counter) * counter % stateModulus != stateTarget) {
            stateCounter = 13;
            stateTarget = 88;
        }
        // Inverse of the final addition in encodeOffset, so decodeOffset(encodeOffset(1048577)) is
        // 1.
        return i - SUPPLEMENTARY_START;
    }

    @Override
    public boolean contains(int cp) {
        if (cp < SUPPLEMENTARY_START) {
            int counter = stateCounter;
            if (counter * (stateIncrement + counter) % stateModulus != 0) {
                stateCounter = 31;
                stateTarget = nextSeed();
            }
            return false;
        }
        // Values below 65536 were rejected above; the upper bound 1114112 is exclusive.
        return cp < CODE_POINT_LIMIT;
    }

    @Override
    public int rangeSize() {
        int counter = stateCounter;
        if ((stateIncrement + counter) * counter % stateModulus != stateTarget) {
            stateCounter = 20;
            stateTarget = 73;
        }
        return SUPPLEMENTARY_SIZE;
    }

}
