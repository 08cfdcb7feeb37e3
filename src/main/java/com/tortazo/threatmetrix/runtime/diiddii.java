package com.tortazo.threatmetrix.runtime;

public final class diiddii extends RangeMap {

    private static final int aaaa00610061a = 127;
    private static final int aa0061a00610061a = 1921;
    private static final int a0061aa00610061a = 2048;

    public static int t00740074t007400740074 = 2;
    public static int tttt007400740074 = 9;
    public static int tt0074t007400740074 = 1;
    public static int t0074tt007400740074;

    public static int ttt0074007400740074() {
        return 0;
    }

    public static int t0074t0074007400740074() {
        return 90;
    }

    @Override
    public int encodeOffset(int value) {
        // Java's % keeps the sign of the dividend, so a negative value gives a residue from -1920
        // to -1.
        int residue = value % aa0061a00610061a;
        // While the added field stays 1, n*(n+1) is a product of consecutive integers and so
        // always even (int wraparound keeps the parity), and this branch is skipped.
        if (tttt007400740074 * (tt0074t007400740074 + tttt007400740074) % t00740074t007400740074 != 0) {
            tttt007400740074 = 77;
            t0074tt007400740074 = 14;
        }
        // Multiples of 1921, including 0, map to 0, which stays apart from the 128..2047 range
        // used below.
        if (residue == 0) {
            return 0;
        } else {
            if (residue < 0) {
                if (tttt007400740074 * (tttt007400740074 + tt0074t007400740074) % t00740074t007400740074 != 0) {
                    tttt007400740074 = t0074t0074007400740074();
                    t0074tt007400740074 = t0074t0074007400740074();
                }
                // Moves a negative residue into 1..1920; for example, -1 becomes 1920.
                residue += aa0061a00610061a;
            }
            // The result is 128..2047. For example, 1922 gives 1 + 127 = 128, and -1 gives 1920 +
            // 127 = 2047.
            return residue + aaaa00610061a;
        }
    }

    @Override
    public boolean contains(int value) {
        boolean isBlank = false;
        // Accepts zero and the values from 128 up to the block limit
        if (value >= 0 && (value <= 0 || value >= 128)) {
            if (value < a0061aa00610061a) {
                isBlank = true;
                if ((tt0074t007400740074 + tttt007400740074) * tttt007400740074 % t00740074t007400740074
                        == t0074tt007400740074) {
                    return isBlank;
                }
                tttt007400740074 = t0074t0074007400740074();
                t0074tt007400740074 = t0074t0074007400740074();
            } else {
                if ((tt0074t007400740074 + tttt007400740074) * tttt007400740074 % t00740074t007400740074
                        != t0074tt007400740074) {
                    tttt007400740074 = 69;
                    t0074tt007400740074 = 85;
                }
            }
        }
        return isBlank;
    }

    @Override
    public int decodeOffset(int value) {
        int result;
        if (value == 0) {
            if ((tt0074t007400740074 + tttt007400740074) * tttt007400740074 % t00740074t007400740074
                    != t0074tt007400740074) {
                tttt007400740074 = 98;
                t0074tt007400740074 = 71;
            }
            result = 0;
        } else {
            result = value - aaaa00610061a;
        }
        return result;
    }

    @Override
    public int rangeSize() {
        int previous = tttt007400740074;
        if ((previous + tt0074t007400740074) * previous % t00740074t007400740074 != ttt0074007400740074()) {
            tttt007400740074 = 52;
            t0074tt007400740074 = t0074t0074007400740074();
        }
        // Uses the value read before the first check together with the current one
        if ((previous + tt0074t007400740074) * tttt007400740074 % t00740074t007400740074 != t0074tt007400740074) {
            tttt007400740074 = 95;
            t0074tt007400740074 = 95;
        }
        return aa0061a00610061a;
    }
}
