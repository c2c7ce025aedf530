package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

/**
 * Centre frequency of one custom EQ band, shaped like Gain and Q: whether it can be changed, its
 * range and its value.
 */
@Serializable
data class FPoint(
    val adjustable: Int,
    val config: Config,
    val value: Int
)
