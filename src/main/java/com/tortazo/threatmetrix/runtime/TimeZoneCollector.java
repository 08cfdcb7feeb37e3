/*
 * Gathers time zone facts in two steps. collect resets the fields, copies the DST difference and
 * GMT offset from CpuInfo.getTimeZoneInfo when that call returns true, and reads the JVM's default
 * zone ID. collectInto then writes those three values as strings under their collector keys.
 * Calling collectInto before any collect writes 0, 0 and a null name.
 */
package com.tortazo.threatmetrix.runtime;

import java.util.Map;
import java.util.TimeZone;

public class TimeZoneCollector extends Collector {

    private int dstOffset;
    private int gmtOffset;
    private String zoneName;

    public TimeZoneCollector(long sequenceNumber) {
        super(sequenceNumber);
    }

    @Override
    public Collector.CollectorType getCollectorType() {
        return Collector.CollectorType.COLLECTOR_TYPE_TIMEZONE_INFO;
    }

    @Override
    public void collectInto(Map<String, String> destination) {
        // A null map is ignored rather than failing.
        if (destination == null) {
            return;
        }
        destination.put(CollectorKey.TIMEZONE_GMT_OFFSET.getKey(),
            String.valueOf(gmtOffset));
        destination
            .put(CollectorKey.TIMEZONE_DST_DIFF.getKey(), String.valueOf(dstOffset));

        destination.put(CollectorKey.TIMEZONE_NAME.getKey(), zoneName);
    }

    @Override
    public void collect(CollectorContext context, Map<String, String> destination) {
        // Resetting first means a failed lookup leaves both offsets at 0 instead of values kept
        // from an earlier call.
        dstOffset = 0;
        gmtOffset = 0;
        zoneName = null;

        CpuInfo.ZoneInfo zone = new CpuInfo.ZoneInfo();
        if (CpuInfo.getTimeZoneInfo(zone)) {
            dstOffset = zone.dstDiff;
            gmtOffset = zone.gmtOffset;
        }

        zoneName = TimeZone.getDefault().getID();
    }

}
