/*
 * Thin wrapper: each level method passes tag and message straight to the matching android.util.Log
 * level, with no filtering or buffering.
 */
package com.zentalia.log;

import android.util.Log;

/**
 * SDK log: each call goes to the Android log under the given tag.
 */
public class ZentaliaLog {

    public static void d(String tag, String message) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
