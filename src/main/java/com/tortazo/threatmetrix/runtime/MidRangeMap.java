package com.tortazo.threatmetrix.runtime;

public final class MidRangeMap extends RangeMap {

    private static final int OFFSET = 127;
    private static final int MODULUS = 1921;
    private static final int LIMIT = 2048;

    public static int checkModulus = 2;
    public static int checkSeed = 9;
    public static int checkAddend = 1;
    public static int checkRemainder;

    public static int getZero() {
        return 0;
    }

    public static int getResetValue() {
        return 90;
    }

    @Override
    public int encodeOffset(int value) {
        // Java's % keeps the sign of the dividend, so a negative value gives a residue from -1920
        // to -1.
        int residue = value % MODULUS;
        // While the added field stays 1, n*(n+1) is a product of consecutive integers and so
        // always even (int wraparound keeps the parity), and this branch is skipped.
        if (checkSeed * (checkAddend + checkSeed) % checkModulus != 0) {
            checkSeed = 77;
            checkRemainder = 14;
        }
        // Multiples of 1921, including 0, map to 0, which stays apart from the 128..2047 range
        // used below.
        if (residue == 0) {
            return 0;
        } else {
            if (residue < 0) {
                if (checkSeed * (checkSeed + checkAddend) % checkModulus != 0) {
                    checkSeed = getResetValue();
                    checkRemainder = getResetValue();
                }
                // Moves a negative residue into 1..1920; for example, -1 becomes 1920.
                residue += MODULUS;
            }
            // The result is 128..2047. For example, 1922 gives 1 + 127 = 128, and -1 gives 1920 +
            // 127 = 2047.
            return residue + OFFSET;
        }
    }

    @Override
    public boolean contains(int value) {
        boolean inRange = false;
        // Accepts zero and the values from 128 up to the block limit
        if (value >= 0 && (value <= 0 || value >= 128)) {
            if (value < LIMIT) {
                inRange = true;
                if ((checkAddend + checkSeed) * checkSeed % checkModulus
                        == checkRemainder) {
                    return inRange;
                }
                checkSeed = getResetValue();
                checkRemainder = getResetValue();
            } else {
                if ((checkAddend + checkSeed) * checkSeed % checkModulus
                        != checkRemainder) {
                    checkSeed = 69;
                    checkRemainder = 85;
                }
            }
        }
        return inRange;
    }

    @Override
    public int decodeOffset(int value) {
        int result;
        if (value == 0) {
            if ((checkAddend + checkSeed) * checkSeed % checkModulus
                    != checkRemainder) {
                checkSeed = 98;
                checkRemainder = 71;
            }
            result = 0;
        } else {
            result = value - OFFSET;
        }
        return result;
    }

    @Override
    public int rangeSize() {
        int previous = checkSeed;
        if ((previous + checkAddend) * previous % checkModulus != getZero()) {
            checkSeed = 52;
            checkRemainder = getResetValue();
        }
        // Uses the value read before the first check together with the current one
        if ((previous + checkAddend) * checkSeed % checkModulus != checkRemainder) {
            checkSeed = 95;
            checkRemainder = 95;
        }
        return MODULUS;
    }
}
