/*
 * Pairs two indices that default to zero with a nullable setSoundEffectDIY, which has no default
 * and must always be supplied.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class setSoundEffectBean(
    var soundIndex: Int = 0,
    var selectedIndex: Int = 0,
    var soundEffectDIY: setSoundEffectDIY?
)
