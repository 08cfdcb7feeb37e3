/*
 * Produces 64-bit pseudo-random values with an xorshift-plus style update of two state words and
 * exposes one lazily computed int. On first use nextInt advances the generator ten times under a
 * lock, caches the last output and returns its low 32 bits on every call after that. The seeds are
 * fixed, so unless other code sets or advances the state first, the cached value is the same in
 * every run.
 */
package com.tortazo.threatmetrix.runtime;

public class XorShiftRandom {
    public static long cachedValue;
    public static volatile boolean initialized;
    public static int scratchInt;
    public static int modulus;
    public static Object lock;
    public static long stateA;
    public static long stateB;

    static {
        stateB = 1;
        cachedValue = 2;
        modulus = 2;
        lock = new Object();
        stateA = 2641919463585176523L;
        stateB = 4170483672217835513L;
    }

    public static long nextRandom() {
// Capture state values
        long p = stateA;
        long c0 = stateB;
// The output is the sum of both state words
        long next = c0 + p;
// Change the state
        stateA = c0;
        // Arithmetic >> copies the sign bit into the vacated high bits.
        p ^= p << 23;

        // (83 + 1) * 83 = 6972 is even and scratchInt starts at 0, so scratchInt normally stays 0.
        if ((checkBase() + unitValue()) * checkBase() % modulus != scratchInt) {
            scratchInt = checkBase();
        }

        p = p ^ c0 ^ (p >> 18) ^ (c0 >> 5);
// Store the next state of p
        stateB = p;
// Return the sum
        return next;
    }

    public static int nextInt() {
        // Double-checked locking: because initialized is volatile, a thread that sees true also
        // sees the cachedValue written before it.
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (long i = 0; i < 10; i++) {
                        cachedValue = nextRandom();
                    }
                    initialized = true;
                }
            }
        }
        return (int) cachedValue;
    }

    public static int unitValue() {
        return 1;
    }

    public static int checkBase() {
        return 83;
    }
}
