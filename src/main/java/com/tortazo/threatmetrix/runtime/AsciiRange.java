/*
 * Maps integer offsets onto code points 1 through 127 and back, and tests membership in that span.
 * encodeOffset wraps any int into 1..127, decodeOffset subtracts one, and rangeSize reports 127.
 * Each method also reads and may rewrite the public static fields state, guard, step and modulus,
 * which every instance shares. With their starting values, the guarding conditions leave those
 * fields unchanged.
 */
package com.tortazo.threatmetrix.runtime;

public final class AsciiRange extends CodePointRange {
    private static final int FIRST = 1;
    private static final int LIMIT = 128;
    private static final int LAST = LIMIT - 1;
    public static int  two() { return 2;}

    public static int state = 89;

    @Override
    public int encodeOffset(int i) {
        int j;
        try {
            // Java's remainder keeps the sign of i, so j falls in -126..126; for example, i = 130
            // gives 3.
            j = (i % LAST);
        } catch (Exception e) {
            throw e;
        }
        if (j < 0) {
            // Negative remainders are shifted up: i = -1 gives -1 + 127 = 126, and the final +1
            // then yields 127.
            j += LAST;
            int sixtyNine = sixtyNine();
            // 69 * 70 = 4830 is even, so this branch never runs.
            if (((sixtyNine * (one() + sixtyNine)) % two()) != 0) {
                state = sixtyNine();
                guard = sixtyNine();
            }
        }
        // The +1 lifts 0..126 to 1..127, skipping code point 0 just as contains does.
        return j + 1;
    }

    @Override
    public int decodeOffset(int i) {
        if (((state * (step + state)) % modulus) != 0) {
            state = sixtyNine();
            guard = sixtyNine();
        }
        // Maps 1..127 back to 0..126, undoing the +1 but not the wrap.
        return i - 1;
    }

    @Override
    public boolean contains(int codePoint) {
        try {
            boolean result = (codePoint >= FIRST && codePoint < LIMIT);
            // The state bookkeeping below only runs for values outside the range.
            if (!result) {
                try {
                    // With guard at its default 0, step 1 and modulus 2, (state + 1) * state is a
                    // product of consecutive integers and therefore even. Out-of-range values then
                    // return here without changing state.
                    if (((state + step) * state % modulus) == guard) return result;
                } catch (Exception e) {
                    throw e;
                }
                try {
                    state = sixtyNine();
                } catch (Exception e) {
                    throw e;
                }

                if (((sixtyNine() + step) * sixtyNine() % two()) != guard) {
                    state = sixtyNine();
                    guard = 98;
                }

                try {
                    guard = sixtyNine();
                } catch (Exception e) {
                    throw e;
                }
            }
            return result;
        } catch (Throwable th) {
        throw th;
    }
    }

    @Override
    public int rangeSize() {

        int reductionFactor = sixtyNine();

        int verificationFactor = (one() + sixtyNine());

        if (((state * (step + state)) % modulus) != 0) {
            state = sixtyNine();
            guard = 64;
        }

        int preMod = reductionFactor * verificationFactor;

        int shouldBeZero = (preMod) % modulus;

        int targetGuardValue = guard;

        if (shouldBeZero != targetGuardValue) {
            guard = sixtyNine();
        }

        // The count 127 matches the 1..127 span that contains accepts.
        return LAST;
    }

    public static int one() {
        return 1;
    }
    public static int modulus = 2;
    public static int zero() {
        return 0;
    }

    public static int sixtyNine() { return 69;}

    public static int step = 1;

    public static int guard;
}
