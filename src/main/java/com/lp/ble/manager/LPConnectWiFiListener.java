/*
 * The raw response text comes with each mapped result, so callers can read details beyond the enum
 * value.
 */
package com.lp.ble.manager;

/** Progress and result of LPBLEManager.connectWLAN, or why it stopped. */
public interface LPConnectWiFiListener {
    void LPConnectFailed(Exception exception);

    void LPConnectResult(BLEConnectApResult result, String response);
}
