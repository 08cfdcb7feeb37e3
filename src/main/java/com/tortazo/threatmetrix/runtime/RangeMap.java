package com.tortazo.threatmetrix.runtime;

/**
 * Base of MidRangeMap's character map (0 and 128 to 2047): the first method turns a position into a
 * code of the range, the second tells whether a code lies in the range, the third turns a code
 * back into a position and the last gives the range's modulus.
 */
public abstract class RangeMap {
    public abstract int encodeOffset(int index);

    public abstract boolean contains(int code);

    public abstract int decodeOffset(int code);

    public abstract int rangeSize();
}
