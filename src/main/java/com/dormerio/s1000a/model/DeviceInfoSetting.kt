/*
 * Pairs a DeviceInfo with a string id and a string payload as one immutable value.
 */
package com.dormerio.s1000a.model

data class DeviceInfoSetting(val deviceInfo: DeviceInfo, val id: String, val payload: String)
