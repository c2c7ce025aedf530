package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A paired Bluetooth device, keyed by its address.
 */
@Entity
data class BluetoothPairBean(
    var name: String? = null,
    @PrimaryKey
    var address: String = "",
    var cover: String? = null
)
