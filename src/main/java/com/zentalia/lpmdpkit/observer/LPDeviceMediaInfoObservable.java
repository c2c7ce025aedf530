/*
 * Callback for a speaker's track, position and source changes.
 */
package com.zentalia.lpmdpkit.observer;

/**
 * Observer of a speaker's media information (track, position, source).
 */
public interface LPDeviceMediaInfoObservable {
    void updateMediaInfo(LPNotification notification);
}
