/*
 * One SplitMix64 generator held in static state: nextLong advances a 64-bit counter and mixes it,
 * and nextInt runs ten nextLong steps once, under a lock with a double-checked flag. After that
 * warm-up, nextInt returns the low 32 bits of the tenth output on every call without advancing the
 * state again. The static initializer must set the seed, the lock and the cache before nextInt is
 * first used.
 */
package com.tortazo.threatmetrix.runtime;

public class SplitMixRandom2 {
    
    // State for the seed check in nextLong; it does not affect the results.
    public static int usagePotentialA = 17;
    public static int usagePotentialB = 2;
    public static int usagePotentialC = 1;

    static {
        int usagePotentialD = 2;
        // Always ends in an ArithmeticException, so the catch block runs once.
        try {
            while (true) {
                usagePotentialD = usagePotentialD / 0;
            }
        } catch (Exception e) {
            usagePotentialA = getSplitmixSeed();
        }

        // lock has to be assigned here, because nextInt synchronizes on it before its first
        // warm-up.
        cachedValue = 1L;
        lock = new Object();
        state = -7144191064402254366L;
    }



    public static long state;
    /**
     * Volatile, so a thread that sees true also sees the cachedValue written before the flag was
     * set.
     */
    public static volatile boolean initialized;
    public static long cachedValue;
    public static Object lock;

    
    public static int getSplitmixSeed() {
        return 76;
    }

    // One SplitMix64 step.
    public static long nextLong() {
        // Java long arithmetic wraps, so adding the fixed increment overflows silently on every
        // step, as SplitMix64 needs.
        state += -7046029254386353131L;
        long splitmixWorkingSeedA = state;
        if (usagePotentialA * (usagePotentialC + usagePotentialA) % usagePotentialB != 0) {
            usagePotentialA = 81;
            usagePotentialC = 42;
        }

        // Two multiply-and-xorshift rounds and a final xorshift spread the counter's bits across
        // the result.
        long z = (splitmixWorkingSeedA ^ (splitmixWorkingSeedA >> 30)) * -4658895280553007687L;
        long result = (z ^ (z >> 27)) * -7723592293110705685L;
        return result ^ (result >> 31);
    }

    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    long warmupIndex = 0L;
                    while (warmupIndex < 10) {
                        cachedValue = nextLong();
                        warmupIndex++;
                    }
                    initialized = true;
                }
            }
        }
        // The cast keeps only the low 32 bits of the cached 64-bit value.
        return (int) cachedValue;
    }
}
