package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0x4346 key family under the name its callers use; the values come from
 * RotatingLongPool.warmUpAndGet.
 */
public final class MaskProvider {
    private MaskProvider() {
    }

    public static int mask() {
        return RotatingLongPool.warmUpAndGet();
    }
}
