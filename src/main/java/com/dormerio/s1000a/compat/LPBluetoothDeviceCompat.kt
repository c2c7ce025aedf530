/*
 * Derives display data for a Bluetooth device: a product image link found in the local product
 * database by device name, and a MAC string built from its bytes.
 */
package com.dormerio.s1000a.compat

import com.dormerio.s1000a.model.Product
import com.dormerio.s1000a.model.ProductLite
import com.selvavia.dblite.DbLiteFactory
import com.lp.ble.entity.LPBluetoothDevice

/**
 * Names match case-insensitively, with ms50a tested first. The result is the empty string if no
 * stored model matches or the name fits neither. Each call runs a fresh select.
 */
fun LPBluetoothDevice.cover(): String {
    var url = ""
    when {
        bluetoothDevice.name?.lowercase()?.contains("ms50a") == true ->{
            url = DbLiteFactory.create(ProductLite::class.java)
                .select(Product())
                .filter { product ->
                    product.productModel?.uppercase()?.contains("MS50A") ?: false
                }
                .firstOrNull()?.productImageLink
                ?: return url
        }

        bluetoothDevice.name?.lowercase()?.contains("s1000w") == true -> {
            url = DbLiteFactory.create(ProductLite::class.java)
                .select(Product())
                .filter { product ->
                    product.productModel?.uppercase()?.contains("S1000W") ?: false
                }
                .firstOrNull()?.productImageLink
                ?: return url
        }
    }
    return url
}

/**
 * 获取mac地址
 * 每个字节按两位十六进制拼接，最后一个字节先减1
 */
fun LPBluetoothDevice.mac(): String {
    if (this.mac == null) {
        return "00:00:00:00:00"
    }
    val stringBuilder = StringBuilder()
    var i = 0
    for (b in mac) {
        // For bytes 0A 1B 2C 3D 4E 00, the last becomes -1 and formats as ff, giving
        // 0A:1B:2C:3D:4E:FF after uppercasing.
        stringBuilder.append(
            java.lang.String.format(
                "%02x",
                (if (i == 5) b - 1 else b).toByte()
            )
        )
        if (i != 5) {
            stringBuilder.append(":")
        }
        i++
    }
    return stringBuilder.toString().uppercase()
}
