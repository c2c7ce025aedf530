package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

/**
 * One band of a custom EQ as sent in "soundEffectDIY": {"Q":{"value"},"fPoint":{"value"},"gain":{"value"}}.
 */
@Serializable
data class setDiyData(
    val Q: setQ,
    val fPoint: setFPoint,
    val gain: setGain
)
