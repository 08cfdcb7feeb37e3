package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0xa55e key family under the name its callers use; the values come from
 * SeedSequence.getResult.
 */
public final class MaskKeySource {
    private MaskKeySource() {
    }

    public static int nextKey() {
        return SeedSequence.getResult();
    }
}
