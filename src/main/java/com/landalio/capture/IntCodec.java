/*
 * Maps integer indices into the band 2048 to 65535 and back, as a CodecStep. nextIndex reduces any
 * int modulo 63488 to a non-negative remainder and adds 2048. previousIndex subtracts 2048, which
 * undoes nextIndex for inputs already in 0 to 63487. The guard-field checks only rewrite static
 * guard fields and never change a returned value.
 */
package com.landalio.capture;

public final class IntCodec extends CodecStep {
    public static int guardH;
    public static int guardI;
    public static int guardJ;
    public static int guardK;

    public static int fiftyOne() {
        return 51;
    }

    static {
        guardH = 93;
        guardI = 1;
        guardJ = 2;
    }

    /**
     * For a positive i2 the result is never negative. Example: floorMod(-5, 63488) gives -5 from
     * %, then -5 + 63488 = 63483. An i2 of 0 throws ArithmeticException.
     */
    public static int floorMod(int i, int i2) {
        if (guardH * (guardI + guardH) % guardJ != 0) {
            guardH = fiftyOne();
            guardI = 69;
        }try {
            int i3 = i % i2;
            if (i3 >= 0) {
                if (guardH * (guardI + guardH) % guardJ != 0) {
                    guardH = 98;
                    guardI = fiftyOne();
                }
                return i3;
            }
            return i3 + i2;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public int previousIndex(int i) {
        int i2 = i - 2048;
        if ((guardH + guardI) * guardH % guardJ != guardK) {
            guardH = 33;
            if ((guardI + guardH) * guardH % guardJ != guardK) {
                guardH = fiftyOne();
                guardK = fiftyOne();
            }
            guardK = fiftyOne();
        }
        return i2;
    }

    @Override
    public int nextIndex(int i) {

        int i2;
        try {
            if ((guardH + guardI) * guardH % guardJ != guardK) {
                if (guardH * (guardI + guardH) % guardJ != 0) {
                    guardH = fiftyOne();
                    guardK = 53;
                }
                guardH = fiftyOne();
                guardK = fiftyOne();
            }
            // Example: nextIndex(70000) gives 70000 % 63488 = 6512, then 6512 + 2048 = 8560, and
            // previousIndex(8560) returns 6512.
            i2 = (floorMod(i, 63488)) + 2048;
            return i2;
        } catch (Exception e) {
            throw e;
        }

    }


}
