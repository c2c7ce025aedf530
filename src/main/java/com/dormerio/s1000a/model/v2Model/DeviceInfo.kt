package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

/**
 * The "deviceInfo" block of the status reply: names and addresses of the speaker and its
 * firmware. airplayName is changed in place after a rename succeeds.
 */
@Serializable
data class DeviceInfo(
    var airplayName: String = "",
    val bluetoothMac: String = "",
    var bluetoothName: String = "",
    val firmwareVersion: String = "",
    val wifiMac: String = "",
    val wifiName: String = ""
)
