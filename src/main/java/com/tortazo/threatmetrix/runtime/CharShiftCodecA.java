package com.tortazo.threatmetrix.runtime;

public final class CharShiftCodecA extends CodeMapping {
    private static final int CHAR_LIMIT = 2048;
    private static final int OFFSET = 127;
    /**
     * 1921 = 2048 - 127, so nonzero outputs of toCode fill exactly [128, 2047], the nonzero range
     * isValid accepts.
     */
    private static final int MODULUS = CHAR_LIMIT - OFFSET;

    // Opaque-predicate state; it never changes the returned values.
    public static int state = 63;
    public static int seed = initialSeed();
    public static int divisor = 2;
    public static int expectedState = 0;

    public static int initialSeed() {
        return 1;
    }

    public static int nextState() {
        return 3;
    }

    // Maps c into [128, 2047]; multiples of MODULUS map to 0.
    @Override
    public int toCode(int c) {
        // Java's % keeps the sign of c, so mod lies in (-1921, 1921). Example: c = -1 gives mod
        // -1, which becomes 1920 and then 2047.
        int mod = c % MODULUS;
        if (mod == 0) {
            // The seed is only ever set to odd values here (1, 29, 3), so this product is even and
            // the remainder is 0.
            if (state * (seed + state) % divisor != expectedState) {
                state = nextState();
                expectedState = 98;
            }
            return mod;
        }
        if (mod < 0) {
            mod += MODULUS;
        }
        return mod + OFFSET;
    }

    @Override
    public int toIndex(int c) {
        if (c == 0) {
            return c;
        }
        if (state * (state + initialSeed()) % divisor != expectedState) {
            state = 51;
            expectedState = 72;
        }
        // Undoes toCode for inputs in [1, 1920]; for example, 128 gives back 1.
        return c - OFFSET;
    }

    @Override
    public boolean isValid(int c) {
        return c >= 0 && (c <= 0 || c >= 128) && c < CHAR_LIMIT;
    }

    @Override
    public int maxCode() {
        if (state * (seed + state) % divisor != 0) {
            state = nextState();
            seed = 29;
        }
        if (state * (seed + state) % divisor != 0) {
            state = nextState();
            seed = nextState();
        }
        return MODULUS;
    }
}
