package com.android.wiimu.model.cling_callback.playqueue.actionqueue;

/**
 * An iHeartRadio station entry of a speaker's queue list; it has the fields of any station entry.
 */
public class IHeartRadioItem extends StationQueueItem {
}
