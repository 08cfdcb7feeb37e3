package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0xabc2 key family under the name its callers use; the values come from
 * SeedMixer.getSeed.
 */
public final class CharSeed {
    private CharSeed() {
    }

    public static int seed() {
        return SeedMixer.getSeed();
    }
}
