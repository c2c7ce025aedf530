/*
 * Wraps a Bluetooth device for binding, deriving a display name and matching it once, at
 * construction, against products read from the local database.
 */
package com.dormerio.s1000a.model

import androidx.databinding.ObservableField
import com.dormerio.s1000a.compat.mac
import com.dormerio.s1000a.compat.replaceAll
import com.selvavia.dblite.DbLiteFactory
import com.lp.ble.entity.LPBluetoothDevice

class Device(val device: LPBluetoothDevice) {

    /**
     * A null Bluetooth name gives an empty display name.
     */
    val deviceName : ObservableField<String> = ObservableField(device.bluetoothDevice.name?.replaceAll("_", " ") ?: "")

    /**商品名称*/
    val productName = ObservableField("")
    /**商品图片*/
    val productCover = ObservableField("")
    val deviceMac = ObservableField(device.mac())

    init {
        // The first stored product whose productName occurs in the display name wins; a null
        // productName counts as empty, and any string contains the empty string, so such a product
        // matches every device.
        val product = DbLiteFactory.create(ProductLite::class.java).select()
            .map { product : Product -> product }
            .firstOrNull {  deviceName.get()?.contains(it.productName?:"") == true }
        productCover.set(product?.productImageLink ?:  "")
        // Set to null when nothing matches, whereas productCover falls back to empty.
        productName.set(product?.productName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this.javaClass != other?.javaClass) return false
        other as Device

        // Only raw Bluetooth names are compared, so two devices with the same name are equal even
        // if their MACs differ.
        if (device.bluetoothDevice.name != other.device.bluetoothDevice.name) return false

        return true
    }
}
