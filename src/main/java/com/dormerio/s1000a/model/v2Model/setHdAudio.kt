/*
 * Carries two read-only integers, ldacSelectedIndex and lhdcSelectedIndex, as one serializable
 * value with generated equality.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class setHdAudio(
    val ldacSelectedIndex: Int,
    val lhdcSelectedIndex: Int
) {
    companion object {}
}
