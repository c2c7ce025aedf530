/*
 * Serializable value holding three integer indices; kotlinx.serialization generates its encoder
 * and decoder.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class HdAudio(
    val hdIndex: Int,
    val ldacSelectedIndex: Int,
    val lhdcSelectedIndex: Int,
)
