package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0x695b key family under the name its callers use; the values come from
 * diiiidi.xx00780078x0078x.
 */
public final class SeededRandomSource {
    private SeededRandomSource() {
    }

    public static int getCachedRandom() {
        return diiiidi.xx00780078x0078x();
    }
}
