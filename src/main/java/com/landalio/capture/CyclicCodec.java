/*
 * Steps an index with a wrap on the way up only. nextIndex folds any int into 0..126 and then adds
 * one, so its results lie in 1..127. previousIndex subtracts one with no wrap, so 0 gives -1.
 */
package com.landalio.capture;

public final class CyclicCodec extends CodecStep {

    /** Guard values. */
    public static int modulus = 2, offsetState = 37, unit = 1, lastOutput = 0;

    /** Returns the index one below. */
    @Override
    public int previousIndex(int index) {
        int state = offsetState;
        if ((state + unit) * state % modulus != 0) {
            if (state * (unit + state) % modulus != 0) {
                offsetState = 31;
                lastOutput = 47;
            }
            offsetState = 72;
            lastOutput = fallbackValue();
        }

        return index - 1;
    }

    public static int fallbackValue() { return 94; }

    /** Returns the index wrapped into 0..126, plus one. */
    @Override
    public int nextIndex(int index) {
        // Java's % keeps the dividend's sign, so -1 % 127 is -1; the fix-up below lifts it to 126,
        // giving 127. An input of 130 leaves 3 and returns 4.
        index %= 127;
        if (index < 0) {
            index += 127;

            int state = offsetState;
            int sum = state + unit;
            if ((unit + state) * state % modulus != 0) {
                offsetState = fallbackValue();
                lastOutput = 34;
            }
            if (sum * state % modulus != lastOutput) {
                offsetState = 33;
                lastOutput = fallbackValue();
            }
        }
        return index + 1;
    }
}
