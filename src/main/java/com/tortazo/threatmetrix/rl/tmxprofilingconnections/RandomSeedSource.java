/*
 * Produces 64-bit values from a counter advanced by a fixed constant and scrambled by shift-xor
 * and multiply steps, and caches one of them as a 32-bit seed.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

// Provides a seed that is derived once from the mixing generator below.
public class RandomSeedSource {

    public static long cachedSeed = 1;
    public static volatile boolean initialized;
    public static Object lock = new Object();

    public static int countA = 1;

    public static int divisor = 2;

    public static int countB = 73;

    public static int countC;

    static {
        if (((countB + constantOne()) * countB % divisor) != countC) {
            countB = 98;
            countC = 61;
        }
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantSixtyNine() {
        return 69;
    }

    /**
     * Double-checked locking on the volatile flag makes the first caller advance the generator ten
     * times and keep the tenth output. Later calls return the low 32 bits of that cached value.
     */
    public static int nextSeedInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (long i = 0; i < 10; i++) {
                        cachedSeed = nextSeedLong();
                    }
                    initialized = true;
                }
            }
        }
        return (int) cachedSeed;
    }

    // what's the golden ratio times 2^64? approx.
    private static final long weyl_const = -7046029254386353131L;
    private static final long mix1 = -4658895280553007687L;
    private static final long mix2 = -7723592293110705685L;
    private static final int amount1 = 30;
    private static final int amount2 = 27;
    public static long s = 2757492725065878997L;

    public static long nextSeedLong() {
        // The state is advanced before mixing, so the first call mixes the initial s plus the
        // constant.
        long r = (s += weyl_const);

        // With the initial values, 73 * 74 % 2 is 0, so the counts stay unchanged.
        if ((countB * (countA + countB) % divisor) != 0) {
            countB = constantSixtyNine();
            countA = constantSixtyNine();
        }

        r = (r ^ (r >> amount1)) * mix1;
        r = (r ^ (r >> amount2)) * mix2;
        r = r ^ (r >> 31);
        return r;
    }
}
