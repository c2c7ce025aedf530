package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

/**
 * The "deviceInfo" body of a rename of the speaker's Bluetooth name.
 */
@Serializable
data class setBtName(
    val bluetoothName: String
)
