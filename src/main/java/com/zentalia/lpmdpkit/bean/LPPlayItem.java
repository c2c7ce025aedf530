/*
 * Holds one track's descriptive fields and play URL, serializable so a list of them can be passed
 * as one value.
 */
package com.zentalia.lpmdpkit.bean;

import java.io.Serializable;

/**
 * One track of a play list: its id, name, artist, album, cover image, play URL and length in
 * milliseconds.
 */
public class LPPlayItem implements Serializable {

    /**
     * The string fields start as "", so a track built without some field still gives "" rather
     * than null; a setter given null stores null.
     */
    private String trackId = "";
    private String trackName = "";
    private String trackArtist = "";
    private String albumName = "";
    private String trackImage = "";
    private String trackUrl = "";
    /**
     * Duration in milliseconds, 0 until set; as an int it covers tracks up to about 24 days, so
     * ordinary track lengths never overflow.
     */
    private int trackDuration;

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getTrackName() {
        return trackName;
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public String getTrackArtist() {
        return trackArtist;
    }

    public void setTrackArtist(String trackArtist) {
        this.trackArtist = trackArtist;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getTrackImage() {
        return trackImage;
    }

    public void setTrackImage(String trackImage) {
        this.trackImage = trackImage;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public int getTrackDuration() {
        return trackDuration;
    }

    public void setTrackDuration(int trackDuration) {
        this.trackDuration = trackDuration;
    }
}
