/*
 * Bundles what a speaker is asked to play: the main queue content with its name and start index,
 * plus lists of extra queue contents for before and after it.
 */
package com.zentalia.lpmdpkit.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Music to hand to a speaker: a queue context (queue XML) with the name of its queue and the
 * index to start at, and queue contexts to add before (head) and after (tail) it.
 */
public class LPPlayMediaData {
    private String queueName = "";
    private String playData = "";
    /**
     * Index of the track to start with in the main queue; it defaults to 0, the first track.
     */
    private int playIndex;
    /**
     * Both lists start empty and can be added to; the setters store the list they are given, not a
     * copy, so a caller changing that list later changes this object.
     */
    private List<String> headData = new ArrayList<>();
    private List<String> tailData = new ArrayList<>();

    public String getQueueName() {
        return queueName;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public String getPlayData() {
        return playData;
    }

    public void setPlayData(String playData) {
        this.playData = playData;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public List<String> getHeadData() {
        return headData;
    }

    public void setHeadData(List<String> headData) {
        this.headData = headData;
    }

    public List<String> getTailData() {
        return tailData;
    }

    public void setTailData(List<String> tailData) {
        this.tailData = tailData;
    }
}
