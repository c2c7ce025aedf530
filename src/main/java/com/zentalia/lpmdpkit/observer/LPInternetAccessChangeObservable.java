/*
 * Callback for changes in a speaker's internet access.
 */
package com.zentalia.lpmdpkit.observer;

/**
 * Observer of a speaker's internet access.
 */
public interface LPInternetAccessChangeObservable {
    void updateInternetStatus(LPNotification notification);
}
