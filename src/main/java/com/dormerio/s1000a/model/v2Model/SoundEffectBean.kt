/*
 * Mutable serializable holder whose indices default to 0, while the nullable soundEffectDIY must
 * still be supplied.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class SoundEffectBean(
    var soundIndex: Int = 0,
    var selectedIndex: Int = 0,
    var soundEffectDIY: SoundEffectDIYBean?
)
