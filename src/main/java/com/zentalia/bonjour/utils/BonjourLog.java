/*
 * One switchable sink for discovery logs; setLogCallback(null) sends lines back to the Android
 * log.
 */
package com.zentalia.bonjour.utils;

import android.util.Log;

/**
 * Bonjour discovery log; lines go to the callback when one is set, else to the Android log.
 */
public class BonjourLog {

    public interface BonjourLogCallback {
        void log(String tag, String message);
    }

    private static volatile BonjourLogCallback callback;

    public static void setLogCallback(BonjourLogCallback logCallback) {
        callback = logCallback;
    }

    public static void i(String tag, String message) {
        // Read once into a local, so a concurrent setLogCallback cannot change it between the
        // check and the call.
        BonjourLogCallback c = callback;
        if (c != null) {
            c.log(tag, message);
        } else {
            // String.valueOf turns a null message into the text null for the Android log; the
            // callback gets the message unchanged.
            Log.i(tag, String.valueOf(message));
        }
    }
}
