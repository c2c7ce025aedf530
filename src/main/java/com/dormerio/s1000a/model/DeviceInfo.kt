/*
 * Immutable holder of a device's model, name, firmware version and MAC.
 */
package com.dormerio.s1000a.model

data class DeviceInfo(
    val deviceModel: String,
    val deviceName: String,
    val firmwareVersion: String,
    val mac: String,
)
