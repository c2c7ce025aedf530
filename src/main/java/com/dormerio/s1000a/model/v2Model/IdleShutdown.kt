/*
 * Serializable wrapper around one integer enable field, handled by kotlinx.serialization.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class IdleShutdown(
    val enable: Int,
)
