package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0x2eb0 key family under the name its callers use; the values come from
 * SeedProvider.getSeed.
 */
public final class KeySource {
    private KeySource() {
    }

    public static int nextKey() {
        return SeedProvider.getSeed();
    }
}
