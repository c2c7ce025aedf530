/*
 * Callback for speaker data such as queues and account payloads.
 */
package com.zentalia.lpmdpkit.observer;

/**
 * Observer of a speaker's data (queues, account payloads).
 */
public interface LPDeviceDataObservable {
    void updateData(LPNotification notification);
}
