/*
 * Maps play-mode codes 0 to 4 to list repeat, single repeat, shuffle, shuffle repeat and default.
 * byOrdinal searches by code and returns list repeat when no code matches.
 */
package com.zentalia.core.status;

public enum LPPlayMode {
    LP_LISTREPEAT(0),
    LP_SINGLEREPEAT(1),
    LP_SHUFFLE(2),
    LP_SHUFFLEREPEAT(3),
    LP_DEFAULT(4);
    private int status = 0;

    LPPlayMode(int status) {
        this.status = status;
    }

    public static LPPlayMode byOrdinal(int status) {
        for (LPPlayMode _status : LPPlayMode.values()) {
            if (_status.status == status) {
                return _status;
            }
        }
        // For example, byOrdinal(-1) returns LP_LISTREPEAT.
        return LP_LISTREPEAT;
    }

    public int getStatus() {
        return status;
    }
}
