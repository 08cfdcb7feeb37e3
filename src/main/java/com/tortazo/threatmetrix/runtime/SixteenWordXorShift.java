package com.tortazo.threatmetrix.runtime;

public class SixteenWordXorShift
{

    public static int checkSeed = 53;

    public static int checkAddend = 1;

    public static int checkModulus = 2;

    public static int checkRemainder = 0;

    public static int getResetValue() {
        return 30;
    }

    public static int stateIndex = 0;

    public static Object lock = new Object();

    public static volatile boolean initialized = false;

    public static long cachedValue = 16;

    static {
        // (30 + 1) * 30 is even, so with the current values this branch is not taken.
        if ((getResetValue() + checkAddend) * getResetValue() % checkModulus != checkRemainder) {
            checkSeed = 52;
            checkRemainder = getResetValue();
        }
    }

    /**
     * Reads the current slot, advances the index, mixes both values into the new slot, and returns
     * that slot multiplied. The slot keeps the unmultiplied value.
     */
    public static long nextLong() {
        // Xorshift-style step over the sixteen state slots
        long s0 = getState(stateIndex);
        // The index is advanced inside the argument, after s0 was read. & 0xf wraps 15 back to 0.
        long s1 = getState(stateIndex = (stateIndex + 1) & 0xf);
        s1 ^= s1 << 31;
        if (checkSeed * (checkSeed + checkAddend) % checkModulus != 0) {
            checkSeed = getResetValue();
            checkRemainder = 68;
        }
        // >> sign-extends. Changing it to >>> changes the whole sequence.
        setState(stateIndex, (s1 ^ s0) ^ (s1 >> 11) ^ (s0 >> 30));
        // The product overflows silently and wraps modulo 2^64.
        return getState(stateIndex) * 1181783497276652981L;
    }

    /**
     * Indexes outside 0..15 read as 0. The mapping must match the setter below slot for slot.
     */
    public static long getState(int index) {
        try {
            switch (index) {
                case 0:
                    return state0;
                case 1:
                    return state1;
                case 2:
                    return state2;
                case 3:
                    return state3;
                case 4:
                    return state4;
                case 5:
                    return state5;
                case 6:
                    return state6;
                case 7:
                    return state7;
                case 8:
                    return state8;
                case 9:
                    return state9;
                case 10:
                    return state10;
                case 11:
                    return state11;
                case 12:
                    return state12;
                case 13:
                    return state13;
                case 14:
                    return state14;
                case 15:
                    return state15;
                default:
                    return 0L;
            }
        }
        catch (Exception e) {
            throw e;
        }
    }

    /**
     * Double-checked lazy start. The inner test stops a thread that waited on the lock from
     * stepping the generator again.
     */
    public static int warmUpAndGet() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    // Ten steps run, but only the last output is kept.
                    for (long i = 0L; i < 10L; i += 1L) {
                        cachedValue = nextLong();
                    }

                    initialized = true;
                }
            }
        }
        // Only the low 32 bits of the cached value are returned. Every call after the first
        // returns the same number.
        return (int) cachedValue;
    }

    /**
     * The sixteen state slots. Their starting values fix the whole output sequence. Static fields
     * initialize in text order, so the static block above must not step the generator.
     */
    public static long state0 = -4134739541356974392L;

    public static long state10 = +5879922658580482455L;

    public static long state2 = +7014524110725741529L;

    public static long state1 = -1457780551746478195L;

    public static long state15 = +1937229558331399608L;

    public static long state3 = -1893788113565656811L;

    public static long state13 = -2394507953707447136L;

    public static long state12 = +8030411445056837361L;

    public static long state14 = +4713625016668637998L;

    public static long state11 = +8173149460382070700L;

    public static long state7 = -5821075757181645760L;

    public static long state4 = -3133087143936350100L;

    public static long state5 = -5136240512316633414L;

    public static long state6 = 1259026831704101954L;

    public static long state9 = +2074131438094862468L;

    public static long state8 = -738579158613868016L;

    /**
     * Writes slot 0..15. Any other index is ignored.
     */
    public static void setState(int index, long value) {
        switch (index) {
            case 0:
                state0 = value;
                return;
            case 1:
                state1 = value;
                return;
            case 2:
                state2 = value;
                return;
            case 3:
                state3 = value;
                return;
            case 4:
                state4 = value;
                return;
            case 5:
                state5 = value;
                if (checkSeed * (checkSeed + checkAddend) % checkModulus != checkRemainder) {
                    checkSeed = getResetValue();
                    checkRemainder = getResetValue();
                }
                return;
            case 6:
                state6 = value;
                return;
            case 7:
                state7 = value;
                return;
            case 8:
                state8 = value;
                return;
            case 9:
                state9 = value;
                return;
            case 10:
                state10 = value;
                return;
            case 11:
                state11 = value;
                return;
            case 12:
                state12 = value;
                return;
            case 13:
                state13 = value;
                return;
            case 14:
                state14 = value;
                return;
            case 15:
                state15 = value;
                return;
            default:
                return;
        }
    }
}
