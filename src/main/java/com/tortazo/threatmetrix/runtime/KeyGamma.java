package com.tortazo.threatmetrix.runtime;

/**
 * Key source of the 0xae0f key family read by StringDecryptor's callers. The tree has no
 * generator for this family, so this returns a fixed value. Every encoded literal of this family
 * is empty, so any value decodes the same empty string.
 */
public final class KeyGamma {
    private KeyGamma() {
    }

    public static int value() {
        return 0;
    }
}
