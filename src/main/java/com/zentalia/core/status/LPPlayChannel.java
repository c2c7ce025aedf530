/*
 * Maps the integer codes 0 to 2 to stereo, left and right channel. byOrdinal searches by that
 * code, not by Java ordinal, and unknown codes fall back to stereo.
 */
package com.zentalia.core.status;

public enum LPPlayChannel {
    LP_CHANNEL_STEREO(0),
    LP_CHANNEL_LEFT(1),
    LP_CHANNEL_RIGHT(2);

    private int status = 0;

    LPPlayChannel(int status) {
        this.status = status;
    }

    public static LPPlayChannel byOrdinal(int status) {
        for (LPPlayChannel _status : LPPlayChannel.values()) {
            if (_status.status == status) {
                return _status;
            }
        }
        // For example, byOrdinal(5) returns LP_CHANNEL_STEREO.
        return LP_CHANNEL_STEREO;
    }

    public int getStatus() {
        return status;
    }
}
