/*
 * Holds device state; by default battery is -1, isTWS and isCharging are false, and twsInfo is
 * null.
 */
package com.dormerio.product_connect.model

data class DeviceStateBean(
    var isTWS: Boolean = false,
    var battery: Int = -1, // 设备电量
    var isCharging: Boolean = false,
    var twsInfo: TWSInfo? = null
)
