package com.tortazo.threatmetrix.runtime;

/**
 * The 0xae0f key family under the names KeyChainManager and KeyStoreHelper use; both come from
 * KeyGamma.
 */
public final class ConstantsB {
    private ConstantsB() {
    }

    public static int key2() {
        return KeyGamma.value();
    }

    public static int valueB() {
        return KeyGamma.value();
    }
}
