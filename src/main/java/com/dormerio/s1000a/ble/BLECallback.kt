/*
 * Callbacks for Bluetooth LE events: device found, connected and disconnected, and data sent.
 */
package com.dormerio.s1000a.ble

import android.bluetooth.BluetoothDevice

interface BLECallback {
    fun onDeviceFound(device: BluetoothDevice)
    fun onDeviceConnected(device: BluetoothDevice)
    fun onDataSent(data: ByteArray)
    fun onDeviceDisconnected(device: BluetoothDevice)
}
