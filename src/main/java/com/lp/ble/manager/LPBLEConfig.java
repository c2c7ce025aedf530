/*
 * Both options are off by default. The fields are public and are read as set.
 */
package com.lp.ble.manager;

/**
 * Options of LPBLEManager's set-up: always send the password hex-encoded, and send the phone's
 * country code (0x1003) before the credentials.
 */
public class LPBLEConfig {
    public boolean bHexPasswordCommand = false;
    public boolean bNeedCountryCode = false;
}
