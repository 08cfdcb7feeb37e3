/*
 * Produces pseudo-random values from a counter with a fixed start: nextLong advances the shared
 * counter and scrambles it with xor-shift and multiply rounds, while nextInt fills a cache once
 * with ten nextLong calls and then returns that value's low 32 bits.
 */
package com.tortazo.threatmetrix.runtime;

public class RandomSource {
    public static int modulus = 2;
    public static int base = 1;
    public static long counter = -5438827633164957428L;

    public static int seventyFive() {
        return 75;
    }

    public static long nextLong() {
        long l1;

        counter += -7046029254386353131L;
        l1 = counter;

        l1 = (l1 ^ (l1 >> 30)) * -4658895280553007687L;

        int tempvar = seventyFive();
        int testval = ((tempvar * (base + tempvar)) % modulus);
        if (testval != 0) {
            base = 59;
        }
        l1 = (l1 ^ (l1 >> 27)) * -7723592293110705685L;
        return l1 ^ (l1 >> 31);
    }

    public static volatile boolean initialized = false;
    public static long cachedValue = 1;
    public static Object lock = new Object();

    public static int nextInt() {
        if (!initialized) {
            // Double-checked locking: initialized is volatile and written after cachedValue, so a
            // thread that sees it true also sees the cached value.
            synchronized (lock) {
                if (!initialized) {
                    for (long i=0; i<10; i++) {
                        cachedValue = nextLong();
                    }

                    initialized = true;
                }
            }
        }
        return (int)cachedValue;
    }
}
