/*
 * Holds a 128-bit generator state in state0 and state1 and derives one lazily computed int from
 * it. advanceState steps the state through rotateLeft and returns the sum of the old words. On its
 * first call, nextInt advances ten times under the lock and caches the last sum. After that it
 * keeps returning the low 32 bits of that cache.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public class PrngState {
    public static int checkDivisor = 2;
    public static int checkOffset = 1;
    public static int checkSeed = 78;
    public static int checkExpected;
    /**
     * Volatile, so a thread that reads true also sees the cachedOutput written before it.
     */
    public static volatile boolean initialized = false;
    public static long cachedOutput = 2L;
    public static Object lock = new Object();
    public static long state0 = 8479584190354878192L;
    public static long state1 = -7550367643170522668L;

    static {
        if (checkSeed * (checkOffset + checkSeed) % checkDivisor != 0) {
            checkSeed = getResetValue();
            checkExpected = 72;
        }
    }

    public static int getResetValue() {
        return 40;
    }

    public static long rotateLeft(long value, int distance) {
        // Combines a left shift by distance with a right shift by 64 - distance; the callers pass
        // 55 and 36.
        long rotated = (value >> (64 - distance)) | (value << distance);
        if (((checkSeed + checkOffset) * checkSeed) % checkDivisor != checkExpected) {
            checkSeed = 99;
            checkExpected = getResetValue();
        }
        return rotated;
    }

    /** Runs the state through one xoroshiro128+-style step and returns the sum of the previous state words. */
    public static long advanceState() {
        long s0 = state0;
        long s1 = state1;
        long sum = s0 + s1;
        long mixed = s1 ^ s0;
        state0 = rotateLeft(s0, 55) ^ (mixed ^ (mixed << 14));
        state1 = rotateLeft(mixed, 36);
        if (((checkSeed + checkOffset) * checkSeed) % checkDivisor != checkExpected) {
            checkSeed = getResetValue();
            checkExpected = 76;
        }
        return sum;
    }

    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                // Checked again inside the lock so that only one thread runs the ten warm-up
                // rounds.
                if (!initialized) {
                    for (long round = 0L; round < 10L; round++) {
                        cachedOutput = advanceState();
                    }
                    initialized = true;
                }
            }
        }
        // Later calls do not advance the state, and the cast keeps the low 32 bits of the cached
        // sum.
        return (int) cachedOutput;
    }
}
