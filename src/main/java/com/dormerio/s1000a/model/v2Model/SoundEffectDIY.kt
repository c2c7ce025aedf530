/*
 * Immutable kotlinx-serializable record holding an ID, a name and DiyData entries.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class SoundEffectDIY(
    val diyData: List<DiyData>,
    val diyID: String,
    val diyName: String
)
