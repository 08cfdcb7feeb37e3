package com.tortazo.threatmetrix.rl;

import com.tortazo.threatmetrix.runtime.FeatureFlags;

/** The platform facts SecureKeyPairs checks: KeyGenParameterSpec support and the API level. */
public final class PlatformInfo {
    public static final boolean flagOne = FeatureFlags.securityCheckFlag1;
    public static final int flagCount = FeatureFlags.sdkVersion;

    private PlatformInfo() {
    }
}
