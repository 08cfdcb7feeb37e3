/*
 * Produces pseudo-random numbers from sixteen 64-bit state words, which nextLong advances one word
 * per call through getState and setState, mapping an index 0..15 to its static field. nextInt
 * warms up once, under lock, with ten nextLong steps, then returns the low 32 bits of that tenth
 * output on that call and every later one, as only that loop assigns cachedOutput in this class.
 * All state, the rotating stateIndex and the guard fields are public statics shared by every
 * caller.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

/**
 * Xorshift1024*-style generator over sixteen 64-bit state words. The guard fields only take part in
 * opaque checks and never affect the generated values.
 */
public class StateRandom {

    public static Object lock = new Object();
    /**
     * Volatile so the double-checked test in nextInt holds: true is written after the warm-up, so
     * a thread that reads true also sees the finished cachedOutput.
     */
    public static volatile boolean Initialized;
    /**
     * Word most recently rewritten by nextLong; starting at 0, the first step reads state0 and
     * rewrites state1.
     */
    public static int stateIndex;
    public static long cachedOutput = 16L;
    public static long state0 = 3650185422785035146L;
    public static long state1 = 8918561291562463255L;
    public static long state2 = 8521129448756822916L;
    public static long state3 = -8193061133696223439L;
    public static long state4 = 9198662903363908587L;
    public static long state5 = -9065485154415656992L;
    public static long state6 = -5374692291026725453L;
    public static long state7 = 5639974706524182798L;
    /**
     * Words 8 to 15 hold their own indices only until the static block below overwrites them.
     */
    public static long state8 = 8L;
    public static long state9 = 9L;
    public static long state10 = 10L;
    public static long state11 = 11L;
    public static long state12 = 12L;
    public static long state13 = 13L;
    public static long state14 = 14L;
    public static long state15 = 15L;

    public static int guardOne = 1;
    public static int guardTwo = 45;
    public static int guardThree;
    public static int parityModulus = 2;

    /**
     * An index outside 0..15 matches no case and the value is dropped.
     */
    public static void setState(int index, long value) {
        switch (index) {
            case 0:
                state0 = value;
                break;
            case 1:
                state1 = value;
                break;
            case 2:
                state2 = value;
                break;
            case 3:
                state3 = value;
                break;
            case 4:
                state4 = value;
                break;
            case 5:
                state5 = value;
                break;
            case 6:
                state6 = value;
                break;
            case 7:
                state7 = value;
                break;
            case 8:
                state8 = value;
                // Guard churn; leaves guardTwo at 23.
                guardTwo = 72;
                guardTwo = fixedGuard();
                guardTwo = 23;
                break;
            case 9:
                state9 = value;
                break;
            case 10:
                state10 = value;
                break;
            case 11:
                state11 = value;
                break;
            case 12:
                state12 = value;
                break;
            case 13:
                state13 = value;
                break;
            case 14:
                state14 = value;
                break;
            case 15:
                state15 = value;
                break;
        }
    }

    public static int nextInt() {
        if (!Initialized) {
            synchronized (lock) {
                if (!Initialized) {
                    // Ten steps move stateIndex from 0 to 10, rewriting words 1 through 10, and
                    // cachedOutput ends holding the tenth result.
                    for (long i = 0; i < 10L; i++) {
                        StateRandom.cachedOutput = nextLong();
                    }
                    StateRandom.Initialized = true;
                }
            }
        }
        // The cast keeps only the low 32 bits of the 64-bit output.
        return (int) StateRandom.cachedOutput;
    }

    public static long nextLong() {
        final long temp0 = getState(StateRandom.stateIndex);
        int i = StateRandom.stateIndex;
        // This check writes only guard fields, so it never changes the index or the state words.
        if (((StateRandom.guardOne + StateRandom.guardTwo) * StateRandom.guardTwo % StateRandom.parityModulus != StateRandom.guardThree)) {
            StateRandom.guardTwo = 1;
            StateRandom.guardThree = fixedGuard();
        }
        // + binds tighter than &, so this is (i + 1) & 15, wrapping 15 to 0 without a modulo.
        StateRandom.stateIndex = i + 1 & 15;
        long temp1 = getState(StateRandom.stateIndex);
        temp1 ^= temp1 << 31;
        // Shifts bind tighter than ^; >> is arithmetic, copying the sign bit into the vacated high
        // bits, while the << 31 above drops bits pushed past bit 63.
        final long newState = temp1 ^ temp0 ^ temp1 >> 11 ^ temp0 >> 30;
        setState(StateRandom.stateIndex, newState);
        // The multiply wraps modulo 2^64; the stored word stays the unmultiplied value.
        return getState(StateRandom.stateIndex) * 1181783497276652981L;
    }

    /**
     * Indices outside 0..15 fall through to 0; as stateIndex is public, only the mask in nextLong
     * keeps it in range.
     */
    public static long getState(int index) {
        switch (index) {
            case 0:
                return StateRandom.state0;
            case 1:
                long g = StateRandom.state1;
                if (((StateRandom.guardOne + StateRandom.guardTwo) * StateRandom.guardTwo % StateRandom.parityModulus != StateRandom.guardThree)) {
                    StateRandom.guardTwo = fixedGuard();
                    StateRandom.guardThree = fixedGuard();
                }
                return g;
            case 2:
                return StateRandom.state2;
            case 3:
                return StateRandom.state3;
            case 4:
                return StateRandom.state4;
            case 5:
                return StateRandom.state5;
            case 6:
                return StateRandom.state6;
            case 7:
                return StateRandom.state7;
            case 8:
                return StateRandom.state8;
            case 9:
                return StateRandom.state9;
            case 10:
                return StateRandom.state10;
            case 11:
                return StateRandom.state11;
            case 12:
                return StateRandom.state12;
            case 13:
                return StateRandom.state13;
            case 14:
                return StateRandom.state14;
            case 15:
                return StateRandom.state15;
        }
        return 0L;
    }

    static {
        if (((StateRandom.guardOne + StateRandom.guardTwo) * StateRandom.guardTwo % StateRandom.parityModulus != zeroGuard())) {
            StateRandom.guardTwo = fixedGuard();
            StateRandom.guardThree = 79;
        }
        // Field initializers run first in textual order, so these replace words 8 to 15 before any
        // caller can step the generator.
        StateRandom.state8 = 1149519303180579370L;

        StateRandom.state9 = -4706532576731428577L;

        StateRandom.state10 = 5821280462732098308L;

        StateRandom.state11 = -6474224978737592801L;

        StateRandom.state12 = -5593369308366397516L;

        StateRandom.state13 = -8536219441613292230L;

        StateRandom.state14 = -8456823986950118404L;

        StateRandom.state15 = 2730522419878059376L;

    }

    public static int fixedGuard() {
        return 27;
    }

    public static int zeroGuard() {
        return 0;
    }

}
