package com.tortazo.threatmetrix.runtime;

/**
 * Key source under the name ReflectiveBridge (0x0bb4 family, getMask) and IntegrityChecker
 * (0x9df2 family, mask) use; the values come from XorShiftRandom and SplitMixRandom.
 */
public final class MaskSource {
    private MaskSource() {
    }

    public static int getMask() {
        return XorShiftRandom.nextInt();
    }

    public static int mask() {
        return SplitMixRandom.getWarmedValue();
    }
}
