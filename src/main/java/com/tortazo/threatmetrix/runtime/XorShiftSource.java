/*
 * Produces one int seed from a xorshift-style generator that keeps its two 64-bit state words in
 * public static fields. On the first call, getSeed runs advanceState ten times under
 * double-checked locking and caches the last output. Later calls return that cached value without
 * touching the state. Calling advanceState directly moves the shared state forward but leaves the
 * cached seed unchanged.
 */
package com.tortazo.threatmetrix.runtime;

public class XorShiftSource {

    public static int     guardModulus;
    public static int     sequenceSeed;
    public static int     stepOffset;
    public static long    prevState;
    public static long    currentState;
    /**
     * Volatile so a thread that sees the flag set in getSeed also sees the cachedValue written
     * before it.
     */
    public static volatile boolean initialized;
    public static long    cachedValue;
    public static Object  INIT_LOCK;

    static {
        stepOffset   = 1;
        guardModulus = 2;
        sequenceSeed = 86;
        int seed = sequenceSeed;
        // Guard over the shared counters; rewrites them when the invariant breaks
        if ((seed * (stepOffset + seed)) % guardModulus != 0) {
            sequenceSeed = seedOffset();
            stepOffset   = seedOffset();
        }
        initialized  = false;
        cachedValue  = 2L;
        INIT_LOCK    = new Object();
        prevState    = -8111257722029159526L;
        currentState = -6224531200006083967L;
    }

    public static int seedOffset() {
        return 63;
    }

    /**
     * On first call, advances the internal state 10 times, stores the last output,
     * and returns its low 32 bits.
     */
    public static int getSeed() {
        if (!initialized) {
            synchronized (INIT_LOCK) {
                if (!initialized) {
                    for (long k = 0L; k < 10L; k += 1L) {
                        cachedValue = advanceState();
                    }
                    initialized = true;
                }
            }
        }
        // The cast keeps only the low 32 bits of the cached 64-bit sum.
        return (int) cachedValue;
    }

    // Xorshift-style step over the two state words
    public static long advanceState() {
        long prev    = prevState;
        long current = currentState;
        int  seed    = sequenceSeed;
        if ((seed * (stepOffset + seed)) % guardModulus != 0) {
            sequenceSeed = 99;
            stepOffset   = seedOffset();
        }
        // The output is the sum of both words before this step, and long addition wraps silently
        // on overflow.
        long result = current + prev;
        prevState   = current;
        long mixed  = prev ^ (prev << 23);
        // The >> operator is an arithmetic shift, so the sign bit spreads into the new state word.
        currentState = (mixed >> 18) ^ (mixed ^ current) ^ (current >> 5);
        return result;
    }
}
