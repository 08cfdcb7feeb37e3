package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0x9df2 key family under the name its callers use; the values come from
 * SplitMixRandom.getWarmedValue.
 */
public final class CharOffset {
    private CharOffset() {
    }

    public static int offset() {
        return SplitMixRandom.getWarmedValue();
    }
}
