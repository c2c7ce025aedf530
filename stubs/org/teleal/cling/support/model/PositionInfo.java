// Stands in for Cling 1.x org.teleal.cling.support.model.PositionInfo (not served): the outputs of
// AVTransport GetPositionInfo.
package org.teleal.cling.support.model;

import java.util.Map;

import org.teleal.cling.model.ModelUtil;
import org.teleal.cling.model.action.ActionArgumentValue;

public class PositionInfo {

    private final String track;
    private final String trackDuration;
    private final String trackMetaData;
    private final String trackURI;
    private final String relTime;
    private final String absTime;

    public PositionInfo(Map<String, ActionArgumentValue> values) {
        track = Values.get(values, "Track");
        trackDuration = Values.get(values, "TrackDuration");
        trackMetaData = Values.get(values, "TrackMetaData");
        trackURI = Values.get(values, "TrackURI");
        relTime = Values.get(values, "RelTime");
        absTime = Values.get(values, "AbsTime");
    }

    public String getTrack() {
        return track;
    }

    public String getTrackDuration() {
        return trackDuration;
    }

    public String getTrackMetaData() {
        return trackMetaData;
    }

    public String getTrackURI() {
        return trackURI;
    }

    public String getRelTime() {
        return relTime;
    }

    public String getAbsTime() {
        return absTime;
    }

    public long getTrackDurationSeconds() {
        return trackDuration == null ? 0 : ModelUtil.fromTimeString(trackDuration);
    }

    public long getTrackElapsedSeconds() {
        return relTime == null || relTime.equals("NOT_IMPLEMENTED") ? 0 : ModelUtil.fromTimeString(relTime);
    }
}
