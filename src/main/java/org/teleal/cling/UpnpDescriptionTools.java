/*
 * Checks whether the BSSID of the current Wi-Fi connection starts with one of four fixed prefixes.
 * If it does, it tries a TCP connection to the given IP on port 8819 and logs the outcome.
 * connect8819 records the decision in the static bRetry flag: true on a prefix match and false
 * otherwise. The Wi-Fi info comes from the WifiManager of the application context held by the
 * shared device manager.
 */
package org.teleal.cling;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.log.ZentaliaLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import app.log2.LogUtil;

import org.teleal.cling.model.message.UpnpHeaders;

public class UpnpDescriptionTools {
    public static boolean bRetry = false;

    /**
     * The probe runs on the calling thread and can block for up to 5 s on connect; Android rejects
     * network I/O on the main thread.
     */
    public static void connect8819(String ip, UpnpHeaders upnpHeaders) {
        if (isDirectLink()) {
            bRetry = true;
            isHttps(upnpHeaders);
            tcp8819(ip, 8819);
        } else {
            bRetry = false;
        }
    }

    public static WifiInfo getCurrentWifiInfo() {
        Context context = LPDeviceManager.getInstance().getContext();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }

    private static boolean isDirectLink() {
        WifiInfo wifiInfo = getCurrentWifiInfo();

        if (wifiInfo == null) {
            return false;
        }

        // getBSSID() is null when there is no connection, which the null check turns into false.
        String bssid = wifiInfo.getBSSID();
        // Both the "00:" and the single "0:" form of each prefix are accepted, and the lowercase
        // hex must match exactly.
        if (bssid != null && (bssid.startsWith("00:22:6c") || bssid.startsWith("00:25:92") || bssid.startsWith("0:22:6c") || bssid.startsWith("0:25:92"))) {
            return true;
        }

        return false;
    }

    /**
     * Reads only the first Server header value and returns true when it contains "HTTPS", matched
     * case-sensitively.
     */
    private static boolean isHttps(UpnpHeaders upnpHeaders) {
        if (!upnpHeaders.containsKey("Server")) {
            return false;
        }

        String server = upnpHeaders.get("Server").get(0);
        if (!TextUtils.isEmpty(server) && server.contains("HTTPS")) {
            return true;
        }

        return false;
    }

    /**
     * Connect and read timeouts are both 5000 ms and no data is sent. Failures are only printed
     * and logged, and the socket is closed in finally whenever it was created.
     */
    private static void tcp8819(String ip, int port) {
        boolean bChecked = false;

        InetSocketAddress isa = new InetSocketAddress(ip, port);
        Socket client = null;

        try {
            client = new Socket();
            client.setSoTimeout(1000 * 5);
            client.connect(isa, 1000 * 5);
            bChecked = client.isConnected();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (client != null) {
                try {
                    client.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        ZentaliaLog.i(LogUtil.TAG_UPNP_SEARCH,
                bChecked ? "Connect " + ip + ":8819 Success." : "Connect " + ip + ":8819 Failed.");
    }
}
