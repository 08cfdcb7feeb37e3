package com.tortazo.threatmetrix.runtime;

import java.util.Map;

/** One device attribute source: collect() gathers the values, collectInto() writes them to the attribute map. */
public abstract class Collector {

    public enum CollectorType {
        COLLECTOR_TYPE_CPU_CORE,
        COLLECTOR_TYPE_PUSH_TOKEN,
        COLLECTOR_TYPE_TIMEZONE_INFO
    }

    protected final long timeLimitMillis;
    protected final boolean async;
    protected final boolean skipOnScanOnly;

    protected Collector(long timeLimitMillis) {
        this(timeLimitMillis, false, false);
    }

    protected Collector(long timeLimitMillis, boolean async, boolean skipOnScanOnly) {
        this.timeLimitMillis = timeLimitMillis;
        this.async = async;
        this.skipOnScanOnly = skipOnScanOnly;
    }

    public abstract CollectorType getCollectorType();

    public abstract void collect(CollectorContext context, Map<String, String> map) throws InterruptedException;

    public abstract void collectInto(Map<String, String> map);
}
