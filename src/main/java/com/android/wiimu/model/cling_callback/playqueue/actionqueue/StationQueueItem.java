/*
 * Plain data holder for a station entry of the queue XML, filled field by field and read back as
 * text.
 */
package com.android.wiimu.model.cling_callback.playqueue.actionqueue;

import com.android.wiimu.model.cling_callback.playqueue.browsequeue.SourceItem;

/**
 * A station entry of a speaker's queue list (a preset or a station of an online service): the
 * source fields plus the volume, the signed-in user, the station and its group, and the paging
 * settings. Every field is kept as the text of the queue XML.
 */
public class StationQueueItem extends SourceItem {
    public String volume = "";
    public String loginUsername = "";
    /**
     * Numeric fields default to "0" and text fields to "", so an entry whose XML lacks a field
     * still holds a value.
     */
    public String stationId = "0";
    public String groupName = "";
    public String autoGenerate = "0";
    public String stationLimit = "0";
    public String markSearch = "0";
    public String realIndex = "0";
    public String switchPageMode = "0";
}
