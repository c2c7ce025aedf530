/*
 * Serializable record of optional network and identity fields.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

/**
 * Absent keys decode to defaults: null strings, -1 for port and uuid.
 */
@Serializable
data class Info(
    val bluetoothMac: String? = null,
    val host: String? = null,
    val name: String? = null,
    val port: Int? = -1,
    val uuid: Int? = -1,
    val wifiMac: String? = null
)
