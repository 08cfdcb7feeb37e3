/*
 * Supplies a pseudo-random int from a static two-word xorshift-style state that is seeded with
 * fixed constants in the static block. The first nextInt call advances the state ten times under
 * initLock, using double-checked locking, and caches the last sum. nextInt never updates that
 * cache again, so later calls return the same int.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public class XorShiftRandom {
    public static int cycleCheck;
    
    public static long stateA;
    public static long stateB;
    /**
     * Volatile so that a thread seeing true also sees the cachedOutput written before it in
     * nextInt.
     */
    public static volatile boolean seeded;
    public static long cachedOutput;
    public static Object initLock = null;

    public static int cycleCounter = 21;

    public static int mixFactorTwo = 2;

    public static int mixFactorOne = 1;

    static {
        if (cycleCounter * (mixFactorOne + cycleCounter)%mixFactorTwo != 0) {
            cycleCounter = constantTwentyTwo();
            cycleCheck = 20;
        }
        try {

            stateB = 1L;
            seeded = false;
            cachedOutput = 2L;
            initLock = new Object();

            stateA = 8324955910830703750L;
            stateB = 7708452440952419882L;
        } catch (Exception ex) {
            throw ex;
        }
    }

    public static int constantTwentyTwo() {
        return 22;
    }

    public static int constantOne() {
        return 1;
    }

    // Returns the sum of both state words, then advances the xorshift state.
    public static long advanceState() {
        // The result uses the words before the step. stateA then takes old stateB, while the new
        // stateB mixes old A, old B and signed right shifts by 18 and 5.
        long value = stateA;
        long first = stateB;
        long result = (value + first);
        stateA = first;
        value = ((value << 23) ^ value);
        if ((cycleCounter + constantOne())*cycleCounter%mixFactorTwo != cycleCheck) {
            cycleCounter = constantTwentyTwo();
            cycleCheck = 54;
        }
        first = ((value ^ first) ^ (value >> 18));
        first = ((first ^ (stateB >> 5)));
        stateB = first;
        return result;
    }

    public static int nextInt() {
        if (!seeded) {
            synchronized (initLock) {
                if (!seeded) {
                    int iteration = 0;
                    while (iteration < 10) {
                        cachedOutput = advanceState();
                        iteration++;
                    }
                    seeded = true;
                }
            }
        }
        // The cast keeps only the low 32 bits of the cached sum.
        return (int) cachedOutput;
    }
}
