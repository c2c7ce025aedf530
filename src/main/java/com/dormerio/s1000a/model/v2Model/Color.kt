package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

/**
 * An RGB colour of the ambient light, each channel 0..255 as the device expects; sent inside
 * "lightEffect" and read back in the status.
 */
@Serializable
data class Color(
    val r: Int,
    val g: Int,
    val b: Int
)
