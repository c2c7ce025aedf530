/*
 * Callbacks for one custom command: the raw reply text on success, an exception otherwise.
 */
package com.lp.ble.manager;

/** Reply text of one command sent with LPBLEManager.sendCustomerCMD, or its failure. */
public interface LPBLEResultListener {
    void onResult(String result);

    void onFailed(Exception exception);
}
