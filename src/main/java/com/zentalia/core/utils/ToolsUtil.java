/*
 * Two small checks: a text test for decimal digits and a case-insensitive test of a device's track
 * source.
 */
package com.zentalia.core.utils;

import android.text.TextUtils;

import com.zentalia.core.device.LPDevice;

public class ToolsUtil {

    /** True for a non-empty string of decimal digits only. */
    public static boolean isNumDigits(String s) {
        // "007" passes; "-1", "1.5", " 12" and "" fail, so no sign, decimal point or space is
        // allowed.
        return !TextUtils.isEmpty(s) && s.matches("[0-9]+");
    }

    /** True when the device is playing from Spotify (its track source names Spotify). */
    public static boolean isSpotifyTrackSource(LPDevice device) {
        if (device == null || device.getMediaInfo() == null) {
            return false;
        }
        String source = device.getMediaInfo().getTrackSource();
        // Lower-cased before the substring test, so "Spotify" and "SPOTIFY" both match.
        return source != null && source.toLowerCase().contains("spotify");
    }
}
