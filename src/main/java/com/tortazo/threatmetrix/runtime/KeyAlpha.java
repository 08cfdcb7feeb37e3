package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0xc4fe key family read by StringDecryptor's callers. The tree has no
 * generator for this family, so this returns a fixed value. Every encoded literal of this family
 * is empty, so any value decodes the same empty string.
 */
public final class KeyAlpha {
    private KeyAlpha() {
    }

    public static int value() {
        return 0;
    }
}
