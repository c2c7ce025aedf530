/*
 * Serializable data holder carrying pairMac and pairName strings with an integer status.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class Record(
    val pairMac: String,
    val pairName: String,
    val status: Int
)
