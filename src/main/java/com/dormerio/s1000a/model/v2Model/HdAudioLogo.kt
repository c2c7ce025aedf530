/*
 * Serializable pair of integers, enable and logo, encoded through kotlinx.serialization.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class HdAudioLogo(
    val enable: Int,
    val logo: Int,
)
