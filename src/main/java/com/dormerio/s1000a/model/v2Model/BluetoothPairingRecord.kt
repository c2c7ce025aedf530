/*
 * Serializable read-only holder whose fields have no defaults, so decoding requires both.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class BluetoothPairingRecord (
    val maxConnectCount:Int,
    val records: List<Record>
)
