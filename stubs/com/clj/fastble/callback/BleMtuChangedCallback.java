// Stands in for FastBle's BleMtuChangedCallback (com.clj.fastble.callback, not served by any
// registry): the MTU the peer agreed to, or why the request failed.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleMtuChangedCallback {
    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
