/*
 * Serializable value holding a DIY entry's id, name and list of data items.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class setSoundEffectDIY(
    val diyData: List<setDiyData>,
    val diyID: String,
    val diyName: String

)
