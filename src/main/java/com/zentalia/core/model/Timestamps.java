/*
 * Used by LPDeviceInfo and LPDeviceStatus to drop a stamped update that is older than the last one
 * applied.
 */
package com.zentalia.core.model;

/**
 * Speaker timestamps (numbers as text) for ordering updates that may arrive out of order.
 */
final class Timestamps {

    private Timestamps() {
    }

    /** True when timeStamp is a number below last; anything unreadable counts as not older. */
    static boolean isOlder(String timeStamp, String last) {
        try {
            // Both sides are trimmed and read as long; null, "" or "12a" on either side lands in
            // the catch, and equal stamps are not older, so both cases let the update through.
            return Long.parseLong(timeStamp.trim()) < Long.parseLong(last.trim());
        } catch (Exception e) {
            return false;
        }
    }
}
