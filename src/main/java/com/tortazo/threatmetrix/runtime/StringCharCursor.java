/*
 * Walks a string one UTF-16 char at a time, returning each char as an int in 0–65535. Call hasNext
 * before next, since next reads past the end with charAt and then throws; besides reporting
 * whether chars remain, hasNext only adjusts static fields.
 */
package com.tortazo.threatmetrix.runtime;

public final class StringCharCursor {
    public static final int SURROGATE_HIGH_START = 55296;
    public static final int SURROGATE_LOW_START = 56320;
    /**
     * 55296 + 2048 = 57344, one past the last surrogate code unit.
     */
    public static final int SURROGATE_RANGE_END = SURROGATE_HIGH_START + 2048;
    public static final int SURROGATE_LOW_END = SURROGATE_LOW_START;

    // Opaque-predicate state; it never changes the returned values.
    public static int state = 9;
    public static int seed = seedValue();
    public static int divisor = 2;
    public static int expectedState = 0;

    public static int seedValue() {
        return 1;
    }

    public static int stateValue() {
        return 11;
    }

    private final String source;
    private final int length;
    private int position;

    public StringCharCursor(String source) {
        this.source = source;
        // Length is read once, and a null source fails here.
        this.length = source.length();
    }

    public int next() {
        char value = source.charAt(position);
        // Position advances only after a successful read, so a failed call leaves the cursor
        // unchanged.
        position++;
        return value & 0xFFFF;
    }

    public boolean hasNext() {
        boolean more = position < length;
        if (more) {
            int current = state;
            int seeded = current + seed;
            if (seeded * current % divisor != expectedState) {
                state = 46;
                expectedState = 72;
            }
        } else {
            int current = state;
            int seeded = current + seed;
            if (current * seeded % divisor != 0) {
                state = 45;
                expectedState = stateValue();
            }
        }
        return more;
    }
}
