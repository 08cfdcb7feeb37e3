package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0x0bb4 key family under the name its callers use; the values come from
 * XorShiftRandom.nextInt.
 */
public final class MaskStore {
    private MaskStore() {
    }

    public static int mask() {
        return XorShiftRandom.nextInt();
    }
}
