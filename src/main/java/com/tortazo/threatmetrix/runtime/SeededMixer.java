/*
 * Produces pseudo-random numbers from a 16-word xorshift-style state held in the static fields
 * slot0 to slot15, with idx selecting the current word. The static initializer loads fixed
 * starting words, mixNext advances the state through readSlot and writeSlot, and nextValue runs
 * mixNext ten times, once and under a lock, to set a seed. All state is static and shared by every
 * caller, and only nextValue's initialization is synchronized.
 */
package com.tortazo.threatmetrix.runtime;

public class SeededMixer
{
    public static long slot0;
    public static long slot1;
    public static long slot2;
    public static long slot3;
    public static long slot4;
    public static long slot5;
    public static long slot6;
    public static long slot7;
    public static long slot8;
    public static long slot9;
    public static long slot10;
    public static long slot11;
    public static long slot12;
    public static long slot13;
    public static long slot14;
    public static long slot15;
    /**
     * Position of the current word; mixNext keeps it in 0..15 by masking, so it wraps from 15 back
     * to 0.
     */
    public static int idx = 0;
    public static int state_a = 43;
    public static int state_b = 1;
    public static int expected_mod = 2;
    public static int expected_remainder = 0;
    /**
     * Volatile so the unlocked first check in nextValue sees the write made inside the lock.
     */
    public static volatile boolean initialized = false;
    public static long seed = 16;

    static
    {
        slot3 = 3L;
        slot11 = 11L;
        slot15 = 15L;
        slot7 = 7L;
        slot1 = 1L;
        slot9 = 9L;
        slot13 = 13L;
        slot5 = 5L;
        slot2 = 2L;
        slot10 = 10L;
        slot14 = 14L;
        slot6 = 6L;
        slot8 = 8L;
        slot12 = 12L;
        slot4 = 4L;
        // With the starting values, (43 + 1) * 43 = 1892 is even, so 1892 % 2 equals 0 and the
        // block does not run.
        if (((state_a + returnOne()) * state_a) % expected_mod != returnZero())
        {
            state_a = returnThree();
            expected_remainder = 31;
        }
        // These constants replace the small values assigned above and form the state that mixNext
        // starts from.
        slot0 = 3825899602492869057L;
        slot1 = -938975925619919909L;
        slot2 = -647891817305233360L;
        slot3 = 1588822433548896991L;
        slot4 = -8674168054453544540L;
        slot5 = -2712052220766625379L;
        slot6 = -5810530501820932193L;
        slot7 = -2612184825363474845L;
        slot8 = -6100145229620589812L;
        slot9 = -8207908500612718637L;
        slot10 = 2976348342358097372L;
        slot11 = -7047478858593928563L;
        slot12 = 868091619645223377L;
        slot13 = 4298376247787634221L;
        slot14 = 6204309971193698457L;
        slot15 = -2482478799140762249L;
    }

    public static int returnOne() { return 1; }
    public static int returnZero() { return 0; }
    public static int returnThree() { return 3; }

    public static long mixNext()
    {
        // xorshift-style update of the 16-slot state
        long s0 = readSlot(idx);
        // Masking with 15 wraps the index, so 15 + 1 = 16 becomes 0.
        idx = (idx + 1) & 15;
        long s1 = readSlot(idx);
        s1 ^= s1 << 31;
        // Java's >> is an arithmetic shift, so the sign bit of a negative word is copied in. The
        // new word overwrites the word just read at the advanced index.
        writeSlot(idx, s1 ^ s0 ^ (s0 >> 30) ^ (s1 >> 11));
        // The multiplication wraps modulo 2^64 on overflow, and the stored state keeps the
        // unmultiplied word.
        long result = readSlot(idx) * 1181783497276652981L;
        // (1 + 43) * 43 = 1892 leaves remainder 0 mod 2, which matches expected_remainder while it
        // stays 0.
        int check = (state_b + state_a) * state_a;
        if (check % expected_mod != expected_remainder)
        {
            state_a = returnThree();
            expected_remainder = returnThree();
        }
        return result;
    }

    public static long readSlot(int idx)
    {
        switch (idx)
        {
            case 0: return slot0;
            case 1: return slot1;
            case 2: return slot2;
            case 3: return slot3;
            case 4: return slot4;
            case 5: return slot5;
            case 6: return slot6;
            case 7: return slot7;
            case 8: return slot8;
            case 9: return slot9;
            case 10: return slot10;
            case 11: return slot11;
            case 12: return slot12;
            case 13: return slot13;
            case 14: return slot14;
            case 15:
            {
                long val = slot15;
                int check = (state_a + returnOne()) * state_a;
                if (check % expected_mod != expected_remainder)
                {
                    state_a = 18;
                    expected_remainder = 21;
                }
                return val;
            }
            // Indices outside 0..15 read as 0.
            default: return 0;
        }
    }

    public static void writeSlot(int idx, long val)
    {
        switch (idx)
        {
            case 0: slot0 = val; break;
            case 1: slot1 = val; break;
            case 2: slot2 = val; break;
            case 3: slot3 = val; break;
            case 4: slot4 = val; break;
            case 5: slot5 = val; break;
            case 6: slot6 = val; break;
            case 7: slot7 = val; break;
            case 8: slot8 = val; break;
            case 9: slot9 = val; break;
            case 10: slot10 = val; break;
            case 11: slot11 = val; break;
            case 12: slot12 = val; break;
            case 13: slot13 = val; break;
            case 14: slot14 = val; break;
            case 15:
            {
                int check = (state_b + state_a) * state_a;
                if (check % expected_mod != expected_remainder)
                {
                    state_a = returnThree() + 1;
                    expected_remainder = 59;
                }
                slot15 = val;
                break;
            }
            // Writes to indices outside 0..15 change nothing.
            default: break;
        }
    }

    public static Object lock = new Object();

    public static int nextValue()
    {
        if (!initialized)
        {
            synchronized (lock)
            {
                // The second check stops a thread that waited on the lock from mixing again after
                // another thread has finished.
                if (!initialized)
                {
                    // Ten steps from the fixed state, keeping only the tenth output as the seed.
                    for (long i = 0L; i < 10L; i++)
                    {
                        seed = mixNext();
                    }
                    initialized = true;
                }
            }
        }
        // The cast keeps the low 32 bits. Seed is not advanced here, so every call after
        // initialization returns the same value.
        return (int)seed;
    }
}
