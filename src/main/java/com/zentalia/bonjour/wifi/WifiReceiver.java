/*
 * Turns Wi-Fi and connectivity broadcasts into calls on an IWifiCallback. onReceive sends each
 * action to a handler, and only network-state changes reach the callback: DISCONNECTED calls
 * wifiDisconnected, and CONNECTED calls wifiConnected with the SSID. Other states produce no call.
 */
package com.zentalia.bonjour.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class  WifiReceiver extends BroadcastReceiver {
    private static final String TAG = "LPServiceManager";
    /**
     * Set once in the constructor; each use checks it for null, so a receiver built with null
     * drops every event.
     */
    private IWifiCallback iWifiCallback;
    public WifiReceiver(IWifiCallback iWifiCallback){
        this.iWifiCallback = iWifiCallback;
    }
    @Override
    public void onReceive(Context context, Intent intent) {

        // Actions other than these three match no case and have no effect.
        switch (intent.getAction()){
            case WifiManager.WIFI_STATE_CHANGED_ACTION:
                handlerWifiState(intent);
                break;
            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                handlerWifiConnectState(intent);
                break;
            case ConnectivityManager.CONNECTIVITY_ACTION:
                handlerConnectivityAction(intent);
                break;

        }
    }







    private void handlerWifiConnectState(Intent intent){
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        //没有网络信息直接退出
        if(info == null)
            return;
        // Intermediate states such as CONNECTING match neither branch and produce no call.
        if (info.getState().equals(NetworkInfo.State.DISCONNECTED)){//断开连接
            if (iWifiCallback!=null){
                iWifiCallback.wifiDisconnected();
            }

        }else if(info.getState().equals(NetworkInfo.State.CONNECTED)){//连接完成
            WifiInfo wifiInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
            // A CONNECTED event without the Wi-Fi info extra is ignored, so wifiConnected is never
            // called with a null SSID.
            if(wifiInfo != null) {
                // The SSID is passed on exactly as WifiInfo returns it, so any surrounding quotes
                // are kept.
                String wifi = wifiInfo.getSSID();

                if (iWifiCallback!=null){
                        iWifiCallback.wifiConnected(wifi);
                }

            }
        }
    }
    private void handlerWifiState(Intent intent){
        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
    }
    private void handlerConnectivityAction(Intent intent){
    }
}
