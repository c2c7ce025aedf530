/*
 * Observer interface with three events, each carrying the one LPDevice it concerns.
 */
package com.zentalia.core.app;

import com.zentalia.core.device.LPDevice;

/**
 * Told when a speaker comes online (described and its role known) and when it goes offline.
 */
public interface LPDeviceManagerObserver {
    void LPDeviceOnline(LPDevice device);

    void LPDeviceUpdate(LPDevice device);

    void LPDeviceOffline(LPDevice device);
}
