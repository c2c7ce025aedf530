/*
 * Serializable data holder grouping the integers adjustable and value with a nested Config.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class Q(
    val adjustable: Int,
    val config: Config,
    val value: Int
)
