/*
 * Maps transport-state strings to play-status constants. byOrdinal needs an exact, case-sensitive
 * match and returns NO_MEDIA_PRESENT otherwise.
 */
package com.zentalia.core.status;

import android.text.TextUtils;

public enum LPPlayStatus {
    LP_PLAY_STATUS_PLAYING("PLAYING"),
    LP_PLAY_STATUS_STOPPED("STOPPED"),
    LP_PLAY_STATUS_PAUSED_PLAYBACK("PAUSED_PLAYBACK"),
    LP_PLAY_STATUS_TRANSITIONING("TRANSITIONING"),
    LP_PLAY_STATUS_NO_MEDIA_PRESENT("NO_MEDIA_PRESENT");
    private String status = "";
    LPPlayStatus(String status) {
        this.status = status;
    }

    public static LPPlayStatus byOrdinal(String status) {
        // A null or empty string is caught here and gives NO_MEDIA_PRESENT.
        if(TextUtils.isEmpty(status))
            return LP_PLAY_STATUS_NO_MEDIA_PRESENT;
        for (LPPlayStatus _status : LPPlayStatus.values()) {
            if (_status.status.equals(status)) {
                return _status;
            }
        }
        // For example, "playing" in lower case matches nothing and returns
        // LP_PLAY_STATUS_NO_MEDIA_PRESENT.
        return LP_PLAY_STATUS_NO_MEDIA_PRESENT;
    }

    public String getStatus() {
        return status;
    }
}
