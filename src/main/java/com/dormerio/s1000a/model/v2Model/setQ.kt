/*
 * Wraps one mutable integer for kotlinx.serialization encoding and decoding.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class setQ(
    var value: Int
)
