/*
 * Walks a string one UTF-16 code unit at a time. hasNext reports whether the position is still
 * below the length captured at construction, and nextChar returns the unit at that position and
 * then advances by one. Callers check hasNext before each nextChar, because reading past the end
 * makes charAt throw and the position does not move.
 */
package com.tortazo.threatmetrix.rl;

/**
 * Reads the characters of a string one after another.
 */
public final class CharCursor {
    /**
     * Bounds of the UTF-16 low and high surrogate ranges, with the start inclusive and the end
     * exclusive, so 56320 up to 57344 covers 0xDC00 through 0xDFFF.
     */
    public static final int LOW_SURROGATE_START = 56320;
    public static final int LOW_SURROGATE_END = 57344;
    public static final int HIGH_SURROGATE_START = 55296;
    public static final int HIGH_SURROGATE_END = 56320;
    public static int sentinelValue;
    public static int divisor;
    public static int one;
    public static int multiplier;

    private final String str;
    /**
     * Fixed at construction; the string cannot change, so this stays equal to str.length().
     */
    private final int len;
    private int pos;

    /**
     * A null s throws NullPointerException from length().
     */
    public CharCursor(String s) {
        this.str = s;
        this.len = s.length();
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantFortyFive() {
        return 45;
    }

    public int nextChar() {
        char c;
        try {
            c = this.str.charAt(this.pos);
        } catch (Exception e) {
            // The charAt failure is rethrown before pos is incremented, so a failed read leaves
            // the cursor where it was.
            throw e;
        }
        if (((one + multiplier) * multiplier) % constantTwo() == sentinelValue) {
        } else {
            if (((constantOne() + multiplier) * multiplier) % constantTwo() != sentinelValue) {
                multiplier = 55;
                sentinelValue = 72;
            }
            multiplier = constantFortyFive();
            sentinelValue = constantFortyFive();
        }
        int nextPos = this.pos + 1;
        this.pos = nextPos;
        // A surrogate comes back as a single unit and is not combined with its partner into a code
        // point.
        return c & 65535;
    }

    public boolean hasNext() {
        if (this.pos >= this.len) {
            return false;
        }
        int fortyFive = constantFortyFive();
        if ((fortyFive * (one + fortyFive)) % constantTwo() != 0) {
            if (((one + multiplier) * multiplier) % divisor != sentinelValue) {
                multiplier = constantFortyFive();
                sentinelValue = 32;
            }
            multiplier = 12;
            sentinelValue = 46;
        }
        return true;
    }

    static {
        sentinelValue = 0;
        multiplier = 66;
        divisor = 2;
        one = 1;
    }
}
