// Stands in for Cling 1.x org.teleal.cling.support.model.MediaInfo (not served): the outputs of
// AVTransport GetMediaInfo.
package org.teleal.cling.support.model;

import java.util.Map;

import org.teleal.cling.model.action.ActionArgumentValue;

public class MediaInfo {

    private final String numberOfTracks;
    private final String mediaDuration;
    private final String currentURI;
    private final String currentURIMetaData;
    private final String nextURI;
    private final String nextURIMetaData;
    private final String playMedium;

    public MediaInfo(Map<String, ActionArgumentValue> values) {
        numberOfTracks = Values.get(values, "NrTracks");
        mediaDuration = Values.get(values, "MediaDuration");
        currentURI = Values.get(values, "CurrentURI");
        currentURIMetaData = Values.get(values, "CurrentURIMetaData");
        nextURI = Values.get(values, "NextURI");
        nextURIMetaData = Values.get(values, "NextURIMetaData");
        playMedium = Values.get(values, "PlayMedium");
    }

    /**
     * Gives the NrTracks output as text, unlike Cling 1.x, whose MediaInfo returns the track count
     * as a long.
     */
    public String getNumberOfTracks() {
        return numberOfTracks;
    }

    public String getMediaDuration() {
        return mediaDuration;
    }

    public String getCurrentURI() {
        return currentURI;
    }

    public String getCurrentURIMetaData() {
        return currentURIMetaData;
    }

    public String getNextURI() {
        return nextURI;
    }

    public String getNextURIMetaData() {
        return nextURIMetaData;
    }

    /**
     * Gives the PlayMedium output as raw text, unlike Cling 1.x, whose MediaInfo returns it as a
     * StorageMedium value.
     */
    public String getPlayMedium() {
        return playMedium;
    }
}
