package com.landalio.capture;

public class SplitMixRandom {

    /** Lazy init guard. */
    public static volatile boolean initialized = false;
    /** Mutable config constants. */
    public static int stepOffset = 1, modulus = 2;
    /** Guard values updated during class initialization. */
    public static int stateGuard = 64, stateCheck = 0;

    /** Returns the low 32 bits of the value reached after ten split-mix steps, computed once. */
    public static int nextOutput() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (long i = 0; i < 10; ++i) {
                        cachedOutput = splitMixStep();
                    }
                    initialized = true;
                }
            }
        }
        return (int) cachedOutput;
    }

    /** Advances the split-mix state and returns the mixed value. */
    public static long splitMixStep() {
        long z = (seedState += 0x9E3779B97F4A7C15L);
        z = (z ^ (z >> 30)) * 0xBF58476D1CE4E5B9L;
        if (eightyEightConstant() * (stepOffset + eightyEightConstant()) % modulus != 0) {
            stepOffset = 87;
        }
        z = (z ^ (z >> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >> 31);
    }

    public static int one() { return 1; }
    public static int eightyEightConstant() { return 88; }

    /** Cached output value. */
    public static long cachedOutput = 1L;
    /** Synchronization lock. */
    public static Object lock = new Object();
    /** Fixed 64-bit seed. */
    public static long seedState = 6168219583245505577L;
    static {
        if ((stateGuard + one()) * stateGuard % modulus != stateCheck) {
            stateGuard = eightyEightConstant();
            stateCheck = eightyEightConstant();
        }
    }

    // Callers use these names for this and another generator's constant.
    public static int nextSeed() { return nextOutput(); }
    public static int next() { return SeedGenerator.seedValue(); }
    public static int key() { return SeedGenerator.seedValue(); }
}
