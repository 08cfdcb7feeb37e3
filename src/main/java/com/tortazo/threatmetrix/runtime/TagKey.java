package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0xed08 key family under the name its callers use; the values come from
 * SplitMixRandom2.nextInt.
 */
public final class TagKey {
    private TagKey() {
    }

    public static int seed() {
        return SplitMixRandom2.nextInt();
    }
}
