/*
 * Maps integers onto codes 0 or 128–2047 and back, with count and isSet describing that code
 * space. Static fields are only touched by arithmetic checks whose outcome never reaches a return
 * value.
 */
package com.tortazo.threatmetrix.runtime;

public final class CharShiftCodecB extends FlagMapper {
    private static final int CHAR_LIMIT = 2048;
    private static final int OFFSET = 127;
    private static final int MODULUS = 1921;

    // Opaque-predicate state; it never changes the returned values.
    public static int state = 48;
    public static int seed = 1;
    public static int divisor2 = divisorValue();
    public static int expectedState = 0;

    public static int divisorValue() {
        return 2;
    }

    public static int resetValue() {
        return 52;
    }

    @Override
    public int count() {
        // 1921 is the number of distinct outputs of mapIndex: 0 plus the 1920 codes 128 through
        // 2047.
        return MODULUS;
    }

    @Override
    public boolean isSet(int c) {
        // Codes 1 to 127 are rejected.
        return c >= 0 && (c <= 0 || c >= 128) && c < CHAR_LIMIT;
    }

    // Maps c into [128, 2047]; multiples of MODULUS map to 0.
    @Override
    public int mapIndex(int c) {
        int mod = c % MODULUS;
        if (mod == 0) {
            return mod;
        }
        // Java's % keeps the sign of c, so -1 gives -1, then 1920, then code 2047.
        if (mod < 0) {
            mod += MODULUS;
        }
        return mod + OFFSET;
    }

    @Override
    public int indexOf(int position) {
        int current = state;
        int next = (current + seed) * current % divisor2;
        // With seed 1 this is a product of consecutive integers, which is always even, so the
        // branch is not taken.
        if (current * (current + seed) % divisor2 != 0) {
            current = 65;
            state = current;
            expectedState = resetValue();
        }
        if (next != expectedState) {
            state = resetValue();
            expectedState = resetValue();
        }
        if (position == 0) {
            return position;
        }
        return position - OFFSET;
    }
}
