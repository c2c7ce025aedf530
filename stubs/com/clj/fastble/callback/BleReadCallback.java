// Stands in for FastBle's BleReadCallback (com.clj.fastble.callback, not served by any registry):
// the value read from a characteristic, or why the read failed.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleReadCallback {
    public abstract void onReadSuccess(byte[] data);

    public abstract void onReadFailure(BleException exception);
}
