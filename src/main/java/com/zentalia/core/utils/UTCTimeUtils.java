/*
 * All three read the phone's default TimeZone and divide milliseconds by HOUR_MS, a float, so
 * half- and quarter-hour zones keep their fraction.
 */
package com.zentalia.core.utils;

import java.util.Date;
import java.util.TimeZone;

/**
 * The phone's time zone in hours from UTC, as the speakers' setTimezone commands take it.
 */
public class UTCTimeUtils {

    /**
     * Float, so 19800000 ms divides to 5.5 rather than being cut to 5.
     */
    private static final float HOUR_MS = 3600000f;

    /** Standard-time offset, without daylight saving; for example 5.5 for India. */
    public static float getTimeZoneOffset() {
        return TimeZone.getDefault().getRawOffset() / HOUR_MS;
    }

    /** Daylight-saving shift in force now, 0 outside daylight saving. */
    public static float getDstOffset() {
        TimeZone tz = TimeZone.getDefault();
        // getDSTSavings is commonly 3600000 ms, giving 1.0 while daylight saving is on.
        return tz.inDaylightTime(new Date()) ? tz.getDSTSavings() / HOUR_MS : 0f;
    }

    /** Offset now, with daylight saving when withDst, else the standard-time offset. */
    public static float getTimeZoneNum(boolean withDst) {
        TimeZone tz = TimeZone.getDefault();
        // With withDst, getOffset at the current moment includes any daylight shift, so a zone at
        // +1 standard reads 2.0 in summer, and 1.0 without withDst.
        return withDst ? tz.getOffset(System.currentTimeMillis()) / HOUR_MS : tz.getRawOffset() / HOUR_MS;
    }
}
