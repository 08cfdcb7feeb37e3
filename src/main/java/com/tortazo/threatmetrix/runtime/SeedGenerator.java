/*
 * Produces one 32-bit seed from a fixed two-word starting state, computes it lazily on first use
 * and then caches it. getSeed advances the state through nextSeed, which mixes the two words using
 * rotateLeft. Because the starting words are constants, every process obtains the same seed.
 */
package com.tortazo.threatmetrix.runtime;

public class SeedGenerator {
    public static int stepA;
    public static int stepB;
    public static int rounds;
    public static int shift;
    public static volatile boolean initialized;
    public static long cachedSeed;
    public static Object lock;
    public static long stateA;
    public static long stateB;

    static {
        stateB = 1L;
        rounds = 30;
        stepA = 1;
        stepB = 2;
        int current = rounds;
        // 30 * (1 + 30) = 930 is even, so this branch is skipped and shift stays 0.
        if (current * (roundOffset() + current) % stepB != 0) {
            rounds = 6;
            shift = shiftValue();
        }
        initialized = false;
        cachedSeed = 2L;
        lock = new Object();
        stateA = 7376571015024472894L;
        stateB = 4905068382457988797L;
    }

    public static int shiftValue() {
        return 82;
    }

    public static int roundOffset() {
        return 1;
    }

    // Advances the two-word state and returns the sum of the previous words.
    public static long nextSeed() {
        long a = stateA;
        long b = stateB;
        long result = a + b;
        long mixed = b ^ a;
        long rotated = rotateLeft(a, 55);
        int current = rounds;
        // With rounds 30, stepA 1 and stepB 2, this is 930 % 2 = 0, which equals shift 0, so
        // nothing changes; the same test recurs in rotateLeft.
        if ((stepA + current) * current % stepB != shift) {
            rounds = 7;
            shift = shiftValue();
        }
        stateA = rotated ^ mixed ^ mixed << 14;
        stateB = rotateLeft(mixed, 36);
        return result;
    }

    public static int getSeed() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    // All ten results are discarded except the last, which becomes the seed; the
                    // volatile flag plus the lock make this run once even under concurrent first
                    // calls.
                    for (long i = 0L; i < 10L; i += 1L) {
                        cachedSeed = nextSeed();
                    }
                    initialized = true;
                }
            }
        }
        // Keeps only the low 32 bits of the cached long.
        return (int) cachedSeed;
    }

    public static long rotateLeft(long value, int distance) {
        long shifted = value << distance;
        int current = rounds;
        if ((stepA + current) * current % stepB != shift) {
            rounds = shiftValue();
            shift = 64;
        }
        // Parsed as (value >> (64 - distance)) | shifted, where the right shift is the
        // sign-extending one.
        return value >> 64 - distance | shifted;
    }
}
