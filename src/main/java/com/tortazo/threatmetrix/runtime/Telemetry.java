package com.tortazo.threatmetrix.runtime;

/** Receives named durations; nothing in the tree reads them back, so they are not kept. */
public final class Telemetry {
    private static final Telemetry INSTANCE = new Telemetry();

    private Telemetry() {
    }

    public static Telemetry getInstance() {
        return INSTANCE;
    }

    public void recordTiming(String name, long millis) {
    }
}
