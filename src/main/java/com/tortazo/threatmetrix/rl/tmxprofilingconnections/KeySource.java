package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

/**
 * Key source under the name HostResolver uses; the values come from PrngState.
 */
public final class KeySource {
    private KeySource() {
    }

    public static int nextInt() {
        return PrngState.nextInt();
    }
}
