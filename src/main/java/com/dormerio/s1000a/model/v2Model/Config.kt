package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

/**
 * The range the device allows for one EQ band parameter (gain, Q or centre frequency), in the
 * unit steps it uses. Missing keys decode as 0.
 */
@Serializable
data class Config(
    val min: Int = 0,
    val max: Int = 0,
    val unit: Int = 0
)
