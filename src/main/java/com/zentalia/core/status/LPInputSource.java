/*
 * Each constant carries the mode text sent when switching input, and getMode returns it unchanged.
 */
package com.zentalia.core.status;

/**
 * Input sources a speaker can be switched to; the mode is the name the HTTP API uses
 * (setPlayerCmd:switchmode:&lt;mode&gt;).
 */
public enum LPInputSource {
    LPWiFi("wifi"),
    LPBluetooth("bluetooth");

    private final String mode;

    LPInputSource(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }
}
