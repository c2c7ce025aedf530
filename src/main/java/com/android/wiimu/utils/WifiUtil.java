/*
 * Reads the current Wi-Fi connection and scan results through WifiManager, and recognises a device
 * network by the hardware prefix of the connected access point's BSSID.
 */
package com.android.wiimu.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.List;

public class WifiUtil {
	
	public static WifiInfo getConnectionInfo2(Context context){
		WifiManager lWM = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		return lWM.getConnectionInfo();
	}
	
	public static boolean isWiimuDeviceWifi(Context context) { 
		
    	WifiInfo lWI = getConnectionInfo2(context);
        
        if(lWI == null) return false;
        
        // This is the BSSID, the access point's hardware address, not the network name.
        String lSSID = lWI.getBSSID();
        
        if(TextUtils.isEmpty(lSSID)) return false;
        
        // The match is case-sensitive and accepts both the "00:" and "0:" forms of each prefix.
        if(lSSID.startsWith("00:22:6c") 
        		|| lSSID.startsWith("00:25:92") 
        		|| lSSID.startsWith("0:22:6c") 
        		|| lSSID.startsWith("0:25:92")) return true;
        
        return false;
    	
    }
	 
	public static List<ScanResult> getScanResults(Context context){
		WifiManager lWM = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// startScan only requests a scan, and getScanResults returns the latest completed results,
		// so the list may predate this request.
		lWM.startScan();
		return lWM.getScanResults();
	}
}
