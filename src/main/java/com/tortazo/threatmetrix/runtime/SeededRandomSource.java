package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0x695b key family under the name its callers use; the values come from
 * SixteenWordXorShift.warmUpAndGet.
 */
public final class SeededRandomSource {
    private SeededRandomSource() {
    }

    public static int getCachedRandom() {
        return SixteenWordXorShift.warmUpAndGet();
    }
}
