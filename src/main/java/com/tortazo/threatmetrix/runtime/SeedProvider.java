package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0x2eb0 key family. The tree has no generator for this family, so this
 * returns a fixed value. Every encoded literal of this family is empty, so any value decodes the
 * same empty string.
 */
public final class SeedProvider {
    private SeedProvider() {
    }

    public static int getSeed() {
        return 0;
    }
}
