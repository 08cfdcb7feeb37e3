package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0xabc2 key family. The tree has no generator for this family, so this
 * returns a fixed value. Every encoded literal of this family is empty, so any value decodes the
 * same empty string.
 */
public final class SeedMixer {
    private SeedMixer() {
    }

    public static int getSeed() {
        return 0;
    }
}
