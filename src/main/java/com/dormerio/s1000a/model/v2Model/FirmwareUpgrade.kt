package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

/**
 * Firmware upgrade state in the status reply: status 0 new firmware available, 1..3 upgrading,
 * 4 finished; progress in percent.
 */
@Serializable
data class FirmwareUpgrade(
    val progress: Float = 0f,
    val status: Int = -1
)
