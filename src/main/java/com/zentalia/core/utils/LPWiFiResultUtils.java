/*
 * Checks in turn the SDK context, the Wi-Fi service and the connection state, answering false as
 * soon as one is missing; only a completed connection reaches the final test against a speaker
 * hotspot.
 */
package com.zentalia.core.utils;

import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.android.wiimu.utils.WifiUtil;
import com.zentalia.core.app.LPDeviceManager;

/**
 * Where the phone's Wi-Fi is connected.
 */
public class LPWiFiResultUtils {

    /**
     * True when the phone is connected to a Wi-Fi access point that is not a speaker's own setup
     * hotspot, that is, it shares the home network with the speakers.
     */
    public static boolean isWiFiConnectAP() {
        Context context = LPDeviceManager.getInstance().getContext();
        // Without a context no Wi-Fi check is possible, so the answer is false.
        if (context == null) {
            return false;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return false;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        // COMPLETED is the supplicant state once association and authentication finish; scanning,
        // associating or handshaking all count as not connected.
        if (info == null || info.getSupplicantState() != SupplicantState.COMPLETED) {
            return false;
        }
        // The last test is delegated to WifiUtil.isWiimuDeviceWifi; a true answer there turns a
        // connected phone into false here.
        return !WifiUtil.isWiimuDeviceWifi(context.getApplicationContext());
    }
}
