package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0x83ff key family under the name its callers use; the values come from
 * SeededMixer.nextValue.
 */
public final class StringKey {
    private StringKey() {
    }

    public static int seed() {
        return SeededMixer.nextValue();
    }
}
