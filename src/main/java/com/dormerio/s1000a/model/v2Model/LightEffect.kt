/*
 * Holds the settings of one light effect; every field is nullable, so any of them may be null
 * after decoding.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class LightEffect(
    val brightness: Int?,
    val color: Color?,
    val colorEnable: Int?,
    val lightIndex: Int?,
    val lightSwitch: Int?,
    val selectedIndex: Int?,
    val speed: Int?
)
