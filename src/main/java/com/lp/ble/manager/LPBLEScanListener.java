/*
 * Manager-level counterpart of the scanner's callbacks, with the same three events under
 * LP-prefixed names.
 */
package com.lp.ble.manager;

import com.lp.ble.entity.LPBluetoothDevice;

/** Devices found by LPBLEManager.startScan, the end of the scan, or its failure code. */
public interface LPBLEScanListener {
    void LPBLEScanFinish();

    void LPBLEScanFailed(int code);

    void LPBLEScanResult(LPBluetoothDevice device);
}
