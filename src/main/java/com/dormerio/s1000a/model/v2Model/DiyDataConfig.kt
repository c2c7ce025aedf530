/*
 * Holds three mutable Ints; each defaults to 0 when absent during decoding.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class DiyDataConfig(
    var min: Int = 0,
    var max: Int = 0,
    var unit: Int = 0
)
