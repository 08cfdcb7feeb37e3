package com.tortazo.threatmetrix.runtime;

/**
 * The 0xc4fe key family under the names KeyChainManager and KeyStoreHelper use; both come from
 * KeyAlpha.
 */
public final class ConstantsA {
    private ConstantsA() {
    }

    public static int key1() {
        return KeyAlpha.value();
    }

    public static int valueA() {
        return KeyAlpha.value();
    }
}
