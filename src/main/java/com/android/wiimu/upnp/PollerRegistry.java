/*
 * Process-wide registry of DevicePoller objects keyed by device UDN, kept in insertion order and
 * guarded by synchronized methods. removePoller and stopAll stop each poller as it leaves the map.
 */
package com.android.wiimu.upnp;

import java.util.LinkedHashMap;

public class PollerRegistry {

    private static PollerRegistry instance = new PollerRegistry();

    LinkedHashMap<String, DevicePoller> pollers = new LinkedHashMap<String, DevicePoller>();

    private PollerRegistry() {
    }

    public static PollerRegistry getInstance() {
        return instance;
    }

    public synchronized DevicePoller getPoller(String udn) {
        return pollers.get(udn);
    }

    /**
     * The first poller stored for a UDN is kept; a later one is dropped without being stopped or
     * started.
     */
    public synchronized void addPoller(String udn, DevicePoller devicePoller) {
        if (!pollers.containsKey(udn))
            this.pollers.put(udn, devicePoller);
    }

    public synchronized void removePoller(String udn) {
        if (pollers.containsKey(udn)) {
            DevicePoller removed = pollers.remove(udn);
            if (removed != null)
                removed.stop();
        }
    }

    public synchronized void stopAll() {
        for (DevicePoller devicePoller : pollers.values()) {
            devicePoller.stop();
        }
        this.pollers.clear();
    }

    public synchronized void reset() {
    }
}
