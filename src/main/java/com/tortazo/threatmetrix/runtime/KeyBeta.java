package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0xbbf2 key family read by StringDecryptor's callers. The tree has no
 * generator for this family, so this returns a fixed value. Every encoded literal of this family
 * is empty, so any value decodes the same empty string.
 */
public final class KeyBeta {
    private KeyBeta() {
    }

    public static int value() {
        return 0;
    }
}
