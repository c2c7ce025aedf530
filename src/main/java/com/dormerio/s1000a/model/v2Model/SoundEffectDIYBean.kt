/*
 * Mutable version of the same fields, whose defaults let kotlinx decoding omit any of them.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class SoundEffectDIYBean(
    var diyName: String = "",
    var diyID: String = "",
    var diyData: List<DiyData> = listOf()
)
