/*
 * Thin static wrapper over android.util.Log, turned on and off by one switch.
 */
package com.lp.ble.utils;

import android.util.Log;

/**
 * Logging of the BLE library, through android.util.Log; set enabled to false to silence it.
 */
public class BLELog {
    /**
     * Public and mutable, and read on every call, so a change takes effect at once for all tags.
     */
    public static boolean enabled = true;

    private BLELog() {
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            // String.valueOf turns a null message into the text "null", so it is still logged.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
