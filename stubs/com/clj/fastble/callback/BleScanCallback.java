// Stands in for FastBle's BleScanCallback (com.clj.fastble.callback, not served by any registry):
// scan started, each device found (again when its advertisement changes), scan finished.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
