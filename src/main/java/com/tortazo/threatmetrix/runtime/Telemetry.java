package com.tortazo.threatmetrix.runtime;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the last duration recorded under each name. */
public final class Telemetry {
    private static final Telemetry INSTANCE = new Telemetry();
    private final Map<String, Long> timings = new LinkedHashMap<>();

    private Telemetry() {
    }

    public static Telemetry getInstance() {
        return INSTANCE;
    }

    public synchronized void recordTiming(String name, long millis) {
        timings.put(name, millis);
    }
}
