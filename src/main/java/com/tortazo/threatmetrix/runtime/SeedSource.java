package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0xabc2 key family under the name its callers use; the values come from
 * SeedMixer.getSeed.
 */
public final class SeedSource {
    private SeedSource() {
    }

    public static int getSeed() {
        return SeedMixer.getSeed();
    }
}
