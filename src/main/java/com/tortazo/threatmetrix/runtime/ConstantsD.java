package com.tortazo.threatmetrix.runtime;

/**
 * The 0x11a2 key family under the names KeyChainManager and KeyStoreHelper use; both come from
 * KeyDelta.
 */
public final class ConstantsD {
    private ConstantsD() {
    }

    public static int key4() {
        return KeyDelta.value();
    }

    public static int valueD() {
        return KeyDelta.value();
    }
}
