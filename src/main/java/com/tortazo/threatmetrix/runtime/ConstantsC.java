package com.tortazo.threatmetrix.runtime;

/**
 * The 0xbbf2 key family under the names KeyChainManager and KeyStoreHelper use; both come from
 * KeyBeta.
 */
public final class ConstantsC {
    private ConstantsC() {
    }

    public static int key3() {
        return KeyBeta.value();
    }

    public static int valueC() {
        return KeyBeta.value();
    }
}
