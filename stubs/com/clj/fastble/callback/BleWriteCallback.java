// Stands in for FastBle's BleWriteCallback (com.clj.fastble.callback, not served by any registry):
// each packet written (current of total), a failure, and the end of the whole write.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);

    /** Called once after the last packet of a write succeeded; total is the packet count. */
    public void onWriteFinished(int total) {
    }
}
