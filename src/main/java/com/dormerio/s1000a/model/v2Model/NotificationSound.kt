/*
 * Serializable data class pairing a sound index with a list of Value entries.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationSound(
    val soundIndex: Int,
    val value: List<Value>
)
