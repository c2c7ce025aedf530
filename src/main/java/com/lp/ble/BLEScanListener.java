/*
 * Callbacks for one scan: results arrive one device at a time, followed by either the finish or a
 * failure code.
 */
package com.lp.ble;

import com.lp.ble.entity.LPBluetoothDevice;

/**
 * Results of a BLEScanner scan: each recognised device, the end of the scan, or the failure code
 * (the BLEManager.checkBLE status, or the platform scan error).
 */
public interface BLEScanListener {
    void onScanFinished();

    void onScanFailed(int code);

    void onScanResult(LPBluetoothDevice device);
}
