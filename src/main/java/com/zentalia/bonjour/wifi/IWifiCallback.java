/*
 * Four events with no arguments, except wifiConnected, which carries the network's SSID.
 */
package com.zentalia.bonjour.wifi;

/**
 * Wi-Fi state changes seen by WifiReceiver.
 */
public interface IWifiCallback {
    void wifiConnected(String ssid);

    void wifiDisconnected();

    void wifiEnabled();

    void wifiDisabled();
}
