/*
 * Mutable holder that the caller fills through its public fields. Only a few getters and one
 * setter exist, and the fields can be read or written directly either way.
 */
package com.lp.ble.manager;

/**
 * What LPBLEManager.connectWLAN sends a device: network, password, security, the phone's address
 * and identity, and the session id that ties the 0x1012 and 0x1013 commands together.
 */
public class ConnectBLEInfo {
    public String appIP;
    public String ssid;
    public String password;
    public String auth;
    public String encry;
    /** A network not in the device's list (e.g. hidden): credentials are sent without the list. */
    public boolean bOtherNetwork;
    public String identity;
    public String sessionId;

    public String getAppIP() {
        return appIP;
    }

    public String getIdentity() {
        return identity;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setbOtherNetwork(boolean bOtherNetwork) {
        this.bOtherNetwork = bOtherNetwork;
    }

    /**
     * identity is left out as well as the password. Every other field appears, and null ones print
     * as "null".
     */
    @Override
    public String toString() {
        // The password is left out of logs.
        return "ConnectBLEInfo{ssid=" + ssid + ", auth=" + auth + ", encry=" + encry
                + ", bOtherNetwork=" + bOtherNetwork + ", appIP=" + appIP + ", sessionId=" + sessionId + "}";
    }
}
