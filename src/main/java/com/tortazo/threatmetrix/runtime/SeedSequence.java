/*
 * Produces an int from a two-word xorshift-style generator whose state is fixed in the static
 * initializer. getResult() lazily advances the generator ten times under a double-checked lock. It
 * then returns the low 32 bits of the last output on every later call without advancing again.
 * nextState() can also be called directly, and it updates the shared state with no locking.
 */
package com.tortazo.threatmetrix.runtime;

public class SeedSequence {
    public static int one = 1;
    public static int divisor;
    public static long result;
    /**
     * volatile so that, once the unsynchronized check in getResult() reads true, it also sees the
     * writes made inside the synchronized block.
     */
    public static volatile boolean initialized;
    public static int predicateValue;
    public static int expectedRemainder;
    public static Object lock;
    public static long stateA;
    public static long stateB;

    static {
        SeedSequence.predicateValue = 55;
        divisor = 2;
        stateB = 1L;
        result = 2L;
        Object newLock = new Object();
        int x = SeedSequence.predicateValue;
        // 55*56 = 3080, which is even, so the remainder is 0 and the replacement is skipped during
        // class initialization.
        if (x * (one + x) % divisor != 0) {
            SeedSequence.predicateValue = replacementValue();
            expectedRemainder = 77; }
        lock = newLock;
        stateA = -2337431334302172175L;
        stateB = -5166366565518271462L;
    }

    public static int replacementValue (){ return 4; }
    public static int modulus (){ return 2; }

    /**
     * After the first call the value stays fixed; the cast keeps only the low 32 bits of the long
     * result.
     */
    public static int getResult() {
        if (!initialized) {
            synchronized (lock){
                if (!initialized) {
                    // Advance the generator a fixed number of times before the first use
                    for (long i = 0; i < 10; i++) {
                        result = nextState(); }
                    initialized = true; } }
        }
        return (int) result; }

    public static long nextState() {
        long stateA;
        long stateB;
        try {
            stateA = SeedSequence.stateA;
            stateB = SeedSequence.stateB; }
        catch (Exception e) {
            throw e; }
        int x = predicateValue;
        // The left side is always 0 with modulus 2, and expectedRemainder starts at 0, so the
        // branch is skipped unless these fields were changed.
        if ((one + x) * x % modulus() != expectedRemainder) {
            predicateValue = replacementValue();
            expectedRemainder = replacementValue(); }
        // The output is the sum of the old state words, taken before the state advances; overflow
        // wraps as a long.
        long result = (stateB + stateA);
        try {
            SeedSequence.stateA = stateB;
            // Xorshift step over the two state words
            long a = stateA ^ (stateA << 23);
            // The right shifts are arithmetic (>>), so the sign bit is copied in for negative
            // states.
            SeedSequence.stateB = (a >> 18) ^ (a ^ stateB) ^ (stateB >> 5);
            return result; }
        catch (Exception e) {
            throw e; }
    }
}
