/*
 * Holds the UUID lists a connector walks when it looks for the set-up service and characteristic
 * on a connected device.
 */
package com.lp.ble.config;

/**
 * GATT service and characteristic of the "PL" framed set-up protocol, tried in order by
 * BLEConnector; the same characteristic is written (without response) and notifies the replies.
 *
 * The first commit does not carry the values the speakers use. These are the project's own choice,
 * made from the protocol's "PL" tag (0x504C) on the Bluetooth base UUID; a peripheral (or its
 * stand-in) must offer them. Callers may put other values into the arrays before connecting.
 */
public class BleSetupConfig {
    /**
     * The array references are final but their elements are not, so entries can be replaced at run
     * time. Each list holds one entry.
     */
    public static final String[] serviceUUID = {
            "0000504c-0000-1000-8000-00805f9b34fb",
    };

    public static final String[] characteristicUUID = {
            "0000504d-0000-1000-8000-00805f9b34fb",
    };

    /**
     * No instances are made; only the static arrays are used.
     */
    private BleSetupConfig() {
    }
}
