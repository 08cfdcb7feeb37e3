package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0x0bb4 key family under the name its callers use; the values come from
 * XorShiftRandom.nextInt.
 */
public final class NumberSource {
    private NumberSource() {
    }

    public static int nextInt() {
        return XorShiftRandom.nextInt();
    }
}
