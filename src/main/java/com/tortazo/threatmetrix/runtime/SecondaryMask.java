package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0xa55e key family under the name its callers use; the values come from
 * SeedSequence.getResult.
 */
public final class SecondaryMask {
    private SecondaryMask() {
    }

    public static int get() {
        return SeedSequence.getResult();
    }
}
