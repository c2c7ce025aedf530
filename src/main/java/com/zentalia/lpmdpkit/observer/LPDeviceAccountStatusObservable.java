/*
 * Callback for changes in a speaker's online account status.
 */
package com.zentalia.lpmdpkit.observer;

/**
 * Observer of a speaker's online account status.
 */
public interface LPDeviceAccountStatusObservable {
    void updateAccountStatus(LPNotification notification);
}
