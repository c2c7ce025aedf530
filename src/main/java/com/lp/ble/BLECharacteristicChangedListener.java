/*
 * The listener gets decoded device replies, or news that a reply did not come in time; both are
 * keyed by command code.
 */
package com.lp.ble;

/**
 * Responses of the device, decoded by BLEConnector: the response code (the command code it answers)
 * with its text, or the command code whose response did not come within the timeout.
 */
public interface BLECharacteristicChangedListener {
    void onCharacteristicChanged(int responseCode, String result);

    void onResponseTimeout(int responseCode);
}
