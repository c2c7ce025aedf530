/*
 * The static flags are read and changed directly as the current switches. An instance's getters
 * report the values the statics had when that instance was created, so one set can be captured and
 * passed on.
 */
package com.zentalia.bonjour.config;

/**
 * Switches of the Bonjour discovery (Android before 12). The static flags are the ones in force;
 * an instance carries a set of them to apply with LPServiceManager.setLPServiceConfig.
 */
public class ZentaliaConfig {
    /** Services found earlier are taken from the local database before resolving again. */
    public static boolean bResolveFromCache = true;
    /** A service is announced only after a UART (TCP) connection to it succeeds. */
    public static boolean bServiceAddByConnectSetup = false;
    /** Wi-Fi changes restart the search and re-check the known services. */
    public static boolean bWifiChangeProcess = true;

    /**
     * Each instance copies the static flags when it is created; changing a static afterwards does
     * not change instances already made.
     */
    private boolean resolveFromCache = bResolveFromCache;
    private boolean serviceByConnection = bServiceAddByConnectSetup;
    private boolean wifiChangedListening = bWifiChangeProcess;

    public boolean isResolveFromCache() {
        return resolveFromCache;
    }

    public boolean isServiceByConnection() {
        return serviceByConnection;
    }

    public boolean isWifiChangedListening() {
        return wifiChangedListening;
    }
}
