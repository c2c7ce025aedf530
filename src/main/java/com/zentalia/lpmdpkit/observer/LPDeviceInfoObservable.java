/*
 * Callback for speaker device information such as play state and volume.
 */
package com.zentalia.lpmdpkit.observer;

/**
 * Observer of a speaker's device information (play state, volume, channel, names).
 */
public interface LPDeviceInfoObservable {
    void updateDeviceInfo(LPNotification notification);
}
