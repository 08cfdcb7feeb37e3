package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0xed08 key family under the name its callers use; the values come from
 * SplitMixRandom2.nextInt.
 */
public final class QuaternaryMask {
    private QuaternaryMask() {
    }

    public static int get() {
        return SplitMixRandom2.nextInt();
    }
}
