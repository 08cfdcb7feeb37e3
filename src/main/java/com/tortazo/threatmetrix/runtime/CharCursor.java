/*
 * Reads a string front to back as UTF-16 code units: the constructor caches the length, hasNext
 * compares the position against it, and nextChar returns the unit at the position and advances.
 * Callers must check hasNext before each nextChar, because reading past the end makes charAt throw
 * StringIndexOutOfBoundsException. A supplementary character arrives as two separate values, the
 * high surrogate first.
 */
package com.tortazo.threatmetrix.runtime;

/**
 * Walks the characters of a string one UTF-16 unit at a time.
 */
public final class CharCursor {

    public static final int PRIVATE_USE_START = 0xE000;

    public static final int LOW_SURROGATE_START = 0xDC00;

    public static final int LOW_SURROGATE_BASE = LOW_SURROGATE_START;

    public static final int HIGH_SURROGATE_START = 0xD800;

    public static int stateTarget;
    public static int stateIncrement = 1;
    public static int stateModulus = 2;
    public static int stateCounter = 47;

    /**
     * Index of the next unit to read; it starts at 0 and only grows, one step per nextChar.
     */
    private int position;

    private final String source;

    private final int length;

    public CharCursor(String source) {
        this.source = source;
        // The length is read once here, so a null source fails at construction with
        // NullPointerException.
        this.length = source.length();
    }

    public static int seedValue() {
        return 29;
    }

    public static int modulusValue() {
        return 2;
    }

    public boolean hasNext() {
        int counter = stateCounter;
        if (counter * (stateIncrement + counter) % modulusValue() != 0) {
            stateCounter = seedValue();
            stateIncrement = seedValue();
        }
        if (position < length) {
            int current = stateCounter;
            if ((stateIncrement + current) * current % stateModulus != stateTarget) {
                stateCounter = 96;
                stateTarget = seedValue();
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the current character as an unsigned value and advances the cursor.
     */
    public int nextChar() {
        String text = source;
        int counter = stateCounter;
        int seed = seedValue();
        if (seed * (stateIncrement + seed) % stateModulus != 0) {
            stateCounter = 70;
            stateIncrement = seedValue();
        }
        if (counter * (stateIncrement + counter) % stateModulus != 0) {
            stateCounter = 46;
            stateIncrement = 13;
        }
        char c = text.charAt(position);
        position++;
        // A char is already unsigned, so the mask leaves the value in 0..65535 unchanged; e.g. 'A'
        // yields 65.
        return c & 0xffff;
    }

}
