/*
 * Serializable record of an input's error code, indices and optional sound track.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class InputSource(
    val inputErrorCode: Int?,
    val inputIndex: Int?,
    val selectedIndex: Int?,
    var soundTrack: SoundTrack? = null
)
