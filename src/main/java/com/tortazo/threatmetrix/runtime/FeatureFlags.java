package com.tortazo.threatmetrix.runtime;

import android.os.Build;

/** Platform capability gates, read once from the running API level. */
public final class FeatureFlags {
    /** API level of the running platform. */
    public static final int sdkVersion = Build.VERSION.SDK_INT;
    /** KeyGenParameterSpec key generation (API 23 and up). */
    public static final boolean securityCheckFlag1 = sdkVersion >= 23;
    /** Signing with keys held in the Android KeyStore (API 18 and up). */
    public static final boolean securityCheckFlag2 = sdkVersion >= 18;
    /** KeyPairGeneratorSpec key generation (API 18 and up). */
    public static final boolean manualRequestFlowEnabled = sdkVersion >= 18;

    private FeatureFlags() {
    }

    public static final class Clock {
        public static long nowMillis() {
            return System.currentTimeMillis();
        }
    }

    public static final class Gate {
        /** KeyGenParameterSpec and KeyInfo are available. */
        public static boolean isLegacyEnabled() {
            return sdkVersion >= 23;
        }

        public static boolean isKeyChainEnabled() {
            return sdkVersion >= 18;
        }

        public static boolean isBoundKeysEnabled() {
            return sdkVersion >= 18;
        }

        public static boolean isSignatureEnabled() {
            return sdkVersion >= 18;
        }
    }

    public static final class KeyStoreSupport {
        public static boolean isAvailable() {
            return sdkVersion >= 18;
        }
    }

    public static final class Versions {
        public static final class Current {
            public static final int level = sdkVersion;
        }

        /** First level with KeyGenParameterSpec. */
        public static final class Target {
            public static final int level = 23;
        }

        public static final class Sdk {
            public static final int apiLevel = sdkVersion;
        }
    }
}
