package com.tortazo.threatmetrix.runtime;

import java.util.Map;

/** One device attribute source: collect() gathers the values, collectInto() writes them to the attribute map. */
public abstract class Collector {

    public enum CollectorType {
        COLLECTOR_TYPE_CPU_CORE,
        COLLECTOR_TYPE_PUSH_TOKEN,
        COLLECTOR_TYPE_TIMEZONE_INFO
    }

    // The subclasses pass a time limit in ms (and whether to run asynchronously and to skip on a
    // scan-only run); nothing in the tree reads these, so they are not kept.
    protected Collector(long timeLimitMillis) {
    }

    protected Collector(long timeLimitMillis, boolean async, boolean skipOnScanOnly) {
    }

    public abstract CollectorType getCollectorType();

    public abstract void collect(CollectorContext context, Map<String, String> map) throws InterruptedException;

    public abstract void collectInto(Map<String, String> map);
}
