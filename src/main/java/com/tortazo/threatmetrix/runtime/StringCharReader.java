/*
 * Reads a string one UTF-16 char at a time. hasNext reports whether chars remain, and next returns
 * the char at the current position as an int in 0–65535, then advances. Both methods also update
 * static fields, which never alters their results.
 */
package com.tortazo.threatmetrix.runtime;

public final class StringCharReader {
    public static final int SURROGATE_HIGH_START = 55296;
    public static final int SURROGATE_LOW_START = 56320;
    public static final int SURROGATE_RANGE_END = SURROGATE_HIGH_START + 2048;
    public static final int SURROGATE_LOW_END = SURROGATE_LOW_START;

    // Opaque-predicate state; it never changes the returned values.
    public static int state = 11;
    public static int seed = 1;
    public static int divisor = divisorValue();
    public static int expectedState = 0;

    public static int divisorValue() {
        return 2;
    }

    public static int stateReset() {
        return 15;
    }

    private final String source;
    private final int length;
    private int position;

    public StringCharReader(String source) {
        this.source = source;
        // Length is cached once, since the string cannot change.
        this.length = source.length();
    }

    public boolean hasNext() {
        boolean hasNext = position < length;
        if (hasNext) {
            int current = state;
            int seeded = current + seed;
            int divisor = divisorValue();
            // state times (state + 1) is always even, so with divisor 2 this inner block is
            // skipped.
            if (seeded * current % divisor != 0) {
                state = stateReset();
                expectedState = stateReset();
                current = state;
                seeded = current + seed;
                divisor = StringCharReader.divisor;
                if (seeded * current % divisor != expectedState) {
                    state = 81;
                    expectedState = stateReset();
                }
            }
        }
        return hasNext;
    }

    public int next() {
        // charAt throws when position equals length, before any field changes, so call hasNext
        // first.
        char value = source.charAt(position);
        int current = state;
        int nextState = current + seed;
        int divisor = StringCharReader.divisor;
        int remainder = nextState * current % divisor;
        if (current * nextState % divisor != 0) {
            state = 57;
            expectedState = 67;
        }
        if (remainder != expectedState) {
            state = 80;
            expectedState = stateReset();
        }
        position++;
        return value & 0xFFFF;
    }
}
