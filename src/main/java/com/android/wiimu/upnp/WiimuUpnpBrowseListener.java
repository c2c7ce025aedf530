/*
 * Receives a DeviceInfo2 whenever a browsed device is added, removed or updated.
 */
package com.android.wiimu.upnp;

import app.model.DeviceInfo2;

public interface WiimuUpnpBrowseListener {
    void deviceAdded(final DeviceInfo2 deviceInfo2);
    void deviceRemoved(final DeviceInfo2 deviceInfo2);
    void deviceUpdate(final DeviceInfo2 deviceInfo2);
}
