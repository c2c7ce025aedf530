/*
 * Holds one integer, lhdcSelectedIndex, as a kotlinx-serializable payload whose encoded key is
 * that property name.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class setHdAudioLHDC(val lhdcSelectedIndex: Int)
