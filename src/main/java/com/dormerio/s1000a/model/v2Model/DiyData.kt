/*
 * Bundles a Q, an FPoint and a Gain into one serializable value.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class DiyData(
    val Q: Q,
    val fPoint: FPoint,
    val gain: Gain
)
