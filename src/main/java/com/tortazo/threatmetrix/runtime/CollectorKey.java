package com.tortazo.threatmetrix.runtime;

import java.util.Locale;

/** Attribute map keys of the time zone collector. */
public enum CollectorKey {
    TIMEZONE_GMT_OFFSET,
    TIMEZONE_DST_DIFF,
    TIMEZONE_NAME;

    public String getKey() {
        return name().toLowerCase(Locale.US);
    }
}
