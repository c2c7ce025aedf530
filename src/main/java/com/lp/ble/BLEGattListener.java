/*
 * A connector uses these callbacks to report the life of one GATT link: the attempt starting, its
 * failure or success, its end (telling whether the app closed it), and set-up errors found after
 * connecting.
 */
package com.lp.ble;

import android.bluetooth.BluetoothGatt;

/**
 * GATT connection events of a BLEConnector. onFailed carries the connector's own codes
 * (0x1003 no setup service, 0x1004 no setup characteristic, 0x1007 device not convertible).
 */
public interface BLEGattListener {
    void onStartConnect();

    void onConnectFail(Exception exception);

    void onConnectSuccess(BluetoothGatt gatt, int status);

    void onDisConnected(boolean isActiveDisConnected, BluetoothGatt gatt, int status);

    void onFailed(int code, String message);
}
