/*
 * Immutable serializable gain record: an integer value and an integer adjustable field, plus a
 * Config.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class Gain(
    val adjustable: Int,
    val config: Config,
    val value: Int
)
