/*
 * Holds the tracks read from one queue XML.
 */
package com.zentalia.mediainfo.parser;

import com.zentalia.mediainfo.LPMediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracks of a speaker's current queue, in queue order.
 */
public class LPSourceCurrentQueueItem {
    /**
     * Public and mutable; it starts empty, so a queue without tracks gives an empty list.
     */
    public List<LPMediaInfo> tracksList = new ArrayList<>();
}
