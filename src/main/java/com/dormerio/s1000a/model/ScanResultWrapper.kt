/*
 * Groups a Bluetooth device with nullable manufacturer id and data; the generated equals compares
 * the ByteArray by reference.
 */
package com.dormerio.s1000a.model

import android.bluetooth.BluetoothDevice

data class ScanResultWrapper(val device: BluetoothDevice,
                             val manufacturerId: Int?,
                             val manufacturerData : ByteArray?,
                             val uuid : String
                             ) {
}
