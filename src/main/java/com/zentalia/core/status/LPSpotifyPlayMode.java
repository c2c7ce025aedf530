/*
 * Maps codes 0 to 5 to Spotify play modes. Codes 2 and 3 are swapped compared with LPPlayMode, so
 * a code cannot be carried from one enum to the other unchanged.
 */
package com.zentalia.core.status;

public enum LPSpotifyPlayMode {
    LP_SPOTIFY_LISTREPEAT(0),
    LP_SPOTIFY_SINGLEREPEAT(1),
    LP_SPOTIFY_SHUFFLEREPEAT(2),
    LP_SPOTIFY_SHUFFLE(3),
    LP_SPOTIFY_DEFAULT(4),
    LP_SPOTIFY_SINGLE_REPEAT_SHUFFLE(5);
    private int status = 0;

    LPSpotifyPlayMode(int status) {
        this.status = status;
    }

    public static LPSpotifyPlayMode byOrdinal(int status) {
        for (LPSpotifyPlayMode _status : LPSpotifyPlayMode.values()) {
            if (_status.status == status) {
                return _status;
            }
        }
        // Any unknown code, for example 6, returns LP_SPOTIFY_LISTREPEAT.
        return LP_SPOTIFY_LISTREPEAT;
    }

    public int getStatus() {
        return status;
    }
}
