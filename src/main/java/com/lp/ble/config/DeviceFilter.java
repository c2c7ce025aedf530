/*
 * A single-method predicate, so a lambda can serve as the filter.
 */
package com.lp.ble.config;

import com.lp.ble.entity.LPBluetoothDevice;

/**
 * Extra rule a 2.0 BLE device must pass to be reported by BLEScanner.
 */
public interface DeviceFilter {
    boolean match(LPBluetoothDevice device);
}
