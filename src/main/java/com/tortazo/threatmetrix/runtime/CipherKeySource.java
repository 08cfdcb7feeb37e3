package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0x83ff key family under the name its callers use; the values come from
 * SeededMixer.nextValue.
 */
public final class CipherKeySource {
    private CipherKeySource() {
    }

    public static int nextKey() {
        return SeededMixer.nextValue();
    }
}
