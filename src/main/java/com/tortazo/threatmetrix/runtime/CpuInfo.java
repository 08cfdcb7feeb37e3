package com.tortazo.threatmetrix.runtime;

import java.util.Date;
import java.util.TimeZone;

/** Processor and time zone facts of the device. */
public final class CpuInfo {

    /** Offsets of the default time zone, in minutes. */
    public static class ZoneInfo {
        public int dstDiff;
        public int gmtOffset;
    }

    private CpuInfo() {
    }

    public static int getCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static boolean getTimeZoneInfo(ZoneInfo zone) {
        TimeZone timeZone = TimeZone.getDefault();
        if (zone == null || timeZone == null) {
            return false;
        }
        zone.gmtOffset = timeZone.getRawOffset() / 60000;
        zone.dstDiff = timeZone.inDaylightTime(new Date()) ? timeZone.getDSTSavings() / 60000 : 0;
        return true;
    }
}
