/*
 * Writes media kit debug and info lines to the Android log.
 */
package com.zentalia.lpmdpkit.utils;

import android.util.Log;

/**
 * Media kit log, to the Android log under the given tag.
 */
public class LPLogUtil {

    public static void d(String tag, String message) {
        // String.valueOf makes a null message log as the text "null".
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
