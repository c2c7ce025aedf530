/*
 * Plain bean filled by Gson from the device's list, or by its setters. Every field name must match
 * its JSON key exactly, underscores included. Keys that are absent leave strings null and numbers
 * at zero.
 */
package com.lp.ble.manager;

/**
 * One network of a device's Wi-Fi list (0x1007 reply {"aplist":[...]}, or the Google-style page
 * list). ssid keeps the form the device gave (hex for the "PL" protocol), displaySSID the readable
 * name.
 */
public class ApItem {
    private String ssid;
    /**
     * displaySSID is set separately from ssid; nothing in this class derives one from the other.
     */
    private String displaySSID;
    private String bssid;
    private String auth;
    private String encry;
    /**
     * The numeric radio details are kept as the device gives them. A missing key reads as 0, which
     * cannot be told apart from a real 0.
     */
    private int channel;
    private int extch;
    private int rssi;
    private int signal;
    /**
     * The underscored names must stay as they are, because Gson maps fields by name; renaming them
     * would silently leave these values at 0.
     */
    private int wpa_auth;
    private int wpa_cipher;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getDisplaySSID() {
        return displaySSID;
    }

    public void setDisplaySSID(String displaySSID) {
        this.displaySSID = displaySSID;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getEncry() {
        return encry;
    }

    public void setEncry(String encry) {
        this.encry = encry;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getExtch() {
        return extch;
    }

    public void setExtch(int extch) {
        this.extch = extch;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public int getWpa_auth() {
        return wpa_auth;
    }

    public void setWpa_auth(int wpa_auth) {
        this.wpa_auth = wpa_auth;
    }

    public int getWpa_cipher() {
        return wpa_cipher;
    }

    public void setWpa_cipher(int wpa_cipher) {
        this.wpa_cipher = wpa_cipher;
    }

    @Override
    public String toString() {
        // Leaves out bssid, channel and the WPA numbers, so a log line holds only what names the
        // network and its security.
        return "ApItem{ssid=" + ssid + ", displaySSID=" + displaySSID + ", auth=" + auth
                + ", encry=" + encry + ", rssi=" + rssi + "}";
    }
}
