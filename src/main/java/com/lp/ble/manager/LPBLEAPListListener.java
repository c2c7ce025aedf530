/*
 * Receives the parsed list as ApItem beans, or an exception in place of it.
 */
package com.lp.ble.manager;

import java.util.List;

/** The device's Wi-Fi list (0x1007), or why it could not be had. */
public interface LPBLEAPListListener {
    void onSuccess(List<ApItem> result);

    void onFailed(Exception exception);
}
