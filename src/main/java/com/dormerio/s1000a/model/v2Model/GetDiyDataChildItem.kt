/*
 * Mutable serializable item: value and adjustable default to zero and false, and config may be
 * null.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class GetDiyDataChildItem (
    var value: Float = 0.0f,
    var adjustable: Boolean = false,
    var config: DiyDataConfig?
)
