package com.zentalia.mediainfo;

import com.zentalia.lpmdpkit.bean.LPPlayHeader;

/**
 * What a speaker is playing: source, URI, metadata and the position (seconds) against the track
 * length.
 */
public class LPMediaInfo {
    private long tickTime;
    private long totalTime;
    private String trackSource = "";
    private String trackMetaData = "";
    private String playUri = "";
    private String mediaType = "";
    private int skiplimit;

    public long getTickTime() {
        return tickTime;
    }

    public void setTickTime(long tickTime) {
        this.tickTime = tickTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public String getTrackSource() {
        return trackSource;
    }

    public void setTrackSource(String trackSource) {
        this.trackSource = trackSource == null ? "" : trackSource;
    }

    public String getTrackMetaData() {
        return trackMetaData;
    }

    public void setTrackMetaData(String trackMetaData) {
        this.trackMetaData = trackMetaData == null ? "" : trackMetaData;
    }

    public String getPlayUri() {
        return playUri;
    }

    public void setPlayUri(String playUri) {
        this.playUri = playUri == null ? "" : playUri;
    }

    /** The PlayMedium string of the source, such as "SPOTIFY". */
    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(LPPlayHeader.LPPlayMediaType mediaType) {
        this.mediaType = mediaType == null ? "" : mediaType.getType();
    }

    /** Skip limits of the source (bit flags); 0 is none. */
    public int getSkiplimit() {
        return skiplimit;
    }
}
