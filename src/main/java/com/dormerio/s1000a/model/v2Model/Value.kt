/*
 * Serializable holder of a mutable integer enable value and a fixed index.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class Value(
    var enable: Int,
    val index: Int
)
