/*
 * Carries one Bluetooth scan result: the device, an optional manufacturer id and bytes, a UUID,
 * and a product that can be assigned later.
 */
package com.dormerio.s1000a.model

import android.bluetooth.BluetoothDevice

/**
 * In this data class, equals compares the manufacturerData array by reference, not by its
 * contents.
 */
data class FindScanResultWrapper(
    var product: Product?,
    val device: BluetoothDevice,
    val manufacturerId: Int?,
    val manufacturerData: ByteArray?,
    val uuid: String
)
