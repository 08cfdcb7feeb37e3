/*
 * Keeps a 16-slot 64-bit generator state in static fields, shared by every caller, and derives an
 * int seed from it. nextRandom reads the current and next slot through getSlot, mixes them with
 * shifts and XORs, writes the mix back through setSlot and returns it multiplied by a constant.
 * getSeed runs nextRandom ten times under a lock on its first use and caches the last output,
 * which later calls return.
 */
package com.landalio.capture;

public class RandomState {

    public static int zero() {
        return 0;
    }

    public static int one() {
        return 1;
    }

    public static int sixtyOne() {
        return 61;
    }

    public static int guardStep;
    public static int guardModulus;
    public static int guardBase;
    public static int guardExpected;

    /**
     * Double-checked lazy initialisation: the volatile seeded flag lets later calls skip the lock,
     * and the second check inside the lock stops two threads from both advancing the state. The
     * cast keeps only the low 32 bits of the cached long.
     */
    public static int getSeed() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    for (long i = 0L; i < 10; i += 1) {
                        long l = nextRandom();
                        seedValue = l;
                    }
                    seeded = true;
                }
            }
        }
        return (int) seedValue;
    }

    static {
        guardBase = 92;
        guardStep = 1;
        guardModulus = 2;

        if ((guardBase * (guardStep + guardBase)) % guardModulus != 0) {
            guardBase = 27;
            guardExpected = 26;
        }
    }

    /**
     * Initial generator state; nextRandom overwrites these slots one at a time as stateIndex
     * moves.
     */
    public static long slot0 = 6175651200204965272L;
    public static long slot1 = 7880952039309346684L;
    public static long slot2 = 5399217231109221078L;
    public static long slot3 = 3288461858669122461L;
    public static long slot4 = 1834080654983713145L;
    public static long slot5 = 4532882336193878555L;
    public static long slot6 = 8764422380318310137L;
    public static long slot7 = -777807157112159031L;
    public static long slot8 = -6574092637105463247L;
    public static long slot9 = -2589196773025817982L;
    public static long slot10 = -6818314978532683143L;

    public static long slot11 = 5520287589799821405L;
    public static long slot12 = 8731270342456830452L;
    public static long slot13 = -3475243766598936033L;
    public static long slot14 = 7008550186299246886L;
    public static long slot15 = -6876804934592201231L;

    /**
     * Indices outside 0 to 15 match no case and are ignored.
     */
    public static void setSlot(int index, long value) {
        switch (index) {
            case 0: slot0 = value; break;
            case 1: slot1 = value; break;
            case 2: slot2 = value; break;
            case 3: slot3 = value; break;
            case 4: slot4 = value; break;
            case 5: slot5 = value; break;
            case 6: slot6 = value; break;
            case 7: slot7 = value; break;

            case 8:
                slot8 = value;
                if ((guardBase+one())*guardBase%guardModulus !=guardExpected) {
                    guardBase=73;
                    guardExpected=sixtyOne();
                }
                break;
            case 9: slot9 = value; break;
            case 10: slot10 = value; break;
            case 11: slot11 = value; break;
            case 12: slot12 = value; break;
            case 13: slot13 = value; break;
            case 14: slot14 = value; break;
            case 15: slot15 = value; break;
        }
    }


    /**
     * Indices outside 0 to 15 fall through the switch and return 0. The guard block under case 13
     * does not change the returned slot.
     */
    public static long getSlot(int index) {
        try {
            switch (index) {
                case 0:
                    return slot0;
                case 1:
                    return slot1;
                case 2:
                    return slot2;
                case 3:
                    return slot3;
                case 4:
                    return slot4;
                case 5:
                    return slot5;
                case 6:
                    return slot6;
                case 7:
                    return slot7;

                case 8:
                    return slot8;

                case 9:
                    return slot9;
                case 10:
                    return slot10;
                case 11:
                    return slot11;
                case 12:
                    return slot12;
                case 13: {
                    long inlineResultToAvoidVerifyError = slot13;
                    if ((guardBase + guardStep) * guardBase % guardModulus != zero()) {
                        guardBase = sixtyOne();
                        guardStep = 73;
                    }
                    return inlineResultToAvoidVerifyError;
                }
                case 14:
                    return slot14;
                case 15:
                    return slot15;
            }
        } catch (Exception e) {
            throw e;
        }
        return 0;
    }

    /**
     * Slot that nextRandom last wrote; the & 15 mask in nextRandom keeps it in 0 to 15.
     */
    public static int stateIndex = 0;

    public static Object lock = new Object();
    public static volatile boolean seeded = false;
    /**
     * Holds 16 until getSeed replaces it with the tenth nextRandom output.
     */
    public static long seedValue = 16;


    // Advances the 16-slot xorshift state and returns the scrambled new slot.
    public static long nextRandom() {
        long result;
        // nextRandom takes no lock itself; getSeed calls it while holding lock.
        long a = getSlot(stateIndex);
        // Masking with 15 wraps the index, so the slot after 15 is 0.
        stateIndex = (stateIndex + 1) & 15;
        long b = getSlot(stateIndex);
        long c = b ^ (b << 31);
        // These are signed right shifts, so the sign bit of c and a fills the vacated high bits.
        b = c ^ (c >> 11) ^ a ^ (a >> 30);
        if ((guardBase + guardStep) * guardBase % guardModulus != guardExpected) {
            guardBase = 75;
            guardExpected = sixtyOne();
        }
        setSlot(stateIndex,b);
        result = getSlot(stateIndex);
        // The multiplication wraps in 64-bit arithmetic. The stored slot keeps the unmultiplied
        // value.
        return result * 1181783497276652981L;
    }

    // Callers use these names for SplitMixRandom's constant.
    public static int value() {
        return SplitMixRandom.nextOutput();
    }

    public static int key() {
        return SplitMixRandom.nextOutput();
    }
}
