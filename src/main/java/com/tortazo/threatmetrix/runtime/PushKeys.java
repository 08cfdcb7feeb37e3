package com.tortazo.threatmetrix.runtime;

import java.util.Locale;

/** Attribute map keys of the CPU core and push token collectors. */
public enum PushKeys {
    NUM_OF_CPU_CORES,
    FIREBASE_PUSH_TOKEN;

    public String getKey() {
        return name().toLowerCase(Locale.US);
    }

    public String key() {
        return getKey();
    }
}
