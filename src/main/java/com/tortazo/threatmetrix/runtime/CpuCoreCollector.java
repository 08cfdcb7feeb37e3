/*
 * Reports the device's CPU core count: collect stores CpuInfo.getCoreCount() in a field, and
 * collectInto later writes it into the shared content map.
 */
package com.tortazo.threatmetrix.runtime;

import java.util.Map;

public class CpuCoreCollector extends Collector {
    private int cpuCores;

    public CpuCoreCollector(long collectionTimeLimit) {
        super(collectionTimeLimit);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_CPU_CORE;
    }

    @Override
    public void collectInto(Map<String, String> contentMap) {
        if(null == contentMap) {
            return;
        }
        // The value goes in as a decimal string, and it reads 0 if collect has not run before this
        // call.
        contentMap.put(PushKeys.NUM_OF_CPU_CORES.getKey(), Integer.toString(cpuCores));
    }

    @Override
    public void collect(CollectorContext collectorContext, Map<String, String> map) throws InterruptedException {
        cpuCores = CpuInfo.getCoreCount();
    }
}
