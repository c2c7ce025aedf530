/*
 * Maps the PlayMedium text a speaker reports to a fixed set of playback sources. Each enum
 * constant keeps the exact text, so a type can be looked up from speaker text and turned back into
 * it with getType.
 */
package com.zentalia.lpmdpkit.bean;

import android.text.TextUtils;

/**
 * Header of a play list; its media type is where a speaker's playback comes from, by the
 * PlayMedium string the speaker reports.
 */
public class LPPlayHeader {

    /**
     * The constants' strings are distinct, so a lookup can match at most one of them.
     */
    public enum LPPlayMediaType {
        LP_UNKNOWN("UNKNOWN"),
        LP_SONGLIST_NETWORK("SONGLIST-NETWORK"),
        LP_SONGLIST_LOCAL("SONGLIST-LOCAL"),
        LP_STATION_NETWORK("STATION-NETWORK"),
        LP_RADIO_NETWORK("RADIO-NETWORK"),
        LP_AIRPLAY("AIRPLAY"),
        LP_DLNA("DLNA"),
        LP_THIRD_DLNA("THIRD-DLNA"),
        LP_SPOTIFY("SPOTIFY"),
        LP_BLUETOOTH("BLUETOOTH"),
        LP_LINEIN("LINE-IN"),
        LP_OPTICAL("OPTICAL"),
        LP_USB("USB"),
        LP_WIFI("WIFI");

        private final String type;

        LPPlayMediaType(String type) {
            this.type = type;
        }

        /** The type for a PlayMedium string, ignoring case; unknown or empty gives LP_UNKNOWN. */
        public static LPPlayMediaType byOrdinal(String type) {
            // Null and "" stop here, before trim would be called on a null.
            if (TextUtils.isEmpty(type)) {
                return LP_UNKNOWN;
            }
            // Matches by the type string: the input is trimmed and compared ignoring case, so "
            // spotify " gives LP_SPOTIFY, while "LINEIN" matches nothing and gives LP_UNKNOWN.
            for (LPPlayMediaType t : values()) {
                if (t.type.equalsIgnoreCase(type.trim())) {
                    return t;
                }
            }
            return LP_UNKNOWN;
        }

        public String getType() {
            return type;
        }
    }
}
