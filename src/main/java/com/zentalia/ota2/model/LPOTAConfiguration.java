/*
 * Gives the time allowances for the phases of a speaker update, used to estimate progress and time
 * left.
 */
package com.zentalia.ota2.model;

import android.content.Context;

/**
 * How long (ms) a speaker may take to write and to reboot after an update of its firmware and of
 * its MCU; the OTA watch adds up the parts being updated.
 */
public class LPOTAConfiguration {
    /**
     * 120000 ms is two minutes for writing the firmware and two more for rebooting.
     */
    public long firmWareWriteTime = 120 * 1000;
    public long firmWareRebootTime = 120 * 1000;
    /**
     * One minute each for the MCU; an update of both parts allows 120 + 120 + 60 + 60 = 360
     * seconds.
     */
    public long mcuWriteTime = 60 * 1000;
    public long mcueRebootTime = 60 * 1000;

    /** The app ships no OTA timing configuration of its own, so the defaults above apply. */
    public static LPOTAConfiguration parseConfiguraion(Context context) {
        return new LPOTAConfiguration();
    }
}
