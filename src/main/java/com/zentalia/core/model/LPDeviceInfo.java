/*
 * Keeps one speaker's current playback state as plain mutable fields that other code overwrites as
 * events arrive. Before any update it reads no media present, unknown medium, stereo channel,
 * empty play type, and null play mode and Spotify mode. Only the channel has an ordering guard,
 * shared with LPDeviceStatus through Timestamps; the one-argument channel setter bypasses it and
 * leaves the stored stamp unchanged.
 */
package com.zentalia.core.model;

import com.zentalia.core.status.LPPlayChannel;
import com.zentalia.core.status.LPPlayMode;
import com.zentalia.core.status.LPPlayStatus;
import com.zentalia.core.status.LPSpotifyPlayMode;
import com.zentalia.lpmdpkit.bean.LPPlayHeader;

/**
 * Playback state of a speaker: status, source, loop mode and stereo channel. A channel set with a
 * timestamp is kept only if the timestamp is not older than the one last applied.
 */
public class LPDeviceInfo {
    private LPPlayStatus playStatus = LPPlayStatus.LP_PLAY_STATUS_NO_MEDIA_PRESENT;
    private String playMedium = LPPlayHeader.LPPlayMediaType.LP_UNKNOWN.getType();
    private LPPlayMode playMode;
    private LPSpotifyPlayMode spotifyPlayMode;
    private LPPlayChannel playChannel = LPPlayChannel.LP_CHANNEL_STEREO;
    /**
     * Starts at "0", so the first stamped channel update with any non-negative number is applied.
     */
    private String channelTimeStamp = "0";
    private String playType = "";

    public LPPlayStatus getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(LPPlayStatus playStatus) {
        this.playStatus = playStatus;
    }

    /** The PlayMedium string of the source, such as "SONGLIST-NETWORK" or "BLUETOOTH". */
    public String getPlayMedium() {
        return playMedium;
    }

    /**
     * A null medium is stored as the unknown type's string, so this setter never leaves playMedium
     * null.
     */
    public void setPlayMedium(LPPlayHeader.LPPlayMediaType playMedium) {
        this.playMedium = playMedium == null ? LPPlayHeader.LPPlayMediaType.LP_UNKNOWN.getType() : playMedium.getType();
    }

    public LPPlayMode getPlayMode() {
        return playMode;
    }

    public void setPlayMode(LPPlayMode playMode) {
        this.playMode = playMode;
    }

    public LPSpotifyPlayMode getSpotifyPlayMode() {
        return spotifyPlayMode;
    }

    public void setSpotifyPlayMode(LPSpotifyPlayMode spotifyPlayMode) {
        this.spotifyPlayMode = spotifyPlayMode;
    }

    public LPPlayChannel getPlayChannel() {
        return playChannel;
    }

    public void setPlayChannel(LPPlayChannel playChannel) {
        this.playChannel = playChannel;
    }

    /**
     * Example: after stamp "50", a call with "40" is ignored, while "50" or "60" replaces the
     * channel and becomes the new last stamp; an unreadable stamp is applied and stored.
     */
    public void setPlayChannel(LPPlayChannel playChannel, String timeStamp) {
        if (Timestamps.isOlder(timeStamp, channelTimeStamp)) {
            return;
        }
        this.playChannel = playChannel;
        this.channelTimeStamp = timeStamp;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }
}
