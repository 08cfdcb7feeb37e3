package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0x9df2 key family under the name its callers use; the values come from
 * SplitMixRandom.getWarmedValue.
 */
public final class ShiftSource {
    private ShiftSource() {
    }

    public static int getShift() {
        return SplitMixRandom.getWarmedValue();
    }
}
