/*
 * Wraps one mutable Float; its 0f default lets decoding skip a missing value.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class DiyDataChildItem(
    var value: Float = 0f,
)
