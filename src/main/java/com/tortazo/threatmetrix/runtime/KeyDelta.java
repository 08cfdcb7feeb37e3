package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0x11a2 key family read by StringDecryptor's callers. The tree has no
 * generator for this family, so this returns a fixed value. Every encoded literal of this family
 * is empty, so any value decodes the same empty string.
 */
public final class KeyDelta {
    private KeyDelta() {
    }

    public static int value() {
        return 0;
    }
}
