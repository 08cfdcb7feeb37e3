package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0x2eb0 key family under the name its callers use; the values come from
 * SeedProvider.getSeed.
 */
public final class TertiaryMask {
    private TertiaryMask() {
    }

    public static int get() {
        return SeedProvider.getSeed();
    }
}
