package com.tortazo.threatmetrix.runtime;

public class diiiidi
{

    public static int tt0074ttt0074 = 53;

    public static int ttt0074tt0074 = 1;

    public static int t0074t0074tt0074 = 2;

    public static int t00740074ttt0074 = 0;

    public static int tt00740074tt0074() {
        return 30;
    }

    public static int aaaa0061aa = 0;

    public static Object a0061aa0061aa = new Object();

    public static volatile boolean aa00610061aaa = false;

    public static long a006100610061aaa = 16;

    static {
        // (30 + 1) * 30 is even, so with the current values this branch is not taken.
        if ((tt00740074tt0074() + ttt0074tt0074) * tt00740074tt0074() % t0074t0074tt0074 != t00740074ttt0074) {
            tt0074ttt0074 = 52;
            t00740074ttt0074 = tt00740074tt0074();
        }
    }

    /**
     * Reads the current slot, advances the index, mixes both values into the new slot, and returns
     * that slot multiplied. The slot keeps the unmultiplied value.
     */
    public static long x007800780078x0078x() {
        // Xorshift-style step over the sixteen state slots
        long s0 = x0078x0078x0078x(aaaa0061aa);
        // The index is advanced inside the argument, after s0 was read. & 0xf wraps 15 back to 0.
        long s1 = x0078x0078x0078x(aaaa0061aa = (aaaa0061aa + 1) & 0xf);
        s1 ^= s1 << 31;
        if (tt0074ttt0074 * (tt0074ttt0074 + ttt0074tt0074) % t0074t0074tt0074 != 0) {
            tt0074ttt0074 = tt00740074tt0074();
            t00740074ttt0074 = 68;
        }
        // >> sign-extends. Changing it to >>> changes the whole sequence.
        xxx0078x0078x(aaaa0061aa, (s1 ^ s0) ^ (s1 >> 11) ^ (s0 >> 30));
        // The product overflows silently and wraps modulo 2^64.
        return x0078x0078x0078x(aaaa0061aa) * 1181783497276652981L;
    }

    /**
     * Indexes outside 0..15 read as 0. The mapping must match the setter below slot for slot.
     */
    public static long x0078x0078x0078x(int index) {
        try {
            switch (index) {
                case 0:
                    return kkk006Bk006B006B;
                case 1:
                    return k006Bk006Bk006B006B;
                case 2:
                    return kk006B006Bk006B006B;
                case 3:
                    return k006B006B006Bk006B006B;
                case 4:
                    return kkkk006B006B006B;
                case 5:
                    return k006Bkk006B006B006B;
                case 6:
                    return kk006Bk006B006B006B;
                case 7:
                    return k006B006Bk006B006B006B;
                case 8:
                    return kkk006B006B006B006B;
                case 9:
                    return k006Bk006B006B006B006B;
                case 10:
                    return kk006B006B006B006B006B;
                case 11:
                    return a0061aaaaa;
                case 12:
                    return aa0061aaaa;
                case 13:
                    return a00610061aaaa;
                case 14:
                    return aaa0061aaa;
                case 15:
                    return a0061a0061aaa;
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
    public static int xx00780078x0078x() {
        if (!aa00610061aaa) {
            synchronized (a0061aa0061aa) {
                if (!aa00610061aaa) {
                    // Ten steps run, but only the last output is kept.
                    for (long i = 0L; i < 10L; i += 1L) {
                        a006100610061aaa = x007800780078x0078x();
                    }

                    aa00610061aaa = true;
                }
            }
        }
        // Only the low 32 bits of the cached value are returned. Every call after the first
        // returns the same number.
        return (int) a006100610061aaa;
    }

    /**
     * The sixteen state slots. Their starting values fix the whole output sequence. Static fields
     * initialize in text order, so the static block above must not step the generator.
     */
    public static long kkk006Bk006B006B = -4134739541356974392L;

    public static long kk006B006B006B006B006B = +5879922658580482455L;

    public static long kk006B006Bk006B006B = +7014524110725741529L;

    public static long k006Bk006Bk006B006B = -1457780551746478195L;

    public static long a0061a0061aaa = +1937229558331399608L;

    public static long k006B006B006Bk006B006B = -1893788113565656811L;

    public static long a00610061aaaa = -2394507953707447136L;

    public static long aa0061aaaa = +8030411445056837361L;

    public static long aaa0061aaa = +4713625016668637998L;

    public static long a0061aaaaa = +8173149460382070700L;

    public static long k006B006Bk006B006B006B = -5821075757181645760L;

    public static long kkkk006B006B006B = -3133087143936350100L;

    public static long k006Bkk006B006B006B = -5136240512316633414L;

    public static long kk006Bk006B006B006B = 1259026831704101954L;

    public static long k006Bk006B006B006B006B = +2074131438094862468L;

    public static long kkk006B006B006B006B = -738579158613868016L;

    /**
     * Writes slot 0..15. Any other index is ignored.
     */
    public static void xxx0078x0078x(int index, long value) {
        switch (index) {
            case 0:
                kkk006Bk006B006B = value;
                return;
            case 1:
                k006Bk006Bk006B006B = value;
                return;
            case 2:
                kk006B006Bk006B006B = value;
                return;
            case 3:
                k006B006B006Bk006B006B = value;
                return;
            case 4:
                kkkk006B006B006B = value;
                return;
            case 5:
                k006Bkk006B006B006B = value;
                if (tt0074ttt0074 * (tt0074ttt0074 + ttt0074tt0074) % t0074t0074tt0074 != t00740074ttt0074) {
                    tt0074ttt0074 = tt00740074tt0074();
                    t00740074ttt0074 = tt00740074tt0074();
                }
                return;
            case 6:
                kk006Bk006B006B006B = value;
                return;
            case 7:
                k006B006Bk006B006B006B = value;
                return;
            case 8:
                kkk006B006B006B006B = value;
                return;
            case 9:
                k006Bk006B006B006B006B = value;
                return;
            case 10:
                kk006B006B006B006B006B = value;
                return;
            case 11:
                a0061aaaaa = value;
                return;
            case 12:
                aa0061aaaa = value;
                return;
            case 13:
                a00610061aaaa = value;
                return;
            case 14:
                aaa0061aaa = value;
                return;
            case 15:
                a0061a0061aaa = value;
                return;
            default:
                return;
        }
    }
}
