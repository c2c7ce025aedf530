/*
 * Process-wide static map of online speakers, from address to USN.
 */
package com.android.wiimu.onlineprotect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The speakers online on the current network, by address, with the USN of each; the cache of
 * {@link CacheBroadcaster} adds them to what it remembers and does not announce them again.
 */
public class OnlineDeviceStore {

    /**
     * A concurrent map, so threads may read and write it without outside locks; null keys or
     * values throw.
     */
    public static final Map<String, String> onlineDevices = new ConcurrentHashMap<>();

    private OnlineDeviceStore() {
    }
}
