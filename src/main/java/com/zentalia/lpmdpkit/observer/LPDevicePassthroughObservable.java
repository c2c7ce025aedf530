/*
 * Callback for passthrough messages from a speaker's MCU.
 */
package com.zentalia.lpmdpkit.observer;

/**
 * Observer of a speaker's passthrough messages from the speaker's MCU.
 */
public interface LPDevicePassthroughObservable {
    void updatePassthrough(LPNotification notification);
}
